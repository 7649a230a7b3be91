/*
 * Shows announcements in a two-tab pager. Each tab page is a HostFragment that can stack detail
 * fragments. onCreate gets the view model from the injected factory and links the tabs to the
 * pager. It colours the tabs from the accent colour, with the selected tab brighter. When the view
 * model reports a selected school or class announcement, the matching detail fragment is pushed
 * into the current page. Error messages are shown and then reset. Back presses go first to the
 * host fragments' stacks and reach the activity only if nothing there handles them.
 */
package com.renbera.modules.factsfamily.announcements;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ExpandableListView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.renbera.di.scopes.Announcements;
import com.renbera.di.scopes.PerActivity;
import com.renbera.general.R;
import com.renbera.general.base.FeatureActivity;
import com.renbera.general.base.HostFragment;
import com.renbera.general.databinding.ActivityAnnouncementsBinding;
import com.renbera.helpers.ImageUtil;
import com.renbera.modules.factsfamily.announcements.adapters.AnnouncementsFragmentAdapter;
import com.renbera.modules.factsfamily.announcements.fragments.ClassAnnouncementDetailFragment;
import com.renbera.modules.factsfamily.announcements.fragments.SchoolAnnouncementDetailFragment;
import com.renbera.modules.factsfamily.announcements.viewmodel.AnnouncementsViewModel;
import com.renbera.modules.factsfamily.api.AnnouncementsApiService;
import com.google.android.material.tabs.TabLayout;

import javax.inject.Inject;

@PerActivity
public class AnnouncementsActivity extends FeatureActivity<ActivityAnnouncementsBinding> {

    @Inject
    @Announcements
    AnnouncementsApiService apiService;

    private AnnouncementsViewModel announcementsViewModel;
    private AnnouncementsFragmentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // viewModelFactory is a base-class field filled during member injection, so injection has
        // to be done before this line runs.
        announcementsViewModel = new ViewModelProvider(this, viewModelFactory).get(AnnouncementsViewModel.class);
        adapter = new AnnouncementsFragmentAdapter(getSupportFragmentManager());
        // With two pages, a limit of 1 keeps both of them alive.
        getBinding().pager.setOffscreenPageLimit(1);

        // Linked before setAdapter so the tabs are built when the adapter arrives; getTabAt(0) and
        // getTabAt(1) below need the adapter to supply at least two pages.
        getBinding().tabLayout.setupWithViewPager(getBinding().pager);
        getBinding().pager.setAdapter(adapter);

        // parseColor needs a valid colour string here; a null or malformed value throws.
        int hex = Color.parseColor(viewModel.darkAccentColor.getValue());
        int brighterHex = ImageUtil.brightenColor(hex, .3f);

        // Tab 1 starts with the dark colour and tab 0 with the brighter shade, because tab 0 is
        // selected first.
        getBinding().tabLayout.getTabAt(1).view.setBackgroundColor(hex);
        getBinding().tabLayout.getTabAt(0).view.setBackgroundColor(brighterHex);

        getBinding().tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The result is ignored; this is the same call onBackPressed makes, and here it
                // runs on each tab switch.
                HostFragment.handleBackPressed(getSupportFragmentManager());
                tab.view.setBackgroundColor(brighterHex);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.view.setBackgroundColor(hex);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                tab.view.setBackgroundColor(brighterHex);
            }
        });

        // Tab 0 ends up with brighterHex whether this counts as a select or a reselect.
        getBinding().tabLayout.selectTab(getBinding().tabLayout.getTabAt(0));

        // The emitted announcement is not used; the detail fragment is pushed into whichever page
        // is showing.
        announcementsViewModel.selectedSchoolAnnouncement.observe(this, announcement -> {
            HostFragment fragment = (HostFragment) adapter.getItem(getBinding().pager.getCurrentItem());
            fragment.replaceFragment(SchoolAnnouncementDetailFragment.newInstance(), true);
        });

        announcementsViewModel.selectedClassAnnouncement.observe(this, announcement -> {
            HostFragment fragment = (HostFragment) adapter.getItem(getBinding().pager.getCurrentItem());
            fragment.replaceFragment(ClassAnnouncementDetailFragment.newInstance(), true);
        });

        announcementsViewModel.errorMessage.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Null or empty values are skipped, and the reset after showing keeps the same
                // message from being shown again.
                if (s != null && !s.isEmpty()) {
                    showError(s);
                    announcementsViewModel.resetErrorMessage();
                }
            }
        });

        announcementsViewModel.errorMessage.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s != null && !s.isEmpty()) {
                    showError(s);
                    announcementsViewModel.resetErrorMessage();
                }
            }
        });
    }

    @Override
    public void inflateViewBinding() {
        binding = ActivityAnnouncementsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onBackPressed() {
        // The default back behaviour runs only when handleBackPressed returns false.
        if (!HostFragment.handleBackPressed(getSupportFragmentManager()))
            super.onBackPressed();
    }

    @Override
    public DrawerLayout getNavigationDrawer() {
        return getBinding().navigationDrawer;
    }

    @Override
    public ExpandableListView getNavigationList() {
        return getBinding().navigationContent.rightDrawer;
    }

    /**
     * The module title travels in the extra keyed "com.aware3.module.title".
     */
    public static Intent getActivityIntent(Context context, String moduleTitle) {
        Intent intent = new Intent(context, AnnouncementsActivity.class);
        intent.putExtra("com.aware3.module.title", moduleTitle);
        return intent;
    }

    public void composeEmail(String[] addresses, String subject) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to apps that can send email.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, addresses);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // If no app can handle the intent, nothing is started and the call does nothing.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(Intent.createChooser(intent, "Email Helpdesk"));
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_announcements;
    }
}
