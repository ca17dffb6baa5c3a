package com.obnolia.ja79ds.utils;

public class AgeUtils {
    /**
     * The first day of each sign, month by month: the sign before that day is the one of the
     * month before.
     */
    private static final int[] FIRST_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    private static final String[] CONSTELLATIONS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};

    /**
     * The star sign of a birthday written yyyy年MM月dd日, or "" for no birthday.
     */
    public static String date2Constellation(String birthday) {
        if (birthday == null || birthday.length() < 11) {
            return "";
        }
        int month = Integer.parseInt(birthday.substring(5, 7));
        int day = Integer.parseInt(birthday.substring(8, 10));
        return CONSTELLATIONS[day < FIRST_DAYS[month - 1] ? month - 1 : month];
    }
}
