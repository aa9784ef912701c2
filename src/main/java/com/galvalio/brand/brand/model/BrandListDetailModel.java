/*
 * Carries one brand entry of a brand list: ids, title, brandDesc, image, start time, logo,
 * brandNameZh, a popularity value and a subscription count.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class BrandListDetailModel implements BaseModel, Serializable
{
    /**
     * Nothing in this class writes a field; values come from whatever fills the object
     * reflectively, and absent ones stay null, or 0 for popularity and subscription.
     */
    private String id;
    private String brand_id;
    private String title;
    private String brandDesc;
    private String img;

    private String start_time;
    private String brandLogo;
    private String brandNameZh;
    private double popularity;
    private int subscription;

    /**
     * @return id
     */
    public String getId() {
        return id;
    }

    /**
     * Returns brand_id; the getter name drops the underscore, as getStartTime does for start_time.
     */
    public String getBrandid() {
        return brand_id;
    }

    /**
     * @return title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @return img
     */
    public String getImg() {
        return img;
    }

    /**
     * @return start_time
     */
    public String getStartTime() {
        return start_time;
    }

    public String getBrandLogo() {return brandLogo;}

    public String getBrandNameZh() {return brandNameZh;}

    public String getBrandDesc() {return brandDesc;}

    public double getPopularity() {return popularity;}

    public int getSubscription() {return subscription;}

}
