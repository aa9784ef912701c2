/*
 * Wraps a MailInboxesCountModel as data; getData may return null, so check it before calling
 * getTotalCount.
 */
package com.galvalio.o2o.business.profile.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 站内信数量
 */
public class MailInboxesCountResultModel extends BaseErrorModel implements BaseModel, Serializable{

    private MailInboxesCountModel data;

    public MailInboxesCountModel getData() {
        return data;
    }
}
