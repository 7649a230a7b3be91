/*
 * Small global helpers: days of the week ordered for the current locale, ContextCompat wrappers, a
 * Joda to ThreeTen date conversion, a margin setter, null-guard helpers and keyboard visibility
 * detection through window insets. The keyboard listener waits for layout when needed, then
 * reports the current state once and again on every inset change.
 */
package com.renbera.general

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import java.util.Locale
import org.joda.time.DateTime
import org.threeten.bp.DayOfWeek
import org.threeten.bp.temporal.WeekFields

/**
 * Methods and extensions that are globally useful
 **/

fun daysOfWeekFromLocale(): Array<org.threeten.bp.DayOfWeek> {
	val weekFields = WeekFields.of(Locale.getDefault())
	// values() is ordered MONDAY through SUNDAY.
	var daysOfWeek = org.threeten.bp.DayOfWeek.values()
	// Order `daysOfWeek` array so that firstDayOfWeek is at index 0.
	// Only necessary if firstDayOfWeek != DayOfWeek.MONDAY which has ordinal 0.
	if (weekFields.firstDayOfWeek != DayOfWeek.MONDAY) {
		val firstDayOfWeek = weekFields.firstDayOfWeek
		// Rotates the array to start at the locale's first day. With SUNDAY (ordinal 6), rhs is
		// [SUNDAY] and lhs is MONDAY..SATURDAY, so the result runs SUNDAY..SATURDAY.
		val rhs = daysOfWeek.sliceArray(firstDayOfWeek.ordinal..daysOfWeek.indices.last)
		val lhs = daysOfWeek.sliceArray(0 until firstDayOfWeek.ordinal)
		daysOfWeek = rhs + lhs
	}
	return daysOfWeek
}

fun Context.getDrawableCompat(drawable: Int): Drawable?
{
	return ContextCompat.getDrawable(this, drawable)
}

fun Context.getColorCompat(color: Int): Int
{
	return ContextCompat.getColor(this, color)
}

fun TextView.setTextColorRes(color: Int)
{
	this.setTextColor(context.getColorCompat(color))
}

/**
 * Copies only year, month and day; time and zone are dropped. Both libraries number months 1 to
 * 12.
 */
fun DateTime.toThreeTenLocalDate(): org.threeten.bp.LocalDate
{
	return org.threeten.bp.LocalDate.of(this.year, this.monthOfYear, this.dayOfMonth)
}

// Custom extension function to set margins programmatically
fun setMargins(v: View, l: Int, t: Int, r: Int, b: Int)
{
	// If the layout params do not support margins, nothing happens.
	if (v.layoutParams is ViewGroup.MarginLayoutParams)
	{
		val p = v.layoutParams as ViewGroup.MarginLayoutParams
		p.setMargins(l, t, r, b)
		// Margins set on the params take effect only after a new layout pass.
		v.requestLayout()
	}
}

/**
 * Returns the non-null list when no element is null; an empty input also passes, giving an empty
 * list. The function is not inline, so the closure cannot return from the caller and must throw.
 */
fun <T> guardLet(vararg elements: T?, closure: () -> Nothing): List<T>
{
	return if (elements.all { it != null })
	{
		elements.filterNotNull()
	} else
	{
		closure()
	}
}

/**
 * The closure runs only when no element is null, and with no arguments it runs with an empty list.
 */
fun <T> ifLet(vararg elements: T?, closure: (List<T>) -> Unit)
{
	if (elements.all { it != null })
	{
		closure(elements.filterNotNull())
	}
}

fun View.addKeyboardInsetListener(keyboardCallback: KeyboardCallback) {

	// Before the first layout, or while a layout is pending, root insets may be unavailable, so
	// the first check waits for the next layout.
	if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
		addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
			override fun onLayoutChange(
				v: View,
				left: Int,
				top: Int,
				right: Int,
				bottom: Int,
				oldLeft: Int,
				oldTop: Int,
				oldRight: Int,
				oldBottom: Int
			) {
				// Removed at once so that setup runs a single time.
				v.removeOnLayoutChangeListener(this)

				val rootInsets = ViewCompat.getRootWindowInsets(this@addKeyboardInsetListener)
				val isKeyboardVisible = rootInsets?.isVisible(WindowInsetsCompat.Type.ime()) == true
				keyboardCallback.setKeyboardVisibility(isKeyboardVisible)

				// Later inset changes report whether the IME bottom inset is above zero. The
				// insets are returned unchanged, so they are not consumed.
				ViewCompat.setOnApplyWindowInsetsListener(this@addKeyboardInsetListener) { view, insets ->
					val keyboardVisible = ViewCompat.getRootWindowInsets(view)?.getInsets(WindowInsetsCompat.Type.ime())?.bottom?.let { it > 0 } ?: false
					keyboardCallback.setKeyboardVisibility(keyboardVisible)
					insets
				}
			}
		})
	} else {
		// The view is already laid out, so the same setup runs at once.
		val rootInsets = ViewCompat.getRootWindowInsets(this@addKeyboardInsetListener)
		val isKeyboardVisible = rootInsets?.isVisible(WindowInsetsCompat.Type.ime()) == true
		keyboardCallback.setKeyboardVisibility(isKeyboardVisible)

		ViewCompat.setOnApplyWindowInsetsListener(this@addKeyboardInsetListener) { view, insets ->
			val keyboardVisible = ViewCompat.getRootWindowInsets(view)?.getInsets(WindowInsetsCompat.Type.ime())?.bottom?.let { it > 0 } ?: false
			keyboardCallback.setKeyboardVisibility(keyboardVisible)
			insets
		}
	}
}

fun View.isKeyboardVisible(): Boolean {
	// Gives false when root insets are unavailable, such as for a detached view.
	val rootInsets = ViewCompat.getRootWindowInsets(this)
	return rootInsets?.getInsets(WindowInsetsCompat.Type.ime())?.bottom?.let { it > 0 } ?: false
}
