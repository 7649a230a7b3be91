/*
 * Shows a single WebView, built in code rather than inflated, that follows the URL LiveData of the
 * activity-scoped ResponsiveWebViewModel. JavaScript and DOM storage are turned on for the page.
 */
package com.renbera.modules.factsfamily.responsiveweb;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.renbera.general.base.BaseActivity;
import com.renbera.modules.factsfamily.responsiveweb.viewmodel.ResponsiveWebViewModel;

/**
 * The web page of activity_responsive_web: loads whatever address the activity's
 * ResponsiveWebViewModel holds.
 */
public class ResponsiveWebFragment extends Fragment {

    private WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient makes link navigation load in this view instead of being handed to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        return webView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The activity's factory was injected before its layout was inflated.
        ViewModelProvider.Factory factory = ((BaseActivity<?, ?>) requireActivity()).getViewModelFactory();
        // The activity is the owner, so whatever sets the URL on the activity's instance drives
        // this view.
        ResponsiveWebViewModel webViewModel = new ViewModelProvider(requireActivity(), factory).get(ResponsiveWebViewModel.class);
        webViewModel.getResponsiveWebUrl().observe(getViewLifecycleOwner(), url -> {
            // A value equal to the page already shown is skipped, so setting the same address
            // again does not reload it; a freshly created WebView has no URL yet and always loads.
            if (url != null && !url.equals(webView.getUrl())) {
                webView.loadUrl(url);
            }
        });
    }
}
