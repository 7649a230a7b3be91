package com.roomorama.caldroid;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for Caldroid's CaldroidListener (the Caldroid library, whose published build needs the
 * pre-AndroidX support library): what a {@link CaldroidFragment} reports.
 */
public abstract class CaldroidListener {
    /** A day cell was tapped; the date is that day at local midnight. */
    public abstract void onSelectDate(Date date, View view);

    /** A day cell was long-pressed; the date is that day at local midnight. */
    public void onLongClickDate(Date date, View view) {
    }

    /** The calendar now shows this month (1 to 12) of this year, including when first shown. */
    public void onChangeMonth(int month, int year) {
    }

    /** The calendar's view has been created. */
    public void onCaldroidViewCreated() {
    }
}
