/*
 * Holds a detailed coupon ticket record of twenty-five boxed, mutable fields, each exposed through
 * a getter and a setter. Many fields also appear in CouponTicket, with Status named TicketStatus
 * here, and the class adds Code, StoreNote, StoreList, ExpiredOffset and HitCount. Instances are
 * built empty, from an id, or through a constructor taking every field in order. No method
 * derives, validates or cross-checks values, so StartTime, EndTime and ExpiredOffset are stored
 * side by side without one being computed from another.
 */
package com.mirero.app.wanhui.dao;

public class CouponTicketDetail {

	// Fields

	private Long id;
	private String TicketId;
	/**
	 * Code is stored exactly as given, and nothing here trims it, formats it or checks that it is
	 * unique.
	 */
	private String Code;
	private String StoreNote;
	private Integer TicketStatus;
	private Long UseTime;
	/**
	 * StoreList is a single String, and any structure inside it is left to callers to parse.
	 */
	private String StoreList;
	private String CouponId;
	private String BusinessId;
	private String Name;
	private String ShortName;
	private String Picture;
	private Integer Type;
	/**
	 * IsConsume comes before PayType here, while CouponTicket declares PayType first; the full
	 * constructor follows this file's order, so copying arguments between the two constructors
	 * needs care.
	 */
	private Integer IsConsume;
	private Integer PayType;
	private Long StartTime;
	private Long EndTime;
	private Integer StoreCategoryId;
	private String Summary;
	private Integer Price;
	private Integer CouponCount;
	private Integer Point;
	/**
	 * ExpiredOffset is an Integer with no unit fixed here, and no method applies it to EndTime.
	 */
	private Integer ExpiredOffset;
	private Integer HitCount;
	private Long CreateTime;

	// Constructors

	/** default constructor */
	public CouponTicketDetail() {
	}

	/** minimal constructor */
	public CouponTicketDetail(Long id) {
		// Leaves the other twenty-four fields null.
		this.id = id;
	}

	/** full constructor */
	public CouponTicketDetail(Long id, String TicketId, String Code,
			String StoreNote, Integer TicketStatus, Long UseTime,
			String StoreList, String CouponId, String BusinessId, String Name,
			String ShortName, String Picture, Integer Type, Integer IsConsume,
			Integer PayType, Long StartTime, Long EndTime,
			Integer StoreCategoryId, String Summary, Integer Price,
			Integer CouponCount, Integer Point, Integer ExpiredOffset,
			Integer HitCount, Long CreateTime) {
		// All twenty-five parameters are assigned by position with no checks, so a swapped Integer
		// or Long argument compiles and is stored silently.
		this.id = id;
		this.TicketId = TicketId;
		this.Code = Code;
		this.StoreNote = StoreNote;
		this.TicketStatus = TicketStatus;
		this.UseTime = UseTime;
		this.StoreList = StoreList;
		this.CouponId = CouponId;
		this.BusinessId = BusinessId;
		this.Name = Name;
		this.ShortName = ShortName;
		this.Picture = Picture;
		this.Type = Type;
		this.IsConsume = IsConsume;
		this.PayType = PayType;
		this.StartTime = StartTime;
		this.EndTime = EndTime;
		this.StoreCategoryId = StoreCategoryId;
		this.Summary = Summary;
		this.Price = Price;
		this.CouponCount = CouponCount;
		this.Point = Point;
		this.ExpiredOffset = ExpiredOffset;
		this.HitCount = HitCount;
		this.CreateTime = CreateTime;
	}

	// Property accessors

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getTicketId() {
		return this.TicketId;
	}

	public void setTicketId(String TicketId) {
		this.TicketId = TicketId;
	}

	public String getCode() {
		return this.Code;
	}

	public void setCode(String Code) {
		this.Code = Code;
	}

	public String getStoreNote() {
		return this.StoreNote;
	}

	public void setStoreNote(String StoreNote) {
		this.StoreNote = StoreNote;
	}

	public Integer getTicketStatus() {
		return this.TicketStatus;
	}

	/**
	 * TicketStatus takes any Integer, so comparisons should use equals, since == on Integer
	 * objects compares references outside the -128 to 127 cache.
	 */
	public void setTicketStatus(Integer TicketStatus) {
		this.TicketStatus = TicketStatus;
	}

	public Long getUseTime() {
		return this.UseTime;
	}

	public void setUseTime(Long UseTime) {
		this.UseTime = UseTime;
	}

	public String getStoreList() {
		return this.StoreList;
	}

	public void setStoreList(String StoreList) {
		this.StoreList = StoreList;
	}

	public String getCouponId() {
		return this.CouponId;
	}

	public void setCouponId(String CouponId) {
		this.CouponId = CouponId;
	}

	public String getBusinessId() {
		return this.BusinessId;
	}

	public void setBusinessId(String BusinessId) {
		this.BusinessId = BusinessId;
	}

	public String getName() {
		return this.Name;
	}

	public void setName(String Name) {
		this.Name = Name;
	}

	public String getShortName() {
		return this.ShortName;
	}

	public void setShortName(String ShortName) {
		this.ShortName = ShortName;
	}

	public String getPicture() {
		return this.Picture;
	}

	public void setPicture(String Picture) {
		this.Picture = Picture;
	}

	public Integer getType() {
		return this.Type;
	}

	public void setType(Integer Type) {
		this.Type = Type;
	}

	public Integer getIsConsume() {
		return this.IsConsume;
	}

	public void setIsConsume(Integer IsConsume) {
		this.IsConsume = IsConsume;
	}

	public Integer getPayType() {
		return this.PayType;
	}

	public void setPayType(Integer PayType) {
		this.PayType = PayType;
	}

	public Long getStartTime() {
		return this.StartTime;
	}

	public void setStartTime(Long StartTime) {
		this.StartTime = StartTime;
	}

	public Long getEndTime() {
		return this.EndTime;
	}

	public void setEndTime(Long EndTime) {
		this.EndTime = EndTime;
	}

	public Integer getStoreCategoryId() {
		return this.StoreCategoryId;
	}

	public void setStoreCategoryId(Integer StoreCategoryId) {
		this.StoreCategoryId = StoreCategoryId;
	}

	public String getSummary() {
		return this.Summary;
	}

	public void setSummary(String Summary) {
		this.Summary = Summary;
	}

	public Integer getPrice() {
		return this.Price;
	}

	public void setPrice(Integer Price) {
		this.Price = Price;
	}

	public Integer getCouponCount() {
		return this.CouponCount;
	}

	public void setCouponCount(Integer CouponCount) {
		this.CouponCount = CouponCount;
	}

	public Integer getPoint() {
		return this.Point;
	}

	public void setPoint(Integer Point) {
		this.Point = Point;
	}
	
	public Integer getExpiredOffset() {
		return this.ExpiredOffset;
	}

	/**
	 * Accepts null or negative values unchanged.
	 */
	public void setExpiredOffset(Integer ExpiredOffset) {
		this.ExpiredOffset = ExpiredOffset;
	}

	public Integer getHitCount() {
		return this.HitCount;
	}

	/**
	 * Overwrites the count, so incrementing it is the caller's read, add and set, with null
	 * handled first.
	 */
	public void setHitCount(Integer HitCount) {
		this.HitCount = HitCount;
	}

	public Long getCreateTime() {
		return this.CreateTime;
	}

	/**
	 * CreateTime is never filled automatically, so a record built by the default constructor keeps
	 * it null until this setter is called.
	 */
	public void setCreateTime(Long CreateTime) {
		this.CreateTime = CreateTime;
	}

}
