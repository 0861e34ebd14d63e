package com.juize.tools.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Replacement for the com.juize.tools date helper (the tools library is not served).
 */
public class DateFormatUtil {

    /**
     * Turns time from the pattern from into the pattern to; a time that does not parse is given
     * back unchanged.
     */
    public static String formatTime(String time, String from, String to) {
        if (time == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(to, Locale.CHINA).format(new SimpleDateFormat(from, Locale.CHINA).parse(time));
        } catch (ParseException e) {
            return time;
        }
    }
}
