package com.galvalio.o2o.business.laboratory.calorie.model;

import java.io.Serializable;
import java.util.List;

/**
 * Data of the calorie recognition: the foods found in the photo.
 */
public class FoodCalorieData implements Serializable {

    private List<FoodCalorie> details;

    public List<FoodCalorie> getDetails() {
        return details;
    }

    public void setDetails(List<FoodCalorie> details) {
        this.details = details;
    }
}
