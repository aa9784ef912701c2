/*
 * Builds a user profile only when the account manager reports a login; otherwise initFail runs and
 * no data is set. Values are read from WandaAccountManager at construction, so later account
 * changes do not alter an existing model.
 */
package com.galvalio.o2o.jsbridge.model.feedback;

import com.mirero.account.WandaAccountManager;
import com.mirero.jsbridge.model.BaseFeedbackModel;

import java.io.Serializable;

public class UserInfoModel extends BaseFeedbackModel<UserInfoModel.UserInfoData> {

    public UserInfoModel() {
        if (WandaAccountManager.getInstance().isLogin()) {
            super.status = 200;
            super.message = "ok";
            super.data = UserInfoData.create();
        } else {
            super.initFail();
        }
    }
    
    public static class UserInfoData implements Serializable {
        
        private String uid;
        private String puid;
        private String name;
        private String nick;
        private String area;
        private String pwid;
        private String sex;
        private String mobile;
        private String avatar;
        private String pLoginToken;
        private String haveMobile;
        
        /**
         * Reads every value from one singleton instance; haveMobile takes getSubMobile and mobile
         * takes getUserPhone. It does not check the login state itself, because the constructor
         * does that before calling it.
         */
        public static UserInfoData create() {
            UserInfoData userInfo = new UserInfoData();
            WandaAccountManager uAccount = WandaAccountManager.getInstance();
            
            userInfo.uid = uAccount.getUserId();
            userInfo.puid = uAccount.getPlatformUserId();
            userInfo.name = uAccount.getUserName();
            userInfo.nick = uAccount.getUserNick();
            userInfo.pwid = uAccount.getPwid();
            userInfo.avatar = uAccount.getAvatar();
            userInfo.pLoginToken = uAccount.getPlatformLoginToken();
            userInfo.haveMobile = uAccount.getSubMobile();
            userInfo.mobile = uAccount.getUserPhone();
            return userInfo;
        }
        
    
    }

}
