/*
 * Shows a scrollable list of videos and nested containers, taken either from a container handed
 * over through VideoFeedSingleton or fetched as JSON from a URL in the launching intent. pullFeed
 * chooses between those sources. The network path runs VideoFeedRetriever in the background, which
 * parses the response into container and video items plus a config, then calls feedReceived on the
 * main thread. feedReceived shows an error dialog, renders the list through showFeed, or, when
 * exactly one item arrives, opens that item directly and closes this screen. A tap on a row
 * reaches loadItem, which stores the selection and config in the singleton and starts either the
 * display screen or another instance of this activity for a container.
 */
package com.renbera.modules.videofeed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ExpandableListView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbera.general.CommonUtilities;
import com.renbera.general.R;
import com.renbera.general.base.FeatureActivity;
import com.renbera.general.databinding.ActivityVideoFeedBinding;
import com.renbera.helpers.HeaderItemDecoration;
import com.renbera.helpers.ListItem;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoFeedActivity extends FeatureActivity<ActivityVideoFeedBinding> implements SwipeRefreshLayout.OnRefreshListener, VideoRetrieverCallback, VideoFeedRecyclerAdapter.VideoFeedAdapterListener {

    public final static String TAG = "videoFeed";

    public enum VideoItemType {
        VIDEO_FEED_ITEM,
        VIDEO_FEED_CONTAINER,
        VIDEO_FEED_ITEM_HEADER,
        VIDEO_FEED_CONTAINER_HEADER
    }

    /**
     * Intent extra keys: the feed URL is read in onCreate, the title is read in onCreate and
     * written by loadItem when it opens a container, and the refresh URL is read by onRefresh.
     */
    public static final String CONFIG_FEED_URL = "com.renbera.modules.videofeed.feedurl";
    public static final String CONFIG_TITLE = "com.renbera.modules.videofeed.title";
    public static final String CONFIG_REFRESH_FEED_URL = "com.renbera.modules.videofeed.refreshurl";

    /**
     * Backing list handed to the adapter; pullFeed and feedReceived clear it and refill it before
     * the list is shown.
     */
    private List<ListItem> videoFeedArray = new ArrayList<>();
    /**
     * Created at the start of every pullFeed; dismissed by showFeed, by the container branch of
     * pullFeed, or by the failure branch of feedReceived.
     */
    private ProgressDialog dialog;
    private boolean timedOut = false;
    private SwipeRefreshLayout swipeLayout;
    /**
     * Set once a container has been taken from the singleton, so a later refresh shows the same
     * container again instead of fetching a URL.
     */
    private VideoFeedContainer parentContainer;
    private VideoFeedSingleton videoFeedSingleton;

    private VideoFeedRetriever retriever;

    /**
     * Starts as a default instance so showFeed can read isHideDates before any feed has supplied a
     * config; replaced by the retriever's config or the singleton's.
     */
    private VideoFeedConfig videoFeedConfig = new VideoFeedConfig();

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_video_feed;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoFeedSingleton = VideoFeedSingleton.getInstance();
        swipeLayout = findViewById(R.id.swipe_container);
        swipeLayout.setOnRefreshListener(this);

        // Set url from the arguments
        Bundle extras = getIntent().getExtras();
        // With no extras, nothing is loaded and the list is never built; the title stays "Video
        // Feed" unless CONFIG_TITLE is present.
        if (extras != null) {
            String screenTitle = "Video Feed";
            if (extras.containsKey(CONFIG_TITLE)) {
                screenTitle = extras.getString(CONFIG_TITLE);
            }
            setTitle(screenTitle);

            // A screen opened for a container by loadItem has no feed URL extra, so this is null
            // there; pullFeed then takes the container branch and never parses it.
            String feedUrl = extras.getString(CONFIG_FEED_URL);
            pullFeed(feedUrl);
        }

        // Clears the expanded flag so VideoFeedDisplayActivity, when launched from here, reads the
        // selected feed item rather than the expanded video item.
        VideoFeedSingleton.getInstance().setExpandedVideo(false);
    }

    @Override
    public void inflateViewBinding() {
        binding = ActivityVideoFeedBinding.inflate(getLayoutInflater());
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

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    /**
     * Pull-to-refresh uses the separate refresh URL; once parentContainer is set, pullFeed reuses
     * that container and ignores the URL.
     */
    @Override
    public void onRefresh() {
        // Set url from the arguments
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String feedUrl = extras.getString(CONFIG_REFRESH_FEED_URL);
            pullFeed(feedUrl);
        }
    }

    /**
     * Source precedence: parentContainer, then the singleton's selected container, then the
     * network. For example, a screen opened from a container tap finds that container in the
     * singleton on its first call, copies it into parentContainer and clears the singleton's
     * selection.
     */
    private void pullFeed(String url) {
        // Indeterminate and not cancelable, so the user cannot dismiss it while loading.
        dialog = ProgressDialog.show(this, "", "Loading...", true, false);
        VideoFeedContainer container = parentContainer;
        if (parentContainer == null) {
            container = VideoFeedSingleton.getInstance().getSelectedVideoFeedContainer();
        }
        if (container == null) {
            try {
                URL feedUrl = new URL(url);
                retriever = new VideoFeedRetriever(feedUrl, this);
                // execute returns at once; the dialog stays up until feedReceived runs on the main
                // thread.
                retriever.execute();
            } catch (MalformedURLException e) {
                CommonUtilities.logException(e);
            }
        } else {
            parentContainer = container;
            videoFeedArray.clear();
            videoFeedConfig = videoFeedSingleton.getVideoFeedConfig();
            try {
                //noinspection unchecked
                videoFeedArray.addAll(parentContainer.getVideoFeedItems());
                // Clearing the selection consumes it, so a later screen with no container of its
                // own falls through to its URL instead of reusing this container.
                videoFeedSingleton.setSelectedVideoFeedContainer(null);
            } catch (Exception ex) {
                CommonUtilities.logException(ex);
            }
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            showFeed();
        }
    }

    /**
     * Builds a new layout manager and adapter on each call, then dismisses the progress dialog and
     * stops the swipe spinner. Rows whose view type is the video_feed_table_header layout are
     * passed to HeaderItemDecoration as header rows.
     */
    private void showFeed() {
        RecyclerView listView = findViewById(R.id.video_feed_list_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        listView.setLayoutManager(layoutManager);
        // The hide-dates flag comes from the current config, and appSetupManager must already be
        // injected before this runs.
        final VideoFeedRecyclerAdapter adapter = new VideoFeedRecyclerAdapter(this, getBaseContext(), videoFeedConfig.isHideDates(), appSetupManager);
        listView.setAdapter(adapter);
        listView.addItemDecoration(new HeaderItemDecoration(listView, false, position -> adapter.getItemViewType(position) == R.layout.video_feed_table_header));
        adapter.setVideosList(videoFeedArray);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

    /**
     * Header rows are unwrapped to their data first, so a header can open a video or a container;
     * any other type is ignored. The config is stored in the singleton before the next screen
     * starts, because that screen reads it from there.
     */
    private void loadItem(ListItem item) {
        Object listItem = item;
        if (item instanceof HeaderListItem) {
            listItem = ((HeaderListItem) item).getData();
        }

        if (listItem instanceof VideoFeedItem) {
            VideoFeedItem videoFeedItem = (VideoFeedItem) listItem;
            videoFeedSingleton.setSelectedVideoFeedItem(videoFeedItem);
            Intent i = new Intent(getBaseContext(), VideoFeedDisplayActivity.class);
            if (videoFeedConfig != null) {
                videoFeedSingleton.setVideoFeedConfig(videoFeedConfig);
            }
            startActivity(i);
        } else if (listItem instanceof VideoFeedContainer) {
            VideoFeedContainer container = (VideoFeedContainer) listItem;
            videoFeedSingleton.setSelectedVideoFeedContainer(container);

            if (videoFeedConfig != null) {
                videoFeedSingleton.setVideoFeedConfig(videoFeedConfig);
            }

            // The new instance receives only a title; it finds the container through the singleton
            // in its own pullFeed.
            Intent i = new Intent(getBaseContext(), VideoFeedActivity.class);
            i.putExtra(CONFIG_TITLE, container.getTitle());
            startActivity(i);
        }
    }

    @Override
    public void feedReceived(List<ListItem> feedResults, VideoFeedConfig feedConfig) {
        videoFeedArray.clear();
        if (timedOut || feedResults == null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("We're having trouble connecting. Please try again later.");
            builder.setCancelable(true);
            builder.create().show();
        } else {
            videoFeedArray.addAll(feedResults);
            videoFeedConfig = feedConfig;
            if (feedResults.size() != 1) {
                showFeed();
            } else if (feedResults.size() == 1) {
                loadItem(feedResults.get(0));
                finish();
            }
        }
    }

    @Override
    public void onVideoClicked(ListItem video) {
        loadItem(video);
    }

    /**
     * The class is static, so it holds no hidden reference to the activity and reaches it only
     * through the callback. Results pass to the main thread through its fields rather than through
     * the String result.
     */
    static class VideoFeedRetriever extends AsyncTask<String, Void, String> {


        private URL url;
        private VideoRetrieverCallback callback;

        private ArrayList<VideoFeedItem> newItems = new ArrayList<>();
        private ArrayList<VideoFeedContainer> newContainers = new ArrayList<>();
        private List<ListItem> receivedObjects = new ArrayList<>();
        private VideoFeedConfig feedConfig = new VideoFeedConfig();
        /**
         * Set to true when the connection or the read exceeds its timeout; reset at the start of
         * every run.
         */
        public Boolean timedOut = false;

        VideoFeedRetriever(URL url, VideoRetrieverCallback callback) {
            this.url = url;
            this.callback = callback;
        }

        @Override
        protected String doInBackground(String... params) {
            receivedObjects.clear();
            String jString = null;
            timedOut = false;
            try {
                URLConnection connection = url.openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                BufferedInputStream bis = new BufferedInputStream(connection.getInputStream());
                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(bis, "UTF-8"), 8);
                    StringBuilder sb = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        sb.append(line).append("\n");
                    }
                    jString = sb.toString();
                } catch (IOException ex) {
                    CommonUtilities.logException(ex);
                }
            } catch (SocketTimeoutException e) {
                timedOut = true;
            } catch (IOException e) {
                CommonUtilities.logException(e);
            }

            // jString stays null after a timeout or any I/O failure; a null receivedObjects is the
            // failure signal that feedReceived checks.
            if (jString == null) {
                // No response: report the failure to the callback
                receivedObjects = null;
                return null;
            }

            // Expects {"result":{"items":[...],"config":{...}}}; items whose type is missing or is
            // neither "container" nor "video" are skipped. getJSONObject throws if a key is
            // absent. The catch keeps the items already added, so a response without "config"
            // still delivers every item with the default config.
            try {
                JSONObject rootObj = new JSONObject(jString);
                JSONObject resultObj = rootObj.getJSONObject("result");
                if (resultObj != null) {
                    JSONArray itemArray = resultObj.getJSONArray("items");
                    for (int i = 0; i < itemArray.length(); i++) {
                        JSONObject itemObj = itemArray.getJSONObject(i);
                        String type = "";
                        if (itemObj.has("type")) {
                            type = itemObj.getString("type");
                        }

                        if (type.equals("container")) {
                            VideoFeedContainer container = new VideoFeedContainer();
                            container.populateFromRaw(itemObj);
                            receivedObjects.add(container);
                        } else if (type.equals("video")) {
                            VideoFeedItem videoItem = new VideoFeedItem();
                            videoItem.populateFromRaw(itemObj);
                            receivedObjects.add(videoItem);
                        }
                    }


                    JSONObject configObj = resultObj.getJSONObject("config");
                    if (configObj != null) {
                        feedConfig.populateFromJson(configObj);
                    }
                }
            } catch (JSONException jSonEx) {
                CommonUtilities.logException(jSonEx);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            callback.feedReceived(receivedObjects, feedConfig);
        }
    }
}
