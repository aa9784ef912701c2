/*
 * Holds a member-profile response. The BaseErrorModel part carries the error fields, and data
 * carries a MemberModel that adds balance, user and plaza ids, two links, a brand list and a
 * recommended-goods list to everything inherited from MemberCardDetailModel. Each recommended item
 * holds one Pic. The nested classes are inner, not static, and balance is the only field declared
 * here that has a setter, so the rest are filled directly into private fields, as a field-based
 * JSON mapper does.
 */
package com.galvalio.o2o.business.member.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class FFMemberModel extends BaseErrorModel implements BaseModel, Serializable {

    /**
     * Null until filled, so callers of getData must check it before reaching member fields.
     */
    private MemberModel data;

    public MemberModel getData() {
        return data;
    }

    /**
     * Inherits the card fields and their setters from MemberCardDetailModel, so a MemberModel can
     * be passed wherever a card detail is expected.
     */
    public class MemberModel extends MemberCardDetailModel {

        private int balance;
        private boolean isPointGame;
        private String userId;
        private String plazaId;
        private String zzqUrl;
        private String helpUrl;
        private List<DnaBrands> dnaBrands;
        private List<RecCommodities> recCommodities;


        public String getHelpUrl() {
            return helpUrl;
        }

        public int getBalance() {
            return balance;
        }

        /**
         * Lets the balance be changed after loading while the other fields declared here stay as
         * received.
         */
        public void setBalance(int balance) {
            this.balance = balance;
        }


        public boolean getIsPointGame() {
            return this.isPointGame;
        }


        public String getUserId() {
            return this.userId;
        }


        public String getPlazaId() {
            return this.plazaId;
        }


        public List<DnaBrands> getDnaBrands() {
            return dnaBrands;
        }

        public List<RecCommodities> getRecCommodities() {
            return this.recCommodities;
        }



        public String getZzqUrl() {
            return this.zzqUrl;
        }



    }

    public class DnaBrands implements BaseModel, Serializable {
        private String brandId;
        private String brandName;

        public String getBrandId() {
            return this.brandId;
        }

        public String getBrandName() {
            return this.brandName;
        }
    }

    public class RecCommodities implements BaseModel, Serializable {
        /**
         * A field-based mapper matches the key comm_id, not commId; getCommId only renames it for
         * callers.
         */
        private long comm_id;
        private String name;
        private float price;
        private int saleNum;
        private Pic pic;

        public long getCommId() {
            return this.comm_id;
        }

        public String getName() {
            return this.name;
        }

        public float getPrice() {
            return this.price;
        }

        public int getSaleNum() {
            return this.saleNum;
        }

        public Pic getPic() {
            return this.pic;
        }

    }

    public class Pic implements BaseModel, Serializable {

        private long id;
        private String colour;
        private int goodsParamId;
        private int saleNum;
        private String pic;


        public String getColour() {
            return this.colour;
        }

        public int getGoodsParamId() {
            return this.goodsParamId;
        }


        public long getId() {
            return this.id;
        }

        public int getSaleNum() {
            return this.saleNum;
        }

        public String getPic() {
            return this.pic;
        }

    }
}
