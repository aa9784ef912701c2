package com.mirero.app.wanhui.dao;

/**
 * Plain holder for one deal record. Every field is a boxed type, so null means "not set", and no
 * setter or constructor validates, converts or copies its input.
 */
public class StoreDeal {

	private Long id;
	/**
	 * Field names start with a capital letter, unlike id. The getters and setters keep that
	 * spelling in their names, so renaming a field means renaming its accessors too.
	 */
	private String DealId;
	private String BusinessId;
	/** name */
	private String Name;
	/** short name */
	private String ShortName;
	/** price */
	private Integer Price;
	/** discount price */
	private Integer DiscountPrice;
	private String Photo;
	private String PicUrl;
	/**
	 * The sale times and the valid times are two independent Long pairs. Nothing enforces that a
	 * start comes before its end, and any of them may be null.
	 */
	private Long OnSaleTime;
	private Long OffSaleTime;
	private String Summary;
	private Integer BuyCount;
	/**
	 * The Is* fields are Integer rather than boolean, so they can hold null or any number.
	 * Unboxing a null into an int or boolean throws NullPointerException.
	 */
	private Integer IsRefundable;
	private Integer IsRefundExpired;
	private Integer IsAppointment;
	private String Source;
	private Integer SourceId;
	private Long ValidStartTime;
	private Long ValidEndTime;
	private Long CreateTime;

	public StoreDeal()
	{
		
	}

	/**
	 * Only id is set here, and every other field stays null.
	 */
	public StoreDeal(Long id)
	{
		this.id = id;
	}
	/**
	 * The arguments are positional and many share a type: six Long, five Integer and eight String.
	 * Swapping two of the same type still compiles and silently stores values in the wrong fields,
	 * so the order must match the field order.
	 */
	public StoreDeal(Long id, String DealId, String BusinessId, String Name, String ShortName, Integer Price, Integer DiscountPrice, String Photo, String PicUrl, Long OnSaleTime, Long OffSaleTime, String Summary, Integer BuyCount, Integer IsRefundable, Integer IsRefundExpired, Integer IsAppointment, String Source, Integer SourceId, Long ValidStartTime, Long ValidEndTime, Long CreateTime)
	{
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
		this.Summary = Summary;
		this.BuyCount = BuyCount;
		this.IsRefundable = IsRefundable;
		this.IsRefundExpired = IsRefundExpired;
		this.IsAppointment = IsAppointment;
		this.Source = Source;
		this.SourceId = SourceId;
		this.ValidStartTime = ValidStartTime;
		this.ValidEndTime = ValidEndTime;
		this.CreateTime = CreateTime;
	}

	public Long getId()
	{
		return this.id;
	}

	/**
	 * @param id the value for id
	 */
	public void setId(Long id)
	{
		this.id = id;
	}

	public String getDealId()
	{
		return this.DealId;
	}

	/**
	 * @param DealId the value for DealId
	 */
	public void setDealId(String DealId)
	{
		this.DealId = DealId;
	}

	public String getBusinessId()
	{
		return this.BusinessId;
	}

	/**
	 * @param BusinessId the value for BusinessId
	 */
	public void setBusinessId(String BusinessId)
	{
		this.BusinessId = BusinessId;
	}

	/** name */
	public String getName()
	{
		return this.Name;
	}

	/**
	 * name
	 * @param Name the value for Name
	 */
	public void setName(String Name)
	{
		this.Name = Name;
	}

	/** short name */
	public String getShortName()
	{
		return this.ShortName;
	}

	/**
	 * short name
	 * @param ShortName the value for ShortName
	 */
	public void setShortName(String ShortName)
	{
		this.ShortName = ShortName;
	}

	/** price */
	public Integer getPrice()
	{
		return this.Price;
	}

	/**
	 * price
	 * @param Price the value for Price
	 */
	public void setPrice(Integer Price)
	{
		this.Price = Price;
	}

	/** discount price */
	public Integer getDiscountPrice()
	{
		return this.DiscountPrice;
	}

	/**
	 * discount price
	 * @param DiscountPrice the value for DiscountPrice
	 */
	public void setDiscountPrice(Integer DiscountPrice)
	{
		this.DiscountPrice = DiscountPrice;
	}

	public String getPhoto()
	{
		return this.Photo;
	}

	/**
	 * @param Photo the value for Photo
	 */
	public void setPhoto(String Photo)
	{
		this.Photo = Photo;
	}

	public String getPicUrl()
	{
		return this.PicUrl;
	}

	/**
	 * @param PicUrl the value for PicUrl
	 */
	public void setPicUrl(String PicUrl)
	{
		this.PicUrl = PicUrl;
	}

	public Long getOnSaleTime()
	{
		return this.OnSaleTime;
	}

	/**
	 * @param OnSaleTime the value for OnSaleTime
	 */
	public void setOnSaleTime(Long OnSaleTime)
	{
		this.OnSaleTime = OnSaleTime;
	}

	public Long getOffSaleTime()
	{
		return this.OffSaleTime;
	}

	/**
	 * @param OffSaleTime the value for OffSaleTime
	 */
	public void setOffSaleTime(Long OffSaleTime)
	{
		this.OffSaleTime = OffSaleTime;
	}

	public String getSummary()
	{
		return this.Summary;
	}

	/**
	 * @param Summary the value for Summary
	 */
	public void setSummary(String Summary)
	{
		this.Summary = Summary;
	}

	public Integer getBuyCount()
	{
		return this.BuyCount;
	}

	/**
	 * @param BuyCount the value for BuyCount
	 */
	public void setBuyCount(Integer BuyCount)
	{
		this.BuyCount = BuyCount;
	}

	public Integer getIsRefundable()
	{
		return this.IsRefundable;
	}

	/**
	 * @param IsRefundable the value for IsRefundable
	 */
	public void setIsRefundable(Integer IsRefundable)
	{
		this.IsRefundable = IsRefundable;
	}

	public Integer getIsRefundExpired()
	{
		return this.IsRefundExpired;
	}

	/**
	 * @param IsRefundExpired the value for IsRefundExpired
	 */
	public void setIsRefundExpired(Integer IsRefundExpired)
	{
		this.IsRefundExpired = IsRefundExpired;
	}

	public Integer getIsAppointment()
	{
		return this.IsAppointment;
	}

	/**
	 * @param IsAppointment the value for IsAppointment
	 */
	public void setIsAppointment(Integer IsAppointment)
	{
		this.IsAppointment = IsAppointment;
	}

	public String getSource()
	{
		return this.Source;
	}

	/**
	 * @param Source the value for Source
	 */
	public void setSource(String Source)
	{
		this.Source = Source;
	}

	public Integer getSourceId()
	{
		return this.SourceId;
	}

	/**
	 * @param SourceId the value for SourceId
	 */
	public void setSourceId(Integer SourceId)
	{
		this.SourceId = SourceId;
	}

	public Long getValidStartTime()
	{
		return this.ValidStartTime;
	}

	/**
	 * @param ValidStartTime the value for ValidStartTime
	 */
	public void setValidStartTime(Long ValidStartTime)
	{
		this.ValidStartTime = ValidStartTime;
	}

	public Long getValidEndTime()
	{
		return this.ValidEndTime;
	}

	/**
	 * @param ValidEndTime the value for ValidEndTime
	 */
	public void setValidEndTime(Long ValidEndTime)
	{
		this.ValidEndTime = ValidEndTime;
	}

	public Long getCreateTime()
	{
		return this.CreateTime;
	}

	/**
	 * @param CreateTime the value for CreateTime
	 */
	public void setCreateTime(Long CreateTime)
	{
		this.CreateTime = CreateTime;
	}

}
