package com.example.btsmessenger.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static String getTime() {
        // Uses the default locale and time zone, giving for example "Mon 02:05. PM".
        SimpleDateFormat df = new SimpleDateFormat("EEE hh:mm. aa");
        return df.format(new Date());
    }
}
