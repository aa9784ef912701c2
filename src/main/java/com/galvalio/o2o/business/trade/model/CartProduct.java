/*
 * Describes one cart line item: SKU, store, quantity, prices, promotion data, attributes and edit
 * flags. It implements ProductModel to supply the name, picture, price, quantity and attribute
 * text. Two items are equal when their store, SKU, old SKU and old store match. getUniqueString
 * and getUniqueOldString build string keys from the store, the SKU or old SKU, and the attribute
 * text.
 */
package com.galvalio.o2o.business.trade.model;

import com.galvalio.o2o.business.trade.mvc.model.ProductModel;

import java.util.HashMap;
import java.util.List;

public class CartProduct implements ProductModel{

    private String buyLimit;
	private String[] skuAttr;
	private String invalid;
	private String parentId;
	
	/**
	 * The old SKU and old store IDs start as "0" and are part of equals. Two items that never had
	 * these set therefore still compare equal on them.
	 */
	private String oldSkuId = "0";// 旧skuId
	private String oldStoreId = "0";// 旧storeId
	
	private String skuId;
	private String num;
	private String storeId;
	private String checkType;
	private String skuNum;
	private String skuName;
	private String skuPic;
	private String skuPromtionMsg;
	private String promotionPrice;
    private String promotionRuleId;
	private String goodsMarketPrice;
	private String promotionLimitBuy;
	private String skuPrice;
	private String flashSale;
	private String shelves;
	private CartAcrossStorePromotion promotion;
	
	private String storeName; // 商户名称
	private boolean isEditCheck;
	private boolean isAcrossStore;
	/**
	 * These public fields are read and written directly and have no getters.
	 */
	public int splitFlag;
	public String goodsId;

    private List<CartProductPromotion> option_promotion;

	public HashMap<String, String> desc;

	public String getBuyLimit() {
        return buyLimit;
    }
	
	public void setBuyLimit(String buyLimit) {
        this.buyLimit = buyLimit;
    }
	
	public String[] getSkuAttr() {
		return skuAttr;
	}

	public void setSkuAttr(String[] skuAttr) {
		this.skuAttr = skuAttr;
	}

	public String getInvalid() {
		return invalid;
	}
	
	public void setInvalid(String invalid) {
		this.invalid = invalid;
	}
	
	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getOldStoreId() {
		return oldStoreId;
	}
	
	public void setOldStoreId(String oldStoreId) {
		this.oldStoreId = oldStoreId;
	}
	
	public String getOldSkuId() {
		return oldSkuId;
	}
	
	public void setOldSkuId(String oldSkuId) {
		this.oldSkuId = oldSkuId;
	}
	
	/**
	 * Returns "" instead of null, so equals and the key builders below can compare and join the
	 * value safely. A null SKU is treated the same as an empty one.
	 */
	public String getSkuId() {
		if (skuId == null) {
			return "";
		}
		return skuId;
	}

	public void setSkuId(String skuId) {
		this.skuId = skuId;
	}

	@Override
    public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}
	
	/**
	 * Uses the same null-to-"" rule as getSkuId. An item with no store matches another with
	 * storeId "".
	 */
	public String getStoreId() {
		if (storeId == null) {
			return "";
		}
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public String getCheckType() {
		return checkType;
	}

	public void setCheckType(String checkType) {
		this.checkType = checkType;
	}

	public String getSkuNum() {
		return skuNum;
	}

	public void setSkuNum(String skuNum) {
		this.skuNum = skuNum;
	}

	@Override
    public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	@Override
    public String getSkuPic() {
		return skuPic;
	}

	public void setSkuPic(String skuPic) {
		this.skuPic = skuPic;
	}
	
	public String getPromotionPrice() {
		return promotionPrice;
	}

    public void setPromotionPrice(String promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public String getGoodsMarketPrice() {
        return goodsMarketPrice;
    }

    public String getPromotionRuleId() {
        return promotionRuleId;
    }

    public void setPromotionRuleId(String promotionRuleId) {
        this.promotionRuleId = promotionRuleId;
    }

    public void setGoodsMarketPrice(String goodsMarketPrice) {
		this.goodsMarketPrice = goodsMarketPrice;
	}
	
	public String getPromotionLimitBuy() {
		return promotionLimitBuy;
	}
	
	public void setPromotionLimitBuy(String promotionLimitBuy) {
		this.promotionLimitBuy = promotionLimitBuy;
	}

    public String getSkuPromtionMsg() {
		return skuPromtionMsg;
	}
	
	public void setSkuPromtionMsg(String skuPromtionMsg) {
		this.skuPromtionMsg = skuPromtionMsg;
	}

    public String getFlashSale() {
		return flashSale;
	}

	public void setFlashSale(String flashSale) {
		this.flashSale = flashSale;
	}

    @Override
    public String getSkuPrice() {
		return skuPrice;
	}
	
	public void setSkuPrice(String skuPrice) {
		this.skuPrice = skuPrice;
	}
	
	public boolean isEditCheck() {
		return isEditCheck;
	}

	public void setEditCheck(boolean isEditCheck) {
		this.isEditCheck = isEditCheck;
	}

	public CartAcrossStorePromotion getPromotion() {
		return promotion;
	}

	public void setPromotion(CartAcrossStorePromotion promotion) {
		this.promotion = promotion;
	}

    /**
     * Appends each attribute followed by three spaces, then trims the trailing spaces. For
     * example, {"Red","XL"} becomes "Red   XL". A null or empty array gives "".
     */
    @Override
    public String getSkuAttrStr() {
        String attrStr = "";
        if (skuAttr != null && skuAttr.length > 0) {
            StringBuilder sb = new StringBuilder();
            for (String attr : skuAttr) {
                sb.append(attr).append("   ");
            }
            attrStr = sb.toString().trim();
        }
        return attrStr;
    }

    public String getShelves() {
        return shelves;
    }

    public void setShelves(String shelves) {
        this.shelves = shelves;
    }

    /**
     * Compares the four IDs as strings. Because of the getters, a null store or SKU counts as "".
     * An object that is not a CartProduct always gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof CartProduct) {
            return getStoreId().equals(((CartProduct) o).getStoreId())
                    && getSkuId().equals(((CartProduct) o).getSkuId())
                    && getOldSkuId().equals(((CartProduct) o).getOldSkuId())
                    && getOldStoreId().equals(((CartProduct) o).getOldStoreId());
        }
        return false;
    }

	/**
	 * Joins store, SKU and attribute text with no separator. For example, store "12", SKU "345"
	 * and attribute {"Red"} give "12345Red".
	 */
	public String getUniqueString() {
		return getStoreId() + getSkuId() + getSkuAttrStr();
	}

	/**
	 * Builds the same kind of key from oldSkuId. With the default old SKU, store "12" and
	 * attribute {"Red"} give "120Red".
	 */
	public String getUniqueOldString() {
		return getStoreId() + getOldSkuId() + getSkuAttrStr();
	}

	public String getStoreName() {
		return storeName;
	}
	
	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}
	
	public boolean isAcrossStore() {
		return isAcrossStore;
	}
	
	public void setAcrossStore(boolean isAcrossStore) {
		this.isAcrossStore = isAcrossStore;
	}

	public List<CartProductPromotion> getOption_promotion() {
		return option_promotion;
	}

}
