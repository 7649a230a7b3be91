/*
 * Lets the user check in to an event and returns RESULT_OK to the caller on success. onCreate
 * prefills and may lock the event name, name and email fields from the "Events" and "User" extras,
 * and fills the adult and child spinners. A button click collects the form into a CheckIn, copies
 * the event's ccb_id and date, and validates the visible fields. It then restarts loader 0 with
 * RequestType AIREAL_EVENT_CHECKIN. onLoadFinished finishes the screen only when the response code
 * is 201; otherwise it shows a dialog and leaves the form open for another try.
 */
package com.renbera.modules.ccb.events;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.renbera.general.R;
import com.renbera.general.databinding.CcbCheckinActivityBinding;
import com.renbera.modules.ccb.CCBDialogHandler;
import com.renbera.modules.ccb.ModuleActivity;
import com.renbera.modules.ccb.model.events.CheckIn;
import com.renbera.modules.ccb.model.events.Event;
import com.renbera.modules.ccb.model.events.User;
import com.renbera.modules.ccb.model.messages.AirealRestMessage;
import com.renbera.modules.ccb.model.messages.RestMessage;
import com.renbera.modules.ccb.service.CCBLoader;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CCBCheckInActivity extends ModuleActivity<CcbCheckinActivityBinding>
    implements LoaderManager.LoaderCallbacks<RestMessage>, View.OnClickListener {
  public static final String TAG = CCBCheckInActivity.class.getName();

  /**
   * Bundle key under which the CheckIn travels to the loader.
   */
  public static final String CHECKIN_EXTRA = "CheckInExtra";

  private Event event;

  private User user = null;
  private AirealRestMessage airealRestMessage = null;
  private CCBDialogHandler dialogHandler = new CCBDialogHandler(this);

  public static final Pattern VALID_EMAIL_ADDRESS_REGEX =
      Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setModId(getIntent().getStringExtra("com.renbera.modules.id"));

    Intent intent = getIntent();
    user = (User) intent.getSerializableExtra("User");

    event = (Event) intent.getSerializableExtra("Events");

    // The event name is prefilled when present and disabled only when the event also has a ccb_id,
    // so a named event without an id stays editable.
    if (event != null && event.event_name != null) {
      TextView eventnameText = (TextView) findViewById(R.id.eventname);
      eventnameText.setText(event.event_name.value == null ? "" : event.event_name.value);
      if (event.event_name.ccb_id != null && event.event_name.value != null) {
        eventnameText.setEnabled(false);
      }
    }
    // With any user the name field is disabled, even when both name and full_name are null; name
    // is preferred over full_name.
    if (user != null) {
      TextView nameText = (TextView) findViewById(R.id.name);
      nameText.setEnabled(false);
      if (user.name != null) {
        nameText.setText(user.name);
      } else if (user.full_name != null) {
        nameText.setText(user.full_name);
      }
      TextView emailText = (TextView) findViewById(R.id.email);
      // Email stays editable only when the user has none on record.
      if (user.email == null) emailText.setEnabled(true);
      else {
        emailText.setText(user.email);
        emailText.setEnabled(false);
      }
    }

    // Spinner element
    Spinner spinner = (Spinner) findViewById(R.id.adults);

    // Adult choices come from the adult_count array resource; onClick turns the selected position
    // into a count.
    ArrayAdapter<CharSequence> adapter =
        ArrayAdapter.createFromResource(this, R.array.adult_count, android.R.layout.simple_spinner_item);

    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

    spinner.setAdapter(adapter);

    // The same variables are reused for the children spinner, fed by child_count.
    spinner = (Spinner) findViewById(R.id.children);
    adapter =
        ArrayAdapter.createFromResource(this, R.array.child_count, android.R.layout.simple_spinner_item);

    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

    spinner.setAdapter(adapter);

    // Clicking the button is the only path to onClick, which starts the request.
    findViewById(R.id.checkin_button).setOnClickListener(this);
  }

  @Override
  public void inflateViewBinding() {
    binding = CcbCheckinActivityBinding.inflate(getLayoutInflater());

    setContentView(binding.getRoot());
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
    return new CCBLoader(this, args);
  }

  @Override
  public void onLoadFinished(Loader<RestMessage> loader, RestMessage data) {
    // Cast before the null check; a null data simply leaves airealRestMessage null.
    airealRestMessage = (AirealRestMessage) data;

    closeProgressDialog();

    // Null data sets RESULT_CANCELED but does not finish, so the user can retry.
    if (data == null) {
      dialogHandler.sendEmptyMessage(CCBDialogHandler.MSG_GENERIC);
      setResult(RESULT_CANCELED);
    } else if (airealRestMessage.response.code() != 201) {
      // Any status other than 201 shows the failure dialog and sets no result.
      dialogHandler.sendEmptyMessage(CCBDialogHandler.MSG_REQUEST_FAILED);
    } else {
      // Hands back the launching intent as result data, then closes the screen.
      setResult(RESULT_OK, getIntent());
      finish();
    }
  }

  @Override
  public void onLoaderReset(Loader<RestMessage> loader) {}

  @Override
  public void onClick(View v) {
    // The form is read first, then the event values overwrite the CheckIn's ccb_id and timestamp.
    CheckIn checkIn = getForm();
    // Event and event_name are copied only when present; onCreate does not guarantee either.
    if (event != null) {
      if (event.event_name != null) checkIn.ccb_id = event.event_name.ccb_id;
      checkIn.event_timestamp = event.date;
    }
    // Nothing is sent when validation fails; validateForm has already queued the matching dialog.
    if (validateForm()) {
      openProgressDialog();

      // Starts from the authenticated bundle built from this screen's intent, then adds the
      // request type as an ordinal and the CheckIn.
      Bundle bundle = getAuthenticatedBundle(getIntent());
      bundle.putInt("RequestType", CCBLoader.RequestType.AIREAL_EVENT_CHECKIN.ordinal());
      bundle.putSerializable(CHECKIN_EXTRA, checkIn);

      // restartLoader replaces any earlier request on id 0, so a second click sends a new check-in
      // instead of reusing a cached result.
      getSupportLoaderManager().restartLoader(0, bundle, this);
    }
  }

  /**
   * Checks email, then event name, then name, and stops at the first failure with its own dialog
   * message. Names need at least 3 characters: "Al" fails, "Ali" passes.
   */
  public boolean validateForm() {
    String email = ((TextView) findViewById(R.id.email)).getText().toString();
    String eventname = ((TextView) findViewById(R.id.eventname)).getText().toString();
    String name = ((TextView) findViewById(R.id.name)).getText().toString();
    if (!CCBCheckInActivity.validateEmail(email)) {
      dialogHandler.sendEmptyMessage(CCBDialogHandler.MSG_BAD_EMAIL);
      return false;
    }
    if (eventname == null || eventname.length() < 3) {
      dialogHandler.sendEmptyMessage(CCBDialogHandler.MSG_EVENT_NAME_SHORT);
      return false;
    }
    if (name == null || name.length() < 3) {
      dialogHandler.sendEmptyMessage(CCBDialogHandler.MSG_NAME_SHORT);
      return false;
    }
    return true;
  }

  /**
   * find() is used, but the pattern is anchored with ^ and $, so the whole string must match.
   */
  public static boolean validateEmail(String email) {
    Matcher matcher = VALID_EMAIL_ADDRESS_REGEX.matcher(email);
    return matcher.find();
  }

  private CheckIn getForm() {
    CheckIn checkIn = new CheckIn();
    checkIn.event_name = ((TextView) findViewById(R.id.eventname)).getText().toString().trim();
    checkIn.name = ((TextView) findViewById(R.id.name)).getText().toString().trim();
    checkIn.email = ((TextView) findViewById(R.id.email)).getText().toString().trim();
    // Adult count is position + 1 (first entry gives "1"); child count is the raw position (first
    // entry gives "0").
    checkIn.count_adult = "" + (((Spinner) findViewById(R.id.adults)).getSelectedItemPosition() + 1);
    checkIn.count_child = "" + (((Spinner) findViewById(R.id.children)).getSelectedItemPosition());
    checkIn.comments = ((TextView) findViewById(R.id.comments)).getText().toString().trim();

    return checkIn;
  }

  @Override
  public ExpandableListView getNavigationList() {
    // Right-hand drawer list for the base activity's navigation.
    return binding.navigationContent.rightDrawer;
  }

  @Override
  public DrawerLayout getNavigationDrawer() {
    return binding.navigationDrawer;
  }

  @Override
  protected int getLayoutRes() {
    // Layout resource reported to the base activity.
    return R.layout.ccb_checkin_activity;
  }
}
