package com.galvalio.o2o.business.laboratory.calorie.model;

import java.io.Serializable;

/**
 * One recognised food and its calorie value.
 */
public class FoodCalorie implements Serializable {

    private String food;
    private String calorie;

    public String getFood() {
        return food;
    }

    public void setFood(String food) {
        this.food = food;
    }

    public String getCalorie() {
        return calorie;
    }

    public void setCalorie(String calorie) {
        this.calorie = calorie;
    }
}
