/*
 * Response model for a brand's follow state: the standard error envelope from BaseErrorModel plus
 * a data object holding follow, voucher and whale flags and a tip text.
 */
package com.galvalio.o2o.business.home.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class BrandCollectDataModel extends BaseErrorModel implements Serializable{

    private BrandData data;

    public BrandData getData() {
        return data;
    }

    /**
     * Must stay Serializable because the outer model is Serializable and holds it in a field; the
     * flags are strings as sent by the server, not booleans.
     */
    public static class BrandData implements BaseModel,Serializable{

        private String isFollowed;

        private String isVoucher;

        private String isWhale;

        private String tip;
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
