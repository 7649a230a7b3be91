package com.renbera.modules.ccb;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.renbera.general.R;
import com.renbera.modules.ccb.events.CCBEventsActivity;
import com.renbera.modules.ccb.model.messages.response.CCBResponse;

/**
 * Shows the CCB screens' error, result and confirmation dialogs on the main thread. A screen posts
 * a message whose {@code what} is one of the codes below; {@link #getMessage(CCBResponse)} carries
 * a response's server errors as the text to show.
 */
public class CCBDialogHandler extends Handler {
    /** Nothing usable came back; with a String {@code obj}, that text is shown instead. */
    public static final int MSG_GENERIC = 1793;
    /** Asks whether to cancel the registration at {@code arg1}; Yes calls CCBEventsActivity.undoCheckin. */
    public static final int MSG_CONFIRM_CANCEL = 1796;
    /**
     * These show their text with an OK button. MSG_ACCOUNT_CREATED and MSG_RESET_SENT also finish
     * the activity when OK is pressed.
     */
    public static final int MSG_ACCOUNT_CREATED = 1797;
    public static final int MSG_RESET_SENT = 1798;
    public static final int MSG_EMAIL_NOT_FOUND = 1799;
    public static final int MSG_ACCOUNT_EXISTS = 1800;
    public static final int MSG_BAD_EMAIL = 1801;
    public static final int MSG_EVENT_NAME_SHORT = 1808;
    public static final int MSG_NAME_SHORT = 1809;
    public static final int MSG_NO_EVENTS = 1812;
    public static final int MSG_REQUEST_FAILED = 1813;

    private final Activity activity;

    public CCBDialogHandler(Activity activity) {
        // Bound to the main looper, so a message sent from any thread shows its dialog on the UI
        // thread.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    /**
     * @return a generic-error message whose text is the response's errors, one per line
     */
    public static Message getMessage(CCBResponse response) {
        Message message = Message.obtain();
        message.what = MSG_GENERIC;
        // Without errors, obj stays null and the generic text is shown. Errors ["a", "b"] become
        // "a\nb".
        if (response != null && response.errors != null && !response.errors.isEmpty()) {
            message.obj = TextUtils.join("\n", response.errors);
        }
        return message;
    }

    /**
     * @return a message with the given code about the event list row at {@code position}
     */
    public static Message getEventsMessage(int position, int what) {
        // arg1 carries the row position. Of the codes here, only MSG_CONFIRM_CANCEL reads it.
        Message message = Message.obtain();
        message.what = what;
        message.arg1 = position;
        return message;
    }

    @Override
    public void handleMessage(Message msg) {
        // A message still queued when the screen is finishing is dropped rather than shown over a
        // closing window.
        if (activity.isFinishing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        switch (msg.what) {
            case MSG_CONFIRM_CANCEL:
                // Copied out because the Message is recycled once handleMessage returns, before
                // Yes can be pressed.
                final int position = msg.arg1;
                builder.setTitle(R.string.ccb_dialog_cancel_title)
                        .setMessage(R.string.ccb_dialog_cancel_message)
                        .setPositiveButton(R.string.ccb_dialog_yes, (dialog, which) -> {
                            // Only the events screen can undo a check-in. On any other screen, Yes
                            // just closes the dialog.
                            if (activity instanceof CCBEventsActivity) {
                                ((CCBEventsActivity) activity).undoCheckin(position);
                            }
                        })
                        .setNegativeButton(R.string.ccb_dialog_no, null);
                break;
            case MSG_ACCOUNT_CREATED:
            case MSG_RESET_SENT:
                // The form's job is done, so OK leaves it.
                builder.setMessage(msg.what == MSG_ACCOUNT_CREATED ? R.string.ccb_dialog_account_created : R.string.ccb_dialog_reset_sent)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> activity.finish());
                break;
            case MSG_GENERIC:
                builder.setTitle(R.string.ccb_dialog_error_title)
                        .setMessage(msg.obj instanceof String ? (String) msg.obj : activity.getString(R.string.ccb_dialog_generic))
                        .setPositiveButton(android.R.string.ok, null);
                break;
            default:
                // A code with no text (0) shows nothing, not an empty dialog.
                int text = messageFor(msg.what);
                if (text == 0) {
                    return;
                }
                builder.setMessage(text).setPositiveButton(android.R.string.ok, null);
                break;
        }
        builder.show();
    }

    private static int messageFor(int what) {
        switch (what) {
            case MSG_EMAIL_NOT_FOUND: return R.string.ccb_dialog_email_not_found;
            case MSG_ACCOUNT_EXISTS: return R.string.ccb_dialog_account_exists;
            case MSG_BAD_EMAIL: return R.string.ccb_validation_email;
            case MSG_EVENT_NAME_SHORT: return R.string.ccb_dialog_event_name_short;
            case MSG_NAME_SHORT: return R.string.ccb_dialog_name_short;
            case MSG_NO_EVENTS: return R.string.ccb_dialog_no_events;
            case MSG_REQUEST_FAILED: return R.string.ccb_dialog_request_failed;
            // 0 marks a code with no text; handleMessage then shows no dialog.
            default: return 0;
        }
    }
}
