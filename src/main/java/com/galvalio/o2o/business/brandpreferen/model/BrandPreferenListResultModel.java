/*
 * Holds the brand-list response, a list of brand entries. Each entry can report a first letter for
 * grouping under the fragment's alphabet headers, with non-letter starts mapped to '*'.
 */
package com.galvalio.o2o.business.brandpreferen.model;

import android.text.TextUtils;

import com.galvalio.basecore.util.StringUtils;
import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 *品牌列表
 */
public class BrandPreferenListResultModel extends BaseErrorModel implements BaseModel, Serializable {
    /**
     * Matches the "*" header the list fragment places at key 0 ahead of the letters.
     */
    private static final char UNEXPECT_CHAR = '*'; //非字母的开头字符
    private List<BrandPreferenListDataModel> data;
    public List<BrandPreferenListDataModel> getData() {
        return data;
    }

    public static class BrandPreferenListDataModel implements BaseModel,Serializable{
       private String id;
        private String title;
        private String brandIcon;
        /**
         * Source for getFirstLetter.
         */
        private String pinyin;
        private String pic;
        private String hotValue;
        private String icon;
        private String pubTime;
        public  String getId() {
            return id;
        }
        public  String getTitle() {
            return title;
        }
        public  String getBrandIcon() {
            return brandIcon;
        }
        public  String getPinyin() {
            return pinyin;
        }
        public  String getPic() {
            return pic;
        }
        public  String getHotValue() {
            return hotValue;
        }
        public  String getIcon() {
            return icon;
        }
        public String getPubTime() {
            return pubTime;
        }
        public  char getFirstLetter() {
            // Null or empty pinyin gives '*', and so does pinyin that StringUtils.isLetter
            // rejects. Otherwise the first char is returned unchanged, so case is not normalized.
            return !TextUtils.isEmpty(pinyin)&& StringUtils.isLetter(pinyin)?pinyin.charAt(0):UNEXPECT_CHAR;
        }
    }
}
