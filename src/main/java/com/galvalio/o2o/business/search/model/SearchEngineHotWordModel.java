/*
 * Holds a hot-word response on top of BaseErrorModel: data carries a count, a FoundNewFlag with
 * two int values, and a list of HotWord entries. Callers reach the words through
 * getData().getData(), since the inner getter returns the list field. SearchEngineHotWordModelData
 * and FoundNewFlag are non-static inner classes, so each instance is tied to an enclosing
 * SearchEngineHotWordModel, while HotWord is static and stands alone. Only HotWord has setters.
 */
package com.galvalio.o2o.business.search.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 获取热词Model
 *
 */
public class SearchEngineHotWordModel extends BaseErrorModel implements BaseModel, Serializable {


    /**
     * Nothing in this class assigns this field, so getData returns null until it is filled from
     * outside.
     */
    private SearchEngineHotWordModelData data;

    public SearchEngineHotWordModelData getData() {
        return data;
    }

    public class SearchEngineHotWordModelData implements Serializable{
        private int count;
        private FoundNewFlag newField;
        private List<HotWord> list;

        public int getCount() {
            return count;
        }
        /**
         * Returns the field named list, not a field named data.
         */
        public List<HotWord> getData() {
            return list;
        }

        /**
         * Returns the field named newField.
         */
        public SearchEngineHotWordModel.FoundNewFlag getNewFlag() {
            return newField;
        }

    }

    public class FoundNewFlag implements Serializable{
        private int isShow;
        private int flag;
        public int getIsShow(){
            return isShow;
        }
        public int getFlag() {
            return flag;
        }
    }

    public static class HotWord implements BaseModel, Serializable {
        /**
         * 热词
         */
        private String word;
        /**
         * 搜索范围
         */
        private int scope;
        /**
         * 展示位置
         */
        private int showPosition;
        /**
         * 链接ＵＲＬ
         */
        private String forwardUrl;

        public int getScope() {
            return scope;
        }

        public String getWord() {
            return word;
        }

        /**
         * Reads and writes showPosition under the name wordPosition.
         */
        public int getWordPosition() {
            return showPosition;
        }

        public void setWordPosition(int position) {
            this.showPosition = position;
        }

        public String getForwardUrl() {
            return forwardUrl;
        }

        public void setForwardUrl(String forwardUrl) {
            this.forwardUrl = forwardUrl;
        }
    }
}
