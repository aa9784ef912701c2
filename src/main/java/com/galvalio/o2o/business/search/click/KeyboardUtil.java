/*
 * Static helpers for the search screen. They show and hide the soft keyboard for an EditText, keep
 * a search-history list stored as one JSON string in AppPrefs, bucket screen density, turn escaped
 * description text into styled HTML, and read the status bar height. Both save methods read the
 * list through loadHistoryWords, drop matching entries, append a new entry stamped with the
 * current time, and write the whole list back. Display order therefore comes from the newest-first
 * sort applied on load, not from list order.
 */
package com.galvalio.o2o.business.search.click;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.galvalio.basecore.AppPrefs;
import com.galvalio.o2o.business.search.model.SearchEngineHistoryWord;
import com.galvalio.o2o.business.search.model.SearchSuggestItemModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ScreenUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Holds no state; every member is static.
 */
@NBSInstrumented
public class KeyboardUtil {

    /**
     * A null field is ignored. The cursor is shown and focus is taken before asking the input
     * method to show, so the keyboard has a focused target. Flag 0 means this is not a forced
     * show.
     */
    public static void showKeyboard(EditText et) {
        if (et == null) {
            return;
        }
        et.setCursorVisible(true);
        if (!et.hasFocus()) {
            et.requestFocus();
        }
        InputMethodManager inputManager = (InputMethodManager) et.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(et, 0);
    }

    /**
     * Mirrors showKeyboard. It hides the cursor, clears focus, then hides the keyboard by the
     * field's window token. HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED on
     * screen.
     */
    public static void hideKeyboard(EditText et) {
        if (et == null) {
            return;
        }
        et.setCursorVisible(false);
        if (et.hasFocus()) {
            et.clearFocus();
        }
        InputMethodManager manager = (InputMethodManager) et.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(et.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * A null model is ignored. An old entry counts as the same only when both title and type
     * match, so one word can appear once per type. For example, re-saving tea/store replaces the
     * old tea/store entry but keeps tea/service. The new entry copies every listed field from the
     * model.
     */
    public static void saveHistoryWord(SearchSuggestItemModel model) {
        if (model == null) {
            return;
        }
        List<SearchEngineHistoryWord> history = loadHistoryWords();
        if (history == null) {
            history = new ArrayList<>();
        }
        // Matches are collected first and removed after the loop, because removing inside the
        // for-each would throw ConcurrentModificationException.
        List<SearchEngineHistoryWord> sameItem = new ArrayList<>();
        for (SearchEngineHistoryWord wd : history) {
            if (TextUtils.equals(model.getTitle(), wd.getWord()) && TextUtils.equals(model.getType(),wd.getType())) {
                sameItem.add(wd);
            }
        }
        history.removeAll(sameItem);
        SearchEngineHistoryWord searchEngineHistoryWord = new SearchEngineHistoryWord();
        searchEngineHistoryWord.setWord(model.getTitle());
        searchEngineHistoryWord.setSearchTimeMillis(System.currentTimeMillis());
        searchEngineHistoryWord.setType(model.getType());
        searchEngineHistoryWord.setDesc(model.getDesc());
        searchEngineHistoryWord.setIcon(model.getIcon());
        searchEngineHistoryWord.setCityId(model.getCityId());
        searchEngineHistoryWord.setId(model.getId());
        searchEngineHistoryWord.setPlazaId(model.getPlazaId());
        searchEngineHistoryWord.setSubtitle(model.getSubtitle());
        searchEngineHistoryWord.setPromotionCode(model.getPromotionCode());
        searchEngineHistoryWord.setCinemaId(model.getCinemaId());
        searchEngineHistoryWord.setCinemaStatus(model.getCinemaStatus());
        searchEngineHistoryWord.setPlazaType(model.getPlazaType());
        searchEngineHistoryWord.setPlaza(model.getPlaza());
        searchEngineHistoryWord.setJumpUrl(model.getJumpUrl());
        // The entry is appended at the end and the list has no size limit here. loadHistoryWords
        // restores newest-first order.
        history.add(searchEngineHistoryWord);
        Gson gson = GsonProvider.getGson();
        String historyJson = gson instanceof Gson ?
                NBSGsonInstrumentation.toJson(gson, history) : gson.toJson(history);
        // This overwrites the stored history with the full list, so every save rewrites all
        // entries.
        AppPrefs.setSearchHistory(historyJson);
    }



    /**
     * A null or empty keyword is ignored. Unlike saveHistoryWord, matching is by word alone, so
     * saving tea removes every tea entry of any type. The new entry carries only the word and the
     * time.
     */
    public static void saveHistoryKeyword(String keyword){
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        List<SearchEngineHistoryWord> history = loadHistoryWords();
        if (history == null) {
            history = new ArrayList<>();
        }
        List<SearchEngineHistoryWord> sameItem = new ArrayList<>();
        for (SearchEngineHistoryWord wd : history) {
            if (TextUtils.equals(keyword, wd.getWord())) {
                sameItem.add(wd);
            }
        }
        history.removeAll(sameItem);
        SearchEngineHistoryWord searchEngineHistoryWord = new SearchEngineHistoryWord();
        searchEngineHistoryWord.setWord(keyword);
        searchEngineHistoryWord.setSearchTimeMillis(System.currentTimeMillis());
        history.add(searchEngineHistoryWord);
        Gson gson = GsonProvider.getGson();
        String historyJson = gson instanceof Gson ?
                NBSGsonInstrumentation.toJson(gson, history) : gson.toJson(history);
        AppPrefs.setSearchHistory(historyJson);
    }

    /**
     * Returns null when no history has been stored. Otherwise it parses the JSON into a list and
     * sorts it newest first.
     */
    public static List<SearchEngineHistoryWord> loadHistoryWords() {
        String historyJson = AppPrefs.getSearchHistory();
        if (historyJson == null) {
            return null;
        } else {
            Gson gson = GsonProvider.getGson();
            Type t = new TypeToken<List<SearchEngineHistoryWord>>() {
            }.getType();
            List<SearchEngineHistoryWord> wordList = gson instanceof Gson ?
                    NBSGsonInstrumentation.fromJson(gson, historyJson, t) :
                    gson.fromJson(historyJson, t);
            // If sorting throws, for example because parsing gave a null list, the trace is
            // printed and the result is returned unsorted or as null.
            try {
                // 按搜索时间倒序
                Collections.sort(wordList, new Comparator<SearchEngineHistoryWord>() {
                    @Override
                    public int compare(SearchEngineHistoryWord lhs, SearchEngineHistoryWord rhs) {
                        // The arguments are swapped so that later times sort first. For example,
                        // entries at 100 and 200 come out as 200 then 100. Long.compare avoids the
                        // overflow a subtraction cast to int could cause.
                        return Long.compare(rhs.getSearchTimeMillis(), lhs.getSearchTimeMillis());
                    }
                });
            } catch (Exception e) {
                if (null != e)
                    e.printStackTrace();
            }
            return wordList;
        }
    }

    // 按屏幕密度分为1、2、3三档
    public static int getDensityLevel() {
        // The density is formatted through ResourceUtils.formatDecimal and parsed back to a float
        // before bucketing.
        String densityNumString = ResourceUtils.formatDecimal(1, ScreenUtils.getDisplayMetrics(AppContextHolder.getContext()).density);
        float densityNum = Float.parseFloat(densityNumString);
        // Values in (0, 1.5] give 1 and values in (1.5, 2] give 2. Anything else, including 0 or a
        // negative value, gives 3. For example, 1.5 gives 1 and 3.0 gives 3.
        if (densityNum > 0 && densityNum <= 1.5) {
            return 1;
        } else if (densityNum > 1.5 && densityNum <= 2) {
            return 2;
        }
        return 3;
    }

    // 还原转义的斜杠和单引号
    public static Spanned toSpannedText(String desc) {
        // desc must be non-null. The tokens are restored before Html.fromHtml so the parser sees
        // real slashes and quotes; for example, <b>a__fxg__b</b> renders as bold a/b.
        if (desc.contains("__fxg__")) {
            desc = desc.replace("__fxg__", "/");
        }
        if (desc.contains("__dyh__")) {
            desc = desc.replace("__dyh__", "'");
        }
        return Html.fromHtml(desc);
    }

    /**
     * Reads the framework dimen id status_bar_height by reflection and resolves it to pixels. Any
     * failure prints the trace and returns the fallback of 38 pixels.
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 38;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            // The instance only serves as the receiver for Field.get. The field value is parsed
            // from its string form into a resource id.
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return statusBarHeight;
    }
}
