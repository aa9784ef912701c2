package com.galvalio.o2o.business.home.type;

import com.mirero.base.config.AppContextHolder;

/**
 * The icons of the home find pages. The value is the icon name the server sends (and the page
 * name used in tracking); the icon drawable is named home_icon_image_[value]_selector.
 */
public enum HomeImageViewType {
    PLAZA("plaza"),
    COUPON("coupon"),
    FOOD("food"),
    FILM("film"),
    SHOPPING("shopping"),
    ACTITIY("activity");

    private final String value;

    HomeImageViewType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * The drawable of this icon, or 0 when the app has none under the icon's name.
     */
    public int getIconImageViewRes() {
        android.content.Context context = AppContextHolder.getContext();
        return context.getResources().getIdentifier("home_icon_image_" + value + "_selector",
                "drawable", context.getPackageName());
    }

    /**
     * The type whose value is the given icon name (case ignored), or null for an unknown name.
     */
    public static HomeImageViewType getType(String icon) {
        for (HomeImageViewType type : values()) {
            if (type.value.equalsIgnoreCase(icon)) {
                return type;
            }
        }
        return null;
    }
}
