/*
 * Lets a user ask for a password reset by email. A click on reset_password reads and trims the
 * email field, validates it, and sends a PASSWORD_RESET request through a CCBLoader with the User
 * in the authenticated bundle. onLoadFinished closes the progress dialog and chooses a dialog
 * message by searching the reply's rawHtml for known phrases. If neither phrase is found, it shows
 * a generic message.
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
import com.renbera.general.databinding.CcbForgotpasswordActivityBinding;
import com.renbera.modules.ccb.CCBDialogHandler;
import com.renbera.modules.ccb.ModuleActivity;
import com.renbera.modules.ccb.model.events.User;
import com.renbera.modules.ccb.model.login.BasicPostResponse;
import com.renbera.modules.ccb.model.messages.RestMessage;
import com.renbera.modules.ccb.service.CCBLoader;

public class CCBForgotPasswordActivity extends ModuleActivity<CcbForgotpasswordActivityBinding> implements LoaderManager.LoaderCallbacks<RestMessage>, View.OnClickListener {

    public static final String TAG = CCBForgotPasswordActivity.class.getName();
    public static final String USER_EXTRA = "User";
    /**
     * Replaced on each onLoadFinished call, which reads it to choose the dialog.
     */
    private BasicPostResponse response = null;
    private CCBDialogHandler dialogHandler = new CCBDialogHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The module id comes from the launching intent's extra; a missing extra gives null.
        setModId(getIntent().getStringExtra("com.renbera.modules.id"));
        binding.resetPassword.setOnClickListener(this);
    }

    @Override
    public void inflateViewBinding() {
        binding = CcbForgotpasswordActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    public void testOnlyPrePopulate() {
        binding.email.setText("tester@example.com");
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
        return new CCBLoader(this, args);
    }

    @Override
    public void onLoadFinished(Loader<RestMessage> loader, RestMessage restMessage) {
        // The cast expects a BasicPostResponse or null; any other RestMessage subtype throws
        // ClassCastException.
        response = (BasicPostResponse) restMessage;
        closeProgressDialog();
        if (response == null) {
            dialogHandler.sendEmptyMessage(CCBDialogHandler.MSG_GENERIC);
            return;
        }


        // The phrases are checked in order, reset-sent first and then email-not-found; a page with
        // neither phrase, or with different wording, gets the generic message.
        if (response.rawHtml.contains("A password reset email has been sent")) {
            dialogHandler.sendEmptyMessage(CCBDialogHandler.MSG_RESET_SENT);
        } else if (response.rawHtml.contains("We could not find a matching email address or login.")){
            dialogHandler.sendEmptyMessage(CCBDialogHandler.MSG_EMAIL_NOT_FOUND);
        } else {
            dialogHandler.sendEmptyMessage(CCBDialogHandler.MSG_GENERIC);
        }
    }

    @Override
    public void onLoaderReset(Loader<RestMessage> loader) {
    }

    @Override
    public void onClick(View view) {
        // The request is sent only when the click comes from the reset_password view.
        if (view.getId() == R.id.reset_password) {
            User user = getFormUser();
            boolean valid = validateForm(user);

            if (valid) {
                openProgressDialog();
                Bundle bundle = getAuthenticatedBundle(getIntent());
                // The ordinal encodes the request type, so the loader has to map it back with the
                // same enum order.
                bundle.putInt("RequestType", CCBLoader.RequestType.PASSWORD_RESET.ordinal());
                bundle.putSerializable(USER_EXTRA, user);
                // restartLoader replaces any loader under id 0, so each valid click sends a new
                // request and does not return the previous result.
                this.getSupportLoaderManager().restartLoader(0, bundle, this);
            }
        }
    }

    private boolean validateForm(User user) {

        // The email is read again from the view rather than from the User argument, which gives
        // the same trimmed text that getFormUser stored.
        final String username = ((EditText) findViewById(R.id.email)).getText().toString().trim();

        if (!Patterns.EMAIL_ADDRESS.matcher(username).matches()) {
            // An empty or space-only field fails here too, because trimming leaves "" and the
            // pattern needs at least one character before the @.
            Toast.makeText(this, "Please provide a valid email address", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * This gets a user object based on the form
     */
    private User getFormUser() {
        // Only email is set; the other User fields keep whatever values the User constructor gives
        // them.
        User user = new User();

        user.email = ((EditText) findViewById(R.id.email)).getText().toString().trim();

        return user;
    }

    /**
     * These overrides give ModuleActivity the navigation list and drawer from this screen's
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
        return R.layout.ccb_forgotpassword_activity;
    }
}
