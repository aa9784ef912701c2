package com.galvalio.o2o.business.shopping.entity;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * Core record of a goods item inside Data. Every value is a String, including counts, ids and
 * times, so no numeric or date format is enforced here. Comparing or summing values needs parsing
 * by the caller, and null or empty strings are possible.
 */
public class Goods extends BaseErrorModel implements BaseModel,Serializable
{
	/**
	 * "perPersonGoodsLimitNum": 每人最多限购
	 */
	private String perPersonGoodsLimitNum;
	private String agreeTime;
	private String brandId;
	private String cancelTime;
	/**
	 * Two category ids held side by side; nothing here ties one to the other.
	 */
	private String category1Id;
	private String category2Id;
	private String code;
	/**
	 * goodsNum, goodsSale and goodsTotal are independent strings; nothing here keeps any sum or
	 * bound between them.
	 */
	private String goodsNum;
	private String goodsSale;
	private String goodsTotal;
	private String goodsType;
	private String id;
	private String launchTime;
	/**
	 * mobileContent and pcContent are stored separately; setting one leaves the other unchanged.
	 */
	private String mobileContent;
	private String name;
	private String pcContent;
	private String publisher;
	private String publisherMerchant;
	private String secondTitle;
	private String shortTitle;
	private String source;
	
	/**
	 * The per-person limit is a String as well, so a missing limit comes back as null, not zero.
	 */
	public String getPerPersonGoodsLimitNum() {
		return perPersonGoodsLimitNum;
	}
	public void setPerPersonGoodsLimitNum(String perPersonGoodsLimitNum) {
		this.perPersonGoodsLimitNum = perPersonGoodsLimitNum;
	}
	/**
	 * @return the agreeTime
	 */
	public String getAgreeTime() {
		return agreeTime;
	}
	/**
	 * @param agreeTime the agreeTime to set
	 */
	public void setAgreeTime(String agreeTime) {
		this.agreeTime = agreeTime;
	}

	public String getBrandId() {
		return brandId;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public String getCancelTime() {
		return cancelTime;
	}

	public void setCancelTime(String cancelTime) {
		this.cancelTime = cancelTime;
	}

	public String getCategory1Id() {
		return category1Id;
	}

	public void setCategory1Id(String category1Id) {
		this.category1Id = category1Id;
	}

	public String getCategory2Id() {
		return category2Id;
	}

	public void setCategory2Id(String category2Id) {
		this.category2Id = category2Id;
	}

	/**
	 * @return the code
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @param code the code to set
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @return the goodsNum
	 */
	public String getGoodsNum() {
		return goodsNum;
	}

	/**
	 * @param goodsNum the goodsNum to set
	 */
	public void setGoodsNum(String goodsNum) {
		this.goodsNum = goodsNum;
	}

	/**
	 * @return the goodsSale
	 */
	public String getGoodsSale() {
		return goodsSale;
	}

	/**
	 * @param goodsSale the goodsSale to set
	 */
	public void setGoodsSale(String goodsSale) {
		this.goodsSale = goodsSale;
	}

	/**
	 * @return the goodsTotal
	 */
	public String getGoodsTotal() {
		return goodsTotal;
	}

	/**
	 * @param goodsTotal the goodsTotal to set
	 */
	public void setGoodsTotal(String goodsTotal) {
		this.goodsTotal = goodsTotal;
	}

	/**
	 * @return the goodsType
	 */
	public String getGoodsType() {
		return goodsType;
	}

	/**
	 * @param goodsType the goodsType to set
	 */
	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @return the launchTime
	 */
	public String getLaunchTime() {
		return launchTime;
	}

	/**
	 * @param launchTime the launchTime to set
	 */
	public void setLaunchTime(String launchTime) {
		this.launchTime = launchTime;
	}


	/**
	 * @return the mobileContent
	 */
	public String getMobileContent() {
		return mobileContent;
	}

	/**
	 * @param mobileContent the mobileContent to set
	 */
	public void setMobileContent(String mobileContent) {
		this.mobileContent = mobileContent;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the pcContent
	 */
	public String getPcContent() {
		return pcContent;
	}

	/**
	 * @param pcContent the pcContent to set
	 */
	public void setPcContent(String pcContent) {
		this.pcContent = pcContent;
	}

	/**
	 * @return the publisher
	 */
	public String getPublisher() {
		return publisher;
	}

	/**
	 * @param publisher the publisher to set
	 */
	public void setPublisher(String publisher) {
		this.publisher = publisher;
	}

	/**
	 * @return the publisherMerchant
	 */
	public String getPublisherMerchant() {
		return publisherMerchant;
	}
	/**
	 * @param publisherMerchant the publisherMerchant to set
	 */
	public void setPublisherMerchant(String publisherMerchant) {
		this.publisherMerchant = publisherMerchant;
	}

	public String getSecondTitle() {
		return secondTitle;
	}

	public void setSecondTitle(String secondTitle) {
		this.secondTitle = secondTitle;
	}

	public String getShortTitle() {
		return shortTitle;
	}

	public void setShortTitle(String shortTitle) {
		this.shortTitle = shortTitle;
	}

	/**
	 * @return the source
	 */
	public String getSource() {
		return source;
	}
	/**
	 * @param source the source to set
	 */
	public void setSource(String source) {
		this.source = source;
	}
	
}
