package com.galvalio.brand.food.config;

public class FoodConfig {

    /**
     * Not final, so these are read at runtime and any code may reassign them.
     */
    public static int STATE_ON = 1;
    public static int STATE_OFF = 0;
    /** Business type sent when the flash buy list is opened from the food pages. */
    public static int FLASH_BUY_SOURCE = STATE_OFF;
}
