/*
 * Shows the child features of one grouped app feature as a list and opens the child that is
 * tapped. onCreate reads a module id from the launching intent, looks up the parent feature
 * through the injected appSetupManager, and keeps its children in childFeatures. setupList binds
 * that same list to a GroupFeatureListArrayAdapter, so list positions and adapter positions match.
 * A tap turns the child into an intent through AppSupport, records it as the current feature and
 * starts it. The drawer and layout overrides give the base FeatureActivity views from the inflated
 * binding.
 */
package com.renbera.modules.featurehub;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.renbera.general.AppSupport;
import com.renbera.general.R;
import com.renbera.general.appsetup.models.AppFeature;
import com.renbera.general.base.FeatureActivity;
import com.renbera.general.databinding.GroupFeatureActivityBinding;

import java.util.ArrayList;
import java.util.List;

public class GroupFeatureActivity extends FeatureActivity<GroupFeatureActivityBinding> {

    /**
     * Intent extra key the caller must set to the parent feature's module id; onCreate reads it
     * without a fallback.
     */
    public static final String GROUP_FEATURE_MODULE_ID = "com.renbera.modules.groupfeature.moduleid";

    GroupFeatureListArrayAdapter arrayAdapter;
    List<AppFeature> childFeatures = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String moduleId = getIntent().getExtras().getString(GROUP_FEATURE_MODULE_ID);
        AppFeature parentFeature = appSetupManager.getSingleFeature(moduleId);
        childFeatures = parentFeature.getChildFeatures();

        setupList();

    }

    @Override
    public void inflateViewBinding(){
        binding = GroupFeatureActivityBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
    }

    private void setupList(){
        ListView feature_list = findViewById(R.id.group_feature_list_view);
        arrayAdapter = new GroupFeatureListArrayAdapter(this, R.layout.group_feature_activity, childFeatures);
        feature_list.setAdapter(arrayAdapter);

        feature_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Get the feature at the clicked position in the list.
                AppFeature feature = childFeatures.get(position);

                // Build the intent that opens this feature.
                Intent intent = AppSupport.pairAppFeatureToIntent(feature, GroupFeatureActivity.this, appSetupManager);

                // Add feature to appSetupManager
                if(intent != null){
                    // The current feature is set only when an intent was built, so a feature that
                    // AppSupport cannot map leaves the current feature unchanged, and the tap does
                    // nothing.
                    appSetupManager.setCurrentFeature(feature);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public ExpandableListView getNavigationList() {
        // Gives the base activity the expandable list inside the binding's navigation content,
        // used as the drawer's list.
        return binding.navigationContent.rightDrawer;
    }

    @Override
    public DrawerLayout getNavigationDrawer(){
        return binding.navigationDrawer;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.group_feature_activity;
    }

}
