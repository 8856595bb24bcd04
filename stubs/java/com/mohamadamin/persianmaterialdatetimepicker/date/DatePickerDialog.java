// Stand-in for the Persian date picker library, which no registry serves: a platform dialog
// fragment with year, month and day pickers over the Persian calendar; OK reports the date.
package com.mohamadamin.persianmaterialdatetimepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.icu.util.Calendar;
import android.icu.util.ULocale;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

public class DatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener listener;
    private int year, month, day;
    private boolean dark;

    public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.listener = listener;
        dialog.year = year;
        dialog.month = monthOfYear;
        dialog.day = dayOfMonth;
        return dialog;
    }

    public void setThemeDark(boolean dark) {
        this.dark = dark;
    }

    /**
     * The library's dialog draws its own view with a month grid and a year list and does its own
     * theming. This stub builds a platform alert dialog of three number pickers tagged "year",
     * "month" and "day", and setThemeDark only chooses between two platform alert themes.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int theme = dark ? android.R.style.Theme_DeviceDefault_Dialog_Alert
                : android.R.style.Theme_DeviceDefault_Light_Dialog_Alert;
        Context themed = new ContextThemeWrapper(getActivity(), theme);
        final NumberPicker yearPicker = picker(themed, "year", year - 100, year + 100, year);
        final NumberPicker monthPicker = picker(themed, "month", 1, 12, month + 1);
        final NumberPicker dayPicker = picker(themed, "day", 1, monthLength(year, month), day);
        NumberPicker.OnValueChangeListener change = (p, oldValue, newValue) ->
                dayPicker.setMaxValue(monthLength(yearPicker.getValue(), monthPicker.getValue() - 1));
        yearPicker.setOnValueChangedListener(change);
        monthPicker.setOnValueChangedListener(change);
        LinearLayout row = new LinearLayout(themed);
        row.addView(yearPicker);
        row.addView(monthPicker);
        row.addView(dayPicker);
        return new AlertDialog.Builder(getActivity(), theme)
                .setView(row)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (listener != null) {
                        listener.onDateSet(this, yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private NumberPicker picker(Context context, String tag, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setTag(tag);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setWrapSelectorWheel(false);
        picker.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private static int monthLength(int year, int monthOfYear) {
        Calendar calendar = Calendar.getInstance(new ULocale("fa_IR@calendar=persian"));
        calendar.clear();
        calendar.set(year, monthOfYear, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
