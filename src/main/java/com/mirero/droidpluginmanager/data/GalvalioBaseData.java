/*
 * Holds host-supplied values as public string fields. These cover host name, package and version,
 * device and push ids, user login data, city and coordinates. Gson fills the fields from JSON
 * whose keys match the KEY_ constants, which equal the field names. toString renders the set
 * fields as labelled lines in a fixed order, using those same constants as labels. Every field is
 * a nullable String, including version code and coordinates, so callers must parse numbers
 * themselves.
 */
package com.mirero.droidpluginmanager.data;

/**
 * Data from host.
 */
public class GalvalioBaseData {

    /**
     * Each key equals its field's name, so a map built with these keys and passed to
     * GalvalioPluginManager.constructJson yields JSON that Gson reads back into the matching fields.
     * Renaming a field without its key breaks that link.
     */
    public static final String KEY_HOST_NAME = "mHostName";
    public static final String KEY_HOST_PACKAGE_NAME = "mHostPackageName";
    public static final String KEY_HOST_VERSION_CODE = "mHostVersionCode";
    public static final String KEY_HOST_VERSION_NAME = "mHostVersionName";
    public static final String KEY_UDID = "mUDID";
    public static final String KEY_WDID = "mWDID";
    public static final String KEY_USER_ID = "mUserId";
    public static final String KEY_LOGIN_TOKEN = "mLoginToken";
    public static final String KEY_USER_NICK = "mUserNick";
    public static final String KEY_PHONE_NUM = "mPhoneNum";
    public static final String KEY_PUID = "mPUid";
    public static final String KEY_P_LOGIN_TOKEN = "mPLoginToken";
    public static final String KEY_CITY_ID = "mCityId";
    public static final String KET_LONGITUDE = "mLng";
    public static final String KEY_LATITUDE = "mLat";
    public static final String KEY_UNIQ_KEY2 = "mUniqKey2";

    /**
     * 宿主名称
     */
    public String mHostName;

    /**
     * host的包名
     */
    public String mHostPackageName;

    /**
     * host的版本号
     */
    public String mHostVersionCode;

    /**
     * host的版本名称
     */
    public String mHostVersionName;

    /**
     * 设备id
     */
    public String mUDID;

    /**
     * 推送的id
     */
    public String mWDID;

    /**
     * 用户id
     */
    public String mUserId;

    /**
     * 用户登录token
     */
    public String mLoginToken;

    /**
     * 用户昵称
     */
    public String mUserNick;

    /**
     * 用户手机号码
     */
    public String mPhoneNum;

    /**
     * 用户pUid
     */
    public String mPUid;

    /**
     * 用户pLoginToken
     */
    public String mPLoginToken;

    /**
     * 城市Id
     */
    public String mCityId;

    /**
     * 经度
     */
    public String mLng;

    /**
     * 纬度
     */
    public String mLat;

    /**
     * 用户数字key
     */
    public String mUniqKey2;


    /**
     * Builds one "name : value" line per non-null field. For example, with only mHostName="demo"
     * and mUserId="7" set, the result is "mHostName : demo\r\nmUserId : 7\r\n". With every field
     * null it returns "".
     */
    @Override
    public String toString() {
        String ret = "";
        StringBuilder builder = new StringBuilder();
        // The sequence of these calls fixes the output order, whatever the key order of the JSON
        // the object was parsed from.
        appendItem(builder, KEY_HOST_NAME, mHostName);
        appendItem(builder, KEY_HOST_PACKAGE_NAME, mHostPackageName);
        appendItem(builder, KEY_HOST_VERSION_CODE, mHostVersionCode);
        appendItem(builder, KEY_HOST_VERSION_NAME, mHostVersionName);
        appendItem(builder, KEY_UDID, mUDID);
        appendItem(builder, KEY_WDID, mWDID);
        appendItem(builder, KEY_USER_ID, mUserId);
        appendItem(builder, KEY_LOGIN_TOKEN, mLoginToken);
        appendItem(builder, KEY_USER_NICK, mUserNick);
        appendItem(builder, KEY_PHONE_NUM, mPhoneNum);
        appendItem(builder, KEY_PUID, mPUid);
        appendItem(builder, KEY_P_LOGIN_TOKEN, mPLoginToken);
        appendItem(builder, KEY_CITY_ID, mCityId);
        appendItem(builder, KET_LONGITUDE, mLng);
        appendItem(builder, KEY_LATITUDE, mLat);
        appendItem(builder, KEY_UNIQ_KEY2, mUniqKey2);
        ret = builder.toString();
        return ret;
    }

    /**
     * Only a null value is skipped. An empty string still prints as "name : " followed by the line
     * break, so empty and missing values look different in the output.
     */
    private void appendItem(StringBuilder builder, String name, String value) {
        if (builder != null
                && name != null
                && value != null) {
            // Each line ends with CRLF, including the last one, so the text always ends with a
            // line break when anything is printed.
            builder.append(name).append(" : ").append(value).append("\r\n");
        }
    }
}
