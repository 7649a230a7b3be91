/*
 * Feeds a ListView with Event rows, inflating ccb_event_row only when no recycled view is given.
 * setData swaps the whole list and redraws; getView builds each row's detail line from the start
 * time, end time and location, and hides that line when all three are empty.
 */
package com.renbera.modules.ccb.events;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renbera.general.R;
import com.renbera.modules.ccb.model.events.Event;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Rows of events: the name, the time range ("7:00 pm - 9:00 pm") and location, and a
 * "Registered" mark on events the signed-in person is checked in to.
 */
public class CCBEventsAdapter extends BaseAdapter {
    private final Context context;
    private List<Event> events = new ArrayList<>();

    public CCBEventsAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<Event> events) {
        // A null list becomes an empty one, so getCount and getItem never see null.
        this.events = events == null ? new ArrayList<Event>() : events;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return events.size();
    }

    @Override
    public Event getItem(int position) {
        return events.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever setData swaps the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.ccb_event_row, parent, false);
        Event event = getItem(position);

        String name = event.event_name == null ? null : event.event_name.value;
        ((TextView) row.findViewById(R.id.ccb_event_name)).setText(name == null ? "" : name);

        String time = time(event.start_time);
        String end = time(event.end_time);
        // Joins only the parts that exist: start and end give "7:00 pm - 9:00 pm", an end alone
        // shows just the end, and a location follows a comma, as in "7:00 pm - 9:00 pm, Hall".
        if (!end.isEmpty()) {
            time = time.isEmpty() ? end : time + " - " + end;
        }
        if (event.location != null && !event.location.isEmpty()) {
            time = time.isEmpty() ? event.location : time + ", " + event.location;
        }
        TextView details = row.findViewById(R.id.ccb_event_details);
        details.setText(time);
        // Visibility is set on both branches because a recycled row may still carry another
        // event's state.
        details.setVisibility(time.isEmpty() ? View.GONE : View.VISIBLE);

        row.findViewById(R.id.ccb_event_registered).setVisibility(event.isRegistered ? View.VISIBLE : View.GONE);
        return row;
    }

    /** "7:00 pm" for a date4j-readable time, the raw text if it isn't one, "" for none. */
    private static String time(String value) {
        if (value == null || value.isEmpty()) {
            return "";
        }
        try {
            DateTime dateTime = new DateTime(value);
            // The h12 pattern gives a 12-hour clock, so an 18:30 start becomes "6:30" plus the
            // lowercased marker " pm". Any RuntimeException from reading or formatting the value
            // falls back to showing it unchanged.
            return dateTime.format("h12:mm", Locale.US) + dateTime.format(" a", Locale.US).toLowerCase(Locale.US);
        } catch (RuntimeException e) {
            return value;
        }
    }
}
