package com.galvalio.o2o.business.trade.mvc.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirero.mvc.BaseModel;

/**
 * One goods item offered to reach a promotion threshold (add-on goods).
 */
public class AddOnItemData implements BaseModel, Parcelable {

    private String goodsId;
    private String goodsName;
    private String goodsImageUrl;
    private String goodsMinPrice;
    private String price;
    private String storeId;
    private String plazaId;
    private String cityId;
    private String brandId;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsImageUrl() {
        return goodsImageUrl;
    }

    public String getGoodsMinPrice() {
        return goodsMinPrice;
    }

    /** The original price; may be empty. */
    public String getPrice() {
        return price;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getPlazaId() {
        return plazaId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getBrandId() {
        return brandId;
    }

    public AddOnItemData() {
    }

    protected AddOnItemData(Parcel in) {
        this.goodsId = in.readString();
        this.goodsName = in.readString();
        this.goodsImageUrl = in.readString();
        this.goodsMinPrice = in.readString();
        this.price = in.readString();
        this.storeId = in.readString();
        this.plazaId = in.readString();
        this.cityId = in.readString();
        this.brandId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.goodsId);
        dest.writeString(this.goodsName);
        dest.writeString(this.goodsImageUrl);
        dest.writeString(this.goodsMinPrice);
        dest.writeString(this.price);
        dest.writeString(this.storeId);
        dest.writeString(this.plazaId);
        dest.writeString(this.cityId);
        dest.writeString(this.brandId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AddOnItemData> CREATOR = new Parcelable.Creator<AddOnItemData>() {
        @Override
        public AddOnItemData createFromParcel(Parcel source) {
            return new AddOnItemData(source);
        }

        @Override
        public AddOnItemData[] newArray(int size) {
            return new AddOnItemData[size];
        }
    };
}
