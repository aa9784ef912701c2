/*
 * Joins a list of film format strings into one string and splits it back. Each entry is
 * Base64-encoded on its own, using the default charset, and the entries are separated by spaces.
 */
package com.mirero.app.cinema.model.util;

import android.text.TextUtils;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

public class FilmDimensUtil {

    /**
     * A space cannot occur inside a Base64 block, so splitting on it recovers the entries exactly.
     */
    private static final String SPLIT_CHAR = " ";

    public static String boxing(List<String> dimensList) {
        String ret = "";

        if (dimensList != null && dimensList.size() != 0) {
            StringBuffer sBuffer = new StringBuffer();
            for (int i = 0; i < dimensList.size(); i ++) {
                String d = dimensList.get(i);
                // With DEFAULT flags each block ends in a newline. For example, ["2D", "3D"] boxes
                // to "MkQ=\n M0Q=\n", and a null or empty list boxes to "".
                sBuffer.append(Base64.encodeToString(d.getBytes(), Base64.DEFAULT));
                if (i < dimensList.size() - 1) {
                    sBuffer.append(SPLIT_CHAR);
                }
            }
            ret = sBuffer.toString();
        }

        return ret;
    }

    public static List<String> unBoxing(String boxString) {
        List<String> list = new ArrayList<String>();
        if (!TextUtils.isEmpty(boxString)) {
            // A null or empty input returns an empty list.
            String[] advertiseString = boxString.split(SPLIT_CHAR);
            for (String advertiseItem : advertiseString) {
                // The newline left at the end of each piece is ignored by Base64.decode.
                byte bytes[] = Base64.decode(advertiseItem, Base64.DEFAULT);
                list.add(new String(bytes));
            }
        }
        return list;
    }
}
