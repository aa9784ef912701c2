/*
 * Serializable enum with two constants that set a campaign's area.
 */
package com.galvalio.o2o.business.campaign.type;

import java.io.Serializable;

public enum CampaignArea implements Serializable {
    USE_PIAZAID, // 使用的广场活动
    UNUSE_PIAZAID; // 与广场活动无关
}
