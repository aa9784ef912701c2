/*
 * Holds goods detail values as a plain serializable bean. Every field has a matching getter and
 * setter, and nothing is checked or converted on the way in or out.
 */
package com.galvalio.o2o.business.goods.model;

import java.io.Serializable;

public class GoodsContentModel implements Serializable {
	/**
	 * String fields default to null until set, so readers must handle a missing code, name, title
	 * or brand value.
	 */
	private String goodsCode;
	private String name;
	private String secondTitle;
	private String brandId;
	private String brandNameZh;
	private String brandDesc;
	/**
	 * Price and SKU number are kept as strings, so any numeric parsing or formatting is left to
	 * the code that reads them.
	 */
	private String priceCost;
	private String skuNum;
	/**
	 * The int flags from here down default to 0 until set, so an unset flag reads the same as an
	 * explicit 0.
	 */
	private int isLike;
	private int isNoitce;
	private int cancelType;
	private int saleFlag;
	private int presellFlag;
	private int result;

	public int getPresellFlag() {
		return presellFlag;
	}

	public void setPresellFlag(int presellFlag) {
		this.presellFlag = presellFlag;
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSecondTitle() {
		return secondTitle;
	}

	public void setSecondTitle(String secondTitle) {
		this.secondTitle = secondTitle;
	}

	public String getBrandId() {
		return brandId;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public String getBrandNameZh() {
		return brandNameZh;
	}

	public void setBrandNameZh(String brandNameZh) {
		this.brandNameZh = brandNameZh;
	}

	public String getBrandDesc() {
		return brandDesc;
	}

	public void setBrandDesc(String brandDesc) {
		this.brandDesc = brandDesc;
	}

	public String getSkuNum() {
		return skuNum;
	}

	public void setSkuNum(String skuNum) {
		this.skuNum = skuNum;
	}

	public int getIsLike() {
		return isLike;
	}

	public void setIsLike(int isLike) {
		this.isLike = isLike;
	}

	public int getIsNoitce() {
		return isNoitce;
	}

	public void setIsNoitce(int isNoitce) {
		this.isNoitce = isNoitce;
	}

	public int getCancelType() {
		return cancelType;
	}

	public void setCancelType(int cancelType) {
		this.cancelType = cancelType;
	}

	public int getSaleFlag() {
		return saleFlag;
	}

	public void setSaleFlag(int saleFlag) {
		this.saleFlag = saleFlag;
	}

	public String getPriceCost() {
		return priceCost;
	}

	public void setPriceCost(String priceCost) {
		this.priceCost = priceCost;
	}

}
