/*
 * Sign-in response model whose data is a list of rewards. Each reward carries a type code, a name,
 * a count, a unit and a link. A caller picks how to show a reward by matching its rewardType
 * against the four constants, which are 1 for coupon, 4 for custom recommendation, 5 for coin and
 * 99 for growth value. The codes are not contiguous, so match on the named constants and not on
 * ranges or positions.
 */
package com.galvalio.o2o.business.coin.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 *  签到API
 */
public class SignInResultModel extends BaseErrorModel implements BaseModel, Serializable {

    /**
     * 返回数据
     */
    private List<RewardModel> data;

    /**
     * @return the data
     */
    public List<RewardModel> getData() {
        // Null until setData is called, so an empty response and a missing list are two separate
        // cases.
        return data;
    }

    /**
     * @param data 数据
     */
    public void setData(List<RewardModel> data) {
        this.data = data;
    }

    /**
     * 签到返回数据
     */
    public class RewardModel extends BaseErrorModel implements BaseModel {
        /**
         * 签到优惠券
         */
        public static final int REWARD_SIGN_COUPON = 1;

        /**
         * 签到知客
         */
        public static final int REWARD_SIGN_COIN = 5;

        /**
         * 定制推送
         */
        public static final int REWARD_SIGN_CUSTOM_RECOMMEND = 4;

        /**
         * 签到成长值
         */
        public static final int REWARD_SIGN_GROWTH = 99;

        /**
         * 奖励类型
         */
        private int rewardType;

        /**
         * 奖励名称
         */
        private String rewardName;


        /**
         * 奖励数量
         */
        private String rewardCount;

        /**
         * 奖励单位
         */
        private String rewardUnit;

        /**
         * Link string tied to the reward; null when the response does not carry one.
         */
        private String rewardLink;

        /**
         * @return the rewardLink
         */
        public String getRewardLink() {
            return rewardLink;
        }
        
        /**
         * @param rewardLink
         *            the rewardLink to set
         */
        public void setRewardLink(String rewardLink) {
            this.rewardLink = rewardLink;
        }

        /**
         * @return the rewardType
         */
        public int getRewardType() {
            // Defaults to 0 when unset, and 0 matches none of the reward constants, so such a
            // reward falls through every type branch.
            return rewardType;
        }

        /**
         * @param rewardType
         *            类型
         */
        public void setRewardType(int rewardType) {
            this.rewardType = rewardType;
        }

        /**
         * @return the rewardName
         */
        public String getRewardName() {
            return rewardName;
        }

        /**
         * @param rewardName
         *            名字
         */
        public void setRewardName(String rewardName) {
            this.rewardName = rewardName;
        }

        /**
         * @return rewardCount
         */
        public String getRewardCount() {
            // The count is kept as text, so any arithmetic must parse it first, and non-numeric
            // text will make that parse fail.
            return rewardCount;
        }

        /**
         * @param rewardCount
         *            数目
         */
        public void setRewardCount(String rewardCount) {
            this.rewardCount = rewardCount;
        }

        /**
         * @return rewardUnit
         */
        public String getRewardUnit() {
            return rewardUnit;
        }

        /**
         * @param rewardUnit
         *            单位
         */
        public void setRewardUnit(String rewardUnit) {
            this.rewardUnit = rewardUnit;
        }

    }
}
