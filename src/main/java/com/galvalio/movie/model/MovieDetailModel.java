/*
 * Wraps a movie detail response. MovieDetailData holds the film's attributes, and MovieVideoData
 * describes each trailer. Most fields are read-only. Only is_purchased, attention_id and
 * movieInfoList have setters, so those three can change after loading. isHot and isSoon are the
 * only derived values, and both read the integer status.
 */
package com.galvalio.movie.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 影片详情Model类
 *
 */
public class MovieDetailModel extends BaseErrorModel implements BaseModel, Serializable {

    private MovieDetailData data;

    /**
     * @return data
     */
    public MovieDetailData getData() {
        return data;
    }

    public static class MovieDetailData implements BaseModel, Serializable {
        /**
         * Several fields keep underscored names behind camelCase getters, for example lowest_price
         * is read by getLowestPrice. is_sold, left_days and footage_des keep the underscores in
         * their getter names too.
         */
        private int id; // 影片id
        private String types; // 影片分类
        private String footage; // 片长
        private int status; // 影片状态
        private String dimensionals; // 影片的尺寸
        private int lowest_price; // 影片最低价
        private int favour_cnt; // 想看/喜欢人数
        private String name; // 影片名称
        private String premiere_date; // 首映日期
        private String description; // 影片简介
        private String main_poster; // 海报地址
        private String starring; // 影片的主演
        private String director; // 影片的导演
        private String score; // 影片的评分
        private String nation; // 影片的国家
        private ArrayList<String> stills; // 影片剧照列表
        private List<MovieVideoData> trailers; // 影片预告片信息
        /**
         * is_purchased and attention_id are Strings here, unlike MovieListModel.MovieItem, where
         * attention_id is an int that is compared with 0.
         */
        private String is_purchased; // 是否已购买
        private String attention_id; // 用户是否想看过该电影
        private int is_sold; // 电影是否在售
        private String left_days; // 电影在售剩余天数
        private String corner; // 角标展示
        private String footage_des; // 片长展示
        private List<MovieInformationModel.MovieInformationItem> movieInfoList; // 影片信息集合
        private String summary;

        public int getId() {
            return id;
        }

        public String getTypes() {
            return types;
        }

        public String getFootage() {
            return footage;
        }

        public int getStatus() {
            return status;
        }

        public String getDimensionals() {
            return dimensionals;
        }

        public int getLowestPrice() {
            return lowest_price;
        }

        public int getFavourCnt() {
            return favour_cnt;
        }

        public String getName() {
            return name;
        }

        public String getPremiereDate() {
            return premiere_date;
        }

        public String getDescription() {
            return description;
        }

        public String getMainPoster() {
            return main_poster;
        }

        public String getStarring() {
            return starring;
        }

        public String getDirector() {
            return director;
        }

        public String getScore() {
            return score;
        }

        public String getNation() {
            return nation;
        }

        public ArrayList<String> getStills() {
            return stills;
        }

        public List<MovieVideoData> getTrailers() {
            return trailers;
        }

        public String getIsPurchased() {
            return is_purchased;
        }

        /**
         * One of three mutators in this class, together with setAttentionId and setMovieInforList;
         * every other field has only a getter.
         */
        public void setIsPurchased(String isPurchased) {
            this.is_purchased = isPurchased;
        }

        public String getAttentionId() {
            return attention_id;
        }

        public void setAttentionId(String attentionId) {
            this.attention_id = attentionId;
        }

        public int getIs_sold() {
            return is_sold;
        }

        public String getLeft_days() {
            return left_days;
        }

        public String getCorner() {
            return corner;
        }

        public String getFootage_des() {
            return footage_des;
        }

        public List<MovieInformationModel.MovieInformationItem> getMovieInfoList() {
            return movieInfoList;
        }

        /**
         * The setter is named setMovieInforList, not setMovieInfoList, so search for that name
         * when tracing writes to movieInfoList. It stores the given list itself.
         */
        public void setMovieInforList(List<MovieInformationModel.MovieInformationItem> MovieInfoList) {
            movieInfoList = MovieInfoList;
        }

        /**
         * status 1 makes isHot true and status 0 makes isSoon true, so the two are never true
         * together. Any other value, such as 2, makes both false.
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
    }

    /**
     * MovieVideoData has four of the five fields of MovieDetailImageModel but not isVideo. It
     * exposes url and img only through getters, while movieId and postUrl are public fields.
     */
    public static class MovieVideoData implements BaseModel, Serializable {
        public String movieId;
        public String postUrl;

        public String getUrl() {
            return url;
        }

        public String getImg() {
            return img;
        }

        private String url;
        private String img;
    }
}
