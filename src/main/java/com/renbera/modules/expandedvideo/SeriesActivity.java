/*
 * Shows the videos of one series, taken from VideoFeedSingleton rather than from intent extras, in
 * a list. Tapping an entry stores that video back in the singleton and opens
 * VideoFeedDisplayActivity, which is expected to read it from there. The activity therefore
 * depends on a caller such as ExpandedVideoActivity having set the series before starting it.
 */
package com.renbera.modules.expandedvideo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import com.renbera.general.R;
import com.renbera.general.base.FeatureActivity;
import com.renbera.general.databinding.ExpandedVideoSeriesActivityBinding;
import com.renbera.modules.videofeed.VideoFeedDisplayActivity;
import com.renbera.modules.videofeed.VideoFeedSingleton;

public class SeriesActivity extends FeatureActivity<ExpandedVideoSeriesActivityBinding>  {

    public static final String PLAYER_CONFIG_OBJECT = "com.renbera.modules.expandedvideo.series.videoplayerconfig";
    public static final String SERIES_OBJECT = "com.renbera.modules.expandedvideo.series.seriesobject";

    private ListView seriesVideos;
    private VideoListingAdapter listingAdapter;
    private VideoSeries series;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The series comes from the singleton, so it must already be set when this activity
        // starts.
        series = VideoFeedSingleton.getInstance().getVideoSeries();

        //Video series list
        listingAdapter = new VideoListingAdapter(this, series);
        seriesVideos = findViewById(R.id.video_series_list);
        seriesVideos.setAdapter(listingAdapter);
        // Kept because, inside the anonymous listener, this refers to the listener rather than the
        // activity.
        final Context context = this;
        seriesVideos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    VideoItem expandedVideoItem = series.getVideoList().get(i);
                    // The chosen video travels to the display screen through the singleton, and
                    // the intent carries no extras.
                    VideoFeedSingleton.getInstance().setExpandedVideoItem(expandedVideoItem);
                    Intent videoFeedDisplay = new Intent(context, VideoFeedDisplayActivity.class);
                    startActivity(videoFeedDisplay);
                }
        });
    }

    @Override
    public void inflateViewBinding() {
        binding = ExpandedVideoSeriesActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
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
        return R.layout.expanded_video_series_activity;
    }
}
