/*
 * Hot movie data for a plaza: a list of Movie entries with poster, score, premiere, cinema and
 * sale fields. Each Movie also has index and isLast flags that callers set to mark list position.
 */
package com.galvalio.o2o.business.plaza.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class PlazaDetailHotMovieModel extends BaseErrorModel implements BaseModel, Serializable {

    /**
     * No setter exists, so the list is only exposed through getData.
     */
    private List<Movie> data;
    
    public List<Movie> getData() {
        return data;
    }



    /**
     * Non-static inner class, so each Movie holds a reference to its enclosing
     * PlazaDetailHotMovieModel. That enclosing object is serialized along with it.
     */
    public class Movie implements BaseModel, Serializable{
        private String id;
        private String name;
        private String main_poster;
        private String score;
        private String footage;
        private String corner;
        private String premiere_date;
        private String cinema_id;
        private String is_sold;
        private String index;
        
        /**
         * Returns false until setLast(true) is called, since a boolean field defaults to false.
         */
        public boolean isLast() {
            return isLast;
        }

        public void setLast(boolean last) {
            isLast = last;
        }

        /**
         * Declared after its accessors. Field order has no effect on behavior here.
         */
        private boolean isLast;
        /**
         * An int, unlike the string is_sold, and it is read through getIsDiscount as 0 when never
         * assigned.
         */
        private int is_discount;
        
        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMainPoster() {
            return main_poster;
        }

        public String getScore() {
            return score;
        }

        public String getPremiereDate() {
            return premiere_date;
        }

        public String getFootage() {
            return footage;
        }

        public int getIsDiscount() {
            return is_discount;
        }

        public String getCinemaId() {
            return cinema_id;
        }

        public String getCorner() {
            return corner;
        }

        /**
         * corner, is_sold and index have setters, so callers can adjust these after loading
         * without touching other fields.
         */
        public void setCorner(String corner) {
            this.corner = corner;
        }
        
        public String getIs_sold() {
            return is_sold;
        }
        
        public void setIs_sold(String is_sold) {
            this.is_sold = is_sold;
        }

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }
        
    }
}
