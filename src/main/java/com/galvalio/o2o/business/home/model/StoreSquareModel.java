package com.galvalio.o2o.business.home.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mirero.base.utils.GsonProvider;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 逛商场：广场列表Model
 */
public class StoreSquareModel extends AbstractHomeListModel<StoreSquareModel.Item> implements BaseModel, Serializable {

    private List<Item> recommendPlazaList;

    @Override
    public Item parseItem(JsonObject jsonObject) {
        Gson gson = GsonProvider.getGson();
        return gson.fromJson(jsonObject, Item.class);
    }

    public List<Item> getRecommendPlazaList() {
        return recommendPlazaList;
    }

    /**
     * A plaza the user subscribed to.
     */
    public static class Plaza implements Serializable {
        private String plazaId;
        private String plazaName;

        public String getPlazaId() {
            return plazaId;
        }

        public String getPlazaName() {
            return plazaName;
        }
    }

    public static class Item extends IndexModel {
        private String id;
        private String type;
        private String cityId;
        private String plazaId;
        private String plazaName;
        private String plazaAddress;
        private int plazaType;
        private String pic;
        private String distance;
        private String identity;
        private double poiLat;
        private double poiLong;
        private int top;
        private boolean wandaPlaza;
        private List<IconBean> icon;
        private ContentModel summary;
        /**
         * The ids of the user's subscribed plazas, filled by setPlaza.
         */
        private List<String> plaza;
        public transient boolean hideSeprator;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getCityId() {
            return cityId;
        }

        public String getPlazaId() {
            return plazaId;
        }

        public String getPlazaName() {
            return plazaName;
        }

        public String getPlazaAddress() {
            return plazaAddress;
        }

        public int getPlazaType() {
            return plazaType;
        }

        public String getPic() {
            return pic;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getIdentity() {
            return identity;
        }

        public double getPoiLat() {
            return poiLat;
        }

        public double getPoiLong() {
            return poiLong;
        }

        public int getTop() {
            return top;
        }

        public boolean isWandaPlaza() {
            return wandaPlaza;
        }

        public List<IconBean> getIcon() {
            return icon;
        }

        public ContentModel getSummary() {
            return summary;
        }

        public List<String> getPlaza() {
            return plaza;
        }

        /**
         * Keeps the ids of the given subscribed plazas.
         */
        public void setPlaza(List<Plaza> plazas) {
            List<String> ids = new ArrayList<String>();
            if (plazas != null) {
                for (Plaza p : plazas) {
                    if (p != null && p.getPlazaId() != null) {
                        ids.add(p.getPlazaId());
                    }
                }
            }
            this.plaza = ids;
        }

        public static class IconBean implements Serializable {
            private String title;
            private String type;

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }
        }

        public static class ContentModel implements Serializable {
            private ContentItemModel activities;
            private ContentItemModel films;
            private ContentItemModel brand;
            private FlashBuyModel flashbuys;
            private FlashBuyModel news;

            public ContentItemModel getActivities() {
                return activities;
            }

            public ContentItemModel getFilms() {
                return films;
            }

            public ContentItemModel getBrand() {
                return brand;
            }

            public FlashBuyModel getFlashbuys() {
                return flashbuys;
            }

            public FlashBuyModel getNews() {
                return news;
            }
        }

        public static class ContentItemModel implements Serializable {
            private String id;
            private String title;
            private String joinName;
            private String url;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getJoinName() {
                return joinName;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class FlashBuyModel implements Serializable {
            private String id;
            private String couponId;
            private String flashType;
            private String joinName;
            private String promotionCode;
            private String url;
            private int count;
            private List<FlashItem> data;

            public String getId() {
                return id;
            }

            public String getCouponId() {
                return couponId;
            }

            public String getFlashType() {
                return flashType;
            }

            public String getJoinName() {
                return joinName;
            }

            public String getPromotionCode() {
                return promotionCode;
            }

            public String getUrl() {
                return url;
            }

            public int getCount() {
                return count;
            }

            public List<FlashItem> getData() {
                return data;
            }
        }

        public static class FlashItem implements Serializable {
            private String id;
            private String title;
            private String label;
            private String pic;
            private String price;
            private String originPrice;
            private String promotionCode;
            private String url;
            private String dtailUrl;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getLabel() {
                return label;
            }

            public String getPic() {
                return pic;
            }

            public String getPrice() {
                return price;
            }

            public String getOriginPrice() {
                return originPrice;
            }

            public String getPromotionCode() {
                return promotionCode;
            }

            public String getUrl() {
                return url;
            }

            public String getDtailUrl() {
                return dtailUrl;
            }
        }
    }
}
