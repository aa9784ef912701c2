/*
 * Adds one public FeedResultModel field, data, to BaseErrorModel.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class PublishNoteResultModel extends BaseErrorModel implements Serializable {

    public FeedResultModel data;
}
