/*
 * Holds one member's profile, grade, card and points data as a mutable bean. Every field is a
 * String or a primitive, with a plain getter and setter pair. Identity rests on uid alone: equals
 * and hashCode read nothing else, so two instances with the same uid count as the same member in
 * hash-based collections whatever their other fields hold. clone makes an independent copy by
 * creating a new instance and pushing each field through its setter. toString renders the fields
 * on one line for logging.
 */
package com.galvalio.account.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 用户信息基础model
 */
public class GalvalioMemberModel implements BaseModel, Serializable, Cloneable {

    /**
     * Set explicitly so the serialized form stays readable after compatible field changes;
     * altering this value makes previously serialized instances fail to deserialize with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = -1204523282974855228L;

    // uid就是用户ID
    private String uid;
    // 手机账号验证状态
    private int mobileCheckStatus;
    // 生日
    private String birthday;
    // 注册时间
    private long createTime;
    // 教育背景
    private String education;
    // 会员成长值
    private int growthValue;
    // 会员成长值有效期
    private long growthEndDate;
    // 居住城市
    private String liveCity;
    // 会员等级特权值
    private int memberGradeToLv;
    // 卡号激活状态
    private int cardStatus;
    // 卡号
    private String cardNo;
    // 可用蜂点
    private double avlPoint;
    // 昵称
    private String nickName;
    // 真实姓名
    private String realName;
    // 卡等级
    private int cardGrade;
    // 会员等级
    private int memberGrade;
    // 性别：0=人妖,1=男,2=女
    private int gender;
    // 头像
    private String headPortrait;
    // 手机号码
    private String mobile;
    // 身份证号
    private String idCardNo;
    // 实名制是否已审核
    private int verify;
    
    /**
     * The constant order gives ordinals 0, 1 and 2, matching the int codes documented on the
     * gender field. The field itself stays an int and nothing here converts between the two, so
     * any code mapping codes through ordinal() depends on this order.
     */
    public static enum Gender {
        LADYBOY, MALE, FEMALE;
    }

    /**
     * The only setter for uid, the one field that equals and hashCode depend on. Changing uid on
     * an instance already held in a HashSet, or used as a HashMap key, leaves it filed under its
     * old hash, so later lookups miss it.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * 获取手机状态
     * 
     * @return
     */
    public int getMobileCheckStatus() {
        return mobileCheckStatus;
    }

    /**
     * 设置手机状态
     * 
     * @param mobileCheckStatus
     */
    public void setMobileCheckStatus(final int mobileCheckStatus) {
        this.mobileCheckStatus = mobileCheckStatus;
    }

    /**
     * 获取用户生日
     * 
     * @return
     */
    public String getBirthday() {
        return birthday;
    }

    /**
     * 设置用户生日
     * 
     * @param birthday
     */
    public void setBirthday(final String birthday) {
        this.birthday = birthday;
    }

    /**
     * 获取用户注册时间
     * 
     * @return long
     */
    public long getCreateTime() {
        return createTime;
    }

    /**
     * 设置用户注册时间
     * 
     * @param createTime
     */
    public void setCreateTime(final long createTime) {
        this.createTime = createTime;
    }

    /**
     * 获取成长值
     * 
     * @return
     */
    public int getGrowthValue() {
        return growthValue;
    }

    /**
     * 设置成长值
     * 
     * @param growthValue
     */
    public void setGrowthValue(final int growthValue) {
        this.growthValue = growthValue;
    }

    /**
     * 获取成长值到期时间
     * 
     * @return
     */
    public long getGrowthEndDate() {
        return growthEndDate;
    }

    /**
     * 设置成长值到期时间
     * 
     * @param growthEndDate
     */
    public void setGrowthEndDate(final long growthEndDate) {
        this.growthEndDate = growthEndDate;
    }

    /**
     * 获取居住城市
     * 
     * @return String
     */
    public String getLiveCity() {
        return liveCity;
    }

    /**
     * 设置居住城市
     * 
     * @param liveCity
     */
    public void setLiveCity(final String liveCity) {
        this.liveCity = liveCity;
    }

    /**
     * 获取会员等级到下一等级时增加的特权值
     * 
     * @return int
     */
    public int getMemberGradeToLv() {
        return memberGradeToLv;
    }

    /**
     * 设置会员等级到下一等级时增加的特权值
     * 
     * @param memberGradeToLv
     */
    public void setMemberGradeToLv(final int memberGradeToLv) {
        this.memberGradeToLv = memberGradeToLv;
    }

    /**
     * 获取卡状态
     * 
     * @return int
     */
    public int getCardStatus() {
        return cardStatus;
    }

    /**
     * 设置卡状态
     * 
     * @param cardStatus
     */
    public void setCardStatus(final int cardStatus) {
        this.cardStatus = cardStatus;
    }

    /**
     * 获取卡号
     * 
     * @return String
     */
    public String getCardNo() {
        return cardNo;
    }

    /**
     * 设置卡号
     * 
     * @param cardNo
     */
    public void setCardNo(final String cardNo) {
        this.cardNo = cardNo;
    }

    /**
     * 获取蜂点
     * 
     * @return double
     */
    public double getAvlPoint() {
        return avlPoint;
    }

    /**
     * 设置蜂点
     * 
     * @param avlPoint
     */
    public void setAvlPoint(final double avlPoint) {
        this.avlPoint = avlPoint;
    }

    /**
     * 获取昵称
     * 
     * @return String
     */
    public String getNickName() {
        return nickName;
    }

    /**
     * 设置昵称
     * 
     * @param nickName
     */
    public void setNickName(final String nickName) {
        this.nickName = nickName;
    }

    /**
     * 获取姓名
     * 
     * @return String
     */
    public String getRealName() {
        return realName;
    }

    /**
     * 设置姓名
     * 
     * @param realName
     */
    public void setRealName(final String realName) {
        this.realName = realName;
    }

    /**
     * 获取用户常规卡等级
     * 
     * @return int
     */
    public int getCardGrade() {
        return cardGrade;
    }

    /**
     * 设置用户常规卡等级
     * 
     * @param cardGrade
     */
    public void setCardGrade(final int cardGrade) {
        this.cardGrade = cardGrade;
    }

    /**
     * 获取用户会员等级
     * 
     * @return int
     */
    public int getMemberGrade() {
        return memberGrade;
    }

    /**
     * 设置用户会员等级
     * 
     * @param memberGrade
     */
    public void setMemberGrade(final int memberGrade) {
        this.memberGrade = memberGrade;
    }

    /**
     * 获取用户性别
     * 
     * @return int
     */
    public int getGender() {
        return gender;
    }

    /**
     * 设置用户性别
     * 
     * @param gender
     */
    public void setGender(final int gender) {
        this.gender = gender;
    }

    /**
     * 获取用户头像
     * 
     * @return String
     */
    public String getHeadPortrait() {
        return headPortrait;
    }

    /**
     * 设置用户头像
     * 
     * @param headPortrait
     */
    public void setHeadPortrait(final String headPortrait) {
        this.headPortrait = headPortrait;
    }

    /**
     * 获取用户手机
     * 
     * @return String
     */
    public String getMobile() {
        return mobile;
    }

    /**
     * 设置用户手机
     * 
     * @param mobile
     */
    public void setMobile(final String mobile) {
        this.mobile = mobile;
    }

    /**
     * 教育背景
     * @return
     */
    public String getEducation() {
        return education;
    }

    /**
     * 设置教育背景
     * @param education
     */
    public void setEducation(final String education) {
        this.education = education;
    }

    /**
     * Does not call super.clone(), so no CloneNotSupportedException can arise, and the return type
     * is narrowed to this class. All 21 fields are copied, idCardNo through setId and getId; since
     * each is a String or a primitive, later setter calls on either object never affect the other.
     * A new field must be added here too, or the copy keeps its default value.
     */
    @Override
    public GalvalioMemberModel clone() {
        GalvalioMemberModel model = new GalvalioMemberModel();
        model.setUid(uid);
        model.setNickName(nickName);
        model.setRealName(realName);
        model.setGender(gender);
        model.setBirthday(birthday);
        model.setLiveCity(liveCity);
        model.setMobile(mobile);
        model.setHeadPortrait(headPortrait);
        model.setMemberGrade(memberGrade);
        model.setMemberGradeToLv(memberGradeToLv);
        model.setAvlPoint(avlPoint);
        model.setCardNo(cardNo);
        model.setCardGrade(cardGrade);
        model.setCardStatus(cardStatus);
        model.setGrowthValue(growthValue);
        model.setGrowthEndDate(growthEndDate);
        model.setCreateTime(createTime);
        model.setEducation(education);
        model.setMobileCheckStatus(mobileCheckStatus);
        model.setId(this.getId());
        model.setVerify(this.getVerify());
        return model;
    }

    /**
     * Compares uid only, and two null uids count as equal. For example, two models with uid "42"
     * but different nicknames are equal, while a model with a null uid equals only another
     * null-uid model.
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Uses an exact class check rather than instanceof, so a subclass instance never equals a
        // plain GalvalioMemberModel.
        if (getClass() != obj.getClass()) {
            return false;
        }
        GalvalioMemberModel other = (GalvalioMemberModel)obj;
        if (uid == null) {
            if (other.uid != null) {
                return false;
            }
        } else if (!uid.equals(other.uid)) {
            return false;
        }
        return true;
    }

    /**
     * Returns the idCardNo field; clone copies that field through this pair, and toString prints
     * it under the label id.
     */
    public String getId() {
        return idCardNo;
    }

    public void setId(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    /**
     * Returned as stored; verify is copied by clone but takes no part in toString or equality.
     */
    public int getVerify() {
        return verify;
    }

    public void setVerify(int verify) {
        this.verify = verify;
    }

    /**
     * Mirrors equals by hashing uid alone, so equal models always share a hash code. Worked
     * values: a null uid gives 31 * 1 + 0 = 31, and uid "a" (hash 97) gives 31 + 97 = 128.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((uid == null) ? 0 : uid.hashCode());
        return result;
    }

    /**
     * Lists every field except verify. String fields other than birthday and education are wrapped
     * in single quotes, and null values print as the text null.
     */
    @Override
    public String toString() {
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
