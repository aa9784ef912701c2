/*
 * Holds a list of brands, each with id, name, index and picture, and derives a single character
 * from each brand's index.
 */
package com.galvalio.brand.brand.model;

import android.text.TextUtils;

import com.galvalio.basecore.util.StringUtils;
import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class BrandListResultModel extends BaseErrorModel implements BaseModel, Serializable {
    private List<BrandListDataModel> data;

    public List<BrandListDataModel> getData() {
        return data;
    }

    /**
     * getFirstLetter returns this character whenever the index is unusable, so every brand without
     * a letter index gets the same character.
     */
    private static final char UNEXPECT_CHAR = '*';

    public static class BrandListDataModel implements BaseModel, Serializable {
        private String brandId;
        private String brandName;
        private String index;
        private String brandPic;

        public String getBrandId() {
            return brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getIndex() {
            return index;
        }

        public String getBrandPic(){
            return brandPic;
        }

        /**
         * Yields index.charAt(0) only when index is non-null, non-empty and accepted by
         * StringUtils.isLetter; a null or empty index returns '*' because TextUtils.isEmpty is
         * checked first, which also keeps charAt from running on an empty string.
         */
        public char getFirstLetter() {
            return (!TextUtils.isEmpty(index) && StringUtils.isLetter(index)) ? index.charAt(0) : UNEXPECT_CHAR;
        }
    }
}
