/*
 * Base service that keeps the user's login values in SharedPreferences and in cached fields, and
 * supplies the token helpers that subclasses call inside their AppAuth refresh callbacks. Every
 * request method follows one order: refresh tokens, store them with updateToken, read them back
 * with storedAccessToken into the interceptor, then subscribe the observer. The order matters
 * because the header value is read from preferences, not from the callback argument.
 * getStudentInfos goes through whichever FactsApi object the subclass passed in.
 */
package com.renbera.modules.factsfamily.api;

import android.content.SharedPreferences;
import android.util.Log;

import com.renbera.general.Aware3Application;
import com.renbera.helpers.Retrofit.AuthInterceptor;
import com.renbera.modules.factsfamily.api.model.Student;
import com.renbera.modules.factsfamily.api.retrofit.FactsApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationService;

/**
 * Not scoped itself; subclasses add Singleton and pass their own Retrofit interface as factsApi.
 */
public class FactsApiService {

    private static String TAG = FactsApiService.class.getSimpleName();

    protected SharedPreferences sharedPrefs;
    protected AuthStateManager authStateManager;
    protected AuthorizationService authService;
    protected AuthInterceptor tokenInterceptor;
    protected FactsApi factsApi;

    /**
     * These cached values are read once in the constructor; updateToken later rewrites only
     * accessToken and tokenId, and clearToken removes the preference keys but leaves these fields
     * unchanged.
     */
    protected String loginType;
    protected String tokenId;
    protected String accessToken;
    protected String loginTime;
    protected String districtCode;
    protected String userName;

    @Inject
    public FactsApiService(SharedPreferences sharedPrefs, AuthStateManager authStateManager, AuthorizationService authService, AuthInterceptor tokenInterceptor, FactsApi factsApi) {
        this.sharedPrefs = sharedPrefs;
        this.authStateManager = authStateManager;
        this.authService = authService;
        this.tokenInterceptor = tokenInterceptor;
        this.factsApi = factsApi;

        // A missing key yields an empty string rather than null, so these fields are never null
        // after construction.
        userName = sharedPrefs.getString("UserName", "");
        tokenId = sharedPrefs.getString("tokenId", "");
        accessToken = sharedPrefs.getString("accessToken", "");
        loginTime = sharedPrefs.getString("loginTime", "");
        districtCode = sharedPrefs.getString("districtCode", "");
        loginType = sharedPrefs.getString("loginType", "");
    }

    /**
     * The parameter order is access token then id token, matching how the callbacks call it with
     * (accessToken, idToken).
     */
    protected void updateToken(String accessToken, String tokenId) {
        this.accessToken = accessToken;
        this.tokenId = tokenId;

        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a storedAccessToken call right after this line already sees the new value.
        sharedPrefs.edit().putString("accessToken", accessToken).putString("tokenId", tokenId).apply();
    }

    /**
     * Removes the stored tokens and resets the auth state to a new empty AuthState; the
     * authorization service stays usable, as the services share it for later sign-ins.
     */
    protected void clearToken() {
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.remove("tokenId");
        editor.remove("accessToken");

        // The new empty AuthState makes the next getCurrent() return a state with no tokens, so
        // later performActionWithFreshTokens calls fail until a new sign-in.
        authStateManager.replace(new AuthState());

        // Commit synchronously so the removal is visible right away
        editor.commit();
    }

    /**
     * Returns the raw access token, or an empty string when none is stored.
     */
    protected String storedAccessToken() {
        // Authenticate using the stored OAuth access token
        return sharedPrefs.getString("accessToken", "");
    }

    /**
     * Fetches the student list with the same refresh, store and header sequence the subclasses
     * use.
     */
    public void getStudentInfos(Observer<List<Student>> observer) {
        this.authStateManager.getCurrent().performActionWithFreshTokens(this.authService, (accessToken, idToken, ex) -> {
            if (ex != null) {
                Log.e(TAG, "Token Refresh failed: " + ex.getLocalizedMessage());
                clearToken();
                observer.onError(ex);
            }
            else {
                updateToken(accessToken, idToken);

                Aware3Application.getAppContext().getAppComponent().authInterceptor().setToken(storedAccessToken());

                this.factsApi.getStudentInfos()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
            }
        });
    }
}
