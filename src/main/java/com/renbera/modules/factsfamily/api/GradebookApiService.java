/*
 * Fetches a student's course list and the detail of one course, reusing the token refresh and
 * storage flow inherited from FactsApiService. Each method refreshes tokens through AppAuth,
 * clears state and reports onError on failure, and otherwise stores the tokens, sets the
 * interceptor header from preferences, and subscribes the observer on the io scheduler with
 * results delivered on the main thread.
 */
package com.renbera.modules.factsfamily.api;

import android.content.SharedPreferences;
import android.util.Log;

import com.renbera.general.Aware3Application;
import com.renbera.helpers.Retrofit.AuthInterceptor;
import com.renbera.modules.factsfamily.api.model.Course;
import com.renbera.modules.factsfamily.api.model.CourseDetail;
import com.renbera.modules.factsfamily.api.retrofit.GradebookApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.openid.appauth.AuthorizationService;

/**
 * One shared instance per component, so the inherited token fields are shared across gradebook
 * callers.
 */
@Singleton
public class GradebookApiService extends FactsApiService {

    private static final String TAG = GradebookApiService.class.getSimpleName();

    /**
     * Package-private, so other classes in this package can reach the Retrofit interface directly
     * without the token refresh.
     */
    GradebookApi gradebookApi;

    @Inject
    public GradebookApiService(SharedPreferences sharedPrefs, AuthStateManager authStateManager, AuthorizationService authService, AuthInterceptor tokenInterceptor, GradebookApi gradeBookApi) {
        super(sharedPrefs, authStateManager, authService, tokenInterceptor, gradeBookApi);
        this.gradebookApi = gradeBookApi;
    }

    /**
     * The observer comes first and the query values follow; studentNumber, year, runNumber,
     * cgIndex and pgIndex are passed to the endpoint unchanged and in this order.
     */
    public void getStudentCourseInfo(Observer<CourseDetail> observer, String studentNumber, int year, int runNumber, int cgIndex, int pgIndex) {
        this.authStateManager.getCurrent().performActionWithFreshTokens(this.authService, (accessToken, idToken, ex) -> {
            if (ex != null) {
                Log.e(TAG, "Token Refresh failed: " + ex.getLocalizedMessage());
                clearToken();
                observer.onError(ex);
            }
            else {
                // Tokens must be stored before storedAccessToken is read on the next line.
                updateToken(accessToken, idToken);

                Aware3Application.getAppContext().getAppComponent().authInterceptor().setToken(storedAccessToken());

                this.gradebookApi.getStudentCourseInfo(studentNumber, year, runNumber, cgIndex, pgIndex)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
            }
        });
    }

    /**
     * This takes the same values as getStudentCourseInfo minus pgIndex, and it calls the
     * getStudentCourses endpoint.
     */
    public void getStudentClasses(Observer<List<Course>> observer, String studentNumber, int year, int runNumber, int cgIndex) {
        this.authStateManager.getCurrent().performActionWithFreshTokens(this.authService, (accessToken, idToken, ex) -> {
            if (ex != null) {
                Log.e(TAG, "Token Refresh failed: " + ex.getLocalizedMessage());
                clearToken();
                observer.onError(ex);
            }
            else {
                updateToken(accessToken, idToken);

                Aware3Application.getAppContext().getAppComponent().authInterceptor().setToken(storedAccessToken());

                // Only the Retrofit call differs from getStudentCourseInfo; the token handling
                // above is identical.
                this.gradebookApi.getStudentCourses(studentNumber, year, runNumber, cgIndex)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
            }
        });
    }
}
