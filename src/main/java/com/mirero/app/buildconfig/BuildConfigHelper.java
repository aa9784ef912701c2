package com.mirero.app.buildconfig;

/**
 * BuildConfig 的帮助类，提供应用级的配置信息。
 */
public final class BuildConfigHelper {

    /** 应用程序 ID */
    public static final String APPLICATION_ID = "com.mirero.app.wanhui";

}
