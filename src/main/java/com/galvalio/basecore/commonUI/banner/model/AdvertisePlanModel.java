package com.galvalio.basecore.commonUI.banner.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * One advertisement of a banner: its image, where a click leads (urlSort says how urlContent is
 * opened, see AdvertiseUrlProcessor), its position in the banner and who placed it.
 */
public class AdvertisePlanModel implements BaseModel, Serializable {

    private String image;
    private int defaultImg;
    private String urlSort;
    private String urlContent;
    private int position;
    private String businessName;
    private String serialName;
    private String plazaId;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Drawable shown until the image is loaded; 0 for none.
     */
    public int getDefaultImg() {
        return defaultImg;
    }

    public String getUrlSort() {
        return urlSort;
    }

    public String getUrlContent() {
        return urlContent;
    }

    /**
     * Position in the banner, counted from 1.
     */
    public int getPosition() {
        return position;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getSerialName() {
        return serialName;
    }

    public void setPlazaId(String plazaId) {
        this.plazaId = plazaId;
    }
}
