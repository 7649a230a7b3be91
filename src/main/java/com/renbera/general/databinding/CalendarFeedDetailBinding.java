/*
 * Declares the view handles for the calendar feed detail screen, along with the static entry
 * points that inflate or bind that layout. Each public field is final and is set once in the
 * constructor from views that a subclass has already located. The nested navigation drawer content
 * is held as its own binding and registered as a contained binding, so it is tracked with this
 * one. The overloads without a component forward DataBindingUtil's default component to the
 * overloads that take one. Those overloads give the calendar_feed_detail layout resource to
 * ViewDataBinding, which creates the concrete binding.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.renbera.general.R;

/**
 * Subclasses supply the resolved view references and the rebinding logic. The fields here are the
 * surface callers read views from.
 */
public abstract class CalendarFeedDetailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout calendarDetailDatetimeContainer;

  @NonNull
  public final TextView calendarDetailEmailLabel;

  @NonNull
  public final RelativeLayout calendarDetailTopBackground;

  @NonNull
  public final TextView calendarDetailWebsiteLabel;

  @NonNull
  public final TextView calendarDetailWhenLabel;

  @NonNull
  public final TextView calendarDetailWhereLabel;

  @NonNull
  public final LinearLayout calendarDetailsDescriptionContainer;

  @NonNull
  public final ImageButton calendarfeedDetailAddToCalendar;

  @NonNull
  public final TextView calendarfeedDetailDate;

  /**
   * The event description is rendered in a WebView, so callers load content into it rather than
   * setting text.
   */
  @NonNull
  public final WebView calendarfeedDetailDescription;

  @NonNull
  public final TextView calendarfeedDetailEmail;

  @NonNull
  public final RelativeLayout calendarfeedDetailEmailContainer;

  @NonNull
  public final TextView calendarfeedDetailLocation;

  @NonNull
  public final RelativeLayout calendarfeedDetailLocationContainer;

  @NonNull
  public final TextView calendarfeedDetailRegister;

  @NonNull
  public final LinearLayout calendarfeedDetailRegisterContainer;

  @NonNull
  public final LinearLayout calendarfeedDetailShareEvent;

  @NonNull
  public final TextView calendarfeedDetailTiming;

  @NonNull
  public final TextView calendarfeedDetailTitle;

  @NonNull
  public final TextView calendarfeedDetailWebsite;

  @NonNull
  public final RelativeLayout calendarfeedDetailWebsiteContainer;

  @NonNull
  public final ImageView eventImage;

  @NonNull
  public final RelativeLayout eventImageLayout;

  @NonNull
  public final FrameLayout headerContainer;

  /**
   * Holds a binding for the included drawer layout rather than a raw View. The drawer's own views
   * are reached through this binding's fields.
   */
  @NonNull
  public final NavDrawerContentBinding navigationContent;

  /**
   * Root of the layout; it wraps both the page content and the navigation content.
   */
  @NonNull
  public final DrawerLayout navigationDrawer;

  /**
   * _localFieldCount tells the superclass how many observable local fields the subclass registers.
   * The remaining parameters are the resolved views, assigned one-to-one to the fields below.
   */
  protected CalendarFeedDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout calendarDetailDatetimeContainer, TextView calendarDetailEmailLabel,
      RelativeLayout calendarDetailTopBackground, TextView calendarDetailWebsiteLabel,
      TextView calendarDetailWhenLabel, TextView calendarDetailWhereLabel,
      LinearLayout calendarDetailsDescriptionContainer, ImageButton calendarfeedDetailAddToCalendar,
      TextView calendarfeedDetailDate, WebView calendarfeedDetailDescription,
      TextView calendarfeedDetailEmail, RelativeLayout calendarfeedDetailEmailContainer,
      TextView calendarfeedDetailLocation, RelativeLayout calendarfeedDetailLocationContainer,
      TextView calendarfeedDetailRegister, LinearLayout calendarfeedDetailRegisterContainer,
      LinearLayout calendarfeedDetailShareEvent, TextView calendarfeedDetailTiming,
      TextView calendarfeedDetailTitle, TextView calendarfeedDetailWebsite,
      RelativeLayout calendarfeedDetailWebsiteContainer, ImageView eventImage,
      RelativeLayout eventImageLayout, FrameLayout headerContainer,
      NavDrawerContentBinding navigationContent, DrawerLayout navigationDrawer) {
    // The superclass must be initialised first, because setContainedBinding below relies on its
    // state.
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarDetailDatetimeContainer = calendarDetailDatetimeContainer;
    this.calendarDetailEmailLabel = calendarDetailEmailLabel;
    this.calendarDetailTopBackground = calendarDetailTopBackground;
    this.calendarDetailWebsiteLabel = calendarDetailWebsiteLabel;
    this.calendarDetailWhenLabel = calendarDetailWhenLabel;
    this.calendarDetailWhereLabel = calendarDetailWhereLabel;
    this.calendarDetailsDescriptionContainer = calendarDetailsDescriptionContainer;
    this.calendarfeedDetailAddToCalendar = calendarfeedDetailAddToCalendar;
    this.calendarfeedDetailDate = calendarfeedDetailDate;
    this.calendarfeedDetailDescription = calendarfeedDetailDescription;
    this.calendarfeedDetailEmail = calendarfeedDetailEmail;
    this.calendarfeedDetailEmailContainer = calendarfeedDetailEmailContainer;
    this.calendarfeedDetailLocation = calendarfeedDetailLocation;
    this.calendarfeedDetailLocationContainer = calendarfeedDetailLocationContainer;
    this.calendarfeedDetailRegister = calendarfeedDetailRegister;
    this.calendarfeedDetailRegisterContainer = calendarfeedDetailRegisterContainer;
    this.calendarfeedDetailShareEvent = calendarfeedDetailShareEvent;
    this.calendarfeedDetailTiming = calendarfeedDetailTiming;
    this.calendarfeedDetailTitle = calendarfeedDetailTitle;
    this.calendarfeedDetailWebsite = calendarfeedDetailWebsite;
    this.calendarfeedDetailWebsiteContainer = calendarfeedDetailWebsiteContainer;
    this.eventImage = eventImage;
    this.eventImageLayout = eventImageLayout;
    this.headerContainer = headerContainer;
    this.navigationContent = navigationContent;
    // Links the included binding to this one as its container. It must follow the field assignment
    // because it is passed the field's value.
    setContainedBinding(this.navigationContent);
    this.navigationDrawer = navigationDrawer;
  }

  @NonNull
  public static CalendarFeedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attach flag unchanged and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalendarFeedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates calendar_feed_detail into root, attaching it only if attachToRoot
    // is true. It returns the binding created for that layout, cast to this type.
    return ViewDataBinding.<CalendarFeedDetailBinding>inflateInternal(inflater, R.layout.calendar_feed_detail, root, attachToRoot, component);
  }

  @NonNull
  public static CalendarFeedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the result is inflated but not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalendarFeedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false means the caller must add the returned root
    // view to a hierarchy.
    return ViewDataBinding.<CalendarFeedDetailBinding>inflateInternal(inflater, R.layout.calendar_feed_detail, null, false, component);
  }

  @NonNull
  public static CalendarFeedDetailBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalendarFeedDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the superclass for the binding of the given view under calendar_feed_detail, then casts
    // it. The view is expected to be the root of that layout.
    return (CalendarFeedDetailBinding)bind(component, view, R.layout.calendar_feed_detail);
  }
}
