/*
 * Collects the signed-in user's identity fields from the account manager into one response and
 * returns it to the H5 page. handleRequest reads every value from the manager's singleton at call
 * time. Nothing is cached between calls, and no fragment or request data is used.
 */
package com.galvalio.pay.common.jsbridge.api;

import com.galvalio.o2o.base.jsbridge.JSMessageHandler;
import com.mirero.account.WandaAccountManager;

/**
 * 获取当前用户信息
 *
 */
public class GetUserInfo extends JSMessageHandler<GetUserInfo.RequestData,GetUserInfo.ResponseData> {
    @Override
    public String getActionName() {
        return "common.getUserInfoV2";
    }

    @Override
    public void handleRequest(RequestData data) {
        ResponseData response = new ResponseData();
        response.setUid(WandaAccountManager.getInstance().getUserId());
        response.setPuid(WandaAccountManager.getInstance().getPlatformUserId());
        response.setName(WandaAccountManager.getInstance().getUserName());
        response.setNick(WandaAccountManager.getInstance().getUserNick());
        response.setAvatar(WandaAccountManager.getInstance().getAvatar());
        // pwid here comes from this account manager, unlike GetPwid, which reads it from
        // AccountConsolidationManager.
        response.setPwid(WandaAccountManager.getInstance().getPwid());
        response.setpLoginToken(WandaAccountManager.getInstance().getPlatformLoginToken());
        // haveMobile is filled with the sub-mobile string exactly as returned.
        response.setHaveMobile(WandaAccountManager.getInstance().getSubMobile());
        respondSuccess(response);
    }

    public class RequestData implements JSMessageHandler.RequestData{

    }
    /**
     * sex and area have setters, but handleRequest never calls them, so both stay null in every
     * response.
     */
    public class ResponseData implements JSMessageHandler.ResponseData{

        private String uid;
        private String puid;
        private String name;
        private String nick;
        private String sex;
        private String avatar;
        private String area;
        private String pwid;
        private String pLoginToken;
        private String haveMobile;



        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setPuid(String puid){
            this.puid = puid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setPwid(String pwid) {
            this.pwid = pwid;
        }

        public void setpLoginToken(String loginToken){
            this.pLoginToken = loginToken;
        }

        public void setHaveMobile(String haveMobile) {
            this.haveMobile = haveMobile;
        }
    }
}
