/*
 * Turns picture descriptors from server JSON (a name plus a scale) into compact Base64 strings and
 * back, and builds image URLs from a stored name. boxingPicture reads a JSONObject into a
 * NetPicture, writes it into a Parcel and Base64-encodes the marshalled bytes; boxingPictureList
 * joins several such strings with single spaces. The unboxing methods split on spaces and rebuild
 * each NetPicture from its Parcel bytes, and unBoxing maps each one through getPicUrl. getPicUrl
 * picks a server from the name's fourth character and a size folder from the requested type and
 * the global screen type, writing into the class-wide picPath builder, which it clears on each
 * call.
 */
package com.mirero.app.wanhui.model.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import com.mirero.app.wanhui.constant.NetConstants;
import com.mirero.app.wanhui.model.Global;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 序列化传输图片Uri
 */
public class PictureUtils {
    //缩放倍数：640P
    private static final String NORM_640_PREFIX = "norm_m_640";
    //缩放倍数：480P
    private static final String NORM_480_PREFIX = "norm_m_480";
    //缩放倍数：320P
    private static final String NORM_320_PREFIX = "norm_m_320";
    //缩放倍数:240P
    private static final String NORM_240_PREFIX = "norm_m_240";
    //缩放倍数：160P
    private static final String NORM_160_PREFIX = "norm_m_160";
    //缩放倍数：120P
    private static final String NORM_120_PREFIX = "norm_m_120";
    //缩放倍数：94P
    private static final String NORM_94_PREFIX = "norm_m_94";
    //缩放倍数：90P
    private static final String NORM_90_PREFIX = "norm_m_90";
    //缩放倍数：80P
    private static final String NORM_80_PREFIX = "norm_m_80";
    //缩放倍数：70P
    private static final String NORM_70_PREFIX = "norm_m_70";
    //缩放倍数：60P
    private static final String NORM_60_PREFIX = "norm_m_60";
    //缩放倍数：47P
    private static final String NORM_47_PREFIX = "norm_m_47";
    //原始图片
    private static final String ORIG_PATH = "orig";
    /**
     * Buffer shared by every getPicUrl call; it is emptied at the start of each call and its text
     * is copied out with toString before returning.
     */
    private static final StringBuilder picPath = new StringBuilder();

    /**
     * 打包对象至base64
     */
    public static String boxingPicture(JSONObject js) {
        // Stays null when the NetPicture constructor throws JSONException, such as when the name
        // or scale key is absent, and the method then returns an empty string.
        NetPicture uri = null;
        try {
            uri = new NetPicture(js);
        } catch (JSONException e) {
        }
        String result = "";
        // A picture with an empty name is not encoded either; this also covers a scale that fails
        // to parse as a float, because the constructor then never reads the name.
        if (uri != null && !TextUtils.isEmpty(uri.mName)) {
            StringBuffer buffer = new StringBuffer();

            Parcel p = Parcel.obtain();
            // writeValue stores the object's class name ahead of its fields, which is what lets
            // unBoxingPicture's readValue find the NetPicture CREATOR again.
            p.writeValue(uri);
            // Base64.DEFAULT output can contain line breaks but never spaces, so boxingPictureList
            // can join results with spaces and the unboxing methods can split them apart again.
            buffer.append(Base64.encodeToString(p.marshall(), Base64.DEFAULT));
            // marshall has already copied the bytes out, so the Parcel can go back to the pool.
            p.recycle();

            result = buffer.toString();
        }
        return result;
    }

    /**
     * 解析base64至对象
     */
    public static NetPicture unBoxingPicture(String str) {
        NetPicture result = null;
        // Null or empty input yields null without obtaining a Parcel.
        if (!TextUtils.isEmpty(str)) {
            Parcel p = Parcel.obtain();
            byte[] bs = Base64.decode(str, Base64.DEFAULT);
            p.unmarshall(bs, 0, bs.length);
            // The read position must be rewound to 0 after unmarshall, or readValue would start
            // past the data.
            p.setDataPosition(0);
            // The class loader lets readValue resolve the class name written by boxingPicture back
            // to NetPicture.
            result = (NetPicture) p.readValue(NetPicture.class.getClassLoader());
            p.recycle();

        }
        return result;
    }

    /**
     * Boxes each element in order and puts one space between results; an element that boxes to an
     * empty string still gets its separator, so three elements whose middle one has no name give
     * the first string, two spaces, then the third. getJSONObject throws JSONException for a
     * non-object element and that propagates to the caller.
     */
    public static String boxingPictureList(JSONArray array) throws JSONException {
        List<String> images = new ArrayList<String>();
        for (int i = 0; i < array.length(); i++) {
            images.add(boxingPicture(array.getJSONObject(i)));
        }
        String result = "";
        // images is never null here, so only an empty input array leads to the empty-string
        // result.
        if (images != null && images.size() != 0) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < images.size(); i++) {
                buffer.append(images.get(i));
                if (i < images.size() - 1) {
                    buffer.append(" ");
                }
            }
            result = buffer.toString();
        }
        return result;
    }

    /**
     * Rebuilds one NetPicture per space-separated token through the String constructor; an empty
     * token between two spaces becomes a picture with scale 1.0 and an empty name, and
     * String.split drops trailing empty tokens.
     */
    public static List<NetPicture> unBoxingPictureList(String argString) {
        List<PictureUtils.NetPicture> result = new ArrayList<PictureUtils.NetPicture>();
        if (!TextUtils.isEmpty(argString)) {
            String[] strings = argString.split(" ");
            for (String string : strings) {
                result.add(new NetPicture(string));
            }
        }
        return result;
    }

    /**
     * Splits the same way as unBoxingPictureList but returns each picture's URL for argType; a
     * token whose name is empty or three characters or shorter contributes an empty string.
     */
    public static ArrayList<String> unBoxing(String argString, int argType) {
        ArrayList<String> result = new ArrayList<String>();
        if (!TextUtils.isEmpty(argString)) {
            String[] strings = argString.split(" ");
            for (String string : strings) {
                result.add(new NetPicture(string).getUrl(argType));
            }
        }
        return result;
    }

    /**
     * 图片类
     */
    public static class NetPicture implements Parcelable {
        /**
         * Size types understood by getPicUrl; ORIG and any value outside 0 to 5 both select the
         * original-image folder.
         */
        public static final int ORIG = 0;
        public static final int NORM_640 = 1;
        public static final int NORM_320 = 2;
        public static final int NORM_160 = 3;
        public static final int NORM_120 = 4;
        public static final int NORM_94 = 5;
        /**
         * JSON keys read by the JSONObject constructor: the picture name, and the scale given as a
         * string and parsed to float.
         */
        private static final String PICTURE_URL = "name";
        private static final String PICTURE_SCALE = "scale";
        /**
         * Set once in each constructor; mScale travels through parceling, but getPicUrl only uses
         * mName.
         */
        public final float mScale;
        public final String mName;

        /**
         * Used by Parcel.readValue to rebuild instances through the Parcel constructor.
         */
        public static Parcelable.Creator<NetPicture> CREATOR = new Parcelable.Creator<PictureUtils.NetPicture>() {

            @Override
            public NetPicture createFromParcel(Parcel source) {
                return new NetPicture(source);
            }

            @Override
            public NetPicture[] newArray(int size) {
                return new NetPicture[size];
            }

        };

        /**
         * 从base64字符串解析图片对象
         */
        public NetPicture(String str) {
            // Decodes through the outer unBoxingPicture and copies its fields; null, empty or
            // undecodable-to-null input falls back to scale 1.0 and an empty name.
            NetPicture tmp = unBoxingPicture(str);
            if (tmp == null) {
                mScale = 1.0f;
                mName = "";

            } else {
                mScale = tmp.mScale;
                mName = tmp.mName;
            }
        }

        /**
         * A null object gives scale 1.0 and an empty name; a missing key makes getString throw
         * JSONException, which leaves the constructor.
         */
        public NetPicture(JSONObject js) throws JSONException {
            float scale = 1.0f;
            String picsrc = "";
            if (js != null) {
                try {
                    // Scale is parsed before the name is read, so a scale such as "abc" raises
                    // NumberFormatException that skips the name, leaving scale 1.0 and an empty
                    // name.
                    scale = Float.valueOf(js.getString(PICTURE_SCALE));
                    picsrc = js.getString(PICTURE_URL);
                } catch (NumberFormatException e) {
                }
            }
            mScale = scale;
            mName = picsrc;
        }

        /**
         * Reads in the order writeToParcel writes: float scale, then string name.
         */
        public NetPicture(Parcel source) {
            mScale = source.readFloat();
            mName = source.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order must match the Parcel constructor; changing one side alone would misread
            // every string already boxed and stored.
            dest.writeFloat(mScale);
            dest.writeString(mName);
        }

        /**
         * 根据图片类型获得图片路径
         */
        public String getUrl(int argType) {

            return getPicUrl(mName, argType);

        }

        /**
         * 根据图片名称中的字符获得图片服务器地址
         */
        private static final String getImageServerName(char index) {
            // Delegates to NetConstants with one character taken from the picture name.
            return NetConstants.getImageFileServerUrl(index);
        }

        /**
         * Builds server, "/", size folder, "/", then the name. For a name whose fourth character
         * is c, argType NORM_320 and screen type 1, the result is the server URL for c followed by
         * "/norm_m_240/" and the name. Screen type 2 halves each nominal size (640 to 320, 160 to
         * 80, 94 to 47), type 1 takes three quarters (640 to 480, 120 to 90, 94 to 70), and any
         * other screen type keeps the nominal size.
         */
        public static final String getPicUrl(String argString, int argType) {
            if (TextUtils.isEmpty(argString)) {
                return "";
            }

            // Clears text left in the shared builder by the previous call.
            picPath.delete(0, picPath.length());
            // The server comes from the character at index 3, so names of three characters or
            // fewer cannot be resolved and give an empty string.
            if (argString.length() > 3) {
                picPath.append(getImageServerName(argString.charAt(3)));
                switch (argType) {
                    case ORIG:
                        picPath.append("/").append(ORIG_PATH).append("/");
                        break;
                    case NORM_640:
                        if (Global.getInst().getScreenType() == 2) {
                            picPath.append("/").append(NORM_320_PREFIX).append("/");
                        } else if (Global.getInst().getScreenType() == 1) {
                            picPath.append("/").append(NORM_480_PREFIX).append("/");
                        } else {
                            picPath.append("/").append(NORM_640_PREFIX).append("/");
                        }
                        break;
                    case NORM_320:
                        if (Global.getInst().getScreenType() == 2) {
                            picPath.append("/").append(NORM_160_PREFIX).append("/");
                        } else if (Global.getInst().getScreenType() == 1) {
                            picPath.append("/").append(NORM_240_PREFIX).append("/");
                        } else {
                            picPath.append("/").append(NORM_320_PREFIX).append("/");
                        }
                        break;

                    case NORM_160:
                        if (Global.getInst().getScreenType() == 2) {
                            picPath.append("/").append(NORM_80_PREFIX).append("/");
                        } else if (Global.getInst().getScreenType() == 1) {
                            picPath.append("/").append(NORM_120_PREFIX).append("/");
                        } else {
                            picPath.append("/").append(NORM_160_PREFIX).append("/");
                        }
                        break;

                    case NORM_120:
                        if (Global.getInst().getScreenType() == 2) {
                            picPath.append("/").append(NORM_60_PREFIX).append("/");
                        } else if (Global.getInst().getScreenType() == 1) {
                            picPath.append("/").append(NORM_90_PREFIX).append("/");
                        } else {
                            picPath.append("/").append(NORM_120_PREFIX).append("/");
                        }
                        break;
                    case NORM_94:
                        if (Global.getInst().getScreenType() == 2) {
                            picPath.append("/").append(NORM_47_PREFIX).append("/");
                        } else if (Global.getInst().getScreenType() == 1) {
                            picPath.append("/").append(NORM_70_PREFIX).append("/");
                        } else {
                            picPath.append("/").append(NORM_94_PREFIX).append("/");
                        }
                        break;
                    default:
                        picPath.append("/").append(ORIG_PATH).append("/");
                        break;
                }

                // The whole name, including the character used to choose the server, follows the
                // folder.
                picPath.append(argString);

                return picPath.toString();
            } else {
                return "";
            }

        }

    }

}
