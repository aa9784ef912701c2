/*
 * Response wrapper for a list of video items plus an optional video info block holding a count and
 * a set of playable variants. Both the response and each Item turn a list of VideoOps into two
 * values: a map from mode to URL in list order, and the index of the variant flagged as default.
 * Every step checks each level for null first, so absent data yields null, 0 or an empty map
 * rather than an exception.
 */
package com.galvalio.o2o.business.home.model;

import com.google.gson.annotations.SerializedName;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

public class FoodVideoModel extends BaseErrorModel {
    private DataBean data;

    public List<Item> getData() {
        return data == null ? null : data.list;
    }

    /**
     * Returns videoInfo.point, or 0 when data or videoInfo is missing.
     */
    public int getRelatedCount() {
        return data != null && data.videoInfo !=null ? data.videoInfo.point: 0;
    }

    /**
     * Builds a new map on each call from the response-level variants; for example modes "a" and
     * "b" with URLs u1 and u2 give {a=u1, b=u2}. If two variants share a mode, the later URL
     * replaces the earlier one but the key keeps its first position, since LinkedHashMap keeps
     * insertion order on a repeated put. Returns an empty map when any level is missing.
     */
    public LinkedHashMap getUrlMap() {
        LinkedHashMap urlMap = new LinkedHashMap();
        if (data != null && data.videoInfo != null && data.videoInfo.images != null && !CollectionUtils.isEmpty(data.videoInfo.images.videoOps)) {
            for (Images.VideoOps vo : data.videoInfo.images.videoOps) {
                urlMap.put(vo.mode, vo.url);
            }
        }
        return urlMap;
    }

    /**
     * Scans the whole list and keeps the last index whose default flag is 1; flags [0,1,1] give 2,
     * and no flag of 1 or a missing list gives 0. The index counts list positions, which line up
     * with positions in getUrlMap only while every mode is distinct.
     */
    public int getDefaultIndex() {
        int defaultIndex = 0;
        if (data != null && data.videoInfo != null && data.videoInfo.images != null && !CollectionUtils.isEmpty(data.videoInfo.images.videoOps)) {
            for (int i = 0; i < data.videoInfo.images.videoOps.size(); i ++) {
                if (data.videoInfo.images.videoOps.get(i).defaultX == 1) {
                    defaultIndex = i;
                }
            }
        }
        return defaultIndex;
    }

    public class Item implements BaseModel,Serializable {

        private String type;
        private String id;
        private long startTime;
        private int pv;
        private String title;
        private String subtitle;
        private String copyright;
        private String detailUrl;
        private String tag1;

        private String picVideoType;
        private String picVideoUrl;
        private String picVideoSize;

        private int gifWidth;
        private int gifHeight;
        private String gifName;

        public Images images;

        private String picName;
        private int picWidth;
        private int picHeight;

        /**
         * Same map as the response-level getUrlMap, built from this item's own images.
         */
        public LinkedHashMap getUrlMap() {
            LinkedHashMap urlMap = new LinkedHashMap();
            if (images != null && !CollectionUtils.isEmpty(images.videoOps)) {
                for (Images.VideoOps vo : images.videoOps) {
                    urlMap.put(vo.mode, vo.url);
                }
            }
            return urlMap;
        }

        /**
         * Same rule as the response-level getDefaultIndex, applied to this item's images: the last
         * variant flagged 1 wins, otherwise 0.
         */
        public int getDefaultIndex() {
            int defaultIndex = 0;
            if (images != null && !CollectionUtils.isEmpty(images.videoOps)) {
                for (int i = 0; i < images.videoOps.size(); i ++) {
                    if (images.videoOps.get(i).defaultX == 1) {
                        defaultIndex = i;
                    }
                }
            }
            return defaultIndex;
        }

        private int sortValue;

        public String getGifName() {
            return gifName;
        }

        public int getGifWidth() {
            return gifWidth;
        }

        public int getGifHeight() {
            return gifHeight;
        }

        /**
         * Exposes tag1 under the name getCategory.
         */
        public String getCategory() {
            return tag1;
        }

        public String getCopyright() {
            return copyright;
        }

        public void setCopyright(String copyright) {
            this.copyright = copyright;
        }

        public int getPv() {
            return pv;
        }

        public void setPv(int pv) {
            this.pv = pv;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subtitle;
        }

        public void setSubTitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getSortValue() {
            return sortValue;
        }

        public void setSortValue(int sortValue) {
            this.sortValue = sortValue;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public void setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
        }

        public String getPicName() {
            return picName;
        }

        public void setPicName(String picName) {
            this.picName = picName;
        }

        public int getPicWidth() {
            return picWidth;
        }

        public void setPicWidth(int picWidth) {
            this.picWidth = picWidth;
        }

        public int getPicHeight() {
            return picHeight;
        }

        public void setPicHeight(int picHeight) {
            this.picHeight = picHeight;
        }

        public String getPicVideoType() {
            return picVideoType;
        }

        public void setPicVideoType(String picVideoType) {
            this.picVideoType = picVideoType;
        }

        public String getPicVideoUrl() {
            return picVideoUrl;
        }

        public void setPicVideoUrl(String picVideoUrl) {
            this.picVideoUrl = picVideoUrl;
        }

        public String getPicVideoSize() {
            return picVideoSize;
        }

        public void setPicVideoSize(String picVideoSize) {
            this.picVideoSize = picVideoSize;
        }
    }

    public class DataBean implements BaseModel, Serializable {
            public int total;
            public int count;
            public VideoInfo videoInfo;
            public List<Item> list;
    }


    public class VideoInfo implements BaseModel, Serializable {

            public Images images;
            /**
             * Package-private, read only through getRelatedCount.
             */
            int point;
    }

    /**
     * Static nested, unlike the other inner types, so it can be created without an enclosing
     * FoodVideoModel.
     */
    public static class Images implements Serializable{
        public List<VideoOps> videoOps;

        public String videoUrl;

        public String videoType;

        public static class VideoOps implements Serializable {
            public String mode;
            public int rate;
            /**
             * The JSON key is "default", a Java keyword, so its value is mapped onto defaultX; the
             * index methods treat only the value 1 as the default.
             */
            @SerializedName(value = "default")
            public int defaultX;
            public String url;
        }
    }


}
