/*
 * Wraps a single image path for a campaign; CampaignItemModel.getImg reads it from the first
 * entry.
 */
package com.galvalio.brand.brand.model;

import java.io.Serializable;

public class CampaignImageModel implements Serializable {

    private String img;
    
    public String getImg() {
        return img;
    }
}
