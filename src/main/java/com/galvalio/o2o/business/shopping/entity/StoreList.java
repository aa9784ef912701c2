/*
 * Describes one store entry in a listing. It holds the store's id, name, address, phone, picture,
 * floor and detail URL, goods id, name and image, and brand, city and plaza ids. It also holds a
 * distance, sale-type and icon tag lists, and the int fields type, hasCoupon and lepay. Every
 * field has a plain getter and a void setter with no checks, so setters cannot be chained and
 * unset fields read as 0 or null.
 */
package com.galvalio.o2o.business.shopping.entity;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.util.List;

public class StoreList extends BaseErrorModel implements BaseModel {
    private long storeId;
    private String plazaStoreName;
    /**
     * Id types are mixed: storeId, goodId, cityId and plazaId are long while brandId and
     * merchantId are strings. GoodList keeps cityId, plazaId and storeId as strings, so matching
     * entries across the two models needs a conversion.
     */
    private long goodId;
    private String goodName;
    private String goodImageUrl;
    private String brandId;
    /**
     * saleType and storeIcon are stored and returned by reference, not copied.
     */
    private List<String> saleType;
    private String storeAddress;
    private String phone;
    private String storePicsrc;
    private String storeFloor;
    private String detailUrl;
    private long cityId;
    private long plazaId;
    /**
     * distance is kept as text, so sorting or filtering by distance has to parse it first.
     */
    private String distance;
    private List<String> storeIcon;
    private int type;
	private String merchantId;
	/**
	 * hasCoupon and lepay are ints, not booleans, so callers must compare them against a value
	 * rather than use them directly as a condition.
	 */
	private int hasCoupon;
	private int lepay;
	
    public long getStoreId() {
        return storeId;
    }

    public String getPlazaStoreName() {
        return plazaStoreName;
    }

    public long getGoodId() {
        return goodId;
    }

    public String getGoodName() {
        return goodName;
    }

    public String getGoodImageUrl() {
        return goodImageUrl;
    }

    public String getBrandId() {
        return brandId;
    }

    public List<String> getSaleType() {
        return saleType;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public String getPhone() {
        return phone;
    }

    public String getStorePicsrc() {
        return storePicsrc;
    }

    public String getStoreFloor() {
        return storeFloor;
    }

    public long getCityId() {
        return cityId;
    }

    public long getPlazaId() {
        return plazaId;
    }

    public String getDistance() {
        return distance;
    }

    public int getType() {
        return type;
    }

	public int getHasCoupon() {
		return hasCoupon;
	}

	public int getLepay() {
		return lepay;
	}

	public String getDetailUrl() {
        return detailUrl;
    }

    /**
     * @return 标签名称
     */
    public List<String> getStoreIcon() {
        return storeIcon;
    }

    /**
     * 商户id
     */
	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public void setStoreId(long storeId) {
		this.storeId = storeId;
	}

	public void setPlazaStoreName(String plazaStoreName) {
		this.plazaStoreName = plazaStoreName;
	}

	public void setGoodId(long goodId) {
		this.goodId = goodId;
	}

	public void setGoodName(String goodName) {
		this.goodName = goodName;
	}

	public void setGoodImageUrl(String goodImageUrl) {
		this.goodImageUrl = goodImageUrl;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public void setSaleType(List<String> saleType) {
		this.saleType = saleType;
	}

	public void setStoreIcon(List<String> storeIcon) {
		this.storeIcon = storeIcon;
	}

	public void setStoreAddress(String storeAddress) {
		this.storeAddress = storeAddress;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setStorePicsrc(String storePicsrc) {
		this.storePicsrc = storePicsrc;
	}

	public void setStoreFloor(String storeFloor) {
		this.storeFloor = storeFloor;
	}

	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}

	public void setCityId(long cityId) {
		this.cityId = cityId;
	}

	public void setPlazaId(long plazaId) {
		this.plazaId = plazaId;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setHasCoupon(int hasCoupon) {
		this.hasCoupon = hasCoupon;
	}

	public void setLepay(int lepay) {
		this.lepay = lepay;
	}   
}
