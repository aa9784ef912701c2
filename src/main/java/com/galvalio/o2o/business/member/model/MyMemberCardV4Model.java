package com.galvalio.o2o.business.member.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 我的会员卡(v4): 按类目分组的会员卡
 */
public class MyMemberCardV4Model extends BaseErrorModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * 一个类目下的会员卡
         */
        public static class ListBean implements Serializable {
            private String categoryName;
            private List<CardsBean> cards;

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public List<CardsBean> getCards() {
                return cards;
            }

            public void setCards(List<CardsBean> cards) {
                this.cards = cards;
            }

            public static class CardsBean implements Serializable {
                private String bizId;
                /**
                 * 1 广场卡, 2 品牌卡
                 */
                private int type;
                private String cardName;
                private String cardSubName;
                private String keyword;
                private String logo;

                public String getBizId() {
                    return bizId;
                }

                public void setBizId(String bizId) {
                    this.bizId = bizId;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getCardName() {
                    return cardName;
                }

                public void setCardName(String cardName) {
                    this.cardName = cardName;
                }

                public String getCardSubName() {
                    return cardSubName;
                }

                public void setCardSubName(String cardSubName) {
                    this.cardSubName = cardSubName;
                }

                public String getKeyword() {
                    return keyword;
                }

                public void setKeyword(String keyword) {
                    this.keyword = keyword;
                }

                public String getLogo() {
                    return logo;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }
            }
        }
    }
}
