/*
 * Fetches school and class announcements, their details, and the user's info, and delivers each
 * result to a caller-supplied RxJava Observer. Each request runs on the io scheduler and is
 * observed on the Android main thread. Every announcement method first asks the current AppAuth
 * AuthState for fresh tokens. On failure it logs, clears the stored tokens and auth state, and
 * passes the exception to observer.onError. On success it saves the tokens with the inherited
 * updateToken, puts the stored access token on the interceptor from the application component, and
 * then subscribes the observer to the Retrofit call.
 */
package com.renbera.modules.factsfamily.api;

import android.content.SharedPreferences;

import com.renbera.general.Aware3Application;
import com.renbera.general.Log;
import com.renbera.helpers.Retrofit.AuthInterceptor;
import com.renbera.modules.factsfamily.api.model.AnnouncementDetail;
import com.renbera.modules.factsfamily.api.model.AnnouncementsResponse;
import com.renbera.modules.factsfamily.api.model.ClassAnnouncement;
import com.renbera.modules.factsfamily.api.retrofit.AnnouncementsApi;
import com.renbera.modules.profile.api.model.UserInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.openid.appauth.AuthorizationService;

/**
 * Singleton scope gives one shared instance per component, so the token fields inherited from
 * FactsApiService are shared by every caller of this service.
 */
@Singleton
public class AnnouncementsApiService extends FactsApiService {

    private static final String TAG = AnnouncementsApiService.class.getSimpleName();

    private FFAuthApi mAuthApi;
    /**
     * This is the same object handed to the superclass as its FactsApi, so the inherited
     * getStudentInfos also goes through it.
     */
    private AnnouncementsApi mApi;

    @Inject
    public AnnouncementsApiService(AnnouncementsApi annApi, FFAuthApi authApi, SharedPreferences sharedPrefs, AuthStateManager authStateManager, AuthorizationService authService, AuthInterceptor authInterceptor) {

        // The superclass constructor loads the cached user and token values from preferences once,
        // at construction.
        super(sharedPrefs, authStateManager, authService, authInterceptor, annApi);
        this.mApi = annApi;
        this.mAuthApi = authApi;
    }

    public void getSchoolAnnouncements(String sDate, String eDate, Observer<AnnouncementsResponse> observer) {

        // performActionWithFreshTokens refreshes the token first if AppAuth considers it expired,
        // then runs this callback with either tokens or an exception, never both.
        authStateManager.getCurrent().performActionWithFreshTokens(this.authService, (accessToken, idToken, ex) -> {
            if (ex != null) {
                Log.e(TAG, "Token Refresh failed: " + ex.getLocalizedMessage());
                // Removing the stored tokens here means any later storedAccessToken call returns
                // an empty string until a new sign-in succeeds.
                clearToken();
                observer.onError(ex);
            }
            else {
                // Tokens are persisted before the header is set, because storedAccessToken reads
                // the access token back from preferences.
                updateToken(accessToken, idToken);

                // The interceptor comes from the application component rather than the
                // tokenInterceptor field, so the header is set on the instance that component
                // provides.
                Aware3Application.getAppContext().getAppComponent().authInterceptor().setToken(storedAccessToken());

                // subscribeOn moves the network call onto the io scheduler. observeOn delivers
                // onNext, onError and onComplete on the main thread, so the observer may touch
                // views directly.
                mApi.getSchoolAnnouncements(sDate, eDate)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
            }
        });
    }

    /**
     * Follows the same refresh, store, set-header and subscribe sequence as
     * getSchoolAnnouncements, for a single announcement id.
     */
    public void getSchoolAnnouncementDetail(Integer announcementId, Observer<AnnouncementDetail> observer) {

        authStateManager.getCurrent().performActionWithFreshTokens(this.authService, (accessToken, idToken, ex) -> {
            if (ex != null) {
                Log.e(TAG, "Token Refresh failed: " + ex.getLocalizedMessage());
                clearToken();
                observer.onError(ex);
            }
            else {
                updateToken(accessToken, idToken);

                Aware3Application.getAppContext().getAppComponent().authInterceptor().setToken(storedAccessToken());

                mApi.getSchoolAnnouncementDetail(announcementId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
            }
        });
    }

    /**
     * Same sequence as the school list, but the class endpoint yields a plain list rather than an
     * AnnouncementsResponse wrapper.
     */
    public void getClassAnnouncements(String sDate, String eDate, Observer<List<ClassAnnouncement>> observer) {

        this.authStateManager.getCurrent().performActionWithFreshTokens(this.authService, (accessToken, idToken, ex) -> {
            if (ex != null) {
                Log.e(TAG, "Token Refresh failed: " + ex.getLocalizedMessage());
                clearToken();
                observer.onError(ex);
            }
            else {
                updateToken(accessToken, idToken);

                Aware3Application.getAppContext().getAppComponent().authInterceptor().setToken(storedAccessToken());

                mApi.getClassAnnouncements(sDate, eDate)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
            }
        });
    }

    /**
     * Returns the same AnnouncementDetail type as the school detail call, but through the
     * class-detail endpoint.
     */
    public void getClassAnnouncementDetail(Integer announcementId, Observer<AnnouncementDetail> observer) {

        authStateManager.getCurrent().performActionWithFreshTokens(this.authService, (accessToken, idToken, ex) -> {
            if (ex != null) {
                Log.e(TAG, "Token Refresh failed: " + ex.getLocalizedMessage());
                clearToken();
                observer.onError(ex);
            }
            else {
                updateToken(accessToken, idToken);

                Aware3Application.getAppContext().getAppComponent().authInterceptor().setToken(storedAccessToken());

                mApi.getClassAnnouncementDetail(announcementId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
            }
        });
    }

    /**
     * If no token has been stored yet, the header is set to an empty string and the request is
     * sent anyway; a failure reaches only the observer, and stored state is not cleared.
     */
    public void getUserInfo(Observer<UserInfo> observer) {
        // Uses the stored token as is, without refreshing it first
        Aware3Application.getAppContext().getAppComponent().authInterceptor().setToken(storedAccessToken());

        mAuthApi.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
