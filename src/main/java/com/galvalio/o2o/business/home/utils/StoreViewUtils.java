/*
 * Maps a tab type and an optional image type to a fixed tag string; a null image type gives the
 * tab's default tag.
 */
package com.galvalio.o2o.business.home.utils;

import com.galvalio.o2o.business.home.type.HomeImageViewType;
import com.galvalio.o2o.business.home.type.TabType;

public class StoreViewUtils
{
    public static String getTabTag(final TabType type, final String imageType)
    {
        // Tab types with no case fall to default and return the empty string.
        String tabTag = "";
        switch (type)
        {
            // DEFAULT and STORE share one branch, and null is checked first because the later
            // tests call equals on imageType. Plaza and film image types get their own tags; any
            // other value gets Store-Default.
            case DEFAULT:
            case STORE:
                if (imageType == null)
                {
                    tabTag = "Store-Default";
                }
                else if (imageType.equals(HomeImageViewType.PLAZA.getValue()))
                {
                    tabTag = "Store-Square";
                }
                else if (imageType.equals(HomeImageViewType.FILM.getValue()))
                {
                    tabTag = "Store-Movie";
                }
                else
                {
                    tabTag = "Store-Default";
                }
                break;
            // Any non-null image type counts as flash-buy, whatever its value.
            case GOODS:
                if (imageType == null)
                {
                    tabTag = "Goods-Default";
                }
                else
                {
                    tabTag = "Goods-Flashbuy";
                }
                break;
            // Coupon and activity image types map to their own tags; null and unknown values give
            // Discount-Default.
            case COUPON:
                if (imageType == null)
                {
                    tabTag = "Discount-Default";
                }
                else if (imageType.equals(HomeImageViewType.COUPON.getValue()))
                {
                    tabTag = "Discount-Coupon";
                }
                else if (imageType.equals(HomeImageViewType.ACTITIY.getValue()))
                {
                    tabTag = "Discount-Activity";
                }
                else
                {
                    tabTag = "Discount-Default";
                }
                break;
            default:
                break;
        }
        return tabTag;
    }
}
