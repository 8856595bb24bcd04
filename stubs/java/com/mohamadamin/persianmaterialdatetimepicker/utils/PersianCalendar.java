// Stand-in for the Persian date picker library, which no registry serves: today's date in the
// Persian (Solar Hijri) calendar, converted by the platform's ICU.
package com.mohamadamin.persianmaterialdatetimepicker.utils;

import android.icu.util.Calendar;
import android.icu.util.ULocale;

public class PersianCalendar {

    private final Calendar calendar = Calendar.getInstance(new ULocale("fa_IR@calendar=persian"));

    public PersianCalendar() {
        // Set from this class: under Robolectric, the platform's own clock reads are its fake clock.
        calendar.setTimeInMillis(System.currentTimeMillis());
    }

    public int getPersianYear() {
        return calendar.get(Calendar.YEAR);
    }

    /** Zero-based: 0 is Farvardin. */
    public int getPersianMonth() {
        return calendar.get(Calendar.MONTH);
    }

    public int getPersianDay() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }
}
