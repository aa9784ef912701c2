/*
 * Persists voice aide state as JSON and flags in one SharedPreferences file named
 * "voice_aide_history". Chat history is keyed by device id, while smart info and the voice-weak
 * flag are keyed by the current user id. The shortcut data, voice switch and hint text use fixed
 * keys. Gson converts models to and from JSON, and every load swallows parse errors, returning an
 * empty list or null instead of throwing. getShortCutItems builds the fixed shortcut menu and
 * reads nothing from storage.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.galvalio.o2o.business.laboratory.voiceaide.model.SmartInfoModel;
import com.galvalio.o2o.business.laboratory.voiceaide.model.VoiceAideItemModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.MessageReceiveModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.ShortCutData;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.ShortCutItemModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.DeviceIdProvider;
import com.mirero.base.utils.GsonProvider;
import com.mirero.galvalio.laboratory.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class VoiceAideUtils {
    /**
     * Initialised when the class loads, so AppContextHolder must already hold a context before any
     * method here is first called.
     */
    private static SharedPreferences preferences =
            AppContextHolder.getContext().getSharedPreferences("voice_aide_history", Context.MODE_PRIVATE);
    /**
     * Uses commit, which writes synchronously and returns whether the write succeeded; the other
     * setters use apply and return nothing.
     */
    private static boolean saveHistoryJson(String json) {
        return preferences.edit().putString(getHistoryKey(), json).commit();
    }

    private static String loadHistoryJson() {
        return preferences.getString(getHistoryKey(), "");
    }

    /**
     * History is separate per device id, so a different id reads a different, possibly empty,
     * history.
     */
    private static String getHistoryKey() {
        return "history_"+ DeviceIdProvider.getDeviceId(AppContextHolder.getContext());
    }

    /**
     * 清除聊天历史记录
     */
    public static boolean clearHistory() {
       // Stores an empty string rather than removing the key. loadHistory turns the result of
       // parsing it, whether null or an exception, into an empty list.
       return saveHistoryJson("");
    }

    /**
     * 保存聊天历史记录(voice_aide_history + deviceId)，保留最近100条聊天记录
     */
    public static boolean saveHistory(List<VoiceAideItemModel> models) {
        // Keeps only the newest 100 entries. For example, 130 models give subList(30, 130), and 40
        // models give subList(0, 40). A null list throws.
        int size = models.size();
        List<VoiceAideItemModel> subList = models.subList(size - 100 > 0 ? size - 100 : 0, size);
        Gson gson = GsonProvider.getGson();
        // gson is declared as Gson, so for any non-null value the instanceof test is true and the
        // NBSGsonInstrumentation branch is the one taken.
        return saveHistoryJson(!(gson instanceof Gson) ? gson.toJson(subList) : NBSGsonInstrumentation.toJson(gson, subList));
    }

    /**
     * 加载聊天记录
     */
    public static List<VoiceAideItemModel> loadHistory() {
        List<VoiceAideItemModel> list = null;
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // VoiceAideItemModel objects rather than plain maps.
        Type type = new TypeToken<List<VoiceAideItemModel>>() {
        }.getType();
        try {
            Gson gson = GsonProvider.getGson();
            String json = loadHistoryJson();
            list = !(gson instanceof Gson) ? gson.fromJson(json, type) : (List<VoiceAideItemModel>) NBSGsonInstrumentation.fromJson(gson, json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Missing, empty or unparsable history all end as an empty, mutable list, never null.
        if (list == null) {
            list = new ArrayList<>();
        }

        // Clears the playing flag on each received message, so nothing restored from storage is
        // shown as still playing.
        for (VoiceAideItemModel model:list) {
            if (model.getMessageModel() instanceof MessageReceiveModel) {
                ((MessageReceiveModel) model.getMessageModel()).setPlaying(false);
            }
        }
        return list;
    }

    public static void saveShortCutData(ShortCutData data) {
        Gson gson = GsonProvider.getGson();
        String json = !(gson instanceof Gson) ? gson.toJson(data) : NBSGsonInstrumentation.toJson(gson,data);
        preferences.edit().putString("voiceAide_short_cut_model", json).apply();
    }

    public static String loadShortCutJson() {
        return preferences.getString("voiceAide_short_cut_model", "");
    }

    /**
     * Returns null when nothing is stored or the JSON fails to parse, so callers must handle null.
     */
    public static ShortCutData loadShortCutData() {
        ShortCutData data = null;
        try {
            Gson gson = GsonProvider.getGson();
            String json = loadShortCutJson();
            data  = !(gson instanceof Gson) ? gson.fromJson(json, ShortCutData.class) : NBSGsonInstrumentation.fromJson(gson, json, ShortCutData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    public static void setVoiceEnabled(boolean enabled) {
        preferences.edit().putBoolean("voiceAide_voice_state", enabled).apply();
    }

    public static boolean isVoiceEnabled() {
        // Voice output counts as enabled until it is explicitly turned off.
        return preferences.getBoolean("voiceAide_voice_state", true);
    }

    public static void saveSmartInfo(SmartInfoModel model) {
        SharedPreferences.Editor editor = preferences.edit();
        // The key joins a fixed prefix with the user id, so each account has its own entry.
        // loadSmartInfo builds the same key, and the two must stay in step.
        String key = "voiceAide_smart_info" + WandaAccountManager.getInstance().getUserId();
        Gson gson = GsonProvider.getGson();
        editor.putString(key, !(gson instanceof Gson) ? gson.toJson(model) : NBSGsonInstrumentation.toJson(gson,model)).apply();
    }

    public static SmartInfoModel loadSmartInfo() {
        SmartInfoModel model = null;
        try {
            String key = "voiceAide_smart_info" + WandaAccountManager.getInstance().getUserId();
            String json = preferences.getString(key, "");
            // An empty string or an empty JSON object is treated as "no info" and returns null
            // without parsing.
            if (TextUtils.isEmpty(json) || "{}".equals(json)) {
                return null;
            }
            Gson gson = GsonProvider.getGson();
            // Any parse error is silently swallowed and model stays null.
            model = !(gson instanceof Gson) ? gson.fromJson(json, SmartInfoModel.class) : NBSGsonInstrumentation.fromJson(gson, json, SmartInfoModel.class);
        } catch (Exception e) {

        }

        return model;
    }

    /**
     * Stored per user id, like smart info; isVoiceWeak reads the same key and defaults to false.
     */
    public static void setVoiceWeak(boolean weak) {
        preferences
                .edit()
                .putBoolean("voiceAide_voice_weak" + WandaAccountManager.getInstance().getUserId(),
                        weak).apply();
    }

    public static boolean isVoiceWeak() {
        return preferences.getBoolean(
                "voiceAide_voice_weak" + WandaAccountManager.getInstance().getUserId(), false);
    }

    public static void setHintInfo(String text) {
        preferences.edit().putString("voiceAide_hint_info", text).apply();
    }

    public static String getHintInfo() {
        // With no saved hint, a fixed default prompt is returned.
        return preferences.getString("voiceAide_hint_info", "说点什么吧");
    }

    /**
     * Returns a new list of the same five shortcuts on each call. Each shortcut has a label, an
     * icon and an action string, and two of them also pass an extra text argument.
     */
    public static List<ShortCutItemModel> getShortCutItems() {
        List<ShortCutItemModel> items = new ArrayList<>();
        items.add(new ShortCutItemModel("拍照搜", R.drawable.voiceaide_shortcut_photo_search, "detectPhoto"));
        items.add(new ShortCutItemModel("识影星", R.drawable.voiceaide_shortcut_person_search, "stardetect", "这是哪个影星?"));
        items.add(new ShortCutItemModel("小凡识物", R.drawable.voiceaide_shortcut_goods_search, "detectGoods"));
        items.add(new ShortCutItemModel("识海报", R.drawable.voiceaide_shortcut_poster_search, "posterdetect", "这是哪部电影?"));
        items.add(new ShortCutItemModel("美食卡路里", R.drawable.voiceaide_shortcut_food_calorie, "cate"));
        return items;
    }
}
