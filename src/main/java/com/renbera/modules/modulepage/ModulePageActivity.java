/*
 * Shows a swipeable set of web pages whose URLs come from a JSON config fetched over the network.
 * onCreate reads the config URL from the launching intent and starts CampaignInfoRetriever. Its
 * background step downloads the body and collects each string under result.items into
 * campaignPages. onPostExecute then passes that list to setupPages on the main thread. setupPages
 * builds one ModulePageWebView per URL into modulePages, which ModulePagerAdapter reads by
 * position, and connects a ViewPager to a CirclePageIndicator.
 */
package com.renbera.modules.modulepage;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renbera.general.CommonUtilities;
import com.renbera.general.R;
import com.renbera.general.base.FeatureActivity;
import com.renbera.general.databinding.ModulePageActivityBinding;
import com.renbera.modules.modulepage.childViews.ModulePageWebView;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModulePageActivity extends FeatureActivity<ModulePageActivityBinding>{
    /**
     * Intent extra key whose value is the config URL string.
     */
    public static final String MODULE_PAGE_CONFIG_URL = "com.renbera.modules.modulepage.configurl";
    private ProgressDialog dialog;
    CirclePageIndicator pageIndicator;
    private ArrayList<ModulePageWebView> modulePages;
    /**
     * Reset to false at the start of each fetch and set true only when the connect step or
     * getInputStream throws SocketTimeoutException.
     */
    private boolean timedOut = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        modulePages = new ArrayList<>();
        Bundle extras = getIntent().getExtras();
        // Without extras no fetch starts, so setupPages never runs and the pager stays without an
        // adapter.
        if (extras != null) {
            String configUrl = extras.getString(MODULE_PAGE_CONFIG_URL);
            // The URL travels through the constructor, so execute passes no parameters and
            // doInBackground ignores its params.
            new CampaignInfoRetriever(configUrl).execute();

        }
    }

    @Override
    public void inflateViewBinding() {
        binding = ModulePageActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * Creates views, so it must run on the main thread; here it is called only from onPostExecute.
     * Each call appends to modulePages rather than replacing it.
     */
    private void setupPages(ArrayList<String> pages)
    {
        for(String url : pages)
        {
            ModulePageWebView webview = new ModulePageWebView(getApplicationContext(),
                    url);
            modulePages.add(webview);
        }

        ViewPager pager=(ViewPager)findViewById(R.id.module_pager);
        // modulePages is filled just above, so the adapter reports the full page count when it is
        // attached.
        pager.setAdapter(new ModulePagerAdapter(this));
        // All three callbacks are empty. The same listener goes to both the pager and the
        // indicator.
        ViewPager.OnPageChangeListener onChangeListener=new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }
        }; pager.setOnClickListener(null);
        pager.setOnPageChangeListener(onChangeListener);
        pageIndicator=(CirclePageIndicator)findViewById(R.id.module_page_indicator);
        pageIndicator.setViewPager(pager);
        // setViewPager makes the indicator the pager's page-change listener, replacing the one set
        // on the pager above. Handing the listener to the indicator lets it keep receiving events.
        pageIndicator.setOnPageChangeListener(onChangeListener);
        // The dots are hidden only for exactly one page. With 0 pages after a failed fetch, or
        // with 3 pages, they stay visible.
        if(pages.size()==1)
        {
            pageIndicator.setVisibility(View.GONE);
        }

    }
    /**
     * Fetches and parses the config off the main thread. The parsed URLs are returned through the
     * campaignPages field, not through the AsyncTask result.
     */
    private class CampaignInfoRetriever extends AsyncTask<String, Void, String> {
        URL url;
        ArrayList<String> campaignPages=new ArrayList<>();
        /**
         * A malformed URL is logged and leaves url null, which makes doInBackground skip the
         * fetch.
         */
        CampaignInfoRetriever(String url)
        {
            try {
                this.url = new URL(url);
            } catch (MalformedURLException e) {
                CommonUtilities.logException(e);
            }
        }
        @Override
        protected String doInBackground(String... params) {
            String resString = null;

            timedOut = false;
            BufferedInputStream in;

            // Nothing to load when the config url could not be parsed.
            if (url == null)
                return null;

            try {
                URLConnection urlConnection=url.openConnection();
                // 10 * 1000 gives 10,000 ms, applied separately to connecting and to each read.
                urlConnection.setConnectTimeout(10 * 1000);
                urlConnection.setReadTimeout(10 * 1000);

                in = new BufferedInputStream(urlConnection.getInputStream());
                try {
                    BufferedReader reader =
                            new BufferedReader(new InputStreamReader(in, "UTF-8"), 8);
                    StringBuilder sb = new StringBuilder();

                    String line;

                    while ((line = reader.readLine()) != null) {
                        sb.append(line).append("\n");
                    }

                    resString = sb.toString();

                } catch (IOException e) {
                    CommonUtilities.logException(e);
                }
            } catch(SocketTimeoutException ex) {
                timedOut = true;
                resString = null;
            } catch (IOException e) {
                CommonUtilities.logException(e);
            }

            // Any failed download ends here with campaignPages still empty.
            if(resString == null)
                return null;


            JSONObject jObject;
            JSONArray pageItems;
            String url;
            try {
                // The expected shape is {"result":{"items":["url1","url2"]}}. A missing key or
                // wrong type throws a JSONException, which is logged. URLs added before the
                // exception stay in campaignPages.
                jObject = new JSONObject(resString);
                jObject=jObject.getJSONObject("result");
                if(jObject!=null) {
                    pageItems=jObject.getJSONArray("items");
                    for(int i=0;i<pageItems.length();i++)
                    {
                        url=pageItems.getString(i);
                        campaignPages.add(url);

                    }
                }
            } catch (JSONException e) {
                CommonUtilities.logException(e);
            }

            // Always null, because the output is the campaignPages list, which onPostExecute reads
            // after this step finishes.
            return null;
        }

        // onPostExecute displays the results of the AsyncTask.
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);


            // Runs even after a failed fetch or parse, in which case it receives an empty list.
            setupPages(campaignPages);
        }

    }
    /**
     * Serves the ModulePageWebView objects from modulePages directly as pager pages, each view
     * acting as its own page key.
     */
    private class ModulePagerAdapter extends PagerAdapter {
        Context context;


        ModulePagerAdapter(Context context) {
            this.context=context;

        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ModulePageWebView webView=modulePages.get(position);
            // A view that already has a parent would make addView throw, so it is added only when
            // detached.
            if(webView.getParent()==null)
            {

                container.addView(webView);

            }
            return webView;
        }
        @Override
        public int getCount() {

            return modulePages.size();

        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is detached but stays in modulePages, so instantiateItem can attach the
            // same WebView again later.
            container.removeView((View)object);
        }
        @Override
        public int getItemPosition(Object object){
            // POSITION_NONE makes every page be destroyed and re-instantiated whenever
            // notifyDataSetChanged is called.
            return POSITION_NONE;
        }
        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // instantiateItem returns the view itself, so identity is the correct match.
            return view==obj;
        }
    }

    @Override
    public ExpandableListView getNavigationList() {
        // Both accessors read binding, so they work only after inflateViewBinding has assigned it.
        return binding.navigationContent.rightDrawer;
    }

    @Override
    public DrawerLayout getNavigationDrawer() {
        return binding.navigationDrawer;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.module_page_activity;
    }
}
