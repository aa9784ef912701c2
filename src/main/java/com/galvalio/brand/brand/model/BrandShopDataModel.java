/*
 * Holds a shop status response: an int status and a BrandShopData with isFollowed, isVoucher, tip
 * and isWhale values.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class BrandShopDataModel implements BaseModel, Serializable {
    private int status;
    private BrandShopData data;

    public BrandShopData getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Unlike the other models here, every field of this class has a setter, so its values can be
     * changed after loading.
     */
    public static class BrandShopData implements BaseModel, Serializable {
        //是否关注
        private String isFollowed;
        //是否有优惠券
        private String isVoucher;
        //冒泡文字
        private String tip;

        /**
         * isFollowed, isVoucher and isWhale are Strings rather than booleans, so callers compare
         * text values; each is null when absent.
         */
        private String isWhale;

        public String getIsFollowed() {
            return isFollowed;
        }

        public void setIsFollowed(String isFollowed) {
            this.isFollowed = isFollowed;
        }

        public String getIsVoucher() {
            return isVoucher;
        }

        public void setIsVoucher(String isVoucher) {
            this.isVoucher = isVoucher;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public String getIsWhale() {
            return isWhale;
        }

        public void setIsWhale(String isWhale) {
            this.isWhale = isWhale;
        }
    }
}
