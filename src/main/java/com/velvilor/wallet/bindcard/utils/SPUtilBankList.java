package com.velvilor.wallet.bindcard.utils;

import java.util.Calendar;

public final class SPUtilBankList {

    /** Age in whole years today of the holder of an 18-digit ID number; -1 when it has no valid birth date. */
    public static int getAgeByIDNumber(String idNumber) {
        if (idNumber == null || idNumber.length() != 18) {
            return -1;
        }
        int year;
        int month;
        int day;
        try {
            year = Integer.parseInt(idNumber.substring(6, 10));
            month = Integer.parseInt(idNumber.substring(10, 12));
            day = Integer.parseInt(idNumber.substring(12, 14));
        } catch (NumberFormatException e) {
            return -1;
        }
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - year;
        int nowMonth = now.get(Calendar.MONTH) + 1;
        if (nowMonth < month || (nowMonth == month && now.get(Calendar.DAY_OF_MONTH) < day)) {
            age--;
        }
        return age;
    }
}
