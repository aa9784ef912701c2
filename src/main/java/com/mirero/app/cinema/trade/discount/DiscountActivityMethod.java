/*
 * Wraps a promotional activity as a discount method of type ACTIVITY, exposing the activity as its
 * info, its check flag and a unique key built from the activity id.
 */
package com.mirero.app.cinema.trade.discount;

import com.mirero.app.cinema.dao.FavorActivity;

public class DiscountActivityMethod extends DiscountMethod {

    protected FavorActivity mActivityInfo;
    private int isCheck;
    private static final String DISCOUNT_UNIQUE_KEY = "discountActivity";

    public DiscountActivityMethod(FavorActivity activityInfo) {
        mType = DiscountMethodType.ACTIVITY;
        // Null is rejected because getUniqueKey and getInfo read the activity without a check.
        if (activityInfo == null) {
            throw new IllegalArgumentException();
        }
        mActivityInfo = activityInfo;
        // Copied once here, so later changes to the activity object are not reflected by
        // getIsCheck.
        isCheck = mActivityInfo.getIsCheck();
    }

    @Override
    public String getUniqueKey() {
        // Example: activity id 12 gives the key discountActivity12.
        return DISCOUNT_UNIQUE_KEY + mActivityInfo.getFavorActivityId();
    }


    @Override
    public Object getInfo() {
        return (Object)mActivityInfo;
    }

    public int getIsCheck() {
        return isCheck;
    }

}
