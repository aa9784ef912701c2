/*
 * Stores a film's videos, posters, stills and activities as Base64-encoded JSON text, and reads
 * them back into simple objects. All four boxing methods encode the array's whole JSON text with
 * the default charset. Each unboxing method reverses that and walks the array element by element.
 * Every unboxing method returns a list, possibly empty; a JSONException stops the walk and keeps
 * the items already built.
 */
package com.mirero.app.cinema.model.util;

import android.util.Base64;

import com.mirero.app.cinema.dao.Advertise;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FilmDetailModelUtil {

    /**
     * Immutable pair of a video's image, resolved from the "video" key, and its url.
     */
    public static class Video {
        public final String videoImage;
        public final String videoUrl;
        public Video(String image, String url) {
            videoImage = image;
            videoUrl = url;
        }
    }

    /**
     * Identical in effect to posterBoxing, stillBoxing and filmActivityBoxing; any of them
     * produces text that any unboxing method can decode.
     */
    public static String videoBoxing(JSONArray jsonArray) {
        return Base64.encodeToString(jsonArray.toString().getBytes(), Base64.DEFAULT);
    }

    /**
     * For example, a boxed array of three video objects yields three Video entries, unless an
     * element is not a JSON object, in which case only those before it are kept.
     */
    public static List<Video> videoUnboxing(String bodyString) {
        List<Video> videoList = new ArrayList<Video>();

        try {
            // Base64.decode throws IllegalArgumentException on malformed input, and the catch
            // below handles only JSONException.
            byte bytes[] = Base64.decode(bodyString, Base64.DEFAULT);
            String json = new String(bytes);

            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                // The image comes from the "video" key through ImageModelUtil, while the url is
                // the plain "videourl" string, "" when absent.
                final String image = ImageModelUtil.getImageUrl(obj, "video");
                final String videoUrl = obj.optString("videourl");
                videoList.add(new Video(image, videoUrl));
            }
        } catch (JSONException e) {

        }
        return videoList;
    }

    public static String posterBoxing(JSONArray jsonArray) {
        return Base64.encodeToString(jsonArray.toString().getBytes(), Base64.DEFAULT);
    }

    /**
     * Each element must be a JSON object; its image URL is resolved by the one-argument
     * getImageUrl.
     */
    public static List<String> posterUnboxing(String bodyString) {
        List<String> posterList = new ArrayList<String>();

        try {
            byte bytes[] = Base64.decode(bodyString, Base64.DEFAULT);
            String json = new String(bytes);

            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);

                // One string is added per element, so the list keeps the array's order and length
                // up to any failing element.
                posterList.add(ImageModelUtil.getImageUrl(obj));
            }
        } catch (JSONException e) {

        }
        return posterList;
    }

    public static String stillBoxing(JSONArray jsonArray) {
        return Base64.encodeToString(jsonArray.toString().getBytes(), Base64.DEFAULT);
    }

    /**
     * Same decoding steps as posterUnboxing, applied to the stills array.
     */
    public static List<String> stillUnboxing(String bodyString) {
        List<String> stillList = new ArrayList<String>();

        try {
            byte bytes[] = Base64.decode(bodyString, Base64.DEFAULT);
            String json = new String(bytes);

            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);

                stillList.add(ImageModelUtil.getImageUrl(obj));
            }
        } catch (JSONException e) {

        }
        return stillList;
    }

    public static String filmActivityBoxing(JSONArray jsonArray) {
        return Base64.encodeToString(jsonArray.toString().getBytes(), Base64.DEFAULT);
    }

    /**
     * Field-for-field the same parsing as CinemaDetailModelUtil.cinemaActivityUnboxing, so both
     * kinds of activity become the same Advertise entity.
     */
    public static List<Advertise> filmActivityUnboxing(String bodyString) {
        List<Advertise> videoList = new ArrayList<Advertise>();

        try {
            byte bytes[] = Base64.decode(bodyString, Base64.DEFAULT);
            String json = new String(bytes);

            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                Advertise entity = new Advertise();
                JSONObject jsonObject = array.getJSONObject(i);
                entity.setAdvertiseId(jsonObject.optString("caid"));
                entity.setCityId(jsonObject.optString("cityid"));
                entity.setCinemaId(jsonObject.optString("cinemaid"));
                entity.setTitle(jsonObject.optString("title"));
                entity.setContent(jsonObject.optString("content"));
                entity.setPhoto(ImageModelUtil.getImageUrl(jsonObject, "photo"));
                entity.setUrl(jsonObject.optString("url"));
                entity.setLinkType(jsonObject.optInt("linktype"));
                // getInt throws when starttime or endtime is missing, ending the loop. Present
                // values become milliseconds, e.g. 120 becomes 120,000.
                entity.setStartTime(jsonObject.getInt("starttime") * 1000l);
                entity.setEndTime(jsonObject.getInt("endtime") * 1000l);
                videoList.add(entity);

            }
        } catch (JSONException e) {

        }
        return videoList;
    }

}
