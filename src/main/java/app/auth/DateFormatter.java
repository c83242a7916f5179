/*
 * Formats today's date from the default Calendar as day-month-year joined by hyphens, unpadded,
 * adding one to the zero-based month.
 */
package app.auth;

import java.util.Calendar;

public abstract  class  DateFormatter {

    public static final String getCurrentDate(){
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String date = day + "-" + (month+1) + "-" + year;
        return date;
    }
}
