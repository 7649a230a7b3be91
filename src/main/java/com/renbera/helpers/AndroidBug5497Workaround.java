package com.renbera.helpers;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Works around Android issue 5497: in a full-screen window adjustResize does not shrink the content
 * when the soft keyboard shows. This sets the content's height to the visible part of the window
 * after each layout, so the content stays above the keyboard.
 */
public class AndroidBug5497Workaround {

    /**
     * The instance stays alive through the layout listener it registers, so callers need not keep
     * it.
     */
    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private final View childOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    private int usableHeightPrevious;

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // Uses the activity's content root, so setContentView must have run before this.
        childOfContent = content.getChildAt(0);
        frameLayoutParams = (FrameLayout.LayoutParams) childOfContent.getLayoutParams();
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // Acts only when the visible height has changed, so the requestLayout below does not
        // repeat on every layout pass.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = childOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A shrink of more than a quarter of the root height counts as the keyboard. For
            // example, with a 2000 px root and a visible bottom of 1200, the difference is 800,
            // which is more than 500, so the height becomes 1200.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // The keyboard is probably showing.
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                frameLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            }
            childOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    /** The height of the window's visible part, measured from the top of the screen. */
    private int computeUsableHeight() {
        Rect r = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom;
    }
}
