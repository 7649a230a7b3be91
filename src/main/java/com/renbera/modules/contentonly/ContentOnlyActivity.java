/*
 * Screen with no feature logic of its own: it inflates its view binding and exposes the drawer
 * widgets and layout resource that FeatureActivity asks for. All other behaviour is inherited.
 */
package com.renbera.modules.contentonly;

import android.os.Bundle;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import com.renbera.general.R;
import com.renbera.general.base.FeatureActivity;
import com.renbera.general.databinding.ContentOnlyActivityBinding;

public class ContentOnlyActivity extends FeatureActivity<ContentOnlyActivityBinding> {
    /**
     * Public key for an intent extra holding a content URL. Nothing in this class reads it.
     */
    public static final String CONFIG_CONTENT_URL = "com.aware3.contentonly.configurl";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // onCreate adds nothing beyond the superclass call, so all setup happens in
        // FeatureActivity.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void inflateViewBinding() {
        binding = ContentOnlyActivityBinding.inflate(getLayoutInflater());
        // The binding root becomes the content view, so getNavigationList and getNavigationDrawer
        // can only return views after this has run.
        setContentView(binding.getRoot());
    }

    @NonNull
    @Override
    public ExpandableListView getNavigationList() {
        return binding.navigationContent.rightDrawer;
    }

    @NonNull
    @Override
    public DrawerLayout getNavigationDrawer() {
        return binding.navigationDrawer;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.content_only_activity;
    }
}
