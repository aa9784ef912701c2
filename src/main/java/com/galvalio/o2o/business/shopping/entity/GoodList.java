/*
 * Describes one goods entry in a listing: id, image, name, current and original price ranges kept
 * as strings, discount fields, brand, plaza, city and store ids, a detail URL, sale-type tags, a
 * hotstore int and hot brands. Most setters return this so calls chain, e.g. new
 * GoodList().setGoodId(1).setGoodName(n). minOriPrice, maxOriPrice, discount and discountType have
 * getters only, so they keep their defaults (null or 0) unless set from outside these methods.
 */
package com.galvalio.o2o.business.shopping.entity;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.util.List;

public class GoodList extends BaseErrorModel implements BaseModel {
    private long goodId;
    private String goodImageUrl;
    private String goodName;
    /**
     * Min and max prices are text, so comparing them as strings orders them lexically, e.g. "9"
     * sorts after "10"; parse them before any numeric comparison or arithmetic.
     */
    private String goodMinPrice;
    private String goodMaxPrice;
    private String minOriPrice;//原始最低价
    private String maxOriPrice;//原始最高价
    private String discount;
    private int discountType;//   折扣标识   
    private String brandId;
    private String plazaId;
    private String cityId;
    private String storeId;
    private String detailUrl;

    /**
     * saleType and hotBrands are stored and returned by reference, so a later change to the list a
     * caller passed in shows up here too.
     */
    private List<String> saleType;
    private int hotstore;
    private List<HotBrands> hotBrands;
    private int type;


    public long getGoodId() {
        return goodId;
    }

    public String getGoodImageUrl() {
        return goodImageUrl;
    }

    public String getGoodName() {
        return goodName;
    }

    public String getGoodMinPrice() {
        return goodMinPrice;
    }

    public String getGoodMaxPrice() {
        return goodMaxPrice;
    }
    
    public String getMinOriPrice() {
        return minOriPrice;
    }

    public String getMaxOriPrice() {
        return maxOriPrice;
    }
    
    public String getDiscount() {
		return discount;
	}

	public int getDiscountType() {
		return discountType;
	}

	public String getBrandId() {
        return brandId;
    }

    public String getPlazaId() {
        return plazaId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public List<String> getSaleType() {
        return saleType;
    }

    public int getHotstore() {
        return hotstore;
    }

    public List<HotBrands> getHotBrands() {
        return hotBrands;
    }

    public GoodList setGoodId(long goodId) {
        this.goodId = goodId;
        return this;
    }

    public GoodList setGoodImageUrl(String goodImageUrl) {
        this.goodImageUrl = goodImageUrl;
        return this;
    }

    public GoodList setGoodName(String goodName) {
        this.goodName = goodName;
        return this;
    }
    
    public GoodList setGoodMinPrice(String goodMinPrice) {
        this.goodMinPrice = goodMinPrice;
        return this;
    }
    
    public GoodList setGoodMaxPrice(String goodMaxPrice) {
        this.goodMaxPrice = goodMaxPrice;
        return this;
    }
    
    public GoodList setBrandId(String brandId) {
        this.brandId = brandId;
        return this;
    }
      
    public GoodList setPlazaId(String plazaId) {
        this.plazaId = plazaId;
        return this;
    }

    
    public GoodList setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    public GoodList setStoreId(String storeId) {
        this.storeId = storeId;
        return this;
    }

    public GoodList setSaleType(List<String> saleType) {
        this.saleType = saleType;
        return this;
    }

    public GoodList setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
        return this;
    }

    public GoodList setHotstore(int hotstore) {
        this.hotstore = hotstore;
        return this;
    }
    
    public GoodList setHotBrands(List<HotBrands> hotBrands) {
        this.hotBrands = hotBrands;
        return this;
    }

	public int getType() {
		return type;
	}

	/**
	 * Unlike the other setters this one returns void, so it cannot sit inside a fluent chain.
	 */
	public void setType(int type) {
		this.type = type;
	}
   }
