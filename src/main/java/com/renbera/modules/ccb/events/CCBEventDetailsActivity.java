/*
 * Shows one Event, passed in through the intent, as a read-only detail screen, and picks a
 * calendar or plain layout from a source extra. onCreate reads the Event and fills each label and
 * value. It renders the description HTML in a WebView and makes the leader row tappable only when
 * the leader has an email. onClick then starts an ACTION_SEND text intent addressed to that email.
 * getDateStr and getTimeStr are static, so they format any Event without activity state.
 */
package com.renbera.modules.ccb.events;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.renbera.general.databinding.CcbCalEventdetailsActivityBinding;
import com.renbera.modules.ccb.ModuleActivity;
import com.renbera.modules.ccb.model.events.Event;
import com.renbera.modules.ccb.model.events.EventName;
import com.renbera.general.R;

import hirondelle.date4j.DateTime;

import java.util.Locale;

public class CCBEventDetailsActivity extends ModuleActivity<CcbCalEventdetailsActivityBinding> implements View.OnClickListener{
    public static final String TAG = CCBEventDetailsActivity.class.getName();

    /**
     * Intent extra with Event value
     */
    public static final String EVENT_EXTRA = "Events";

    /**
     * The details list is opened from the calendar as a source
     */
    public static final String SOURCE_EXTRA = "EventDetailsSource";
    /**
     * getLayoutRes compares the SOURCE_EXTRA value with this; any other value, or no extra at all
     * (read as -1), selects the plain layout.
     */
    public static final Integer CALENDAR_AS_SOURCE = 1826;

    /**
     * Set once in onCreate and read again in onClick, which only runs after the checks below have
     * made it non-null and given it an EventName.
     */
    private Event event = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setModId(getIntent().getStringExtra("com.renbera.modules.id"));

        //get data and fill layout
        event = (Event) getIntent().getSerializableExtra(EVENT_EXTRA);

        // Without an event the views keep their layout defaults and the leader row gets no click
        // listener.
        if (event == null) {
            return;
        }

        String date = getDateStr(event);  //Nov 10, 2015
        String time = getTimeStr(event);   // 2:00 am - 4:00 pm

        // A placeholder EventName lets the title line below and the mail subject in onClick read
        // event_name.value without a null check on event_name.
        if (event.event_name == null) {
            event.event_name = new EventName();
        }

        ((TextView) findViewById(R.id.title)).setText(event.event_name.value == null? "" : event.event_name.value);
        ((TextView) findViewById(com.renbera.general.R.id.datelbl)).setText("date");
        ((TextView) findViewById(com.renbera.general.R.id.date)).setText(date);
        ((TextView) findViewById(com.renbera.general.R.id.timelbl)).setText("time");
        ((TextView) findViewById(R.id.time)).setText(time);
        ((TextView) findViewById(com.renbera.general.R.id.locationlbl)).setText("location");
        ((TextView) findViewById(com.renbera.general.R.id.location)).setText(event.location == null ? "" : event.location);
        ((TextView) findViewById(com.renbera.general.R.id.typelbl)).setText("type");
        ((TextView) findViewById(com.renbera.general.R.id.type)).setText(event.event_type == null ? "" : event.event_type);
        ((TextView) findViewById(com.renbera.general.R.id.grouplbl)).setText("group");
        ((TextView) findViewById(com.renbera.general.R.id.group)).setText(event.group_name == null ? "" : event.group_name);
        ((TextView) findViewById(com.renbera.general.R.id.leaderlbl)).setText("leader");
        ((TextView) findViewById(com.renbera.general.R.id.leader)).setText(event.leader_name == null ? "" : event.leader_name);

        if (event.event_description != null) {
            // WebView.loadData reads non-base64 data as URL-encoded, so characters such as '#' or
            // '%' in the HTML could be misread; sending it base64 keeps the markup intact.
            String displayedData = Base64.encodeToString(event.event_description.getBytes(), Base64.NO_PADDING);
            ((WebView)findViewById(com.renbera.general.R.id.description)).loadData(displayedData, "text/html; charset=UTF-8", "base64");
        }
        // Zero is a fully transparent colour, so the layout behind shows through the WebView, even
        // when no description was loaded.
        findViewById(com.renbera.general.R.id.description).setBackgroundColor(0);

        // A leader with no email gets neither its compound drawables nor a click listener, so the
        // row looks and acts as plain text.
        if (event.leader_email == null) {
            ((TextView) findViewById(com.renbera.general.R.id.leader)).setCompoundDrawables(null, null, null, null);
        } else {
            findViewById(com.renbera.general.R.id.leader).setOnClickListener(this);
        }
    }

    @Override
    public void inflateViewBinding(){
        this.binding = CcbCalEventdetailsActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    public static String getDateStr(Event event) {
        if (event.date == null) {
            return "";
        }

        // date4j pattern with a US locale: a date of 2015-11-10 gives "Nov 10, 2015".
        return new DateTime(event.date).format("MMM D, YYYY", Locale.US);
    }

    /**
     * Each time is formatted as a 12-hour value plus a lowercased marker, e.g. 14:00 gives "2:00
     * pm"; the " - " joiner is added only when both ends exist, so an end time alone gives "4:00
     * pm" and no times give "".
     */
    public static String getTimeStr(Event event) {
        String time = "";

        if (event.start_time != null) {
            DateTime dateTime = new DateTime(event.start_time);
            time += dateTime.format("h12:mm", Locale.US) + dateTime.format(" a", Locale.US).toLowerCase();
        }

        if (event.end_time != null) {
            DateTime dateTime = new DateTime(event.end_time);
            if (event.start_time != null) {
                time += " - ";
            }
            time += dateTime.format("h12:mm", Locale.US) + dateTime.format(" a", Locale.US).toLowerCase();
        }

        return time;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == com.renbera.general.R.id.leader) {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { event.leader_email});
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Re: " + event.event_name.value);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "");
            startActivity(sendIntent);

            // Drops loader 0 after the mail intent is launched.
            getSupportLoaderManager().destroyLoader(0);
        }
    }

    @Override
    protected int getLayoutRes() {
        Intent intent = getIntent();
        // getIntExtra returns -1 when the extra is absent, which never equals CALENDAR_AS_SOURCE.
        if (CALENDAR_AS_SOURCE.equals(intent.getIntExtra(SOURCE_EXTRA, -1))) {
            return com.renbera.general.R.layout.ccb_cal_eventdetails_activity;
        } else {
            return com.renbera.general.R.layout.ccb_eventdetails_activity;
        }
    }

    @Override
    public DrawerLayout getNavigationDrawer() {
        // This screen supplies no navigation drawer or drawer list, unlike CCBEventsActivity.
        return null;
    }

    @Override
    public ExpandableListView getNavigationList() {
        return null;
    }
}
