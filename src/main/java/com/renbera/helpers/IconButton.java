package com.renbera.helpers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A button that shows an icon as its text.
 */
public class IconButton extends AppCompatButton {
    /**
     * The constructor that layout XML inflation calls.
     */
    public IconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
