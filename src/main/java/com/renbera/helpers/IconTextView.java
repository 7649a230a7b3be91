package com.renbera.helpers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that shows an icon as its text.
 */
public class IconTextView extends AppCompatTextView {
    /**
     * Only the XML inflation constructor exists.
     */
    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
