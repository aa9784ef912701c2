/*
 * Icon type for food results. The single constant FOOD supplies its selector drawable through the
 * abstract getIconImageViewRes.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.utils;

import com.mirero.galvalio.laboratory.R;

public enum FoodImageViewType {
    FOOD("food") {
        @Override
        public int getIconImageViewRes() {
            return R.drawable.home_icon_image_food_selector;
        }
    };

    private String type;

    FoodImageViewType(String type) {
        this.type = type;
    }

    public String getValue() {
        return type;
    }


    public abstract int getIconImageViewRes();

    /**
     * Ignores its argument and returns FOOD for every input, null included.
     */
    public static FoodImageViewType getType(String value) {
        return FOOD;
    }
}
