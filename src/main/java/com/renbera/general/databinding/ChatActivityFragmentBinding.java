/*
 * Gives typed access to the chat screen's refresh container, message list, text input, send button
 * and unread indicator, resolved from chat_activity_fragment. The inflate overloads produce the
 * view tree and pass its root to bind, the only place where lookups happen. bind returns only when
 * all five views exist; otherwise it throws with the resource name of the first absent one. Fields
 * are final and set once in the private constructor, so a binding always refers to the tree it was
 * built from.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renbera.general.R;

/**
 * Binding for chat_activity_fragment: the message list with pull-to-refresh, the jump-to-newest
 * button and the input row.
 */
public final class ChatActivityFragmentBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout chatRefresh;

  @NonNull
  public final Button chatSendButton;

  @NonNull
  public final ListView chatTable;

  @NonNull
  public final EditText chatTextInput;

  @NonNull
  public final ImageView unreadMessageButton;

  private ChatActivityFragmentBinding(@NonNull LinearLayout rootView, @NonNull SwipeRefreshLayout chatRefresh, @NonNull Button chatSendButton, @NonNull ListView chatTable, @NonNull EditText chatTextInput, @NonNull ImageView unreadMessageButton) {
    this.rootView = rootView;
    this.chatRefresh = chatRefresh;
    this.chatSendButton = chatSendButton;
    this.chatTable = chatTable;
    this.chatTextInput = chatTextInput;
    this.unreadMessageButton = unreadMessageButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps its layout params but leaves attachment to the addView call
    // below.
    View root = inflater.inflate(R.layout.chat_activity_fragment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActivityFragmentBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chat_refresh;
      // Lookups run in the order refresh container, send button, list, input, unread button. That
      // order fixes which id the error names.
      SwipeRefreshLayout chatRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (chatRefresh == null) {
        break missingId;
      }

      id = R.id.chat_send_button;
      Button chatSendButton = (Button) rootView.findViewById(id);
      if (chatSendButton == null) {
        break missingId;
      }

      id = R.id.chat_table;
      ListView chatTable = (ListView) rootView.findViewById(id);
      if (chatTable == null) {
        break missingId;
      }

      id = R.id.chat_text_input;
      EditText chatTextInput = (EditText) rootView.findViewById(id);
      if (chatTextInput == null) {
        break missingId;
      }

      id = R.id.unread_message_button;
      ImageView unreadMessageButton = (ImageView) rootView.findViewById(id);
      if (unreadMessageButton == null) {
        break missingId;
      }

      // The root cast requires chat_activity_fragment to have a LinearLayout root.
      return new ChatActivityFragmentBinding((LinearLayout) rootView, chatRefresh, chatSendButton, chatTable, chatTextInput, unreadMessageButton);
    }
    // Resolves the missing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
