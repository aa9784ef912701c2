/*
 * Holds one message record in memory: ids, a read flag, title and content text, picture and
 * redirect strings, and two Long timestamps, each read and written directly through its getter and
 * setter, with null meaning unset.
 */
package com.mirero.app.wanhui.dao;

public class Message {

    private Long id;
    private String MessageId;
    /**
     * IsRead is an Integer, not a boolean, so a Message built with the no-arg constructor has it
     * null rather than any read state; callers must handle null before comparing it.
     */
    private Integer IsRead;
    private String Title;
    private String Content;
    private String SenderPicture;
    private String RedirectScheme;
    private String Photo;
    /**
     * MessageCreateTime and CreateTime are two separate Long fields, and the full constructor
     * takes MessageCreateTime first, so passing them swapped still compiles.
     */
    private Long MessageCreateTime;
    private Long CreateTime;

    /**
     * Leaves every field null.
     */
    public Message() {
    }

    public Message(Long id) {
        this.id = id;
    }

    /**
     * Takes ten parameters in field order, with id first and CreateTime last.
     */
    public Message(Long id, String MessageId, Integer IsRead, String Title, String Content, String SenderPicture, String RedirectScheme, String Photo, Long MessageCreateTime, Long CreateTime) {
        this.id = id;
        this.MessageId = MessageId;
        this.IsRead = IsRead;
        this.Title = Title;
        this.Content = Content;
        this.SenderPicture = SenderPicture;
        this.RedirectScheme = RedirectScheme;
        this.Photo = Photo;
        this.MessageCreateTime = MessageCreateTime;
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

    public Integer getIsRead() {
        return IsRead;
    }

    /**
     * Accepts any Integer, including null; nothing limits the flag to two values.
     */
    public void setIsRead(Integer IsRead) {
        this.IsRead = IsRead;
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

    public String getSenderPicture() {
        return SenderPicture;
    }

    public void setSenderPicture(String SenderPicture) {
        this.SenderPicture = SenderPicture;
    }

    public String getRedirectScheme() {
        return RedirectScheme;
    }

    public void setRedirectScheme(String RedirectScheme) {
        this.RedirectScheme = RedirectScheme;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String Photo) {
        this.Photo = Photo;
    }

    public Long getMessageCreateTime() {
        return MessageCreateTime;
    }

    public void setMessageCreateTime(Long MessageCreateTime) {
        this.MessageCreateTime = MessageCreateTime;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
