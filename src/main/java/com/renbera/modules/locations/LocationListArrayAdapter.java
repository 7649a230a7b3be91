/*
 * Inflates one row per location and caches its three views in a ViewHolder stored as the row's
 * tag, so recycled rows skip findViewById. Each bind sets the title and shows the address only
 * when it is non-empty. It also loads the first image with Glide, or clears the image and hides
 * its view.
 */
package com.renbera.modules.locations;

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
 * Rows of the location list: the first image, the name and the display address of each location.
 * The resource id given by the caller is not a row layout, so rows always use location_list_item.
 */
public class LocationListArrayAdapter extends ArrayAdapter<Location> {

    private final Context context;

    public LocationListArrayAdapter(Context context, int textViewResourceId, ArrayList<Location> locations) {
        super(context, textViewResourceId, locations);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Passing the parent with attachToRoot false gives the row the list's layout params;
            // the ListView attaches the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.location_list_item, parent, false);
            holder = new ViewHolder();
            holder.image = convertView.findViewById(R.id.location_list_image);
            holder.name = convertView.findViewById(R.id.location_list_name);
            holder.address = convertView.findViewById(R.id.location_list_address);
            convertView.setTag(holder);
        } else {
            // Rows reach this branch only after the first branch has tagged them with a holder.
            holder = (ViewHolder) convertView.getTag();
        }

        Location location = getItem(position);

        holder.name.setText(location.getTitle());

        String address = location.getDisplayAddress();
        holder.address.setText(address);
        // Visibility is set on every bind because rows are recycled. A row that hid one location's
        // empty address must show the next one's.
        holder.address.setVisibility(address != null && !address.isEmpty() ? View.VISIBLE : View.GONE);

        if (location.getImages() != null && location.getImages().size() > 0) {
            holder.image.setVisibility(View.VISIBLE);
            Glide.with(context).load(location.getImages().get(0)).centerCrop().into(holder.image);
        } else {
            // Clearing cancels any load still pending into a recycled row, so an earlier
            // location's image cannot land in the hidden view.
            Glide.with(context).clear(holder.image);
            holder.image.setVisibility(View.GONE);
        }

        return convertView;
    }

    private static class ViewHolder {
        ImageView image;
        TextView name;
        TextView address;
    }
}
