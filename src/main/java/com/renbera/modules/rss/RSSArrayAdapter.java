/*
 * Inflates the caller's layout for each row and caches its views in a ViewHolder tag. Any of the
 * four views may be absent from that layout: setTextOrHide and the image check skip null views.
 * This lets one adapter serve layouts with or without an image. Every bind sets or hides each view
 * again because rows are recycled.
 */
package com.renbera.modules.rss;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renbera.general.R;

import java.util.ArrayList;

/**
 * Rows of the RSS feed list: title, published date and summary, plus the item's first image when
 * the feed is shown as a visual feed.
 */
public class RSSArrayAdapter extends ArrayAdapter<RSSItem> {

    private final Context context;
    /**
     * Every row uses this layout. Views it lacks from the ids looked up below stay null and are
     * skipped when binding.
     */
    private final int layout;
    /**
     * Decides whether images show; it is read only for rows whose layout has an image view.
     */
    private final Boolean isVisual;

    public RSSArrayAdapter(Context context, int layout, ArrayList<RSSItem> items, Boolean isVisual) {
        super(context, layout, items);
        this.context = context;
        this.layout = layout;
        this.isVisual = isVisual;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
            holder = new ViewHolder();
            holder.title = convertView.findViewById(R.id.rss_item_title);
            holder.published = convertView.findViewById(R.id.rss_item_published);
            holder.summary = convertView.findViewById(R.id.rss_item_summary);
            holder.image = convertView.findViewById(R.id.rss_item_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RSSItem item = getItem(position);

        setTextOrHide(holder.title, item.getTitle());
        setTextOrHide(holder.published, item.getPublishedString());
        // Trimming makes a whitespace-only summary count as empty; for example, "  \n" becomes ""
        // and the summary view is hidden.
        setTextOrHide(holder.summary, item.getSummaryString() == null ? null : item.getSummaryString().trim());

        // Only the visual layout has an image view; items without an image hide it.
        if (holder.image != null) {
            String imageUrl = item.getImageUrl();
            if (isVisual && imageUrl != null && !imageUrl.isEmpty()) {
                holder.image.setVisibility(View.VISIBLE);
                // centerCrop fills the image view and crops what overflows.
                Glide.with(context).load(imageUrl).centerCrop().into(holder.image);
            } else {
                // Clearing cancels any load into a recycled row, so an earlier item's image cannot
                // reappear.
                Glide.with(context).clear(holder.image);
                holder.image.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    /**
     * Null and empty text both hide the view, and the text is blanked so a hidden recycled view
     * holds no stale content.
     */
    private static void setTextOrHide(TextView view, String text) {
        if (view == null) {
            return;
        }
        if (text != null && !text.isEmpty()) {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setText("");
            view.setVisibility(View.GONE);
        }
    }

    private static class ViewHolder {
        TextView title;
        TextView published;
        TextView summary;
        ImageView image;
    }
}
