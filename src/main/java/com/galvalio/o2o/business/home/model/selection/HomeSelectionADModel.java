/*
 * Holds one advertisement row of the home selection feed: a tag name and tag colour, a type
 * string, a creative image URL and link content, and two lists of tracking strings. It reports the
 * fixed view type 3 through ViewTypeProvider. Only setTypeName and setTypeColor return this for
 * chaining; the other setters return nothing.
 */
package com.galvalio.o2o.business.home.model.selection;

import java.io.Serializable;
import java.util.List;

public class HomeSelectionADModel extends HomeSelectionBaseModel implements  ViewTypeProvider,Serializable {

    private String typeName;//精选标签名称
    private String typeColor;//精选标签背景颜色
    private String type;//类型
    private String creationPicUrl;
    private String creationLinkContent;
    /**
     * Both tracking lists are kept by reference exactly as passed in, so the getters hand back
     * that same list, or null if none was ever set.
     */
    private List<String> exposureTracking;
    private List<String> clickTracking;

    public HomeSelectionADModel() {
        super();
    }
    /**
     * Returns this so the tag name and colour can be set in one chained expression.
     */
    public HomeSelectionADModel setTypeName(String typeName) {
        this.typeName = typeName;
        return this;
    }

    public HomeSelectionADModel setTypeColor(String typeColor) {
        this.typeColor = typeColor;
        return this;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTypeColor() {
        return typeColor;
    }

    @Override
    public int getViewType() {
        // The fixed code 3 keeps ad rows apart from HomeSelectionSquareModel (2),
        // HomeSelectionDayPicModel (5), HomeSelectionWhaleChoiceItemModel (10) and
        // HomeSelectionLastPositionModel (11).
        return 3;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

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

    public List<String> getExposureTracking() {
        return exposureTracking;
    }

    public void setExposureTracking(List<String> exposureTracking) {
        this.exposureTracking = exposureTracking;
    }

    public List<String> getClickTracking() {
        return clickTracking;
    }

    public void setClickTracking(List<String> clickTracking) {
        this.clickTracking = clickTracking;
    }
}
