/*
 * Wraps a list of ZhongyinTongPayType entries as the Data payload; getPayTypeList returns the
 * stored list itself, or null when it was never filled.
 */
package com.galvalio.pay.sub.zhongyintong.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;
import java.util.List;

public class ZhongyinTongPayBankCardModel extends Response<ZhongyinTongPayBankCardModel.Data> {

    public static class Data implements Serializable {
        private List<ZhongyinTongPayType> payTypeList;

        public List<ZhongyinTongPayType> getPayTypeList() {
            return payTypeList;
        }
    }

}
