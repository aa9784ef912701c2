/*
 * Holds one flat record that joins a deal ticket's product data, the store it belongs to and the
 * order it was bought under, and only stores and returns values. Every field is a boxed Long,
 * Integer or String, so each one stays null until a constructor or setter fills it, and unboxing
 * an unset numeric field into a primitive throws NullPointerException. Values go in through one of
 * three constructors or the setters and come back unchanged through the matching getters. No
 * method checks ranges, formats or consistency between fields. The getters and setters follow
 * JavaBean naming, so bean tools see property names such as dealId even though the fields
 * themselves are capitalised.
 */
package com.mirero.app.wanhui.dao;

public class DealTicketDetail {

	/**
	 * Leaves every field null, so the object can be built empty and then filled one setter at a
	 * time.
	 */
	public DealTicketDetail() {
	}
	
    /**
     * Fills only the key, so every other getter returns null until its setter is called.
     */
    public DealTicketDetail(
		Long id
		) {
		this.id = id;
    }

    /**
     * Takes all 58 values by position, in the same order as the fields are declared. Many
     * neighbours share a type: Price and DiscountPrice are both Integer, and Name and ShortName
     * are both String. Swapping two such arguments still compiles and silently stores each value
     * in the other field. Adding a field means adding a parameter here and changing every call of
     * this constructor.
     */
    public DealTicketDetail(
		Long id, 
		String DealId, 
		String BusinessId, 
		String Name, 
		String ShortName, 
		Integer Price, 
		Integer DiscountPrice, 
		String Photo, 
		String PicUrl, 
		Long OnSaleTime, 
		Long OffSaleTime, 
		Integer BuyCount, 
		Integer IsRefundable, 
		Integer IsRefundExpired, 
		Integer IsAppointment, 
		String Source, 
		String Summary, 
		Integer SourceId, 
		Long ValidStartTime, 
		Long ValidEndTime, 
		String TicketId, 
		Long UseTime, 
		String Code, 
		Integer Status, 
		String Description, 
		String BuyNote, 
		String Content, 
		String StoreId, 
		String BrandIdList, 
		String PlazaId, 
		String StoreName, 
		String StoreQuanPin, 
		String StoreAddress, 
		String StoreTelephone, 
		String StorePhoto, 
		Integer StoreStatus, 
		Integer StoreAverageCost, 
		Integer StoreBusinessCategoryId, 
		String StoreBusinessCategoryName, 
		String OrderId, 
		String ProductId, 
		String TradeTicketList, 
		Integer Quantity, 
		String OrderInfoName, 
		String OrderDescription, 
		Integer SinglePrice, 
		Integer TotalPrice, 
		String OrderInfoPhoto, 
		Integer OrderStatus, 
		Long OrderCreateTime, 
		Long OrderPayTime, 
		Long OrderValidStartTime, 
		Long OrderValidEndTime, 
		Integer OrderIsRefundable, 
		Integer OrderIsRefundExpired, 
		Integer OrderIsAppointment, 
		Integer HitCount, 
		Long CreateTime
		) {
		// Each parameter has the same name as its field and hides it, so the this. prefix is what
		// sends the value to the field; without it the line would assign the parameter to itself
		// and leave the field null.
		this.id = id;
		this.DealId = DealId;
		this.BusinessId = BusinessId;
		this.Name = Name;
		this.ShortName = ShortName;
		this.Price = Price;
		this.DiscountPrice = DiscountPrice;
		this.Photo = Photo;
		this.PicUrl = PicUrl;
		this.OnSaleTime = OnSaleTime;
		this.OffSaleTime = OffSaleTime;
		this.BuyCount = BuyCount;
		this.IsRefundable = IsRefundable;
		this.IsRefundExpired = IsRefundExpired;
		this.IsAppointment = IsAppointment;
		this.Source = Source;
		this.Summary = Summary;
		this.SourceId = SourceId;
		this.ValidStartTime = ValidStartTime;
		this.ValidEndTime = ValidEndTime;
		this.TicketId = TicketId;
		this.UseTime = UseTime;
		this.Code = Code;
		this.Status = Status;
		this.Description = Description;
		this.BuyNote = BuyNote;
		this.Content = Content;
		this.StoreId = StoreId;
		this.BrandIdList = BrandIdList;
		this.PlazaId = PlazaId;
		this.StoreName = StoreName;
		this.StoreQuanPin = StoreQuanPin;
		this.StoreAddress = StoreAddress;
		this.StoreTelephone = StoreTelephone;
		this.StorePhoto = StorePhoto;
		this.StoreStatus = StoreStatus;
		this.StoreAverageCost = StoreAverageCost;
		this.StoreBusinessCategoryId = StoreBusinessCategoryId;
		this.StoreBusinessCategoryName = StoreBusinessCategoryName;
		this.OrderId = OrderId;
		this.ProductId = ProductId;
		this.TradeTicketList = TradeTicketList;
		this.Quantity = Quantity;
		this.OrderInfoName = OrderInfoName;
		this.OrderDescription = OrderDescription;
		this.SinglePrice = SinglePrice;
		this.TotalPrice = TotalPrice;
		this.OrderInfoPhoto = OrderInfoPhoto;
		this.OrderStatus = OrderStatus;
		this.OrderCreateTime = OrderCreateTime;
		this.OrderPayTime = OrderPayTime;
		this.OrderValidStartTime = OrderValidStartTime;
		this.OrderValidEndTime = OrderValidEndTime;
		this.OrderIsRefundable = OrderIsRefundable;
		this.OrderIsRefundExpired = OrderIsRefundExpired;
		this.OrderIsAppointment = OrderIsAppointment;
		this.HitCount = HitCount;
		this.CreateTime = CreateTime;
    }

    /**
     * This is the only field the one-argument constructor fills. Nothing in this class generates
     * or checks it, so it stays null under the no-argument constructor until setId is called.
     */
    private Long id;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
    /**
     * 团购券ID
     */

    private String DealId;

    public String getDealId() {
        return this.DealId;
    }

    /**
     * TicketId further down carries the same description as this field, yet the two are separate
     * fields that nothing keeps in step, so setting one leaves the other unchanged.
     */
    public void setDealId(String DealId) {
        this.DealId = DealId;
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
     * 团购券名称
     */

    private String Name;

    public String getName() {
        return this.Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }
    /**
     * 短标题
     */

    private String ShortName;

    public String getShortName() {
        return this.ShortName;
    }

    public void setShortName(String ShortName) {
        this.ShortName = ShortName;
    }
    /**
     * 原价，单位：分
     */

    private Integer Price;

    public Integer getPrice() {
        return this.Price;
    }

    /**
     * Stored as a whole number in the unit the description gives, so a price of 19.99 is passed as
     * 1999.
     */
    public void setPrice(Integer Price) {
        this.Price = Price;
    }
    /**
     * 现价，单位：分
     */

    private Integer DiscountPrice;

    public Integer getDiscountPrice() {
        return this.DiscountPrice;
    }

    /**
     * Nothing compares this with Price, so any pair of values is stored exactly as given.
     */
    public void setDiscountPrice(Integer DiscountPrice) {
        this.DiscountPrice = DiscountPrice;
    }
    /**
     * 商品图片
     */

    private String Photo;

    public String getPhoto() {
        return this.Photo;
    }

    public void setPhoto(String Photo) {
        this.Photo = Photo;
    }
    /**
     * pic_url
     */

    private String PicUrl;

    public String getPicUrl() {
        return this.PicUrl;
    }

    public void setPicUrl(String PicUrl) {
        this.PicUrl = PicUrl;
    }
    /**
     * 上架时间
     */

    private Long OnSaleTime;

    public Long getOnSaleTime() {
        return this.OnSaleTime;
    }

    /**
     * The code fixes no unit or epoch for this Long. Nothing compares it with OffSaleTime, so an
     * off-sale time earlier than this one is accepted.
     */
    public void setOnSaleTime(Long OnSaleTime) {
        this.OnSaleTime = OnSaleTime;
    }
    /**
     * 下架时间
     */

    private Long OffSaleTime;

    public Long getOffSaleTime() {
        return this.OffSaleTime;
    }

    public void setOffSaleTime(Long OffSaleTime) {
        this.OffSaleTime = OffSaleTime;
    }
    /**
     * buy_count
     */

    private Integer BuyCount;

    public Integer getBuyCount() {
        return this.BuyCount;
    }

    public void setBuyCount(Integer BuyCount) {
        this.BuyCount = BuyCount;
    }
    /**
     * 是否可以退款
     */

    private Integer IsRefundable;

    public Integer getIsRefundable() {
        return this.IsRefundable;
    }

    /**
     * The description reads as a yes/no question but the field is an Integer, so the setter
     * accepts any int and null, and the code that fills and reads it must agree on which value
     * means yes.
     */
    public void setIsRefundable(Integer IsRefundable) {
        this.IsRefundable = IsRefundable;
    }
    /**
     * 退款是否支持过期退款
     */

    private Integer IsRefundExpired;

    public Integer getIsRefundExpired() {
        return this.IsRefundExpired;
    }

    public void setIsRefundExpired(Integer IsRefundExpired) {
        this.IsRefundExpired = IsRefundExpired;
    }
    /**
     * 除日期外是否还需要预约
     */

    private Integer IsAppointment;

    public Integer getIsAppointment() {
        return this.IsAppointment;
    }

    public void setIsAppointment(Integer IsAppointment) {
        this.IsAppointment = IsAppointment;
    }
    /**
     * source
     */

    private String Source;

    public String getSource() {
        return this.Source;
    }

    public void setSource(String Source) {
        this.Source = Source;
    }
    /**
     * 商品简介
     */

    private String Summary;

    public String getSummary() {
        return this.Summary;
    }

    public void setSummary(String Summary) {
        this.Summary = Summary;
    }
    /**
     * 商品SourceID，取值参考SourceId定义
     */

    private Integer SourceId;

    public Integer getSourceId() {
        return this.SourceId;
    }

    public void setSourceId(Integer SourceId) {
        // Kept apart from the String Source field; the two are set independently and neither is
        // derived from the other.
        this.SourceId = SourceId;
    }
    /**
     * 商品开始时间
     */

    private Long ValidStartTime;

    public Long getValidStartTime() {
        return this.ValidStartTime;
    }

    public void setValidStartTime(Long ValidStartTime) {
        this.ValidStartTime = ValidStartTime;
    }
    /**
     * 商品结束时间
     */

    private Long ValidEndTime;

    public Long getValidEndTime() {
        return this.ValidEndTime;
    }

    public void setValidEndTime(Long ValidEndTime) {
        // No check keeps this after ValidStartTime, and the pair is independent of the order-level
        // validity fields below.
        this.ValidEndTime = ValidEndTime;
    }
    /**
     * 团购券ID
     */

    private String TicketId;

    public String getTicketId() {
        return this.TicketId;
    }

    /**
     * Holds the same kind of ID as DealId by its description, but it is a separate value with its
     * own setter.
     */
    public void setTicketId(String TicketId) {
        this.TicketId = TicketId;
    }
    /**
     * 券使用时间
     */

    private Long UseTime;

    public Long getUseTime() {
        return this.UseTime;
    }

    /**
     * Stays null until set, so a null here cannot be told apart from a value that was never
     * loaded.
     */
    public void setUseTime(Long UseTime) {
        this.UseTime = UseTime;
    }
    /**
     * 团购券code
     */

    private String Code;

    public String getCode() {
        return this.Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }
    /**
     * 团购券的状态
     */

    private Integer Status;

    public Integer getStatus() {
        return this.Status;
    }

    /**
     * The possible status values are not defined in this class; any Integer, including null, is
     * stored as given.
     */
    public void setStatus(Integer Status) {
        this.Status = Status;
    }
    /**
     * 团购券的简介
     */

    private String Description;

    public String getDescription() {
        return this.Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }
    /**
     * 团购券的购买须知
     */

    private String BuyNote;

    public String getBuyNote() {
        return this.BuyNote;
    }

    public void setBuyNote(String BuyNote) {
        this.BuyNote = BuyNote;
    }
    /**
     * 团购券的内容图文H5内容
     */

    private String Content;

    public String getContent() {
        return this.Content;
    }

    /**
     * The text is stored verbatim, with no escaping or length check.
     */
    public void setContent(String Content) {
        this.Content = Content;
    }
    /**
     * 门店ID
     */

    private String StoreId;

    public String getStoreId() {
        return this.StoreId;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }
    /**
     * 品牌集合
     */

    private String BrandIdList;

    public String getBrandIdList() {
        return this.BrandIdList;
    }

    /**
     * One String stands for a collection, so any separator or format inside it is up to the code
     * that writes and reads it.
     */
    public void setBrandIdList(String BrandIdList) {
        this.BrandIdList = BrandIdList;
    }
    /**
     * 广场ID
     */

    private String PlazaId;

    public String getPlazaId() {
        return this.PlazaId;
    }

    public void setPlazaId(String PlazaId) {
        this.PlazaId = PlazaId;
    }
    /**
     * store_name
     */

    private String StoreName;

    public String getStoreName() {
        return this.StoreName;
    }

    public void setStoreName(String StoreName) {
        this.StoreName = StoreName;
    }
    /**
     * 门店名称的全拼小写,空格分隔
     */

    private String StoreQuanPin;

    public String getStoreQuanPin() {
        return this.StoreQuanPin;
    }

    /**
     * Not computed from StoreName; changing StoreName leaves this value as it was, so both must be
     * set together to stay in step.
     */
    public void setStoreQuanPin(String StoreQuanPin) {
        this.StoreQuanPin = StoreQuanPin;
    }
    /**
     * 门店地址
     */

    private String StoreAddress;

    public String getStoreAddress() {
        return this.StoreAddress;
    }

    public void setStoreAddress(String StoreAddress) {
        this.StoreAddress = StoreAddress;
    }
    /**
     * 门店联系方式
     */

    private String StoreTelephone;

    public String getStoreTelephone() {
        return this.StoreTelephone;
    }

    public void setStoreTelephone(String StoreTelephone) {
        this.StoreTelephone = StoreTelephone;
    }
    /**
     * 门店默认图片
     */

    private String StorePhoto;

    public String getStorePhoto() {
        return this.StorePhoto;
    }

    public void setStorePhoto(String StorePhoto) {
        this.StorePhoto = StorePhoto;
    }
    /**
     * 门店状态
     */

    private Integer StoreStatus;

    public Integer getStoreStatus() {
        return this.StoreStatus;
    }

    public void setStoreStatus(Integer StoreStatus) {
        // An Integer like the other status fields, with no values defined here and no link to
        // Status or OrderStatus.
        this.StoreStatus = StoreStatus;
    }
    /**
     * 门店平均消费
     */

    private Integer StoreAverageCost;

    public Integer getStoreAverageCost() {
        return this.StoreAverageCost;
    }

    public void setStoreAverageCost(Integer StoreAverageCost) {
        this.StoreAverageCost = StoreAverageCost;
    }
    /**
     * store_business_category_id
     */

    private Integer StoreBusinessCategoryId;

    public Integer getStoreBusinessCategoryId() {
        return this.StoreBusinessCategoryId;
    }

    /**
     * The category ID and StoreBusinessCategoryName below are set separately, and nothing checks
     * that they describe the same category.
     */
    public void setStoreBusinessCategoryId(Integer StoreBusinessCategoryId) {
        this.StoreBusinessCategoryId = StoreBusinessCategoryId;
    }
    /**
     * 门店业态名称
     */

    private String StoreBusinessCategoryName;

    public String getStoreBusinessCategoryName() {
        return this.StoreBusinessCategoryName;
    }

    public void setStoreBusinessCategoryName(String StoreBusinessCategoryName) {
        this.StoreBusinessCategoryName = StoreBusinessCategoryName;
    }
    /**
     * trade_id
     */

    private String OrderId;

    public String getOrderId() {
        return this.OrderId;
    }

    public void setOrderId(String OrderId) {
        this.OrderId = OrderId;
    }
    /**
     * 商品团购券ID
     */

    private String ProductId;

    public String getProductId() {
        return this.ProductId;
    }

    public void setProductId(String ProductId) {
        // Described much like DealId and TicketId, yet it is a third independent field.
        this.ProductId = ProductId;
    }

    /**
     * This is the only field apart from id with no description. Like BrandIdList, it is a single
     * String, so any list it carries is encoded by whoever sets it.
     */
    private String TradeTicketList;

    public String getTradeTicketList() {
        return this.TradeTicketList;
    }

    public void setTradeTicketList(String TradeTicketList) {
        this.TradeTicketList = TradeTicketList;
    }
    /**
     * 购货数量
     */

    private Integer Quantity;

    public Integer getQuantity() {
        return this.Quantity;
    }

    public void setQuantity(Integer Quantity) {
        this.Quantity = Quantity;
    }
    /**
     * 订单商品名
     */

    private String OrderInfoName;

    public String getOrderInfoName() {
        return this.OrderInfoName;
    }

    public void setOrderInfoName(String OrderInfoName) {
        this.OrderInfoName = OrderInfoName;
    }
    /**
     * 订单商品描述
     */

    private String OrderDescription;

    public String getOrderDescription() {
        return this.OrderDescription;
    }

    public void setOrderDescription(String OrderDescription) {
        this.OrderDescription = OrderDescription;
    }
    /**
     * 单价，单位：分
     */

    private Integer SinglePrice;

    public Integer getSinglePrice() {
        return this.SinglePrice;
    }

    public void setSinglePrice(Integer SinglePrice) {
        // Stored in the same unit the description gives as Price, and independent of Price.
        this.SinglePrice = SinglePrice;
    }
    /**
     * 实付总价，单位：分
     */

    private Integer TotalPrice;

    public Integer getTotalPrice() {
        return this.TotalPrice;
    }

    public void setTotalPrice(Integer TotalPrice) {
        // Nothing derives this from SinglePrice and Quantity: with a quantity of 3 and a single
        // price of 1000, this stays whatever was set rather than 3000, and the description calls
        // it the amount actually paid, so it may differ from that product.
        this.TotalPrice = TotalPrice;
    }
    /**
     * 订单图片
     */

    private String OrderInfoPhoto;

    public String getOrderInfoPhoto() {
        return this.OrderInfoPhoto;
    }

    public void setOrderInfoPhoto(String OrderInfoPhoto) {
        this.OrderInfoPhoto = OrderInfoPhoto;
    }
    /**
     * 订单状态
     */

    private Integer OrderStatus;

    public Integer getOrderStatus() {
        return this.OrderStatus;
    }

    /**
     * Separate from the ticket-level Status above; setting one does not change the other.
     */
    public void setOrderStatus(Integer OrderStatus) {
        this.OrderStatus = OrderStatus;
    }
    /**
     * 订单创建时间
     */

    private Long OrderCreateTime;

    public Long getOrderCreateTime() {
        return this.OrderCreateTime;
    }

    public void setOrderCreateTime(Long OrderCreateTime) {
        this.OrderCreateTime = OrderCreateTime;
    }
    /**
     * order_pay_time
     */

    private Long OrderPayTime;

    public Long getOrderPayTime() {
        return this.OrderPayTime;
    }

    public void setOrderPayTime(Long OrderPayTime) {
        // Like the other time fields, it carries no unit here, and no check orders it after
        // OrderCreateTime.
        this.OrderPayTime = OrderPayTime;
    }
    /**
     * order_valid_start_time
     */

    private Long OrderValidStartTime;

    public Long getOrderValidStartTime() {
        return this.OrderValidStartTime;
    }

    public void setOrderValidStartTime(Long OrderValidStartTime) {
        this.OrderValidStartTime = OrderValidStartTime;
    }
    /**
     * order_valid_end_time
     */

    private Long OrderValidEndTime;

    public Long getOrderValidEndTime() {
        return this.OrderValidEndTime;
    }

    public void setOrderValidEndTime(Long OrderValidEndTime) {
        this.OrderValidEndTime = OrderValidEndTime;
    }
    /**
     * 是否可以退款
     */

    private Integer OrderIsRefundable;

    public Integer getOrderIsRefundable() {
        return this.OrderIsRefundable;
    }

    public void setOrderIsRefundable(Integer OrderIsRefundable) {
        // The order-level counterpart of IsRefundable; the two flags are stored independently and
        // may disagree.
        this.OrderIsRefundable = OrderIsRefundable;
    }
    /**
     * 退款是否支持过期退款
     */

    private Integer OrderIsRefundExpired;

    public Integer getOrderIsRefundExpired() {
        return this.OrderIsRefundExpired;
    }

    public void setOrderIsRefundExpired(Integer OrderIsRefundExpired) {
        this.OrderIsRefundExpired = OrderIsRefundExpired;
    }
    /**
     * 除日期外是否还需要预约
     */

    private Integer OrderIsAppointment;

    public Integer getOrderIsAppointment() {
        return this.OrderIsAppointment;
    }

    public void setOrderIsAppointment(Integer OrderIsAppointment) {
        this.OrderIsAppointment = OrderIsAppointment;
    }
    /**
     * 用户点击
     */

    private Integer HitCount;

    public Integer getHitCount() {
        return this.HitCount;
    }

    /**
     * A caller that increments it as getHitCount() + 1 gets a NullPointerException while it is
     * still null, and an Integer wraps to a negative number past 2147483647.
     */
    public void setHitCount(Integer HitCount) {
        this.HitCount = HitCount;
    }
    /**
     * 创建时间
     */

    private Long CreateTime;

    public Long getCreateTime() {
        return this.CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        // Set only through this setter or the full constructor; nothing stamps it automatically.
        this.CreateTime = CreateTime;
    }

}
