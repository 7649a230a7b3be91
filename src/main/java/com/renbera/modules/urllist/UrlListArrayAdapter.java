/*
 * Turns each ConfigUrl into a list row that shows its title and an optional icon. It stores the
 * row's resolved link as the title view's tag, which UrlListFragment's click handler reads back.
 */
package com.renbera.modules.urllist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renbera.general.R;
import com.renbera.general.appsetup.models.ConfigUrl;
import com.renbera.helpers.GlideApp;
import com.renbera.helpers.JsonUrlParser;

import java.util.List;

public class UrlListArrayAdapter extends ArrayAdapter<ConfigUrl> {
    private Context context;

    UrlListArrayAdapter(Context context, int resource, List<ConfigUrl> list) {
        super(context, resource,list);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the list offers one, and inflates the row layout only when it
        // does not.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.url_list_item, parent, false);
        }

        ConfigUrl configUrl = getItem(position);

        // The web URL wins over the deep link. With neither, the tag is the empty string rather
        // than null.
        String url = "";
        if(configUrl.getUrl() != null){
            url = JsonUrlParser.uriFromJsonString(configUrl.getUrl());
        }else if(configUrl.getDeepLink() != null){
            url = JsonUrlParser.uriFromJsonString(configUrl.getDeepLink());
        }

        TextView urlTitle = convertView.findViewById(R.id.url_list_item_URL_title);
        urlTitle.setText(configUrl.getTitle());
        urlTitle.setTag(url);

        ImageView urlImageView = convertView.findViewById(R.id.url_list_item_image);
        if(configUrl.getIcon() != null) {
            GlideApp.with(context).load(configUrl.getIcon().getUrl()).into(urlImageView);
        }
        // Visibility is set on every call, so a recycled row that showed an icon is hidden again
        // when this item has none.
        urlImageView.setVisibility(configUrl.getIcon() == null ? View.GONE : View.VISIBLE);
        return convertView;
    }
}
