/*
 * Stores the home selection response as a JSON string in preferences under a single key and reads
 * it back. cacheSelection serializes a model and overwrites the string, clearCache removes it, and
 * loadSelection parses it and drops list entries of type "qna" before returning. That one string
 * is the only state, so each load reflects the last cacheSelection or clearCache.
 */
package com.galvalio.o2o.business.home.utils;

import android.text.TextUtils;

import com.galvalio.o2o.business.home.model.selection.HomeSelectionResponseDataItemModel;
import com.galvalio.o2o.business.home.model.selection.HomeSelectionResponseModel;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.PreferenceUtils;

import java.util.Iterator;

@NBSInstrumented
public class HomeSelectionCache {

    public static void cacheSelection(HomeSelectionResponseModel model) {
        Gson gson = new Gson();
        // Serializes with a fresh Gson through NBSGsonInstrumentation, while loadSelection parses
        // with GsonProvider.getGson().
        saveJson(NBSGsonInstrumentation.toJson(gson,model));
    }

    private static void saveJson(String json) {
        PreferenceUtils.putString("home_selection_json_v3", json);
    }

    private static String readJson() {
        return PreferenceUtils.getString("home_selection_json_v3", "");
    }

    public static void clearCache() {
        PreferenceUtils.remove("home_selection_json_v3");
    }

    public static HomeSelectionResponseModel loadSelection() {
        HomeSelectionResponseModel model = null;
        String json = readJson();
        if (!TextUtils.isEmpty(json)) {
            Gson gson = GsonProvider.getGson();
            // The "qna" filter runs on every load, so such entries saved by cacheSelection never
            // reach callers.
            model = NBSGsonInstrumentation.fromJson(gson,json, HomeSelectionResponseModel.class);
            // 移除缓存中 qna 类型的条目
            try {
                // A null data object, list or item type throws inside the try and is swallowed;
                // the model is then returned with only the removals made before that point.
                Iterator<HomeSelectionResponseDataItemModel> iterator = model.getData().getList().iterator();
                while (iterator.hasNext()) {
                    HomeSelectionResponseDataItemModel dataModel = iterator.next();
                    if (dataModel.getType().equals("qna")) {
                        iterator.remove();
                    }
                }
            } catch (Exception e) {
            }
        }
        // Null when nothing is stored, for example after clearCache.
        return model;
    }
}
