/*
 * Grants extra crazy-lottery draws after an account login. AddLoginLotteryChance compares today's
 * formatted date with the one stored in AppPrefs and, only if they differ, sends a
 * CampaignLotteryRequest with source "2". The callback calls markLoginLotteryGiven only when the
 * response succeeds and carries a non-empty left count.
 */
package com.galvalio.o2o.business.campaign.controller;

import android.text.TextUtils;

import com.galvalio.basecore.AppPrefs;
import com.galvalio.basecore.util.ClassUtils;
import com.galvalio.o2o.business.campaign.model.CrazyLotteryAddModel;
import com.galvalio.o2o.business.campaign.request.CampaignLotteryRequest;
import com.mirero.base.utils.DateFormatUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * 功能：疯狂抽奖辅助类
 */

public class CrazyLotteryHelper {

    private static final String CLASS_NAME = "com.galvalio.o2o.business.campaign.controller.CrazyLotteryHelper";

    static {
        // Class initialization fails with IllegalStateException whenever ClassUtils.isClassEqual
        // returns false for the fixed name and this class, so CLASS_NAME has to stay equal to the
        // fully qualified class name.
        if (!ClassUtils.isClassEqual(CLASS_NAME, CrazyLotteryHelper.class)) {
            throw new IllegalStateException("Someone is reflect this class, you should not change the class path:" + CLASS_NAME);
        }
    }

    private static final String ADD_SOURCE_LOGIN = "2";

    /**
     * 功能：帐号登录后赠送抽奖次数
     */
    public static void AddLoginLotteryChance() {
        // The request is sent only when the stored last-grant date differs from today's date as
        // formatted by DateFormatUtils.
        if (!DateFormatUtils.formatDate(System.currentTimeMillis()).equals(AppPrefs.getLastLoginLotteryDate())) {
            new CampaignLotteryRequest().
                    setSource(ADD_SOURCE_LOGIN).
                    setDataCallback(new DataCallback() {
                @Override
                public void onDataCallback(Object o) {
                    // The result is cast to CrazyLotteryAddModel, so any other result type throws
                    // ClassCastException.
                    handleLoginLottery((CrazyLotteryAddModel) o);
                }

                public void handleLoginLottery(CrazyLotteryAddModel model) {
                    // A null model or a status that ResponseUtils does not count as success
                    // records nothing, so a later call sends the request again while the stored
                    // date still differs from today.
                    if (model == null || !ResponseUtils.isSuccess(String.valueOf(model.getStatus()))) {
                        return;
                    }
                    CrazyLotteryAddModel.AddData data = model.getData();
                    if (data != null && !TextUtils.isEmpty(data.getLeft_num())) {
                        AppPrefs.markLoginLotteryGiven();
                    }
                }
            }).build().execute();
        }
    }

}
