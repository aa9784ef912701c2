package com.galvalio.o2o.business.advertise.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * One ad impression of a banner slot: its creations (pictures with links), the creation shown
 * (position) and the tracking links to call when it is shown or clicked.
 */
public class AdCommercialImpressionModel implements BaseModel, Serializable {

    private String frameIndex;
    private boolean commercial;
    private String impressionId;
    private List<Creation> creations;
    private List<String> exposureTracking;
    private List<String> clickTracking;
    /**
     * Index in creations of the creation shown.
     */
    private int position;
    private boolean clicked;
    /** Set once the impression has been reported as shown, so it is reported only once. */
    private boolean exposed;
    /** Title, subtitle and avatar of an impression shown as a feed item. */
    private String title;
    private String subtitle;
    private String avatar;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getAvatar() {
        return avatar;
    }

    public static class Creation implements BaseModel, Serializable {
        private String creationName;
        private String creationPicUrl;
        private String creationLinkType;
        private String creationLinkContent;

        public String getCreationName() {
            return creationName;
        }

        public String getCreationPicUrl() {
            return creationPicUrl;
        }

        public String getCreationLinkType() {
            return creationLinkType;
        }

        public String getCreationLinkContent() {
            return creationLinkContent;
        }
    }

    public String getFrameIndex() {
        return frameIndex;
    }

    public boolean isCommerial() {
        return commercial;
    }

    public String getImpressionId() {
        return impressionId;
    }

    public List<Creation> getCreations() {
        return creations;
    }

    public List<String> getExposureTracking() {
        return exposureTracking;
    }

    public List<String> getClickTracking() {
        return clickTracking;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public boolean isExposed() {
        return exposed;
    }

    public void setExposed(boolean exposed) {
        this.exposed = exposed;
    }
}
