/*
 * Error response that adds two public string fields, type and detail, to what BaseErrorModel
 * carries.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class UgcTopicModel extends BaseErrorModel implements Serializable{

    /**
     * 上传图片 删除图片时，发布fail提示
     */
    public String type;
    public String detail;

}
