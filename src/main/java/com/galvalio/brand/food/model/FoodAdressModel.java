/*
 * Address response that extends BaseErrorModel. Its data holds a nested FoodAddressDataModel whose
 * getAddr returns the formatted_address field, which is null if never set.
 */
package com.galvalio.brand.food.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class FoodAdressModel extends BaseErrorModel implements BaseModel, Serializable {
    private FoodAddressDataModel data;

    public FoodAddressDataModel getData() {
        return data;
    }

    public static class FoodAddressDataModel implements Serializable {

        private String formatted_address;

        public String getAddr() {
            return formatted_address;
        }
    }
}
