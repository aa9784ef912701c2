/*
 * Types a Response whose Data payload carries a single balance value, kept as a String.
 */
package com.galvalio.ps.sub.onlinerecharge.model;

import com.galvalio.o2ocommon.base.http.Response;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 *  每张卡片余额信息model
 */
public class OnlineRechargeBalanceModel  extends Response<OnlineRechargeBalanceModel.Data>{

    public static class Data implements  BaseModel,Serializable{
        /**
         * It has no setter, so it stays null unless a reflective reader fills it.
         */
        private String balance;

        public String getBalance() {
            return balance;
        }
    }

}
