/*
 * Carries four int values for the navigation section: enterQueuing, enterTakeOut, lookforCoupon
 * and lookforRestaurant. They are exposed through getters only, and any unset value reads as 0.
 */
package com.galvalio.brand.food.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class CateringNavModel implements BaseModel, Serializable {
    private int enterQueuing;
    private int enterTakeOut;
    private int lookforCoupon;
    private int lookforRestaurant;

    public int getLookforRestaurant() {
        return lookforRestaurant;
    }

    public int getLookforCoupon() {
        return lookforCoupon;
    }

    public int getEnterTakeOut() {
        return enterTakeOut;
    }

    public int getEnterQueuing() {
        return enterQueuing;
    }
}
