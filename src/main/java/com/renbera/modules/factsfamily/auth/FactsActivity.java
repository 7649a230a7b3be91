package com.renbera.modules.factsfamily.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.renbera.general.Log;
import com.renbera.general.R;
import com.renbera.general.base.BaseActivity;
import com.renbera.general.databinding.ActivityFactsAuthBinding;
import com.renbera.general.fragments.ErrorDialog;
import com.renbera.modules.factsfamily.auth.viewmodel.FactsAuthViewModel;

import javax.annotation.Nullable;

/**
 * Hosts the FACTS login flow; after a successful login it launches the intent supplied by the
 * caller and finishes.
 */
public class FactsActivity extends BaseActivity<FactsAuthViewModel, ActivityFactsAuthBinding> implements FactsActivityCallback {

    private String moduleTitle = "";
    private Intent destinationIntent;

    @Override
    protected Class<? extends FactsAuthViewModel> getViewModelType() {
        return FactsAuthViewModel.class;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_facts_auth;
    }

    @Override
    protected void setViewModelType(Class<? extends FactsAuthViewModel> viewModel) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Assumes the launching intent carries extras; getExtras is null otherwise and this
        // throws.
        moduleTitle = getIntent().getExtras().getString("com.aware3.module.title", "FACTS Activity");

        // If our caller sent us an intent to launch, save it for when we login
        if (getIntent().getExtras().containsKey("factsDestinationIntent")) {
            // Stored only when the key is present; otherwise startDestinationActivity just logs
            // and finishes.
            destinationIntent = (Intent)getIntent().getExtras().get("factsDestinationIntent");
        }

        viewModel.onActivityCreate(this);

        // Show/hide the progress indicator when the view model says so
        final Observer<Boolean> progressObserver = visible -> runOnUiThread(() -> {
            if (visible) {
                binding.progress.setVisibility(View.VISIBLE);
            } else {
                binding.progress.setVisibility(View.GONE);
            }
        });
        viewModel.getProgressVisible().observe(this, progressObserver);
    }

    @Override
    public void startDestinationActivity() {
        // Switch to the destination intent handed to this activity when it was launched
        if (destinationIntent != null)
        {
            startActivity(destinationIntent);
        }
        else
        {
            // No destination to launch, just log it
            com.renbera.general.Log.d("FactsActivity", "Unable to determine destination after doing FACTS login...");
        }
        // Finishes whether or not a destination was launched, so the login screen never stays on
        // the back stack.
        finish();
    }

    @Override
    public void startAuthActivity(Intent authIntent, int requestCode) {

        startActivityForResult(authIntent, requestCode);
    }

    @Override
    public void finishActivity() {

        // Exit this activity
        finish();
    }

    @Override
    public void showLoginError() {
        // Just show a generic error
        showError (getString(R.string.facts_auth_login_error));
    }

    @Override
    public void showError(String message, final String dlgTitle) {

        // Dismissing the dialog finishes the activity, so every error ends the login flow.
        runOnUiThread(() -> new ErrorDialog(dlgTitle, message, "Dismiss", () -> finish())
                .show(getSupportFragmentManager(), "error"));
    }

    /** Call to open the email composer and send an email.
     *
     * @param address An array of addresses to receive the email
     * @param subject The subject of the email
     */
    public void composeEmail(String[] address, String subject) {

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, address);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // Only starts the chooser, and only finishes, if some app can handle the intent; otherwise
        // nothing happens.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(Intent.createChooser(intent, "Email Helpdesk"));
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the view model, which matches it against the request code it
        // passed to startAuthActivity.
        viewModel.handleActivityResult(requestCode, resultCode, data);
    }
}
