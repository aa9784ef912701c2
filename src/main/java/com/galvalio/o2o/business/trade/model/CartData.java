/*
 * Holds the cart contents: the list of goods, a cash type, and the total, pre-discount and
 * discount amounts. The amounts stay as strings exactly as received, and nothing here parses or
 * checks them.
 */
package com.galvalio.o2o.business.trade.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class CartData implements BaseModel, Serializable {
	
	private List<CartProductData> goods;// 购物车商品列表
	/**
	 * There is no setter for this field. Instances built by this class start with "cart", and
	 * getCashType returns whatever the field holds.
	 */
	private String cashType = "cart";// 购物车类型，购物车为cart
	/**
	 * A string like the other amounts, with no numeric checks.
	 */
	private String totalPrice;
	private String totalBeforPrice;// 商品总金额
	private String totalPromotionPrice;// 优惠总金额
	
	public List<CartProductData> getGoods() {
		return goods;
	}
	public void setGoods(List<CartProductData> goods) {
		this.goods = goods;
	}
	public String getCashType() {
		return cashType;
	}
	public String getTotalBeforPrice() {
		return totalBeforPrice;
	}
	public void setTotalBeforPrice(String totalBeforPrice) {
		this.totalBeforPrice = totalBeforPrice;
	}
	public String getTotalPrice() {
		return totalPrice;
	}
	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}
    public String getTotalPromotionPrice() {
        return totalPromotionPrice;
    }
    public void setTotalPromotionPrice(String totalPromotionPrice) {
        this.totalPromotionPrice = totalPromotionPrice;
    }
}
