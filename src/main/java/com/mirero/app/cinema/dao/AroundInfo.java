/*
 * Holds one record with name, description, price and point-cost data tied to a city and a cinema,
 * as a plain mutable bean. Each field is a nullable wrapper that its setter stores and its getter
 * returns unchanged. No constructor or setter validates or derives any value, so keeping related
 * fields consistent is left to the caller.
 */
package com.mirero.app.cinema.dao;

public class AroundInfo {

    private Long id;
    private String AroundInfoId;
    private String CityId;
    private String CinemaId;
    private String Name;
    private String Description;
    private Integer Type;
    private String KeyWord;
    /**
     * Price is an Integer while Disprice is a String, so comparing or calculating with the two
     * requires parsing Disprice first.
     */
    private Integer Price;
    private String Disprice;
    private String Photo;
    /**
     * CostPoint and IsPointAvailable are stored independently; this class does not tie a cost to
     * the flag.
     */
    private Integer CostPoint;
    /**
     * A Boolean wrapper, so null is a third state besides true and false.
     */
    private Boolean IsPointAvailable;
    private Long CreateTime;

    /**
     * All fourteen fields start null.
     */
    public AroundInfo() {
    }

    public AroundInfo(Long id) {
        this.id = id;
    }

    /**
     * Arguments follow field declaration order; five Strings come before Type, and Type and Price
     * are both Integer, so misplaced arguments of matching types compile unnoticed.
     */
    public AroundInfo(Long id, String AroundInfoId, String CityId, String CinemaId, String Name, String Description, Integer Type, String KeyWord, Integer Price, String Disprice, String Photo, Integer CostPoint, Boolean IsPointAvailable, Long CreateTime) {
        this.id = id;
        this.AroundInfoId = AroundInfoId;
        this.CityId = CityId;
        this.CinemaId = CinemaId;
        this.Name = Name;
        this.Description = Description;
        this.Type = Type;
        this.KeyWord = KeyWord;
        this.Price = Price;
        this.Disprice = Disprice;
        this.Photo = Photo;
        this.CostPoint = CostPoint;
        this.IsPointAvailable = IsPointAvailable;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAroundInfoId() {
        return AroundInfoId;
    }

    public void setAroundInfoId(String AroundInfoId) {
        this.AroundInfoId = AroundInfoId;
    }

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String CityId) {
        this.CityId = CityId;
    }

    public String getCinemaId() {
        return CinemaId;
    }

    public void setCinemaId(String CinemaId) {
        this.CinemaId = CinemaId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public Integer getType() {
        return Type;
    }

    public void setType(Integer Type) {
        this.Type = Type;
    }

    public String getKeyWord() {
        return KeyWord;
    }

    public void setKeyWord(String KeyWord) {
        this.KeyWord = KeyWord;
    }

    public Integer getPrice() {
        return Price;
    }

    public void setPrice(Integer Price) {
        this.Price = Price;
    }

    public String getDisprice() {
        return Disprice;
    }

    public void setDisprice(String Disprice) {
        this.Disprice = Disprice;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String Photo) {
        this.Photo = Photo;
    }

    public Integer getCostPoint() {
        return CostPoint;
    }

    public void setCostPoint(Integer CostPoint) {
        this.CostPoint = CostPoint;
    }

    /**
     * Returns the Boolean as stored; using it directly in an if or assigning it to a boolean
     * throws NullPointerException when it is null.
     */
    public Boolean getIsPointAvailable() {
        return IsPointAvailable;
    }

    public void setIsPointAvailable(Boolean IsPointAvailable) {
        this.IsPointAvailable = IsPointAvailable;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
