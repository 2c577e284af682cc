package cn.ralvefen.commonlibrary.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Shared date formats; format(millis) takes epoch milliseconds. Not thread-safe: use them on the
 * main thread.
 */
public class TimeFormats {

    /** Date and time, e.g. 2019-11-27 10:10:24. */
    public static final SimpleDateFormat DATE_TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    /** Date only, e.g. 2019-11-27. */
    public static final SimpleDateFormat DATE = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
}
