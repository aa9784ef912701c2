package com.galvalio.o2o.business.coin.stat;

import com.galvalio.o2o.stat.StatHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 鲸币页面统计
 */
public class CoinStatistics {

    /**
     * 进入赚鲸币页
     */
    public static void trackEarnPage() {
        StatHelper.trackDefault("COIN_EARN_PAGE");
    }

    /**
     * 赚鲸币页展示
     */
    public static void trackEarnPageShow() {
        StatHelper.trackDefault("COIN_EARN_PAGE_SHOW");
    }

    /**
     * 赚鲸币页点击摇一摇
     */
    public static void trackShakeClick() {
        StatHelper.trackDefault("COIN_EARN_SHAKE_CLICK");
    }

    /**
     * 赚鲸币页点击签到
     */
    public static void trackSignClick() {
        StatHelper.trackDefault("COIN_EARN_SIGN_CLICK");
    }

    /**
     * 从外部带任务码进入任务页
     */
    public static void trackMissionEntry(String missionCode) {
        Map<String, String> params = new HashMap<>();
        params.put("mission_code", missionCode);
        StatHelper.trackDefaultWithParams("COIN_MISSION_ENTRY", params);
    }

    /**
     * 任务页点击规则
     */
    public static void trackMissionRuleClick() {
        StatHelper.trackDefault("COIN_MISSION_RULE_CLICK");
    }

    /**
     * 我的鲸币页点击规则图标
     */
    public static void trackRuleIconClick() {
        StatHelper.trackDefault("MYCOIN_RULE_ICON_CLICK");
    }

    /**
     * 花鲸币页点击兑换记录
     */
    public static void trackExchangeRecordClick() {
        StatHelper.trackDefault("COIN_SPEND_EXCHANGE_RECORD_CLICK");
    }
}
