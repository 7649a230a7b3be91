/*
 * Lists the locations loaded from a JSON endpoint and opens LocationInfoActivity for the one the
 * user picks. onCreate shows a progress dialog and starts a LocationInfoRetriever on the config
 * URL; a swipe-to-refresh starts another one on the refresh URL. The task reads the response in
 * the background, parses result.items into Location objects and hands them to locationsReceived on
 * the main thread. That method fills allLocations and either builds the list or, when there is
 * exactly one location, opens it directly and closes this screen. The shared timedOut flag is set
 * in the background and read afterwards to decide whether to show a connection alert.
 */
package com.renbera.modules.locations;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbera.general.CommonUtilities;
import com.renbera.general.R;
import com.renbera.general.base.FeatureActivity;
import com.renbera.general.databinding.LocationListActivityBinding;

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

public class LocationListActivity extends FeatureActivity<LocationListActivityBinding> {
    /**
     * Extra keys for the first-load URL and the URL used by pull-to-refresh.
     */
    public static final String LOCATION_CONFIG_URL = "com.renbera.modules.locationinfo.configurl";
    public static final String LOCATION_REFRESH_URL = "com.renbera.modules.locationinfo.refreshurl";

    private ArrayList<Location> allLocations;
    /**
     * Written by the background task and read in locationsReceived once the task has finished.
     */
    private boolean timedOut = false;
    private String refreshUrl;
    private String moduleTitle;

    private ProgressDialog dialog;

    @Override
    protected int getLayoutRes() {
        return R.layout.location_list_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An indeterminate dialog that the user cannot cancel; it is dismissed in buildScreen or
        // on the timeout path.
        dialog = ProgressDialog.show(LocationListActivity.this, "", "Loading...",
                true, false);

        allLocations = new ArrayList<Location>();

        Bundle extras = getIntent().getExtras();
        // Kept so that refreshData can fetch again later; the config URL is only used for this
        // first load.
        refreshUrl = extras.getString(LOCATION_REFRESH_URL);
        moduleTitle = extras.getString("com.aware3.module.title");

        LocationInfoRetriever mTask = new LocationInfoRetriever(extras.getString(LOCATION_CONFIG_URL));
        mTask.execute();

        SwipeRefreshLayout swipe = (SwipeRefreshLayout) binding.locationList.getParent();
        // The swipe spinner is stopped at once, because refreshData shows its own progress dialog
        // instead.
        swipe.setOnRefreshListener(() -> { swipe.setRefreshing(false); refreshData(); });
    }

    public void refreshData() {
        // The field now points to the new dialog, and later dismiss calls act on this one.
        dialog = ProgressDialog.show(LocationListActivity.this, "", "Loading...",
                true, false);

        LocationInfoRetriever mTask = new LocationInfoRetriever(refreshUrl);
        mTask.execute();
    }

    private void locationsReceived(ArrayList<Location> locations) {
        // Cleared before adding, so on a timeout the list ends up empty instead of showing stale
        // entries.
        allLocations.clear();

        if (!timedOut) {
            allLocations.addAll(locations);
            // For example, a response with one item opens its details and finishes this screen;
            // zero items builds an empty list.
            if (allLocations.size() == 1) {
                showDetailsScreen(allLocations.get(0), true);
            } else {
                buildScreen();
            }
        } else {
            //let the user know we can't connect to the given URL
            if (dialog.isShowing()) {
                dialog.dismiss();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("We're having trouble connecting. Please try again later.");
            builder.setCancelable(true);
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    private void buildScreen() {
        LocationListArrayAdapter mAdapter = new LocationListArrayAdapter(this, R.id.location_list, allLocations);
        ListView listView = (ListView) findViewById(R.id.location_list);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                Location currentLocation = allLocations.get(position);
                showDetailsScreen(currentLocation, false);
            }
        });

        // The dialog is only dismissed after the adapter is in place.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void showDetailsScreen(Location selectedLocation, boolean closeAtEnd) {
        Intent intent = new Intent().setClass(getApplicationContext(), LocationInfoActivity.class);
        intent.putExtra(LocationInfoActivity.LOCATION_DETAILS_OBJECT, selectedLocation);
        intent.putExtra("com.aware3.module.title", moduleTitle);
        startActivity(intent);

        // Finishing here means pressing back from the details screen skips this list when it only
        // had one entry.
        if (closeAtEnd) {
            finish();
        }
    }

    /**
     * Leaves url null when the string is missing or malformed; doInBackground then skips the
     * request and no locations are returned.
     */
    private class LocationInfoRetriever extends AsyncTask<String, Void, String> {
        URL url;
        /**
         * Each task gets a new list, and every load creates a new task, so results never build up
         * across refreshes.
         */
        ArrayList<Location> retrievedLocations = new ArrayList<Location>();

        LocationInfoRetriever(String url) {
            try {
                this.url = new URL(url);
            } catch (MalformedURLException mle) {
                CommonUtilities.logException(mle);
            }
        }

        @Override
        protected String doInBackground(String... params) {
            String response = null;
            // Cleared at the start of each run, so an earlier timeout does not carry over into
            // this one.
            timedOut = false;

            if (url == null) {
                return null;
            }

            try {
                // A SocketTimeoutException while connecting sets timedOut. A read timeout inside
                // the inner try is caught there as an IOException and only logged, so it leaves
                // timedOut false and response null.
                URLConnection uc = url.openConnection();
                uc.setConnectTimeout(10000);    //10 seconds
                uc.setReadTimeout(10000);
                BufferedInputStream in = new BufferedInputStream(uc.getInputStream());
                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"), 8);    //8 is the buffer size
                    StringBuilder sb = new StringBuilder();
                    String line = null;
                    while ((line = reader.readLine()) != null) {
                        // The newline is added back because readLine removes it; JSON parsing does
                        // not depend on it.
                        sb.append(line + "\n");
                    }
                    response = sb.toString();
                } catch (IOException ex) {
                    CommonUtilities.logException(ex);
                }
            } catch (SocketTimeoutException tioe) {
                timedOut = true;
            } catch (IOException ce) {
                CommonUtilities.logException(ce);
            }

            if (response == null) {
                return null;
            }

            try {
                JSONObject parent = new JSONObject(response);
                // A missing "result" or "items" key throws JSONException. Locations added before
                // an exception stay in retrievedLocations.
                JSONObject listLocations = parent.getJSONObject("result");

                if (listLocations != null) {
                    JSONArray listLocationJSONs = listLocations.getJSONArray("items");
                    for (int i=0; i<listLocationJSONs.length(); i++) {
                        JSONObject newLocation = listLocationJSONs.getJSONObject(i);
                        Location location = new Location();
                        location.populateFromRaw(newLocation);
                        retrievedLocations.add(location);
                    }
                }
            } catch (JSONException je) {
                //didn't receive anything valid, so bail
                CommonUtilities.logException(je);
            }

            // The return value is never used; results reach the UI through retrievedLocations.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // AsyncTask runs this on the main thread, so locationsReceived can update views and
            // start activities.
            locationsReceived(retrievedLocations);
        }
    }

    @Override
    public void inflateViewBinding() {
        // Creates the binding and sets its root as the content view; buildScreen and the
        // navigation getters depend on this view tree existing.
        binding = LocationListActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public ExpandableListView getNavigationList() {
        return binding.navigationContent.rightDrawer;
    }

    @Override
    public DrawerLayout getNavigationDrawer() {
        return binding.navigationDrawer;
    }
}
