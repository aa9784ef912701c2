/*
 * Reply for the balance red-packet query. It extends BaseErrorModel with a business code string
 * and a non-static inner data object. The data lists promotion accounts as
 * PocketBalancePromotionAccountInfoModel entries and also holds an activity id, descriptions, a
 * card-binding flag and the hasKqAccount flag.
 */
package com.galvalio.pay.model;

import com.mirero.model.DataModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * @description：余额微信公众号-余额红包查询接口（C端调AHA侧）
 */
public class PocketBalancePromotionSearchModel extends BaseErrorModel implements DataModel {

    // 业务码
    private String code;//	string	true			2000
    private PocketBalancePromotionSearchDataModel data;

    public PocketBalancePromotionSearchDataModel getData() {
        return data;
    }
    public String getCode() {
        return code;
    }
    public class PocketBalancePromotionSearchDataModel  implements DataModel,Serializable{

        private List<PocketBalancePromotionAccountInfoModel> presentAccountInfo;

        /**
         * Only this spelling has a getter; activityDesc below is a separate field with no
         * accessor.
         */
        private String activitiDesc ;// 活动描述

        /**
         * The field comment gives 0 as no card bound and 1 as a bound card. As a primitive it
         * reads 0 when absent, which is the same as unbound.
         */
        private int bindDebitCard;// 0 未绑定卡 1 绑定了卡

        private String activityId;

        private String activityDesc;

        /**
         * The getter is named getHasKqAccount, not isHasKqAccount. The value is false when absent
         * because the field is a primitive.
         */
        private boolean hasKqAccount;

        public boolean getHasKqAccount() {
            return hasKqAccount;
        }

        public List<PocketBalancePromotionAccountInfoModel> getPresentAccountInfo() {
            return presentAccountInfo;
        }

        public String getActivityId() {
            return activityId;
        }

        public String getActivitiDesc() {
            return activitiDesc;
        }

        public int getBindDebitCard() {
            return bindDebitCard;
        }

        public void setBindDebitCard(int bindDebitCard) {
            this.bindDebitCard = bindDebitCard;
        }
    }
}
