/*
 * Adapts one cinema bean to a one-column grid cell that is also a BaseModel. Each getter forwards
 * to the wrapped bean, so reads always reflect the bean's current values.
 */
package com.galvalio.o2o.business.classic.model;

import com.galvalio.o2o.business.classic.model.base.GridItemModel;
import com.mirero.mvc.BaseModel;

public class CinemaItem implements GridItemModel, BaseModel{

    private MovieInfoModel.CinemasBean cinema;

    public CinemaItem(MovieInfoModel.CinemasBean cinema) {
        this.cinema = cinema;
    }

    @Override
    public int getSpan() {
        return 1;
    }

    public int getId() {
        return cinema.getId();
    }

    public String getFullName() {
        return cinema.getFull_name();
    }

    public String getAddress() {
        return cinema.getAddress();
    }

    public String getArea() {
        return cinema.getArea();
    }

    /**
     * The distance is passed through as the bean's int, with no unit conversion or rounding here.
     */
    public int getDistance() {
        return cinema.getDistance();
    }

    public String getLowestPrice() {
        return cinema.getLowest_price();
    }
}
