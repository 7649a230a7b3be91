/*
 * Loads a JSON list of video series from a URL passed in the launching intent and shows the series
 * in a grid with pull-to-refresh. onCreate wires the grid and refresh layout, then starts an
 * ExpandedVideoRetriever. That task fetches and parses off the UI thread, fills its own
 * retrievedVideoInfo and retrievedConfig fields, and hands them to videoInfoRetrieved back on the
 * UI thread. A result holding exactly one series opens SeriesActivity at once and closes this
 * screen. Selection is passed to SeriesActivity through VideoFeedSingleton, so the series must be
 * stored there before that activity starts.
 */
package com.renbera.modules.expandedvideo;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbera.general.LogUtils;
import com.renbera.general.R;
import com.renbera.general.base.FeatureActivity;
import com.renbera.general.databinding.ExpandedVideoActivityBinding;
import com.renbera.modules.videofeed.VideoFeedConfig;
import com.renbera.modules.videofeed.VideoFeedSingleton;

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

public class ExpandedVideoActivity extends FeatureActivity<ExpandedVideoActivityBinding> implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Intent extra keys: the config URL drives the first load, and the refresh URL drives every
     * pull-to-refresh.
     */
    public static final String EXPANDED_VIDEO_CONFIG_URL = "com.renbera.modules.expandedvideo.configurl";
    public static final String EXPANDED_VIDEO_REFRESH_URL = "com.renbera.modules.expandedvideo.refreshurl";
    /**
     * Reset to false at the start of each fetch and set true only when a SocketTimeoutException is
     * caught.
     */
    private boolean timedOut = false;

    private String configTitle;
    private SwipeRefreshLayout refreshLayout;
    private GridView gridView;
    private VideoSeriesAdapter gridAdapter;
    /**
     * The list that grid positions are resolved against. It is replaced on each successful
     * retrieval and passed to the adapter with it, so positions stay in step.
     */
    private ExpandedVideoInfo videoInfo;
    private String refreshUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent must carry extras, because getString is called on the returned
        // bundle without a null check.
        Bundle extras = getIntent().getExtras();
        videoInfo = new ExpandedVideoInfo();
        refreshUrl = extras.getString(EXPANDED_VIDEO_REFRESH_URL);
        configTitle = extras.getString("com.aware3.module.title");
        VideoFeedSingleton.getInstance().setExpandedVideo(true);

        //Setup refresh view
        refreshLayout = findViewById(R.id.video_swipe_container);
        refreshLayout.setOnRefreshListener(this);

        //Video list
        gridAdapter = new VideoSeriesAdapter(this, videoInfo);
        gridView = findViewById(R.id.video_series_grid);
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes into the current videoInfo series list, which is the same
                // list the adapter was last given.
                VideoSeries selectedSeries = videoInfo.getSeriesList().get(i);
                VideoFeedSingleton.getInstance().setVideoSeries(selectedSeries);
                goToSeriesPage(selectedSeries);
            }
        });

        // A new task is created for each load because an AsyncTask instance can be executed only
        // once. onRefresh follows the same pattern with the refresh URL.
        ExpandedVideoRetriever videoRetriever = new ExpandedVideoRetriever(extras.getString(EXPANDED_VIDEO_CONFIG_URL));
        videoRetriever.execute();
    }

    @Override
    public void inflateViewBinding() {
        binding = ExpandedVideoActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * Called from onPostExecute, so it runs on the UI thread and may touch views. It first stops
     * the refresh spinner, then stores the config globally for the video feed screens.
     */
    private void videoInfoRetrieved(ExpandedVideoInfo videoInfo, VideoFeedConfig configuration) {
        if(refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }

        this.videoInfo = videoInfo;
        VideoFeedSingleton.getInstance().setVideoFeedConfig(configuration);

        // Example: a response with one series that has videos opens its page directly, and finish
        // removes this grid from the back stack. With two or more series, or zero, the title is
        // set and the grid is refreshed.
        if(this.videoInfo.getSeriesList().size() == 1) {
            goToSeriesPage(this.videoInfo.getSeriesList().get(0));
            finish();
        } else {
            setupPage();
            gridAdapter.updateVideoInfo(videoInfo);
        }

    }

    @Override
    public void onRefresh() {
        ExpandedVideoRetriever videoRetriever = new ExpandedVideoRetriever(refreshUrl);
        videoRetriever.execute();
    }


    /**
     * The title is applied only after data arrives. The null check allows for a layout that has no
     * feature_title view.
     */
    private void setupPage() {
        TextView videoFeedTitle = findViewById(R.id.feature_title);

        if(videoFeedTitle != null)
            videoFeedTitle.setText(configTitle);
    }

    private void goToSeriesPage(VideoSeries videoSeries) {
        // Stored before the intent is started because SeriesActivity reads its series from the
        // singleton in onCreate rather than from extras.
        VideoFeedSingleton.getInstance().setVideoSeries(videoSeries);
        Intent seriesIntent = new Intent(getBaseContext(), SeriesActivity.class);
        // The header extra is added only for a non-null, non-empty banner. Its value is a fixed
        // image base URL followed by the banner value, so a banner of "top.jpg" simply has
        // "top.jpg" appended.
        if(videoSeries.getSeriesBanner() != null && !videoSeries.getSeriesBanner().equalsIgnoreCase("")) {
            seriesIntent.putExtra("com.aware3.module.header",  "https://media-host.example/api/image/" + videoSeries.getSeriesBanner());
        }
        startActivity(seriesIntent);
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
        return R.layout.expanded_video_activity;
    }

    /**
     * doInBackground's String result is always null. The real output is the two fields below,
     * which onPostExecute passes to the activity.
     */
    private class ExpandedVideoRetriever extends AsyncTask<String, Void, String> {
        URL url;
        /**
         * Defaults so that onPostExecute always has objects to pass on, even when the download or
         * parsing fails partway.
         */
        ExpandedVideoInfo retrievedVideoInfo = new ExpandedVideoInfo();
        VideoFeedConfig retrievedConfig = new VideoFeedConfig();

        ExpandedVideoRetriever(String theUrl){
            super();
            try {
                // If the URL is malformed, the exception is logged and url is left null.
                url = new URL(theUrl);
            } catch (MalformedURLException e) {
                LogUtils.logExceptionToLocalAndInsightOps(e, "com.renbera.modules.expandedvideo");
            }
        }

        @Override
        protected String doInBackground(String... strings) {

            timedOut = false;
            //Fetch json data
            BufferedInputStream inData;
            String jsonString = null;
            URLConnection connection;
            try {
                connection = url.openConnection();
                // Connect and read are each capped at 10000 ms, that is 10 seconds. A timeout
                // lands in the SocketTimeoutException branch.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                inData = new BufferedInputStream(connection.getInputStream());
                try{
                    // The body is decoded as UTF-8 and read line by line, with a newline restored
                    // after each line. Only the assembled text is parsed as JSON.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inData, "UTF-8"), 8);
                    StringBuilder sb = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null)
                    {
                        sb.append(line).append("\n");
                    }
                    jsonString = sb.toString();
                }
                catch(IOException ex){
                    LogUtils.logExceptionToLocalAndInsightOps(ex, "com.renbera.modules.expandedvideo");
                }
            }
            catch(SocketTimeoutException ste) {
                LogUtils.logExceptionToLocalAndInsightOps(ste, "com.renbera.modules.expandedvideo");
                timedOut = true;
            }
            catch(IOException ex){
                LogUtils.logExceptionToLocalAndInsightOps(ex, "com.renbera.modules.expandedvideo");
            }

            //Check that json is retrieved
            if(jsonString == null)
                return null;

            //Parse json data
            try {
                JSONObject theJsonObject = new JSONObject(jsonString);
                // "result" is required: if it is missing, a JSONException is thrown and caught
                // below, and the defaults are kept.
                JSONObject result = theJsonObject.getJSONObject("result");
                final JSONArray errorArray;
                // A non-empty "errors" array stops processing. The error dialog is posted through
                // runOnUiThread because this method runs on a worker thread. onPostExecute still
                // fires afterward with the default objects.
                if (theJsonObject.has("errors") && theJsonObject.getJSONArray("errors") != null && theJsonObject.getJSONArray("errors").length() > 0) {
                    errorArray = theJsonObject.getJSONArray("errors");
                    runOnUiThread(() -> showError(errorArray.toString(), "Errors occurred while retrieving videos"));
                    LogUtils.logExceptionToLocalAndInsightOps(null, "com.renbera.modules.expandedvideo -> errors returned in array: " + errorArray);
                    return null;
                }

                //There are no errors, so handle the data
                ArrayList<VideoSeries> videoSeries = new ArrayList<>();

                if(result != null && result.has("items")) {
                    JSONObject items = result.getJSONObject("items");
                    JSONArray seriesItems = items.getJSONArray("seriesList");

                    for(int i = 0; i < seriesItems.length(); i++)
                    {
                        JSONObject series = seriesItems.getJSONObject(i);
                        VideoSeries aSeries = new VideoSeries();
                        aSeries.populateFromJson(series);
                        // Series with no videos are dropped. For example, three series where one
                        // is empty yield two grid entries.
                        if(aSeries.getVideoList().size() > 0)
                            videoSeries.add(aSeries);
                    }

                    // "config" is optional. Without it, retrievedConfig stays a fresh
                    // VideoFeedConfig.
                    if(items.has("config")) {
                        JSONObject config = items.getJSONObject("config");
                        retrievedConfig.setExternalURIArrayWithJson(config);
                    }

                    // The default info is replaced only when "items" is present, and an "items"
                    // without "seriesList" throws before this point.
                    retrievedVideoInfo = new ExpandedVideoInfo();
                    retrievedVideoInfo.setSeriesList(videoSeries);
                }
            } catch (JSONException ex) {
                LogUtils.logExceptionToLocalAndInsightOps(ex, "com.renbera.modules.expandedvideo");
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // The result argument carries nothing. Only the task's fields are passed to
            // videoInfoRetrieved.
            super.onPostExecute(result);
            videoInfoRetrieved(retrievedVideoInfo, retrievedConfig);
        }
    }
}
