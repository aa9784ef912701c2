package com.galvalio.o2o.business.home.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.mvc.BaseModel;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the home list answers: data holds the raw list plus the filter, sort, distance and area
 * choices. Each subclass turns one list element into its item type with parseItem.
 */
public abstract class AbstractHomeListModel<M> extends BaseErrorModel implements BaseModel, Serializable {

    private Data data;

    private transient List<M> items;

    public abstract M parseItem(com.google.gson.JsonObject jsonObject);

    public Data getData() {
        return data;
    }

    public boolean isSuccess() {
        return ResponseUtils.isSuccess(getStatus());
    }

    /**
     * Parses data.list once with parseItem and keeps the result. Elements that are not JSON
     * objects are skipped.
     */
    public List<M> getList() {
        return getList(0);
    }

    /**
     * Like getList, and numbers IndexModel items from offset + 1 on (offset is the count of items
     * already shown).
     */
    public List<M> getList(int offset) {
        if (items == null) {
            List<M> result = new ArrayList<M>();
            if (data != null && data.list != null) {
                for (JsonElement element : data.list) {
                    if (element != null && element.isJsonObject()) {
                        M item = parseItem(element.getAsJsonObject());
                        if (item != null) {
                            result.add(item);
                        }
                    }
                }
            }
            items = result;
        }
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof IndexModel) {
                ((IndexModel) item).mIndex = offset + i + 1;
            }
        }
        return items;
    }

    public static class Data implements Serializable {
        /**
         * The raw list; JsonArray is not Serializable, so writeObject/readObject carry it as text.
         */
        private JsonArray list;
        private List<DistanceBean> distance;
        private List<CityAreaListBean> countryList;
        private List<PlazaType> plazaType;
        private List<Sort> sorts;
        private Filter filters;
        private List<StoreSquareModel.Plaza> plaza;

        public List<DistanceBean> getDistance() {
            return distance;
        }

        public List<CityAreaListBean> getCountryList() {
            return countryList;
        }

        public List<PlazaType> getPlazaType() {
            return plazaType;
        }

        public List<Sort> getSorts() {
            return sorts;
        }

        public Filter getFilters() {
            return filters;
        }

        public List<StoreSquareModel.Plaza> getPlaza() {
            return plaza;
        }

        private void writeObject(ObjectOutputStream out) throws IOException {
            out.writeObject(distance);
            out.writeObject(countryList);
            out.writeObject(plazaType);
            out.writeObject(sorts);
            out.writeObject(filters);
            out.writeObject(plaza);
            out.writeObject(list == null ? null : list.toString());
        }

        @SuppressWarnings("unchecked")
        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
            distance = (List<DistanceBean>) in.readObject();
            countryList = (List<CityAreaListBean>) in.readObject();
            plazaType = (List<PlazaType>) in.readObject();
            sorts = (List<Sort>) in.readObject();
            filters = (Filter) in.readObject();
            plaza = (List<StoreSquareModel.Plaza>) in.readObject();
            String text = (String) in.readObject();
            list = text == null ? null : new JsonParser().parse(text).getAsJsonArray();
        }
    }

    public static class DistanceBean implements Serializable {
        public String key;
        public String title;
    }

    public static class CityAreaListBean implements Serializable {
        public String countyId;
        public String countyName;
        public List<BusinessCircleListBean> regionList;

        public static class BusinessCircleListBean implements Serializable {
            public String regionId;
            public String regionName;
        }
    }

    public static class PlazaType implements Serializable {
        private String value;
        private String title;

        public String getValue() {
            return value;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class Sort implements Serializable {
        private String title;
        private String sortField;
        private String sortType;

        public String getTitle() {
            return title;
        }

        public String getSortField() {
            return sortField;
        }

        public String getSortType() {
            return sortType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSortField(String sortField) {
            this.sortField = sortField;
        }

        public void setSortType(String sortType) {
            this.sortType = sortType;
        }
    }

    public static class Filter implements Serializable {
        private FilterData data;

        public FilterData getData() {
            return data;
        }

        public static class FilterData implements Serializable {
            private List<Category> categorys;
            private List<FilterItem> list;

            public List<Category> getCategorys() {
                return categorys;
            }

            public List<FilterItem> getList() {
                return list;
            }
        }

        public static class Category implements Serializable {
            private String id;
            private String name;
            private List<SonsBean> sons;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<SonsBean> getSons() {
                return sons;
            }
        }

        public static class SonsBean implements Serializable {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class FilterItem implements Serializable {
            private String key;
            private String name;
            private int choose;
            private List<FilterItemVaule> value;

            public String getKey() {
                return key;
            }

            public String getName() {
                return name;
            }

            public int getChoose() {
                return choose;
            }

            public List<FilterItemVaule> getValue() {
                return value;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setValue(List<FilterItemVaule> value) {
                this.value = value;
            }
        }

        public static class FilterItemVaule implements Serializable {
            private String key;
            private String value;
            private String title;

            public String getValue() {
                return value;
            }

            public String getTitle() {
                return title;
            }

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
