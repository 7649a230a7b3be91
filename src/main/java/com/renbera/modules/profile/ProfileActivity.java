/*
 * Places a ProfileFragment in R.id.container and gives FeatureActivity the drawer and its list
 * from the view binding. inflateViewBinding creates that binding and sets its root as the content
 * view.
 */
package com.renbera.modules.profile;

import android.os.Bundle;
import android.widget.ExpandableListView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.renbera.general.R;
import com.renbera.general.base.FeatureActivity;
import com.renbera.general.databinding.ProfileActivityBinding;
import com.renbera.modules.profile.fragment.ProfileFragment;

/**
 * The end user's profile screen: the feature header and drawer around a ProfileFragment.
 */
public class ProfileActivity extends FeatureActivity<ProfileActivityBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreate, the fragment manager restores the existing fragment; replacing it
        // again would discard that fragment and its state.
        if (savedInstanceState == null) {
            // commitNow runs the transaction synchronously, so the fragment is attached before
            // onCreate returns.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, ProfileFragment.newInstance())
                    .commitNow();
        }
    }

    @Override
    public void inflateViewBinding() {
        binding = ProfileActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.profile_activity;
    }

    @Override
    public DrawerLayout getNavigationDrawer() {
        return getBinding().navigationDrawer;
    }

    @Override
    public ExpandableListView getNavigationList() {
        return getBinding().navigationContent.rightDrawer;
    }
}
