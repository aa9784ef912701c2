/*
 * Describes one subscription entry: its brand's names in three forms, type and logo, plus
 * subscription IDs, object type, owner and create and update times. All fields are read-only
 * except status, which setStatus changes locally.
 */
package com.galvalio.o2o.business.profile.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 订阅实体类
 */
public class SubscriberItemModel implements BaseModel, Serializable {
    private int brandId;
    private String brandNameZh;
    private int brandTypeId;
    private String brandNameEn;
    private String brandNamePinyin;
    private int publicityType;
    private int isPrimary;
    private int brandType;
    private int version;
    private int status;
    private String subscriptionId;
    private String subscriptionObjectId;
    /**
     * subscriptionObjectType is an int code and subscriptionObjectId a String; this class does not
     * define which codes exist.
     */
    private int subscriptionObjectType;
    private String userId;
    /**
     * createTime and updateTime are longs; the class neither states their unit nor converts them.
     */
    private long createTime;
    private long updateTime;
    private String brandLogo;

    public int getBrandId() {
        return brandId;
    }

    public String getBrandNameZh() {
        return brandNameZh;
    }

    public int getBrandTypeId() {
        return brandTypeId;
    }

    public String getBrandNameEn() {
        return brandNameEn;
    }

    public String getBrandNamePinyin() {
        return brandNamePinyin;
    }

    public int getPublicityType() {
        return publicityType;
    }

    public int getIsPrimary() {
        return isPrimary;
    }

    public int getBrandType() {
        return brandType;
    }

    public int getVersion() {
        return version;
    }

    public int getStatus() {
        return status;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public String getSubscriptionObjectId() {
        return subscriptionObjectId;
    }

    public int getSubscriptionObjectType() {
        return subscriptionObjectType;
    }

    public String getUserId() {
        return userId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    /**
     * status is the only settable field, so a caller can change an item's status in memory without
     * refetching; nothing else here updates it.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
