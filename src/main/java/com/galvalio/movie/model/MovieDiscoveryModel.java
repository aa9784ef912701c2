/*
 * Wraps a discovery feed response. MovieDiscoveryInfo holds one page of MovieInformationItem
 * entries together with limit, offset and total. An item in atlas mode also carries a head image
 * and a list of AtlasContent entries, each with an image address and a description. Only the item
 * list has a getter; the paging numbers are stored but not exposed.
 */
package com.galvalio.movie.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 发现Model
 * </p>
 *
 */
public class MovieDiscoveryModel extends BaseErrorModel implements BaseModel, Serializable {

    private MovieDiscoveryInfo data;

    /**
     * @return data
     */
    public MovieDiscoveryInfo getData() {
        return data;
    }

    /**
     * @param data
     *            要设置的 data
     */
    public void setData(MovieDiscoveryInfo data) {
        this.data = data;
    }

    /**
     * 发现列表数据
     */
    public class MovieDiscoveryInfo implements BaseModel, Serializable {

        private int limit;
        private int offset;
        private int total;
        private List<MovieInformationItem> datas; // 数据json数组

        public List<MovieInformationItem> getDatas() {
            return datas;
        }
    }

    /**
     * 
     * 一条影讯的信息
     */
    public static class MovieInformationItem implements BaseModel, Serializable {

        private int id; // id
        private String tag; // 标签
        private String title; // 标题
        private String cover_image; // 封面图片url
        /**
         * cover_image holds a single cover URL and coverImage holds the multi-image list. The
         * names differ only in style, so choose between getCover_image and getCoverImage with
         * care.
         */
        private List<String> coverImage; // 多图片集合
        private String publishTime; // 发布时间
        /**
         * read_count and read_base are both Strings and are never combined in this class; any
         * figure built from them is computed by the caller.
         */
        private String read_count; // 阅读数
        private String read_base; // 阅读基数
        private ArrayList<AtlasContent> content; // 图集模式下的具体内容
        private String mainImage; // 图集模式下的头图
        /**
         * type and sub_type are ints that default to 0; type has a setter, while sub_type can only
         * be read.
         */
        private int type; // 类型
        private int sub_type; // 子类型

        /**
         * Same as calling the no-arg constructor. Every field starts null or 0, and only id,
         * title, tag, cover_image and type can then be set.
         */
        public static MovieInformationItem newInstance() {
            return new MovieInformationItem();
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getCover_image() {
            return cover_image;
        }

        public void setCover_image(String cover_image) {
            this.cover_image = cover_image;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<String> getCoverImage() {
            return coverImage;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public int getSub_type() {
            return sub_type;
        }

        /**
         * Returns the stored list itself, so changes made by a caller are seen by every other
         * holder of this item.
         */
        public ArrayList<AtlasContent> getContent() {
            return content;
        }

        public String getMainImage() {
            return mainImage;
        }

        public String getRead_count() {
            return read_count;
        }

        public String getRead_base() {
            return read_base;
        }
    }

    /**
     * 
     * 图集详情内容类
     */
    public static class AtlasContent implements Serializable {

        private String src; // 获取图集的地址
        private String desc; // 图集描述信息

        public String getSrc() {
            return src;
        }

        public String getDesc() {
            return desc;
        }
    }
}
