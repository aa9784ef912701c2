/*
 * Holds a brand list response beside the error fields inherited from BaseErrorModel. Each entry
 * can report a single first-letter char taken from its index string, or a fixed fallback char.
 */
package com.galvalio.o2o.business.brand.model;

import android.text.TextUtils;

import com.galvalio.basecore.util.StringUtils;
import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class BrandListResultModel extends BaseErrorModel implements BaseModel, Serializable
{
    /**
     * Fallback returned by getFirstLetter, so every entry yields some char even without a usable
     * index.
     */
    private static final char UNEXPECT_CHAR = '*';
    private List<BrandListDataModel> data;

    public static class BrandListDataModel implements BaseModel, Serializable
    {
        private String brandId;
        private String brandName;
        private String index;
        private String brandPic;

        public String getBrandId()
        {
            return brandId;
        }

        public String getBrandName()
        {
            return brandName;
        }

        public String getIndex()
        {
            return index;
        }

        public String getBrandPic()
        {
            return brandPic;
        }

        /**
         * Returns index's first char only when index is non-empty and StringUtils.isLetter accepts
         * it; otherwise returns '*'. For example, if index is "B" and isLetter returns true, the
         * result is 'B', while a null or empty index gives '*'.
         */
        public char getFirstLetter() {
            return !TextUtils.isEmpty(index) && StringUtils.isLetter(index) ? index.charAt(0): UNEXPECT_CHAR;
        }

    }

    public List<BrandListDataModel> getData()
    {
        return data;
    }
}
