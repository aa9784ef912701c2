/*
 * Response body holding the option lists for filtering cinemas, each option a CinemaFilterInfo
 * with an id, a display name and a count. Unlike the other responses here, neither class
 * implements BaseModel. CinemaFilterList has setters so any list can be swapped after the object
 * exists. CinemaFilterInfo has a full constructor, so code can also build options itself rather
 * than only receive them.
 */
package com.galvalio.movie.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class CinemaFilterModel extends BaseErrorModel implements Serializable {
    private CinemaFilterList data;

    public CinemaFilterList getData() {
        return data;
    }

    /**
     * Non-static inner class. CinemaHeaderModel keeps one as a field, so serialising a header also
     * serialises the whole enclosing CinemaFilterModel.
     */
    public class CinemaFilterList implements Serializable {
        //区域
        private List<CinemaFilterInfo> area;
        //品牌
        private List<CinemaFilterInfo> group;
        //服务
        private List<CinemaFilterInfo> service;
        //影厅
        private List<CinemaFilterInfo> hall;
        //排序
        private List<CinemaFilterInfo> sort;
        
        public List<CinemaFilterInfo> getArea() {
            return area;
        }
        
        public List<CinemaFilterInfo> getGroup() {
            return group;
        }
        
        public List<CinemaFilterInfo> getService() {
            return service;
        }
        
        public List<CinemaFilterInfo> getHall() {
            return hall;
        }
        
        public List<CinemaFilterInfo> getSort() {
            return sort;
        }
        
        /**
         * Each setter stores the given list reference without copying it, so later changes to the
         * caller's list show up here and null clears the option group.
         */
        public void setArea(List<CinemaFilterInfo> area) {
            this.area = area;
        }

        public void setGroup(List<CinemaFilterInfo> group) {
            this.group = group;
        }
        
        public void setService(List<CinemaFilterInfo> service) {
            this.service = service;
        }
        
        public void setHall(List<CinemaFilterInfo> hall) {
            this.hall = hall;
        }
        
        public void setSort(List<CinemaFilterInfo> sort) {
            this.sort = sort;
        }
        
    }
    
    /**
     * Static nested, so options can be created with no enclosing CinemaFilterModel, unlike
     * CinemaFilterList.
     */
    public static class CinemaFilterInfo implements Serializable {
        
        /**
         * Needed explicitly because declaring the three-argument constructor removes Java's
         * implicit no-argument one. It leaves both strings null and count 0.
         */
        public CinemaFilterInfo() {}
        
        public CinemaFilterInfo(String itemId, String itemName, int count) {
            this.itemId = itemId;
            this.itemName = itemName;
            this.count = count;
        }
        
        private String itemId;
        private String itemName;
        /**
         * An int, so an option whose count was never set reads 0.
         */
        private int count;
        public String getItemId() {
            return itemId;
        }
        
        public void setItemId(String itemId) {
            this.itemId = itemId;
        }
        
        public String getItemName() {
            return itemName;
        }
        
        public void setItemName(String itemName) {
            this.itemName = itemName;
        }
        
        public int getCount() {
            return count;
        }
        
        public void setCount(int count) {
            this.count = count;
        }
   
    }
}
