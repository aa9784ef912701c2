package com.galvalio.basecore.config.api;

/**
 * Fixed values sent to the server API.
 */
public final class ApiConstants {

    /**
     * Coupon status counted in the user's profile: 3 is "unused", the server code the coupon list
     * uses too (3 unused, 4 used, 6 expired, 12 refunded).
     */
    public static final int couponStatus = 3;

    private ApiConstants() {
    }
}
