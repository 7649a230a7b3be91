/*
 * Lists events from the server and lets a user open an event, check in to it or cancel a check-in.
 * Every server call goes through one CCBLoader under loader id 0, with a RequestType ordinal in
 * the bundle that onLoadFinished reads back to route the reply. The events list arrives first and
 * setupUi shows it. When a user is present, setupUi then asks for that user's registrations, and
 * showRegistrations marks the matching events. Taps open details (no user), start the check-in
 * screen (not registered), or ask for cancel confirmation through CCBDialogHandler; undoCheckin
 * sends the cancel request.
 */
package com.renbera.modules.ccb.events;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.renbera.general.R;
import com.renbera.general.databinding.CcbCheckinEventsActivityBinding;
import com.renbera.modules.ccb.CCBDialogHandler;
import com.renbera.modules.ccb.ModuleActivity;
import com.renbera.modules.ccb.model.events.Attendance;
import com.renbera.modules.ccb.model.events.CheckIn;
import com.renbera.modules.ccb.model.events.Event;
import com.renbera.modules.ccb.model.events.User;
import com.renbera.modules.ccb.model.messages.AirealRestMessage;
import com.renbera.modules.ccb.model.messages.EventsRestMessage;
import com.renbera.modules.ccb.model.messages.RestMessage;
import com.renbera.modules.ccb.service.CCBLoader;

import java.util.List;

public class CCBEventsActivity extends ModuleActivity<CcbCheckinEventsActivityBinding> implements AdapterView.OnItemClickListener,
        LoaderManager.LoaderCallbacks<RestMessage> {
	public static final String TAG = CCBEventsActivity.class.getName();

	/**
	 * Used when starting CCBCheckInActivity; onActivityResult does not check it and refreshes the
	 * list on any returning result.
	 */
	public static final int REQUEST_CODE = 546;

	/**
	 * Keys for bundle parameter for loader
	 */
	public static final String BUNDLE_USER_ITEM = "User";
	/**
	 * BUNDLE_USER_ITEM is also the intent key, both for reading the user in onCreate and for
	 * passing it to the check-in screen.
	 */
	public static final String BUNDLE_SELECTED_ITEM = "SelectedItem";
	public static final String BUNDLE_EVENT_ID = "EventId";
	public static final String BUNDLE_EVENT_ITEM = "Event";

	/**
	 * Keys for intent parameters
	 */
	public static final String USER_EXTRA = "UserExtra";
	public static final String EVENTS_EXTRA = "EventsExtra"; 
	public static final String CHECKIN_EVENT_EXTRA = "CheckInEventExtra"; 

	public static final String CCB_ID_EXTRA = "CCBIdExtra";
	public static final String AIREAL_ID_EXTRA = "AirealIdExtra";

	/**
	 * Assigned only in setupUi; showRegistrations and the cancel branch of onLoadFinished use it
	 * and the adapter, so they depend on setupUi having run first.
	 */
	private ListView eventsList;

	private CCBEventsAdapter eventsAdapter;

	private User user;

	private EventsRestMessage eventsMessage = null;
	private AirealRestMessage checkinMessage = null;

	/**
	 * Error, failure and confirmation dialogs are all raised by posting messages to this handler.
	 */
	private CCBDialogHandler dialogHandler = new CCBDialogHandler(this);

	//events are needed in order to get event data by clicking on an event in the list (or register)
	// by pressing on Yes in the delete confirmation dialog
	private List<Event> events = null;
	private List<Attendance> attendances = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setModId(getIntent().getStringExtra("com.renbera.modules.id"));
		// Stays null when the extra is absent, which makes onItemClick open details and keeps
		// setupUi from fetching registrations.
		user = (User) getIntent().getSerializableExtra(BUNDLE_USER_ITEM);
		setupFromLogin();
	}

	@Override
	public void inflateViewBinding(){
		this.binding = CcbCheckinEventsActivityBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
	}

	@Override
	public void onLoaderReset(Loader<RestMessage> arg0) { }

	public void setupFromLogin() {
		openProgressDialog();

		binding.eventsList.setOnItemClickListener(this);

		Bundle args = getAuthenticatedBundle(getIntent());
		// Stored as an ordinal so onLoadFinished can map it back with RequestType.getType and know
		// which request finished.
		args.putInt("RequestType", CCBLoader.RequestType.EVENTS_LIST.ordinal());

		// restartLoader rather than initLoader, so each new request under id 0 replaces the last
		// one instead of redelivering its old result.
		getSupportLoaderManager().restartLoader(0, args, this);
	}

	/**
	 * Checks which events is already registered and update the list
	 * @param message
	 */
	private void showRegistrations(AirealRestMessage message) {
		//update registration status
		if (events != null && message != null && message.list != null) {
			// Matches check-ins to events by passing a CheckIn to contains and indexOf, so the
			// match depends on how Event's equals treats a CheckIn.
			for (CheckIn checkIn : message.list) {
				if (events.contains(checkIn)) {
					Event event = events.get(events.indexOf(checkIn));
					event.isRegistered = true;
					// Keeps the registration id on the event, where undoCheckin reads it to build
					// the cancel request.
					event.aireal_id = checkIn.aireal_id;
				}
			}

			eventsAdapter.notifyDataSetChanged();
			eventsList.invalidateViews();
		}
	}

	/**
	 * Gets resources and gives them to the UI
	 * @param events
	 */
	public void setupUi(List<Event> events) {
		if (events == null) {
			return;
		}

		//reset registration status
		for (Event event : this.events) {
			// Clears the flags from earlier rounds so a cancelled registration is not left marked;
			// current registrations are fetched again below. Both callers pass the same list that
			// this.events holds.
			event.isRegistered = false;
		}

		eventsList = (ListView)findViewById(R.id.events_list);
		// A new adapter is built on every call, replacing the previous one.
		eventsAdapter = new CCBEventsAdapter(this);
		eventsAdapter.setData(events);
		eventsList.setAdapter(eventsAdapter);
		eventsList.setOnItemClickListener(this);

		//without a user there are no registrations to fetch
		if (user == null) {
			return;
		}

		//Get the registered events list
		openProgressDialog();

		Bundle args = getAuthenticatedBundle(getIntent());
		args.putString("AirealEmail", user.email);
		args.putInt("RequestType", CCBLoader.RequestType.AIREAL_EVENT_LISTREGISTRATIONS.ordinal());
		getSupportLoaderManager().restartLoader(0, args, this);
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
	public Loader<RestMessage> onCreateLoader(int arg0, Bundle arg1) {
		Loader<RestMessage> loader = new CCBLoader(this, arg1);
		return loader;
	}

	@Override
	public void onLoadFinished(Loader<RestMessage> arg0, RestMessage arg1) {
		// The progress dialog opened by setupFromLogin or setupUi is closed before any reply is
		// checked.
		closeProgressDialog();

		if (arg1 == null) {
			dialogHandler.sendEmptyMessage(CCBDialogHandler.MSG_GENERIC);
			return;
		}
	
		CCBLoader loader = (CCBLoader)arg0;
		CCBLoader.RequestType type = CCBLoader.RequestType.getType(loader.getBundle().getInt("RequestType"));
		if (type == CCBLoader.RequestType.EVENTS_LIST) {
			eventsMessage = (EventsRestMessage)arg1;
			// Errors in the reply take precedence over any items; an empty or missing item list is
			// treated as a generic failure.
			if (eventsMessage.response.errors != null) {
				dialogHandler.sendMessage(CCBDialogHandler.getMessage(eventsMessage.response));
			} else if (eventsMessage.response.items != null && eventsMessage.response.items.size() != 0) {
				// Must be assigned before setupUi, because setupUi loops over this.events to reset
				// the flags.
				events = eventsMessage.response.items;
				setupUi(eventsMessage.response.items);
			} else {
				dialogHandler.sendEmptyMessage(CCBDialogHandler.MSG_GENERIC);
			}
		} else if (type == CCBLoader.RequestType.AIREAL_EVENT_LISTREGISTRATIONS) {
			checkinMessage = (AirealRestMessage)arg1;
			if (checkinMessage == null) {
				dialogHandler.sendEmptyMessage(CCBDialogHandler.MSG_GENERIC);
			} else {
				showRegistrations(checkinMessage);
			}
		} else if (type == CCBLoader.RequestType.AIREAL_EVENT_CANCELREGISTRATION) {
			checkinMessage = (AirealRestMessage)arg1;

			if (checkinMessage == null) {
				dialogHandler.sendEmptyMessage(CCBDialogHandler.MSG_GENERIC);
			} else if (checkinMessage.response.code() != 200) {
				dialogHandler.sendEmptyMessage(CCBDialogHandler.MSG_REQUEST_FAILED);

			} else {
				//update registration status and show list
				Event event = (Event) loader.getBundle().getSerializable(BUNDLE_EVENT_ITEM);
				event.isRegistered = false;
				eventsAdapter.notifyDataSetChanged();
				eventsList.invalidateViews();
			}
		}
	}

	/**
	 * Open the event details or checkin depending on the user data existence
	 * @param parent
	 * @param view
	 * @param position
	 * @param id
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Without a user the tap only opens read-only details and drops loader 0.
		if (user == null) {
			Intent intent = new Intent(this, CCBEventDetailsActivity.class);
			intent.putExtra("com.renbera.modules.id", getModId());
			intent.putExtra(CCBEventDetailsActivity.EVENT_EXTRA, events.get(position));
			startActivity(intent);

			getSupportLoaderManager().destroyLoader(0);
			return;
		}

		//new registration
		else if (!events.get(position).isRegistered) {
			Intent intent = new Intent(this, CCBCheckInActivity.class);
			intent.putExtra("com.renbera.modules.id", getModId());
			intent.putExtra(BUNDLE_USER_ITEM, user);
			intent.putExtra(CCBEventDetailsActivity.EVENT_EXTRA, events.get(position));

			authenticate(getIntent(), intent);
			startActivityForResult(intent, REQUEST_CODE);
			return;
			
		} else {
			//Delete registration after confirmation
			dialogHandler.sendMessage(CCBDialogHandler.getEventsMessage(position, CCBDialogHandler.MSG_CONFIRM_CANCEL));
		}
	}

	/**
	 * Call the server API to delete the registration
	 * @param position
	 */
	public void undoCheckin(int position) {
		if (position == -1) {
			return;
		}

		//AIREAL_EVENT_CANCELREGISTRATION
		Bundle args = getAuthenticatedBundle(getIntent());
		args.putInt("RequestType", CCBLoader.RequestType.AIREAL_EVENT_CANCELREGISTRATION.ordinal());
		// aireal_id was copied onto the event by showRegistrations; the event itself rides in the
		// bundle so the result branch can clear its flag.
		args.putString("AirealEventIdAireal", events.get(position).aireal_id);
		args.putSerializable(BUNDLE_EVENT_ITEM, events.get(position));
		getSupportLoaderManager().restartLoader(0, args, this);
	}

	@Override
	protected void onActivityResult(int reqCode, int resultCode, Intent i) {
		super.onActivityResult(reqCode, resultCode, i);

		//refresh events list (get resource status)
		setupUi(events);
	}

    @Override
    public ExpandableListView getNavigationList() {
        // Both drawer views come from the view binding inflated in inflateViewBinding.
        return this.binding.navigationContent.rightDrawer;
    }

    @Override
    public DrawerLayout getNavigationDrawer() {
        return this.binding.navigationDrawer;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.ccb_checkin_events_activity;
    }
}
