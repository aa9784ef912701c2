package com.galvalio.o2o.business.parking.common;

import android.content.Context;
import android.text.TextUtils;

import com.galvalio.o2o.business.parking.model.MemberCarInfoDataModel;
import com.galvalio.o2o.business.parking.model.ParkingInfo;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Text of the parking pages: money, times, durations, licence plates and parking spaces.
 */
public class ParkingTextUtils {

    private static final String YUAN = "\u00a5";
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * "¥" and the amount with two decimals; an amount that is not a number is shown as given.
     */
    public static String formatActualPay(String money) {
        if (TextUtils.isEmpty(money)) {
            return YUAN + "0.00";
        }
        try {
            return YUAN + new BigDecimal(money.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return YUAN + money;
        }
    }

    public static String formatUnpaidMoney(MemberCarInfoDataModel carInfo) {
        ParkingInfo info = carInfo == null ? null : carInfo.getParkingInfo();
        return formatActualPay(info == null ? null : info.getUnPayMoney());
    }

    /**
     * Time of day as "yyyy-MM-dd HH:mm".
     */
    public static String formatDateTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /**
     * Duration as hours and minutes, e.g. "2小时5分钟"; under a minute gives "0分钟".
     */
    public static String formatParkingDuration(long millis) {
        if (millis < 0) {
            millis = 0;
        }
        long hours = millis / HOUR;
        long minutes = (millis % HOUR) / MINUTE;
        StringBuilder text = new StringBuilder();
        if (hours > 0) {
            text.append(hours).append("小时");
        }
        text.append(minutes).append("分钟");
        return text.toString();
    }

    /**
     * Duration as days, hours and minutes, e.g. "1天2小时5分钟".
     */
    public static String formatDurationWithDays(long millis) {
        if (millis < 0) {
            millis = 0;
        }
        long days = millis / DAY;
        StringBuilder text = new StringBuilder();
        if (days > 0) {
            text.append(days).append("天");
        }
        text.append(formatParkingDuration(millis % DAY));
        return text.toString();
    }

    /**
     * The plate with a space after the province and city letters, e.g. "京A 12345".
     */
    public static String formatLicensePlate(Context context, MemberCarInfoDataModel carInfo) {
        return formatManageLicensePlate(context, carInfo == null ? null : carInfo.getCarLicense());
    }

    public static String formatManageLicensePlate(Context context, String license) {
        if (TextUtils.isEmpty(license)) {
            return "";
        }
        String plate = license.trim();
        if (plate.length() <= 2) {
            return plate;
        }
        return plate.substring(0, 2) + " " + plate.substring(2);
    }

    /**
     * The plate without spacing, as stored.
     */
    public static String formatShortLicensePlate(Context context, String license) {
        return TextUtils.isEmpty(license) ? "" : license.trim();
    }

    public static boolean hasParkingSpace(MemberCarInfoDataModel carInfo) {
        ParkingInfo info = carInfo == null ? null : carInfo.getParkingInfo();
        return info != null && !TextUtils.isEmpty(info.getParkingSpaceNumber());
    }

    /**
     * Floor and space number, e.g. "B1-G040"; either part is left out when empty.
     */
    public static String getSpaceLabel(MemberCarInfoDataModel carInfo) {
        ParkingInfo info = carInfo == null ? null : carInfo.getParkingInfo();
        if (info == null) {
            return "";
        }
        String floor = info.getParkingSpaceFloor();
        String number = info.getParkingSpaceNumber();
        if (TextUtils.isEmpty(floor)) {
            return number == null ? "" : number;
        }
        if (TextUtils.isEmpty(number)) {
            return floor;
        }
        return floor + "-" + number;
    }

    public static String getPlazaName(MemberCarInfoDataModel carInfo) {
        ParkingInfo info = carInfo == null ? null : carInfo.getParkingInfo();
        return info == null || info.getPlazaName() == null ? "" : info.getPlazaName();
    }

    public static String getPlazaName2(MemberCarInfoDataModel carInfo) {
        return getPlazaName(carInfo);
    }
}
