/*
 * Actions a sign-in view model can ask its screen to carry out: launch the auth intent, show an
 * error, continue to the destination, or close.
 */
package com.renbera.modules.factsfamily.auth;

import android.content.Intent;

public interface FactsActivityCallback {

    void startDestinationActivity();
    void startAuthActivity(Intent authIntent, int requestCode);
    void finishActivity();
    void showLoginError();
    void showError(String message, String dlgTitle);

}
