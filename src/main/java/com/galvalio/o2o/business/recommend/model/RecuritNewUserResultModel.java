/*
 * Models a response for a new-user recruiting activity, with the error fields inherited from
 * BaseErrorModel and the payload in the nested RecruitData reached through getData. RecruitData
 * holds the activity's times, titles, status, award limit, identifier, URLs and share text.
 * Everything here is plain storage with no logic.
 */
package com.galvalio.o2o.business.recommend.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class RecuritNewUserResultModel extends BaseErrorModel implements BaseModel,Serializable {
    /**
     * Null until setData is called, so readers of getData must check for null before reading
     * activity fields.
     */
    private RecruitData data;


    public RecruitData getData() {
        return data;
    }

    public void setData(RecruitData data) {
        this.data = data;
    }

    /**
     * Static, so it can be created without an outer instance. It must be Serializable itself
     * because the outer model holds it in a non-transient field, and serializing the outer object
     * would otherwise throw NotSerializableException.
     */
    public static class RecruitData implements BaseModel,Serializable{
        /**
         * Start and end times are kept as strings exactly as received; nothing here parses them or
         * checks that start comes before end.
         */
        private String startTime;
        private String endTime;
        private String title;
        private String subTitle;
        /**
         * Primitive, so an unset status reads as 0 and cannot be told apart from a status code of
         * 0.
         */
        private int status;//活动状态
        /**
         * Primitive double that reads 0.0 when never set.
         */
        private double recommendedAwardLimit;//推荐奖励上限


        private String activityUrl;   //点击进入活动的url
        private String shareImgUrl;   //分享图片url
        private String tipsUrl;       //温馨提示 点击进入H5的地址
        private String friendUrl;     //好友攻略URL
        private String activityId;//活动id
        private String shareTipsMsg;//分享提示语

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public double getRecommendedAwardLimit() {
            return recommendedAwardLimit;
        }

        public void setRecommendedAwardLimit(double recommendedAwardLimit) {
            this.recommendedAwardLimit = recommendedAwardLimit;
        }

        public String getActivityUrl() {
            return activityUrl;
        }

        public void setActivityUrl(String activityUrl) {
            this.activityUrl = activityUrl;
        }

        public String getShareImgUrl() {
            return shareImgUrl;
        }

        public void setShareImgUrl(String shareImgUrl) {
            this.shareImgUrl = shareImgUrl;
        }

        public String getTipsUrl() {
            return tipsUrl;
        }

        public void setTipsUrl(String tipsUrl) {
            this.tipsUrl = tipsUrl;
        }

        public String getFriendUrl() {
            return friendUrl;
        }

        public void setFriendUrl(String friendUrl) {
            this.friendUrl = friendUrl;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getShareTipsMsg() {
            return shareTipsMsg;
        }

        public void setShareTipsMsg(String shareTipsMsg) {
            this.shareTipsMsg = shareTipsMsg;
        }
    }
}
