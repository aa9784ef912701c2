/*
 * Turns an integer price into display text: type 1 as points, 2 as money, 3 as free, and any other
 * type as an empty string. Numeric values are divided by 100, stripped of trailing zeros by
 * removeZero, and then placed into a localized resource string.
 */
package com.mirero.app.wanhui.utils;

import com.mirero.app.wanhui.MainApp;
import com.mirero.app.wanhui.R;

public class PriceUtil {
    public static String priceDescription(int type,int price)
    {
        String value="";
        switch(type){
            case 1:
                value=pointDescription(price);
                break;
            case 2:
                value=moneyDescription(price);
                break;
            case 3:
                value=freeDescription();
                break;
        }

        return value;
    }

    public static String pointDescription(int point)
    {
        String value = pointDescriptionNoSuffix(point);
        return  MainApp.getInst().getString(R.string.point_value_float,value );
    }

    public static String pointDescriptionNoSuffix(int point)
    {
        String value;
        // Integer division first drops the last digit, so 1234 becomes 1230 and then 12.3.
        value= removeZero(Double.toString(point/10*10/100.0));
        return  value;
    }
    public static String moneyDescription(int price)
    {
        String value;
        value=removeZero(Double.toString(price/100.0));
        return MainApp.getInst().getString(R.string.price_float_value,value );
    }

    public static String freeDescription()
    {
        return MainApp.getInst().getString(R.string.free);
    }

    public static String removeZero(String str)
    {
        String value=str;
        // Zeros are stripped only when a dot appears after index 0. For example, "1.50" becomes
        // "1.5", and "2.0" becomes "2." here and then "2" below once the dot is removed.
        int i=value.lastIndexOf(".");
        if (i>0)
        {
            for (int j=value.length()-1;j>0;j--) {
                if (value.charAt(j)=='0')
                {
                    value=value.substring(0,value.length()-1);
                }
                else
                {
                    break;
                }
            }
        }
        if(value.charAt(value.length()-1)=='.')
        {
            value=value.substring(0, value.length()-1);
        }
        return  value;
    }
}
