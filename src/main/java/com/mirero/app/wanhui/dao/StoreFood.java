package com.mirero.app.wanhui.dao;

/**
 * Plain holder for one food store. It shares its first sixteen fields with StoreDetail but is a
 * separate class with no common parent, so a change to a shared field has to be made in both.
 */
public class StoreFood {

	private Long id;
	private String StoreId;
	private String BusinessId;
	private String BrandIdList;
	private String PlazaId;
	/** store name */
	private String Name;
	private String QuanPin;
	private String Address;
	private String StoreNumber;
	private String Telephone;
	private String Photo;
	private Integer Status;
	private Integer AverageCost;
	private Integer CategoryId;
	private Integer BusinessCategoryId;
	private String BusinessCategoryName;
	/**
	 * SupportReservation, SupportTakeout and the Has* fields are Integer, not boolean. They may be
	 * null or any number, and unboxing a null throws NullPointerException.
	 */
	private Integer SupportReservation;
	private Integer SupportTakeout;
	private String BlackBoard;
	private Integer HasPoint;
	/**
	 * HasDeal, HasCoupon and HasActivity are stored values. Nothing here derives them from other
	 * records, so they change only when a setter is called.
	 */
	private Integer HasDeal;
	private Integer HasCoupon;
	private Integer HasActivity;
	private Long CreateTime;

	public StoreFood()
	{
		
	}

	/**
	 * Only id is set here, and every other field stays null.
	 */
	public StoreFood(Long id)
	{
		this.id = id;
	}
	/**
	 * This takes 24 positional arguments: 11 String, 11 Integer and 2 Long. The seven Integer
	 * flags in the second half are easy to swap without a compile error, so the order must match
	 * the field order.
	 */
	public StoreFood(Long id, String StoreId, String BusinessId, String BrandIdList, String PlazaId, String Name, String QuanPin, String Address, String StoreNumber, String Telephone, String Photo, Integer Status, Integer AverageCost, Integer CategoryId, Integer BusinessCategoryId, String BusinessCategoryName, Integer SupportReservation, Integer SupportTakeout, String BlackBoard, Integer HasPoint, Integer HasDeal, Integer HasCoupon, Integer HasActivity, Long CreateTime)
	{
		this.id = id;
		this.StoreId = StoreId;
		this.BusinessId = BusinessId;
		this.BrandIdList = BrandIdList;
		this.PlazaId = PlazaId;
		this.Name = Name;
		this.QuanPin = QuanPin;
		this.Address = Address;
		this.StoreNumber = StoreNumber;
		this.Telephone = Telephone;
		this.Photo = Photo;
		this.Status = Status;
		this.AverageCost = AverageCost;
		this.CategoryId = CategoryId;
		this.BusinessCategoryId = BusinessCategoryId;
		this.BusinessCategoryName = BusinessCategoryName;
		this.SupportReservation = SupportReservation;
		this.SupportTakeout = SupportTakeout;
		this.BlackBoard = BlackBoard;
		this.HasPoint = HasPoint;
		this.HasDeal = HasDeal;
		this.HasCoupon = HasCoupon;
		this.HasActivity = HasActivity;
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

	public String getStoreId()
	{
		return this.StoreId;
	}

	/**
	 * @param StoreId the value for StoreId
	 */
	public void setStoreId(String StoreId)
	{
		this.StoreId = StoreId;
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

	public String getBrandIdList()
	{
		return this.BrandIdList;
	}

	/**
	 * @param BrandIdList the value for BrandIdList
	 */
	public void setBrandIdList(String BrandIdList)
	{
		this.BrandIdList = BrandIdList;
	}

	public String getPlazaId()
	{
		return this.PlazaId;
	}

	/**
	 * @param PlazaId the value for PlazaId
	 */
	public void setPlazaId(String PlazaId)
	{
		this.PlazaId = PlazaId;
	}

	/** store name */
	public String getName()
	{
		return this.Name;
	}

	/**
	 * store name
	 * @param Name the value for Name
	 */
	public void setName(String Name)
	{
		this.Name = Name;
	}

	public String getQuanPin()
	{
		return this.QuanPin;
	}

	/**
	 * @param QuanPin the value for QuanPin
	 */
	public void setQuanPin(String QuanPin)
	{
		this.QuanPin = QuanPin;
	}

	public String getAddress()
	{
		return this.Address;
	}

	/**
	 * @param Address the value for Address
	 */
	public void setAddress(String Address)
	{
		this.Address = Address;
	}

	public String getStoreNumber()
	{
		return this.StoreNumber;
	}

	/**
	 * @param StoreNumber the value for StoreNumber
	 */
	public void setStoreNumber(String StoreNumber)
	{
		this.StoreNumber = StoreNumber;
	}

	public String getTelephone()
	{
		return this.Telephone;
	}

	/**
	 * @param Telephone the value for Telephone
	 */
	public void setTelephone(String Telephone)
	{
		this.Telephone = Telephone;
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

	public Integer getStatus()
	{
		return this.Status;
	}

	/**
	 * @param Status the value for Status
	 */
	public void setStatus(Integer Status)
	{
		this.Status = Status;
	}

	public Integer getAverageCost()
	{
		return this.AverageCost;
	}

	/**
	 * @param AverageCost the value for AverageCost
	 */
	public void setAverageCost(Integer AverageCost)
	{
		this.AverageCost = AverageCost;
	}

	public Integer getCategoryId()
	{
		return this.CategoryId;
	}

	/**
	 * @param CategoryId the value for CategoryId
	 */
	public void setCategoryId(Integer CategoryId)
	{
		this.CategoryId = CategoryId;
	}

	public Integer getBusinessCategoryId()
	{
		return this.BusinessCategoryId;
	}

	/**
	 * @param BusinessCategoryId the value for BusinessCategoryId
	 */
	public void setBusinessCategoryId(Integer BusinessCategoryId)
	{
		this.BusinessCategoryId = BusinessCategoryId;
	}

	public String getBusinessCategoryName()
	{
		return this.BusinessCategoryName;
	}

	/**
	 * @param BusinessCategoryName the value for BusinessCategoryName
	 */
	public void setBusinessCategoryName(String BusinessCategoryName)
	{
		this.BusinessCategoryName = BusinessCategoryName;
	}

	public Integer getSupportReservation()
	{
		return this.SupportReservation;
	}

	/**
	 * @param SupportReservation the value for SupportReservation
	 */
	public void setSupportReservation(Integer SupportReservation)
	{
		this.SupportReservation = SupportReservation;
	}

	public Integer getSupportTakeout()
	{
		return this.SupportTakeout;
	}

	/**
	 * @param SupportTakeout the value for SupportTakeout
	 */
	public void setSupportTakeout(Integer SupportTakeout)
	{
		this.SupportTakeout = SupportTakeout;
	}

	public String getBlackBoard()
	{
		return this.BlackBoard;
	}

	/**
	 * @param BlackBoard the value for BlackBoard
	 */
	public void setBlackBoard(String BlackBoard)
	{
		this.BlackBoard = BlackBoard;
	}

	public Integer getHasPoint()
	{
		return this.HasPoint;
	}

	/**
	 * @param HasPoint the value for HasPoint
	 */
	public void setHasPoint(Integer HasPoint)
	{
		this.HasPoint = HasPoint;
	}

	public Integer getHasDeal()
	{
		return this.HasDeal;
	}

	/**
	 * @param HasDeal the value for HasDeal
	 */
	public void setHasDeal(Integer HasDeal)
	{
		this.HasDeal = HasDeal;
	}

	public Integer getHasCoupon()
	{
		return this.HasCoupon;
	}

	/**
	 * @param HasCoupon the value for HasCoupon
	 */
	public void setHasCoupon(Integer HasCoupon)
	{
		this.HasCoupon = HasCoupon;
	}

	public Integer getHasActivity()
	{
		return this.HasActivity;
	}

	/**
	 * @param HasActivity the value for HasActivity
	 */
	public void setHasActivity(Integer HasActivity)
	{
		this.HasActivity = HasActivity;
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
