/*
 * Reply wrapper that extends BaseErrorModel and adds only a read-only
 * PaySuccessLotteryInfoDataModel payload, which is null when absent.
 */
package com.galvalio.pay.model;

import com.mirero.model.DataModel;
import com.mirero.base.http.model.BaseErrorModel;

/**
 * @description：支付成功抽奖信息
 */
public class PaySuccessLotteryInfoRemoteModel extends BaseErrorModel implements DataModel {

    private PaySuccessLotteryInfoDataModel data;

    public PaySuccessLotteryInfoDataModel getData() {
        return data;
    }
}
