/*
 * Response body with the list of selectable dates, each holding a date string, a description and a
 * mutable selection flag.
 */
package com.galvalio.movie.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class CinemaDateModel extends BaseErrorModel implements BaseModel, Serializable {
    private List<CinemaDateData> data;

    public List<CinemaDateData> getData() {
        return data;
    }

    /**
     * Picks the first entry whatever isSelected says. It returns null when data is null or empty,
     * so callers must check before use.
     */
    public CinemaDateData getDefaultItem() {
        return CollectionUtils.isEmpty(data) ? null : data.get(0);
    }

    /**
     * Non-static inner class, so an entry can exist only with an enclosing CinemaDateModel and
     * drags it along when serialised.
     */
    public class CinemaDateData implements BaseModel, Serializable {
        /**
         * 选中状态
         */
        public boolean isSelected;
        /**
         * 日期
         */
        private String date;
        private String desc;

        public String getDate() {
            return date;
        }

        public String getDesc() {
            return desc;
        }
    }
}
