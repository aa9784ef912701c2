package com.galvalio.o2o.business.safari.type;

/**
 * Description 尖货页的各种类型<br>
 *
 */
public enum SafariType {
    FEATURE_DEFAULT(0),
    FEATURE_FILM_ON(1),
    FEATURE_FILM_NOT_ON(2),
    FEATURE_COUPON(3),
    FEATURE_FLASH_BUY(4),
    FEATURE_GOODS(5),
    FEATURE_STORE(6),
    FEATURE_ACTIVITYS(7);//活动类型的条目
    /**
     * Holds the code returned by getType; valueOf(int) maps the codes by hand, so its switch must
     * gain a case whenever a constant is added.
     */
    private int value;

    private SafariType(int value) {
        this.value = value;
    }

    public int getType() {
        return value;
    }

    /**
     * Maps a code back to its constant; any code it doesn't know, such as negatives or anything
     * above 7, falls back to FEATURE_DEFAULT instead of throwing. For example, valueOf(4) gives
     * FEATURE_FLASH_BUY and valueOf(9) gives FEATURE_DEFAULT. This is separate from the enum's
     * built-in valueOf(String), which looks up by name and throws on an unknown name.
     */
    public static SafariType valueOf(int type) {
        SafariType featureType = FEATURE_DEFAULT;
        switch (type) {
            case 1:
                featureType = FEATURE_FILM_ON;
                break;
            case 2:
                featureType = FEATURE_FILM_NOT_ON;
                break;
            case 3:
                featureType = FEATURE_COUPON;
                break;
            case 4:
                featureType = FEATURE_FLASH_BUY;
                break;
            case 5:
                featureType = FEATURE_GOODS;
                break;
            case 6:
                featureType = FEATURE_STORE;
                break;
            case 7:
                featureType = FEATURE_ACTIVITYS;
                break;
            default:
                break;
        }

        return featureType;
    }
}
