package com.mirero.app.wanhui.dao;

/**
 * Plain holder for one store record. All fields are boxed and may be null, and no setter or
 * constructor validates or copies its input.
 */
public class StoreDetail {

	private Long id;
	private String StoreId;
	private String BusinessId;
	/**
	 * BrandIdList is kept as one String. Nothing here parses or splits it, so callers own its
	 * format.
	 */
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
	private Integer HasPoint;
	/**
	 * The four Latest*ID fields end in a capital "ID", unlike StoreId and BusinessId. Their
	 * accessor names follow that spelling, which matters to anything that looks them up by name.
	 */
	private String LatestActivityID;
	private String LatestCouponID;
	private String LatestDealID;
	private String LatestProductID;
	private String BusinessDescription;
	/**
	 * StoreXPos and StoreYPos are Double and may be null. Reading them into a primitive double
	 * without a null check throws NullPointerException.
	 */
	private Double StoreXPos;
	private Double StoreYPos;
	private Integer StoreFloor;
	private String MapStoreId;
	/**
	 * HitCount is stored only as given. The setter does not add to it, so any increment has to be
	 * read, changed and written back by the caller.
	 */
	private Integer HitCount;
	private Long CreateTime;

	public StoreDetail()
	{
		
	}

	/**
	 * Only id is set here, and every other field stays null.
	 */
	public StoreDetail(Long id)
	{
		this.id = id;
	}
	/**
	 * This takes 28 positional arguments, many of the same type: 15 String, 8 Integer, 2 Double
	 * and 2 Long. A swap between two of the same type compiles silently, so the order must match
	 * the field order. For example, StoreXPos and StoreYPos reversed would still compile.
	 */
	public StoreDetail(Long id, String StoreId, String BusinessId, String BrandIdList, String PlazaId, String Name, String QuanPin, String Address, String StoreNumber, String Telephone, String Photo, Integer Status, Integer AverageCost, Integer CategoryId, Integer BusinessCategoryId, String BusinessCategoryName, Integer HasPoint, String LatestActivityID, String LatestCouponID, String LatestDealID, String LatestProductID, String BusinessDescription, Double StoreXPos, Double StoreYPos, Integer StoreFloor, String MapStoreId, Integer HitCount, Long CreateTime)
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
		this.HasPoint = HasPoint;
		this.LatestActivityID = LatestActivityID;
		this.LatestCouponID = LatestCouponID;
		this.LatestDealID = LatestDealID;
		this.LatestProductID = LatestProductID;
		this.BusinessDescription = BusinessDescription;
		this.StoreXPos = StoreXPos;
		this.StoreYPos = StoreYPos;
		this.StoreFloor = StoreFloor;
		this.MapStoreId = MapStoreId;
		this.HitCount = HitCount;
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

	public String getLatestActivityID()
	{
		return this.LatestActivityID;
	}

	/**
	 * @param LatestActivityID the value for LatestActivityID
	 */
	public void setLatestActivityID(String LatestActivityID)
	{
		this.LatestActivityID = LatestActivityID;
	}

	public String getLatestCouponID()
	{
		return this.LatestCouponID;
	}

	/**
	 * @param LatestCouponID the value for LatestCouponID
	 */
	public void setLatestCouponID(String LatestCouponID)
	{
		this.LatestCouponID = LatestCouponID;
	}

	public String getLatestDealID()
	{
		return this.LatestDealID;
	}

	/**
	 * @param LatestDealID the value for LatestDealID
	 */
	public void setLatestDealID(String LatestDealID)
	{
		this.LatestDealID = LatestDealID;
	}

	public String getLatestProductID()
	{
		return this.LatestProductID;
	}

	/**
	 * @param LatestProductID the value for LatestProductID
	 */
	public void setLatestProductID(String LatestProductID)
	{
		this.LatestProductID = LatestProductID;
	}

	public String getBusinessDescription()
	{
		return this.BusinessDescription;
	}

	/**
	 * @param BusinessDescription the value for BusinessDescription
	 */
	public void setBusinessDescription(String BusinessDescription)
	{
		this.BusinessDescription = BusinessDescription;
	}

	public Double getStoreXPos()
	{
		return this.StoreXPos;
	}

	/**
	 * @param StoreXPos the value for StoreXPos
	 */
	public void setStoreXPos(Double StoreXPos)
	{
		this.StoreXPos = StoreXPos;
	}

	public Double getStoreYPos()
	{
		return this.StoreYPos;
	}

	/**
	 * @param StoreYPos the value for StoreYPos
	 */
	public void setStoreYPos(Double StoreYPos)
	{
		this.StoreYPos = StoreYPos;
	}

	public Integer getStoreFloor()
	{
		return this.StoreFloor;
	}

	/**
	 * @param StoreFloor the value for StoreFloor
	 */
	public void setStoreFloor(Integer StoreFloor)
	{
		this.StoreFloor = StoreFloor;
	}

	public String getMapStoreId()
	{
		return this.MapStoreId;
	}

	/**
	 * @param MapStoreId the value for MapStoreId
	 */
	public void setMapStoreId(String MapStoreId)
	{
		this.MapStoreId = MapStoreId;
	}

	public Integer getHitCount()
	{
		return this.HitCount;
	}

	/**
	 * @param HitCount the value for HitCount
	 */
	public void setHitCount(Integer HitCount)
	{
		this.HitCount = HitCount;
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
