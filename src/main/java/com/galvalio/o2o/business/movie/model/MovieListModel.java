/*
 * Response models for a movie list: the top level carries error fields from BaseErrorModel and
 * wraps one page of movies with its offset, limit and total, and each MovieItem turns raw server
 * values into display-ready forms. Pagination fields are read-only and only the item list has a
 * setter, so callers can swap the list but not the paging numbers.
 */
package com.galvalio.o2o.business.movie.model;

import android.text.TextUtils;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class MovieListModel extends BaseErrorModel implements BaseModel, Serializable {

    /**
     * Null until filled, so callers must null-check before reading the page.
     */
    private MovieList data;

    public MovieList getData() {
        return data;
    }

    public void setData(MovieList data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each instance is bound to an enclosing MovieListModel.
     */
    public class MovieList implements BaseModel, Serializable {
        private int offset;
        private int limit;
        private int total;
        private List<MovieItem> datas;

        public int getOffset() {
            return offset;
        }

        public int getLimit() {
            return limit;
        }

        /**
         * Setter and getter names differ (setDatas versus getData), but both use the same datas
         * list.
         */
        public void setDatas(List<MovieItem> datas) {
            this.datas = datas;
        }

        public int getTotal() {
            return total;
        }

        public List<MovieItem> getData() {
            return datas;
        }
    }

    public class MovieItem implements BaseModel, Serializable {
        private String id;
        private String score;
        private String name, types;
        /**
         * Read only through isHot and isSoon; there is no raw getter.
         */
        private int status;
        private String footage;
        private String favour_cnt;
        private String main_poster;
        private String dimensionals;
        private String summary;
        private String left_days;//倒计时
        private String corner;//角标描述
        private int is_sold;
        private String premiere_date;
        private int attention_id;//关注id，0为未关注

        //关注
        public boolean isLook() {
            // Any non-zero id counts as followed, including negative values.
            if (attention_id != 0) {
                return true;
            }
            return false;
        }

        public String getDimensionals() {
            // Returns the field unchanged in both branches, so a null field yields null.
            if (dimensionals != null) {
                return dimensionals;
            }
            return null;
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
            // Empty and null dates both give null rather than an empty string.
            if (!TextUtils.isEmpty(premiere_date)) {

                // Replaces every hyphen, so a value shaped like A-B-C becomes A.B.C.
                return premiere_date.replace("-", ".");
            }
            return null;
        }

        public String getScore() {
            return score;
        }

        //是否热映
        public boolean isHot() {
            // Only status 1 is hot; isSoon accepts only 0, so any other status makes both checks
            // false.
            if (status == 1) {
                return true;
            } else {
                return false;
            }
        }

        //是否即将上映
        public boolean isSoon() {
            if (status == 0) {
                return true;
            } else {
                return false;
            }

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

        public int getIsSold() {
            return is_sold;
        }

        public String getTypes() {
            return types;
        }
    }
}
