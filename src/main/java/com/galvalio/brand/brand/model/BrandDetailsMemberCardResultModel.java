/*
 * Models the brand-detail member-card join result: a top-level status and message plus a nested
 * data object describing one card. The data object carries ids, a title, int codes, styling
 * strings, two item lists and two flags, and the item classes nest inside it. Unlike the sibling
 * models that extend BaseErrorModel, this class declares its own status and message. Only the two
 * flags in the data object have setters, so every other value is read-only once the object is
 * filled.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 品牌详情 -> 入会成功页返回的实体
 */
public class BrandDetailsMemberCardResultModel implements BaseModel,Serializable {

    /**
     * This is the status of the whole response and a separate field from the status inside the
     * data object, so check which one a caller reads.
     */
    private int status;
    private String message;
    /**
     * Null when the response carries no data, so guard it before reading any card value.
     */
    private MemberCardResultDataModel data;

    public MemberCardResultDataModel getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * One card's details, serializable together with its nested item lists, whose classes also
     * implement Serializable.
     */
    public static class MemberCardResultDataModel implements BaseModel,Serializable {

        private String brandId;
        private String cardId;
        private String title;
        private int cardType;
        /**
         * The int fields here, status, cardType, logoLocation, activateType and unlock, read as 0
         * when absent.
         */
        private int status;
        private String msg;
        private String logoImg;
        private int logoLocation;
        private String cardFace;
        /**
         * Declared as ArrayList, not List, so whatever fills these two fields must supply
         * ArrayList instances. Either list is null when absent.
         */
        private ArrayList<CategoryListItem> categoryList;
        private ArrayList<EnterListItem> enterList;
        private String btnName;
        private int activateType;
        private int unlock;
        /**
         * The six colour strings keep their underscore names as they stand. They are stored as
         * given and never parsed here.
         */
        private String colour_main;
        private String colour_tag;
        private String colour_value;
        private String colour_btn;
        private String colour_msg;
        private String colour_link;
        private boolean cardFold = false;                   //卡片是否为收起状态
        private boolean needRefreshMemberCard = false;      //是否需要重新刷新会员卡

        public String getBrandId() {
            return brandId;
        }

        public int getActivateType() {
            return activateType;
        }

        public String getCardFace() {
            return cardFace;
        }

        public String getCardId() {
            return cardId;
        }

        public int getCardType() {
            return cardType;
        }
        
        public String getBtnName() {
            return btnName;
        }

        public ArrayList<CategoryListItem> getCategoryList() {
            return categoryList;
        }

        public String getColour_btn() {
            return colour_btn;
        }

        public String getColour_msg() {
            return colour_msg;
        }

        public String getColour_link() {
            return colour_link;
        }

        public String getColour_main() {
            return colour_main;
        }

        public String getColour_tag() {
            return colour_tag;
        }

        public String getColour_value() {
            return colour_value;
        }

        public ArrayList<EnterListItem> getEnterList() {
            return enterList;
        }

        public String getLogoImg() {
            return logoImg;
        }
        
        public int getLogoLocation() {
            return logoLocation;
        }

        public String getMsg() {
            return msg;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public int getUnlock() {
            return unlock;
        }

        /**
         * The fold flag starts false, so a newly built card counts as not folded until setCardFold
         * changes it.
         */
        public boolean isCardFold() {
            return cardFold;
        }

        public void setCardFold(boolean cardFold) {
            this.cardFold = cardFold;
        }

        public boolean isNeedRefreshMemberCard() {
            return needRefreshMemberCard;
        }

        /**
         * Only this flag and cardFold can change after the object is built, so they can record
         * state on a loaded card without touching the received values.
         */
        public void setNeedRefreshMemberCard(boolean needRefreshMemberCard) {
            this.needRefreshMemberCard = needRefreshMemberCard;
        }

        /**
         * One category entry: title, value, redirect URL and type, a red-dot marker and a
         * position, all read-only.
         */
        public static class CategoryListItem implements BaseModel,Serializable {

            private String title;
            private String value;
            private String redirectUrl;
            /**
             * redirectType, redDot and position are ints, so a missing value reads as 0.
             */
            private int redirectType;
            private int redDot;
            private int position;

            public int getRedDot() {
                return redDot;
            }

            public int getRedirectType() {
                return redirectType;
            }

            public String getRedirectUrl() {
                return redirectUrl;
            }

            public int getPosition() {
                return position;
            }

            public String getTitle() {
                return title;
            }

            public String getValue() {
                return value;
            }

        }

        /**
         * One entry of the enter list: title, message, value, an int type and a redirect URL, each
         * only readable, with type 0 when absent.
         */
        public static class EnterListItem implements BaseModel,Serializable {

            private String title;
            private String msg;
            private String value;
            private int type;
            private String redirectUrl;

            public String getMsg() {
                return msg;
            }

            public String getRedirectUrl() {
                return redirectUrl;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public String getValue() {
                return value;
            }
        }
    }

}
