/*
 * Draws one month as a seven-column, six-row grid and lets the user tap days to pick or drop them.
 * A Calendar held on the first of the shown month drives both drawing and hit testing. onDraw
 * places each day by the first day's weekday, and dayAt runs the same arithmetic backwards for a
 * tap. Picked days are yyyy-MM-dd strings in a list that onDraw reads, clickDay edits and callers
 * may swap out. Each change to the month, the list or the typeface calls invalidate so the grid is
 * redrawn.
 */
package net.calrolix.playticketbar.calrolix.order.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A month grid (weeks starting on Sunday) on which days are picked several at a time. The picked
 * days are kept as text in getDateFormatPattern() form; tapping a day toggles it when
 * setChangeDateStatus(true) is set. lastMonth/nextMonth page through the months.
 */
public class CalendarView extends View {
    /**
     * Entries in the picked list must match this pattern exactly, with zero-padded month and day,
     * for onDraw to mark the day; an entry written without padding never matches.
     */
    private static final String PATTERN = "yyyy-MM-dd";

    public interface OnDateChangeListener {
        void onSelectedDayChange(@NonNull CalendarView view, boolean isSelect, int year, int month, int day);
    }

    public interface OnDataClickListener {
        void onDataClick(@NonNull CalendarView view, int year, int month, int day);
    }

    /**
     * Kept on day 1 of the shown month by the constructor and setCalendar, so adding months never
     * clamps and DAY_OF_WEEK gives the first day's weekday.
     */
    private Calendar calendar = Calendar.getInstance(Locale.CHINA);
    /**
     * May be a list handed in through setSelectDate, in which case taps change that list in place.
     */
    private List<String> selectDate = new ArrayList<>();
    /**
     * When false, taps still reach OnDataClickListener but leave the picked list alone.
     */
    private boolean changeDateStatus;
    private OnDateChangeListener onDateChangeListener;
    private OnDataClickListener onDataClickListener;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 14 scaled pixels, so the digits follow the user's font-size setting.
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        selectPaint.setColor(Color.parseColor("#3B8DF0"));
    }

    public String getDateFormatPattern() {
        return PATTERN;
    }

    public Calendar getCalendar() {
        // A copy, so a caller cannot move the shown month without a redraw; setCalendar is the way
        // to change it.
        return (Calendar) calendar.clone();
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = (Calendar) calendar.clone();
        // Snaps to day 1, so a calendar set on a late day still gives the right first column.
        this.calendar.set(Calendar.DAY_OF_MONTH, 1);
        invalidate();
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    /** The month shown, 0-based as in Calendar. */
    public int getMonth() {
        return calendar.get(Calendar.MONTH);
    }

    public void nextMonth() {
        calendar.add(Calendar.MONTH, 1);
        invalidate();
    }

    public void lastMonth() {
        calendar.add(Calendar.MONTH, -1);
        invalidate();
    }

    /** The picked days; the list itself, so callers may add to it. */
    public List<String> getSelectDate() {
        return selectDate;
    }

    public void setSelectDate(List<String> selectDate) {
        // Null becomes an empty list; any other list is kept as given, not copied, so later taps
        // edit the caller's list.
        this.selectDate = selectDate == null ? new ArrayList<String>() : selectDate;
        invalidate();
    }

    public void setChangeDateStatus(boolean changeDateStatus) {
        // Needs no redraw, because drawing does not depend on this flag.
        this.changeDateStatus = changeDateStatus;
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        invalidate();
    }

    public void setOnDateChangeListener(OnDateChangeListener listener) {
        onDateChangeListener = listener;
    }

    public void setOnDataClickListener(OnDataClickListener listener) {
        onDataClickListener = listener;
    }

    private String format(int day) {
        // Works on a copy so the shown month stays on day 1.
        Calendar c = (Calendar) calendar.clone();
        c.set(Calendar.DAY_OF_MONTH, day);
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(c.getTime());
    }

    /** Column of the first day (0 = Sunday). */
    private int firstColumn() {
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so this gives 0 to 6 whatever the
        // locale's first weekday is.
        return calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellW = getWidth() / 7f;
        float cellH = getHeight() / 6f;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int first = firstColumn();
        for (int day = 1; day <= days; day++) {
            // Slot counted from the top left. With the first on a Wednesday (column 3), day 10 is
            // slot 12, drawn in row 1, column 5. The last slot is at most 6 + 31 - 1 = 36, which
            // is row 5, so six rows always suffice.
            int index = first + day - 1;
            float cx = (index % 7) * cellW + cellW / 2;
            float cy = (index / 7) * cellH + cellH / 2;
            if (selectDate.contains(format(day))) {
                // Radius is half the smaller cell side less 2 px, so circles in neighbouring cells
                // do not touch.
                canvas.drawCircle(cx, cy, Math.min(cellW, cellH) / 2 - 2, selectPaint);
            }
            // ascent is negative, so moving the baseline by half of ascent plus descent centres
            // the digits vertically on cy.
            canvas.drawText(String.valueOf(day), cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }

    /** The day under a point of the view, or 0 when the point is on no day. */
    private int dayAt(float x, float y) {
        if (getWidth() == 0 || getHeight() == 0) {
            return 0;
        }
        if (x < 0 || x >= getWidth()) {
            return 0;
        }
        // Clamped so that float rounding near the right edge still lands in column 6, not 7.
        int column = Math.min((int) (x / (getWidth() / 7f)), 6);
        // y is not bounded here; a point below the sixth row gives row 6 or more, whose day
        // exceeds the month's length and so returns 0.
        int row = (int) (y / (getHeight() / 6f));
        // Inverse of onDraw's layout: with first column 3, a tap in row 1, column 5 gives 7 + 5 -
        // 3 + 1 = 10.
        int day = row * 7 + column - firstColumn() + 1;
        return day >= 1 && day <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH) ? day : 0;
    }

    /** Picks or drops a day of the shown month, as a tap on it does. */
    private void clickDay(int day) {
        // Read before any change, so both listeners get the shown year and the 0-based month.
        int year = getYear();
        int month = getMonth();
        if (changeDateStatus) {
            String date = format(day);
            // A tap flips the day: a day not in the list is added, and a day already in it is
            // removed.
            boolean select = !selectDate.contains(date);
            if (select) {
                selectDate.add(date);
            } else {
                // If the list holds the same day twice, this drops one copy only, so the day stays
                // picked.
                selectDate.remove(date);
            }
            invalidate();
            // Called after the list and the redraw request are updated, so the listener sees the
            // new list.
            if (onDateChangeListener != null) {
                onDateChangeListener.onSelectedDayChange(this, select, year, month, day);
            }
        }
        // Fires on every tap of a day, whether or not picking is enabled, and after
        // onSelectedDayChange.
        if (onDataClickListener != null) {
            onDataClickListener.onDataClick(this, year, month, day);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lift is acted on, so a day is chosen by where the finger leaves the screen.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int day = dayAt(event.getX(), event.getY());
            if (day > 0) {
                clickDay(day);
            }
        }
        // Returning true for every event, DOWN included, keeps the gesture coming to this view so
        // that its UP arrives.
        return true;
    }
}
