/*
 * One card in the card package list, holding display fields, membership grade, status, an unread
 * count and two URL strings that are parsed into CardUrl each time they are read. The unread
 * count, name, business id, type and URL strings have setters; the other fields are read-only.
 */
package com.galvalio.o2o.business.member.model;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

@NBSInstrumented
public class CardPackageListItemModel implements BaseModel, Serializable {
    private int memberGrade;// 会员等级
    private int type; // 类型
    private long cardStatus;
    private String cardName;
    private long bizId;
    /**
     * growthValue, grade and point are strings, so any numeric use needs parsing by the caller.
     */
    private String growthValue;
    private String grade;
    private String logo;
    private String point;
    private int unReadMsg;
    private String detailUrl;
    private String openCardUrl;

    public String getLogo() {
        return logo;
    }

    public String getCardName() {
        return cardName;
    }

    public long getBizId() {
        return bizId;
    }

    public long getCardStatus() {
        return cardStatus;
    }

    public String getGrowthValue() {
        return growthValue;
    }

    public String getGrade() {
        return grade;
    }

    public String getPoint() {
        return point;
    }

    public int getMemberGrade() {
        return memberGrade;
    }

    /**
     * Returns the field type; the getter name differs from the field name.
     */
    public int getCardType() {
        return type;
    }

    public int getUnReadMsg() {
        return unReadMsg;
    }

    /**
     * Overwrites the unread count in place, so every holder of this same instance sees the new
     * value.
     */
    public void setUnReadMsg(int unReadMsg) {
        this.unReadMsg = unReadMsg;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setBizId(long bizId) {
        this.bizId = bizId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setOpenCardUrl(String openCardUrl) {
        this.openCardUrl = openCardUrl;
    }

    /**
     * A null, empty or unparsable openCardUrl gives null. A failed parse prints its stack trace
     * and is not rethrown.
     */
    public CardUrl getOpenCardUrl() {
        if (openCardUrl != null && openCardUrl.length() > 0) {
            Gson gson = new Gson();
            try {
                // gson is a Gson here, so the call goes through NBSGsonInstrumentation.fromJson.
                return (!(gson instanceof Gson) ? gson.fromJson(openCardUrl, CardUrl.class)
                        : NBSGsonInstrumentation.fromJson(gson, openCardUrl, CardUrl.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Follows the same parse-or-null rules as getOpenCardUrl, but reads detailUrl.
     */
    public CardUrl getDetailCardUrl() {
        if(detailUrl != null && detailUrl.length() > 0) {
            Gson gson = new Gson();
            try{
                return (!(gson instanceof Gson) ? gson.fromJson(detailUrl, CardUrl.class)
                        : NBSGsonInstrumentation.fromJson(gson, detailUrl, CardUrl.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
