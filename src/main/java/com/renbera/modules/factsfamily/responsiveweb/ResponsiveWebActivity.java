/*
 * Hosts a web feature screen. On creation it gets a ResponsiveWebViewModel through the view model
 * factory, then copies a URL from the launching intent into that view model's live URL value. The
 * binding supplies the navigation drawer and its list, and a static helper builds the launch
 * intent with a feature title.
 */
package com.renbera.modules.factsfamily.responsiveweb;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ExpandableListView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProviders;

import com.renbera.di.scopes.PerActivity;
import com.renbera.general.ParcelableUrlList;
import com.renbera.general.R;
import com.renbera.general.base.FeatureActivity;
import com.renbera.general.databinding.ActivityResponsiveWebBinding;
import com.renbera.modules.factsfamily.responsiveweb.viewmodel.ResponsiveWebViewModel;

import javax.inject.Inject;

@PerActivity
public class ResponsiveWebActivity extends FeatureActivity<ActivityResponsiveWebBinding> {
    ResponsiveWebViewModel responsiveWebViewModel;

    @Inject
    public ResponsiveWebActivity() {}

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_responsive_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model has to exist before setFeatureURL runs, because that method writes
        // straight into it.
        responsiveWebViewModel = ViewModelProviders.of(this, getViewModelFactory()).get(ResponsiveWebViewModel.class);
        setFeatureURL();
    }

    private void setFeatureURL() {
        String url = getIntent().getStringExtra("FACTSResponsiveWebURL");

        // A missing or empty extra leaves the view model's current URL untouched, so observers
        // never receive an empty string from here.
        if(url != null && !url.isEmpty()) {
            responsiveWebViewModel.getResponsiveWebUrl().setValue(url);
        }
    }

    //Verify that the parcelable url list has available values.
    private boolean isURLListNullOrEmpty(ParcelableUrlList urlList) {
        // Returns true in three cases: the wrapper is null, its inner list is null, or the list
        // has zero entries.
        return urlList == null ||
            urlList.getUrlList() == null ||
            urlList.getUrlList().size() < 1;
    }

    @Override
    public DrawerLayout getNavigationDrawer() {
        return getBinding().navigationDrawer;
    }

    @Override
    public ExpandableListView getNavigationList() {
        return getBinding().navigationContent.rightDrawer;
    }

    public static Intent getActivityIntent(Context context, String featureTitle) {
        Intent intent = new Intent(context, ResponsiveWebActivity.class);
        // Only the title extra is set here. The URL that setFeatureURL reads comes from a separate
        // extra, which the caller has to add itself.
        intent.putExtra("com.aware3.module.title", featureTitle);
        return intent;
    }
}
