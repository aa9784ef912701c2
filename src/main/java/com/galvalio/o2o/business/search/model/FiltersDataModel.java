/*
 * Nested search filter data: a title plus a Data object, created lazily, with one list and one
 * label per filter group. Every list holds SonsItem except categorys, whose FilterItem entries
 * carry their own sons. FilterItem and SonsItem are inner classes, so each instance needs an
 * enclosing Data, and the factory methods supply one.
 */
package com.galvalio.o2o.business.search.model;

import com.mirero.mvc.FilterModel;

import java.io.Serializable;
import java.util.List;

public class FiltersDataModel implements FilterModel, Serializable {
    public String title;
    private Data data ;

    /**
     * Builds a new, separate Data on each call, not this model's own data. The returned item is
     * not tied to getData().
     */
    public Data.FilterItem getEmptyItem() {
        return new Data().getFilterItem();
    }

    /**
     * Creates data on first use and reuses that same instance afterwards, so the result is never
     * null.
     */
    public Data getData() {
        if (data == null) {
            data = new Data();
        }
        return data;
    }

    /**
     * Returns a fresh SonsItem attached to this model's data.
     */
    public Data.SonsItem getSonsItem() {
        // Going through getData() means the enclosing Data exists before the SonsItem is made.
        return getData().new SonsItem();
    }

    /**
     * 第一次筛选的列表项：楼层，品牌，品类，价格，排序，电影筛选
     */
    public class Data implements Serializable {
        public String brandName;
        public String filmTypesName;
        public String filmDurationName;
        public String filmDimenName;
        public String filmAreaName;
        public String categorysName;
        public String floorName;
        public String priceName;
        public String iconName;

        public List<SonsItem> floor;//楼层
        public List<SonsItem> brand;//品牌
        public List<FilterItem> categorys; //品类
        public List<SonsItem> price;//价格
        public List<SonsItem> icon;
        public List<SonsItem> filmTypes;//电影筛选类型
        public List<SonsItem> filmDuration;//电影时长
        public List<SonsItem> filmDimen;//电影维度
        public List<SonsItem> filmArea;//电影地区
        public String tagName;
        public List<SonsItem> tags;//标签

        /**
         * A new FilterItem whose enclosing instance is this Data.
         */
        public FilterItem getFilterItem() {
           return new FilterItem();
        }
        /**
         * sons holds the next filter level, so categories nest down to SonsItem entries.
         */
        public class FilterItem implements FilterModel, Serializable {
            public String name;
            public String id;
            public List<SonsItem> sons;
            public int type;
            public String level;

        }

        /**
         * Extends FilterItem, so each son also has name, id, sons, type and level. Serializing one
         * also serializes its enclosing Data and model.
         */
        public class SonsItem extends FilterItem implements Serializable {
            public String value;
            public String key;
            public String title;
            public String after;
            public String first;
            public String parentId;
            public String countyName;
            public String countyId;
            public int flag;
            /** Filter group the son was listed under, stamped on the client. */
            public int itemType;
        }

    }
}
