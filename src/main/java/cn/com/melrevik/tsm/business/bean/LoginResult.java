package cn.com.melrevik.tsm.business.bean;

import java.io.Serializable;

/**
 * Result of querying a card app's record on the platform; 1000 means the record has to be
 * updated before it is read again.
 */
public class LoginResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private int resultCode;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    private String nickName;
    private String userLevel;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }
}
