package com.galvalio.movie.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Cinemas recommended near the user; the first one is shown.
 */
public class RecommendCinemaModel extends BaseErrorModel implements BaseModel, Serializable {

    private List<RecommendCinema> data;

    public List<RecommendCinema> getData() {
        return data;
    }

    /**
     * A recommended cinema. is_discounting 0 shows its lowest price, otherwise its corner tag;
     * distance is in metres as text.
     */
    public static class RecommendCinema implements BaseModel, Serializable {
        private String id;
        private String full_name;
        private String address;
        private String distance;
        private int is_discounting;
        private String lowest_price;
        private String corner_tag;

        public String getId() {
            return id;
        }

        public String getFull_name() {
            return full_name;
        }

        public String getAddress() {
            return address;
        }

        public String getDistance() {
            return distance;
        }

        public int getIs_discounting() {
            return is_discounting;
        }

        public String getLowest_price() {
            return lowest_price;
        }

        public String getCorner_tag() {
            return corner_tag;
        }
    }
}
