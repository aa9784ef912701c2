/*
 * Holds a member profile that is returned alongside the error fields inherited from
 * BaseErrorModel. Every field is private and exposed only through a getter, with no setters
 * declared, so code here can read these values but not change them.
 */
package com.galvalio.o2o.business.profile.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * Because the class is Serializable, each field must be serializable too; the String and primitive
 * fields all are, so adding a field of another type needs the same check.
 */
public class UserInfoModel extends BaseErrorModel implements BaseModel, Serializable {
    private String uid;
    private long createTime;
    private int growthValue;
    private String cardNo;
    private String nickName;
    private int gender;
    private int cardGrade;
    private int memberGrade;
    private int mobileCheckStatus;
    private int cardStatus;
    private String mobile;
    private String headPortrait;
    private int memberGradeToLv;

    public String getUid() {
        return uid;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getGrowthValue() {
        return growthValue;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getNickName() {
        return nickName;
    }

    public int getCardGrade() {
        return cardGrade;
    }

    public int getMemberGrade() {
        return memberGrade;
    }

    public int getGender() {
        return gender;
    }

    public int getMobileCheckStatus() {
        return mobileCheckStatus;
    }

    public int getMemberGradeToLv() {
        return memberGradeToLv;
    }

    public int getCardStatus() {
        return cardStatus;
    }

    public String getMobile() {
        return mobile;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }
}
