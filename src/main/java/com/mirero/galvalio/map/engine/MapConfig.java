/*
 * Holds one eagerly created, shared configuration: map icon asset names and a table of 24-bit RGB
 * fill and border colours keyed by numeric category codes. The table is filled on the first
 * non-empty lookup. The two code-based getters fall back from the exact code to its hundreds, then
 * its ten-thousands, until a colour is found.
 */
package com.mirero.galvalio.map.engine;

import java.util.HashMap;

public class MapConfig {
    /**
     * Created at class load, so getInstance never returns null.
     */
    private static MapConfig mInstance = new MapConfig();

    public static MapConfig getInstance() {
        return mInstance;
    }
    /**
     * Keys are decimal codes such as "60200", plus "_border" variants for outline colours. Values
     * carry no alpha byte.
     */
    private HashMap<String, Integer> mColorMap;

    /**
     * Asset file names of the map icons. Store loads "mark_red_map.png" and
     * "mark_red_unselect_map.png" by name through MapUtils.getTexture.
     */
    public String[] iconNames = {"compass_map.png", "location_map.png",
            "mark_red_map.png",
            "mark_red_unselect_map.png", "wc_map.png",
            "service_map.png",
            "elevator_map.png",
            "atm_map.png", "stair_map.png", "entrance_map.png",
            "lift_map.png",
            "cash_map.png", "down_map.png", "up_map.png", "way0_map.png",
            "way1_map.png",
            "inaccessible_map.png", "icon_end_map.png"};

    private MapConfig() {
        mColorMap = new HashMap<>(40);
    }

    public Integer getColor(String key) {
        Integer color = null;

        // Null or empty keys are logged and give null without filling the table.
        if (key == null || key.length() == 0) {
            MapLog.logError("getColor key is emtpy!");
            color = null;
        } else {
            // The table is filled once, on the first valid lookup, and is never cleared
            // afterwards.
            if (mColorMap.size() == 0) {
                mColorMap.put("10000", 0xffffff);
                mColorMap.put("20000", 0xffffff);
                mColorMap.put("30000", 0xe5edf6);
                mColorMap.put("40000", 0xe5edf6);
                mColorMap.put("40200_border", 0xb4c2dd);
                mColorMap.put("50000", 0xe5edf6);
                mColorMap.put("50701", 0xb2d5be);
                mColorMap.put("50701_border", 0x6a9c7b);
                mColorMap.put("60000",0xfef8eb);
                mColorMap.put("60000_border", 0xddc486);
                mColorMap.put("60200",0xfce5ce);
                mColorMap.put("60200_border", 0xdeba97);
                mColorMap.put("60206",0xfcfdd1);
                mColorMap.put("60206_border", 0xe4d56d);
                mColorMap.put("60209",0xfcfdd1);
                mColorMap.put("60209_border", 0xe4d56d);
                mColorMap.put("60300",0xd4dffc);
                mColorMap.put("60300_border", 0x8491ba);
                mColorMap.put("60400",0xfef8eb);
                mColorMap.put("60400_border", 0xddc486);
                mColorMap.put("60401",0xd8effe);
                mColorMap.put("60401_border", 0x6ea6be);
                mColorMap.put("60404",0xebdffe);
                mColorMap.put("60404_border", 0xa081c9);
                mColorMap.put("60405",0xb2f0e6);
                mColorMap.put("60405_border", 0x76b2a9);
                mColorMap.put("60411",0xc4fbd6);
                mColorMap.put("60411_border", 0x5ebc62);
                mColorMap.put("60606",0x466d94);
                mColorMap.put("60606_border", 0xa0a0a0);
                mColorMap.put("60700",0xc9f3fd);
                mColorMap.put("60700_border", 0x67c0d4);
                mColorMap.put("60800",0xddfccc);
                mColorMap.put("60800_border", 0x86cf56);
            }
            // Unknown keys give null, which lets the code-based getters try the next coarser code.
            color = mColorMap.get(key);
        }
        return color;
    }

    public Integer getColorByCode(int code) {
        Integer color = null;
        // Codes below 10000 give null without any lookup.
        if(code<10000){
            return null;
        }
        // Example: 60207 has no entry, so 60200 is tried and gives 0xfce5ce. 50702 misses at 50702
        // and at 50700, then 50000 gives 0xe5edf6.
        color = getColor(String.valueOf(code));
        if (color == null) {
            color = getColor(String.valueOf(code / 100 * 100));
        }
        if (color == null) {
            color = getColor(String.valueOf(code / 10000 * 10000));
        }
        return color;
    }

    public Integer getBorderColor(int code) {
        Integer color = null;
        if(code<10000){
            return null;
        }
        // Same fallback on "_border" keys. For example, 40201 falls back to "40200_border" and
        // gives 0xb4c2dd. 10000 has no border key at any level, so it gives null.
        color = getColor(String.valueOf(code) + "_border");
        if (color == null) {
            color = getColor(String.valueOf(code / 100 * 100) + "_border");
        }
        if (color == null) {
            color = getColor(String.valueOf(code / 10000 * 10000) + "_border");
        }
        return color;
    }
}
