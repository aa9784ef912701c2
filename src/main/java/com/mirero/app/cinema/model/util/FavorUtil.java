/*
 * Parses order favour entries from a JSON array into OrderFavorInfo holders, each with a required
 * favour type and an optional array of item strings.
 */
package com.mirero.app.cinema.model.util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FavorUtil {
    public static List<OrderFavorInfo> getOrderFavor(JSONArray favorArray) throws JSONException {
        List<OrderFavorInfo> favorInfoList = null;
        // A null array gives null, but an empty array gives an empty list.
        if (favorArray == null) {
            return favorInfoList;
        } else {
            favorInfoList = new ArrayList<OrderFavorInfo>();
            for (int i = 0; i < favorArray.length(); i++) {
                JSONObject jsonObject = favorArray.getJSONObject(i);
                OrderFavorInfo favorInfo = new OrderFavorInfo();
                // getInt throws JSONException when favortype is missing, which ends the whole
                // parse.
                favorInfo.setFavortype(jsonObject.getInt("favortype"));
                // If "favoritem" is absent or not an array, favorItem stays null rather than
                // becoming an empty array.
                JSONArray favorItemArray = jsonObject.optJSONArray("favoritem");
                if (favorItemArray != null) {
                    String[] favorItem = new String[favorItemArray.length()];
                    for (int j = 0; j < favorItemArray.length(); j++) {
                        String portion = favorItemArray.getString(j);
                        favorItem[j] = portion;
                    }
                    favorInfo.setFavorItem(favorItem);
                }
                favorInfoList.add(favorInfo);
            }
        }
        return favorInfoList;
    }

    /**
     * A plain mutable holder; the item getter and setter pass the array reference itself, not a
     * copy.
     */
    public static class OrderFavorInfo {
        private int favortype;
        private String[] favorItem;
        public int getFavortype() {
           return favortype;
        }
        public void setFavortype(int favortype) {
           this.favortype = favortype;
        }
        public String[] getFavorItem() {
           return favorItem;
        }
        public void setFavorItem(String[] favorItem) {
           this.favorItem = favorItem;
        }
     
    }

}
