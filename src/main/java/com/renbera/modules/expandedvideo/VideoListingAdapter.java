/*
 * Supplies the rows of a list that shows the videos of one series. getCount and getItem read the
 * series' video list directly, and the item id is simply the position. getView inflates a row only
 * when no recycled view is given, and keeps its child views in a holder stored as the view's tag.
 * It then loads a thumbnail with Glide and fills in the title and subtitle. The series is fixed at
 * construction and there is no method to replace it.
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

public class VideoListingAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Set once in the constructor; every count and lookup goes through its video list, so that
     * list must be non-null.
     */
    private VideoSeries seriesInfo;

    public VideoListingAdapter(Context ctx, VideoSeries series) {
        context = ctx;
        seriesInfo = series;
    }
    @Override
    public int getCount() {
        // Read on each call, so changes to the list show up only when the list view asks for the
        // count again.
        return seriesInfo.getVideoList().size();
    }

    @Override
    public Object getItem(int position) {
        return seriesInfo.getVideoList().get(position);
    }

    @Override
    public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SeriesViewHolder holder = null;
        // A null or empty video thumbnail selects the series thumbnail instead; for example ""
        // gives the base path plus the series thumbnail, and "abc" gives the base path plus "abc".
        VideoItem currentVideo = seriesInfo.getVideoList().get(position);
        // Fall back to the series thumbnail when the video has none
        String currentImageUrl = (currentVideo.getVideoThumbnail() != null && !currentVideo.getVideoThumbnail().equalsIgnoreCase("")) ? "https://media-host.example/api/image/" +  currentVideo.getVideoThumbnail() : "https://media-host.example/api/image/" + seriesInfo.getSeriesThumbnail();

        // A recycled view already carries its holder as its tag, set below; a view from any other
        // source would fail the cast on the else branch.
        if(convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(this.context);
            // Passing false for attachToRoot lets the ListView add the row itself while the parent
            // still supplies the layout params.
            convertView = inflater.inflate(R.layout.expanded_video_list_item, parent, false);
            holder = new SeriesViewHolder();
            holder.videoThumbnail = (ImageView) convertView.findViewById(R.id.video_item_thumbnail);
            holder.videoTitle = (TextView) convertView.findViewById(R.id.video_item_title);
            holder.videoSubtitle = (TextView) convertView.findViewById(R.id.video_item_subtitle);
            convertView.setTag(holder);
        } else {
            holder = (SeriesViewHolder) convertView.getTag();
        }

        // Runs for both new and recycled rows, so a reused ImageView gets the image for its new
        // position.
        GlideApp.with(context).load(currentImageUrl).into(holder.videoThumbnail);
        holder.videoTitle.setText(currentVideo.getVideoTitle());
        holder.videoSubtitle.setText(currentVideo.getVideoSubtitle());

        return convertView;
    }

    /**
     * Holds the row's child views so findViewById runs only once per inflated row.
     */
    static class SeriesViewHolder
    {
        ImageView videoThumbnail;
        TextView videoTitle;
        TextView videoSubtitle;
    }
}
