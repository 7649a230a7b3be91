/*
 * Keeps every event fetched so far in events and derives what is shown from it: showEvents drops
 * calendars in hiddenCalendars and hands the rest to the adapter, which groups them. Fetching goes
 * through load, which runs one CalendarFeedRetriever at a time on the feed url or on the page link
 * the last reply gave. Its result returns to feedReceived on the main thread. A refresh replaces
 * the events while load more appends, and the filter choice survives both because only the filter
 * dialog changes hiddenCalendars. The module id is read once in onCreate to find the feature whose
 * url is the feed.
 */
package com.renbera.modules.calendarfeed;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbera.general.CommonUtilities;
import com.renbera.general.Constants;
import com.renbera.general.R;
import com.renbera.general.appsetup.models.AppFeature;
import com.renbera.general.base.FeatureActivity;
import com.renbera.general.databinding.CalendarEventBinding;
import com.renbera.general.fragments.HeaderFragment;
import com.renbera.modules.calendarfeed.model.CalendarEvent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * The calendar feed: the events of the feature's feed (its url, looked up by the module id the
 * intent carries) as a list grouped by month, with pull-to-refresh and a "load more" row while the
 * feed has a further page. When the events come from more than one calendar, the header's filter
 * button picks which calendars are shown. Tapping an event opens CalendarDetailsActivity. The feed's
 * shape is described on {@link CalendarEvent}.
 */
public class CalendarEventActivity extends FeatureActivity<CalendarEventBinding> implements SwipeRefreshLayout.OnRefreshListener,
        HeaderFragment.HeaderFragmentListener, CalendarEventRecyclerAdapter.Listener {

    /**
     * Every event received since the last full reload, unfiltered; the shown list is rebuilt from
     * it each time.
     */
    private final List<CalendarEvent> events = new ArrayList<>();
    /**
     * Names of calendars the user unticked; events with no calendar are never hidden.
     */
    private final Set<String> hiddenCalendars = new HashSet<>();
    private String feedUrl;
    /**
     * Link to the feed's next page from the latest reply; null or empty means there is no further
     * page.
     */
    private String nextUrl;
    private CalendarEventRecyclerAdapter adapter;
    /**
     * The one fetch in flight, kept so a new load or onDestroy can cancel it.
     */
    private CalendarFeedRetriever retriever;

    @Override
    protected int getLayoutRes() {
        return R.layout.calendar_event;
    }

    @Override
    public DrawerLayout getNavigationDrawer() {
        return binding.navigationDrawer;
    }

    @Override
    public ExpandableListView getNavigationList() {
        return binding.navigationContent.rightDrawer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String moduleId = getIntent().getStringExtra(Constants.CONFIG_MODULE_ID);
        // Without a module id or a matching feature, feedUrl stays null and load only stops the
        // spinner.
        AppFeature feature = moduleId == null ? null : appSetupManager.getSingleFeature(moduleId);
        feedUrl = feature == null ? null : feature.getUrl();

        // The activity is both the context and the listener for event taps and load more.
        adapter = new CalendarEventRecyclerAdapter(this, this, defaultAccentColor());
        binding.calendarEventList.setLayoutManager(new LinearLayoutManager(this));
        binding.calendarEventList.setAdapter(adapter);
        binding.swipeContainer.setOnRefreshListener(this);
        load(feedUrl, false);
    }

    @Override
    protected void onDestroy() {
        if (retriever != null) {
            // A cancelled AsyncTask does not run onPostExecute, so no result reaches this
            // destroyed activity.
            retriever.cancel(true);
        }
        super.onDestroy();
    }

    /** The app's dark accent colour, or dark grey when the setup has none. */
    private int defaultAccentColor() {
        String color = appSetupManager.getDarkAccentColor();
        if (color != null) {
            try {
                // parseColor throws IllegalArgumentException for text it does not know as a
                // colour.
                return Color.parseColor(color);
            } catch (IllegalArgumentException ignored) {
                // Not a colour: dark grey.
            }
        }
        return Color.DKGRAY;
    }

    @Override
    public void onRefresh() {
        // A refresh always starts again from the feed's first page and replaces what was loaded.
        load(feedUrl, false);
    }

    @Override
    public void onLoadMoreClicked() {
        load(nextUrl, true);
    }

    /** Fetches a page of the feed; append keeps the events already shown. */
    private void load(String url, boolean append) {
        // No url means nothing to fetch, as for load more with no further page; the spinner is
        // cleared so a pull-to-refresh does not hang.
        if (url == null || url.isEmpty()) {
            binding.swipeContainer.setRefreshing(false);
            return;
        }
        if (retriever != null) {
            // Cancelling the earlier fetch keeps its late result from arriving after this one and
            // overwriting or duplicating events.
            retriever.cancel(true);
        }
        binding.swipeContainer.setRefreshing(true);
        // An AsyncTask runs only once, so every load makes a new retriever; append travels with it
        // to feedReceived.
        retriever = new CalendarFeedRetriever(this, append);
        retriever.execute(url);
    }

    /** Runs on the main thread; a null list means the feed could not be read. */
    void feedReceived(List<CalendarEvent> received, String next, boolean append) {
        binding.swipeContainer.setRefreshing(false);
        // On failure the events already shown stay and only the error is shown.
        if (received == null) {
            showError(getString(R.string.calendar_connection_error), String.valueOf(getTitle()));
            return;
        }
        if (!append) {
            events.clear();
        }
        events.addAll(received);
        // Replaced even on append, so each page points the next load more one page further.
        nextUrl = next;
        // The filter button is offered only when at least two distinct calendar names are present.
        viewModel.getShowCalendarFilter().setValue(calendarNames().size() > 1);
        showEvents();
    }

    private void showEvents() {
        List<CalendarEvent> visible = new ArrayList<>();
        for (CalendarEvent event : events) {
            if (event.getCalendar() == null || !hiddenCalendars.contains(event.getCalendar())) {
                visible.add(event);
            }
        }
        // The load more row follows nextUrl rather than the visible events, so it stays even when
        // the filter hides a whole page.
        adapter.setEvents(visible, nextUrl != null && !nextUrl.isEmpty());
    }

    private List<String> calendarNames() {
        // TreeSet drops duplicates and sorts the names, which fixes their order in the filter
        // dialog.
        Set<String> names = new TreeSet<>();
        for (CalendarEvent event : events) {
            if (event.getCalendar() != null) {
                names.add(event.getCalendar());
            }
        }
        return new ArrayList<>(names);
    }

    @Override
    public void onEventClicked(CalendarEvent event) {
        Intent intent = new Intent(this, CalendarDetailsActivity.class);
        intent.putExtra(CalendarDetailsActivity.EXTRA_EVENT, event);
        // The module id, title and header extras are passed on so the details screen is set up
        // like this one.
        intent.putExtra(Constants.CONFIG_MODULE_ID, getIntent().getStringExtra(Constants.CONFIG_MODULE_ID));
        intent.putExtra("com.aware3.module.title", String.valueOf(getTitle()));
        intent.putExtra("com.aware3.module.header", getIntent().getStringExtra("com.aware3.module.header"));
        startActivity(intent);
    }

    /** Lets the user pick which of the feed's calendars are shown. */
    @Override
    public void onCalendarEventFilterClicked() {
        final List<String> names = calendarNames();
        // Starts from the current filter, is edited in place by the checkbox callback, and is read
        // only when OK is pressed; Cancel leaves hiddenCalendars untouched.
        final boolean[] shown = new boolean[names.size()];
        for (int i = 0; i < names.size(); i++) {
            shown[i] = !hiddenCalendars.contains(names.get(i));
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.calendar_filter_title)
                .setMultiChoiceItems(names.toArray(new String[0]), shown, (dialog, which, isChecked) -> shown[which] = isChecked)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Rebuilt from scratch so a calendar ticked again is no longer hidden.
                    hiddenCalendars.clear();
                    for (int i = 0; i < names.size(); i++) {
                        if (!shown[i]) {
                            hiddenCalendars.add(names.get(i));
                        }
                    }
                    showEvents();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Downloads and parses one page of the feed off the main thread (10 s timeouts). Items that
     * are not objects are skipped; a reply that cannot be read or parsed reports null.
     */
    static class CalendarFeedRetriever extends AsyncTask<String, Void, List<CalendarEvent>> {

        /**
         * The activity whose feedReceived gets the result in onPostExecute.
         */
        private final CalendarEventActivity activity;
        private final boolean append;
        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask makes values set in the
         * first visible in the second.
         */
        private String nextUrl;

        CalendarFeedRetriever(CalendarEventActivity activity, boolean append) {
            this.activity = activity;
            this.append = append;
        }

        @Override
        protected List<CalendarEvent> doInBackground(String... params) {
            try {
                URLConnection connection = new URL(params[0]).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                StringBuilder sb = new StringBuilder();
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // readLine drops line breaks, so each is put back before the text is
                        // parsed.
                        sb.append(line).append("\n");
                    }
                }
                // The reply must be an object holding a result object, else JSONException ends in
                // null; a missing items array yields an empty list.
                JSONObject result = new JSONObject(sb.toString()).getJSONObject("result");
                JSONArray items = result.optJSONArray("items");
                List<CalendarEvent> received = new ArrayList<>();
                for (int i = 0; items != null && i < items.length(); i++) {
                    JSONObject item = items.optJSONObject(i);
                    if (item != null) {
                        CalendarEvent event = new CalendarEvent();
                        event.populateFromRaw(item);
                        received.add(event);
                    }
                }
                // isNull is checked first because optString turns a JSON null into the text
                // "null", which would look like a real link.
                nextUrl = result.isNull("nextUrl") ? null : result.optString("nextUrl", null);
                return received;
            } catch (IOException | JSONException e) {
                CommonUtilities.logException(e);
                // Null tells feedReceived the fetch failed, as opposed to an empty page.
                return null;
            }
        }

        @Override
        protected void onPostExecute(List<CalendarEvent> received) {
            activity.feedReceived(received, nextUrl, append);
        }
    }
}
