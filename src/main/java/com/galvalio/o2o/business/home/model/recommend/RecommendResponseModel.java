package com.galvalio.o2o.business.home.model.recommend;

import com.galvalio.o2o.business.home.model.StoreProductModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the city feeds request (RecommendRequestBuilder), filled by Gson.
 */
public class RecommendResponseModel extends BaseErrorModel {

    private AllResponseModel data;

    public AllResponseModel getData() {
        return data;
    }

    public static class AllResponseModel implements Serializable {

        private List<ListBean> list;
        private CountInfo countInfo;

        public List<ListBean> getList() {
            return list;
        }

        public CountInfo getCountInfo() {
            return countInfo;
        }

        /**
         * Count summary sent along with the feed; only passed on to the load tracking.
         */
        public static class CountInfo implements Serializable {
        }

        /**
         * One feed entry. Which fields are filled depends on the entry type (store, movie,
         * news, ads, flash buy ...).
         */
        public static class ListBean implements Serializable {
            private String id;
            private String type;
            private String ntype;
            private String title;
            private String subtitle;
            private String detailUrl;
            private String cityId;
            private List<String> piclist;

            // movie
            private List<String> filmDirectors;
            private List<String> filmActors;
            private String filmScore;

            // store
            private String plazaName;
            private String storeAddress;
            private List<StoreBizCategorysBean> storeBizCategorys;
            private List<String> storeIcon;
            private String storeScore;
            private String storeTypeName;
            private String storeZ;
            private List<StoreProductModel> storeProduct;
            private List<Coupon> coupons;
            private List<FindActivity> activitys;
            private String distance;
            private String avgPrice;

            // live room (id is the room, piclist the cover, plazaName the place)
            private String anchorId;
            private String liveAnchorName;
            private String liveAvatar;
            private String liveCount;
            private int liveStatus;
            private String liveTags;

            public String getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getNtype() {
                return ntype;
            }

            public String getTitle() {
                return title;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public String getDetailUrl() {
                return detailUrl;
            }

            public String getCityId() {
                return cityId;
            }

            public List<String> getPiclist() {
                return piclist;
            }

            public List<String> getFilmDirectors() {
                return filmDirectors;
            }

            public List<String> getFilmActors() {
                return filmActors;
            }

            public String getFilmScore() {
                return filmScore;
            }

            public String getPlazaName() {
                return plazaName;
            }

            public String getStoreAddress() {
                return storeAddress;
            }

            public List<StoreBizCategorysBean> getStoreBizCategorys() {
                return storeBizCategorys;
            }

            public List<String> getStoreIcon() {
                return storeIcon;
            }

            public String getStoreScore() {
                return storeScore;
            }

            public String getStoreTypeName() {
                return storeTypeName;
            }

            public String getStoreZ() {
                return storeZ;
            }

            public List<StoreProductModel> getStoreProduct() {
                return storeProduct;
            }

            public List<Coupon> getCoupons() {
                return coupons;
            }

            public List<FindActivity> getActivitys() {
                return activitys;
            }

            public String getDistance() {
                return distance;
            }

            public String getAvgPrice() {
                return avgPrice;
            }

            public String getAnchorId() {
                return anchorId;
            }

            public String getLiveAnchorName() {
                return liveAnchorName;
            }

            public String getLiveAvatar() {
                return liveAvatar;
            }

            public String getLiveCount() {
                return liveCount;
            }

            public int getLiveStatus() {
                return liveStatus;
            }

            public String getLiveTags() {
                return liveTags;
            }

            /** A business category of a store. */
            public static class StoreBizCategorysBean implements Serializable {
            }

            /** A coupon of a store; its title is shown on the store card. */
            public static class Coupon implements Serializable {
                private String title;

                public String getTitle() {
                    return title;
                }
            }

            /** An activity of a store; its title is shown on the store card. */
            public static class FindActivity implements Serializable {
                private String title;

                public String getTitle() {
                    return title;
                }
            }

            /** A flash-buy goods item. */
            public static class FlashBuyBean implements Serializable {
                private String id;
                private String title;
                private String pic;
                private String price;
                private String oriPrice;
                private int stockNum;
                private String detailUrl;
                private String promotionCode;

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getPic() {
                    return pic;
                }

                public String getPrice() {
                    return price;
                }

                public String getOriPrice() {
                    return oriPrice;
                }

                public int getStockNum() {
                    return stockNum;
                }

                public String getDetailUrl() {
                    return detailUrl;
                }

                public String getPromotionCode() {
                    return promotionCode;
                }
            }

            /** One picture of a multi-picture ad. */
            public static class CreationsBean implements Serializable {
                private String creationUrl;

                public String getCreationUrl() {
                    return creationUrl;
                }
            }

            /** One paragraph of a multi-picture news card. */
            public static class NewsContentBean implements Serializable {
                private String desc;
                private String src;

                public String getDesc() {
                    return desc;
                }

                public String getSrc() {
                    return src;
                }
            }
        }
    }
}
