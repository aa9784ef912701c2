/*
 * Holds a member card-pack response with public fields and its own status and message strings
 * instead of the BaseErrorModel envelope. data gives a puid, a total count and the cards. The
 * nested classes are static, so they can be created without an outer instance.
 */
package com.galvalio.o2o.business.member.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 会员卡包数据model
 */
public class MemberCardsResponseModel implements BaseModel, Serializable {

    public MemberCardsDataModel data;
    public String message;
    public String status;

    public static class MemberCardsDataModel implements BaseModel, Serializable {

        public String puid;

        /**
         * Stored as received and not derived from cards, so it can differ from the list's size.
         */
        public int totalCount;

        public List<MemberCardModel> cards;


        public static class MemberCardModel implements BaseModel, Serializable {

            public int type;
            public String logo;
            public String cardName;//会员卡名称
            /**
             * Held as a long here but as a String in MyCardPackModelItem, so moving values between
             * the two models needs a type conversion.
             */
            public long bizId;//会员卡客编
            public String cardSubName;//会员卡副标题名称
            public String cardStatus;//会员卡状态
            public String cardNamePinYin;//会员卡名称拼音
            public String growthValu;//勤勉值
            public String grade;//勤勉等级
            public String memberGrade;//会员等级
            public String point;//消费积分
            public String url;
            /**
             * Unlike MyCardPackModelItem, which stores these links as JSON text and parses them on
             * each call, this model fills both links directly as CardUrl objects.
             */
            public CardUrl openCardUrl;//开卡地址
            public CardUrl detailUrl;//卡详情地址
            public String displayType;//卡类型
            public String displayColor;//背景色
            public String bigPic;//大图
            /**
             * siza, index, hasReg and categoryType have no getters and are reached through their
             * public fields.
             */
            public int siza;//大小
            public int index;//索引
            public int hasReg;

            public int categoryType;

            public CardUrl getOpenCardUrl() {
                return openCardUrl;
            }

            /**
             * Named getDetailCardUrl but returns detailUrl, matching the accessor name used by
             * MyCardPackModelItem.
             */
            public CardUrl getDetailCardUrl() {
                return detailUrl;
            }

            public String getLogo() {
                return logo;
            }

            public String getCardName() {
                return cardName;
            }

            public String getCardSubName() {
                return cardSubName;
            }

            public long getBizId() {
                return bizId;
            }

            public String getCardStatus() {
                return cardStatus;
            }

            public String getGrowthValu() {
                return growthValu;
            }

            public String getMemberGrade() {
                return memberGrade;
            }

            public String getGrade() {
                return grade;
            }

            public String getPoint() {
                return point;
            }

            public String getCardNamePinYin() {
                return cardNamePinYin;
            }

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public String getDisplayType() {
                return displayType;
            }

            public String getDisplayColor() {
                return displayColor;
            }

            public String getBigPic() {
                return bigPic;
            }

        }
    }
}
