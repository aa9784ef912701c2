/*
 * Feed result with a numeric id and share card data made of picture, content, title and url.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class FeedResultModel extends BaseErrorModel implements BaseModel, Serializable {
    public int id;
    public ShareData shareData;

    /**
     * Inner, not static, so each instance holds a reference to its outer model.
     */
    public class ShareData implements Serializable {
        public String pic;
        public String content;
        public String title;
        public String url;
    }
}
