package com.mirero.app.wanhui.dao;

/**
 * A menu category of a store (TakeoutDishesCategory) with the number of dishes in it.
 */
public class TakeoutDishesCategory {

    private Long id;
    private Integer CategoryId;
    private String StoreId;
    private String Name;
    private Integer Count;
    private Long CreateTime;

    public TakeoutDishesCategory() {
    }

    public TakeoutDishesCategory(Long id) {
        this.id = id;
    }

    public TakeoutDishesCategory(Long id, Integer CategoryId, String StoreId, String Name, Integer Count, Long CreateTime) {
        this.id = id;
        this.CategoryId = CategoryId;
        this.StoreId = StoreId;
        this.Name = Name;
        this.Count = Count;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(Integer CategoryId) {
        this.CategoryId = CategoryId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public Integer getCount() {
        return Count;
    }

    public void setCount(Integer Count) {
        this.Count = Count;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
