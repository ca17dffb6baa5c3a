/*
 * Inflates the date-picker dialog layout into this frame and keeps the dateStr field matched to
 * the picker. The picker starts on today's date, and its change listener rewrites dateStr each
 * time the date moves.
 */
package com.obnolia.ja79ds.view;

import android.content.Context;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obnolia.ja79ds.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * A dialog's view with a date picker; dateStr always holds the date shown, as yyyy年MM月dd日.
 */
public class DatePickerDialog extends FrameLayout {
    public TextView okTv;
    public TextView cancelTv;
    public String dateStr;

    public DatePickerDialog(Context context) {
        super(context);
        inflate(context, R.layout.dialog_date_picker, this);
        okTv = findViewById(R.id.okTv);
        cancelTv = findViewById(R.id.cancelTv);
        DatePicker datePicker = findViewById(R.id.datePicker);
        Calendar today = Calendar.getInstance();
        // DatePicker months run from 0 to 11, so month + 1 is written; year 1990, month 0, day 1
        // gives 1990年01月01日.
        DatePicker.OnDateChangedListener listener = (view, year, month, day) ->
                dateStr = String.format(Locale.CHINA, "%04d年%02d月%02d日", year, month + 1, day);
        datePicker.init(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), listener);
        // init sets the listener without calling it for the starting date, so it is called once by
        // hand; otherwise dateStr would stay null until the first change.
        listener.onDateChanged(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
    }
}
