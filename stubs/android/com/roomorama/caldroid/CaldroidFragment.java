package com.roomorama.caldroid;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for Caldroid's CaldroidFragment (the Caldroid library, whose published build needs the
 * pre-AndroidX support library): a month grid of day cells, weeks starting on Sunday, with
 * previous/next buttons and, when enabled, a horizontal swipe to change month. Months are 1 to 12.
 */
public class CaldroidFragment extends Fragment {
    public static final String MONTH = "month";
    public static final String YEAR = "year";
    public static final String ENABLE_SWIPE = "enableSwipe";
    public static final String SIX_WEEKS_IN_CALENDAR = "sixWeeksInCalendar";

    private int month;
    private int year;
    private boolean enableSwipe = true;
    private boolean sixWeeksInCalendar = true;
    private CaldroidListener caldroidListener;
    /** Backgrounds by day, keyed by {@link #dayKey}. */
    private final Map<Integer, Drawable> backgroundForDate = new HashMap<>();

    private TextView monthTitle;
    private LinearLayout weeks;
    private GestureDetector swipeDetector;

    public CaldroidFragment() {
        Calendar today = Calendar.getInstance();
        month = today.get(Calendar.MONTH) + 1;
        year = today.get(Calendar.YEAR);
    }

    public void setCaldroidListener(CaldroidListener caldroidListener) {
        this.caldroidListener = caldroidListener;
    }

    /** Takes the states that {@link #saveStatesToKey} stored under key as this fragment's arguments. */
    public void restoreStatesFromKey(Bundle savedInstanceState, String key) {
        if (savedInstanceState != null && savedInstanceState.containsKey(key)) {
            setArguments(savedInstanceState.getBundle(key));
        }
    }

    /** Stores the month shown and the options under key. */
    public void saveStatesToKey(Bundle outState, String key) {
        // Only these four states are stored, while Caldroid's own saved states also carry such
        // things as the selected and disabled dates, the minimum and maximum dates and the first
        // day of the week.
        Bundle states = new Bundle();
        states.putInt(MONTH, month);
        states.putInt(YEAR, year);
        states.putBoolean(ENABLE_SWIPE, enableSwipe);
        states.putBoolean(SIX_WEEKS_IN_CALENDAR, sixWeeksInCalendar);
        outState.putBundle(key, states);
    }

    /** Shows the month of date, reporting it through onChangeMonth when it is another month. */
    public void moveToDate(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        showMonth(cal.get(Calendar.MONTH) + 1, cal.get(Calendar.YEAR));
    }

    /** Sets the background of the cell of date's day; shown from the next {@link #refreshView}. */
    public void setBackgroundDrawableForDate(Drawable drawable, Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        backgroundForDate.put(dayKey(cal), drawable);
    }

    /** Redraws the grid of the month shown. */
    public void refreshView() {
        if (weeks == null) {
            return;
        }
        monthTitle.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(firstOfMonth().getTime()));
        weeks.removeAllViews();

        Calendar day = firstOfMonth();
        // Weeks here always start on Sunday, while Caldroid reads a start-day-of-week argument,
        // which this stub never reads.
        int leading = day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int weekCount = sixWeeksInCalendar ? 6
                : (leading + day.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7;
        day.add(Calendar.DAY_OF_MONTH, -leading);
        for (int w = 0; w < weekCount; w++) {
            LinearLayout week = row();
            for (int d = 0; d < 7; d++) {
                week.addView(dayCell((Calendar) day.clone()));
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            weeks.addView(week);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            month = args.getInt(MONTH, month);
            year = args.getInt(YEAR, year);
            enableSwipe = args.getBoolean(ENABLE_SWIPE, enableSwipe);
            sixWeeksInCalendar = args.getBoolean(SIX_WEEKS_IN_CALENDAR, sixWeeksInCalendar);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout header = row();
        Button previous = new Button(getContext());
        previous.setText("<");
        previous.setOnClickListener(v -> showMonth(month == 1 ? 12 : month - 1, month == 1 ? year - 1 : year));
        monthTitle = new TextView(getContext());
        monthTitle.setGravity(Gravity.CENTER);
        monthTitle.setTypeface(Typeface.DEFAULT_BOLD);
        Button next = new Button(getContext());
        next.setText(">");
        next.setOnClickListener(v -> showMonth(month == 12 ? 1 : month + 1, month == 12 ? year + 1 : year));
        header.addView(previous);
        header.addView(monthTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(next);
        root.addView(header);

        LinearLayout weekdays = row();
        String[] names = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        for (int d = Calendar.SUNDAY; d <= Calendar.SATURDAY; d++) {
            weekdays.addView(cell(names[d]));
        }
        root.addView(weekdays);

        weeks = new LinearLayout(getContext());
        weeks.setOrientation(LinearLayout.VERTICAL);
        root.addView(weeks);

        // Caldroid changes month with a swipeable view pager over the whole grid; here only a
        // mostly horizontal fling that starts on a day cell pages the month, by pressing the
        // previous or next button.
        if (enableSwipe) {
            swipeDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    if (e1 == null || Math.abs(velocityX) <= Math.abs(velocityY)) {
                        return false;
                    }
                    (velocityX < 0 ? next : previous).performClick();
                    return true;
                }
            });
        }
        refreshView();
        if (caldroidListener != null) {
            caldroidListener.onCaldroidViewCreated();
            caldroidListener.onChangeMonth(month, year);
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        monthTitle = null;
        weeks = null;
        swipeDetector = null;
    }

    private void showMonth(int newMonth, int newYear) {
        if (newMonth == month && newYear == year) {
            return;
        }
        month = newMonth;
        year = newYear;
        refreshView();
        if (caldroidListener != null) {
            caldroidListener.onChangeMonth(month, year);
        }
    }

    private Calendar firstOfMonth() {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, 1);
        return cal;
    }

    private static int dayKey(Calendar cal) {
        return cal.get(Calendar.YEAR) * 10000 + cal.get(Calendar.MONTH) * 100 + cal.get(Calendar.DAY_OF_MONTH);
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }

    private TextView cell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return cell;
    }

    private TextView dayCell(Calendar day) {
        TextView cell = cell(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        cell.setPadding(0, padding, 0, padding);
        if (day.get(Calendar.MONTH) != month - 1) {
            cell.setAlpha(0.4f);
        }
        Drawable background = backgroundForDate.get(dayKey(day));
        if (background != null) {
            Drawable.ConstantState state = background.getConstantState();
            cell.setBackground(state != null ? state.newDrawable(getResources()) : background);
        }
        Date date = day.getTime();
        cell.setOnClickListener(v -> {
            if (caldroidListener != null) {
                caldroidListener.onSelectDate(date, v);
            }
        });
        cell.setOnLongClickListener(v -> {
            if (caldroidListener != null) {
                caldroidListener.onLongClickDate(date, v);
            }
            return true;
        });
        if (swipeDetector != null) {
            cell.setOnTouchListener((v, event) -> swipeDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP);
        }
        return cell;
    }
}
