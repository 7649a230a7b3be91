/*
 * Shows a swipeable month calendar of events. It builds a CaldroidFragment, asks a CCBLoader
 * through the support LoaderManager (loader id 0) for one month's event list, groups the returned
 * events by parsed day into eventsByDate, and paints date backgrounds to mark today and the days
 * that have events. When the calendar reports a month change, the old month's backgrounds are
 * reset and the loader restarts for the new month. Tapping a day of the shown month that has
 * events opens CCBCalendarEventsActivity with those events and the sign-in extras. currentMonth
 * and currentYear are set only by onChangeMonth, and they decide which taps open events and which
 * dots are drawn grey.
 */
package com.renbera.modules.ccb.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.renbera.general.R;
import com.renbera.general.databinding.CcbCalendarActivityBinding;
import com.renbera.modules.ccb.CCBDialogHandler;
import com.renbera.modules.ccb.ModuleActivity;
import com.renbera.modules.ccb.events.CCBCalendarEventsActivity;
import com.renbera.modules.ccb.login.CCBLoginActivity;
import com.renbera.modules.ccb.model.events.Event;
import com.renbera.modules.ccb.model.messages.EventsRestMessage;
import com.renbera.modules.ccb.model.messages.RestMessage;
import com.renbera.modules.ccb.model.messages.response.EventsResponse;
import com.renbera.modules.ccb.service.CCBLoader;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;

import hirondelle.date4j.DateTime;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class CCBCalendarActivity extends ModuleActivity<CcbCalendarActivityBinding> implements LoaderManager.LoaderCallbacks<RestMessage> {

    public final static String TAG = CCBCalendarActivity.class.getName();
    private CaldroidFragment caldroidFragment;
    private EventsRestMessage eventsMessage = null;
    /**
     * Error and no-events notices are posted to this handler as messages rather than being shown
     * directly from the callbacks.
     */
    private CCBDialogHandler dialogHandler = new CCBDialogHandler(this);

    public final static String MONTH_EXTRA = "MonthExtra";
    public final static String YEAR_EXTRA = "YearExtra";

    /**
     * Keys are the local-midnight Dates parsed from each event's yyyy-MM-dd string. The map is
     * never cleared, so days from earlier loads stay in it and are painted again on every later
     * load.
     */
    private HashMap<Date, List<Event>> eventsByDate = new HashMap<Date, List<Event>>();
    /**
     * -1 means no month has been reported yet. onChangeMonth sets these to the calendar's 1-based
     * month and its year, and unmarkPreviousMonth returns early while they are still -1.
     */
    private int currentMonth = -1;
    private int currentYear = -1;

    /**
     * Parses in the default time zone, so keys come out as local midnights, the same kind of
     * instant as today's Date built in organizeEvents.
     */
    DateFormat df = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected int getLayoutRes() {
        return R.layout.ccb_calendar_activity;
    }

    @Override
    public void inflateViewBinding() {
        binding = CcbCalendarActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public ExpandableListView getNavigationList() {
        return binding.navigationContent.rightDrawer;
    }

    @Override
    public DrawerLayout getNavigationDrawer() {
        return binding.navigationDrawer;
    }

    /**
     * date4j months run 1-12, the same scale as currentMonth. For example, a day in March with
     * currentMonth 3 and a matching currentYear gives true.
     */
    private boolean currentMonth(Date eventDate) {
        DateTime time = DateTime.forInstant(eventDate.getTime(), TimeZone.getDefault());
        return ((time.getMonth() == currentMonth && (time.getYear() == currentYear)));
    }



    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The module id is kept so it can be forwarded to the screens started from here.
        setModId(getIntent().getStringExtra(ModuleActivity.MODULE_ID_DESCRIPTOR));

        TextView title = findViewById(R.id.ccb_calendar_title);
        title.setText(getIntent().getStringExtra(MODULE_TITLE));

        caldroidFragment = new CaldroidFragment();
        // On recreation the calendar restores its own state from the key written in
        // onSaveInstanceState. Otherwise it opens on today's month with swiping and six-week rows.
        if (bundle != null) {
            caldroidFragment.restoreStatesFromKey(bundle, "CALDROID_SAVED_STATE");
        } else {
            Bundle args = new Bundle();
            Calendar cal = Calendar.getInstance();
            // Adds 1 to turn Calendar's 0-based month into a 1-based one; April is 3 in Calendar
            // and 4 here.
            args.putInt(CaldroidFragment.MONTH, cal.get(Calendar.MONTH)+1);
            args.putInt(CaldroidFragment.YEAR, cal.get(Calendar.YEAR));
            args.putBoolean(CaldroidFragment.ENABLE_SWIPE, true);
            args.putBoolean(CaldroidFragment.SIX_WEEKS_IN_CALENDAR, true);
            caldroidFragment.setArguments(args);
        }

        // The first load always requests today's month, even when saved calendar state was
        // restored.
        Calendar cal = Calendar.getInstance();
        // Calendar months are 0-based; the loader, like onChangeMonth, uses 1-12.
        loadMonthEvents(cal.get(Calendar.MONTH)+1, cal.get(Calendar.YEAR));

        // replace rather than add, so a recreated activity does not stack a second calendar into
        // the container.
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.replace(R.id.calendar_container, caldroidFragment);
        t.commit();

        final CaldroidListener listener = new CaldroidListener() {

            // Set when a tap on another month's day makes the calendar jump there, so the next
            // onChangeMonth skips its reload.
            private boolean hackToSkipSecondReload = false;
            @Override
            public void onSelectDate(Date date, View view) {
                DateTime dt = DateTime.forInstant(date.getTime(), TimeZone.getDefault());
                // Only days in the shown month open events. A tapped day from another month moves
                // the calendar to that month instead.
                if(currentMonth == dt.getMonth() && currentYear == dt.getYear()) {
                    // The lookup finds events only when the tapped Date equals a parsed key to the
                    // millisecond.
                    List<Event> eventsInDay = eventsByDate.get(date);
                    if(eventsInDay != null && eventsInDay.size() > 0) {
                        // The day's events are wrapped in a new EventsRestMessage, so the next
                        // screen receives them in the same shape a loader result has.
                        EventsRestMessage message = new EventsRestMessage();
                        message.response = new EventsResponse();
                        message.response.items = eventsInDay;
                        Intent intent = new Intent(CCBCalendarActivity.this, CCBCalendarEventsActivity.class);
                        intent.putExtra(MODULE_ID_DESCRIPTOR, getModId());
                        intent.putExtra("EventsExtra", message);
                        String title = getIntent().getExtras().getString(MODULE_TITLE);
                        if (title != null) {
                            intent.putExtra(MODULE_TITLE, title);
                        }
                        // Copies the base URL, username and password extras so the next screen can
                        // make its own requests.
                        authenticate(getIntent(), intent);
                        startActivity(intent);

                        // Loader 0 is dropped after the details screen starts; the next
                        // loadMonthEvents recreates it through restartLoader.
                        getSupportLoaderManager().destroyLoader(0);
                    } else {
                        dialogHandler.sendEmptyMessage(CCBDialogHandler.MSG_NO_EVENTS);
                    }
                } else {
                    hackToSkipSecondReload = true;
                    caldroidFragment.moveToDate(date);
                }
            }

            @Override
            public void onChangeMonth(int month, int year) {
                // Runs before the fields change, because it must receive the month being left.
                unmarkPreviousMonth(currentMonth, currentYear);
                currentMonth = month;
                currentYear = year;
                if(hackToSkipSecondReload) {
                    hackToSkipSecondReload = false;
                } else {
                    // The dialog is closed again in onLoadFinished, whether the load succeeded or
                    // failed.
                    openProgressDialog();
                    loadMonthEvents(month, year);
                }
            }

            @Override
            public void onLongClickDate(Date date, View view) {}

            @Override
            public void onCaldroidViewCreated() {}

        };

        caldroidFragment.setCaldroidListener(listener);
    }

    /**
     * The header's "Check In" button opens the CCB sign-in, whose events can be checked in to.
     */
    public void onCheckInClick(View view) {
        Intent intent = new Intent(this, CCBLoginActivity.class);
        intent.putExtra(MODULE_ID_DESCRIPTOR, getModId());
        intent.putExtra(MODULE_TITLE, getIntent().getStringExtra(MODULE_TITLE));
        authenticate(getIntent(), intent);
        startActivity(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (caldroidFragment != null) {
            caldroidFragment.saveStatesToKey(outState, "CALDROID_SAVED_STATE");
        }
    }

    /**
     * The request type is passed as an enum ordinal, so the loader has to map it back by position,
     * and reordering RequestType changes its meaning. restartLoader replaces any load still
     * running for an earlier month, and the result arrives in onLoadFinished.
     */
    private void loadMonthEvents(int month, int year) {
        Bundle extras = getAuthenticatedBundle(getIntent());
        extras.putInt("RequestType", CCBLoader.RequestType.CALENDAR_LIST.ordinal());
        extras.putInt(MONTH_EXTRA, month);
        extras.putInt(YEAR_EXTRA, year);
        getSupportLoaderManager().restartLoader(0, extras, this);
    }

    @Override
    public Loader<RestMessage> onCreateLoader(int id, Bundle args) {
        // Each restart builds a new CCBLoader from the bundle assembled in loadMonthEvents.
        return new CCBLoader(this, args);
    }

    @Override
    public void onLoadFinished(Loader<RestMessage> loader, RestMessage data) {
        // Casting null is allowed, so the null check below still catches a failed load. A non-null
        // result that is not an EventsRestMessage makes this line throw.
        eventsMessage = (EventsRestMessage) data;
        closeProgressDialog();
        if(data == null) {
            dialogHandler.sendEmptyMessage(CCBDialogHandler.MSG_GENERIC);
        } else if (eventsMessage.response.errors != null) {
            Message errorMsg = CCBDialogHandler.getMessage(eventsMessage.response);
            dialogHandler.sendMessage(errorMsg);
        } else{
            organizeEvents();
        }
    }

    private void unmarkPreviousMonth(int month, int year) {
        // Skips the reset while no month has been reported yet (the -1 start values).
        if(month < 0 || year < 0) return; //the initial run
        DateTime previousMonthDateTime = DateTime.forDateOnly(year, month, 1);
        DateTime lastDayOfMonth = previousMonthDateTime.getEndOfMonth();
        // Steps forward one day at a time until the last day of the month, painting each visited
        // date white.
        while (lastDayOfMonth.getDay() > previousMonthDateTime.getDay()) {
            previousMonthDateTime = previousMonthDateTime.plusDays(1);
            caldroidFragment.setBackgroundDrawableForDate(
                    this.getResources().getDrawable(R.drawable.ccb_cal_bg_white),
                    new Date(previousMonthDateTime.getMilliseconds(TimeZone.getDefault())));
        }
    }

    private void organizeEvents() {
        if(caldroidFragment != null) {
            for(com.renbera.modules.ccb.model.events.Event event : eventsMessage.response.items) {
                Date eventDate = null;
                try {
                    // DateFormat.parse reads from the start of the string, so text after
                    // yyyy-MM-dd is ignored.
                    eventDate = df.parse(event.date);
                } catch (Exception e) {
                    //skip events whose date can't be parsed
                    continue;
                }
                List<com.renbera.modules.ccb.model.events.Event> eventsAtDay = eventsByDate.get(eventDate);
                if(eventsAtDay == null) {
                    eventsAtDay = new ArrayList<com.renbera.modules.ccb.model.events.Event>();
                }
                // Equality here is Event.equals, so equal events returned by a repeat load of the
                // same month are not listed twice for that day.
                if(!eventsAtDay.contains(event)) {
                    eventsAtDay.add(event);
                }
                eventsByDate.put(eventDate, eventsAtDay);
            }

            // Today as a local-midnight Date, the same kind of instant as the parsed keys, which
            // lets compareTo below match it.
            DateTime todayDateTime = DateTime.today(TimeZone.getDefault());
            Date today = new Date(todayDateTime.getMilliseconds(TimeZone.getDefault()));
            //mark today, then mark every date that has events
            caldroidFragment.setBackgroundDrawableForDate(this.getResources().getDrawable(R.drawable.ccb_cal_bg_grey_today), today);
            for(Map.Entry<Date, List<com.renbera.modules.ccb.model.events.Event>> e : eventsByDate.entrySet()) {
                List<com.renbera.modules.ccb.model.events.Event> dayEvents = e.getValue();
                if(dayEvents != null && dayEvents.size() > 0) {
                    Date date = e.getKey();
                    // compareTo returns 0 only for the identical instant, so only a key for
                    // today's midnight gets the today-with-dot background.
                    if (date.compareTo(today) == 0) {
                        caldroidFragment.setBackgroundDrawableForDate(this.getResources().getDrawable(R.drawable.ccb_cal_dot_bg_grey_today), e.getKey());
                    }
                    else if(currentMonth(date)){
                        caldroidFragment.setBackgroundDrawableForDate(this.getResources().getDrawable(R.drawable.ccb_cal_dot_bg_grey), e.getKey());
                    } else{
                        caldroidFragment.setBackgroundDrawableForDate(this.getResources().getDrawable(R.drawable.ccb_cal_dot_bg_white), e.getKey());
                    }
                }
            }
            // Needed so the backgrounds set above are drawn; without it the grid keeps showing its
            // old state.
            caldroidFragment.refreshView();
        }
    }

    /**
     * This activity holds no reference to the loader's data beyond eventsMessage, so nothing is
     * released here.
     */
    @Override
    public void onLoaderReset(Loader<RestMessage> loader) {

    }
}
