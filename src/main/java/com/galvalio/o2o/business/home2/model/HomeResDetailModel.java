package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * One creation of a home resource slot: name, picture and the link it opens.
 */
public class HomeResDetailModel implements BaseModel, Serializable {

    private String creationName;
    private String creationPicUrl;
    private String creationLinkType;
    private String creationLinkContent;

    public String getCreationName() {
        return creationName;
    }

    public void setCreationName(String creationName) {
        this.creationName = creationName;
    }

    public String getCreationPicUrl() {
        return creationPicUrl;
    }

    public void setCreationPicUrl(String creationPicUrl) {
        this.creationPicUrl = creationPicUrl;
    }

    public String getCreationLinkType() {
        return creationLinkType;
    }

    public void setCreationLinkType(String creationLinkType) {
        this.creationLinkType = creationLinkType;
    }

    public String getCreationLinkContent() {
        return creationLinkContent;
    }

    public void setCreationLinkContent(String creationLinkContent) {
        this.creationLinkContent = creationLinkContent;
    }
}
