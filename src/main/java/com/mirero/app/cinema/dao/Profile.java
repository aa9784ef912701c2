/*
 * Holds one user's profile as a plain mutable record: a numeric id, a string UserId, a nickname, a
 * photo, an Integer UserSex and a Long CreateTime, each with a getter and setter. Every field is a
 * boxed type, so null stands for an unset value, and nothing is validated or derived.
 */
package com.mirero.app.cinema.dao;

public class Profile {

    private Long id;
    private String UserId;
    private String UserNicKName;
    private String UserPhoto;
    private Integer UserSex;
    private Long CreateTime;

    public Profile() {
    }

    /**
     * Sets only the id; every other field stays null until a setter fills it.
     */
    public Profile(Long id) {
        this.id = id;
    }

    /**
     * Takes the fields in declaration order and stores each argument as given, nulls included.
     */
    public Profile(Long id, String UserId, String UserNicKName, String UserPhoto, Integer UserSex, Long CreateTime) {
        this.id = id;
        this.UserId = UserId;
        this.UserNicKName = UserNicKName;
        this.UserPhoto = UserPhoto;
        this.UserSex = UserSex;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getUserNicKName() {
        return UserNicKName;
    }

    public void setUserNicKName(String UserNicKName) {
        this.UserNicKName = UserNicKName;
    }

    public String getUserPhoto() {
        return UserPhoto;
    }

    public void setUserPhoto(String UserPhoto) {
        this.UserPhoto = UserPhoto;
    }

    public Integer getUserSex() {
        return UserSex;
    }

    public void setUserSex(Integer UserSex) {
        this.UserSex = UserSex;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
