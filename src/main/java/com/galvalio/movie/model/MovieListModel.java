/*
 * Wraps the home page movie list. MovieList carries one page of MovieItem entries with offset,
 * limit and total. Each MovieItem may hold Recommend entries whose Item carries link, news or
 * activity details. MovieItem derives three views: want-to-see state from attention_id, release
 * status from status, and a dotted premiere date. All other getters return fields as stored.
 */
package com.galvalio.movie.model;

import android.text.TextUtils;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 首页影片列表Model类
 * 
 */
public class MovieListModel extends BaseErrorModel implements BaseModel, Serializable {

    private MovieList data;

    /**
     * @return data
     */
    public MovieList getData() {
        return data;
    }

    /**
     * @param data
     *            要设置的 data
     */
    public void setData(MovieList data) {
        this.data = data;
    }

    /**
     * MovieItem, Recommend and MovieList are inner (non-static) classes and need an enclosing
     * MovieListModel to be created; only Item is static.
     */
    public class MovieItem implements BaseModel, Serializable {
        private String id; // 影片id
        private String dimensionals; // 影片的尺寸
        private String footage; // 片长
        private int status; // 影片状态
        private String favour_cnt; // 想看/喜欢人数
        private String name; // 影片名称
        private String summary; // 影片简介
        private String premiere_date; // 首映日期
        private String main_poster; // 海报地址
        private String score; // 影片的评分
        private int is_sold; // 电影是否在售
        private String left_days; // 电影在售剩余天数
        private String corner; // 角标
        private List<Recommend> recommend;
        private String types; // 分类
        private String starring; // 主演
        private String director; // 导演
        private int attention_id; // 电影是否“想看”id,为“0”则是未想看状态

        /**
         * Any nonzero attention_id, positive or negative, counts as marked; only exactly 0 returns
         * false.
         */
        public boolean isLook() {
            return !(attention_id == 0);
        }

        public String getDimensionals() {
            // Returns dimensionals as stored, including null.
            return dimensionals != null ? dimensionals : null;
        }

        public String getFavourCnt() {
            return favour_cnt;
        }

        public String getFootage() {
            return footage;
        }

        public String getId() {
            return id;
        }

        public String getMainPoster() {
            return main_poster;
        }

        public String getName() {
            return name;
        }

        public String getPremiereDate() {
            // Replaces every hyphen with a dot, so YYYY-MM-DD becomes YYYY.MM.DD. Both null and an
            // empty string yield null rather than an empty string.
            return !TextUtils.isEmpty(premiere_date) ? premiere_date.replace("-", ".") : null;
        }

        public String getScore() {
            return score;
        }

        /**
         * status 1 makes isHot true and status 0 makes isSoon true. Any other value, such as 2,
         * makes both false.
         */
        public boolean isHot() {
            return status == 1;
        }

        public boolean isSoon() {
            return status == 0;
        }

        public String getSummary() {
            return summary;
        }

        public String getLeft_days() {
            return left_days;
        }

        public String getCorner() {
            return corner;
        }

        /**
         * The getter is named getIsSold here, whereas MovieDetailData names its is_sold getter
         * getIs_sold.
         */
        public int getIsSold() {
            return is_sold;
        }

        public String getTypes() {
            return types;
        }

        public List<Recommend> getRecommend() {
            return recommend;
        }

        public String getStarring() {
            return starring;
        }

        public String getDirector() {
            return director;
        }

    }

    /**
     * type is an int returned as is. Nothing in this class links a type value to which fields of
     * the Item are filled.
     */
    public class Recommend implements Serializable {
        private int type; // 类型
        private Item item;
        private String recommendId;
        private String title;

        public int getType() {
            return type;
        }

        public Item getItem() {
            return item;
        }

        public String getTitle() {
            return title;
        }

        public String getRecommendId() {
            return recommendId;
        }
    }

    /**
     * isDiscounting is an int, not a boolean. Only subject, description and isDiscounting have
     * setters; the news, url, tag and phrase fields are read-only.
     */
    public static class Item implements Serializable {
        private String url;
        private String subject;
        private String description;
        private int isDiscounting;
        private String newsId;
        private String newsTitle;
        private String tag;
        private String phrase; // 活动item

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getIsDiscounting() {
            return isDiscounting;
        }

        public void setIsDiscounting(int isDiscounting) {
            this.isDiscounting = isDiscounting;
        }

        public String getUrl() {
            return url;
        }

        public String getNewsId() {
            return newsId;
        }

        public String getNewsTitle() {
            return newsTitle;
        }

        public String getTag() {
            return tag;
        }

        public String getPhrase() {
            return phrase;
        }
    }

    /**
     * offset, limit and total have getters but no setters. The list is written by setDatas and
     * read by getData, which both use the field datas.
     */
    public class MovieList implements BaseModel, Serializable {
        private int offset;
        private int limit;
        private List<MovieItem> datas;
        private int total;

        public int getOffset() {
            return offset;
        }

        public int getLimit() {
            return limit;
        }

        /**
         * Stores the given list itself, so later changes to that list show through getData.
         */
        public void setDatas(List<MovieItem> dataList) {
            datas = dataList;
        }

        public int getTotal() {
            return total;
        }

        public List<MovieItem> getData() {
            return datas;
        }
    }
}
