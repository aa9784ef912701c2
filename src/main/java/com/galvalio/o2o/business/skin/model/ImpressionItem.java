/*
 * Describes one entry of a ScreenData impression list: a frame index, a commercial flag, a start
 * and end date pair, the creatives to show, and lists of tracking URLs for exposure, click and
 * dislike events. Most fields are private with plain getters and setters. downloadId and hasShow
 * are public fields that are read and written directly, without accessors.
 */
package com.galvalio.o2o.business.skin.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class ImpressionItem implements BaseModel, Serializable {
    
    private String frameIndex;
    private boolean commercial;
    private ShowDate date;
    /**
     * Each Creation pairs one image URL with its link content; the list is stored and returned as
     * the same reference.
     */
    private List<Creation> creations;
    private String impressionId;
    private List<String> exposureTracking;//曝光追踪链接
    private List<String> clickTracking;//点击追踪链接
    private List<String> dislikeTracking;//点不喜欢追踪链接
    /**
     * Starts at -1, and no method in this class writes it, so it stays -1 until outside code
     * assigns it directly.
     */
    public long downloadId = -1;
    /**
     * Holds -1 until a value is set, so -1 marks a missing display duration rather than a number
     * of seconds.
     */
    private int showTime = -1;//展示秒数
    /**
     * Starts false; like downloadId it has no accessor.
     */
    public boolean hasShow = false;
    
    /**
     * Static nested, so a Creation can exist without an ImpressionItem; its two fields are public
     * and set directly.
     */
    public static class Creation implements BaseModel,Serializable {
        
        public String creationLinkContent;
        public String creationPicUrl;
    }
    
    /**
     * Keeps start and end as raw strings; this class does no parsing of them and does not check
     * their order.
     */
    public static class ShowDate implements BaseModel,Serializable {
        
        public String start;
        public String end;
    }
    
    public List<Creation> getCreations() {
        return creations;
    }
    
    public void setCreations(List<Creation> creations) {
        this.creations = creations;
    }

    public String getImpressionId() {
        return impressionId;
    }

    public void setImpressionId(String impressionId) {
        this.impressionId = impressionId;
    }

    public String getFrameIndex() {
        return frameIndex;
    }

    public void setFrameIndex(String frameIndex) {
        this.frameIndex = frameIndex;
    }

    public boolean isCommercial() {
        return commercial;
    }

    public void setCommercial(boolean commercial) {
        this.commercial = commercial;
    }

    public int getShowTime() {
        return showTime;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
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

    public List<String> getDislikeTracking() {
        return dislikeTracking;
    }

    public void setDislikeTracking(List<String> dislikeTracking) {
        this.dislikeTracking = dislikeTracking;
    }

    public ShowDate getDate() {
        return date;
    }

    public void setDate(ShowDate date) {
        this.date = date;
    }
}
