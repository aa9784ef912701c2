/*
 * Configuration payload used by AnchorsInitialModel, AudienceEnterRoomModel and FVChatConfigModel.
 * It holds share texts, images, channel and callback values, several page URLs, a banner, an
 * activity id, and numeric count-down, verification and heartbeat values. Every field is
 * read-only, so an instance changes only through whatever fills it.
 */
package com.galvalio.o2o.business.fvchart.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class FVChatConfigDataModel implements BaseModel, Serializable{
    /**
     * The field name starts with two capitals, so its getter is getFFanB.
     */
    private String FFanB;
    private String livePreviewUrl;
    private String shareWebUrl;
    private String activityRuleUrl;
    private String shareImageUrl;
    private String shareChannel;
    private String shareDescription;
    private String shareTitle;
    private String shareCallBackId;
    private String banner;
    private String shareSrcId;
    /**
     * A primitive boolean, so it reads false when nothing has assigned it.
     */
    private boolean showShareButton;
    private String userAgreementUrl;
    private String shareCallbackUrl;
    private String shareLargeShareImageUrl;
    private String shareTips;
    private String activityId;
    /**
     * countDown, needVerify and heartbeatInterval are raw numbers, and the class attaches no unit
     * or range to them. needVerify is an int rather than a boolean, so any value is held
     * unchanged.
     */
    private int countDown;
    private int needVerify;
    private long heartbeatInterval;

    public String getFFanB() {
        return FFanB;
    }

    public String getLivePreviewUrl() {
        return livePreviewUrl;
    }

    public String getShareWebUrl() {
        return shareWebUrl;
    }

    public String getActivityRuleUrl() {
        return activityRuleUrl;
    }

    public String getShareImageUrl() {
        return shareImageUrl;
    }

    public String getShareChannel() {
        return shareChannel;
    }

    public String getShareDescription() {
        return shareDescription;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareCallBackId() {
        return shareCallBackId;
    }

    public String getBanner() {
        return banner;
    }

    public String getShareSrcId() {
        return shareSrcId;
    }

    public boolean isShowShareButton() {
        return showShareButton;
    }

    public String getUserAgreementUrl() {
        return userAgreementUrl;
    }

    public String getShareCallbackUrl() {
        return shareCallbackUrl;
    }

    public String getShareLargeShareImageUrl() {
        return shareLargeShareImageUrl;
    }

    public String getShareTips() {
        return shareTips;
    }

    public String getActivityId() {
        return activityId;
    }

    public int getCountDown() {
        return countDown;
    }

    public int getNeedVerify() {
        return needVerify;
    }

    public long getHeartbeatInterval() {
        return heartbeatInterval;
    }
}
