/*
 * An about page: the activity loads a fixed HTML string into a WebView when created, and supplies
 * its view binding, layout and navigation drawer and list to its base activity.
 */
package com.renbera.modules.aboutus;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.renbera.general.R;
import com.renbera.general.base.FeatureActivity;
import com.renbera.general.databinding.ContentOnlyActivityBinding;

public class AboutUs extends FeatureActivity<ContentOnlyActivityBinding> {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setText looks up the WebView by id, so it depends on the content view already being in
		// place after the base onCreate.
		setText();
	}

	private void setText() {
		WebView wv = findViewById(R.id.about_us_webview);
		wv.getSettings().setJavaScriptEnabled(true);
		String html = "html content";
		// With a null base URL, the HTML loads with no origin for relative links, and about:blank
		// is recorded as its history URL.
		wv.loadDataWithBaseURL(null, html, "text/html", "utf-8", "about:blank");
	}

	@Override
	public void inflateViewBinding() {
		binding = ContentOnlyActivityBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
	}

	@Override
	public ExpandableListView getNavigationList() {
		// These getters read binding, so they depend on inflateViewBinding having run first.
		return binding.navigationContent.rightDrawer;
	}

	@Override
	public DrawerLayout getNavigationDrawer() {
		return binding.navigationDrawer;
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.content_only_activity;
	}
}
