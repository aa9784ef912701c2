/*
 * Describes one member card: card, business and user ids, the plaza with its pinyin name, logo and
 * province, the current and next grade with growth values, points, a QR link and several flags.
 * Most fields have a getter and a setter, so the object can be filled from a response or built by
 * hand. FFMemberModel.MemberModel extends it to add account data.
 */
package com.galvalio.o2o.business.member.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class MemberCardDetailModel implements BaseModel, Serializable {
    private String cardNo;
    private String bizId;
    private String uid;
    private String plazaName;
    private String plazaNamePinyin;
    private String platformLogo;
    private String province;
    private int growthValue;
    /**
     * The grade appears as text in memberGrade and as a number in memberGradeNum, and the next
     * grade likewise has two fields. Each setter writes only one field, so code that sets a grade
     * by hand must set both forms.
     */
    private String memberGrade;
    private int memberGradeNum;
    private int nextGrowthValue;
    /**
     * Kept as an int rather than a boolean, so callers compare it with a number; an absent key
     * reads as 0.
     */
    private int isHaveNextGrade;
    private String nextMemberGrade;
    private int nextMemberGradeNum;
    private int memberGradepoint;
    private String alias1;
    private String alias2;
    /**
     * These field names start with is, so a field-based JSON mapper uses keys such as isSign,
     * while the accessors are isSign() and setIsSign().
     */
    private boolean isSign;
    private boolean isWanda;
    private boolean isExplain;
    private boolean supportPoint;
    /**
     * Points are held as text, unlike growthValue, so callers must parse them before doing
     * arithmetic.
     */
    private String point;
    /**
     * The setter takes qrCodeURL and assigns this field without this., which works because the two
     * names differ in case.
     */
    private String QRCodeURL;
    /**
     * subMobile and cardStatus have getters only, so they keep whatever the source supplied.
     */
    private int subMobile;
    private int cardStatus;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getMemberGradepoint() {
        return memberGradepoint;
    }

    public void setMemberGradepoint(int memberGradepoint) {
        this.memberGradepoint = memberGradepoint;
    }

    public String getPlazaName() {
        return plazaName;
    }

    public void setPlazaName(String plazaName) {
        this.plazaName = plazaName;
    }

    public String getPlazaNamePinyin() {
        return plazaNamePinyin;
    }

    public void setPlazaNamePinyin(String plazaNamePinyin) {
        this.plazaNamePinyin = plazaNamePinyin;
    }

    public String getPlatformLogo() {
        return platformLogo;
    }

    public void setPlatformLogo(String platformLogo) {
        this.platformLogo = platformLogo;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getGrowthValue() {
        return growthValue;
    }

    public void setGrowthValue(int growthValue) {
        this.growthValue = growthValue;
    }

    public String getMemberGrade() {
        return memberGrade;
    }

    public void setMemberGrade(String memberGrade) {
        this.memberGrade = memberGrade;
    }

    public int getMemberGradeNum() {
        return memberGradeNum;
    }

    public void setMemberGradeNum(int memberGradeNum) {
        this.memberGradeNum = memberGradeNum;
    }

    public int getNextGrowthValue() {
        return nextGrowthValue;
    }

    public void setNextGrowthValue(int nextGrowthValue) {
        this.nextGrowthValue = nextGrowthValue;
    }

    public int getIsHaveNextGrade() {
        return isHaveNextGrade;
    }

    public void setIsHaveNextGrade(int isHaveNextGrade) {
        this.isHaveNextGrade = isHaveNextGrade;
    }

    public String getNextMemberGrade() {
        return nextMemberGrade;
    }

    public void setNextMemberGrade(String nextMemberGrade) {
        this.nextMemberGrade = nextMemberGrade;
    }

    public int getNextMemberGradeNum() {
        return nextMemberGradeNum;
    }

    public void setNextMemberGradeNum(int nextMemberGradeNum) {
        this.nextMemberGradeNum = nextMemberGradeNum;
    }

    public String getAlias1() {
        return alias1;
    }

    public void setAlias1(String alias1) {
        this.alias1 = alias1;
    }

    public String getAlias2() {
        return alias2;
    }

    public void setAlias2(String alias2) {
        this.alias2 = alias2;
    }

    public boolean isSign() {
        return isSign;
    }

    public void setIsSign(boolean isSign) {
        this.isSign = isSign;
    }

    public boolean isWanda() {
        return isWanda;
    }

    public void setIsWanda(boolean isWanda) {
        this.isWanda = isWanda;
    }

    public boolean isExplain() {
        return isExplain;
    }

    public void setIsExplain(boolean isExplain) {
        this.isExplain = isExplain;
    }

    public boolean getSupportPoint() {
        return supportPoint;
    }

    public void setSupportPoint(boolean supportPoint) {
        this.supportPoint = supportPoint;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getQRCodeURL() {
        return QRCodeURL;
    }

    public void setQRCodeURL(String qrCodeURL) {
        QRCodeURL = qrCodeURL;
    }

    public int getCardStatus() {
        return cardStatus;
    }

    public int getSubMobile() {
        return subMobile;
    }
}
