/*
 * Carries a response with a primitive hasKqAccount flag, a puid string and a next-step string,
 * each read through a getter.
 */
package com.galvalio.pay.sub.kuaiyihua.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;

public class KuaiyiHuaBindAccountModel extends Response<KuaiyiHuaBindAccountModel.Data> {

    public static class Data implements Serializable {
        /**
         * A primitive boolean, so it reads false when never set, while the String fields stay
         * null.
         */
        private boolean hasKqAccount;//是否已开通快钱账户
        private String  puid;         //绑定的邮箱
        private String  nextStep;     //下一步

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
