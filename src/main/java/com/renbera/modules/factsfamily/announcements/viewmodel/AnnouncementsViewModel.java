/*
 * Loads school and class announcements through AnnouncementsApiService, each for the window from
 * DAYS_BACK days ago to today, and publishes them as LiveData for the list fragments. A failed
 * request publishes an empty list together with the shared error message, which resetErrorMessage
 * sets to an empty string. Tapped announcements go into SelectionLiveData fields, whose observers
 * see each pick once, while the detail fragments read the same pick through getValue. All
 * subscriptions are collected in one CompositeDisposable and disposed when the view model is
 * cleared.
 */
package com.renbera.modules.factsfamily.announcements.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renbera.modules.factsfamily.api.AnnouncementsApiService;
import com.renbera.modules.factsfamily.api.model.AnnouncementsResponse;
import com.renbera.modules.factsfamily.api.model.ClassAnnouncement;
import com.renbera.modules.factsfamily.api.model.SchoolAnnouncement;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

/**
 * Holds the school and class announcements of the last weeks and the one the user picked; the
 * activity opens the detail page whenever a pick is made.
 */
public class AnnouncementsViewModel extends ViewModel {

    /** How far back announcements are listed. */
    private static final int DAYS_BACK = 30;
    private static final String ERROR_MESSAGE = "Whoops, looks like something went wrong connecting to Family Portal. Please try again later.";

    /**
     * Null until a first reply arrives; the list fragments check that null to decide whether to
     * fetch.
     */
    public MutableLiveData<List<SchoolAnnouncement>> schoolAnnouncements = new MutableLiveData<>();
    public MutableLiveData<List<ClassAnnouncement>> classAnnouncements = new MutableLiveData<>();
    // A pick opens the detail once; a recreated activity observing again must not open it twice.
    public MutableLiveData<SchoolAnnouncement> selectedSchoolAnnouncement = new SelectionLiveData<>();
    public MutableLiveData<ClassAnnouncement> selectedClassAnnouncement = new SelectionLiveData<>();
    /**
     * Both fetches write the same text, so a failure of each sets it twice.
     */
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();

    private final AnnouncementsApiService apiService;
    /**
     * Each request is added here as it subscribes, so onCleared can dispose requests still in
     * flight.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public AnnouncementsViewModel(AnnouncementsApiService apiService) {
        this.apiService = apiService;
    }

    public void fetchSchoolAnnouncements() {
        apiService.getSchoolAnnouncements(startDate(), endDate(), new Observer<AnnouncementsResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(AnnouncementsResponse response) {
                // Gson can set the field to null when the JSON holds null, despite its Kotlin
                // default, so null becomes an empty list that observers can call isEmpty on.
                schoolAnnouncements.setValue(response.announcements != null ? response.announcements : new ArrayList<>());
            }

            @Override
            public void onError(Throwable e) {
                // An empty list is still delivered, so the list page shows its empty text instead
                // of staying blank.
                schoolAnnouncements.setValue(new ArrayList<>());
                errorMessage.setValue(ERROR_MESSAGE);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void fetchClassAnnouncements() {
        apiService.getClassAnnouncements(startDate(), endDate(), new Observer<List<ClassAnnouncement>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(List<ClassAnnouncement> announcements) {
                classAnnouncements.setValue(announcements != null ? announcements : new ArrayList<>());
            }

            @Override
            public void onError(Throwable e) {
                classAnnouncements.setValue(new ArrayList<>());
                errorMessage.setValue(ERROR_MESSAGE);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void resetErrorMessage() {
        errorMessage.setValue("");
    }

    private static String startDate() {
        Calendar calendar = Calendar.getInstance();
        // add carries into month and year, unlike roll, so going 30 days back from early January
        // lands in the previous December.
        calendar.add(Calendar.DAY_OF_YEAR, -DAYS_BACK);
        return format(calendar);
    }

    private static String endDate() {
        return format(Calendar.getInstance());
    }

    private static String format(Calendar calendar) {
        // A new formatter is made per call, since SimpleDateFormat keeps mutable state; Locale.US
        // keeps the digits ASCII on every device.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }

    @Override
    protected void onCleared() {
        // clear disposes each held request but leaves the container usable.
        disposables.clear();
    }

    /**
     * Delivers each new value to observers once; getValue still returns the last one.
     */
    private static class SelectionLiveData<T> extends MutableLiveData<T> {
        /**
         * One flag for the whole LiveData, not one per observer: it stays true from a setValue
         * until the first wrapped observer takes that value.
         */
        private final AtomicBoolean pending = new AtomicBoolean(false);

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull androidx.lifecycle.Observer<? super T> observer) {
            super.observe(owner, value -> {
                // Trace: setValue(a) raises the flag, and dispatch reaches this wrapper, which
                // flips it to false and forwards a. An observer attached later receives a on
                // becoming active, but the flag is already false, so it gets nothing.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(value);
                }
            });
        }

        @Override
        public void setValue(T value) {
            // Raised before super.setValue because dispatch to active observers happens inside
            // that call.
            pending.set(true);
            super.setValue(value);
        }
    }
}
