/*
 * Describes one brand list entry as read-only values: ids, title, image, start time, logo, Chinese
 * name, description, popularity and subscription.
 */
package com.galvalio.o2o.business.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class BrandListDetailModel implements BaseModel, Serializable
{
    /**
     * Field names mix snake case (brand_id, start_time) with camel case, and their getters are
     * getBrandid and getStartTime. The start time is kept as a String, not a number.
     */
    private String id, brand_id, title, img, start_time,brandLogo,
            brandNameZh, brandDesc;
    /**
     * popularity is a double and subscription an int; both default to 0 when unset.
     */
    private double popularity;
    private int subscription;

    public String getId()
    {
        return id;
    }

    public String getBrandid()
    {
        return brand_id;
    }

    public String getTitle()
    {
        return title;
    }

    public String getImg()
    {
        return img;
    }

    public String getStartTime()
    {
        return start_time;
    }

    public String getBrandLogo()
    {
        return brandLogo;
    }

    public String getBrandNameZh()
    {
        return brandNameZh;
    }

    public String getBrandDesc()
    {
        return brandDesc;
    }

    public double getPopularity()
    {
        return popularity;
    }

    public int getSubscription()
    {
        return subscription;
    }
}
