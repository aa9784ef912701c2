/*
 * Parking plaza response of which only the settlement time limit is exposed; the other PlazaInfo
 * fields are stored without any accessor.
 */
package com.galvalio.o2o.business.trade.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * @Description:请求停车场的总车位，和可支付的时间
 *
 */
public class ParkPayValidTimeModel extends BaseErrorModel implements Serializable {

    private PlazaInfo plazaInfo;

    /**
     * Returns -1 when plazaInfo is missing, so callers can tell an absent plaza from a real limit
     * of 0 minutes.
     */
    public int getLimitMinutes() {
        return plazaInfo == null ? -1 : plazaInfo.limitMinutes;
    }

    public class PlazaInfo implements Serializable {
        private int limitMinutes; // 结算停车时间
        private int merchantId; // 商圈所属商户Id
        private String openTime;
        private String closeTime;
        private int storeId; // 商圈所属直营商家Id
        private int plazaId; // 商圈主键Id
        private int isValid; // 是否有效
        private String plazaName; // 商圈名称
        private int totalParkingPlace; // 总的车位数量

    }
}
