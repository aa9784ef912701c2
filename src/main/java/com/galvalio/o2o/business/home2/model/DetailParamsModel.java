/*
 * Public fields that describe which blog detail to open and for which pair of users; there is no
 * logic.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;

public class DetailParamsModel implements BaseModel, Serializable {

    public String otherPuid;//他的用户id
    public String myPuid;//我的用户id
    public String blogId;//博文id
    public boolean isHaveVideo = false;//详情图片列表是否包括视频
    public String originChannel;
    public String blogType;
    /**
     * A mutable list that is null unless assigned.
     */
    public ArrayList<String> blogCategory;
    public int status;
    public int contentType;

}
