/*
 * Holds one live-stream entry for the recommendation feed. The constructor sets a set of strings
 * and one int status once, and getters read them back. There are no setters, so the values stay
 * fixed after construction, and getViewType reports the constant 9.
 */
package com.galvalio.o2o.business.home.model.recommend;

public class RecommendLiveItemModel extends RecommendItemModel{

    private String liveAnchorName;

    private String liveCover;

    private String liveLocation;

    private String liveCount;

    private String liveAvatar;

    /**
     * The status is the only int field; every other field is a String. The shown code gives no
     * meaning to particular status values.
     */
    private int liveStatus;

    private String liveTitle;

    private String anchorId;

    private  String roomId;

    private  String liveTags;//标识


    /**
     * The parameter order (roomId, liveTitle, liveAvatar, ...) differs from the field declaration
     * order. Nine of the ten parameters are Strings, so swapping two of them still compiles and
     * silently stores values in the wrong fields.
     */
    public RecommendLiveItemModel(String roomId, String liveTitle, String liveAvatar,String liveAnchorName,
                                  String liveCount, String liveLocation,String liveCover,
                                  int liveStatus,String anchorId,String  liveTags) {

        this.roomId = roomId;
        this.liveTitle = liveTitle;
        this.liveAvatar = liveAvatar;
        this.liveAnchorName = liveAnchorName;
        this.liveCount = liveCount;
        this.liveLocation = liveLocation;
        this.liveCover = liveCover;
        this.liveStatus = liveStatus;
        this.anchorId = anchorId;
        this.liveTags = liveTags;
    }


    public String getLiveAnchorName() {
        return liveAnchorName;
    }

    public String getLiveCover() {
        return liveCover;
    }

    public String getLiveLocation() {
        return liveLocation;
    }

    public String getLiveCount() {
        return liveCount;
    }

    public String getLiveAvatar() {
        return liveAvatar;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public String getLiveTitle() {
        return liveTitle;
    }


    public String getAnchorId() {
        return anchorId;
    }

    public String  getRoomId() {
        return roomId;
    }
    public String getLiveTags() {
        return  liveTags;
    }
    /**
     * Each model class in this package returns its own distinct view-type constant; this one is 9.
     */
    @Override
    public int getViewType() {
        return 9;
    }
}
