/*
 * Signs a person in to CCB and routes to the other CCB screens. A press of the entry button starts
 * loader 0 with a LOGIN request built from the launching intent's authenticated bundle;
 * onLoadFinished then either opens CCBEventsActivity with the returned User or posts an error
 * dialog through the CCBDialogHandler. The guest, create-account and reset-password buttons skip
 * the loader and open their screens directly through open.
 */
package com.renbera.modules.ccb.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.renbera.general.R;
import com.renbera.general.databinding.CcbLoginActivityBinding;
import com.renbera.modules.ccb.CCBDialogHandler;
import com.renbera.modules.ccb.ModuleActivity;
import com.renbera.modules.ccb.events.CCBEventsActivity;
import com.renbera.modules.ccb.model.events.User;
import com.renbera.modules.ccb.model.messages.RestMessage;
import com.renbera.modules.ccb.model.messages.UserRestMessage;
import com.renbera.modules.ccb.service.CCBLoader;

/**
 * CCB sign-in: a person's username and password open today's events as that person, who can then
 * check in to them; "view today" opens them as a guest, and the links lead to creating an account
 * and resetting a password.
 */
public class CCBLoginActivity extends ModuleActivity<CcbLoginActivityBinding> implements LoaderManager.LoaderCallbacks<RestMessage>, View.OnClickListener {
    /**
     * Built with this activity; it posts to the main looper and ignores messages once the activity
     * is finishing.
     */
    private CCBDialogHandler dialogHandler = new CCBDialogHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The module id comes from the launching intent and is handed on by open to every screen
        // started from here.
        setModId(getIntent().getStringExtra(MODULE_ID_DESCRIPTOR));
        binding.entryButton.setOnClickListener(this);
        binding.viewToday.setOnClickListener(this);
        binding.findAccount.setOnClickListener(this);
        binding.resetPassword.setOnClickListener(this);
        binding.navigationButton.setOnClickListener(v -> binding.navigationDrawer.openDrawer(Gravity.END));
    }

    @Override
    public void inflateViewBinding() {
        binding = CcbLoginActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onClick(View view) {
        if (view == binding.entryButton) {
            openProgressDialog();
            Bundle bundle = getAuthenticatedBundle(getIntent());
            // The loader picks its request by this ordinal, so it must be the enum's ordinal and
            // not its name.
            bundle.putInt("RequestType", CCBLoader.RequestType.LOGIN.ordinal());
            bundle.putString("Login", binding.username.getText().toString().trim());
            // The username is trimmed, but the credential is sent as typed, leading and trailing
            // spaces included.
            bundle.putString("Credential", binding.credential.getText().toString());
            // restartLoader drops any earlier load with id 0, so each press runs a fresh sign-in
            // with the current field values instead of redelivering a cached result.
            getSupportLoaderManager().restartLoader(0, bundle, this);
        } else if (view == binding.viewToday) {
            open(CCBEventsActivity.class, null);
        } else {
            // Any other click lands here; anything that isn't findAccount opens the password-reset
            // screen.
            open(view == binding.findAccount ? CCBCreateAccountActivity.class : CCBForgotPasswordActivity.class, null);
        }
    }

    /** Opens a CCB screen with this feature's id, title and server, and the signed-in user if there is one. */
    private void open(Class<?> screen, User user) {
        Intent intent = new Intent(this, screen);
        intent.putExtra(MODULE_ID_DESCRIPTOR, getModId());
        intent.putExtra(MODULE_TITLE, getIntent().getStringExtra(MODULE_TITLE));
        // For a guest the user extra is null.
        intent.putExtra(CCBEventsActivity.BUNDLE_USER_ITEM, user);
        authenticate(getIntent(), intent);
        startActivity(intent);
    }

    @Override
    public Loader<RestMessage> onCreateLoader(int id, Bundle args) {
        return new CCBLoader(this, args);
    }

    @Override
    public void onLoadFinished(Loader<RestMessage> loader, RestMessage data) {
        closeProgressDialog();
        // The cast holds because loader 0 is only started with a LOGIN request, which yields a
        // UserRestMessage or null.
        UserRestMessage message = (UserRestMessage) data;
        if (message == null) {
            dialogHandler.sendEmptyMessage(CCBDialogHandler.MSG_GENERIC);
        } else if (message.response.user == null) {
            // With no user, the response's error texts are shown one per line; if it has none, the
            // generic error text appears instead.
            dialogHandler.sendMessage(CCBDialogHandler.getMessage(message.response));
        } else {
            open(CCBEventsActivity.class, message.response.user);
        }
    }

    @Override
    public void onLoaderReset(Loader<RestMessage> loader) {
    }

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
        return R.layout.ccb_login_activity;
    }
}
