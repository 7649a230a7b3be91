package com.renbera.modules.ccb.smallgroups;

import android.content.Context;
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
 * Rows of one criterion list (areas, meeting days, times or group types) in the picker popup;
 * each row shows the entry's name.
 */
public class CCBPopupListAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private List<SmallGroup> items = new ArrayList<>();

    public CCBPopupListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<SmallGroup> items) {
        this.items = items == null ? new ArrayList<SmallGroup>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SmallGroup getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : inflater.inflate(R.layout.ccb_text_row, parent, false);
        String name = getItem(position).name;
        ((TextView) row.findViewById(R.id.ccb_row_text)).setText(name == null ? "" : name);
        return row;
    }
}
