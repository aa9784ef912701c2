/*
 * Holds an int totalCount, which defaults to 0 when never filled, so a missing count reads the
 * same as zero.
 */
package com.galvalio.o2o.business.profile.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 站内信个数
 */
public class MailInboxesCountModel extends BaseErrorModel implements BaseModel, Serializable{
    private int totalCount;

    public int getTotalCount() {
        return totalCount;
    }
}
