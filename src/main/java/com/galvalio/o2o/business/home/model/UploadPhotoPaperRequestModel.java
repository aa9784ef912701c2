/*
 * Groups five public string fields for a photo upload request, with no constructor, validation or
 * defaults.
 */
package com.galvalio.o2o.business.home.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 
 * 上传图片服务
 *
 */
public class UploadPhotoPaperRequestModel implements BaseModel,Serializable{
    public String articleId;
    public String content;
    public String img;
    public String location;
    public String uid;
}
