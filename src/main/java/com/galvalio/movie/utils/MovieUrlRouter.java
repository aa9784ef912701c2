/*
 * Turns deep-link payloads into screen launches. routeUrl takes the JSON from the urlcontent query
 * parameter and routeJsonString takes JSON text directly; both parse it, lower-case its keys and
 * pass it to routeJsonObject. That method reads a fixed set of keys and switches on the
 * case-insensitive type to an activity launcher, checking login before seat selection. A parse
 * failure is printed and yields false; any parsed object yields true, even one with an unknown
 * type.
 */
package com.galvalio.movie.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.galvalio.movie.R;
import com.galvalio.movie.activity.CinemaSelectActivity;
import com.galvalio.movie.activity.MovieDetailActivity;
import com.galvalio.movie.activity.MovieHomeActivity;
import com.galvalio.movie.activity.MovieInformationActivity;
import com.galvalio.movie.activity.MovieQRCodeActivity;
import com.galvalio.movie.activity.MovieSelectSeatActivity;
import com.galvalio.movie.activity.MovieTabActivity;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.mirero.account.WandaAccountManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

@NBSInstrumented
public class MovieUrlRouter {
    public static boolean routeUrl(Context context, String url) {
        // A null context or empty url returns false before any parsing.
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        // The parameter name "urlcontent" and the JSON keys are matched without regard to case.
        // JSON values, including title and url, keep their original case.
        Uri uri = Uri.parse(url);
        boolean result = false;
        // Uri.getQueryParameter returns the value URL-decoded, so the JSON text arrives ready to
        // parse.
        String encodedUrlcontent = getQueryParameterIgnoreCase(uri, "urlcontent");
        if (!TextUtils.isEmpty(encodedUrlcontent)) {
            try {
                JSONObject jsonObj = lowerCaseKeys(NBSJSONObjectInstrumentation.init(encodedUrlcontent));
                result = routeJsonObject(context, jsonObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private static String getQueryParameterIgnoreCase(Uri uri, String name) {
        // Names come in query order and the first case-insensitive match wins:
        // "?URLContent=a&urlcontent=b" yields "a".
        for (String key : uri.getQueryParameterNames()) {
            if (key.equalsIgnoreCase(name)) {
                return uri.getQueryParameter(key);
            }
        }
        return null;
    }

    private static JSONObject lowerCaseKeys(JSONObject src) throws JSONException {
        JSONObject result = new JSONObject();
        Iterator<String> keys = src.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Only top-level keys are lowered; nested objects keep their keys. Keys differing only
            // in case collapse into one, and whichever is iterated last wins.
            result.put(key.toLowerCase(), src.get(key));
        }
        return result;
    }

    public static boolean routeJsonString(Context context, String jsonString) {
        if (context == null || TextUtils.isEmpty(jsonString)) {
            return false;
        }
        // As in routeUrl, the JSON keys are matched without regard to case and the values keep
        // their original case.
        boolean result = false;
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                JSONObject jsonObj = lowerCaseKeys(NBSJSONObjectInstrumentation.init(jsonString));
                result = routeJsonObject(context, jsonObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private static boolean routeJsonObject(Context context, JSONObject jsonObj) {
        if (jsonObj == null) {
            return false;
        }
        // 类型
        String type = jsonObj.optString("type").trim();
        String filmno = jsonObj.optString("filmno");// 电影编号
        String mfilmName = jsonObj.optString("title");// 电影名称
        String plazaId = jsonObj.optString("plazaid");// 项目Id
        String cinemaid = jsonObj.optString("cinemaid");// 影院Id
        String selectedDate = jsonObj.optString("selecteddate");// 选定日期
        String model = jsonObj.optString("model");// 正在热映或者即将上映类型
        String index = jsonObj.optString("index");// 进入Tab类型
        String url = jsonObj.optString("url");
        int newID = jsonObj.optInt("newsid");// 电影资讯Id
        String promotionnum = jsonObj.optString("promotionnum");// 选座参数
        String playid = jsonObj.optString("playid");// 选座参数
        String cardid = jsonObj.optString("cardid");// 选座参数

        // An unmatched or empty type launches nothing, yet the method still returns true.
        if ("CityHomePage".equalsIgnoreCase(type)) {
            MovieTabActivity.launchWithIndex(context, 0);
        }
        else if ("SquareHomePage".equalsIgnoreCase(type)) {

            // Needs a cinema ID or a plaza ID; filmno and selectedDate may be empty.
            if (!TextUtils.isEmpty(cinemaid) || !TextUtils.isEmpty(plazaId)) {
                MovieHomeActivity.launch(context, plazaId, filmno, cinemaid, selectedDate);
            }
        }
        else if ("FilmDetail".equalsIgnoreCase(type)) {
            if (!TextUtils.isEmpty(filmno)) {
                MovieDetailActivity.launch(context, filmno, mfilmName);
            }
        }
        else if ("CinemaList".equalsIgnoreCase(type)) {
            // Needs both the film number and the title; otherwise nothing launches.
            if (!TextUtils.isEmpty(filmno) && !TextUtils.isEmpty(mfilmName)) {
                CinemaSelectActivity.launch(context, filmno, mfilmName, false);
            }
        }
        else if ("FilmList".equalsIgnoreCase(type)) {
            // Matching is by exact string. With index "0", model "0" opens Soon, model "1" opens
            // Hot and any other model opens nothing. Index "1" opens Cinema and "2" opens
            // Discovery.
            if ("0".equals(index)) {
                if ("0".equals(model)) {
                    MovieTabActivity.launchWithType(context, MovieType.Soon, null);
                } else if ("1".equals(model)) {
                    MovieTabActivity.launchWithType(context, MovieType.Hot, null);
                }
            } else if ("1".equals(index)) {
                MovieTabActivity.launchWithType(context, MovieType.Cinema, null);
            } else if ("2".equals(index)) {
                MovieTabActivity.launchWithType(context, MovieType.Discovery, null);
            }
        }
        else if ("SelectSeats".equalsIgnoreCase(type)) {
            // A logged-out user is sent to the login screen instead. This method does not go on to
            // seat selection after login.
            if (WandaAccountManager.getInstance().isLogin()) {
                MovieSelectSeatActivity.launch(context, playid, promotionnum, true, cardid);
            } else {
                ServiceLocator.getService().getNavigator().startLogin(context);
            }
        }
        else if ("MovieQRCode".equalsIgnoreCase(type)) {
            Intent intent = new Intent(context, MovieQRCodeActivity.class);
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
            // Android throws.
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // The url value is passed as the "movie_qr_code" extra and is empty when the key is
            // missing.
            intent.putExtra("movie_qr_code", url);
            context.startActivity(intent);
            /*
             * 界面跳转特效
             */
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.movie_activity_lauch_fade_in,
                        R.anim.movie_activity_launch_fade_out);
            }
        }
        else if ("FilmNewsDetail".equalsIgnoreCase(type)) {
            // Launched even when newsid was missing, in which case the ID is 0.
            MovieInformationActivity.launch(context, newID);
        }
        return true;
    }

    public static boolean isTypeSeven(String type) {
        // Only the exact string "7" matches. The empty check makes null return false instead of
        // throwing.
        return !TextUtils.isEmpty(type) && type.equals("7");
    }
}
