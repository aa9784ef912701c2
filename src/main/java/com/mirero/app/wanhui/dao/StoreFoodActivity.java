package com.mirero.app.wanhui.dao;

/**
 * Plain holder for one activity. All fields are boxed and may be null, and no setter or
 * constructor validates its input.
 */
public class StoreFoodActivity {

	private Long id;
	private String ActivityId;
	private String BusinessId;
	private String RelatedBrand;
	private String Name;
	private String ShortName;
	private String Photo;
	/**
	 * StartTime and EndTime are independent values. Nothing checks that StartTime comes before
	 * EndTime or that either is set.
	 */
	private Long StartTime;
	private Long EndTime;
	/**
	 * Category and Status are plain Integer values. Any number, or null, is accepted.
	 */
	private Integer Category;
	private Integer Status;
	private String Summary;
	/**
	 * StoreId is a String and is the only link to a store in this class. Nothing here checks that
	 * it matches an existing store.
	 */
	private String StoreId;
	private Long CreateTime;

	public StoreFoodActivity()
	{
		
	}

	/**
	 * Only id is set here, and every other field stays null.
	 */
	public StoreFoodActivity(Long id)
	{
		this.id = id;
	}
	/**
	 * Arguments are positional and include eight String and three Long values. Swapping two of the
	 * same type compiles silently, so the order must match the field order, for example StartTime
	 * before EndTime.
	 */
	public StoreFoodActivity(Long id, String ActivityId, String BusinessId, String RelatedBrand, String Name, String ShortName, String Photo, Long StartTime, Long EndTime, Integer Category, Integer Status, String Summary, String StoreId, Long CreateTime)
	{
		this.id = id;
		this.ActivityId = ActivityId;
		this.BusinessId = BusinessId;
		this.RelatedBrand = RelatedBrand;
		this.Name = Name;
		this.ShortName = ShortName;
		this.Photo = Photo;
		this.StartTime = StartTime;
		this.EndTime = EndTime;
		this.Category = Category;
		this.Status = Status;
		this.Summary = Summary;
		this.StoreId = StoreId;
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

	public String getActivityId()
	{
		return this.ActivityId;
	}

	/**
	 * @param ActivityId the value for ActivityId
	 */
	public void setActivityId(String ActivityId)
	{
		this.ActivityId = ActivityId;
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

	public String getRelatedBrand()
	{
		return this.RelatedBrand;
	}

	/**
	 * @param RelatedBrand the value for RelatedBrand
	 */
	public void setRelatedBrand(String RelatedBrand)
	{
		this.RelatedBrand = RelatedBrand;
	}

	public String getName()
	{
		return this.Name;
	}

	/**
	 * @param Name the value for Name
	 */
	public void setName(String Name)
	{
		this.Name = Name;
	}

	public String getShortName()
	{
		return this.ShortName;
	}

	/**
	 * @param ShortName the value for ShortName
	 */
	public void setShortName(String ShortName)
	{
		this.ShortName = ShortName;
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

	public Long getStartTime()
	{
		return this.StartTime;
	}

	/**
	 * @param StartTime the value for StartTime
	 */
	public void setStartTime(Long StartTime)
	{
		this.StartTime = StartTime;
	}

	public Long getEndTime()
	{
		return this.EndTime;
	}

	/**
	 * @param EndTime the value for EndTime
	 */
	public void setEndTime(Long EndTime)
	{
		this.EndTime = EndTime;
	}

	public Integer getCategory()
	{
		return this.Category;
	}

	/**
	 * @param Category the value for Category
	 */
	public void setCategory(Integer Category)
	{
		this.Category = Category;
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
