/*
 * Holds the cinema filter options from the server under the base class error state. The data block
 * keeps five CinemaFilterInfo lists: area, group, service, hall and sort. Each list has a getter
 * and a setter, so it can be read or swapped after parsing. CinemaFilterInfo is a static nested
 * class, so it can be built on its own through either constructor with an id, a name and a count.
 */
package com.galvalio.movie.home.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class StoreMovieFilterModel extends BaseErrorModel implements Serializable {

    private CinemaFilterList data;

    public CinemaFilterList getData() {
        return data;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing StoreMovieFilterModel.
     * Any list that was never set stays null.
     */
    public class CinemaFilterList implements Serializable {

        private java.util.List<CinemaFilterInfo> area;

        private java.util.List<CinemaFilterInfo> group;

        private java.util.List<CinemaFilterInfo> service;

        private java.util.List<CinemaFilterInfo> hall;

        private java.util.List<CinemaFilterInfo> sort;

        /**
         * @return the area
         */
        public java.util.List<CinemaFilterInfo> getArea() {
            return area;
        }

        /**
         * @return the group
         */
        public java.util.List<CinemaFilterInfo> getGroup() {
            return group;
        }

        /**
         * @return the service
         */
        public java.util.List<CinemaFilterInfo> getService() {
            return service;
        }

        /**
         * @return the hall
         */
        public java.util.List<CinemaFilterInfo> getHall() {
            return hall;
        }

        public java.util.List<CinemaFilterInfo> getSort() {
            return sort;
        }

        /**
         * Each setter stores the given list reference directly, so later changes to that list show
         * through the getter.
         */
        public void setArea(java.util.List<CinemaFilterInfo> area) {
            this.area = area;
        }

        public void setGroup(java.util.List<CinemaFilterInfo> group) {
            this.group = group;
        }

        public void setService(java.util.List<CinemaFilterInfo> service) {
            this.service = service;
        }

        public void setHall(java.util.List<CinemaFilterInfo> hall) {
            this.hall = hall;
        }

        public void setSort(java.util.List<CinemaFilterInfo> sort) {
            this.sort = sort;
        }
    }

    /*
     * 影院筛选信息
     */
    public static class CinemaFilterInfo implements Serializable {
        // 筛选信息的id
        private String itemId;
        // 筛选名字
        private String itemName;
        // 筛选类型总个数
        private int count;

        /**
         * Leaves itemId and itemName null and count at zero until the setters fill them.
         */
        public CinemaFilterInfo() {

        }

        /**
         * Builds a complete entry in one step; for example, passing a count of 3 makes getCount
         * return 3.
         */
        public CinemaFilterInfo(String itemId, String itemName, int count) {
            this.itemId = itemId;
            this.itemName = itemName;
            this.count = count;
        }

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
