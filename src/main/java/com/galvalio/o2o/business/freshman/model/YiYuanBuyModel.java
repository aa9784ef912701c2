/*
 * Holds the image and target URL of the new-user entry banner; YiYuanBuyContainer shows the image
 * and opens the URL when it is tapped.
 */
package com.galvalio.o2o.business.freshman.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class YiYuanBuyModel implements BaseModel, Serializable {
    private String image;
    private String url;
    private String urlSort;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlSort() {
        return urlSort;
    }
}
