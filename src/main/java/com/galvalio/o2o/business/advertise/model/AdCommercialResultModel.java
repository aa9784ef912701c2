/*
 * Holds an ad slot's default picture and link together with its impression list, and gives callers
 * only the impressions that can be shown. getImpressionList filters when it is read and leaves the
 * stored list untouched, so the setters and getters can be called in any order.
 */
package com.galvalio.o2o.business.advertise.model;

import android.text.TextUtils;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AdCommercialResultModel implements BaseModel,Serializable{

    private String defaultPicUrl;
    private String defaulLinkType;
    private String defaulLinkContent;
    private List<AdCommercialImpressionModel> impressionList;

    public String getDefaultPicUrl() {
        return defaultPicUrl;
    }

    public void setDefaultPicUrl(String defaultPicUrl) {
        this.defaultPicUrl = defaultPicUrl;
    }

    public String getDefaulLinkType() {
        return defaulLinkType;
    }

    public void setDefaulLinkType(String defaulLinkType) {
        this.defaulLinkType = defaulLinkType;
    }

    public String getDefaulLinkContent() {
        return defaulLinkContent;
    }

    public void setDefaulLinkContent(String defaulLinkContent) {
        this.defaulLinkContent = defaulLinkContent;
    }

    /**
     * Builds a new list on every call, and returns null rather than an empty list when no list was
     * set. An impression is kept only if its creations list is non-empty, its position indexes
     * into that list, and the creation at that position has link content. For example, position 2
     * with two creations is dropped.
     */
    public List<AdCommercialImpressionModel> getImpressionList() {
        List<AdCommercialImpressionModel> res = null;
        if(impressionList != null) {
            res = new ArrayList<AdCommercialImpressionModel>();
            for(int i = 0; i < impressionList.size(); i++) {
                AdCommercialImpressionModel creation = impressionList.get(i);
                if(creation != null && creation.getCreations() != null && !creation.getCreations().isEmpty()
                        && creation.getPosition() < creation.getCreations().size()) { // 数据有效性过滤
                    AdCommercialImpressionModel.Creation cur = creation.getCreations().get(creation.getPosition());
                    if(!TextUtils.isEmpty(cur.getCreationLinkContent())) { // content为空的不显示
                        res.add(creation);
                    }
                }
            }
        }
        return res;
    }

    public void setImpressionList(List<AdCommercialImpressionModel> impressionList) {
        this.impressionList = impressionList;
    }

}
