/*
 * A screen with no behaviour of its own. onCreate only defers to the base class, and the overrides
 * give FeatureActivity the inflated view binding, its right-side navigation list, its drawer and
 * the layout resource id.
 */
package com.renbera.modules.notifications;

import android.os.Bundle;
import android.widget.ExpandableListView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.renbera.general.R;
import com.renbera.general.base.FeatureActivity;
import com.renbera.general.databinding.NotificationsActivityBinding;

public class NotificationsActivity extends FeatureActivity<NotificationsActivityBinding> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public ExpandableListView getNavigationList() {
        return binding.navigationContent.rightDrawer;
    }

    @Override
    public DrawerLayout getNavigationDrawer() {
        return binding.navigationDrawer;
    }

    @Override
    public void inflateViewBinding() {
        binding = NotificationsActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.notifications_activity;
    }
}
