/*
 * Shows a list of calendar events and opens the details screen for the tapped one. The list comes
 * from either of two sources: an EventsRestMessage passed under EVENTS_EXTRA, whose items are
 * shown in onCreate, or a CCBLoader result of type EVENTS_LIST delivered to onLoadFinished. Both
 * paths store the items in the events field and rebuild the adapter through setupUi. onItemClick
 * indexes that same field by row position, so events must always hold the list the adapter is
 * showing.
 */
package com.renbera.modules.ccb.events;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.renbera.general.R;
import com.renbera.general.databinding.CcbCalendarEventsActivityBinding;
import com.renbera.modules.ccb.CCBDialogHandler;
import com.renbera.modules.ccb.ModuleActivity;
import com.renbera.modules.ccb.model.events.Event;
import com.renbera.modules.ccb.model.events.User;
import com.renbera.modules.ccb.model.messages.EventsRestMessage;
import com.renbera.modules.ccb.model.messages.RestMessage;
import com.renbera.modules.ccb.service.CCBLoader;

import java.util.List;

public class CCBCalendarEventsActivity extends ModuleActivity<CcbCalendarEventsActivityBinding>
    implements LoaderManager.LoaderCallbacks<RestMessage>, AdapterView.OnItemClickListener {
  public static final String TAG = CCBCalendarEventsActivity.class.getName();

  /**
   * Intent key whose EventsRestMessage value seeds the list through response.items.
   */
  public static final String EVENTS_EXTRA = "EventsExtra";

  private EventsRestMessage eventsMessage = null;
  /**
   * Backs the rows on screen; onItemClick reads it by position, so it is replaced together with
   * the adapter data.
   */
  private List<Event> events = null;
  private User user;

  private ListView eventsList;
  private CCBEventsAdapter eventsAdapter;
  /**
   * Built in a field initializer with this activity, so it exists before onCreate runs.
   */
  private CCBDialogHandler dialogHandler = new CCBDialogHandler(this);

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Read first so getModId can later be forwarded to the details screen.
    setModId(getIntent().getStringExtra("com.renbera.modules.id"));

    Intent intent = getIntent();
    user = (User) intent.getSerializableExtra("User");

    // Local variable: the eventsMessage field stays null here and is set only when a load
    // finishes.
    EventsRestMessage eventsMessage =
        (EventsRestMessage) intent.getSerializableExtra(EVENTS_EXTRA);
    // With no extra the list stays empty unless a loader later delivers items.
    if (eventsMessage != null) {
      setupFromCalendar(eventsMessage.response.items);
    }

    final TextView title = findViewById(R.id.events_activity_title);
    title.setText(intent.getStringExtra("com.renbera.modules.ccb.title"));
  }

  @Override
  public void inflateViewBinding() {
    binding = CcbCalendarEventsActivityBinding.inflate(getLayoutInflater());

    setContentView(binding.getRoot());
  }

  /**
   * Registers the click listener, stores items as the row source, then builds the adapter; with
   * null items, events becomes null and setupUi returns without building anything.
   */
  public void setupFromCalendar(List<Event> items) {
    binding.eventsList.setOnItemClickListener(this);

    this.events = items;

    setupUi(items);
  }

  public void setupUi(List<Event> events) {
    // Null leaves any previous adapter and its rows untouched.
    if (events == null) return;

    eventsList = findViewById(R.id.events_list);

    // A new adapter is built on every call and replaces the previous one, so repeated loads do not
    // append.
    eventsAdapter = new CCBEventsAdapter(this);
    eventsAdapter.setData(events);
    eventsList.setAdapter(eventsAdapter);

    eventsList.setOnItemClickListener(this);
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
  public Loader<RestMessage> onCreateLoader(int id, Bundle args) {
    // The args bundle carries RequestType, which onLoadFinished reads back from the loader.
    return new CCBLoader(this, args);
  }

  @Override
  public void onLoadFinished(Loader<RestMessage> loader, RestMessage data) {
    // Closed before any branch so it never stays open after an error.
    closeProgressDialog();

    if (data == null) {
      dialogHandler.sendEmptyMessage(CCBDialogHandler.MSG_GENERIC);
      return;
    }

    // Only EVENTS_LIST results are handled; any other request type is dropped after the dialog
    // closes.
    if (CCBLoader.RequestType.getType(((CCBLoader) loader).getBundle().getInt("RequestType"))
        == CCBLoader.RequestType.EVENTS_LIST) {

      eventsMessage = (EventsRestMessage) data;
      // Server errors win over items: a response with both shows the error message and keeps the
      // old list.
      if (eventsMessage.response.errors != null) {
        dialogHandler.sendMessage(CCBDialogHandler.getMessage(eventsMessage.response));

      } else if (eventsMessage.response.items == null
          || eventsMessage.response.items.size() == 0) {
        // A null or empty item list shows the generic message and keeps the current rows.
        dialogHandler.sendEmptyMessage(CCBDialogHandler.MSG_GENERIC);
      } else {
        // Updated before setupUi so the click index and the adapter refer to the same list.
        events = eventsMessage.response.items;
        setupUi(eventsMessage.response.items);
      }
    }
  }

  @Override
  public void onLoaderReset(Loader<RestMessage> loader) {}

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    Intent intent = new Intent(this, CCBEventDetailsActivity.class);
    intent.putExtra("com.renbera.modules.id", getModId());
    // Row position i maps directly into events; the chosen Event goes to the details screen under
    // the "Events" key.
    intent.putExtra("Events", events.get(i));
    intent.putExtra("EventDetailsSource",
            CCBEventDetailsActivity.CALENDAR_AS_SOURCE);

    startActivity(intent);

    // Discards loader 0 and its last result, so that result is not delivered to onLoadFinished
    // again when this screen comes back.
    getSupportLoaderManager().destroyLoader(0);
  }

  @Override
  public ExpandableListView getNavigationList() {
    // Used by the base activity to fill the right-hand drawer list.
    return binding.navigationContent.rightDrawer;
  }

  @Override
  public DrawerLayout getNavigationDrawer() {
    return binding.navigationDrawer;
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.ccb_calendar_events_activity;
  }
}
