package com.weldavio.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间显示格式
 */
public class TimeFormat {
    private final long mTimeStamp;

    /**
     * timeStamp is in milliseconds; it is read only by getTime.
     */
    public TimeFormat(Context context, long timeStamp) {
        mTimeStamp = timeStamp;
    }

    /**
     * Chat list time: "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd" this year, else "yyyy-MM-dd".
     */
    public String getTime() {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(mTimeStamp);
        int days = dayDiff(now, then);
        Date date = then.getTime();
        if (days == 0) {
            return format("HH:mm", date);
        } else if (days == 1) {
            return "昨天 " + format("HH:mm", date);
        } else if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            return format("MM-dd", date);
        }
        return format("yyyy-MM-dd", date);
    }

    /**
     * Post time from a "yyyy-MM-dd HH:mm:ss" text: "刚刚" under a minute, "N分钟前" under an hour,
     * "N小时前" today, "昨天 HH:mm", "MM-dd HH:mm" this year, else "yyyy-MM-dd". Text that does not
     * parse is returned as it is.
     */
    public String getSocialTime(String cTime) {
        if (cTime == null) {
            return "";
        }
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(cTime);
        } catch (ParseException e) {
            return cTime;
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        long diff = now.getTimeInMillis() - then.getTimeInMillis();
        int days = dayDiff(now, then);
        if (diff >= 0 && diff < 60 * 1000L) {
            return "刚刚";
        } else if (diff >= 0 && diff < 60 * 60 * 1000L) {
            return diff / 60000 + "分钟前";
        } else if (diff >= 0 && days == 0) {
            return diff / 3600000 + "小时前";
        } else if (days == 1) {
            return "昨天 " + format("HH:mm", date);
        } else if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            return format("MM-dd HH:mm", date);
        }
        return format("yyyy-MM-dd", date);
    }

    private static int dayDiff(Calendar now, Calendar then) {
        Calendar a = (Calendar) now.clone();
        Calendar b = (Calendar) then.clone();
        for (Calendar c : new Calendar[]{a, b}) {
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
        }
        return (int) Math.round((a.getTimeInMillis() - b.getTimeInMillis()) / 86400000.0);
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
