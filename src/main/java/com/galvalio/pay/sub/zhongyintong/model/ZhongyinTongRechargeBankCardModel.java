/*
 * Wraps a list of ZhongyinTongPayType entries as the Data payload under the field name
 * reChargelist, using the same element type as the pay bank card model.
 */
package com.galvalio.pay.sub.zhongyintong.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;
import java.util.List;

public class ZhongyinTongRechargeBankCardModel extends Response<ZhongyinTongRechargeBankCardModel.Data> {

    public static class Data implements Serializable {
        private List<ZhongyinTongPayType> reChargelist;

        public List<ZhongyinTongPayType> getReChargelist() {
            return reChargelist;
        }
    }
}
