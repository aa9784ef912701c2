/*
 * Holds one order record as mutable boxed fields. It can be built empty, from an id alone, or from
 * all sixteen fields at once, and each field has one getter and one setter. Nothing here computes
 * or checks values, so TotalPrice is stored as given rather than derived from Quantity and
 * SinglePrice. The time fields are plain Long values whose unit the class does not fix, and any
 * field left unset stays null.
 */
package com.mirero.app.wanhui.dao;

public class CouponOrderDetail {

	// Fields

	private Long id;
	/**
	 * Field names start with a capital letter, but JavaBeans property names come from the
	 * accessors, so getOrderId exposes the property orderId while reflection on fields sees
	 * OrderId.
	 */
	private String OrderId;
	private Integer Quantity;
	private String OrderInfoName;
	private String OrderDescription;
	/**
	 * SinglePrice and TotalPrice are independent Integer fields: for example, Quantity 3 and
	 * SinglePrice 200 do not set TotalPrice to 600, so the caller must store that value itself.
	 */
	private Integer SinglePrice;
	private Integer TotalPrice;
	private String OrderInfoPhoto;
	private Integer OrderStatus;
	private Long OrderPayTime;
    /**
     * ValidStartTime and ValidEndTime are stored without any ordering check, so an end earlier
     * than the start is accepted.
     */
    private Long ValidStartTime;
    private Long ValidEndTime;
	private Long OrderCreateTime;
	private String ProductId;
	private Integer HitCount;
	private Long CreateTime;

	// Constructors

	/** default constructor */
	public CouponOrderDetail() {
	}

	/** minimal constructor */
	public CouponOrderDetail(Long id) {
		// Every field other than id stays null here, so unboxing getQuantity() into an int on such
		// an object throws NullPointerException.
		this.id = id;
	}

	/** full constructor */
	public CouponOrderDetail(Long id, String OrderId, Integer Quantity,
			String OrderInfoName, String OrderDescription, Integer SinglePrice,
			Integer TotalPrice, String OrderInfoPhoto, Integer OrderStatus,
			Long OrderPayTime, Long ValidStartTime, Long ValidEndTime, 
			Long OrderCreateTime, String ProductId, Integer HitCount,
			Long CreateTime) {
		// Arguments are assigned in declaration order with no checks, and because several
		// neighbouring parameters share a type, swapping two Long times or two Integer prices
		// compiles silently.
		this.id = id;
		this.OrderId = OrderId;
		this.Quantity = Quantity;
		this.OrderInfoName = OrderInfoName;
		this.OrderDescription = OrderDescription;
		this.SinglePrice = SinglePrice;
		this.TotalPrice = TotalPrice;
		this.OrderInfoPhoto = OrderInfoPhoto;
		this.OrderStatus = OrderStatus;
		this.OrderPayTime = OrderPayTime;
        this.ValidStartTime = ValidStartTime;
        this.ValidEndTime = ValidEndTime;
		this.OrderCreateTime = OrderCreateTime;
		this.ProductId = ProductId;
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

	public String getOrderId() {
		return this.OrderId;
	}

	public void setOrderId(String OrderId) {
		this.OrderId = OrderId;
	}

	public Integer getQuantity() {
		return this.Quantity;
	}

	public void setQuantity(Integer Quantity) {
		this.Quantity = Quantity;
	}

	public String getOrderInfoName() {
		return this.OrderInfoName;
	}

	public void setOrderInfoName(String OrderInfoName) {
		this.OrderInfoName = OrderInfoName;
	}

	public String getOrderDescription() {
		return this.OrderDescription;
	}

	public void setOrderDescription(String OrderDescription) {
		this.OrderDescription = OrderDescription;
	}

	public Integer getSinglePrice() {
		return this.SinglePrice;
	}

	public void setSinglePrice(Integer SinglePrice) {
		this.SinglePrice = SinglePrice;
	}

	public Integer getTotalPrice() {
		return this.TotalPrice;
	}

	public void setTotalPrice(Integer TotalPrice) {
		this.TotalPrice = TotalPrice;
	}

	public String getOrderInfoPhoto() {
		return this.OrderInfoPhoto;
	}

	public void setOrderInfoPhoto(String OrderInfoPhoto) {
		this.OrderInfoPhoto = OrderInfoPhoto;
	}

	public Integer getOrderStatus() {
		return this.OrderStatus;
	}

	public void setOrderStatus(Integer OrderStatus) {
		this.OrderStatus = OrderStatus;
	}

	public Long getOrderPayTime() {
		return this.OrderPayTime;
	}

	public void setOrderPayTime(Long OrderPayTime) {
		this.OrderPayTime = OrderPayTime;
	}

	public Long getValidStartTime() {
		return this.ValidStartTime;
	}

	public void setValidStartTime(Long ValidStartTime) {
		this.ValidStartTime = ValidStartTime;
	}

	public Long getValidEndTime() {
		return this.ValidEndTime;
	}

	public void setValidEndTime(Long ValidEndTime) {
		this.ValidEndTime = ValidEndTime;
	}

	public Long getOrderCreateTime() {
		return this.OrderCreateTime;
	}

	public void setOrderCreateTime(Long OrderCreateTime) {
		this.OrderCreateTime = OrderCreateTime;
	}

	public String getProductId() {
		return this.ProductId;
	}

	public void setProductId(String ProductId) {
		this.ProductId = ProductId;
	}

	public Integer getHitCount() {
		return this.HitCount;
	}

	public void setHitCount(Integer HitCount) {
		// Replaces the count outright, so raising it means reading getHitCount, adding, and
		// setting the sum, with a null count handled before adding.
		this.HitCount = HitCount;
	}

	public Long getCreateTime() {
		return this.CreateTime;
	}

	public void setCreateTime(Long CreateTime) {
		this.CreateTime = CreateTime;
	}

}
