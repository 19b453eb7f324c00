/*
 * Date and time picker with year and month wheels, plus a day wheel unless the type is YEAR_MONTH,
 * plus hour and minute wheels only for ALL. The Calendar field selected holds the current choice.
 * setTime writes it into the wheels, and a shared listener reads every wheel back with readWheels
 * on each change and then rebuilds the day list with showDays, so the number of days matches the
 * chosen year and month. On submit, the wheels are read once more and a copy trimmed to the
 * picker's precision goes to the listener.
 */
package net.calrolix.playticketbar.calrolix.base.widget.pickerview;

import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.calrolix.playticketbar.calrolix.base.utils.tiansiqiangcustom.LoopView;
import net.calrolix.playticketbar.calrolix.base.utils.tiansiqiangcustom.OnItemSelectedListener;

/**
 * 时间选择器：年月日时分 / 年月日 / 年月。日的个数随所选年月变化。确定时回调所选时间。
 */
public class TimePickerView extends BasePickerView {

    public enum Type {
        ALL, YEAR_MONTH_DAY, YEAR_MONTH
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Type type;
    /**
     * The year range is inclusive at both ends.
     */
    private int startYear = 1990;
    private int endYear = 2100;
    private final LoopView year;
    private final LoopView month;
    private LoopView day;
    private LoopView hour;
    private LoopView minute;
    /**
     * Holds the chosen moment. readWheels updates it from the wheels, and setTime and setRange
     * rewrite it.
     */
    private final Calendar selected = Calendar.getInstance();
    private OnTimeSelectListener listener;

    public TimePickerView(Context context, Type type) {
        super(context);
        this.type = type;
        year = addWheel();
        month = addWheel();
        if (type != Type.YEAR_MONTH) {
            day = addWheel();
        }
        if (type == Type.ALL) {
            hour = addWheel();
            minute = addWheel();
        }
        // One listener serves every wheel, because any change can alter the day count. Re-reading
        // all wheels keeps selected consistent.
        OnItemSelectedListener changed = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                readWheels();
                showDays();
            }
        };
        year.setListener(changed);
        month.setListener(changed);
        if (day != null) {
            day.setListener(changed);
        }
        if (hour != null) {
            hour.setListener(changed);
            minute.setListener(changed);
        }
        // The picker starts on the current time.
        setTime(new Date());
    }

    private static List<String> numbers(int from, int to, String unit) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            // Numbers below 10 are zero-padded, so 5 with unit 月 becomes "05月".
            list.add((i < 10 ? "0" + i : String.valueOf(i)) + unit);
        }
        return list;
    }

    /**
     * 可选的年份范围
     */
    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
        // Reapplying the current choice rebuilds the year wheel for the new range and pulls the
        // year inside it.
        setTime(selected.getTime());
    }

    /**
     * 当前选中的时间（超出年份范围时取范围的边界年）
     */
    public void setTime(Date date) {
        selected.setTime(date == null ? new Date() : date);
        // The year is clamped into range, so 1985 with a range of 1990–2100 becomes 1990.
        int y = Math.max(startYear, Math.min(endYear, selected.get(Calendar.YEAR)));
        selected.set(Calendar.YEAR, y);
        year.setItems(numbers(startYear, endYear, "年"));
        // The wheel index counts from startYear. For 2024 from 1990, the index is 34.
        year.setInitPosition(y - startYear);
        month.setItems(numbers(1, 12, "月"));
        // Calendar.MONTH is zero-based, which matches the wheel, where index 0 is "01月".
        month.setInitPosition(selected.get(Calendar.MONTH));
        if (hour != null) {
            hour.setItems(numbers(0, 23, "时"));
            hour.setInitPosition(selected.get(Calendar.HOUR_OF_DAY));
            minute.setItems(numbers(0, 59, "分"));
            minute.setInitPosition(selected.get(Calendar.MINUTE));
        }
        showDays();
    }

    private void readWheels() {
        // Resetting the day to 1 first stops a month change from rolling over. Otherwise the 31st
        // carried into February would normalize into March.
        selected.set(Calendar.DAY_OF_MONTH, 1);
        selected.set(Calendar.YEAR, startYear + year.getSelectedItem());
        selected.set(Calendar.MONTH, month.getSelectedItem());
        if (day != null) {
            int max = selected.getActualMaximum(Calendar.DAY_OF_MONTH);
            // The day is capped at the month's length. The 31st (index 30) in April gives 30.
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day.getSelectedItem() + 1, max));
        }
        if (hour != null) {
            selected.set(Calendar.HOUR_OF_DAY, hour.getSelectedItem());
            selected.set(Calendar.MINUTE, minute.getSelectedItem());
        }
    }

    private void showDays() {
        if (day != null) {
            // The day list length follows the month, so February 2024 shows 29 entries.
            day.setItems(numbers(1, selected.getActualMaximum(Calendar.DAY_OF_MONTH), "日"));
            day.setInitPosition(selected.get(Calendar.DAY_OF_MONTH) - 1);
        }
    }

    public void setCyclic(boolean cyclic) {
        year.setLoop(cyclic);
        month.setLoop(cyclic);
        if (day != null) {
            day.setLoop(cyclic);
        }
        if (hour != null) {
            hour.setLoop(cyclic);
            minute.setLoop(cyclic);
        }
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSubmit() {
        readWheels();
        // Works on a clone, so zeroing fields does not alter selected.
        Calendar result = (Calendar) selected.clone();
        // Only ALL keeps the hour and minute, only YEAR_MONTH forces the day to 1, and seconds and
        // milliseconds are always cleared.
        if (type != Type.ALL) {
            result.set(Calendar.HOUR_OF_DAY, 0);
            result.set(Calendar.MINUTE, 0);
        }
        if (type == Type.YEAR_MONTH) {
            result.set(Calendar.DAY_OF_MONTH, 1);
        }
        result.set(Calendar.SECOND, 0);
        result.set(Calendar.MILLISECOND, 0);
        if (listener != null) {
            listener.onTimeSelect(result.getTime());
        }
    }
}
