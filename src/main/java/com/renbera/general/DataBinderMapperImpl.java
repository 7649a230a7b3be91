/*
 * Maps between layout ids, root view tags and binding classes, in both directions, for
 * twenty-seven layouts. getDataBinder takes a layout id and an inflated root, checks the root's
 * tag against the one tag that id expects, and builds the matching binding. getLayoutId goes the
 * other way, from a tag to its layout id. convertBrIdToString turns a local variable id into its
 * name. Both lookups cover the same twenty-seven layouts with the same tag strings, so a layout
 * added to one chain must be added to the other. Nothing is cached; every call is a fresh chain of
 * comparisons. The androidx mapper of the same name adds an instance of this one to its merged
 * list.
 */
package com.renbera.general;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbera.general.databinding.ActivityFactsAuthBindingImpl;
import com.renbera.general.databinding.ActivityLaunchBindingImpl;
import com.renbera.general.databinding.ActivityResponsiveWebBindingImpl;
import com.renbera.general.databinding.CalendarEventBindingImpl;
import com.renbera.general.databinding.CalendarEventItemBindingImpl;
import com.renbera.general.databinding.CalendarEventItemLoadMoreBindingImpl;
import com.renbera.general.databinding.CalendarEventTableHeaderBindingImpl;
import com.renbera.general.databinding.CalendarFeedDetailBindingImpl;
import com.renbera.general.databinding.FragmentAllGroupsBindingImpl;
import com.renbera.general.databinding.FragmentGradeDetailBindingImpl;
import com.renbera.general.databinding.FragmentGroupDetailBindingImpl;
import com.renbera.general.databinding.FragmentGroupSearchResultsBindingImpl;
import com.renbera.general.databinding.FragmentGroupsTabHostBindingImpl;
import com.renbera.general.databinding.FragmentHeaderBindingImpl;
import com.renbera.general.databinding.FragmentInteractiveContentBindingImpl;
import com.renbera.general.databinding.FragmentInteractiveVideoViewerBindingImpl;
import com.renbera.general.databinding.FragmentJoinedGroupDetailBindingImpl;
import com.renbera.general.databinding.FragmentWelcomeBindingImpl;
import com.renbera.general.databinding.FragmentWelcomeActionBindingImpl;
import com.renbera.general.databinding.GradebookStudentCarouselItemBindingImpl;
import com.renbera.general.databinding.HomeLayoutTileBindingImpl;
import com.renbera.general.databinding.ListItemClassAnnouncementBindingImpl;
import com.renbera.general.databinding.ListItemSchoolAnnouncementBindingImpl;
import com.renbera.general.databinding.NavDrawerContentBindingImpl;
import com.renbera.general.databinding.ProfileFragmentBindingImpl;
import com.renbera.general.databinding.VideoFeedListItemBindingImpl;
import com.renbera.general.databinding.VideoFeedTableHeaderBindingImpl;

/**
 * What the Android build generates for data binding: creates the binding of each data-binding layout
 * from its root, whose tag must be {@code layout/<name>_0}.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The position of each name is its local id. Index 0 is _all, and the variable names follow in
   * alphabetical order, so id 15 is model, id 22 is profile and id 25 is streetAddress. Inserting
   * a name anywhere but the end shifts every id after it.
   */
  private static final String[] BR_NAMES = {
      "_all", "bio", "birthDate", "classAnnouncement", "data", "email",
      "emailBackground", "emailErrorVisibility", "firstName", "firstNameBackground", "firstNameErrorVisibility", "helpIconVisibility",
      "lastName", "lastNameBackground", "lastNameErrorVisibility", "model", "phoneBackground", "phoneInvalidErrorVisibility",
      "phoneNumber", "phoneRequiredErrorVisibility", "postalCode", "presenter", "profile", "resetPasscodeVisibility",
      "schoolAnnouncement", "streetAddress"};

  /**
   * Each branch first matches the layout id, then accepts only the one tag that layout's root
   * carries. A match on id with any other tag throws instead of falling through, so a view
   * inflated from another layout never gets a binding of the wrong class. For example,
   * R.layout.home_layout_tile with tag layout/home_layout_tile_0 returns a
   * HomeLayoutTileBindingImpl. The same id with tag layout/fragment_header_0 throws
   * IllegalArgumentException naming home_layout_tile.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The tag is compared with equals on a string literal. A tag that is not a String never
    // matches, so it reaches the throw of its layout's branch.
    Object tag = view.getTag();
    // The null check runs before any layout id is looked at. A null tag therefore throws even for
    // an id this mapper does not know, where a tagged view would have got null.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Layout ids are distinct resource constants and each appears in one branch only, so the order
    // of the branches does not change the result.
    if (layoutId == R.layout.activity_facts_auth) {
      if ("layout/activity_facts_auth_0".equals(tag)) return new ActivityFactsAuthBindingImpl(component, view);
      // The message names the layout the id asked for. The received tag it appends is what shows
      // which layout was actually inflated.
      throw new IllegalArgumentException("The tag for activity_facts_auth is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.activity_launch) {
      if ("layout/activity_launch_0".equals(tag)) return new ActivityLaunchBindingImpl(component, view);
      throw new IllegalArgumentException("The tag for activity_launch is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.activity_responsive_web) {
      if ("layout/activity_responsive_web_0".equals(tag)) return new ActivityResponsiveWebBindingImpl(component, view);
      throw new IllegalArgumentException("The tag for activity_responsive_web is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.calendar_event) {
      if ("layout/calendar_event_0".equals(tag)) return new CalendarEventBindingImpl(component, view);
      throw new IllegalArgumentException("The tag for calendar_event is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.calendar_event_item) {
      if ("layout/calendar_event_item_0".equals(tag)) return new CalendarEventItemBindingImpl(component, view);
      throw new IllegalArgumentException("The tag for calendar_event_item is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.calendar_event_item_load_more) {
      if ("layout/calendar_event_item_load_more_0".equals(tag)) return new CalendarEventItemLoadMoreBindingImpl(component, view);
      throw new IllegalArgumentException("The tag for calendar_event_item_load_more is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.calendar_event_table_header) {
      if ("layout/calendar_event_table_header_0".equals(tag)) return new CalendarEventTableHeaderBindingImpl(component, view);
      throw new IllegalArgumentException("The tag for calendar_event_table_header is invalid. Received: " + tag);
    }
    // Same pattern: for calendar_feed_detail, any root whose tag is not exactly
    // layout/calendar_feed_detail_0 is rejected here.
    if (layoutId == R.layout.calendar_feed_detail) {
      if ("layout/calendar_feed_detail_0".equals(tag)) return new CalendarFeedDetailBindingImpl(component, view);
      throw new IllegalArgumentException("The tag for calendar_feed_detail is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_all_groups) {
      if ("layout/fragment_all_groups_0".equals(tag)) return new FragmentAllGroupsBindingImpl(component, view);
      throw new IllegalArgumentException("The tag for fragment_all_groups is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_grade_detail) {
      if ("layout/fragment_grade_detail_0".equals(tag)) return new FragmentGradeDetailBindingImpl(component, view);
      throw new IllegalArgumentException("The tag for fragment_grade_detail is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_group_detail) {
      if ("layout/fragment_group_detail_0".equals(tag)) return new FragmentGroupDetailBindingImpl(component, view);
      throw new IllegalArgumentException("The tag for fragment_group_detail is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_group_search_results) {
      if ("layout/fragment_group_search_results_0".equals(tag)) return new FragmentGroupSearchResultsBindingImpl(component, view);
      throw new IllegalArgumentException("The tag for fragment_group_search_results is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_groups_tab_host) {
      if ("layout/fragment_groups_tab_host_0".equals(tag)) return new FragmentGroupsTabHostBindingImpl(component, view);
      throw new IllegalArgumentException("The tag for fragment_groups_tab_host is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_header) {
      if ("layout/fragment_header_0".equals(tag)) return new FragmentHeaderBindingImpl(component, view);
      throw new IllegalArgumentException("The tag for fragment_header is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_interactive_content) {
      if ("layout/fragment_interactive_content_0".equals(tag)) return new FragmentInteractiveContentBindingImpl(component, view);
      throw new IllegalArgumentException("The tag for fragment_interactive_content is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_interactive_video_viewer) {
      if ("layout/fragment_interactive_video_viewer_0".equals(tag)) return new FragmentInteractiveVideoViewerBindingImpl(component, view);
      throw new IllegalArgumentException("The tag for fragment_interactive_video_viewer is invalid. Received: " + tag);
    }
    // Similar names do not overlap. fragment_joined_group_detail and fragment_group_detail are
    // separate ids with separate tags, and each is checked only in its own branch.
    if (layoutId == R.layout.fragment_joined_group_detail) {
      if ("layout/fragment_joined_group_detail_0".equals(tag)) return new FragmentJoinedGroupDetailBindingImpl(component, view);
      throw new IllegalArgumentException("The tag for fragment_joined_group_detail is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_welcome) {
      if ("layout/fragment_welcome_0".equals(tag)) return new FragmentWelcomeBindingImpl(component, view);
      throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_welcome_action) {
      if ("layout/fragment_welcome_action_0".equals(tag)) return new FragmentWelcomeActionBindingImpl(component, view);
      throw new IllegalArgumentException("The tag for fragment_welcome_action is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.gradebook_student_carousel_item) {
      if ("layout/gradebook_student_carousel_item_0".equals(tag)) return new GradebookStudentCarouselItemBindingImpl(component, view);
      throw new IllegalArgumentException("The tag for gradebook_student_carousel_item is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.home_layout_tile) {
      if ("layout/home_layout_tile_0".equals(tag)) return new HomeLayoutTileBindingImpl(component, view);
      throw new IllegalArgumentException("The tag for home_layout_tile is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.list_item_class_announcement) {
      if ("layout/list_item_class_announcement_0".equals(tag)) return new ListItemClassAnnouncementBindingImpl(component, view);
      throw new IllegalArgumentException("The tag for list_item_class_announcement is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.list_item_school_announcement) {
      if ("layout/list_item_school_announcement_0".equals(tag)) return new ListItemSchoolAnnouncementBindingImpl(component, view);
      throw new IllegalArgumentException("The tag for list_item_school_announcement is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.nav_drawer_content) {
      if ("layout/nav_drawer_content_0".equals(tag)) return new NavDrawerContentBindingImpl(component, view);
      throw new IllegalArgumentException("The tag for nav_drawer_content is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.profile_fragment) {
      if ("layout/profile_fragment_0".equals(tag)) return new ProfileFragmentBindingImpl(component, view);
      throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
    }
    // The last layouts follow the same rule. A root tagged layout/video_feed_table_header_0 passed
    // with the video_feed_list_item id throws here rather than reaching the next branch.
    if (layoutId == R.layout.video_feed_list_item) {
      if ("layout/video_feed_list_item_0".equals(tag)) return new VideoFeedListItemBindingImpl(component, view);
      throw new IllegalArgumentException("The tag for video_feed_list_item is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.video_feed_table_header) {
      if ("layout/video_feed_table_header_0".equals(tag)) return new VideoFeedTableHeaderBindingImpl(component, view);
      throw new IllegalArgumentException("The tag for video_feed_table_header is invalid. Received: " + tag);
    }
    // An id that no branch knows yields null, which tells the caller this mapper has no binding
    // for that layout.
    return null;
  }

  /**
   * This mapper builds no binding from several root views. The multi-root overload returns null
   * for every id, so a binding comes only through the single-view overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * The inverse of getDataBinder's tag check: given a root tag, it returns the layout id whose
   * branch accepts that tag. For example, layout/profile_fragment_0 gives
   * R.layout.profile_fragment.
   */
  @Override
  public int getLayoutId(String tag) {
    // Each comparison starts from the literal, so a null tag falls through every line and returns
    // 0 instead of throwing.
    if ("layout/activity_facts_auth_0".equals(tag)) return R.layout.activity_facts_auth;
    if ("layout/activity_launch_0".equals(tag)) return R.layout.activity_launch;
    if ("layout/activity_responsive_web_0".equals(tag)) return R.layout.activity_responsive_web;
    if ("layout/calendar_event_0".equals(tag)) return R.layout.calendar_event;
    if ("layout/calendar_event_item_0".equals(tag)) return R.layout.calendar_event_item;
    if ("layout/calendar_event_item_load_more_0".equals(tag)) return R.layout.calendar_event_item_load_more;
    if ("layout/calendar_event_table_header_0".equals(tag)) return R.layout.calendar_event_table_header;
    if ("layout/calendar_feed_detail_0".equals(tag)) return R.layout.calendar_feed_detail;
    if ("layout/fragment_all_groups_0".equals(tag)) return R.layout.fragment_all_groups;
    if ("layout/fragment_grade_detail_0".equals(tag)) return R.layout.fragment_grade_detail;
    if ("layout/fragment_group_detail_0".equals(tag)) return R.layout.fragment_group_detail;
    if ("layout/fragment_group_search_results_0".equals(tag)) return R.layout.fragment_group_search_results;
    if ("layout/fragment_groups_tab_host_0".equals(tag)) return R.layout.fragment_groups_tab_host;
    if ("layout/fragment_header_0".equals(tag)) return R.layout.fragment_header;
    if ("layout/fragment_interactive_content_0".equals(tag)) return R.layout.fragment_interactive_content;
    if ("layout/fragment_interactive_video_viewer_0".equals(tag)) return R.layout.fragment_interactive_video_viewer;
    if ("layout/fragment_joined_group_detail_0".equals(tag)) return R.layout.fragment_joined_group_detail;
    // Each tag here must be spelled exactly as in getDataBinder's branch for the same layout.
    // Otherwise a tag resolved here would be rejected there with IllegalArgumentException.
    if ("layout/fragment_welcome_0".equals(tag)) return R.layout.fragment_welcome;
    if ("layout/fragment_welcome_action_0".equals(tag)) return R.layout.fragment_welcome_action;
    if ("layout/gradebook_student_carousel_item_0".equals(tag)) return R.layout.gradebook_student_carousel_item;
    if ("layout/home_layout_tile_0".equals(tag)) return R.layout.home_layout_tile;
    if ("layout/list_item_class_announcement_0".equals(tag)) return R.layout.list_item_class_announcement;
    if ("layout/list_item_school_announcement_0".equals(tag)) return R.layout.list_item_school_announcement;
    if ("layout/nav_drawer_content_0".equals(tag)) return R.layout.nav_drawer_content;
    if ("layout/profile_fragment_0".equals(tag)) return R.layout.profile_fragment;
    if ("layout/video_feed_list_item_0".equals(tag)) return R.layout.video_feed_list_item;
    if ("layout/video_feed_table_header_0".equals(tag)) return R.layout.video_feed_table_header;
    // 0 means no layout of this module uses the tag. Android never assigns 0 as a resource id, so
    // callers can test for it.
    return 0;
  }

  /**
   * Looks up a variable name in BR_NAMES by its local id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 25 return null instead of throwing ArrayIndexOutOfBoundsException. For
    // example, 22 gives profile, while 26 or -1 gives null.
    return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
  }
}
