/*
 * Shows one plain text row per filter criterion from a list of strings, reusing recycled rows and
 * inflating ccb_text_row only when needed; setData replaces the whole list and redraws.
 */
package com.renbera.modules.ccb.model.smallgroups;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renbera.general.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the group-search filter bar: one text per criterion (its title, or the picked entry's
 * name).
 */
public class CCBQueryAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private List<String> titles = new ArrayList<>();

    public CCBQueryAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<String> titles) {
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        this.titles = titles == null ? new ArrayList<String>() : titles;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public String getItem(int position) {
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : inflater.inflate(R.layout.ccb_text_row, parent, false);
        String title = getItem(position);
        ((TextView) row.findViewById(R.id.ccb_row_text)).setText(title == null ? "" : title);
        return row;
    }
}
