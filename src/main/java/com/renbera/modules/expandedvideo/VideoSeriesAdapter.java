/*
 * Supplies the rows of a list of video series taken from an ExpandedVideoInfo. The count, the
 * items and the rows all index into its series list, and the item id equals the position.
 * updateVideoInfo replaces that info and tells the attached list to redraw. getView reuses rows
 * through a tag-stored holder, then loads the series thumbnail and sets the title.
 */
package com.renbera.modules.expandedvideo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renbera.general.R;
import com.renbera.helpers.GlideApp;

public class VideoSeriesAdapter extends BaseAdapter {
    private final Context context;
    private ExpandedVideoInfo videoInfo;

    public VideoSeriesAdapter(Context ctx, ExpandedVideoInfo info) {
        context = ctx;
        videoInfo = info;
    }

    /**
     * Swaps in the whole info object; notifyDataSetChanged makes the attached list call getCount
     * and getView again against the new series list.
     */
    public void updateVideoInfo(ExpandedVideoInfo info)
    {
        videoInfo = info;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return videoInfo.getSeriesList().size();
    }

    @Override
    public Object getItem(int position) {
        return videoInfo.getSeriesList().get(position);
    }

    @Override
    public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExpandedVideoViewHolder holder = null;
        VideoSeries currentSeries = videoInfo.getSeriesList().get(position);
        // Built from the series thumbnail with no empty check, unlike the video rows, which fall
        // back to it.
        String currentImageUrl = "https://media-host.example/api/image/" + currentSeries.getSeriesThumbnail();

        // New rows get a holder stored as their tag; recycled rows get their holder back from that
        // tag.
        if(convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(this.context);
            convertView = inflater.inflate(R.layout.expanded_video_series_item, parent, false);
            holder = new ExpandedVideoViewHolder();
            holder.seriesThumbnail = (ImageView) convertView.findViewById(R.id.video_series_thumbnail);
            holder.seriesTitle = (TextView) convertView.findViewById(R.id.video_series_title);
            convertView.setTag(holder);
        } else {
            holder = (ExpandedVideoViewHolder) convertView.getTag();
        }

        GlideApp.with(context).load(currentImageUrl).into(holder.seriesThumbnail);
        holder.seriesTitle.setText(currentSeries.getSeriesTitle());

        return convertView;
    }

    /**
     * Caches the thumbnail and title views of one series row.
     */
    static class ExpandedVideoViewHolder
    {
        ImageView seriesThumbnail;
        TextView seriesTitle;
    }
}
