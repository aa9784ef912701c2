/*
 * Serializable card record whose plain fields are read and written through getters and setters,
 * while the two URL fields are stored as raw JSON strings and turned into CardUrl objects only
 * when read. Each read parses again with a fresh Gson, so changes to a returned CardUrl are not
 * written back; set a new string instead.
 */
package com.galvalio.o2o.business.member.model;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

@NBSInstrumented
public class ApplyMemberCardDetailDataModel implements BaseModel, Serializable {

    private String cardSubName;
    private int id;
    private String cardName;
    private long bizId;
    private String cardNamePinyin;
    private String logo;
    private int type;
    /**
     * Raw JSON text. No getter returns it as a string; only getDetailCardUrl reads it, and it
     * parses the text.
     */
    private String detailUrl;
    private String openCardUrl;

    public String getCardSubName() {
        return cardSubName;
    }

    public void setCardSubName(String cardSubName) {
        this.cardSubName = cardSubName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public long getBizId() {
        return bizId;
    }

    public void setBizId(long bizId) {
        this.bizId = bizId;
    }

    public String getCardNamePinyin() {
        return cardNamePinyin;
    }

    public void setCardNamePinyin(String cardNamePinyin) {
        this.cardNamePinyin = cardNamePinyin;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getType() {
        return type;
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
     * Returns null in three cases: a null string, a zero-length string, or a parse that throws.
     * Callers must check for null.
     */
    public CardUrl getOpenCardUrl() {
        if (openCardUrl != null && openCardUrl.length() > 0) {
            Gson gson = new Gson();
            try {
                // gson is declared as a Gson, so the NBSGsonInstrumentation.fromJson branch is the
                // one taken.
                return (!(gson instanceof Gson) ? gson.fromJson(openCardUrl, CardUrl.class)
                        : NBSGsonInstrumentation.fromJson(gson, openCardUrl, CardUrl.class));
            } catch (Exception e) {
                // Malformed JSON only prints a stack trace, and control falls through to the final
                // return null.
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Follows the same parse-or-null rules as getOpenCardUrl, applied to detailUrl.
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
