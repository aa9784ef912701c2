/*
 * Response wrapper listing films at a cinema. Each film carries an id, name, poster, score,
 * discount and sold flags, a corner label, and its per-date showing groups as CinemaFilmItemModel
 * entries.
 */
package com.galvalio.o2o.business.movie.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.model.DataModel;

import java.io.Serializable;
import java.util.List;

public class CinemaFilmModel extends BaseErrorModel implements DataModel, Serializable {

    private List<CinemaFilmData> data;

    public List<CinemaFilmData> getData() {
        return data;
    }
    
    public class CinemaFilmData implements DataModel, Serializable {
        private long id;
        private String name;        
        private String main_poster;
        private String score;
        private int is_discounting;
        private int is_sold;
        private String corner;
        /**
         * The per-date groups, read through getData and getDefaultModel.
         */
        private List<CinemaFilmItemModel> datas;
        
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
         * Only the value 1 counts as discounting; 0 or any other number gives false.
         */
        public boolean isDiscounting() {
            return is_discounting == 1;
        }
    
        public List<CinemaFilmItemModel> getData() {
            return datas;
        }

        public String getCorner() {
            return corner;
        }
        
        public int getIs_sold() {
            return is_sold;
        }
        
        /**
         * The first date group is the default; returns null when CollectionUtils.isEmpty reports
         * no groups.
         */
        public CinemaFilmItemModel getDefaultModel(){
            return CollectionUtils.isEmpty(getData()) ? null : getData().get(0);
        }
    }    
}
