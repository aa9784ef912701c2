/*
 * Fetches recommendation bubbles from the server and, on a repeating timer, turns them into popups
 * added to SmartImageView. requestBubbles stores a successful response in bubbleModel and calls
 * startTimer. Each timer tick calls showBubbles, which tries the delicacy items first and then the
 * film entry. What has already been shown is kept in AppPrefs: the last film id with a flag, and a
 * JSON list of delicacy types with the time each was last shown. This limits repeats to once per
 * film id and once per delicacy type per calendar day. The owner calls resume to restart polling
 * and stopTimer to pause it.
 */
package com.galvalio.o2o.business.home.controller;

import android.text.TextUtils;
import android.util.Log;

import com.galvalio.basecore.AppPrefs;
import com.galvalio.o2o.business.home.model.fanfanrecommend.DelicasyItemModel;
import com.galvalio.o2o.business.home.model.fanfanrecommend.FanfanBubbleModel;
import com.galvalio.o2o.business.home.model.fanfanrecommend.FanfanBubbleResultModel;
import com.galvalio.o2o.business.home.model.fanfanrecommend.FilmDataModel;
import com.galvalio.o2o.business.home.model.fanfanrecommend.SaveDelicacyItemModel;
import com.galvalio.o2o.business.home.request.FanfanBubbleRequest;
import com.galvalio.o2o.common.view.SmartImageView;
import com.galvalio.o2o.common.view.model.SmartPopupInfo;
import com.galvalio.o2o.framework.util.DateUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 泡泡推荐Controller
 *
 */
@NBSInstrumented
public class BubbleRecommendController {

    private String logTag = "BubbleRecommendContr";

    private final String bubbleFilmIdKey = "SMART_BUBBLE_RECOMMEND_FILM_ID";      //当前电影推荐泡泡ID
    private final String filmPopupFlagKey = "SMART_BUBBLE_RECOMMEND_FILM_POPUP_FLAG";   //电影推荐泡泡显示标志
    /**
     * Holds a JSON array of SaveDelicacyItemModel, one entry per delicacy type, each with the time
     * that type's popup was last shown and its popup flag.
     */
    private final String delicacyListKey = "SMART_BUBBLE_RECOMMEND_DELICACY_LIST"; //美食推荐泡泡列表

    private Timer timer = null;

    private TimerTask timerTask;

    public BubbleRecommendController() {
        reset();
    }

    public void reset() {
    }

    /**
     * Called only from the timer task, so it runs on the Timer's background thread, not on the
     * thread that called startTimer.
     */
    private void showBubbles() {
        showDelicacyPopup();    //美食推荐泡泡始终优先展示~
        showFilmPopup();
    }

    private void showFilmPopup() {
        if (bubbleModel == null || bubbleModel.getFilm() == null) {
            return;
        }

        FilmDataModel filmModel = bubbleModel.getFilm();

        String preFilmID = AppPrefs.getString(bubbleFilmIdKey, "");
        int filmPopupFlag = AppPrefs.getInt(filmPopupFlagKey, 0);

        // A popup is added when the stored film id differs, compared ignoring case, or when the
        // flag is still 0. After that, the same film id is skipped on every later tick, so each
        // new film is shown once.
        if (!preFilmID.equalsIgnoreCase(filmModel.getFilmId()) || filmPopupFlag == 0) {

            AppPrefs.putString(bubbleFilmIdKey, filmModel.getFilmId());
            AppPrefs.putInt(filmPopupFlagKey, 1);

            SmartPopupInfo smartPopupInfo = new SmartPopupInfo(filmModel.getBubbleContent());
            smartPopupInfo.setClickOperation(String.valueOf(filmModel.getClickOperation()));
            smartPopupInfo.setDocuments(filmModel.getDocuments());

            SmartImageView.addPopupInfo(smartPopupInfo);
        }
    }


    private void showDelicacyPopup() {

        boolean update = false;

        // The saved list is read before the bubbleModel check, and an empty or absent preference
        // starts from an empty list.
        String delicacyJson = AppPrefs.getString(delicacyListKey, "");

        List<SaveDelicacyItemModel> saveList;

        if (TextUtils.isEmpty(delicacyJson)) {
            saveList = new ArrayList<>();
        } else {

            Gson gson = new Gson();
            Type type = new TypeToken<List<SaveDelicacyItemModel>>() {
            }.getType();
            saveList = (List<SaveDelicacyItemModel>) NBSGsonInstrumentation.fromJson(gson, delicacyJson, type);
        }

        if (bubbleModel == null || bubbleModel.getDelicacy() == null) {
            return;
        }

        // Items are tried in server order and the loop stops at the first one shown, so one tick
        // adds at most one delicacy popup.
        for (int i=0;i<bubbleModel.getDelicacy().size();i++){
            DelicasyItemModel item = bubbleModel.getDelicacy().get(i);
            if(tryShowDelicacy(item, saveList) == true){
                update = true;
                break;
            }
        }

        // Preferences are rewritten only when a popup was shown; otherwise an entry appended for a
        // new type is not persisted.
        if (update) {
            Gson gson = new Gson();
            AppPrefs.putString(delicacyListKey, NBSGsonInstrumentation.toJson(gson, saveList));
        }
    }

    /**
     * Returns true only when now is inside the item's window and its type either was not shown
     * today or still has flag 0. In that case it adds the popup and stamps the entry with the
     * current time and flag 1. Example: if it is shown at 09:00, ticks at 09:05 and 09:10 the same
     * day return false, and the first tick on the next day shows it again.
     */
    private boolean tryShowDelicacy(DelicasyItemModel item, List<SaveDelicacyItemModel> saveList){
        long currentTime = System.currentTimeMillis();

        long startTime = parseTime(item.getStartTime());
        long endTime = parseTime(item.getEndTime());
        // Both bounds are inclusive. Because parseTime returns 0 on failure, a bad start time
        // opens the window from the epoch and a bad end time closes it for good.
        if (currentTime < startTime || currentTime > endTime) {
            return false;
        }

        SaveDelicacyItemModel saveItem = findSavedDelicacy(item.getDelicacyType(), saveList);

        // A type seen for the first time gets a new entry, timed at the item's start time and
        // appended to the list that may be saved.
        if (saveItem == null) {
            saveItem = new SaveDelicacyItemModel();
            saveItem.setDelicacyType(item.getDelicacyType());
            saveItem.setTime(item.getStartTime());
            if (saveList == null) {
                saveList = new ArrayList<>();
            }
            saveList.add(saveItem);
        }

        // The day check uses the stored time at which the popup was last shown.
        if (!DateUtils.isSameDayAsNow(parseTime(saveItem.getTime())) || saveItem.getPopupFlag() == 0) {

            SmartPopupInfo info = new SmartPopupInfo(item.getBubbleContent());
            info.setDocuments(item.getDocuments());
            info.setClickOperation(String.valueOf(item.getClickOperation()));
            SmartImageView.addPopupInfo(info);
            // The time is written with the same pattern parseTime reads, so the next day check can
            // parse it back.
            saveItem.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            saveItem.setPopupFlag(1);
            return true;
        }
        return false;
    }

    /**
     * Matches the type ignoring case and returns the first match. Returns null for a null or empty
     * list, or when nothing matches.
     */
    private SaveDelicacyItemModel findSavedDelicacy(String delicacyType, List<SaveDelicacyItemModel> saveList) {

        if (saveList == null || saveList.size() == 0) {
            return null;
        }

        for (int i = 0; i < saveList.size(); i++) {
            if (delicacyType.equalsIgnoreCase(saveList.get(i).getDelicacyType())) {
                return saveList.get(i);
            }
        }

        return null;
    }

    private long lastRequestTime = 0;
    /**
     * 5 * 60 * 1000 = 300000 ms between timer runs of showBubbles.
     */
    private int intervalMs = 5 * 60 * 1000;  //默认轮询时间5分钟
    private FanfanBubbleModel bubbleModel=null;

    /**
     * Sends the request asynchronously. Only a response whose status ResponseUtils accepts
     * replaces bubbleModel, records lastRequestTime and starts the timer. A null or failed
     * response is only logged and leaves earlier data in place.
     */
    public void requestBubbles() {
        FanfanBubbleRequest bubbleRequest = new FanfanBubbleRequest();
        bubbleRequest.setDataCallback(new DataCallback<FanfanBubbleResultModel>() {
            @Override
            public void onDataCallback(FanfanBubbleResultModel result) {
                handleResponse(result);
            }

            public void handleResponse(FanfanBubbleResultModel response) {

                try {
                    if (response != null && ResponseUtils.isSuccess(response.getStatus())) {
                        lastRequestTime = System.currentTimeMillis();
                        bubbleModel = response.getData();
                        startTimer();
                    } else {
                        if (response != null && !TextUtils.isEmpty(response.getMessage())) {
                            Log.d(logTag, response.getMessage());
                        } else {
                            Log.d(logTag, "request error");
                        }
                    }
                } catch (Exception e) {

                }
            }
        }).build().start();
    }

    /**
     * A delay of 0 runs showBubbles at once, then every intervalMs.
     */
    private void startTimer(){

        timerTask = new TimerTask() {

            @Override
            public void run() {
                showBubbles();
            }
        };
        timer = new Timer();
        timer.schedule(timerTask, 0, intervalMs);
    }

    /**
     * Parses with the pattern yyyy-MM-dd HH:mm:ss. Any exception, including a null Date from
     * parseDate, is caught, and 0 is returned.
     */
    public long parseTime(String timeStr) {

        long ret = 0;
        try {
            Date date = DateUtils.parseDate("yyyy-MM-dd HH:mm:ss", timeStr);

            ret = date.getTime();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Reuses the cached bubbleModel without a network call only if the last successful request was
     * today. Otherwise, or with no data yet, it requests again, and a successful reply starts the
     * timer.
     */
    public void resume(){
        if (bubbleModel != null && DateUtils.isSameDayAsNow(lastRequestTime)) {
            startTimer();
        } else {
            requestBubbles();
        }
    }

    /**
     * Cancels the current Timer so no further ticks run on it; resume later creates a new Timer.
     */
    public void stopTimer(){
        try{
            if(timer != null){
                timer.cancel();
            }

        }catch (Exception e){

        }

    }


}
