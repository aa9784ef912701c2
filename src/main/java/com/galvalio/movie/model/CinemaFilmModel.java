/*
 * Response body listing films. Each CinemaFilmData has id, name, poster URL, score, discount and
 * sold flags, a corner string and per-date CinemaFilmItemModel entries. getDefaultModel picks the
 * first of those entries.
 */
package com.galvalio.movie.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class CinemaFilmModel extends BaseErrorModel implements BaseModel, Serializable {
    private List<CinemaFilmData> data;

    public List<CinemaFilmData> getData() {
        return data;
    }

    /**
     * Non-static inner class, so every film entry keeps a reference to its CinemaFilmModel, and
     * serialising one includes that outer model.
     */
    public class CinemaFilmData implements BaseModel, Serializable {
        private long id;
        private String name;
        /** 海报URL */
        private String main_poster;
        /** 分数 */
        private String score;
        /** 是否有优惠 */
        private int is_discounting;

        private List<CinemaFilmItemModel> datas;
        private String corner;

        private int is_sold;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPoster() {
            return main_poster;
        }

        public String getScore() {
            return score;
        }

        /**
         * True only when the raw value is exactly 1. Values of 0, 2 or an unset field (0) all give
         * false.
         */
        public boolean isDiscounting() {
            return is_discounting == 1;
        }

        /**
         * Returns the datas list, whose name differs from the getter.
         */
        public List<CinemaFilmItemModel> getData() {
            return datas;
        }

        public String getCorner() {
            return corner;
        }

        /**
         * Returned as the raw int, with no boolean conversion as isDiscounting has.
         */
        public int getIs_sold() {
            return is_sold;
        }

        /**
         * Returns the first per-date entry, or null when the list is null or empty, so callers
         * must handle null.
         */
        public CinemaFilmItemModel getDefaultModel() {
            return CollectionUtils.isEmpty(getData()) ? null : getData().get(0);
        }

    }
}
