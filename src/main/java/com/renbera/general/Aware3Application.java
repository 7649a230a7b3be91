/*
 * Application subclass that sets up the process-wide state the rest of the app reads: a static
 * instance handle, the Dagger AppComponent, the activity injector, an uncaught-exception reporter
 * and a shared media player. The constructor builds and injects the component, registers with the
 * default EventBus and installs the crash handler before any framework callback runs.
 * attachBaseContext then installs MultiDex. onCreate initialises Paper and ThreeTen, resets the
 * profile and module id, and starts the lifecycle observer. Profile updates arrive as
 * ProfileUpdatedEvent and replace the stored EndUser.
 */
package com.renbera.general;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.renbera.Events.ProfileUpdatedEvent;
import com.renbera.di.components.AppComponent;
import com.renbera.di.components.DaggerAppComponent;
import com.renbera.di.modules.AppModule;
import com.renbera.general.api.model.EndUser;
import com.renbera.helpers.DotVersion;
import com.renbera.helpers.EncryptionUtility;
import com.renbera.modules.audio.InternalMediaPlayer;
import com.jakewharton.threetenabp.AndroidThreeTen;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import io.paperdb.Paper;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class Aware3Application extends MultiDexApplication implements HasActivityInjector {
    private String projectNumber;
    private static final String TAG = Aware3Application.class.getSimpleName();
    /**
     * Filled by mAppComponent.inject(this) in the constructor and returned from
     * activityInjector().
     */
    @Inject DispatchingAndroidInjector<Activity> activityDispatchingInjector;
    @Inject DispatchingAndroidInjector<Fragment> fragmentInjector;

    /**
     * Public key strings for notification-related stored preferences.
     */
    public static String NOTIFICATION_SHARED_PREF = "NOTIFICATION_SHARED_PREF";
    public static String NOTIFICATION_DELETED_PREF = "NOTIFICATION_DELETED_PREF";
    public static String NOTIFICATION_READ_MESSAGES = "NOTIFICATION_READ_MESSAGES";
    public static String NOTIFICATION_DELETED_MESSAGES = "NOTIFICATION_DELETED_MESSAGES";

    private static InternalMediaPlayer player;
    private AppComponent mAppComponent;

    private String activeModuleId;
    /**
     * Synchronized setter called from onCreate. The constructor also assigns instance directly, so
     * getAppContext() is non-null from construction on.
     */
    private static synchronized void setInstance(Aware3Application instance) {
        Aware3Application.instance = instance;
    }

    public static InternalMediaPlayer getMediaPlayer() {
        // Created on the first request and then returned to every later caller in the process.
        if(player == null) {
            player = new InternalMediaPlayer();
        }

        return player;
    }

    private static Aware3Application instance;
    private EndUser profile;

    public Aware3Application() {
        instance = this;
        // Runs before onCreate, so the component and injected fields exist when framework
        // callbacks and other classes ask for them.
        initializeComponent();
        // Registering here lets onProfileUpdatedEvent receive events; finalize() unregisters.
        EventBus.getDefault().register(this);
        // Replaces the process-wide handler; crashes are logged here and then passed on to the one
        // before it.
        final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                try
                {
                    JSONObject object = new JSONObject();
                    String tag = "Uncaught Exception";
                    object.put("category", tag);
                    // APP_ID is a boxed Integer, so the null check chooses the string fallback
                    // "Unknown" instead of storing null.
                    if(BuildConfig.APP_ID != null) {
                        object.put("app_id", BuildConfig.APP_ID);
                    } else {
                        object.put("app_id", "Unknown");
                    }

                    object.put("AppVersion", new DotVersion(BuildConfig.VERSION_NAME).getVersion());
                    object.put("AppBuild", BuildConfig.VERSION_CODE);
                    object.put("OSVersion", Build.VERSION.RELEASE);
                    object.put("StackTrace", android.util.Log.getStackTraceString(e));
                    LogUtils.logExceptionToLocalAndInsightOps(e, object.toString());
                } catch (Exception uncaughtException) {
                    Log.d(TAG, "Uncaught exception: " + uncaughtException.getLocalizedMessage() + "\nStack trace: \n" + android.util.Log.getStackTraceString(uncaughtException));
                }
                // Passing the crash on keeps the earlier handler's behaviour; when there was none,
                // the process is killed directly.
                if (previousHandler != null) {
                    previousHandler.uncaughtException(thread, e);
                } else {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });

        initializeEncryption();

        Log.d("BUILD", BuildConfig.A3_BASE_URL);
    }

    private void initializeEncryption() {
        EncryptionUtility.getInstance();
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityDispatchingInjector;
    }

    @Override
    protected void finalize() throws Throwable {
        EventBus.getDefault().unregister(this);
        super.finalize();
    }

    public static Aware3Application getAppContext() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs MultiDex as soon as the base context is attached, which is before onCreate and
        // before class loading that may need secondary dex files.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setInstance(this);
        Paper.init(this);
        AndroidThreeTen.init(this);
        // The profile starts as an empty EndUser and is replaced later by setProfile or a
        // ProfileUpdatedEvent.
        profile = new EndUser();
        projectNumber = getString(R.string.GCM_SENDER_ID);
        // Starts as an empty string rather than null, so getActiveModuleId() returns a string
        // after onCreate until setActiveModuleId is called.
        this.activeModuleId = "";

        LogUtils.setContext(getApplicationContext());
        mAppComponent.appLifecycleObserver();
    }

    private void initializeComponent() {
        mAppComponent = DaggerAppComponent.builder()
                .application(this)
                .appModule(new AppModule(this))
                .build();

        mAppComponent.inject(this);
    }

    public AppComponent getAppComponent() { return mAppComponent; }

    /**
     * With priority 1, EventBus delivers to this subscriber before default-priority subscribers on
     * the same thread mode, so those subscribers already see the updated profile when they read
     * it.
     */
    @Subscribe(priority = 1)
    public void onProfileUpdatedEvent(ProfileUpdatedEvent profileUpdatedEvent) {
        setProfile(profileUpdatedEvent.profile);
    }

    public EndUser getProfile() {
        return profile;
    }

    public void setProfile(EndUser profile) { this.profile = profile; }

    String getActiveModuleId() {
        return activeModuleId;
    }

    public void setActiveModuleId(String activeModuleId) {
        this.activeModuleId = activeModuleId;
    }
}
