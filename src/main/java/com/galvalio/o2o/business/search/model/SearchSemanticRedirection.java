package com.galvalio.o2o.business.search.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 语义跳转
 *
 */
public class SearchSemanticRedirection implements BaseModel, Serializable {

    /**
     * 返回状态码
     */
    public String status;
    /**
     * 返回结果icon
     */
    public String icon;
    /**
     * 返回结果说明文字
     */
    public String text;
    /**
     * 跳转url
     */
    public String direction;
    /**
     * 是否跳转
     */
    public boolean shallRedirect;
}
