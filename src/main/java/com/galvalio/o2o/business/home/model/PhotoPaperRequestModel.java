/*
 * Request body with nine public string fields set directly by callers; nothing here validates them
 * or fills defaults.
 */
package com.galvalio.o2o.business.home.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class PhotoPaperRequestModel implements BaseModel,Serializable {
    public String articleId;
    public String content;
    public String img;
    public String address;
    public String location;
    public String uid;
    public String arti_category;
    public String arti_type;
    public String firstMD5;
}
