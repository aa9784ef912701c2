/*
 * One image-pager entry: a URL String plus an int resource id. The id defaults to 0, which Android
 * never assigns as a valid resource id.
 */
package com.galvalio.o2o.business.setting.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class FeelbackDetailImagePagerModel implements BaseModel, Serializable {
    private String url;
    private int defaultImageResId;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDefaultImageResId(int defaultImageResId) {
        this.defaultImageResId = defaultImageResId;
    }

    public String getUrl() {
        return url;
    }

    public int getDefaultImageResId() {
        return defaultImageResId;
    }
}
