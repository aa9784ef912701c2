/*
 * Turns a coin mission's jump descriptor, a JSON string from getJumpUrl, into navigation.
 * getJumpTarget only reads the target string, preferring the "android" key over "url".
 * jumpByMission parses the same JSON, opens "url" in the H5 service for type "2", and for type "1"
 * cuts a key out of the "android" string and passes it, along with the full string, to
 * jumpToTarget. jumpToTarget maps fixed key names to module services and hands anything
 * unrecognised to FFanRouter with the url argument. None of the methods keep state between calls.
 */
package com.galvalio.o2o.business.coin.utils;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.business.arseekmonsters.ArSeekMonstersError;
import com.galvalio.o2o.business.coin.model.CoinMissionDetailModel;
import com.galvalio.o2o.business.profile.activity.ProfileEditActivity;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.galvalio.o2ocommon.ffservice.an.SalesService;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;
import com.galvalio.o2ocommon.ffservice.parking.CarServiceHolder;
import com.galvalio.o2ocommon.ffservice.ap.SearchService;
import com.galvalio.o2ocommon.ffservice.monster.MonsterService;
import com.galvalio.o2ocommon.ffservice.n.FvchatService;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.mirero.base.utils.ToastUtils2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 飞币跳转
 * 
 */

@NBSInstrumented
public class CoinJumpHelper {

    /**
     * 根据数据解析跳转对象的标识
     */
    public static String getJumpTarget(CoinMissionDetailModel dataModel) {
        // Stays empty when the JSON is missing or malformed, has no "type", or has neither target
        // key.
        String target = "";
        String jumpInfo = dataModel.getJumpUrl();
        if (!TextUtils.isEmpty(jumpInfo)) {
            JSONObject jump = null;
            try {
                jump = NBSJSONObjectInstrumentation.init(jumpInfo);
                // A "type" key must be present before either target key is read, although its
                // value is not used here.
                if (jump.has("type") && jump.getString("type") != null) {
                    if (jump.has("android")) {
                        target = jump.getString("android");
                    } else if (jump.has("url")) {
                        target = jump.getString("url");
                    }
                }
            } catch (JSONException e) {
                // A malformed string is only logged, and target stays empty because the assignment
                // is the last step.
                e.printStackTrace();
            }
        }
        return target;
    }

    /**
     * 根据数据解析对象
     * 
     * @return 未解析出跳转类型->true ;已按类型处理或解析失败->false
     */
    public static boolean jumpByMission(View view, CoinMissionDetailModel dataModel) {
        // Stays true only when no non-empty type was parsed, so the caller can fall back to its
        // own handling; any non-empty type, even one other than "1" or "2", sets it false.
        boolean isJump = true;
        String type = null;
        String target = null;
        String url = null;
        try {
            String jumpInfo = dataModel.getJumpUrl();
            JSONObject jump = null;
            if (!TextUtils.isEmpty(jumpInfo)) {
                jump = NBSJSONObjectInstrumentation.init(jumpInfo);
                // Both keys are read here, unlike in getJumpTarget, because type "2" needs "url"
                // and type "1" needs "android".
                if (jump.has("type")) {
                    type = jump.getString("type");
                    if (type != null) {
                        if (jump.has("android")) {
                            target = jump.getString("android");
                        }
                        if (jump.has("url")) {
                            url = jump.getString("url");
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(type)) {
                if (type.equals("2")) {
                    // 跳转到h5
                    if (!TextUtils.isEmpty(url)) {
                        // The H5 page is started against the activity that ActivityUtils finds for
                        // the clicked view; an empty url opens nothing, yet the method still
                        // returns false.
                        H5Service.getH5Service().with(ActivityUtils.findActivity(view))
                                .setUrl(url).start();
                    }
                } else if (type.equals("1")) {
                    if (!TextUtils.isEmpty(target)) {
                        final String[] strings = target.split("//");
                        if (strings != null && strings.length > 1 && !TextUtils.isEmpty(strings[1])) {
                            jumpToTarget(view, strings[1], target);
                        }
                    }
                }
                // Reached for any non-empty type, so a known type whose target or url was missing
                // still reports false.
                isJump = false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A parse failure also returns false, so the caller treats the mission as handled and
            // does not fall back.
            isJump = false;
        }
        return isJump;

    }

    /**
     * 跳转指定对象，未识别的对象直接用url跳转
     */
    public static void jumpToTarget(View view, String target, String url) {
        // Matching is exact and case-sensitive, and a null target throws NullPointerException at
        // this first comparison. Normal shake opens with mode 1 and the beacon shake with mode 2.
        // Any target not listed is routed through FFanRouter with url, which from jumpByMission is
        // the whole "android" string.
        if (target.equals("CoinNormalShake") || "homeShake".equals(target)) {
                //进入普通摇一摇
                SalesService.getInstance().getProvider().openShake(view.getContext(), 1);
        } else if ((target.equals("CoinBeaconShake"))) {
                // 进入iBeacon摇一摇
                SalesService.getInstance().getProvider().openShake(view.getContext(), 2);
        } else if (target.equals("/app/arxunbao")) {
            // When MonsterService is absent, a toast with the ArSeekMonstersError message is shown
            // instead of opening the entrance.
            final MonsterService monsterService = MonsterService.getInstance();
            if (monsterService == null) {
                ToastUtils2.show(ArSeekMonstersError.CANNOT_FIND_SERVICE.getMessage());
            } else {
                monsterService.getArRouter().openEntrance(view.getContext());
            }
        } else if(target.equals("modifyInfo")){
                //跳转到个人信息页面
                ProfileEditActivity.launch(view.getContext());
        } else if(target.equals("/app/LiveHome")){
            // Same guard as above: without the service only a toast appears.
            final FvchatService fvchatService = FvchatService.getFvchatService();
            if (fvchatService != null) {
                fvchatService.getProvider().openLiveHome(view.getContext());
            } else {
                ToastUtils2.show("云帆直播服务不存在！！！");
            }
        } else if(target.equals("filmHome")){
            CinemaServiceHolder.getModule().getProvider().openFilmHome(view.getContext());
        } else if (target.equals("voiceassistant")) {
            SearchService.getInstance().getProvider().openVoiceAssistant(view.getContext(),
                    SearchArea.CITY,
                    SourceType.CITY);
        } else if("parkEnter".equals(target) || "app/parkEnter".equals(target)){
            // Both the bare and the "app/"-prefixed forms open parking.
            CarServiceHolder.getModule().getProvider().openParking(view.getContext());
        } else {
            //其他的都直接用url跳转
            FFanRouter.route(view.getContext(), url);
        }
    }

}
