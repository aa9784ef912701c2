/*
 * Holds the result of a member-card check: the BaseErrorModel envelope plus a Data object with the
 * member's profile, account flags, channel, app and business ids, card number and a list of UID
 * bindings. Unlike most models here, it does not implement BaseModel, and none of its fields has a
 * setter.
 */
package com.galvalio.o2o.business.member.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 会员卡检测返回结果
 */
public class MemberCardCheckModel extends BaseErrorModel implements Serializable {
    /**
     * Null until filled, so getData can return null.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data implements Serializable {
        private String nickName;
        private String realName;
        private String headPortrait;
        private String puid;
        /**
         * Gender, birthday, creation time, verify, status, credit status and password type are all
         * kept as longs. A key absent from the source leaves 0, which cannot be told apart from an
         * explicit 0.
         */
        private long gender;
        private long birthday;
        private String mobile;
        private String liveCity;
        private String education;
        private long createTime;
        private long verify;
        private long status;
        private long creditStatus;
        private long pwdType;
        private String channel;
        private String appId;
        private String bizId;
        private String cardNo;
        /**
         * Each UID entry binds one uid to a mobile number and a business id, with its own status,
         * update time, version and relation values.
         */
        private List<UID> uids;

        public String getMobile() {
            return mobile;
        }

        public long getBirthday() {
            return birthday;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getAppId() {
            return appId;
        }

        public long getStatus() {
            return status;
        }

        public long getVerify() {
            return verify;
        }

        public String getLiveCity() {
            return liveCity;
        }

        public long getPwdType() {
            return pwdType;
        }

        public String getEducation() {
            return education;
        }

        public long getCreditStatus() {
            return creditStatus;
        }

        public String getCardNo() {
            return cardNo;
        }

        public List<UID> getUids() {
            return uids;
        }

        public String getNickName() {
            return nickName;
        }

        public long getGender() {
            return gender;
        }

        public String getRealName() {
            return realName;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getBizId() {
            return bizId;
        }

        public String getChannel() {
            return channel;
        }

        public String getPuid() {
            return puid;
        }
    }

    /**
     * Repeats mobile and bizId for each binding, so one member's Data can list several business
     * ids, one per UID entry.
     */
    public class UID implements Serializable {
        private long id;
        private String uid;
        private String mobile;
        private String bizId;
        private long status;
        private long updateTime;
        private long version;
        private long relation;
        private String bizName;

        public long getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getMobile() {
            return mobile;
        }

        public String getBizId() {
            return bizId;
        }

        public long getStatus() {
            return status;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public long getVersion() {
            return version;
        }

        public long getRelation() {
            return relation;
        }

        public String getBizName() {
            return bizName;
        }
    }
}
