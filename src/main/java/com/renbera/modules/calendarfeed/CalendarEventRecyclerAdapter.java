/*
 * Builds a flat list of rows from the events in setEvents and serves them to a RecyclerView, where
 * each row's layout id doubles as its view type. onCreateViewHolder inflates the binding for that
 * id, and onBindViewHolder fills it and sends event and load more taps to the Listener. Event rows
 * show a month and day badge, coloured by the event's colour or the default accent, along with the
 * title and timeText, which the details screen also uses.
 */
package com.renbera.modules.calendarfeed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbera.general.R;
import com.renbera.general.databinding.CalendarEventItemBinding;
import com.renbera.general.databinding.CalendarEventItemLoadMoreBinding;
import com.renbera.general.databinding.CalendarEventTableHeaderBinding;
import com.renbera.helpers.ListItem;
import com.renbera.modules.calendarfeed.model.CalendarEvent;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Rows of the calendar feed: the events in order of their start, each month opened by a header row
 * ("March 2026"), and a "load more" row at the end while the feed has a further page. The item
 * type of a row is its layout id.
 */
public class CalendarEventRecyclerAdapter extends RecyclerView.Adapter<CalendarEventRecyclerAdapter.BindingHolder> {

    /**
     * Implemented by the screen that owns the list; called from row clicks.
     */
    public interface Listener {
        void onEventClicked(CalendarEvent event);

        void onLoadMoreClicked();
    }

    /** A month header row. */
    static class MonthHeader implements ListItem {
        /**
         * The header text, empty for the group of undated events.
         */
        final String title;

        MonthHeader(String title) {
            this.title = title;
        }

        @Override
        public int getItemType() {
            return R.layout.calendar_event_table_header;
        }

        @Override
        public Object getData() {
            return title;
        }
    }

    /** The row that asks for the feed's next page. */
    static class LoadMore implements ListItem {
        @Override
        public int getItemType() {
            return R.layout.calendar_event_item_load_more;
        }

        @Override
        public Object getData() {
            return null;
        }
    }

    static class BindingHolder extends RecyclerView.ViewHolder {
        /**
         * Kept as the base binding type; onBindViewHolder checks the concrete type before casting.
         */
        final ViewDataBinding binding;

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private final List<ListItem> rows = new ArrayList<>();
    private final Context context;
    private final Listener listener;
    private final int defaultAccentColor;

    /**
     * @param defaultAccentColor the date badge colour of events whose calendar has no colour
     */
    public CalendarEventRecyclerAdapter(Context context, Listener listener, int defaultAccentColor) {
        this.context = context;
        this.listener = listener;
        this.defaultAccentColor = defaultAccentColor;
    }

    /** Replaces the rows with these events, sorted by start (undated ones last). */
    public void setEvents(List<CalendarEvent> events, boolean hasMore) {
        List<CalendarEvent> sorted = new ArrayList<>(events);
        // Events with no start sort after every dated one, and two undated events compare equal,
        // so Collections.sort, being stable, keeps their given order.
        Collections.sort(sorted, (a, b) -> {
            DateTime x = a.getStartDate();
            DateTime y = b.getStartDate();
            if (x == null || y == null) {
                return x == y ? 0 : (x == null ? 1 : -1);
            }
            return x.compareTo(y);
        });
        rows.clear();
        // Starts null so the first event always opens a header, even an undated one whose month
        // text is empty.
        String month = null;
        for (CalendarEvent event : sorted) {
            // Undated events come last after sorting, so they share one header with empty text at
            // the end.
            String eventMonth = event.getStartDate() == null ? "" : event.getStartDate().toString("MMMM yyyy");
            // Sorting makes each month's events contiguous, so each month gets exactly one header.
            if (!eventMonth.equals(month)) {
                rows.add(new MonthHeader(eventMonth));
                month = eventMonth;
            }
            rows.add(event);
        }
        if (hasMore) {
            rows.add(new LoadMore());
        }
        // The rows are replaced wholesale, so every visible row is redrawn.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id is the view type, which onCreateViewHolder maps back to a binding.
        return rows.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == R.layout.calendar_event_item) {
            return new BindingHolder(CalendarEventItemBinding.inflate(inflater, parent, false));
        } else if (viewType == R.layout.calendar_event_table_header) {
            return new BindingHolder(CalendarEventTableHeaderBinding.inflate(inflater, parent, false));
        } else if (viewType == R.layout.calendar_event_item_load_more) {
            return new BindingHolder(CalendarEventItemLoadMoreBinding.inflate(inflater, parent, false));
        }
        // Only the three row kinds above are ever added, so any other view type is rejected.
        throw new IllegalArgumentException("no supported item id");
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        ListItem row = rows.get(position);
        // The row decides the content, and the holder must be the matching binding before the
        // cast.
        if (row instanceof CalendarEvent && holder.binding instanceof CalendarEventItemBinding) {
            bindEvent((CalendarEventItemBinding) holder.binding, (CalendarEvent) row);
        } else if (row instanceof MonthHeader && holder.binding instanceof CalendarEventTableHeaderBinding) {
            ((CalendarEventTableHeaderBinding) holder.binding).calendarEventHeaderTitle.setText(((MonthHeader) row).title);
        } else if (holder.binding instanceof CalendarEventItemLoadMoreBinding) {
            // The load more row only needs its click; it has no data to show.
            holder.binding.getRoot().setOnClickListener(v -> listener.onLoadMoreClicked());
        }
    }

    private void bindEvent(CalendarEventItemBinding binding, CalendarEvent event) {
        DateTime start = event.getStartDate();
        // An undated event leaves both badge labels empty; the month abbreviation is upper-cased
        // in the device's default locale.
        binding.calendarEventItemMonthLabel.setText(start == null ? "" : start.toString("MMM").toUpperCase());
        binding.calendarEventItemDayLabel.setText(start == null ? "" : start.toString("d"));
        binding.calendarEventItemEventName.setText(event.getTitle());
        binding.calendarEventItemEventTime.setText(timeText(context, event));
        binding.calendarEventItemAccentColor.setBackgroundColor(accentColor(event));
        binding.getRoot().setOnClickListener(v -> listener.onEventClicked(event));
    }

    /** "All day", "7:00 PM - 8:30 PM", or just the start time when there is no end. */
    static String timeText(Context context, CalendarEvent event) {
        // All day takes precedence over times even when a start is set.
        if (event.isAllDay()) {
            return context.getString(R.string.calendar_all_day);
        }
        if (event.getStartDate() == null) {
            return "";
        }
        // "h:mm a" gives 12-hour time with a marker, so a start at 19:00 reads "7:00 PM".
        String text = event.getStartDate().toString("h:mm a");
        if (event.getEndDate() != null) {
            text += " - " + event.getEndDate().toString("h:mm a");
        }
        return text;
    }

    private int accentColor(CalendarEvent event) {
        // A colour that parseColor rejects falls back to the default accent, the same as no
        // colour.
        if (event.getColor() != null) {
            try {
                return Color.parseColor(event.getColor());
            } catch (IllegalArgumentException ignored) {
                // Not a colour: the default one is used.
            }
        }
        return defaultAccentColor;
    }
}
