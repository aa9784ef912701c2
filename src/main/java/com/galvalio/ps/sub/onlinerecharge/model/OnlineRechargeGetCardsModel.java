/*
 * Types a Response whose Data payload holds a list of OnlineRechargeCardTypeInfo entries.
 */
package com.galvalio.ps.sub.onlinerecharge.model;

import com.galvalio.o2ocommon.base.http.Response;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class OnlineRechargeGetCardsModel extends Response<OnlineRechargeGetCardsModel.Data> {

    public static class Data implements BaseModel, Serializable {
        private List<OnlineRechargeCardTypeInfo> cardTypes;

        /**
         * Returns the stored list itself, or null if it was never filled, so callers should check
         * for null before iterating.
         */
        public List<OnlineRechargeCardTypeInfo> getCardTypes() {
            return cardTypes;
        }
    }

}
