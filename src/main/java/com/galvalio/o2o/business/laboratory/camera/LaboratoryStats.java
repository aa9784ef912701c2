/*
 * Builds parameter maps for analytics events and sends each one under its own event name through
 * StatHelper.trackDefaultWithParams. Every map starts from commonParams, which adds the event
 * time, the user id only when logged in, and the current city. commonParams also pushes the
 * current city id into EventLogIds. Methods that take a string add it under ai_shortcut. The two
 * recognition-result methods add category_id "1" with a JSON keyword when a result is present, and
 * "0" otherwise.
 */
package com.galvalio.o2o.business.laboratory.camera;

import android.text.TextUtils;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.laboratory.distinguish.model.DistinguishPersonModel;
import com.galvalio.o2o.business.laboratory.distinguish.model.DistinguishPosterModel;
import com.galvalio.o2o.stat.StatHelper;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.deviceinfo.DeviceIdProvider;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.GsonProvider;
import com.wbtech.ums.model.EventLogIds;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class LaboratoryStats {

    /**
     * 点击首页推荐bar的AI推荐
     */
    public static void trackAiRecommendBar() {
        // Sent from AiRecommendClickListener.onAiClick before the popup opens.
        StatHelper.trackDefaultWithParams("AI_RECOMMENDBAR_AI", commonParams());
    }

    /**
     * 点击首页推荐bar的商户
     */
    public static void trackShopShortcut(String shortcut) {
        // Sent from StoreDetailClickListener.onStoreClick with the controller's current shortcut.
        Map<String, String> params = commonParams();
        params.put("ai_shortcut", shortcut);
        StatHelper.trackDefaultWithParams("AI_RECOMMENDBAR_SHOP", params);
    }

    /**
     * 展示首页推荐bar
     */
    public static void trackSwShortcut(String shortcut) {
        // FanfanRecommendController.updateVisibility calls this at most once per recommendation
        // request.
        Map<String, String> params = commonParams();
        params.put("ai_shortcut", shortcut);
        StatHelper.trackDefaultWithParams("AI_RECOMMENDBAR_SW", params);
    }

    /**
     * 打开实验室
     */
    public static void trackLabMainSw() {
        StatHelper.trackDefaultWithParams("LAB_MAIN_SW", commonParams());
    }

    /**
     * 点击人脸识别
     */
    public static void trackLabMainFace() {
        StatHelper.trackDefaultWithParams("LAB_MAIN_FACE", commonParams());
    }

    /**
     * 点击海报识别
     */
    public static void trackLabMainMovie() {
        StatHelper.trackDefaultWithParams("LAB_MAIN_MOVIE", commonParams());
    }

    /**
     * 点击自拍小助手
     */
    public static void trackLabMainAssistant() {
        StatHelper.trackDefaultWithParams("LAB_MAIN_ASSISTANT", commonParams());
    }

    /**
     * 人脸识别结果
     */
    public static void trackFaceResult(DistinguishPersonModel information) {
        Map<String, String> params = commonParams();

        // A null model or an empty data list reports category_id "0" with no keyword; for example,
        // two detected faces give "1" and a JSON array of two entries.
        if (information != null && !CollectionUtils.isEmpty(information.getData())) {
            params.put("category_id", "1");
            Gson gson = GsonProvider.getGson();
            List<DistinguishPersonModel.FaceData> data = information.getData();
            // gson is typed Gson, so for any non-null instance the test is true and serialization
            // goes through NBSGsonInstrumentation.toJson; the other branch serializes directly.
            params.put("keyword",
                    !(gson instanceof Gson) ? gson.toJson(data) : NBSGsonInstrumentation.toJson(gson, data));
        } else {
            params.put("category_id", "0");
        }

        StatHelper.trackDefaultWithParams("LAB_FACE_RESULT", params);
    }

    /**
     * 人脸识别点击拍照
     */
    public static void trackFaceCamera() {
        StatHelper.trackDefaultWithParams("LAB_FACE_CAMERA", commonParams());
    }

    /**
     * 人脸识别点击再试一次
     */
    public static void trackFaceAgain() {
        StatHelper.trackDefaultWithParams("LAB_FACE_AGAIN", commonParams());
    }

    /**
     * 海报识别结果
     */
    public static void trackMovieResult(DistinguishPosterModel poster) {
        Map<String, String> params = commonParams();

        // Both the data object and a non-empty movie name are needed; data with an empty name
        // still reports "0".
        if (poster != null && poster.getData() != null
                && !TextUtils.isEmpty(poster.getData().getMovieName())) {
            params.put("category_id", "1");
            Gson gson = GsonProvider.getGson();
            DistinguishPosterModel.PosterData data = poster.getData();
            // The whole PosterData object is serialized as the keyword, not just the movie name.
            params.put("keyword",
                    !(gson instanceof Gson) ? gson.toJson(data) : NBSGsonInstrumentation.toJson(gson, data));
        } else {
            params.put("category_id", "0");
        }

        StatHelper.trackDefaultWithParams("LAB_MOVIE_RESULT", params);
    }

    /**
     * 海报识别点击再试一次
     */
    public static void trackMovieAgain() {
        StatHelper.trackDefaultWithParams("LAB_MOVIE_AGAIN", commonParams());
    }

    /**
     * 进入实验室小助手欢迎页面
     */
    public static void trackAiWelcomeSw() {
        StatHelper.trackDefaultWithParams("AI_WELCOME_SW", commonParams());
    }

    /**
     * 进入ai小助手的智能功能打点
     */
    public static void trackAiFunctionSw(String func) {
        Map<String, String> params = commonParams();
        // The function name uses the same ai_shortcut key as the recommendation bar events.
        params.put("ai_shortcut", func);
        StatHelper.trackDefaultWithParams("AI_FUNCTION_SW", params);
    }

    /**
     * 智能功能的点击
     */
    public static void trackAiFunction(String func) {
        Map<String, String> params = commonParams();
        params.put("ai_shortcut", func);
        StatHelper.trackDefaultWithParams("AI_FUNCTION", params);
    }

    /**
     * 陪聊机器人页面的头像放大
     */
    public static void trackAiFaceEnlarge() {
        StatHelper.trackDefaultWithParams("AI_FACE_ENLARGE", commonParams());
    }

    /**
     * 陪聊机器人页面的头像保存
     */
    public static void trackAiFaceSave() {
        StatHelper.trackDefaultWithParams("AI_FACE_SAVE", commonParams());
    }

    /**
     * 陪聊机器人页面的语音点击
     */
    public static void trackAiVoice() {
        StatHelper.trackDefaultWithParams("AI_VOICE", commonParams());
    }

    /**
     * 小Fan有不一样的运动服~的入口SW
     */
    public static void trackXiaofanRecommendSw() {
        StatHelper.trackDefaultWithParams("APP_CATE_XIAOFAN_RECOMMEND_SW", commonParams());
    }

    /**
     * 小Fan有不一样的运动服~的入口点击
     */
    public static void trackXiaofanRecommend() {
        StatHelper.trackDefaultWithParams("APP_CATE_XIAOFAN_RECOMMEND", commonParams());
    }

    /**
     * 小Fan为你画像
     */
    public static void trackAiFigure() {
        StatHelper.trackDefaultWithParams("AI_FIGURE", commonParams());
    }

    /**
     * 通用额外参数
     */
    private static Map<String, String> commonParams() {
        // A new map is built on each call, so every caller can add keys without affecting other
        // events.
        Map<String, String> params = new HashMap<>();
        params.put("event_time", String.valueOf(DeviceIdProvider.getTimestamp()));
        // Anonymous users get no user_id key at all rather than an empty value.
        if (WandaAccountManager.getInstance().isLogin()) {
            params.put("user_id", WandaAccountManager.getInstance().getUserId());
        }
        params.put("location_city", StatHelper.getCurrentCity());
        // On every event this also refreshes the global EventLogIds city id from PlazaManager,
        // though the id is not put into the map.
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        return params;
    }
}
