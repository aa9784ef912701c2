package com.mirero.app.cinema.dao;

/**
 * A message sent to the user, one row of table MESSAGE_DETAIL.
 */
public class MessageDetail {

    private Long id;
    private String MessageId;
    private String UserId;
    private Long MessageCreateTime;
    private Integer Type;
    private String Title;
    private String Content;
    private String Image;
    private String Url;
    private String Description;
    private Integer IsRead;
    private Long CreateTime;

    public MessageDetail() {
    }

    public MessageDetail(Long id) {
        this.id = id;
    }

    public MessageDetail(Long id, String MessageId, String UserId, Long MessageCreateTime, Integer Type, String Title, String Content, String Image, String Url, String Description, Integer IsRead, Long CreateTime) {
        this.id = id;
        this.MessageId = MessageId;
        this.UserId = UserId;
        this.MessageCreateTime = MessageCreateTime;
        this.Type = Type;
        this.Title = Title;
        this.Content = Content;
        this.Image = Image;
        this.Url = Url;
        this.Description = Description;
        this.IsRead = IsRead;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMessageId() {
        return MessageId;
    }

    public void setMessageId(String MessageId) {
        this.MessageId = MessageId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public Long getMessageCreateTime() {
        return MessageCreateTime;
    }

    public void setMessageCreateTime(Long MessageCreateTime) {
        this.MessageCreateTime = MessageCreateTime;
    }

    public Integer getType() {
        return Type;
    }

    public void setType(Integer Type) {
        this.Type = Type;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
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

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public Integer getIsRead() {
        return IsRead;
    }

    public void setIsRead(Integer IsRead) {
        this.IsRead = IsRead;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
