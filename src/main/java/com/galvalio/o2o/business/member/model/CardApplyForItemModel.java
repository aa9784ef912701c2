/*
 * One entry of the card-apply list. The id, business id, name, pinyin, logo, type and ent info are
 * read-only; the two URL strings can be set and are parsed into CardUrl on every read.
 * getFirstLetter reduces the pinyin to one uppercase letter or a marker character.
 */
package com.galvalio.o2o.business.member.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

@NBSInstrumented
public class CardApplyForItemModel implements BaseModel, Serializable {
    /**
     * Returned by getFirstLetter when the pinyin starts with anything outside A to Z.
     */
    private static final char NON_ALPHA_CHAR = '#';
    /**
     * Returned by getFirstLetter when the pinyin is null or empty.
     */
    private static final char UNEXPECT_CHAR = '*';
    private int id;
    private long bizId;
    private String cardName;
    private String cardNamePinyin;
    private String logo;
    private int type;
    private String entInfo;
    private String detailUrl;
    private String openCardUrl;

    public int getId() {
        return id;
    }

    public long getBizId() {
        return bizId;
    }

    /**
     * Returns cardName; the getter name differs from the field name.
     */
    public String getName() {
        return cardName;
    }

    public String getLogo() {
        return logo;
    }

    public String getPinyin() {
        return cardNamePinyin;
    }

    public int getType() {
        return type;
    }

    public String getEntInfo() {
        return entInfo;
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
                return (!(gson instanceof Gson) ? gson.fromJson(openCardUrl, CardUrl.class)
                        : NBSGsonInstrumentation.fromJson(gson, openCardUrl, CardUrl.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Follows the same rules as getOpenCardUrl, applied to detailUrl.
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

    public char getFirstLetter() {
        if(TextUtils.isEmpty(cardNamePinyin))
            return UNEXPECT_CHAR;
        // Uppercases the pinyin and tests its first char. For example, "beijing" gives 'B' and
        // "9hao" gives '#'.
        return cardNamePinyin.toUpperCase().charAt(0) >= 'A' && cardNamePinyin.toUpperCase().charAt(0) <= 'Z' ? cardNamePinyin.toUpperCase().charAt(0) : NON_ALPHA_CHAR;
    }

}
