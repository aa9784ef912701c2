/*
 * Carries a user's profile summary: identity, nickname and avatar, card and member grades, growth
 * value with its from and to bounds, today's growth state, counters for mail, bookings, orders and
 * coupons, a list of member cards and a pocket money string. Only myCardsCount has a setter;
 * everything else is read as filled. Each ProfileMemberCardModel keeps its fields, including grade
 * and growth value, as Strings.
 */
package com.galvalio.o2o.business.profile.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class ProfileModel extends BaseErrorModel implements BaseModel, Serializable{
    private String uid;
    private String headPortrait;
    private long createTime;
    /**
     * growthValue is stored beside growthValueFrom and growthValueTo; this class does not check
     * that the value lies within that range or compute any progress from them.
     */
    private int growthValue;
    private int growthValueFrom;
    private int growthValueTo;
    private int memberGradeToLv;
    private String nickName;
    private String cardNo;
    private int cardGrade;
    private int memberGrade;
    private int gender;
    private int cardStatus;
    private int mobileCheckStatus; // 0：校验失败 1：校验成功 2:未校验
    private String mobile;
    
    private int todayGrowthValue;//今日成长值
    private int todayGrowthEnabled;
    private int todayGrowthStatus;//是否登陆：0：否，1：是
    private int mailCount;//未读站内信个数
    private int bookingOrderCount;//预约单个数
    private int orderCount;//订单个数
    private int couponsCount;//代金卷预约订单个数
    /**
     * Stored apart from myCards, so it need not match the list size, and setMyCardsCount can
     * overwrite it.
     */
    private int myCardsCount;// 已办理的会员卡数量

    public String getHeadPortrait() {
        return headPortrait;
    }

    public int getGrowthValueFrom() {
        return growthValueFrom;
    }

    public int getGrowthValueTo() {
        return growthValueTo;
    }

    public String getUid() {
        return uid;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getGrowthValue() {
        return growthValue;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getNickName() {
        return nickName;
    }

    public int getCardGrade() {
        return cardGrade;
    }

    public int getMemberGrade() {
        return memberGrade;
    }

    public int getGender() {
        return gender;
    }

    public int getMobileCheckStatus() {
        return mobileCheckStatus;
    }

    public int getMemberGradeToLv() {
        return memberGradeToLv;
    }
    public int getCardStatus() {
        return cardStatus;
    }

    public String getMobile() {
        return mobile;
    }

    public int getTodayGrowthStatus() {
        return todayGrowthStatus;
    }

    public int getTodayGrowthValue() {
        return todayGrowthValue;
    }

    public int getTodayGrowthEnabled() {
        return todayGrowthEnabled;
    }

    public int getMailCount() {
        return mailCount;
    }

    public int getBookingOrderCount() {
        return bookingOrderCount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public int getCouponsCount() {
        return couponsCount;
    }

    /**
     * Declared after the getters but ordinary fields; myCards is null when not filled, and
     * pocketMoney is a String, not a number.
     */
    private List<ProfileMemberCardModel> myCards;
    private String pocketMoney;

    public List<ProfileMemberCardModel> getMyCards() {
        return myCards;
    }

    public String getPocketMoney() {
        return pocketMoney;
    }

    public int getMyCardsCount() {
        return myCardsCount;
    }

    public void setMyCardsCount(int myCardsCount) {
        this.myCardsCount = myCardsCount;
    }

    /**
     * Inner, not static, and extends BaseErrorModel itself, so each card carries BaseErrorModel's
     * members and needs an enclosing ProfileModel when built in code.
     */
    public class ProfileMemberCardModel extends BaseErrorModel implements BaseModel,Serializable{

        private String cardId;
        private String logo;
        private String cardName;
        private String grade; 
        /**
         * This growthValue is a String while ProfileModel.growthValue is an int, so parse it
         * before comparing the two.
         */
        private String growthValue; 

        public String getCardId() {
            return cardId;
        }

        public String getLogo() {
            return logo;
        }

        public String getCardName() {
            return cardName;
        }

        public String getGrade() {
            return grade;
        }

        public String getGrowthValue() {
            return growthValue;
        }

    }
}
