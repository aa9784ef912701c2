package com.galvalio.o2o.business.search.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索导航结果: 按类型分组的结果列表
 */
public class SearchNavigationDataModel extends BaseErrorModel implements BaseModel, Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * 结果总数
         */
        private int count;
        /**
         * 非0表示没有直接结果, 返回的是推荐内容
         */
        private int noValue;
        private List<String> plaza;
        private ForwardSearchModel forwardSearch;
        private List<ArrayBean> array;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getNoValue() {
            return noValue;
        }

        public void setNoValue(int noValue) {
            this.noValue = noValue;
        }

        public List<String> getPlaza() {
            return plaza;
        }

        public void setPlaza(List<String> plaza) {
            this.plaza = plaza;
        }

        public ForwardSearchModel getForwardSearch() {
            return forwardSearch;
        }

        public void setForwardSearch(ForwardSearchModel forwardSearch) {
            this.forwardSearch = forwardSearch;
        }

        public List<ArrayBean> getArray() {
            return array;
        }

        public void setArray(List<ArrayBean> array) {
            this.array = array;
        }

        /**
         * 一个类型分组, 如门店、品牌、优惠券
         */
        public static class ArrayBean implements BaseModel, Serializable {
            private String type;
            private String title;
            /**
             * 该分组的总数
             */
            private int count;
            private List<KeyWordSearchDataModel> list;
            private List<String> plaza;
            /**
             * 分组在结果中的位置, 从1开始, 用于统计
             */
            private int index;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public List<KeyWordSearchDataModel> getList() {
                return list;
            }

            public void setList(List<KeyWordSearchDataModel> list) {
                this.list = list;
            }

            public List<String> getPlaza() {
                return plaza;
            }

            public void setPlaza(List<String> plaza) {
                this.plaza = plaza;
            }

            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }
        }
    }
}
