/*
 * Response model for poster recognition: the shared error fields plus one PosterData holding a
 * movie id, a movie name and an integer result. Only result has a setter, so data, movieId and
 * movieName cannot be set through the methods here.
 */
package com.galvalio.o2o.business.laboratory.distinguish.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class DistinguishPosterModel extends BaseErrorModel implements BaseModel, Serializable{

    private PosterData data;

    public PosterData getData() {
        return data;
    }

    public static class PosterData implements BaseModel, Serializable {

        private String movieId;
        private String movieName;
        /**
         * Defaults to 0 until it is set.
         */
        private int result;

        public String getMovieId() {
            return movieId;
        }

        public String getMovieName() {
            return movieName;
        }

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }
    }

}
