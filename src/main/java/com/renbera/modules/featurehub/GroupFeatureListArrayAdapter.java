/*
 * Renders each AppFeature as a list row with its title and an optional tile icon, recycling row
 * views through a ViewHolder stored in the view's tag. getView reuses a convertView only if it
 * carries a holder. Otherwise it inflates group_feature_list_item and caches the title and icon
 * views on the new row.
 */
package com.renbera.modules.featurehub;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renbera.general.R;
import com.renbera.general.appsetup.models.AppFeature;
import com.renbera.helpers.GlideApp;

import java.util.List;

public class GroupFeatureListArrayAdapter extends ArrayAdapter<AppFeature> {
    private Context context;

    public GroupFeatureListArrayAdapter(Context context, int resource, List<AppFeature> features){
        super(context, resource, features);
        this.context = context;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder;

        // The tag check sends recycled views that lack a holder to the inflate branch, instead of
        // casting a null tag.
        if (convertView != null && convertView.getTag() != null){
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.group_feature_list_item, parent, false);
            holder = new ViewHolder();

            holder.moduleName = convertView.findViewById(R.id.group_feature_item_title);
            holder.moduleIcon = convertView.findViewById(R.id.group_feature_item_icon);

            convertView.setTag(holder);
        }

        AppFeature feature = getItem(position);
        if (feature != null){

            if(feature.getTitle() != null){
                holder.moduleName.setText(feature.getTitle());
            }
            if(feature.getTileImage() != null){
                GlideApp.with(this.getContext())
                        .load(feature.getTileImage().getUrl())
                        .into(holder.moduleIcon);
                // Visibility is set in both branches because a reused row may keep the previous
                // item's icon state; with no tile image, the icon is hidden and takes no space.
                holder.moduleIcon.setVisibility(View.VISIBLE);
            } else {
                holder.moduleIcon.setVisibility(View.GONE);
            }


        }
        return convertView;
    }

    private static class ViewHolder {
        private ImageView moduleIcon;
        private TextView moduleName;
    }
}
