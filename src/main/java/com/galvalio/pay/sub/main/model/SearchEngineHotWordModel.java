/*
 * Response model for search hot words that extends BaseErrorModel and adds a data field.
 * SearchEngineHotWordModelData holds a count, a list of HotWord and a FoundNewFlag. HotWord
 * carries the word, scope, target URL and display position; only the URL and position have
 * setters.
 */
package com.galvalio.pay.sub.main.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class SearchEngineHotWordModel extends BaseErrorModel implements BaseModel,Serializable{
    
    private SearchEngineHotWordModelData data;
    
    public SearchEngineHotWordModelData getData(){
        return data;
    }
    
    
    /**
     * Inner, non-static class, so each instance needs an enclosing SearchEngineHotWordModel; the
     * same holds for FoundNewFlag.
     */
    public class SearchEngineHotWordModelData implements Serializable{
        /**
         * count is stored apart from the list and is not checked against the list's size.
         */
        private int count;
        private List<HotWord> list;
        private FoundNewFlag newField; 

        public int getCount() {
            return count;
        }

        /**
         * Returns the list field, under a name different from the field.
         */
        public List<HotWord> getData() {
            return list;
        }
        
        /**
         * Returns the newField field, so the getter name and the field name differ.
         */
        public FoundNewFlag getNewFlag() {
            return newField;
        }

    }
    
    public class FoundNewFlag implements Serializable{
        private int flag;
        /**
         * Both ints read 0 when the payload leaves them out.
         */
        private int isShow;
        
        public int getIsShow() {
            return isShow;
        }
        
        public int getFlag() {
            return flag;
        }
        
    }
    
    /**
     * Static nested, so a HotWord can be created and kept apart from the outer model.
     */
    public static class HotWord implements BaseModel,Serializable{

        private String word;
        private int scope;
        private String forwardUrl;

        // 热词展示位置
        private int showPosition;

        public int getScope() {
            return scope;
        }

        public String getWord() {
            return word;
        }

        /**
         * Reads and writes showPosition, so the accessor names differ from the field name.
         */
        public int getWordPosition() {
            return showPosition;
        }

        public void setWordPosition(int showPosition) {
            this.showPosition = showPosition;
        }

        public String getForwardUrl() {
            return forwardUrl;
        }

        public void setForwardUrl(String forwardUrl) {
            this.forwardUrl = forwardUrl;
        }
        
        
    }
}
