/*
 * Lets a user fill in first name, last name, email and phone, checks the fields, sends a sign-up
 * request through a CCBLoader, and shows a dialog for the result. A click builds a User from the
 * form. validateForm stops at the first empty or malformed field. A valid User goes into the
 * authenticated bundle with the SIGNUP request type. onLoadFinished reads the loader's reply and
 * posts a message code to dialogHandler, which shows the dialog.
 */
package com.renbera.modules.ccb.login;

import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.renbera.general.R;
import com.renbera.general.databinding.CcbCreateaccountActivityBinding;
import com.renbera.modules.ccb.CCBDialogHandler;
import com.renbera.modules.ccb.ModuleActivity;
import com.renbera.modules.ccb.model.events.User;
import com.renbera.modules.ccb.model.login.BasicPostResponse;
import com.renbera.modules.ccb.model.messages.RestMessage;
import com.renbera.modules.ccb.service.CCBLoader;

public class CCBCreateAccountActivity extends ModuleActivity<CcbCreateaccountActivityBinding> implements LoaderManager.LoaderCallbacks<RestMessage>, View.OnClickListener {

    public static final String USER_EXTRA = "User";
    /**
     * Replaced on each onLoadFinished call, which then reads it to choose the dialog message.
     */
    private BasicPostResponse response = null;
    /**
     * Built during field initialisation with this activity; results are posted to it as message
     * codes rather than shown directly.
     */
    private CCBDialogHandler dialogHandler = new CCBDialogHandler(this);

    public static final String TAG = CCBCreateAccountActivity.class.getName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The module id comes from the launching intent; if that extra is missing, getStringExtra
        // returns null and null is passed on.
        setModId(getIntent().getStringExtra("com.renbera.modules.id"));
        // The resetPassword view in this layout acts as the submit control, and onClick does not
        // check which view was clicked.
        binding.resetPassword.setOnClickListener(this);
    }

    @Override
    public void inflateViewBinding() {
        binding = CcbCreateaccountActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    public void testOnlyPrePopulate() {
        binding.firstName.setText("Test");
        binding.lastName.setText("Test");
        binding.email.setText("tester@example.com");
        binding.contactPhone.setText("777-777-7777");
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
    public Loader<RestMessage> onCreateLoader(int i, Bundle args) {
        // Each request gets a new CCBLoader built from the bundle that onClick passed to
        // restartLoader, carrying the request type and the User.
        return new CCBLoader(this, args);
    }

    @Override
    public void onLoadFinished(Loader<RestMessage> loader, RestMessage restMessage) {
        // The cast expects a BasicPostResponse or null; any other RestMessage subtype would throw
        // ClassCastException here.
        response = (BasicPostResponse) restMessage;
        // The progress dialog opened in onClick is closed before any branch runs, so it also
        // closes when the reply is null.
        closeProgressDialog();
        if (response == null) {
            dialogHandler.sendEmptyMessage(CCBDialogHandler.MSG_GENERIC);
            return;
        }
        // The exists flag is checked before the page text, then a welcome phrase in rawHtml means
        // success, and anything else gives the generic message.
        if (response.individualAlreadyExists) {
            //There's already a user with this email address.
            dialogHandler.sendEmptyMessage(CCBDialogHandler.MSG_ACCOUNT_EXISTS);
        } else if (response.rawHtml.contains("Welcome to Church Community Builder")) {
            dialogHandler.sendEmptyMessage(CCBDialogHandler.MSG_ACCOUNT_CREATED);
        } else {
            dialogHandler.sendEmptyMessage(CCBDialogHandler.MSG_GENERIC);
        }
    }

    @Override
    public void onLoaderReset(Loader<RestMessage> loader) {
    }

    @Override
    public void onClick(View view) {
        User user = getFormUser();
        // The checks run on trimmed values, so a field holding only spaces counts as empty.
        boolean valid = validateForm(user);

        if (valid) {
            openProgressDialog();
            Bundle bundle = getAuthenticatedBundle(getIntent());
            // The request type is sent as its enum ordinal, so the loader must decode it with the
            // same RequestType order.
            bundle.putInt("RequestType", CCBLoader.RequestType.SIGNUP.ordinal());
            bundle.putSerializable(USER_EXTRA, user);
            // restartLoader with id 0 drops any earlier loader under that id and calls
            // onCreateLoader with this bundle, so each valid click sends a new request instead of
            // returning the last result.
            this.getSupportLoaderManager().restartLoader(0, bundle, this);
        }
    }

    /**
     * Returns at the first failing check, in the order first name, last name, email, phone, so one
     * toast shows per click; for example, first name "Ann" with an empty last name shows the
     * last-name message and never tests the email.
     */
    private boolean validateForm(User user) {
        if (user.first_name.length() == 0) {
            Toast.makeText(this, getString(R.string.ccb_validation_name_first), Toast.LENGTH_LONG).show();
            return false;
        }

        if (user.last_name.length() == 0) {
            Toast.makeText(this, getString(R.string.ccb_validation_name_last), Toast.LENGTH_LONG).show();
            return false;
        }

        if (!Patterns.EMAIL_ADDRESS.matcher(user.email).matches()) {
            Toast.makeText(this, getString(R.string.ccb_validation_email), Toast.LENGTH_LONG).show();
            return false;
        }

        if (user.contact_phone.length() == 0) {
            Toast.makeText(this, getString(R.string.ccb_validation_phone), Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * This gets a user object based on the form
     */
    private User getFormUser() {
        // Each field is read by id and trimmed of leading and trailing whitespace before it is
        // stored.
        User user = new User();

        user.first_name = ((EditText) findViewById(R.id.first_name)).getText().toString().trim();
        user.last_name = ((EditText) findViewById(R.id.last_name)).getText().toString().trim();
        user.email = ((EditText) findViewById(R.id.email)).getText().toString().trim();
        user.contact_phone = ((EditText) findViewById(R.id.contact_phone)).getText().toString().trim();

        return user;
    }

    /**
     * The two navigation overrides give ModuleActivity the drawer views from this screen's
     * binding.
     */
    @Override
    public ExpandableListView getNavigationList() {
        return binding.navigationContent.rightDrawer;
    }

    @Override
    public DrawerLayout getNavigationDrawer() {
        return binding.navigationDrawer;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.ccb_createaccount_activity;
    }
}
