/*
 * Wraps the audio item details layout, whose root is a DrawerLayout, in typed fields for its seek
 * bar, images, texts, play button and navigation drawer. inflate builds the layout, optionally
 * adds it to a parent, and hands the root to bind. bind finds each required view by id in a fixed
 * order and throws a NullPointerException naming the first missing one. The drawer field is the
 * root itself, and the included navigation content is wrapped in a nested NavDrawerContentBinding.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.renbera.general.R;

/**
 * Every public field is non-null once constructed, because the private constructor is reached only
 * after bind's lookups all succeed.
 */
public final class AudioItemDetailsBinding implements ViewBinding {
  /**
   * Same object as navigationDrawer; both come from casting the root passed to bind.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final SeekBar audioBarSeek;

  @NonNull
  public final ImageView audioDetailBackground;

  @NonNull
  public final TextView audioDetailDescription;

  @NonNull
  public final ImageView audioDetailImage;

  @NonNull
  public final TextView audioDetailTitle;

  @NonNull
  public final TextView audioDuration;

  @NonNull
  public final TextView audioElapsed;

  /**
   * Nested binding over the included drawer content, built in bind from the view with id
   * navigation_content.
   */
  @NonNull
  public final NavDrawerContentBinding navigationContent;

  @NonNull
  public final DrawerLayout navigationDrawer;

  @NonNull
  public final ImageButton playPause;

  /**
   * Private, so instances come only from bind.
   */
  private AudioItemDetailsBinding(@NonNull DrawerLayout rootView, @NonNull SeekBar audioBarSeek,
      @NonNull ImageView audioDetailBackground, @NonNull TextView audioDetailDescription,
      @NonNull ImageView audioDetailImage, @NonNull TextView audioDetailTitle,
      @NonNull TextView audioDuration, @NonNull TextView audioElapsed,
      @NonNull NavDrawerContentBinding navigationContent, @NonNull DrawerLayout navigationDrawer,
      @NonNull ImageButton playPause) {
    this.rootView = rootView;
    this.audioBarSeek = audioBarSeek;
    this.audioDetailBackground = audioDetailBackground;
    this.audioDetailDescription = audioDetailDescription;
    this.audioDetailImage = audioDetailImage;
    this.audioDetailTitle = audioDetailTitle;
    this.audioDuration = audioDuration;
    this.audioElapsed = audioElapsed;
    this.navigationContent = navigationContent;
    this.navigationDrawer = navigationDrawer;
    this.playPause = playPause;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the optional addView below does the attaching, so bind gets
    // the layout root in both cases.
    View root = inflater.inflate(R.layout.audio_item_details, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioItemDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception below.
    int id;
    // A break anywhere in this block skips the return and ends in the exception below. The id
    // variable then holds the id of the view that was not found.
    missingId: {
      id = R.id.audio_bar_seek;
      SeekBar audioBarSeek = rootView.findViewById(R.id.audio_bar_seek);
      if (audioBarSeek == null) {
        break missingId;
      }

      id = R.id.audio_detail_background;
      ImageView audioDetailBackground = rootView.findViewById(R.id.audio_detail_background);
      if (audioDetailBackground == null) {
        break missingId;
      }

      id = R.id.audio_detail_description;
      TextView audioDetailDescription = rootView.findViewById(R.id.audio_detail_description);
      if (audioDetailDescription == null) {
        break missingId;
      }

      id = R.id.audio_detail_image;
      ImageView audioDetailImage = rootView.findViewById(R.id.audio_detail_image);
      if (audioDetailImage == null) {
        break missingId;
      }

      id = R.id.audio_detail_title;
      TextView audioDetailTitle = rootView.findViewById(R.id.audio_detail_title);
      if (audioDetailTitle == null) {
        break missingId;
      }

      id = R.id.audio_duration;
      TextView audioDuration = rootView.findViewById(R.id.audio_duration);
      if (audioDuration == null) {
        break missingId;
      }

      id = R.id.audio_elapsed;
      TextView audioElapsed = rootView.findViewById(R.id.audio_elapsed);
      if (audioElapsed == null) {
        break missingId;
      }

      id = R.id.navigation_content;
      View navigationContent = rootView.findViewById(R.id.navigation_content);
      if (navigationContent == null) {
        break missingId;
      }
      // May throw from inside the nested bind if a view of the included layout is absent.
      NavDrawerContentBinding binding_navigationContent = NavDrawerContentBinding.bind(navigationContent);

      // Cast of the root, which must be a DrawerLayout or this line throws ClassCastException.
      DrawerLayout navigationDrawer = (DrawerLayout) rootView;

      id = R.id.play_pause;
      ImageButton playPause = rootView.findViewById(R.id.play_pause);
      if (playPause == null) {
        break missingId;
      }

      return new AudioItemDetailsBinding((DrawerLayout) rootView, audioBarSeek,
          audioDetailBackground, audioDetailDescription, audioDetailImage, audioDetailTitle,
          audioDuration, audioElapsed, binding_navigationContent, navigationDrawer, playPause);
    }
    // The resource name of the failed id, in the form package:type/entry, goes into the message so
    // the missing view is identified by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
