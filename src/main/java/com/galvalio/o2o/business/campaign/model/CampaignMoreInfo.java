/*
 * Extra information attached to a campaign list reply, built on BaseErrorModel. Of its six fields
 * only more has a getter, an int that reads 0 when unset.
 */
package com.galvalio.o2o.business.campaign.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

/**
 * 活动更多信息
 */

public class CampaignMoreInfo extends BaseErrorModel implements BaseModel {
    
    private String cityId;
    
    private String plazaId;
    
    private int size;
    
    private int current;
    
    private String icon;
    
    private int more;

    public int getMore() {
        return more;
    }
}
