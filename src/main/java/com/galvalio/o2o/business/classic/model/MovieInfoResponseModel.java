/*
 * Wraps the movie info payload in the BaseErrorModel response: getData yields a MovieInfoDataModel
 * whose getMovieInfo gives the MovieInfoModel, and either step can return null.
 */
package com.galvalio.o2o.business.classic.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 首页-影院部分-影院信息网络详情的response
 */

public class MovieInfoResponseModel extends BaseErrorModel implements Serializable {

    private MovieInfoDataModel data;

    public MovieInfoDataModel getData() {
        return data;
    }

    public void setData(MovieInfoDataModel data) {
        this.data = data;
    }

    /**
     * Single-field holder; both levels have setters, so the payload can be replaced after
     * construction.
     */
    public static class MovieInfoDataModel implements Serializable {

        private MovieInfoModel movieInfo;

        public MovieInfoModel getMovieInfo() {
            return movieInfo;
        }

        public void setMovieInfo(MovieInfoModel movieInfo) {
            this.movieInfo = movieInfo;
        }
    }
}
