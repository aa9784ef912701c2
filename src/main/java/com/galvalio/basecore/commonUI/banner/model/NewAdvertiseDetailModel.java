package com.galvalio.basecore.commonUI.banner.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * One creative of an advertisement: its picture and the link it opens.
 */
public class NewAdvertiseDetailModel implements BaseModel, Serializable {

    private String creationPicUrl;
    private String creationLinkContent;

    public String getCreationPicUrl() {
        return creationPicUrl;
    }

    public void setCreationPicUrl(String creationPicUrl) {
        this.creationPicUrl = creationPicUrl;
    }

    public String getCreationLinkContent() {
        return creationLinkContent;
    }

    public void setCreationLinkContent(String creationLinkContent) {
        this.creationLinkContent = creationLinkContent;
    }
}
