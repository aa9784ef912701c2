/*
 * Models a paged movie list response. MovieListModel adds a MovieList payload to BaseErrorModel,
 * and MovieList holds limit, offset, total and the MovieItem list. Each MovieItem may carry
 * Recommend entries, and each Recommend wraps an Item. Most values are read through getters, but a
 * few results are derived from stored fields: isLook comes from attention_id, isHot and isSoon
 * come from status, and getPremiereDate reformats the date string. MovieList, MovieItem and
 * Recommend are inner classes, so each instance is tied to an enclosing MovieListModel instance,
 * while Item is static.
 */
package com.galvalio.o2o.business.home.model.movie;

import android.text.TextUtils;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class MovieListModel extends BaseErrorModel implements BaseModel,Serializable {
    
    private MovieList data;
    
    public MovieList getData() {
        return data;
    }
    
    public void setData(MovieListModel.MovieList data) {
        this.data = data;
    }
    
    /**
     * Offset, limit and total are read-only here; only the item list has a setter.
     */
    public class MovieList implements BaseModel,Serializable {
        
        private int limit;
        private int offset;
        
        private List<MovieItem> datas;
        
        private int total;
        
        public int getOffset() {
            return offset;
        }
        
        public int getLimit() {
            return limit;
        }
        
        public void setDatas(List<MovieItem> datas) {
            this.datas = datas;
        }
        
        public int getTotal() {
            return total;
        }
        /**
         * Returns the datas field. The matching setter is named setDatas, so the getter and setter
         * names differ.
         */
        public List<MovieItem> getData() {
            return datas;
        }
    }
    
    public class MovieItem implements BaseModel, Serializable {
        
        private String score;
        
        //判断关注的字段 0 判断为未关注  非 0 判断为已关注
        private int attention_id;
        
        /**
         * Returns true for any nonzero attention_id. A value of 0 means not followed, while both 1
         * and a negative id count as followed.
         */
        public boolean isLook() {
            if (attention_id != 0) {
                return true;
            }
            return false;
        }
        
        /** 电影维度 */
        private String dimensionals;
        
        public String getDimensionals() {
            // Returns dimensionals unchanged, including null.
            return dimensionals != null ? dimensionals : null;
        }
        /** 喜爱度 */
        private String favour_cnt;
        public String getFavourCnt() {
            return favour_cnt;
        }
        
        /**
         * 片长
         */
        private String footage;
        
        public String getFootage() {
            return footage;
        }
        
        /** 电影id */
        private String id;
        
        public String getId() {
            return id;
        }
        
        /**
         * 封面大图
         */
        private String main_poster;
        
        public String getMainPoster() {
            return main_poster;
        }
        
        /**
         * 电影名称
         */
        private String name;
        
        public String getName() {
            return name;
        }
        
        /**
         * 上映日期
         */
        private String premiere_date;
        
        /**
         * Replaces every hyphen with a dot, so a value shaped like yyyy-MM-dd comes back as
         * yyyy.MM.dd. Null or empty input returns null rather than an empty string.
         */
        public String getPremiereDate() {
            if (!TextUtils.isEmpty(premiere_date)){
                return premiere_date.replace("-", ".");
            }else {
                return null;
            }           
        }
        
        public String getScore() {
            return score;
        }
        
        /**
         * 1 上映 / 0 待映
         */
        private int status;
        
        /**
         * A status of 1 makes isHot true, and a status of 0 makes isSoon true. Any other value
         * makes both return false.
         */
        public boolean isHot() {
            return status == 1;
        }
        
        public boolean isSoon() {
            return status == 0;
        }
        
        /**
         * 内容简介
         */
        private String summary;
        
        public String getSummary() {
            return summary;
        }
        
        /** 上映时间倒计时 */
        private String left_days;
        
        /**
         * Kept as a string; nothing here converts it to a number.
         */
        public String getLeft_days() {
            return left_days;
        }
        
        /** 右上角展示 */
        private String corner;
        
        public String getCorner() {
            return corner;
        }
        
        /** 可否预售 */
        private int is_sold;
        
        /**
         * Returns the raw int flag rather than a boolean, unlike isHot and isSoon.
         */
        public int getIsSold() {
            return is_sold;
        }
        
        public String getStarring() {
            return starring;
        }
        
        public String getDirector() {
            return director;
        }
        
        /** 类型标签 */
        private String types;
        
        public String getTypes() {
            return types;
        }
        
        private String starring;
        
        private String director;
        
        /**
         * mIndex is public and has no getter, and nothing in this class sets it.
         */
        public String mIndex;
        
        /**
         * Null until set; getRecommend returns the list as is.
         */
        private List<Recommend> recommend;
        
        public List<Recommend> getRecommend() {
            return recommend;
        }
    }
    
    /**
     * Pairs an int type with an Item, a title and a recommendId. The code here does not link any
     * type value to which Item fields are filled.
     */
    public class Recommend implements Serializable {
        
        private int type;
        
        private Item item;
        
        private String title;
        
        private String recommendId;
        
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
     * Item is static, unlike the other nested classes here. It has setters only for subject,
     * description and isDiscounting; url and the news fields have getters only.
     */
    public static class Item implements Serializable {
        
        private String subject;
        
        private String description;
        
        /**
         * Int flag that reads 0 until set, returned raw by getIsDiscounting.
         */
        private int isDiscounting;
        
        private String url;
        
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
        
        private String newsId;
        
        private String newsTitle;
        
        private String tag;
        
        private String phrase;
        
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
    
}
