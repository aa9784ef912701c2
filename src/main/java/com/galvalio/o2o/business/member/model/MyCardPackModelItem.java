/*
 * Describes one card in the card pack, with settable display and grade fields. The detail and
 * open-card links are stored as JSON text and become CardUrl objects only when their getters are
 * called. Each call parses the text again with a new Gson instance.
 */
package com.galvalio.o2o.business.member.model;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

@NBSInstrumented
public class MyCardPackModelItem implements BaseModel, Serializable {

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardSubName() {
        return cardSubName;
    }

    public void setCardSubName(String cardSubName) {
        this.cardSubName = cardSubName;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public int getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(int cardStatus) {
        this.cardStatus = cardStatus;
    }

    public int getGrowthValue() {
        return growthValue;
    }

    public void setGrowthValue(int growthValue) {
        this.growthValue = growthValue;
    }

    public int getMemberGrade() {
        return memberGrade;
    }

    public void setMemberGrade(int memberGrade) {
        this.memberGrade = memberGrade;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public long getPoint() {
        return point;
    }

    public void setPoint(long point) {
        this.point = point;
    }

    public String getCardNamePinYin() {
        return cardNamePinYin;
    }

    public void setCardNamePinYin(String cardNamePinYin) {
        this.cardNamePinYin = cardNamePinYin;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
    private String logo;
    private String cardName;
    private String cardSubName;
    private String bizId;
    private int cardStatus;
    private int growthValue;
    private int memberGrade;
    private String grade;
    private long point;
    private String cardNamePinYin;
    private int type;
    /**
     * These hold raw JSON text for a CardUrl, not the parsed object; only the two setters below
     * write them.
     */
    private String detailUrl;
    private String openCardUrl;
    private String updateTime;
    private String sort_id;
    public void setDetailUrl(String code){
        this.detailUrl=code;
    }

    public void setOpenCardUrl(String code){
        this.openCardUrl=code;
    }

    /**
     * Returns null when openCardUrl is null or empty, or when Gson cannot parse it, in which case
     * the stack trace is printed. Otherwise it returns a new CardUrl on every call, so edits to a
     * returned object are not stored back. For example, an empty string returns null without any
     * parsing.
     */
    public CardUrl getOpenCardUrl() {
        if(openCardUrl!=null&&openCardUrl.length()>0){
           try {
               Gson gson=new Gson();
               return gson.fromJson(openCardUrl, CardUrl.class);
           }catch (Exception e){
               e.printStackTrace();
           }
        }
        return null;
    }

    /**
     * Applies the same rules as getOpenCardUrl to detailUrl: null or empty text and parse failures
     * all give null.
     */
    public CardUrl getDetailCardUrl() {
        if(detailUrl!=null&&detailUrl.length()>0) {
            try {
                Gson gson=new Gson();
                return gson.fromJson(detailUrl,CardUrl.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * The accessors are named Sortid while the field is sort_id, so a field-based mapper uses the
     * key sort_id.
     */
    public String getSortid() {
        return sort_id;
    }

    public void setSortid(String sortid) {
        this.sort_id = sortid;
    }
}
