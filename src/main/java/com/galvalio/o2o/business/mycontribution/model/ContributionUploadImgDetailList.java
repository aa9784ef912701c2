package com.galvalio.o2o.business.mycontribution.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.util.List;

/**
 * Response of the upload detail request: further pictures of one day or month.
 */
public class ContributionUploadImgDetailList extends BaseErrorModel {

    public List<ContributionUploadImgDetail> data;
}
