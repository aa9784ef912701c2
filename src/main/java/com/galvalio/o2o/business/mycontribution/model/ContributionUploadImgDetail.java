package com.galvalio.o2o.business.mycontribution.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * One picture the user uploaded.
 */
public class ContributionUploadImgDetail implements BaseModel, Serializable {

    public String picUrl;
}
