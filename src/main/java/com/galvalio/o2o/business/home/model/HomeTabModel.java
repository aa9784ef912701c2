/*
 * Response wrapper for the home tab bar: a list of tabs, each with name, type, url and optional
 * image style info, plus the search box texts.
 */
package com.galvalio.o2o.business.home.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 首页Tab数据模型
 */
public class HomeTabModel extends BaseErrorModel implements BaseModel, Serializable {

    private List<Item> data;
    
    /**
     * Sits beside data at the top level; getSearchHelp returns null when the response has none.
     */
    private SearchHelpBean searchHelp;
    
    /**
     * Static nested, so it can be built on its own and passed to setSearchHelp.
     */
    public static class SearchHelpBean implements Serializable {
        private String searchPlaceHolder;

        private String searchPlaceDefault;

        public String getSearchPlaceHolder() {
            return searchPlaceHolder;
        }

        public void setSearchPlaceHolder(String searchPlaceHolder) {
            this.searchPlaceHolder = searchPlaceHolder;
        }

        public String getSearchPlaceDefault() {
            return searchPlaceDefault;
        }

        public void setSearchPlaceDefault(String searchPlaceDefault) {
            this.searchPlaceDefault = searchPlaceDefault;
        }
    }

    public List<Item> getData() {
        return data;
    }
    
    public SearchHelpBean getSearchHelp() {
        return searchHelp;
    }
    
    public void setSearchHelp(SearchHelpBean searchHelp) {
        this.searchHelp = searchHelp;
    }
    
    public class Item implements Serializable {
    	public String name;
        public String type;
        public String url;
        /**
         * Null when the tab carries no style info; TtfInfo holds selected and default image
         * strings and an underline colour string.
         */
        public TtfInfo ttf;

    }

    public class TtfInfo implements Serializable{
        public String selectImage;
        public String defaultImage;
        public String bottomLineColor;
    }
}
