package com.mirero.app.cinema.dao;

/**
 * Entity mapped by FavorActivityDao; every field is boxed, so null stands for an unset value or a NULL column.
 */
public class FavorActivity {

    private Long id;
    private String FavorActivityId;
    private String Titile;
    private Integer FavorType;
    private Integer IsCheck;
    private String Promotion;
    private Long CreateTime;

    public FavorActivity() {
    }

    public FavorActivity(Long id) {
        this.id = id;
    }

    public FavorActivity(Long id, String FavorActivityId, String Titile, Integer FavorType, Integer IsCheck, String Promotion, Long CreateTime) {
        this.id = id;
        this.FavorActivityId = FavorActivityId;
        this.Titile = Titile;
        this.FavorType = FavorType;
        this.IsCheck = IsCheck;
        this.Promotion = Promotion;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFavorActivityId() {
        return FavorActivityId;
    }

    public void setFavorActivityId(String FavorActivityId) {
        this.FavorActivityId = FavorActivityId;
    }

    public String getTitile() {
        return Titile;
    }

    public void setTitile(String Titile) {
        this.Titile = Titile;
    }

    public Integer getFavorType() {
        return FavorType;
    }

    public void setFavorType(Integer FavorType) {
        this.FavorType = FavorType;
    }

    public Integer getIsCheck() {
        return IsCheck;
    }

    public void setIsCheck(Integer IsCheck) {
        this.IsCheck = IsCheck;
    }

    public String getPromotion() {
        return Promotion;
    }

    public void setPromotion(String Promotion) {
        this.Promotion = Promotion;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
