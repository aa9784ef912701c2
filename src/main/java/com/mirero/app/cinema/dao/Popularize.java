package com.mirero.app.cinema.dao;

/**
 * A promotion slot, one row of table POPULARIZE.
 */
public class Popularize {

    private Long id;
    private String PopularizeId;
    private Integer Type;
    private Integer Position;
    private String Image;
    private String Url;
    private Long StartTime;
    private Long EndTime;
    private String Description;
    private Long CreateTime;

    public Popularize() {
    }

    public Popularize(Long id) {
        this.id = id;
    }

    public Popularize(Long id, String PopularizeId, Integer Type, Integer Position, String Image, String Url, Long StartTime, Long EndTime, String Description, Long CreateTime) {
        this.id = id;
        this.PopularizeId = PopularizeId;
        this.Type = Type;
        this.Position = Position;
        this.Image = Image;
        this.Url = Url;
        this.StartTime = StartTime;
        this.EndTime = EndTime;
        this.Description = Description;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPopularizeId() {
        return PopularizeId;
    }

    public void setPopularizeId(String PopularizeId) {
        this.PopularizeId = PopularizeId;
    }

    public Integer getType() {
        return Type;
    }

    public void setType(Integer Type) {
        this.Type = Type;
    }

    public Integer getPosition() {
        return Position;
    }

    public void setPosition(Integer Position) {
        this.Position = Position;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public Long getStartTime() {
        return StartTime;
    }

    public void setStartTime(Long StartTime) {
        this.StartTime = StartTime;
    }

    public Long getEndTime() {
        return EndTime;
    }

    public void setEndTime(Long EndTime) {
        this.EndTime = EndTime;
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
