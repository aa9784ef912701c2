/*
 * Wraps a single image URL string; CampaignItemModel reads it when it picks its first image.
 */
package com.galvalio.o2o.business.campaign.model;

import java.io.Serializable;

/**
 * 活动图片url
 */

public class CampaignImageModel implements Serializable {
    private String img;

    public String getImg() {
        return img;
    }
}
