package com.galvalio.o2o.business.brand.model;

import com.mirero.a.b_2;

import java.io.Serializable;

/**
 * A news entry on the brand home page, keyed by newsId and carrying its own brandId.
 */
public class BrandDetailsHomeNewsItemModel implements b_2, Serializable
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
