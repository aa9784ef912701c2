/*
 * Carries the cancel-apply reply as one status string, which is exposed only through its getter;
 * the class has no setter.
 */
package com.galvalio.o2o.business.campaign.model;

import java.io.Serializable;

/**
 * 活动取消报名返回model
 */

public class CampaignCancelApplyModel implements Serializable {
    
    private String status;

    public String getStatus() {
        return status;
    }

}
