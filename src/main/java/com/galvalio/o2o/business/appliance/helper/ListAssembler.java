/*
 * Builds the ordered row list for the appliance detail page, then splices in flash-buy and
 * new-user rows as their data arrives. buildDianqiItems must run first: it resets three static
 * flags and returns the base rows (icon group, promotions, previewed coupons and a more row).
 * appendFlashBuy and appendNewUser each insert at most once per build, guarded by those flags.
 * They insert at positions found by scanning for a marker row type. Because the flags are static,
 * they describe only the most recent build across all callers.
 */
package com.galvalio.o2o.business.appliance.helper;

import com.galvalio.o2o.business.appliance.model.BannerSectionModel;
import com.galvalio.o2o.business.appliance.model.CouponItem;
import com.galvalio.o2o.business.appliance.model.CouponPreviewItem;
import com.galvalio.o2o.business.appliance.model.DianqiDetailResponseModel;
import com.galvalio.o2o.business.appliance.model.FlashBuyAdRow;
import com.galvalio.o2o.business.appliance.model.FlashBuyListResponseModel;
import com.galvalio.o2o.business.appliance.model.FlashBuyRowModel;
import com.galvalio.o2o.business.appliance.model.GoodsActivitiesModel;
import com.galvalio.o2o.business.appliance.model.IconGroupModel;
import com.galvalio.o2o.business.appliance.model.MoreItemModel;
import com.galvalio.o2o.business.appliance.model.NewUserItemModel;
import com.galvalio.o2o.business.appliance.model.NewUserModel;
import com.galvalio.o2o.business.appliance.model.base.ViewTypeItemModel;
import com.mirero.base.utils.CollectionUtils;

import java.util.LinkedList;
import java.util.List;

public class ListAssembler {

    private static boolean plazaAdded;

    /**
     * Set once the new-user row is inserted and cleared only by buildDianqiItems, so further
     * appendNewUser calls before a rebuild add nothing.
     */
    private static boolean newUserAdded;

    /**
     * The same once-per-build guard, for the flash-buy rows.
     */
    private static boolean flashAdded;

    /**
     * 构建详细数据
     */
    public static List<ViewTypeItemModel> buildDianqiItems(DianqiDetailResponseModel.DataEntity detailResponse) {
        // Resetting here lets both append methods insert again into the freshly built list.
        plazaAdded = false;
        newUserAdded = false;
        flashAdded = false;
        List<ViewTypeItemModel> dataItems = new LinkedList<>();
        if (null != detailResponse) {
            // 特性支持数据
            List<DianqiDetailResponseModel.SupportBtnEntity> supportBtnArr = detailResponse.getSupportBtns();
            // When create returns null, the icon row is left out and the index finders fall back
            // to a BannerSectionModel anchor or to position 0.
            IconGroupModel iconBtnModel = IconGroupModel.create(detailResponse.getPlazaInfo(), supportBtnArr);
            if (null != iconBtnModel) {
                dataItems.add(iconBtnModel);
            }


            // 促销信息
            GoodsActivitiesModel activitiesModel = GoodsActivitiesModel.create(detailResponse);
            if (null != activitiesModel) {
                dataItems.add(activitiesModel);
            }



            // 折扣券
            List<CouponItem> coupons = CouponPreviewItem.limitPreview(detailResponse.getCoupons());
            // limitPreview trims the coupon list to a preview; a null or empty result adds no
            // coupon rows.
            if (!CollectionUtils.isEmpty(coupons)) {
                dataItems.addAll(coupons);
            }

            //其他
            int more = null != detailResponse.getPlazaInfo() ? detailResponse.getPlazaInfo().getMoreCoupon() : 0;
            if (more != 0) {
                dataItems.add(new MoreItemModel());
            }

        }

        return dataItems;
    }

    public static List<ViewTypeItemModel> appendFlashBuy(List<ViewTypeItemModel> items1, FlashBuyListResponseModel.FlashGoodsEntity items2,String tipTitle,String tipsub) {
        List<ViewTypeItemModel> items = items1;
        // A null or empty input is replaced by a new list. The insert index is still computed from
        // items1, which gives 0 in that case.
        if ((CollectionUtils.isEmpty(items))) {
            items = new LinkedList<>();
        }
        if (!flashAdded && (null != items2) && !CollectionUtils.isEmpty(items2.getList())) {
            // The tip title and subtitle are passed through to the row builder.
            List<FlashBuyRowModel> flashItems = FlashBuyAdRow.buildRows(items2,tipTitle,tipsub);

            if (!CollectionUtils.isEmpty(flashItems)) {
                // When items1 was non-empty, the rows are inserted into the caller's own list, so
                // the returned list and items1 are the same object.
                items.addAll(findInsertIndex(items1), flashItems);
                // The flag is set only when rows were built, so an empty result lets a later call
                // try again.
                flashAdded = true;
            }
        }
        return items;
    }

    //构建新用户数据
    public static List<ViewTypeItemModel> appendNewUser(List<ViewTypeItemModel> items1, NewUserItemModel items2) {
        List<ViewTypeItemModel> items = items1;
        if (CollectionUtils.isEmpty((items))) {
            items = new LinkedList<>();
        }
        // Needs a non-empty goods list; otherwise nothing is added and the flag stays false, so a
        // later call can retry.
        if (!newUserAdded && (null != items2) && !CollectionUtils.isEmpty(items2.getGoodsList())) {
            NewUserModel newUserModel = NewUserModel.create(items2);

            // Inserts right after the icon group row. For example, base rows [icon, activities,
            // coupon] give index 1, so the list becomes [icon, newUser, activities, coupon].
            items.add(findAfterPlazaInfoIndex(items1), newUserModel);
            newUserAdded = true;
        }
        return items;
    }


    /**
     * Returns the position just after the first NewUserModel, else after the first IconGroupModel,
     * else after the first BannerSectionModel, else 0. For example, [icon, newUser, activities]
     * gives 2, which puts flash rows below the new-user row; without a new-user row the same list
     * gives 1.
     */
    private static int findInsertIndex(List<ViewTypeItemModel> items1) {
        if (items1 == null) {
            return 0;
        }
        if (items1.size() == 0) {
            return 0;
        }
        int index = 0;
        for (ViewTypeItemModel item : items1) {
            // index is incremented before the return so that it points past the match rather than
            // at it.
            if (item instanceof NewUserModel) {
                index++;
                return index;
            }
            index++;
        }
        index = 0;
        for (ViewTypeItemModel item : items1) {
            if (item instanceof IconGroupModel) {
                index++;
                return index;
            }
            index++;
        }
        index = 0;
        for (ViewTypeItemModel item : items1) {
            if (item instanceof BannerSectionModel) {
                index++;
                return index;
            }
            index++;
        }

        return 0;
    }

    /**
     * Works like findInsertIndex without the NewUserModel step: it returns the position after the
     * first IconGroupModel, else after the first BannerSectionModel, else 0.
     */
    private static int findAfterPlazaInfoIndex(List<ViewTypeItemModel> items1) {
        if (items1 == null) {
            return 0;
        }
        if (items1.size() == 0) {
            return 0;
        }
        int index = 0;
        for (ViewTypeItemModel item : items1) {
            //遍历寻找IconGroupModel
            if (item instanceof IconGroupModel) {
                index++;
                return index;
            }
            index++;
        }
        index = 0;
        for (ViewTypeItemModel item : items1) {
            if (item instanceof BannerSectionModel) {
                index++;
                return index;
            }
            index++;
        }
        return 0;
    }
}
