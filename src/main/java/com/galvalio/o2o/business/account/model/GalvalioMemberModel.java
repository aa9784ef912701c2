/*
 * Holds one member's account profile as a serializable, cloneable model whose identity is the uid
 * alone. Most members are plain stored values. getBirthday and getGender instead fill empty fields
 * by reading the ID number set through setId, and write the result back so that later calls and
 * clone see it. Because clone, toString, equals and hashCode read the raw fields, a copy made
 * before either getter runs carries the unresolved values. It also carries the ID number, so it
 * can resolve them itself.
 */
package com.galvalio.o2o.business.account.model;

import android.text.TextUtils;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.text.SimpleDateFormat;

public class GalvalioMemberModel implements BaseModel, Serializable, Cloneable {
    
    private static final long serialVersionUID = -1204523282974855228L;

    /**
     * Only the ordinals are used: the gender field stores 0, 1 or 2, and getGender treats 0
     * (LADYBOY) as not yet known.
     */
    public enum Gender {
        LADYBOY,
        MALE,
        FEMALE
    }

    private String uid;

    private int mobileCheckStatus;

    /**
     * Either a value set from outside or, once getBirthday derives it, epoch milliseconds written
     * as a decimal string.
     */
    private String birthday;

    private long createTime;

    private String education;

    private int growthValue;

    private long growthEndDate;

    private String liveCity;

    private int memberGradeToLv;

    private int cardStatus;

    private String cardNo;

    private double avlPoint;

    private String nickName;

    private String realName;

    private int cardGrade;

    private int memberGrade;

    /**
     * Holds a Gender ordinal; the default 0 makes getGender try the ID number.
     */
    private int gender;
    
    private String headPortrait;
    
    private String mobile;

    /**
     * Source for the derived birthday and gender; it is read and written through getId and setId
     * rather than accessors with a matching name.
     */
    private String idCardNo;
    
    private int verify;
    
    private long pwid;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public int getMobileCheckStatus() {
        return mobileCheckStatus;
    }

    public void setMobileCheckStatus(int mobileCheckStatus) {
        this.mobileCheckStatus = mobileCheckStatus;
    }

    public String getBirthday() {
        // Derives a value only when none is stored and an ID number exists; otherwise the stored
        // value, possibly null, is returned as is, and IDs shorter than 14 characters leave it
        // empty.
        if (TextUtils.isEmpty(birthday) && !TextUtils.isEmpty(idCardNo)) {
            if (idCardNo.length() >= 14) {
                // The two substrings amount to characters 6 through 13, zero-based, read as
                // yyyyMMdd; for example, digits 19900101 there give midnight of 1 January 1990 in
                // the device's default time zone.
                String strDate = idCardNo.substring(0, 14).substring(6, 14);
                SimpleDateFormat dataFormat = new SimpleDateFormat("yyyyMMdd");
                try {
                    // 获取毫秒数
                    birthday = dataFormat.parse(strDate).getTime() + "";
                } catch (Exception e) {
                    // On a parse failure nothing is stored, so the still-empty value is returned
                    // and the next call tries again.
                    return birthday;
                }
            }
        }
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getGrowthValue() {
        return growthValue;
    }

    public void setGrowthValue(int growthValue) {
        this.growthValue = growthValue;
    }

    public long getGrowthEndDate() {
        return growthEndDate;
    }

    public void setGrowthEndDate(long growthEndDate) {
        this.growthEndDate = growthEndDate;
    }

    public String getLiveCity() {
        return liveCity;
    }

    public void setLiveCity(String liveCity) {
        this.liveCity = liveCity;
    }

    public int getMemberGradeToLv() {
        return memberGradeToLv;
    }

    public void setMemberGradeToLv(int memberGradeToLv) {
        this.memberGradeToLv = memberGradeToLv;
    }

    public int getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(int cardStatus) {
        this.cardStatus = cardStatus;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public double getAvlPoint() {
        return avlPoint;
    }

    public void setAvlPoint(double avlPoint) {
        this.avlPoint = avlPoint;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getCardGrade() {
        return cardGrade;
    }

    public void setCardGrade(int cardGrade) {
        this.cardGrade = cardGrade;
    }

    public int getMemberGrade() {
        return memberGrade;
    }

    public void setMemberGrade(int memberGrade) {
        this.memberGrade = memberGrade;
    }

    public int getGender() {
        // Only the default ordinal 0 together with a non-empty ID number triggers derivation; a
        // stored MALE or FEMALE is returned directly.
        if (gender == Gender.LADYBOY.ordinal() && !TextUtils.isEmpty(idCardNo)) {
            char[] idCardNumChar = idCardNo.toCharArray();
            try {
                // Reads the second-to-last character as a digit, and the result is stored in the
                // field. An odd digit gives 1, which is MALE's ordinal; an even digit gives 0,
                // remapped below to FEMALE's ordinal 2. For example, a digit 3 yields MALE and a 4
                // yields FEMALE.
                gender = Integer.parseInt(String.valueOf(idCardNumChar[idCardNo.length() - 2])) % 2;
                if (gender == 0) {
                    gender = Gender.FEMALE.ordinal();
                }
            } catch (Exception e) {
                // A non-digit character, or an ID of length 1 where the index becomes -1, ends up
                // here with gender still 0.
                return gender;
            }
        }
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    @Override
    public GalvalioMemberModel clone() {
        // Copies all 22 fields through setters from their raw values, not through the deriving
        // getters, so birthday and gender are copied as currently stored.
        GalvalioMemberModel b = new GalvalioMemberModel();

        b.setUid(uid);
        b.setNickName(nickName);
        b.setRealName(realName);
        b.setGender(gender);
        b.setBirthday(birthday);
        b.setLiveCity(liveCity);
        b.setMobile(mobile);
        b.setHeadPortrait(headPortrait);;
        b.setMemberGrade(memberGrade);
        b.setMemberGradeToLv(memberGradeToLv);
        b.setAvlPoint(avlPoint);
        b.setCardNo(cardNo);
        b.setCardGrade(cardGrade);
        b.setCardStatus(cardStatus);
        b.setGrowthValue(growthValue);
        b.setGrowthEndDate(growthEndDate);
        b.setCreateTime(createTime);
        b.setEducation(education);
        b.setMobileCheckStatus(mobileCheckStatus);
        b.setId(getId());
        b.setVerify(getVerify());
        b.setPwid(pwid);
        return b;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        GalvalioMemberModel other = (GalvalioMemberModel) obj;
        // Equality depends on uid alone: two members with null uids are equal, and differing
        // profile fields never matter.
        if (uid == null) {
            if (other.uid != null)
                return false;
        }
        else if (!uid.equals(other.uid))
            return false;
        return true;
    }

    /**
     * 返回身份证号字段
     */
    public String getId() {
        return idCardNo;
    }

    /**
     * Sets the ID number read by getBirthday and getGender; a birthday or gender they already
     * stored is not recomputed.
     */
    public void setId(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public int getVerify() {
        return verify;
    }

    public void setVerify(int verify) {
        this.verify = verify;
    }

    public long getPwid() {
        return pwid;
    }

    public void setPwid(long pwid) {
        this.pwid = pwid;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Hashes only uid, matching equals; a null uid hashes to 31 * 1 + 0 = 31.
        result = prime * result + ((uid == null) ? 0 : uid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Omits verify and pwid, and prints birthday and gender as stored without deriving them.
        return "GalvalioMemberModel{" +
                "uid='" + uid + '\'' +
                ", mobileCheckStatus=" + mobileCheckStatus +
                ", birthday=" + birthday +
                ", createTime=" + createTime +
                ", education=" + education +
                ", growthValue=" + growthValue +
                ", growthEndDate=" + growthEndDate +
                ", liveCity='" + liveCity + '\'' +
                ", memberGradeToLv=" + memberGradeToLv +
                ", cardStatus=" + cardStatus +
                ", cardNo='" + cardNo + '\'' +
                ", avlPoint=" + avlPoint +
                ", nickName='" + nickName + '\'' +
                ", realName='" + realName + '\'' +
                ", cardGrade=" + cardGrade +
                ", memberGrade=" + memberGrade +
                ", gender=" + gender +
                ", headPortrait='" + headPortrait + '\'' +
                ", mobile='" + mobile + '\'' +
                ", id='" + idCardNo + '\'' +
                '}';
    }
}
