/*
 * Carries one row of the HOME_DETAIL table: an id, a PlazaId, six list columns held as plain
 * strings, a HitCount and a CreateTime, all nullable. HomeDetailDao builds instances through the
 * ten-argument constructor when reading rows, reads them through the getters when binding an
 * insert or update, and writes the generated row id into id after an insert.
 */
package com.mirero.app.wanhui.dao;

/**
 * Entity mapped to table HOME_DETAIL.
 */
public class HomeDetail {

    /**
     * id stays null until the row is inserted; the DAO then sets it to the SQLite row id, and
     * getKey returns it from then on.
     */
    private Long id;
    private String PlazaId;
    /**
     * Neither this class nor its DAO parses the list fields; they are stored and returned
     * unchanged as TEXT.
     */
    private String WeeklyRecommendList;
    private String CouponList;
    private String ProductList;
    private String ActivityList;
    private String FoodList;
    private String FilmList;
    /**
     * HitCount is stored in an INTEGER column and read back with getInt.
     */
    private Integer HitCount;
    private Long CreateTime;

    public HomeDetail() {
    }

    public HomeDetail(Long id) {
        this.id = id;
    }

    /**
     * Parameter order matches columns 0 to 9 as HomeDetailDao.readEntity passes them, so
     * reordering parameters here needs the same change there. PlazaId through FilmList are seven
     * consecutive Strings, and swapping two of them compiles without error.
     */
    public HomeDetail(Long id, String PlazaId, String WeeklyRecommendList, String CouponList, String ProductList, String ActivityList, String FoodList, String FilmList, Integer HitCount, Long CreateTime) {
        this.id = id;
        this.PlazaId = PlazaId;
        this.WeeklyRecommendList = WeeklyRecommendList;
        this.CouponList = CouponList;
        this.ProductList = ProductList;
        this.ActivityList = ActivityList;
        this.FoodList = FoodList;
        this.FilmList = FilmList;
        this.HitCount = HitCount;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPlazaId() {
        return PlazaId;
    }

    public void setPlazaId(String PlazaId) {
        this.PlazaId = PlazaId;
    }

    public String getWeeklyRecommendList() {
        return WeeklyRecommendList;
    }

    public void setWeeklyRecommendList(String WeeklyRecommendList) {
        this.WeeklyRecommendList = WeeklyRecommendList;
    }

    public String getCouponList() {
        return CouponList;
    }

    public void setCouponList(String CouponList) {
        this.CouponList = CouponList;
    }

    public String getProductList() {
        return ProductList;
    }

    public void setProductList(String ProductList) {
        this.ProductList = ProductList;
    }

    public String getActivityList() {
        return ActivityList;
    }

    public void setActivityList(String ActivityList) {
        this.ActivityList = ActivityList;
    }

    public String getFoodList() {
        return FoodList;
    }

    public void setFoodList(String FoodList) {
        this.FoodList = FoodList;
    }

    public String getFilmList() {
        return FilmList;
    }

    public void setFilmList(String FilmList) {
        this.FilmList = FilmList;
    }

    public Integer getHitCount() {
        return HitCount;
    }

    public void setHitCount(Integer HitCount) {
        this.HitCount = HitCount;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
