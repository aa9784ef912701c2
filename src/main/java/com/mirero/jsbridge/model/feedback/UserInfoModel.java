/*
 * Returns the logged-in user's profile fields with status 200, or status -1 and null data through
 * initFail when no account is logged in. The login check comes first, so create reads the account
 * manager only for a logged-in user.
 */
package com.mirero.jsbridge.model.feedback;

import com.galvalio.account.GalvalioAccountManager;

import java.io.Serializable;

/**
 * 用户信息反馈模型
 */
public class UserInfoModel extends BaseFeedbackModel<UserInfoModel.UserInfoData> {

    public UserInfoModel() {
        if (GalvalioAccountManager.getInstance().isLogin()) {
            status = 200;
            message = "";
            data = UserInfoData.create();
        } else {
            initFail();
        }
    }

    public static class UserInfoData implements Serializable {

        /** 用户id */
        private String uid;

        /** 平台用户id */
        private String puid;

        /** 用户名 */
        private String name;

        /** 用户昵称 */
        private String nick;

        /** 头像 */
        private String avatar;

        /** 绑定手机 */
        private String haveMobile;

        /** 性别 */
        private String sex;

        /** 地区 */
        private String area;

        /**
         * Fills the fields from a single account manager instance at call time; haveMobile takes
         * the value of getSubMobile.
         */
        public static UserInfoData create() {
            UserInfoData data = new UserInfoData();
            GalvalioAccountManager instance = GalvalioAccountManager.getInstance();
            data.uid = instance.getUserId();
            data.puid = instance.getPlatformUserId();
            data.name = instance.getUserName();
            data.nick = instance.getUserNick();
            data.avatar = instance.getAvatar();
            data.haveMobile = instance.getSubMobile();
            return data;
        }

    }
}
