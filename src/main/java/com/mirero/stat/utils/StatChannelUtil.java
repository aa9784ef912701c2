/*
 * Reads the CHANNEL meta-data entry from the app's own manifest through the package manager and
 * keeps only the text after its last underscore. When the entry cannot be read, the channel code
 * falls back to "0".
 */
package com.mirero.stat.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class StatChannelUtil{

    /**
     * 获取渠道号，未配置时返回 "0"
     *
     * @param context 上下文
     * @return 渠道号
     */
    public static String getChannelCode(Context context) {
        // A null here covers a missing entry, a missing meta-data bundle and any lookup failure,
        // since getMetaData catches every exception.
        String string = getMetaData(context, "CHANNEL");
        if (string == null) {
            return "0";
        }
        return string;
    }

    /**
     * 读取 meta-data 的值，返回以 "_" 分隔后的最后一段
     *
     * @param context 基础上下文
     * @param name meta-data 名称
     * @return 最后一段的值，读取失败时为 null
     */
    private static String getMetaData(Context context, String name) {
        String result = null;
        String separator = "_";

        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

            Object value = appInfo.metaData.get(name);

            if (value != null) {
                // Non-string values go through toString first; "abc_123" splits to ["abc", "123"]
                // and yields "123", while a value with no underscore comes back whole.
                String[] splits = value.toString().split(separator);
                result = splits[splits.length - 1];

            }
        } catch (Exception e) {
            // Ignore
        }

        return result;
    }


}
