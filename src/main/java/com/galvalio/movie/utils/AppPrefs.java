/*
 * Saves and reads back single strings, each in its own private SharedPreferences file under one
 * fixed key, using the context from AppContextHolder. A setter and its getter must use the same
 * file name and key to meet. Each setter writes with commit(), so a getter called after the setter
 * returns sees the new value. Each getter returns null when nothing has been stored.
 */
package com.galvalio.movie.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.mirero.base.config.AppContextHolder;

public class AppPrefs {

    /**
     * Going through the application context reaches the same preferences file whatever context is
     * passed in. MODE_PRIVATE limits the file to this app.
     */
    private static SharedPreferences getPrefs(Context context, String name) {
        return context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Returns a new editor whose changes take effect only once commit or apply is called on it.
     */
    private static SharedPreferences.Editor getEditor(Context context, String name) {
        return getPrefs(context, name).edit();
    }

    /**
     * commit() writes synchronously on the calling thread, and its boolean result is dropped.
     * Passing null removes the key, so the getter then returns null again.
     */
    public static void setCheckInfo(String checkInfo) {
        getEditor(AppContextHolder.getContext(), "PromotionCheckInfo")
                .putString("CheckInfo", checkInfo).commit();
    }

    /**
     * Returns null until setCheckInfo has stored a non-null value.
     */
    public static String getCheckInfo() {
        return getPrefs(AppContextHolder.getContext(), "PromotionCheckInfo")
                .getString("CheckInfo", null);
    }

    public static void setOrderRelatedCoupons(String data) {
        getEditor(AppContextHolder.getContext(),"OrderRelatedCouponList")
                .putString("OrderRelatedCoupons",data).commit();
    }

    public static String getOrderRelatedCoupons() {
        return getPrefs(AppContextHolder.getContext(),"OrderRelatedCouponList")
                .getString("OrderRelatedCoupons",null);
    }

    public static void setCalculateResult(String data) {
        getEditor(AppContextHolder.getContext(),"CalculateOrderResult")
                .putString("CalculateResult",data).commit();
    }

    public static String getCalculateResult() {
        return getPrefs(AppContextHolder.getContext(),"CalculateOrderResult")
                .getString("CalculateResult",null);
    }

    /**
     * The file name and the key differ here, so both must be changed together with
     * getPromotionCouponList.
     */
    public static void setPromotionCouponList(String data) {
        getEditor(AppContextHolder.getContext(),"PromotionCouponListOrigin")
                .putString("PromotionCouponList",data).commit();
    }


    public static String getPromotionCouponList() {
        return getPrefs(AppContextHolder.getContext(),"PromotionCouponListOrigin")
                .getString("PromotionCouponList",null);
    }

    public static void setCreateOrderInfoResult(String data) {
        getEditor(AppContextHolder.getContext(),"CreateOrderInfo")
                .putString("CreateOrderInfoResult",data).commit();
    }

    public static String getCreateOrderInfoResult() {
        return getPrefs(AppContextHolder.getContext(),"CreateOrderInfo")
                .getString("CreateOrderInfoResult",null);
    }
    /**
     * Uses a separate file and key from setCreateOrderInfoResult, so the two results never
     * overwrite each other.
     */
    public static void setPromotionCreateOrderInfoResult(String data) {
        getEditor(AppContextHolder.getContext(),"PromotionCreateOrderInfo")
                .putString("PromotionCreateOrderInfoResult",data).commit();
    }

    public static String getPromotionCreateOrderInfoResult() {
        return getPrefs(AppContextHolder.getContext(),"PromotionCreateOrderInfo")
                .getString("PromotionCreateOrderInfoResult",null);
    }

    /**
     * Each call replaces the whole stored string, as with every other setter here.
     */
    public static void setEquityCardPromotionModel(String data) {
        getEditor(AppContextHolder.getContext(),"EquityCardPromotion")
                .putString("EquityCardPromotionModel",data).commit();
    }

    public static String getEquityCardPromotionModel() {
        return getPrefs(AppContextHolder.getContext(),"EquityCardPromotion")
                .getString("EquityCardPromotionModel",null);
    }



}
