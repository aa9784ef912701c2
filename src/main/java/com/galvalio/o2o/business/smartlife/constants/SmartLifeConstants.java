/*
 * Holds three source tag strings for the smart life module, read as static fields.
 */
package com.galvalio.o2o.business.smartlife.constants;

/**
 *  智慧生活模块常量定义类
 */
public class SmartLifeConstants {
    public static String authenSource = "wishdom_authen_source";
    public static String loginSource = "wishdom_login_source";
    public static String jiayouSource = "jiayou";

}
