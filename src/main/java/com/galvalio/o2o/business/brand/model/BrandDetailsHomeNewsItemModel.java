/*
 * Holds one news entry for a brand detail home page as four read-only strings: brand id, news id,
 * title and image. Any of them is null when unset.
 */
package com.galvalio.o2o.business.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class BrandDetailsHomeNewsItemModel implements BaseModel, Serializable
{
    private String brandId;
    private String newsId;
    private String title;
    private String img;

    public String getBrandId()
    {
        return brandId;
    }

    public String getNewsId()
    {
        return newsId;
    }

    public String getTitle()
    {
        return title;
    }

    public String getImg()
    {
        return img;
    }
}
