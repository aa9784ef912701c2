package com.mirero.account.model;

import java.io.Serializable;

/**
 * Member profile part of a login or user-info answer.
 */
public class WandaMemberModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private String headPortrait;
    private String nickName;
    private String mobile;
    private long pwid;

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public long getPwid() {
        return pwid;
    }
}
