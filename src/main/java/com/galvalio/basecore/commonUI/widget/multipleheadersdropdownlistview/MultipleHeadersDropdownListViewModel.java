/*
 * Data for one dropdown group. mKey is the header title shown, mValues holds the option strings
 * listed under it, and mRealKey is a second key that the dropdown classes here never read.
 */
package com.galvalio.basecore.commonUI.widget.multipleheadersdropdownlistview;

import com.mirero.base.http.model.BaseErrorModel;

import java.util.List;

/**
 * 列表的键值
 */
public class MultipleHeadersDropdownListViewModel extends BaseErrorModel {

    // 展示的键值
    private String mKey;

    private String mRealKey;

    /**
     * getItemCount treats a null or empty list as zero options.
     */
    private List<String> mValues;

    public String getRealKey() {
        return mRealKey;
    }

    public void setRealKey(String mRealKey) {
        this.mRealKey = mRealKey;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        this.mKey = key;
    }

    public List<String> getValues() {
        return mValues;
    }

    public void setValues(List<String> mValues) {
        this.mValues = mValues;
    }
}
