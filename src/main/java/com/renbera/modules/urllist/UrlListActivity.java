/*
 * Activity for the URL list feature. It inflates its view binding and hands the base
 * FeatureActivity the drawer layout and the expandable list inside the included navigation
 * content.
 */
package com.renbera.modules.urllist;

import android.os.Bundle;
import android.widget.ExpandableListView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.renbera.general.R;
import com.renbera.general.base.FeatureActivity;
import com.renbera.general.databinding.UrlListActivityBinding;

public class UrlListActivity extends FeatureActivity<UrlListActivityBinding> {

    static public final String MODULEID_URI = "com.renbera.modules.urllist.id";
    static public final String CONFIG_URLLIST = "com.renbera.modules.urllist.list";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void inflateViewBinding() {
        binding = UrlListActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public ExpandableListView getNavigationList() {
        // Returns the right-hand drawer's list from the nested navigation binding. The binding
        // must already exist, so this works only after inflateViewBinding has run.
        return binding.navigationContent.rightDrawer;
    }

    @Override
    public DrawerLayout getNavigationDrawer() {
        return binding.navigationDrawer;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.url_list_activity;
    }
}
