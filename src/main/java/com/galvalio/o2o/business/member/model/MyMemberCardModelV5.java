package com.galvalio.o2o.business.member.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 我的会员卡(v5). Public fields like MemberCardsResponseModel; status is text.
 */
public class MyMemberCardModelV5 implements BaseModel, Serializable {

    public CardDataModel data;
    public String message;
    public String status;

    public static class CardDataModel implements BaseModel, Serializable {

        public int totalCount;

        public List<CartItemModel> cards;

        /**
         * 一张会员卡
         */
        public static class CartItemModel implements BaseModel, Serializable {
            public String bizId;
            public String cardName;
            public String logo;
            /**
             * 卡面大图
             */
            public String bigPic;
        }
    }
}
