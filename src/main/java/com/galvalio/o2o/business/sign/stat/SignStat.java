/*
 * Static helpers that send sign-in stat events through StatHelper's legacy tracking, using the
 * application context held by AppContextHolder.
 */
package com.galvalio.o2o.business.sign.stat;

import com.galvalio.o2o.stat.StatHelper;
import com.mirero.base.config.AppContextHolder;

public class SignStat {
    
    /**
     * Sends the SIGN_SIGNREWARD event.
     */
    public static void reportSignReward() {
        StatHelper.trackLegacy(AppContextHolder.getContext(), "SIGN_SIGNREWARD");
    }
    
    /**
     * 点击我的可使用的签到奖品列表的某个item
     */
    public static void reportSignRewardList() {
        StatHelper.trackLegacy(AppContextHolder.getContext(), "SIGN_SIGNREWARD_LIST");
    }
}
