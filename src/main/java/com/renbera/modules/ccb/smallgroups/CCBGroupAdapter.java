package com.renbera.modules.ccb.smallgroups;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renbera.general.R;
import com.renbera.modules.ccb.model.smallgroups.SmallGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of groups: the name, then the meeting day and time and the area.
 */
public class CCBGroupAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private List<SmallGroup> groups = new ArrayList<>();

    public CCBGroupAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<SmallGroup> groups) {
        this.groups = groups == null ? new ArrayList<SmallGroup>() : groups;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public SmallGroup getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : inflater.inflate(R.layout.ccb_group_row, parent, false);
        SmallGroup group = getItem(position);
        ((TextView) row.findViewById(R.id.ccb_group_name)).setText(group.name == null ? "" : group.name);
        List<String> details = new ArrayList<>();
        for (String part : new String[] {group.meet_day_name, group.meet_time_name, group.area_name}) {
            if (part != null && !part.isEmpty()) {
                details.add(part);
            }
        }
        TextView detailView = row.findViewById(R.id.ccb_group_details);
        detailView.setText(TextUtils.join(" \u2022 ", details));
        detailView.setVisibility(details.isEmpty() ? View.GONE : View.VISIBLE);
        return row;
    }
}
