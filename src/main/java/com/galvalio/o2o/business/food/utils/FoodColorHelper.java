package com.galvalio.o2o.business.food.utils;

import android.content.Context;

/**
 * Reads a color resource of the food pages.
 */
public class FoodColorHelper {

    public static int getColor(int colorResId, Context context) {
        return context.getResources().getColor(colorResId);
    }
}
