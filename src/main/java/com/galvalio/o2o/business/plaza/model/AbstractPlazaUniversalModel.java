package com.galvalio.o2o.business.plaza.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Base of the plaza list responses (coupons, activities, stores ...): each answers its own list
 * under data, next to the filter, sort and floor options the list screens show above it.
 */
public abstract class AbstractPlazaUniversalModel extends BaseErrorModel implements BaseModel, Serializable {

    public abstract AbstractData getData();

    /**
     * The options shared by every plaza list response; subclasses add their list.
     */
    public static class AbstractData implements BaseModel, Serializable {

        private Filters filters;
        private List<Sorts> sorts;
        private List<Floors> floor;

        public Filters getFilters() {
            return filters;
        }

        public List<Sorts> getSorts() {
            return sorts;
        }

        public List<Floors> getFloor() {
            return floor;
        }
    }

    public static class Filters implements Serializable {

        private FiltersData data;

        public FiltersData getData() {
            return data;
        }

        public static class FiltersData implements Serializable {

            /** 分类: first-level categories, each with its second-level ones. */
            private List<Category> categorys;
            /** 筛选: the filter groups and their values. */
            private List<FilterItem> list;

            public List<Category> getCategorys() {
                return categorys;
            }

            public List<FilterItem> getList() {
                return list;
            }
        }

        public static class Category implements Serializable {

            private String id;
            private String name;
            private List<ChildBean> child;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<ChildBean> getChild() {
                return child;
            }
        }

        public static class ChildBean implements Serializable {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class FilterItem implements Serializable {

            private String key;
            private String name;
            /** Whether more than one value of the group may be chosen. */
            private int choose;
            private List<FilterItemVaule> value;

            public String getKey() {
                return key;
            }

            public String getName() {
                return name;
            }

            public int getChoose() {
                return choose;
            }

            public List<FilterItemVaule> getValue() {
                return value;
            }
        }

        public static class FilterItemVaule implements Serializable {

            private String value;
            private String title;

            public String getValue() {
                return value;
            }

            public String getTitle() {
                return title;
            }
        }
    }

    /** 排序 option: the field sorted on, its shown title and the sort type. */
    public static class Sorts implements Serializable {

        private String sortField;
        private String title;
        private String sortType;

        public String getSortField() {
            return sortField;
        }

        public String getTitle() {
            return title;
        }

        public String getSortType() {
            return sortType;
        }
    }

    /** 楼层 option: its key, shown title and value. */
    public static class Floors implements Serializable {

        private String key;
        private String title;
        private String value;

        public String getKey() {
            return key;
        }

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }
    }
}
