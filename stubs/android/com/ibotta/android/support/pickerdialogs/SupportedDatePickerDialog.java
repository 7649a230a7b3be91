package com.ibotta.android.support.pickerdialogs;

import android.app.DatePickerDialog;
import android.content.Context;

/**
 * Stand-in for SupportedDatePickerDialog of the supported-picker-dialogs library, which no Maven
 * registry serves: the platform date picker dialog, themed by the given style.
 */
public class SupportedDatePickerDialog extends DatePickerDialog {
    public SupportedDatePickerDialog(Context context, int themeResId, OnDateSetListener listener,
            int year, int monthOfYear, int dayOfMonth) {
        super(context, themeResId, listener, year, monthOfYear, dayOfMonth);
    }
}
