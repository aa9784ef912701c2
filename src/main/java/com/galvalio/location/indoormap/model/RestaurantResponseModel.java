package com.galvalio.location.indoormap.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Restaurants of a plaza with their queue status.
 */
public class RestaurantResponseModel extends BaseErrorModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<ShopEntity> data;

    public List<ShopEntity> getData() {
        return data;
    }

    /**
     * The shops grouped by floor, in list order.
     */
    public Map<Integer, List<ShopEntity>> getMapOfShopList() {
        Map<Integer, List<ShopEntity>> map = new LinkedHashMap<Integer, List<ShopEntity>>();
        if (data != null) {
            for (ShopEntity shop : data) {
                if (shop == null) {
                    continue;
                }
                Integer floor = Integer.valueOf(shop.getFloor());
                List<ShopEntity> shops = map.get(floor);
                if (shops == null) {
                    shops = new ArrayList<ShopEntity>();
                    map.put(floor, shops);
                }
                shops.add(shop);
            }
        }
        return map;
    }

    public static class ShopEntity implements Serializable {

        private static final long serialVersionUID = 1L;

        private String shopId;
        private String shopName;
        private String shopNumber;
        private String categoryName;
        private int floor;
        private float x;
        private float y;
        private String averageScore;
        /** 1: full, 2: queueing */
        private int shopStatus;
        private int waitCount;
        /** 1: smart queue supported */
        private int supportSmartQueue;

        public String getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopNumber() {
            return shopNumber;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public int getFloor() {
            return floor;
        }

        public String getFloorString() {
            return MapFloor.getFloorName(floor);
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        public String getAverageScore() {
            return averageScore;
        }

        public float getAverageScoreFloat() {
            try {
                return averageScore == null ? 0f : Float.parseFloat(averageScore);
            } catch (NumberFormatException e) {
                return 0f;
            }
        }

        public int getShopStatus() {
            return shopStatus;
        }

        public int getWaitCount() {
            return waitCount;
        }

        public int getSupportSmartQueue() {
            return supportSmartQueue;
        }

        /**
         * Takes the queue status of the line.
         */
        public void update(LineStatusResponseModel.LineEntity line) {
            if (line != null) {
                this.shopStatus = line.getShopStatus();
                this.waitCount = line.getWaitCount();
            }
        }
    }
}
