/*
 * Extracts image URLs from JSON and builds scaled variants of them. Two getImageUrl overloads read
 * the "url" member, either from a nested object or directly. The string overload prefixes a
 * relative path with a fixed server address and inserts a size suffix before the extension.
 * imageBoxing and imageUnboxing store an array of image objects as Base64 text and recover the
 * list of their URLs.
 */
package com.mirero.app.cinema.model.util;

import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageModelUtil {

    private static final String IMAGE_TYPE_JPG = ".jpg";
    private static final String IMAGE_TYPE_PNG = ".png";

    private static final String PICTURE_SCALE_SMALL = "_sd";
    private static final String PICTURE_SCALE_MIDDLE = "_md";

    /**
     * Returns null when key is absent or is not an object; an object without "url" gives an empty
     * string, since optString defaults to "".
     */
    public static String getImageUrl(JSONObject obj, String key) {
        String ret = null;
        try {
            ret = obj.getJSONObject(key).optString("url");
        } catch (JSONException e) {
        }
        return ret;
    }

    public static String getImageUrl(JSONObject obj) {
        String ret = null;
        try {
            ret = obj.optString("url");
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * Example: "a/b.png" with SMALL becomes prefix + "a/b_sd.png", while NONE only adds the
     * prefix. Any path not ending in ".png" is treated as ".jpg".
     */
    public static String getImageUrl(String url, PictureScale pictureScale) {
        String imageType;
        String prefix = "http://images.moviehub.example/uploadServer/";
        url = prefix + url;

        if (url.endsWith(IMAGE_TYPE_JPG)) {
            imageType = IMAGE_TYPE_JPG;
        } else if (url.endsWith(IMAGE_TYPE_PNG)) {
            imageType = IMAGE_TYPE_PNG;
        } else {
            imageType = IMAGE_TYPE_JPG;
        }

        switch (pictureScale) {
            case SMALL:
                url = insertScaleTypeInUrl(url, PICTURE_SCALE_SMALL, imageType);
                break;
            case MIDDLE:
                url = insertScaleTypeInUrl(url, PICTURE_SCALE_MIDDLE, imageType);
                break;
        }
        return url;
    }

    /**
     * Keeps the text before the first match of imageType, then appends the scale suffix and the
     * extension again.
     */
    private static String insertScaleTypeInUrl(String url, String scaleType, String imageType) {
        String[] array = url.split(imageType);
        return array[0] + scaleType + imageType;
    }

    public static String imageBoxing(JSONArray imageArray) {
        return Base64.encodeToString(imageArray.toString().getBytes(), Base64.DEFAULT);
    }

    /**
     * Each element goes through the single-object getImageUrl, so a missing "url" yields ""; a
     * JSON error stops the loop and returns the URLs gathered so far.
     */
    public static List<String> imageUnboxing(String jsonString) {
        List<String> imageList = new ArrayList<String>();
        try {
            String decodeString = new String(Base64.decode(jsonString, Base64.DEFAULT));
            JSONArray imageArray = new JSONArray(decodeString);
            for (int index = 0; index < imageArray.length(); index++) {
                imageList.add(getImageUrl(imageArray.getJSONObject(index)));
            }
        } catch (JSONException e) {
        }
        return imageList;
    }

    public enum PictureScale {
        SMALL, MIDDLE, NONE
    }
}
