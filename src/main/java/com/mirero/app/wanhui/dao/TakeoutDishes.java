package com.mirero.app.wanhui.dao;

/**
 * A dish of a store menu (TakeoutDishes), one row of its table; prices are in fen.
 */
public class TakeoutDishes {

    private Long id;
    private String DishesId;
    private String StoreId;
    private String Name;
    private String ShortName;
    private Integer Category;
    private Integer Price;
    private Integer DiscountPrice;
    private String Photo;
    private String Description;
    private Long CreateTime;

    public TakeoutDishes() {
    }

    public TakeoutDishes(Long id) {
        this.id = id;
    }

    public TakeoutDishes(Long id, String DishesId, String StoreId, String Name, String ShortName, Integer Category, Integer Price, Integer DiscountPrice, String Photo, String Description, Long CreateTime) {
        this.id = id;
        this.DishesId = DishesId;
        this.StoreId = StoreId;
        this.Name = Name;
        this.ShortName = ShortName;
        this.Category = Category;
        this.Price = Price;
        this.DiscountPrice = DiscountPrice;
        this.Photo = Photo;
        this.Description = Description;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDishesId() {
        return DishesId;
    }

    public void setDishesId(String DishesId) {
        this.DishesId = DishesId;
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

    public String getShortName() {
        return ShortName;
    }

    public void setShortName(String ShortName) {
        this.ShortName = ShortName;
    }

    public Integer getCategory() {
        return Category;
    }

    public void setCategory(Integer Category) {
        this.Category = Category;
    }

    public Integer getPrice() {
        return Price;
    }

    public void setPrice(Integer Price) {
        this.Price = Price;
    }

    public Integer getDiscountPrice() {
        return DiscountPrice;
    }

    public void setDiscountPrice(Integer DiscountPrice) {
        this.DiscountPrice = DiscountPrice;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String Photo) {
        this.Photo = Photo;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
