package com.mirero.account.model;

import java.io.Serializable;

/**
 * Account data of a login answer: ids, tokens, consolidation state and the member profile.
 */
public class WandaUserModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private String uid;
    private String loginToken;
    private String vcodeUrl;
    private String platformUid;
    private String platformLoginToken;
    private String subStatus;
    private String subMobile;
    private int canConsolidate;
    private int skipConsolidate;
    private WandaMemberModel member;

    public String getUid() {
        return uid;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public String getVcodeUrl() {
        return vcodeUrl;
    }

    public String getPlatformUid() {
        return platformUid;
    }

    public String getPlatformLoginToken() {
        return platformLoginToken;
    }

    public String getSubStatus() {
        return subStatus;
    }

    public String getSubMobile() {
        return subMobile;
    }

    public int getCanConsolidate() {
        return canConsolidate;
    }

    public int getSkipConsolidate() {
        return skipConsolidate;
    }

    public WandaMemberModel getMember() {
        return member;
    }
}
