/*
 * Turns keyword-search and filter responses into KeyValueBean and FilterItem lists for menu
 * choices. Each public static method stands alone, takes a model and returns a new list, empty
 * rather than null when the model is null. buildWholesKeyValues gives up to four top-level
 * "wholes" entries, in the order area, shopping, bstore, supermarket, while buildWholesGroups
 * gives the matching child lists tagged with type 1 to 4. Likewise buildStoreCategories gives the
 * top-level categories and buildStoreCategoryGroups gives their children. buildFilterItems
 * rewrites the SonsItem objects inside the given FiltersDataModel in place and returns groups that
 * share those lists.
 */
package com.galvalio.o2o.business.search.click;

import android.text.TextUtils;

import com.galvalio.o2o.business.search.model.KeyWordSearchSortModel;
import com.galvalio.o2o.business.search.model.KeywordsSearchModel;
import com.galvalio.o2o.business.search.model.StoreCategory;
import com.galvalio.o2o.business.search.model.WholesDataModel;
import com.galvalio.o2o.business.search.model.FiltersDataModel;
import com.galvalio.o2o.ffcommon.expandtab.model.KeyValueBean;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class KeywordsConverter {

    /**
     * Builds one entry per non-empty wholes name, with key and value both set to that name. The
     * wholes data and its data object are read outside any try, so they must be non-null. Example:
     * areaName "A" with areacount "", and every other name empty, yields one entry A with count
     * "0".
     */
    public static ArrayList<KeyValueBean> buildWholesKeyValues(KeywordsSearchModel model) {
        ArrayList<KeyValueBean> wholeItems = new ArrayList<>();
        if (model != null) {
            wholeItems.clear();

            KeyValueBean areaItem = new KeyValueBean();
            String areaName = model.getWholesData().getData().areaName;

            if (!TextUtils.isEmpty(areaName)) {
                areaItem.setKey(areaName);
                areaItem.setValue(areaName);
                // Everything up to the add sits in the try, so if reading the count throws, the
                // exception is swallowed and this entry is left out. An empty count is stored as
                // "0"; any other count string is kept as it is. The three blocks below follow the
                // same pattern.
                try {
                    String count = model.getWholesData().getData().areacount;
                    if (TextUtils.isEmpty(count)) {
                        areaItem.setCount("0");
                    } else {
                        areaItem.setCount(String.valueOf(model.getWholesData().getData().areacount));
                    }

                    wholeItems.add(areaItem);
                } catch (Exception e) {

                }
            }

            KeyValueBean shoppingItem = new KeyValueBean();
            String shoppingName = model.getWholesData().getData().shoppingName;

            if (!TextUtils.isEmpty(shoppingName)) {
                shoppingItem.setKey(shoppingName);
                shoppingItem.setValue(shoppingName);
                try {
                    String count = model.getWholesData().getData().shoppingcount;
                    if (TextUtils.isEmpty(count)) {
                        shoppingItem.setCount("0");
                    } else {
                        shoppingItem.setCount(String.valueOf(model.getWholesData().getData().shoppingcount));
                    }

                    wholeItems.add(shoppingItem);
                } catch (Exception e) {

                }
            }

            KeyValueBean bstoreItem = new KeyValueBean();
            String bstoreName = model.getWholesData().getData().bstoreName;

            if (!TextUtils.isEmpty(bstoreName)) {
                bstoreItem.setKey(bstoreName);
                bstoreItem.setValue(bstoreName);
                try {
                    String count = model.getWholesData().getData().bstorecount;
                    if (TextUtils.isEmpty(count)) {
                        bstoreItem.setCount("0");
                    } else {
                        bstoreItem.setCount(String.valueOf(model.getWholesData().getData().bstorecount));
                    }
                    wholeItems.add(bstoreItem);
                } catch (Exception e) {

                }
            }

            KeyValueBean supermarketItem = new KeyValueBean();
            String superMarketName = model.getWholesData().getData().supermarketName;

            if (!TextUtils.isEmpty(superMarketName)) {
                supermarketItem.setKey(superMarketName);
                supermarketItem.setValue(superMarketName);
                try {
                    String count = model.getWholesData().getData().supermarketcount;
                    if (TextUtils.isEmpty(count)) {
                        supermarketItem.setCount("0");
                    } else {
                        supermarketItem.setCount(String.valueOf(model.getWholesData().getData().supermarketcount));
                    }
                    wholeItems.add(supermarketItem);
                } catch (Exception e) {

                }
            }

            // Nothing matched: fall back to a single entry with the wholes title
            if (CollectionUtils.isEmpty(wholeItems)) {
                // Key, value and count are all overwritten here, so reusing supermarketItem
                // carries nothing over from above. A non-null model that reaches this point yields
                // at least one entry.
                supermarketItem.setKey(model.getWholesData().title);
                supermarketItem.setValue(model.getWholesData().title);
                supermarketItem.setCount("0");
                wholeItems.add(supermarketItem);
            }

        }

        return wholeItems;
    }

    /**
     * A group is added only when its source list is non-empty, so the result holds zero to four
     * lists. A group's position shifts when an earlier category is missing, and it lines up with
     * buildWholesKeyValues only when both sides contain the same categories. The type 1 to 4 on
     * each bean records which category it came from.
     */
    public static ArrayList<ArrayList<KeyValueBean>> buildWholesGroups(KeywordsSearchModel model) {
        ArrayList<ArrayList<KeyValueBean>> wholeGroups = new ArrayList<ArrayList<KeyValueBean>>();
        if (model != null) {
            wholeGroups.clear();
            ArrayList<KeyValueBean> areaKeyValues = new ArrayList<KeyValueBean>();
            List<WholesDataModel.Data.AreaItem> areaItems = model.getWholeArea();
            if (!CollectionUtils.isEmpty(areaItems)) {
                for (WholesDataModel.Data.AreaItem areaItem : areaItems) {
                    KeyValueBean keyValueBean = new KeyValueBean();
                    keyValueBean.setType(1);
                    // Area beans use countyId as both key and id and countyName as the value.
                    // Shopping and bstore beans below do the same with plazaId and plazaName.
                    keyValueBean.setKey(areaItem.countyId);
                    keyValueBean.setValue(areaItem.countyName);
                    keyValueBean.setId(areaItem.countyId);
                    keyValueBean.setCount(areaItem.count);
                    areaKeyValues.add(keyValueBean);
                }
                wholeGroups.add(areaKeyValues);
            }
            ArrayList<KeyValueBean> shoppingKeyValues = new ArrayList<KeyValueBean>();
            List<WholesDataModel.Data.PlazaItem> shoppingDatas = model.getWholeShopping();
            if (!CollectionUtils.isEmpty(shoppingDatas)) {
                for (WholesDataModel.Data.PlazaItem shoppingData : shoppingDatas) {
                    KeyValueBean keyValueBean = new KeyValueBean();
                    keyValueBean.setType(2);
                    keyValueBean.setKey(shoppingData.plazaId);
                    keyValueBean.setValue(shoppingData.plazaName);
                    keyValueBean.setId(shoppingData.plazaId);
                    keyValueBean.setCount(shoppingData.count);
                    shoppingKeyValues.add(keyValueBean);
                }
                wholeGroups.add(shoppingKeyValues);
            }
            ArrayList<KeyValueBean> bStoreKeyValues = new ArrayList<KeyValueBean>();
            List<WholesDataModel.Data.PlazaItem> bStoreDatas = model.getWholeBStore();
            if (!CollectionUtils.isEmpty(bStoreDatas)) {
                for (WholesDataModel.Data.PlazaItem bStoreData : bStoreDatas) {
                    KeyValueBean keyValueBean = new KeyValueBean();
                    keyValueBean.setType(3);
                    keyValueBean.setKey(bStoreData.plazaId);
                    keyValueBean.setValue(bStoreData.plazaName);
                    keyValueBean.setId(bStoreData.plazaId);
                    keyValueBean.setCount(bStoreData.count);
                    bStoreKeyValues.add(keyValueBean);
                }
                wholeGroups.add(bStoreKeyValues);
            }
            ArrayList<KeyValueBean> shoppingKeyValues2 = new ArrayList<KeyValueBean>();
            List<WholesDataModel.Data.ShoppingItem> supermarketDatas = model.getWholeSuperMarket();
            if (!CollectionUtils.isEmpty(supermarketDatas)) {
                for (WholesDataModel.Data.ShoppingItem shoppingItem : supermarketDatas) {
                    KeyValueBean keyValueBean = new KeyValueBean();
                    keyValueBean.setType(4);
                    // A supermarket row names a store, marked flag 2, only when both storeId and
                    // storeName are non-empty. Otherwise it uses the plaza fields, marked flag 1.
                    // Example: storeId "s1" with storeName "" gives flag 1 and the plaza id and
                    // name.
                    if (!TextUtils.isEmpty(shoppingItem.storeId) && !TextUtils.isEmpty(shoppingItem.storeName)) {
                        keyValueBean.flag = 2;
                        keyValueBean.setKey(shoppingItem.storeId);
                        keyValueBean.setValue(shoppingItem.storeName);
                        keyValueBean.setId(shoppingItem.storeId);
                    } else {
                        keyValueBean.flag = 1;
                        keyValueBean.setKey(shoppingItem.plazaId);
                        keyValueBean.setValue(shoppingItem.plazaName);
                        keyValueBean.setId(shoppingItem.plazaId);
                    }
                    keyValueBean.setCount(shoppingItem.count);
                    shoppingKeyValues2.add(keyValueBean);
                }
                wholeGroups.add(shoppingKeyValues2);
            }
        }
        return wholeGroups;
    }

    /**
     * Top-level categories only. The category name fills name, key and value alike, and source
     * order is kept.
     */
    public static ArrayList<KeyValueBean> buildStoreCategories(KeywordsSearchModel model) {
        ArrayList<KeyValueBean> items = new ArrayList<KeyValueBean>();
        if (model != null) {
            List<StoreCategory> categories = model.getStoreCategoryData();
            if (!CollectionUtils.isEmpty(categories)) {
                for (StoreCategory category : categories) {
                    KeyValueBean item = new KeyValueBean();

                    item.setLevel(category.level);
                    item.setName(category.name);
                    item.setId(category.id);
                    item.setValue(category.name);
                    item.setKey(category.name);

                    items.add(item);
                }
            }
        }

        return items;
    }

    /**
     * Adds one child list per category that has children; a category without children adds
     * nothing. So group i matches entry i of buildStoreCategories only when every earlier category
     * has children. Child beans also carry parentId.
     */
    public static ArrayList<ArrayList<KeyValueBean>> buildStoreCategoryGroups(KeywordsSearchModel model) {
        ArrayList<ArrayList<KeyValueBean>> groups = new ArrayList<ArrayList<KeyValueBean>>();
        if (model != null) {
            List<StoreCategory> categories = model.getStoreCategoryData();
            if (!CollectionUtils.isEmpty(categories)) {
                for (StoreCategory category : categories) {
                    if (!CollectionUtils.isEmpty(category.child)) {
                        ArrayList<KeyValueBean> items = new ArrayList<KeyValueBean>();
                        for (StoreCategory.Child child : category.child) {
                            KeyValueBean item = new KeyValueBean();
                            item.setLevel(child.level);
                            item.setName(child.name);
                            item.setId(child.id);
                            item.setParentId(child.parentId);
                            item.setValue(child.name);
                            item.setKey(child.name);
                            items.add(item);
                        }
                        groups.add(items);
                    }
                }
            }
        }

        return groups;
    }

    /**
     * Maps sortField to key, title to value and sortType to id, one bean per sort model in source
     * order.
     */
    public static ArrayList<KeyValueBean> buildSortItems(KeywordsSearchModel model) {
        ArrayList<KeyValueBean> items = new ArrayList<KeyValueBean>();
        if (model != null) {
            List<KeyWordSearchSortModel> sortModels = model.getSorts();
            if (!CollectionUtils.isEmpty(sortModels)) {
                for (KeyWordSearchSortModel sortModel : sortModels) {
                    KeyValueBean keyValue = new KeyValueBean();
                    keyValue.setKey(sortModel.getSortField());
                    keyValue.setValue(sortModel.getTitle());
                    keyValue.setId(sortModel.getSortType());
                    items.add(keyValue);
                }
            }
        }

        return items;
    }

    /**
     * Groups are added in a fixed order: categories, brand, tags, floor, icon, price, film area,
     * film format, film types, film duration, each only when its source list is non-empty.
     * model.getData() must be non-null. Apart from categories, each group is a fresh item from
     * getEmptyItem whose sons is the source list itself, so the SonsItem edits below also change
     * the model. Each edit writes fields it does not read, so a second call on the same model
     * gives the same values.
     */
    public static ArrayList<FiltersDataModel.Data.FilterItem> buildFilterItems(FiltersDataModel model) {
        ArrayList<FiltersDataModel.Data.FilterItem> filterItems = new ArrayList<FiltersDataModel.Data.FilterItem>();
        if (model != null) {
            FiltersDataModel.Data result = model.getData();

            //分类
            if (!CollectionUtils.isEmpty(result.categorys)) {
                List<FiltersDataModel.Data.FilterItem> categorys = result.categorys;
                if (!CollectionUtils.isEmpty(categorys)) {
                    for (FiltersDataModel.Data.FilterItem categoryFilterItem : categorys) {
                        if (!CollectionUtils.isEmpty(categoryFilterItem.sons)) {
                            // Only categories with sons get type 1 and have their sons prepared,
                            // yet every category is added below; one without sons keeps whatever
                            // type it already had. Each son gets key "categoryId", with its id as
                            // value and its name as title.
                            categoryFilterItem.type = 1;
                            for (FiltersDataModel.Data.SonsItem sonsItem : categoryFilterItem.sons) {
                                sonsItem.flag = 1;
                                sonsItem.itemType = 1;
                                sonsItem.key = "categoryId";
                                sonsItem.value = sonsItem.id;
                                sonsItem.title = sonsItem.name;
                            }
                        }
                    }
                    filterItems.addAll(categorys);
                }
            }

            //品牌
            if (!CollectionUtils.isEmpty(result.brand)) {

                // Brand sons copy title into name, the opposite direction to the category sons,
                // and keep their existing key and value.
                FiltersDataModel.Data.FilterItem emptyItem = new FiltersDataModel().getEmptyItem();
                emptyItem.name = result.brandName;
                emptyItem.sons = result.brand;
                emptyItem.type = 2;

                if (!CollectionUtils.isEmpty(emptyItem.sons)) {
                    for(FiltersDataModel.Data.SonsItem sonsItem : emptyItem.sons) {
                        sonsItem.itemType = 2;
                        sonsItem.flag = 1;
                        sonsItem.name = sonsItem.title;
                    }
                }
                filterItems.add(emptyItem);
            }

            //标签
            if (!CollectionUtils.isEmpty(result.tags)) {

                FiltersDataModel.Data.FilterItem emptyItem = new FiltersDataModel().getEmptyItem();
                emptyItem.name = result.tagName;
                emptyItem.sons = result.tags;
                // Tags use type and itemType 16 rather than the next number in sequence; their
                // display name comes from value.
                emptyItem.type = 16;
                if (!CollectionUtils.isEmpty(emptyItem.sons)) {
                    for(FiltersDataModel.Data.SonsItem sonsItem : emptyItem.sons) {
                        sonsItem.itemType = 16;
                        sonsItem.flag = 1;
                        sonsItem.name = sonsItem.value;
                    }
                }
                filterItems.add(emptyItem);
            }

            //楼层
            if (!CollectionUtils.isEmpty(result.floor)) {

                FiltersDataModel.Data.FilterItem emptyItem = new FiltersDataModel().getEmptyItem();
                emptyItem.name = result.floorName;
                emptyItem.sons = result.floor;
                // Floor sons keep their own name; only itemType and flag are set.
                emptyItem.type = 3;

                if (!CollectionUtils.isEmpty(emptyItem.sons)) {
                    for(FiltersDataModel.Data.SonsItem sonsItem : emptyItem.sons) {
                        sonsItem.itemType = 3;
                        sonsItem.flag = 1;
                    }
                }

                filterItems.add(emptyItem);
            }

            //图标
            if (!CollectionUtils.isEmpty(result.icon)) {

                FiltersDataModel.Data.FilterItem emptyItem = new FiltersDataModel().getEmptyItem();
                emptyItem.name = result.iconName;
                emptyItem.sons = result.icon;
                emptyItem.type = 4;

                if (!CollectionUtils.isEmpty(emptyItem.sons)) {
                    for(FiltersDataModel.Data.SonsItem sonsItem : emptyItem.sons) {
                        sonsItem.itemType = 4;
                        // Icons are the only group whose sons get flag 2; every other group sets
                        // flag 1.
                        sonsItem.flag = 2;
                        sonsItem.name = sonsItem.value;
                    }
                }

                filterItems.add(emptyItem);
            }

            //价格
            if (!CollectionUtils.isEmpty(result.price)) {

                FiltersDataModel.Data.FilterItem emptyItem = new FiltersDataModel().getEmptyItem();
                emptyItem.name = result.priceName;
                emptyItem.sons = result.price;
                emptyItem.type = 5;


                if (!CollectionUtils.isEmpty(emptyItem.sons)) {
                    for(FiltersDataModel.Data.SonsItem sonsItem : emptyItem.sons) {
                        sonsItem.flag = 1;
                        // The label is built from the range bounds, testing first before after. No
                        // lower bound gives "<after", no upper bound gives ">first", and both
                        // bounds give "first-after". Example: first "" and after "100" gives
                        // "<100"; first "50" and after "100" gives "50-100". The label then also
                        // becomes the value, under key "price".
                        if (TextUtils.isEmpty(sonsItem.first) || sonsItem.first == null) {
                            sonsItem. name = "<" + sonsItem.after;
                        } else  if (TextUtils.isEmpty(sonsItem.after) || sonsItem.after == null) {
                            sonsItem.name = ">" + sonsItem.first;
                        } else {
                            sonsItem.name = sonsItem.first + "-" + sonsItem.after;
                        }
                        sonsItem.key = "price";
                        sonsItem.value = sonsItem.name;
                        sonsItem.itemType = 5;
                    }
                }
                filterItems.add(emptyItem);
            }

            //影院地址
            if (!CollectionUtils.isEmpty(result.filmArea)) {
                FiltersDataModel.Data.FilterItem emptyItem = new FiltersDataModel().getEmptyItem();

                emptyItem.name = result.filmAreaName;
                emptyItem.sons = result.filmArea;
                emptyItem.type = 6;
                // Film area, format and type sons all take their display name from value and get
                // itemType 6, 7 or 8 to match their group's type.
                if (!CollectionUtils.isEmpty(emptyItem.sons)) {
                    for(FiltersDataModel.Data.SonsItem sonsItem : emptyItem.sons) {
                        sonsItem.flag = 1;
                        sonsItem.name = sonsItem.value;
                        sonsItem.itemType = 6;
                    }
                }

                filterItems.add(emptyItem);
            }

            //影片制式
            if (!CollectionUtils.isEmpty(result.filmDimen)) {
                FiltersDataModel.Data.FilterItem emptyItem = new FiltersDataModel().getEmptyItem();
                emptyItem.name = result.filmDimenName;
                emptyItem.sons = result.filmDimen;
                emptyItem.type = 7;

                if (!CollectionUtils.isEmpty(emptyItem.sons)) {
                    for(FiltersDataModel.Data.SonsItem sonsItem : emptyItem.sons) {
                        sonsItem.flag = 1;
                        sonsItem.name = sonsItem.value;
                        sonsItem.itemType = 7;
                    }
                }
                filterItems.add(emptyItem);
            }

            //影片类型
            if (!CollectionUtils.isEmpty(result.filmTypes)) {

                FiltersDataModel.Data.FilterItem emptyItem = new FiltersDataModel().getEmptyItem();
                emptyItem.name = result.filmTypesName;
                emptyItem.sons = result.filmTypes;
                emptyItem.type = 8;


                if (!CollectionUtils.isEmpty(emptyItem.sons)) {
                    for(FiltersDataModel.Data.SonsItem sonsItem : emptyItem.sons) {
                        sonsItem.flag = 1;
                        sonsItem.name = sonsItem.value;
                        sonsItem.itemType = 8;
                    }
                }
                filterItems.add(emptyItem);
            }

            //影片时长
            if (!CollectionUtils.isEmpty(result.filmDuration)) {
                FiltersDataModel.Data.FilterItem emptyItem = new FiltersDataModel().getEmptyItem();
                emptyItem.name = result.filmDurationName;
                emptyItem.sons = result.filmDuration;
                emptyItem.type = 9;

                if (!CollectionUtils.isEmpty(emptyItem.sons)) {
                    for(FiltersDataModel.Data.SonsItem sonsItem : emptyItem.sons) {
                        sonsItem.flag = 1;
                        // Uses the same range labelling as price, stored under key "filmDuration";
                        // e.g. first "90" with after "" gives ">90".
                        if (TextUtils.isEmpty(sonsItem.first) || sonsItem.first == null) {
                            sonsItem. name = "<" + sonsItem.after;
                        } else  if (TextUtils.isEmpty(sonsItem.after) || sonsItem.after == null) {
                            sonsItem.name = ">" + sonsItem.first;
                        } else {
                            sonsItem.name = sonsItem.first + "-" + sonsItem.after;
                        }
                        sonsItem.key = "filmDuration";
                        sonsItem.value = sonsItem.name;
                        sonsItem.itemType = 9;
                    }
                }

                filterItems.add(emptyItem);
            }

        }

        return filterItems;
    }
}
