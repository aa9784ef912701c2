/*
 * Holds one coupon ticket record as mutable boxed fields, built empty, from an id alone, or from
 * all twenty fields at once, with one getter and one setter per field. Status, Type, PayType,
 * IsConsume and StoreCategoryId are Integer codes whose meaning is not set here. The class neither
 * checks nor links any values, so Status and UseTime are kept independently of each other. Unset
 * fields read as null.
 */
package com.mirero.app.wanhui.dao;

public class CouponTicket {

	// Fields

	private Long id;
	private String CouponId;
	private String TicketId;
	/**
	 * Status is an open Integer, and any value, including negatives, is accepted by the
	 * constructor and by setStatus.
	 */
	private Integer Status;
	private Long UseTime;
	private String BusinessId;
	private String Name;
	private String ShortName;
	private String Picture;
	private Integer Type;
	private Integer PayType;
	/**
	 * IsConsume is an Integer, not a Boolean, so compare it with equals and handle null, since ==
	 * on two Integer objects compares references and only matches reliably for cached values from
	 * -128 to 127.
	 */
	private Integer IsConsume;
	/**
	 * StartTime and EndTime are Long values with no unit or order enforced here.
	 */
	private Long StartTime;
	private Long EndTime;
	private Integer StoreCategoryId;
	private String Summary;
	private Integer Price;
	private Integer CouponCount;
	private Integer Point;
	private Long CreateTime;

	// Constructors

	/** default constructor */
	public CouponTicket() {
	}

	/** minimal constructor */
	public CouponTicket(Long id) {
		// Only id is set, and the other nineteen fields remain null.
		this.id = id;
	}

	/** full constructor */
	public CouponTicket(Long id, String CouponId, String TicketId,
			Integer Status, Long UseTime, String BusinessId, String Name,
			String ShortName, String Picture, Integer Type, Integer PayType,
			Integer IsConsume, Long StartTime, Long EndTime,
			Integer StoreCategoryId, String Summary, Integer Price,
			Integer CouponCount, Integer Point, Long CreateTime) {
		// All twenty arguments are copied by position without checks, and the many adjacent
		// Integer and Long parameters let an argument-order slip compile without error.
		this.id = id;
		this.CouponId = CouponId;
		this.TicketId = TicketId;
		this.Status = Status;
		this.UseTime = UseTime;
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

	// Property accessors

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCouponId() {
		return this.CouponId;
	}

	public void setCouponId(String CouponId) {
		this.CouponId = CouponId;
	}

	public String getTicketId() {
		return this.TicketId;
	}

	public void setTicketId(String TicketId) {
		this.TicketId = TicketId;
	}

	public Integer getStatus() {
		return this.Status;
	}

	public void setStatus(Integer Status) {
		this.Status = Status;
	}

	public Long getUseTime() {
		return this.UseTime;
	}

	public void setUseTime(Long UseTime) {
		this.UseTime = UseTime;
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

	public Integer getPayType() {
		return this.PayType;
	}

	public void setPayType(Integer PayType) {
		this.PayType = PayType;
	}

	public Integer getIsConsume() {
		return this.IsConsume;
	}

	public void setIsConsume(Integer IsConsume) {
		this.IsConsume = IsConsume;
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

	/**
	 * Stores the count as given; the class never adjusts CouponCount itself, for example when
	 * Status changes.
	 */
	public void setCouponCount(Integer CouponCount) {
		this.CouponCount = CouponCount;
	}

	public Integer getPoint() {
		return this.Point;
	}

	public void setPoint(Integer Point) {
		this.Point = Point;
	}

	public Long getCreateTime() {
		return this.CreateTime;
	}

	/**
	 * CreateTime is set only by the full constructor or here, and nothing fills it automatically.
	 */
	public void setCreateTime(Long CreateTime) {
		this.CreateTime = CreateTime;
	}

}
