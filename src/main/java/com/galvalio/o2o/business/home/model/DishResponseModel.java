/*
 * Response model for a dish listing, filled by Gson from the server JSON: the envelope from
 * BaseErrorModel carries status and message, and data carries a count, a list of tags and a list
 * of dish entries. Each dish entry holds plain text fields, a few typed sub-objects and many
 * fields typed Object whose JSON shape is not fixed here. Fields absent from the JSON stay null,
 * or zero for the int and long fields.
 */
package com.galvalio.o2o.business.home.model;

import com.google.gson.annotations.SerializedName;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class DishResponseModel extends BaseErrorModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }


    /**
     * Payload under the data key; count is taken from the JSON as sent, and nothing here computes
     * it from the size of the list.
     */
    public static class DataBean implements Serializable {
        private int count;
        private List<TagBean> tag;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }


        public List<TagBean> getTag() {
            return tag;
        }


        public List<ListBean> getList() {
            return list;
        }

        /**
         * Tag option with an id and a display name, both read as strings.
         */
        public static class TagBean implements Serializable{
              private String id;
              private String name;
            public String getId() {
                return id;
            }


            public String getName() {
                return name;
            }
        }


        /**
         * One dish entry. Implements BaseModel as well as Serializable, so it can be handed to
         * code that takes BaseModel and written whole by Java serialization, which needs the
         * nested bean classes to be Serializable too.
         */
        public static class ListBean implements BaseModel,Serializable{

            public void setCookStyleId(String cookStyleId) {
                this.cookStyleId = cookStyleId;
            }

            public String getCookStyleId() {
                return cookStyleId;
            }

            /**
             * The setter is named after the JSON field is_collected while the getter is
             * getIsCollected; both touch the same int, which is 0 when the key is missing.
             */
            public void setIs_collected(int is_collected) {
                this.is_collected = is_collected;
            }

            public int getIsCollected() {
                return is_collected;
            }

            private String  cookStyleId;

            private SignDishesBean signDishes;
            private NewsBean news;
            private CommodityBean commodity;
            /**
             * Gson matches fields by name, so this reads the JSON key is_collected exactly as
             * spelled.
             */
            private int is_collected;


            /**
             * Fields typed Object take whatever Gson finds: a JSON string becomes String, a number
             * becomes Double (3 arrives as 3.0), an array becomes a List and an object becomes a
             * map, so callers must check the type before casting.
             */
            private Object atmosphere;
            /**
             * createTs is a primitive long, so a missing key yields 0 rather than null, unlike
             * updateTs and onlineTs which are Object.
             */
            private long createTs;
            private Object crowd;

            private String desc;
            private String detailUrl;
            private Object effect;
            private Object flavor;
            private Object img;
            private Object ingredients;

            private String name;
            private Object onlineTs;
            private Object recommend;
            private String season;
            private Object series;
            private Object sort;
            /**
             * The JSON key status is stored in a field named statusX, reached through getStatusX
             * and setStatusX.
             */
            @SerializedName("status")
            private Object statusX;
            private Object style;
            private Object tag;
            private Object technics;
            private Object uid;
            private Object updateTs;

            private int id;
            private String coverImg;
           /**
            * cuisine and taste are two string lists declared together; Gson fills each from a JSON
            * array of strings.
            */
           private List<String> cuisine,taste;

        public List<String> getCuisine() {
            return cuisine;
        }

        public List<String> getTaste() {
            return taste;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDesc() {
                return desc;
            }


            public String getCoverImg() {
                return coverImg;
            }

            public Object getImg() {
                return img;
            }

            public void setImg(Object img) {
                this.img = img;
            }

            /**
             * This tag is the per-dish Object field, separate from the TagBean list held on
             * DataBean.
             */
            public Object getTag() {
                return tag;
            }

            public void setTag(Object tag) {
                this.tag = tag;
            }

            public Object getStyle() {
                return style;
            }

            public void setStyle(Object style) {
                this.style = style;
            }

            public Object getSeries() {
                return series;
            }

            public void setSeries(Object series) {
                this.series = series;
            }

            public Object getFlavor() {
                return flavor;
            }

            public void setFlavor(Object flavor) {
                this.flavor = flavor;
            }

            public Object getTechnics() {
                return technics;
            }

            public void setTechnics(Object technics) {
                this.technics = technics;
            }

            public Object getIngredients() {
                return ingredients;
            }

            public void setIngredients(Object ingredients) {
                this.ingredients = ingredients;
            }

            public Object getEffect() {
                return effect;
            }

            public void setEffect(Object effect) {
                this.effect = effect;
            }

            public String getSeason() {
                return season;
            }

            public void setSeason(String season) {
                this.season = season;
            }

            public Object getAtmosphere() {
                return atmosphere;
            }

            public void setAtmosphere(Object atmosphere) {
                this.atmosphere = atmosphere;
            }

            public Object getCrowd() {
                return crowd;
            }

            public void setCrowd(Object crowd) {
                this.crowd = crowd;
            }

            public Object getUid() {
                return uid;
            }

            public void setUid(Object uid) {
                this.uid = uid;
            }

            public Object getStatusX() {
                return statusX;
            }

            public void setStatusX(Object statusX) {
                this.statusX = statusX;
            }

            public Object getRecommend() {
                return recommend;
            }

            public void setRecommend(Object recommend) {
                this.recommend = recommend;
            }

            public Object getSort() {
                return sort;
            }

            public void setSort(Object sort) {
                this.sort = sort;
            }

            public long getCreateTs() {
                return createTs;
            }

            public void setCreateTs(long createTs) {
                this.createTs = createTs;
            }

            public Object getUpdateTs() {
                return updateTs;
            }

            public void setUpdateTs(Object updateTs) {
                this.updateTs = updateTs;
            }

            public Object getOnlineTs() {
                return onlineTs;
            }

            public void setOnlineTs(Object onlineTs) {
                this.onlineTs = onlineTs;
            }

            public String getDetailUrl() {
                return detailUrl;
            }

            public void setDetailUrl(String detailUrl) {
                this.detailUrl = detailUrl;
            }

            public SignDishesBean getSignDishes() {
                return signDishes;
            }

            public void setSignDishes(SignDishesBean signDishes) {
                this.signDishes = signDishes;
            }

            public NewsBean getNews() {
                return news;
            }

            public void setNews(NewsBean news) {
                this.news = news;
            }
            /**
             * Commodity has a getter but no setter, so it is set only through Gson
             * deserialization.
             */
            public CommodityBean getCommodity() {
                return commodity;
            }

            /**
             * The nested beans each keep a single title or name string; they are Serializable so
             * the enclosing dish entry can be serialized whole.
             */
            public static class CommodityBean implements Serializable {
                private String title;

                public String getTitle() {
                    return title;
                }
            }
            public static class SignDishesBean implements Serializable {

                private String product_name;

                /**
                 * The getter name keeps the underscore so it mirrors the product_name field and
                 * JSON key.
                 */
                public String getProduct_name() {
                    return product_name;
                }


            }

            public static class NewsBean implements Serializable {

                private String title;

                public String getTitle() {
                    return title;
                }

            }
        }
    }
}
