/*
 * Response whose body is a list of LifeServiceGroup entries, each with a type, an icon url, a name
 * and a list of LifeServiceItem entries. Items hold navigation and display data, corner-badge
 * settings and a select flag that starts false and changes only through setSelect. Both nested
 * classes are inner, not static, so creating one directly requires an instance of
 * LifeServiceListModel.
 */
package com.galvalio.pay.sub.main.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;
import java.util.List;

public class LifeServiceListModel extends Response<List<LifeServiceListModel.LifeServiceGroup>> {


    /**
     * groupType and groupUrl are package-private with getters only. groupName and list also have
     * setters, so code can rename a group or replace its items.
     */
    public class LifeServiceGroup implements Serializable {

        String groupType;
        String groupUrl;//	分组icon的url
        private String groupName;
        List<LifeServiceItem> list;

        public String getGroupType() {
            return groupType;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getGroupUrl() {
            return groupUrl;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public List<LifeServiceItem> getList() {
            return list;
        }

        /**
         * Stores the given list reference as it is, so later changes to that list are visible
         * through getList.
         */
        public void setList(List<LifeServiceItem> list) {
            this.list = list;
        }

    }

    /**
     * Each field has a matching getter and setter, so an item can be built or edited field by
     * field outside any response.
     */
    public class LifeServiceItem implements Serializable {

        private int navId;    //	导航ID
        private String name;  //	名称
        private String tags;  //	标签
        private String slogan;  //	宣传语
        private String targetId;  //	目标（跳转）业务ID
        private String icon;  //	图标
        private String selfNav; //	是否自有导航
        private String navTitle;//	标题
        private String url; //	跳转地址
        /**
         * isTop and cornerClick are ints, not booleans, and an unset value reads as 0.
         */
        private int isTop; //	是否置顶
        private String cornerImage; //    角标图片url
        private int cornerType; //    角标类型
        /**
         * Corner start and end times are plain longs with no checks here, so nothing ensures the
         * start comes before the end.
         */
        private long cornerStartTime; //    角标起始时间
        private long cornerEndTime; //    角标结束时间
        private int cornerClick; //    是否可点击

        /**
         * Selection state defaults to false and is set only through setSelect; no other method in
         * the class reads or changes it.
         */
        private boolean select = false;

        public int getNavId() {
            return navId;
        }


        public void setNavId(int navId) {
            this.navId = navId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public String getSlogan() {
            return slogan;
        }

        public void setSlogan(String slogan) {
            this.slogan = slogan;
        }

        public String getTargetId() {
            return targetId;
        }

        public void setTargetId(String targetId) {
            this.targetId = targetId;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getSelfNav() {
            return selfNav;
        }

        public void setSelfNav(String selfNav) {
            this.selfNav = selfNav;
        }

        public String getNavTitle() {
            return navTitle;
        }

        public void setNavTitle(String navTitle) {
            this.navTitle = navTitle;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getIsTop() {
            return isTop;
        }

        public void setIsTop(int isTop) {
            this.isTop = isTop;
        }

        public String getCornerImage() {
            return cornerImage;
        }

        public void setCornerImage(String cornerImage) {
            this.cornerImage = cornerImage;
        }

        public int getCornerType() {
            return cornerType;
        }

        public void setCornerType(int cornerType) {
            this.cornerType = cornerType;
        }

        public long getCornerStartTime() {
            return cornerStartTime;
        }

        public void setCornerStartTime(long cornerStartTime) {
            this.cornerStartTime = cornerStartTime;
        }

        public long getCornerEndTime() {
            return cornerEndTime;
        }

        public void setCornerEndTime(long cornerEndTime) {
            this.cornerEndTime = cornerEndTime;
        }

        public int getCornerClick() {
            return cornerClick;
        }

        public void setCornerClick(int cornerClick) {
            this.cornerClick = cornerClick;
        }

        /**
         * Uses the is prefix for a boolean getter, so it pairs with setSelect as a property named
         * select.
         */
        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
