/*
 * Flattens one tab of a found-list response into a single list of FoundItemDataModel rows.
 * toFoundItems picks one of four private converters by the model's tab number. Each converter
 * walks its own source list, copies fields onto a fresh FoundItemDataModel and tags it with a type
 * string ("discount", "goodstore", "goodlife", "movie") that tells rows apart. Converters return
 * null for a null or empty source; toFoundItems turns that, an unknown tab or an escaped exception
 * into an empty list, so callers never receive null.
 */
package com.galvalio.o2o.business.search.click;

import android.text.TextUtils;

import com.galvalio.o2o.business.search.model.DiscountItemModel;
import com.galvalio.o2o.business.search.model.FoundItemDataModel;
import com.galvalio.o2o.business.search.model.FoundListItemModel;
import com.galvalio.o2o.business.search.model.GoodFilmItemModel;
import com.galvalio.o2o.business.search.model.GoodlifeItemModel;
import com.galvalio.o2o.business.search.model.GoodstoreItemModel;

import java.util.ArrayList;
import java.util.List;

public class FoundListConverter {

    /**
     * Every path ends in a non-null list. Example: tab 3 with an empty life list makes lifeToItems
     * return null, and the check below replaces it with an empty ArrayList; tab 7 matches no
     * branch and ends the same way.
     */
    public static List<FoundItemDataModel> toFoundItems(FoundListItemModel model) {

        List<FoundItemDataModel> foundItems = null;
        if (model == null) {
            foundItems = new ArrayList<FoundItemDataModel>();
        } else {
            // The assignment happens only after a converter returns, so an exception escaping any
            // converter leaves foundItems null and yields an empty list rather than a partial one.
            try {
                // tabs: 1 discount, 2 good store, 3 good life, 4 film
                if (model.getTab() == 1) {
                    foundItems = discountToItems(model.getDiscountItemList());
                } else if (model.getTab() == 2) {
                    foundItems = storeToItems(model.getStoreItemList());
                } else if (model.getTab() == 3) {
                    foundItems = lifeToItems(model.getLifeItemList());
                } else if (model.getTab() == 4) {
                    foundItems = filmToItems(model.getFilmItemList());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (foundItems == null) {
                foundItems = new ArrayList<FoundItemDataModel>();
            }
        }

        return foundItems;
    }

    /**
     * Returns null rather than an empty list for a null or empty source; toFoundItems maps that to
     * an empty list.
     */
    private static List<FoundItemDataModel> discountToItems(List<DiscountItemModel> mItems) {
        List<FoundItemDataModel> foundItems = null;
        if (mItems != null && mItems.size() >= 1) {
            foundItems = new ArrayList<FoundItemDataModel>();
            for (int i = 0; i < mItems.size(); i++) {
                FoundItemDataModel item = new FoundItemDataModel();
                DiscountItemModel mItem = mItems.get(i);

                item.setTitle(mItem.getTitle());
                item.setSubTitle(mItem.getSubtitle());
                item.setPicUrl(mItem.getPic());

                // couponId and saleId both receive the same source id.
                item.setCouponId(mItem.getId());
                item.setSaleId(mItem.getId());
                item.setDiscountType(mItem.getDataType());

                item.setType("discount");
                // Duration is set only when both formatted dates are non-empty, joined as "start -
                // end" in the yyyy.MM.dd pattern. If formatting throws, the exception is printed
                // and the row is still added, just without a duration.
                try {
                    String startTime = SimpleDateUtil.normalizeMillis(mItem.getStartTime(), "yyyy.MM.dd");
                    String endTime = SimpleDateUtil.normalizeMillis(mItem.getEndTime(), "yyyy.MM.dd");

                    if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                        item.setDuration(startTime + " - " + endTime);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Coordinates are parsed in their own try so a bad value does not drop the row.
                // Latitude is set first, so a failure on longitude leaves latitude set and
                // longitude unset.
                try {
                    item.setPoiLat(Double.valueOf(mItem.getLatitude()));
                    item.setPoiLong(Double.valueOf(mItem.getLongtitude()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                foundItems.add(item);
            }
        }
        return foundItems;
    }

    /**
     * Same null-for-empty contract as discountToItems; the description becomes the subtitle.
     */
    private static List<FoundItemDataModel> storeToItems(List<GoodstoreItemModel> mItems) {
        List<FoundItemDataModel> foundItems = null;

        if (mItems != null && mItems.size() >= 1) {
            foundItems = new ArrayList<FoundItemDataModel>();
            for (int i = 0; i < mItems.size(); i++) {
                FoundItemDataModel item = new FoundItemDataModel();
                GoodstoreItemModel mItem = mItems.get(i);

                item.setTitle(mItem.getTitle());
                item.setSubTitle(mItem.getDescription());
                item.setPicUrl(mItem.getPic());
                item.setScore(mItem.getScore());

                item.setStoreId(mItem.getId());
                item.setMerchantId(mItem.getMerchantId());
                item.setPlazaId(mItem.getPlazaId());
                item.setCityId(mItem.getCityId());

                item.setCountyName(mItem.getCountyName());
                item.setViewName(mItem.getViewName());
                // As with discounts, a failed coordinate parse is printed and the row is still
                // added, possibly with only latitude set.
                try {
                    item.setPoiLat(Double.valueOf(mItem.getLatitude()));
                    item.setPoiLong(Double.valueOf(mItem.getLongtitude()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                item.setType("goodstore");
                foundItems.add(item);
            }
        }

        return foundItems;
    }

    private static List<FoundItemDataModel> lifeToItems(List<GoodlifeItemModel> mItems) {
        List<FoundItemDataModel> foundItems = null;

        if (mItems != null && mItems.size() >= 1) {
            foundItems = new ArrayList<FoundItemDataModel>();

            for (int i = 0; i < mItems.size(); i++) {
                FoundItemDataModel item = new FoundItemDataModel();
                GoodlifeItemModel mItem = mItems.get(i);

                item.setTitle(mItem.getTitle());
                item.setPicUrl(mItem.getPic());
                item.setSubTitle(mItem.getSubtitle());
                item.setArticleId(mItem.getArticleId());

                item.setType("goodlife");

                foundItems.add(item);
            }
        }

        return foundItems;
    }

    /**
     * Film rows fill the MovieItem held by the new item instead of its own title and picture
     * fields: title becomes name, pic becomes mainPoster and subtitle becomes summary.
     */
    private static List<FoundItemDataModel> filmToItems(List<GoodFilmItemModel> mItems) {
        List<FoundItemDataModel> foundItems = null;
        if (mItems != null && mItems.size() >= 1) {
            foundItems = new ArrayList<FoundItemDataModel>();
            for (int i = 0; i < mItems.size(); i++) {
                FoundItemDataModel item = new FoundItemDataModel();
                GoodFilmItemModel mItem = mItems.get(i);
                FoundItemDataModel.MovieItem movieItem = item.getMovieItem();

                movieItem.setCorner(mItem.getCorner());
                movieItem.setDimensionals(mItem.getFilmDimen());
                movieItem.setFavourCnt(mItem.getFilmFavourNum());
                movieItem.setFootage(mItem.getFootage());

                movieItem.setId(mItem.getId());
                movieItem.setLeftDays(mItem.getLeft_days());
                movieItem.setMainPoster(mItem.getPic());
                movieItem.setName(mItem.getTitle());

                movieItem.setScore(mItem.getFilmScore());
                movieItem.setSummary(mItem.getSubtitle());
                movieItem.setTypes(mItem.getFilmTypes());
                // If converting isSold to an Integer throws, the value stays unset and the row is
                // still added.
                try {
                    movieItem.setIsSold(Integer.valueOf(mItem.getIsSold()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                movieItem.setPremiereDate(mItem.getPremiere_date());

                item.setType("movie");
                foundItems.add(item);
            }
        }
        return foundItems;
    }

}
