/*
 * Holds one coupon record as mutable boxed fields: identity, names, picture, type codes, validity
 * window, face value, issue count, points cost and creation time. Values go in through three
 * constructors or the setters and come back unchanged through the getters. No method validates or
 * relates any two fields, so any unset field reads as null, and unboxing it to a primitive throws
 * NullPointerException.
 */
package com.mirero.app.wanhui.dao;

public class FoodCoupon {

	/**
	 * Leaves every field null, so the coupon can be built empty and filled through the setters.
	 */
	public FoodCoupon() {
	}
	
    /**
     * Sets only the id; every other field stays null.
     */
    public FoodCoupon(
		Long id
		) {
		this.id = id;
    }

    /**
     * Takes 17 values by position in field order. Type, PayType and IsConsume are consecutive
     * Integers, as are Price, CouponCount and Point, so swapping any two of them still compiles
     * and stores each value in the other field.
     */
    public FoodCoupon(
		Long id, 
		String CouponId, 
		String BusinessId, 
		String Name, 
		String ShortName, 
		String Picture, 
		Integer Type, 
		Integer PayType, 
		Integer IsConsume, 
		Long StartTime, 
		Long EndTime, 
		Integer StoreCategoryId, 
		String Summary, 
		Integer Price, 
		Integer CouponCount, 
		Integer Point, 
		Long CreateTime
		) {
		this.id = id;
		this.CouponId = CouponId;
		this.BusinessId = BusinessId;
		this.Name = Name;
		this.ShortName = ShortName;
		this.Picture = Picture;
		this.Type = Type;
		this.PayType = PayType;
		this.IsConsume = IsConsume;
		this.StartTime = StartTime;
		this.EndTime = EndTime;
		this.StoreCategoryId = StoreCategoryId;
		this.Summary = Summary;
		this.Price = Price;
		this.CouponCount = CouponCount;
		this.Point = Point;
		this.CreateTime = CreateTime;
    }

    /**
     * Unlike the id in the advertisement record, this one has no description; it is null until
     * set.
     */
    private Long id;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
    /**
     * 优惠券ID
     */

    private String CouponId;

    public String getCouponId() {
        return this.CouponId;
    }

    public void setCouponId(String CouponId) {
        this.CouponId = CouponId;
    }
    /**
     * 商家ID
     */

    private String BusinessId;

    public String getBusinessId() {
        return this.BusinessId;
    }

    public void setBusinessId(String BusinessId) {
        this.BusinessId = BusinessId;
    }
    /**
     * 优惠券名称
     */

    private String Name;

    public String getName() {
        return this.Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }
    /**
     * 简称
     */

    private String ShortName;

    public String getShortName() {
        return this.ShortName;
    }

    public void setShortName(String ShortName) {
        this.ShortName = ShortName;
    }
    /**
     * 优惠券图片地址
     */

    private String Picture;

    public String getPicture() {
        return this.Picture;
    }

    public void setPicture(String Picture) {
        this.Picture = Picture;
    }
    /**
     * 优惠券类型
     */

    private Integer Type;

    public Integer getType() {
        return this.Type;
    }

    /**
     * The meaning of each Type value is not defined in this class, and Type is stored separately
     * from PayType, with no rule linking the two.
     */
    public void setType(Integer Type) {
        this.Type = Type;
    }
    /**
     * 优惠类型
     */

    private Integer PayType;

    public Integer getPayType() {
        return this.PayType;
    }

    public void setPayType(Integer PayType) {
        this.PayType = PayType;
    }
    /**
     * 是否可用消费抵值
     */

    private Integer IsConsume;

    public Integer getIsConsume() {
        return this.IsConsume;
    }

    /**
     * An Integer rather than a boolean, so the setter accepts any int and null, and readers must
     * agree on which value means the coupon can be used.
     */
    public void setIsConsume(Integer IsConsume) {
        this.IsConsume = IsConsume;
    }
    /**
     * 优惠券有效期开始时间
     */

    private Long StartTime;

    public Long getStartTime() {
        return this.StartTime;
    }

    public void setStartTime(Long StartTime) {
        this.StartTime = StartTime;
    }
    /**
     * 优惠券有效期结束时间
     */

    private Long EndTime;

    public Long getEndTime() {
        return this.EndTime;
    }

    /**
     * Nothing checks that this falls after StartTime, so an empty or reversed validity window is
     * stored as given.
     */
    public void setEndTime(Long EndTime) {
        this.EndTime = EndTime;
    }
    /**
     * 优惠券关联业态
     */

    private Integer StoreCategoryId;

    public Integer getStoreCategoryId() {
        return this.StoreCategoryId;
    }

    public void setStoreCategoryId(Integer StoreCategoryId) {
        this.StoreCategoryId = StoreCategoryId;
    }
    /**
     * 优惠券简介
     */

    private String Summary;

    public String getSummary() {
        return this.Summary;
    }

    public void setSummary(String Summary) {
        this.Summary = Summary;
    }
    /**
     * 面额(单位分)
     */

    private Integer Price;

    public Integer getPrice() {
        return this.Price;
    }

    /**
     * A whole number in the unit its description gives, so a face value of 5.00 is stored as 500.
     */
    public void setPrice(Integer Price) {
        this.Price = Price;
    }
    /**
     * 优惠券再发行总数
     */

    private Integer CouponCount;

    public Integer getCouponCount() {
        return this.CouponCount;
    }

    /**
     * Stored as given; nothing here counts or decrements it as coupons are handed out.
     */
    public void setCouponCount(Integer CouponCount) {
        this.CouponCount = CouponCount;
    }
    /**
     * 兑换此优惠券所需积分数(单位分)
     */

    private Integer Point;

    public Integer getPoint() {
        return this.Point;
    }

    /**
     * Its description uses the same unit as Price, but the two values are independent, and nothing
     * converts between them.
     */
    public void setPoint(Integer Point) {
        this.Point = Point;
    }
    /**
     * 创建时间
     */

    private Long CreateTime;

    public Long getCreateTime() {
        return this.CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
