package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * The brand shown on its details page (logo, Chinese name, description) and the user's
 * subscription to it: the subscriber count, whether the user subscribed (1) or not (0), and the
 * subscription's id.
 */
public class BrandInfoDataModel implements BaseModel, Serializable {

    private String brandId;
    private int subscription;
    private int subscriptionStatus;
    private String subscriptionId;
    private String brandLogo;
    private String brandNameZh;
    private String brandDesc;

    public String getBrandId() {
        return brandId;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getBrandNameZh() {
        return brandNameZh;
    }

    public String getBrandDesc() {
        return brandDesc;
    }

    public int getSubscription() {
        return subscription;
    }

    public void setSubscription(int subscription) {
        this.subscription = subscription;
    }

    public int getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public void setSubscriptionStatus(int subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }
}
