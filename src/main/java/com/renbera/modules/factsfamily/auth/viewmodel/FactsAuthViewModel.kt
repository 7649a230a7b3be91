/*
 * Runs the FACTS OAuth sign-in for an activity that reports through FactsActivityCallback.
 * onActivityCreate either forwards an already authorized AuthState, or fetches the issuer's
 * configuration, stores a fresh AuthState and launches the browser intent. handleActivityResult
 * then folds the browser's answer into the stored state and, on success, exchanges the code for
 * tokens. Both steps read and replace state through AuthStateManager, and the final tokens are
 * also copied into SharedPreferences. Because the view model outlives the activity, flowStarted
 * and the swapped callback let a flow carry on across activity recreation.
 */
package com.renbera.modules.factsfamily.auth.viewmodel

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renbera.general.BuildConfig
import com.renbera.general.Constants
import com.renbera.general.Log
import com.renbera.modules.factsfamily.api.AuthStateManager
import com.renbera.modules.factsfamily.auth.FactsActivityCallback
import javax.inject.Inject
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues

/**
 * Drives the FACTS sign-in: goes straight on when the stored AppAuth state is authorized,
 * otherwise fetches the accounts server's configuration, starts the authorization (code with
 * PKCE) in the browser and exchanges the returned code for tokens, which it stores.
 */
class FactsAuthViewModel @Inject constructor(
    private val authStateManager: AuthStateManager,
    private val authService: AuthorizationService,
    private val sharedPrefs: SharedPreferences
) : ViewModel() {

    companion object {
        private val TAG = FactsAuthViewModel::class.java.simpleName
        /**
         * The activity must pass this code back into handleActivityResult, which ignores results
         * with any other code.
         */
        const val AUTH_REQUEST_CODE = 4100
        /** The OAuth client this app signs in as. */
        val CLIENT_ID: String = BuildConfig.APPLICATION_ID
        /**
         * openid asks for an ID token, and offline_access asks for the refresh token stored after
         * the exchange.
         */
        const val SCOPES = "openid profile offline_access"
    }

    /** True while the configuration is fetched or the code is exchanged. */
    val progressVisible = MutableLiveData<Boolean>(false)

    /**
     * Replaced on every onActivityCreate and cleared in onCleared, so asynchronous results reach
     * the activity showing at that moment.
     */
    private var callback: FactsActivityCallback? = null

    /** Set once a sign-in has started, so a recreated activity waits for its result instead. */
    private var flowStarted = false

    fun onActivityCreate(callback: FactsActivityCallback) {
        this.callback = callback
        // A recreated activity during a running flow only re-registers its callback; going on
        // would fetch the configuration again and open a second browser.
        if (flowStarted) return
        val state = authStateManager.current
        if (state.isAuthorized) {
            callback.startDestinationActivity()
            return
        }
        // Set before the asynchronous fetch, so a recreation while it runs takes the early return
        // above.
        flowStarted = true
        progressVisible.value = true
        AuthorizationServiceConfiguration.fetchFromIssuer(Uri.parse(Constants.FACTS_AUTH_BASEURL)) { config, ex ->
            if (config == null) {
                Log.e(TAG, "FACTS configuration could not be fetched: ${ex?.message}")
                // Clearing the flag lets the next onActivityCreate start over; postValue updates
                // progress from whatever thread runs this lambda.
                flowStarted = false
                progressVisible.postValue(false)
                this.callback?.showLoginError()
                return@fetchFromIssuer
            }
            // Starts from a fresh state that holds only this configuration, dropping any earlier
            // tokens or errors.
            authStateManager.replace(AuthState(config))
            // The AppAuth builder generates a PKCE code verifier and challenge by default, so the
            // request carries them without further setup.
            val request = AuthorizationRequest.Builder(config, CLIENT_ID, ResponseTypeValues.CODE,
                Uri.parse(BuildConfig.FACTS_REDIRECT_URI))
                .setScope(SCOPES)
                .build()
            // The verifier is also kept in preferences; the exchange below uses the copy inside
            // the response's request.
            sharedPrefs.edit().putString(Constants.CODE_VERIFIER, request.codeVerifier).apply()
            progressVisible.postValue(false)
            this.callback?.startAuthActivity(authService.getAuthorizationRequestIntent(request), AUTH_REQUEST_CODE)
        }
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != AUTH_REQUEST_CODE) return
        // The flow is over once its result arrives, whatever the outcome, so a later
        // onActivityCreate may start a new one.
        flowStarted = false
        if (data == null) {
            // Closed the browser without signing in
            callback?.finishActivity()
            return
        }
        val response = AuthorizationResponse.fromIntent(data)
        val exception = AuthorizationException.fromIntent(data)
        val state = authStateManager.current
        // AuthState.update records either the response or the exception, and the state is stored
        // in both cases.
        state.update(response, exception)
        authStateManager.replace(state)
        // A null response means the browser came back with an error: a user cancellation closes
        // the screen quietly, and any other error shows the login error.
        if (response == null) {
            Log.e(TAG, "FACTS authorization failed: ${exception?.message}")
            if (exception?.code == AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW.code) {
                callback?.finishActivity()
            } else {
                callback?.showLoginError()
            }
            return
        }
        progressVisible.value = true
        // createTokenExchangeRequest carries the returned code together with the original
        // request's code verifier.
        authService.performTokenRequest(response.createTokenExchangeRequest()) { tokenResponse, tokenException ->
            val current = authStateManager.current
            current.update(tokenResponse, tokenException)
            authStateManager.replace(current)
            progressVisible.postValue(false)
            // A token response alone is not enough; the merged state must also report itself
            // authorized before the user is let through.
            if (tokenResponse == null || !current.isAuthorized) {
                Log.e(TAG, "FACTS token exchange failed: ${tokenException?.message}")
                callback?.showLoginError()
                return@performTokenRequest
            }
            // LOGIN_TIME is stored as epoch milliseconds in string form.
            sharedPrefs.edit()
                .putString(Constants.ACCESS_TOKEN, current.accessToken)
                .putString(Constants.TOKEN_ID, current.idToken)
                .putString(Constants.REFRESH_TOKEN, current.refreshToken)
                .putString(Constants.LOGIN_TIME, System.currentTimeMillis().toString())
                .putString(Constants.LOGIN_TYPE, "oauth")
                .apply()
            callback?.startDestinationActivity()
        }
    }

    override fun onCleared() {
        callback = null
    }
}
