/*
 * Holds the movie matched to a recognised poster, as strings read through getters only: id, name,
 * poster link, nation, premiere date, score, running time, supported formats and genres.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.model;

import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.ParentModel;

/**
 * 电影海报识别 model
 */
public class PosterDetectModel extends ParentModel {

    /**
     * 支持的维度
     */
    private String dimensionals;
    /**
     * 片长
     */
    private String footage;

    /**
     * 海报地址
     */
    private String mainPoster;
    /**
     * 电影id
     */
    private String movieId;
    /**
     * 电影名字
     */
    private String movieName;
    /**
     * 地区
     */
    private String nation;
    /**
     * 上映日期
     */
    private String premiereDate;
    /**
     * 评分
     */
    private String score;
    /**
     * 影片类型
     */
    private String types;


    public String getDimensionals() {
        return dimensionals;
    }

    public String getFootage() {
        return footage;
    }

    public String getMainPoster() {
        return mainPoster;
    }

    public String getMovieId() {
        return movieId;
    }

    public String getMovieName() {
        return movieName;
    }

    public String getNation() {
        return nation;
    }

    public String getPremiereDate() {
        return premiereDate;
    }

    /**
     * Score, like footage and premiereDate, is returned as raw text, so sorting or arithmetic
     * needs parsing that copes with null.
     */
    public String getScore() {
        return score;
    }

    public String getTypes() {
        return types;
    }

    /**
     * Returns 7, a value no other model in this package uses.
     */
    @Override
    public int getViewType() {
        return 7;
    }
}
