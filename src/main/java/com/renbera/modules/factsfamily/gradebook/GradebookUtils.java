/*
 * Static helpers for displaying grades; the private constructor keeps the class from being
 * instantiated.
 */
package com.renbera.modules.factsfamily.gradebook;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

import com.renbera.general.R;

/**
 * Helpers for showing grades.
 */
public final class GradebookUtils {

    private GradebookUtils() {
    }

    /**
     * A round badge coloured by the letter's first character (A green through F red); any other
     * or missing grade is grey.
     */
    public static Drawable getBackgroundDrawableForGrade(String letterGrade, Context context) {
        int colorRes;
        // Only the first character counts, regardless of case: "b+" becomes 'B' and gets grade_b.
        // Null or empty becomes a space, and that, like "E" or "P", falls to grade_other.
        char letter = letterGrade == null || letterGrade.isEmpty() ? ' ' : Character.toUpperCase(letterGrade.charAt(0));
        switch (letter) {
            case 'A':
                colorRes = R.color.grade_a;
                break;
            case 'B':
                colorRes = R.color.grade_b;
                break;
            case 'C':
                colorRes = R.color.grade_c;
                break;
            case 'D':
                colorRes = R.color.grade_d;
                break;
            case 'F':
                colorRes = R.color.grade_f;
                break;
            default:
                colorRes = R.color.grade_other;
                break;
        }
        // A new drawable is made on each call, so badges never share a drawable whose colour
        // another badge could change.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(ContextCompat.getColor(context, colorRes));
        return drawable;
    }
}
