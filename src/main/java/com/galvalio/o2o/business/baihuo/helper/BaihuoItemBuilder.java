/*
 * Builds and then extends the ordered item list of the plaza detail page. buildBaihuoItems resets
 * the static flags and creates the base list: header, detail, then coupon preview. Later append
 * calls insert flash-buy groups, a new-user block and goods at positions found by scanning for
 * marker item types. The flags are static and shared by every caller, so buildBaihuoItems must run
 * for each new page before its appends, or the new-user and flash-buy blocks are not inserted
 * again.
 */
package com.galvalio.o2o.business.baihuo.helper;

import com.galvalio.o2o.business.baihuo.model.BaihuoDetailResponseModel;
import com.galvalio.o2o.business.baihuo.model.FlashBuyListResponseModel;
import com.galvalio.o2o.business.baihuo.model.GoodsItemModel;
import com.galvalio.o2o.business.baihuo.model.NewUserItemModel;
import com.galvalio.o2o.business.baihuo.model.AdvertiseListModel;
import com.galvalio.o2o.business.baihuo.model.CouponItem;
import com.galvalio.o2o.business.baihuo.model.CouponTitleBarModel;
import com.galvalio.o2o.business.baihuo.model.FlashBuyGroup;
import com.galvalio.o2o.business.baihuo.model.FlashBuyTitleModel;
import com.galvalio.o2o.business.baihuo.model.BaihuoDetailItem;
import com.galvalio.o2o.business.baihuo.model.GoodsItem;
import com.galvalio.o2o.business.baihuo.model.PlazaHeaderItem;
import com.galvalio.o2o.business.baihuo.model.NewUserData;
import com.galvalio.o2o.business.baihuo.model.base.BaihuoItem;
import com.mirero.base.utils.CollectionUtils;

import java.util.LinkedList;
import java.util.List;

public class BaihuoItemBuilder {

    /**
     * Static state shared across all calls; reset only by buildBaihuoItems and set true only after
     * the matching block is actually inserted.
     */
    private static boolean mIsDetailAdded, mIsNewUserAdded, mIsFlashGoodsAdded;


    /**
     * Returns an empty LinkedList when data is null, so callers never receive null.
     */
    public static List<BaihuoItem> buildBaihuoItems(BaihuoDetailResponseModel.DataEntity data) {
        // Without this reset, a second page would never get its new-user or flash-buy block,
        // because the append methods return early once a flag is true.
        mIsDetailAdded = false;
        mIsNewUserAdded = false;
        mIsFlashGoodsAdded = false;

        List<BaihuoItem> items = new LinkedList<BaihuoItem>();
        if (data != null) {
            items = collectDetailItems(data);
        }
        return items;
    }



    /**
     * Each part is added only when its factory returns non-null or a non-empty list, so any of the
     * three can be absent and the list can be empty.
     */
    private static List<BaihuoItem> collectDetailItems(BaihuoDetailResponseModel.DataEntity data) {
        List<BaihuoItem> items = new LinkedList<BaihuoItem>();

        PlazaHeaderItem plazaHeader = PlazaHeaderItem.create(data.getPlazaInfo(), data.getSupportBtns2());

        if (plazaHeader != null) {
            items.add(plazaHeader);
        }
        BaihuoDetailItem baihuoDetail = BaihuoDetailItem.create(data);
        if (baihuoDetail != null) {
            items.add(baihuoDetail);
        }
        List<CouponItem> coupons = CouponTitleBarModel.limitPreview(data.getCoupons2());
        if (!CollectionUtils.isEmpty(coupons)) {
            items.addAll(coupons);
        }

        return items;
    }


    /**
     * A null or empty oldData is replaced by a new list, so the caller's own reference is not
     * updated; callers must keep the returned list.
     */
    public static List<BaihuoItem> appendFlashGoods(List<BaihuoItem> oldData, FlashBuyListResponseModel.FlashGoodsEntity data, String cityId, String plazaId) {
        if (CollectionUtils.isEmpty(oldData)) {
            oldData = new LinkedList<>();
        }
        if (mIsFlashGoodsAdded) {
            return oldData;
        }

        if (data != null && !CollectionUtils.isEmpty(data.getList())) {
            List<FlashBuyGroup> saleGroups = FlashBuyTitleModel.buildGroups(data, cityId, plazaId);
            if (!CollectionUtils.isEmpty(saleGroups)) {
                oldData.addAll(findInsertIndex(oldData), saleGroups);
                // Set only after a non-empty group list is inserted, so an earlier call with no
                // data lets a later call still insert.
                mIsFlashGoodsAdded = true;
            }
        }
        return oldData;
    }

    /**
     * Returns the index just after the first NewUserData, else after the first PlazaHeaderItem,
     * else after the first AdvertiseListModel, else 0. The counter rises before the test, so a
     * match at position 0 yields 1. Example: [header, detail, newUser, coupon] returns 3, placing
     * flash groups right after the new-user block.
     */
    private static int findInsertIndex(List<BaihuoItem> oldData) {
        if (oldData == null || oldData.size() == 0) {
            return 0;
        }

        int i = 0;
        for (BaihuoItem item : oldData) {
            i++;
            if (item instanceof NewUserData) {
                return i;
            }
        }
        i = 0;
        for (BaihuoItem item : oldData) {
            i++;
            if (item instanceof PlazaHeaderItem) {
                return i;
            }
        }

        i = 0;
        for (BaihuoItem item : oldData) {
            i++;
            if (item instanceof AdvertiseListModel) {
                return i;
            }
        }

        return 0;
    }

    /**
     * Same once-per-build rule as appendFlashGoods: the flag is set only when goods exist and the
     * block is inserted.
     */
    public static List<BaihuoItem> appendNewUser(List<BaihuoItem> oldData, NewUserItemModel data) {
        if (CollectionUtils.isEmpty(oldData)) {
            oldData = new LinkedList<>();
        }
        if (mIsNewUserAdded) {
            return oldData;
        }

        if (data != null && !CollectionUtils.isEmpty(data.getGoodsList())) {
            NewUserData saleGroups = NewUserData.create(data);
            oldData.add(findIndexAfterTop(oldData), saleGroups);
            mIsNewUserAdded = true;
        }
        return oldData;
    }

    /**
     * Like findInsertIndex, but ignores NewUserData, so the new-user block goes right after the
     * header or advert. Example: [header, detail] gives 1.
     */
    private static int findIndexAfterTop(List<BaihuoItem> oldData) {
        if (oldData == null || oldData.size() == 0) {
            return 0;
        }

        int i = 0;
        for (BaihuoItem item : oldData) {
            if (item instanceof PlazaHeaderItem) {
                return i + 1;
            } else {
                i++;
            }
        }

        i = 0;
        for (BaihuoItem item : oldData) {
            if (item instanceof AdvertiseListModel) {
                return i + 1;
            } else {
                i++;
            }
        }

        return 0;
    }

    /**
     * No once-flag here, so each call inserts another GoodsItem.
     */
    public static List<BaihuoItem> appendGoods(List<BaihuoItem> oldData, GoodsItemModel.Data data) {
        if (CollectionUtils.isEmpty(oldData)) {
            oldData = new LinkedList<>();
        }
        if (data != null && !CollectionUtils.isEmpty(data.getList())) {
            GoodsItem item = GoodsItem.create(data);
            // Inserts at 1 in a non-empty list, right after its first item, so each new goods item
            // lands ahead of earlier ones; an empty list gets index 0.
            oldData.add(itemsPresentFlag(oldData), item);
        }
        return oldData;
    }

    /**
     * Returns an insert position, 0 or 1, not a count or a boolean.
     */
    private static int itemsPresentFlag(List<BaihuoItem> oldData) {
        if (oldData == null || oldData.size() == 0) {
            return 0;
        } else {
            return 1;
        }
    }
}
