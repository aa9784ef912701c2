/*
 * Response model for KuaiyiHua account binding: a data object with a hasKqAccount flag, a puid and
 * a next-step code. The boolean starts as false, so a missing value reads the same as no account.
 */
package com.galvalio.pay.model;

import com.mirero.model.DataModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class KuaiyiHuaBindAccountModel extends BaseErrorModel implements DataModel {

    private KuaiyiHuaBindAccount data;

    public KuaiyiHuaBindAccount getData() {
        return data;
    }

    public static class KuaiyiHuaBindAccount implements DataModel, Serializable {
        private boolean hasKqAccount;
        private String puid;
        private String nextStep;

        public boolean isHasKqAccount() {
            return hasKqAccount;
        }

        public String getPuid() {
            return puid;
        }

        public String getNextStep() {
            return nextStep;
        }
    }
}
