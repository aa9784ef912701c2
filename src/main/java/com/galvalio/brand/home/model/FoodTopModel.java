package com.galvalio.brand.home.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The top of the food channel: flash sale, coupons, channel entries and the pay / queue entries.
 */
public class FoodTopModel extends BaseErrorModel implements BaseModel, Serializable {

    private FlashBuyBean flashBuy;
    private ArrayList<BrandCouponResultModel.CouponResultModel.CouponItemModel> discountList;
    private List<FoodChannelListBean> foodChannelList;
    private List<PayQueueListBean> payQueueList;

    public FlashBuyBean getFlashBuy() {
        return flashBuy;
    }

    public ArrayList<BrandCouponResultModel.CouponResultModel.CouponItemModel> getDiscountList() {
        return discountList;
    }

    public List<FoodChannelListBean> getFoodChannelList() {
        return foodChannelList;
    }

    public List<PayQueueListBean> getPayQueueList() {
        return payQueueList;
    }

    public static class FlashBuyBean implements BaseModel, Serializable {
        private BrandFlashSaleResultModel.FlashSaleResultModel.InfoModel info;
        private ArrayList<BrandFlashSaleResultModel.FlashSaleResultModel.FlashSaleItemModel> list;

        public BrandFlashSaleResultModel.FlashSaleResultModel.InfoModel getInfo() {
            return info;
        }

        public ArrayList<BrandFlashSaleResultModel.FlashSaleResultModel.FlashSaleItemModel> getList() {
            return list;
        }
    }

    /** A channel entry: its picture, the url it opens and the event it records. */
    public static class FoodChannelListBean implements BaseModel, Serializable {
        private String pic;
        private String url;
        private String eventId;

        public String getPic() {
            return pic;
        }

        public String getUrl() {
            return url;
        }

        public String getEventId() {
            return eventId;
        }
    }

    /** A pay or queue entry; tag "203" is the first queue entry, "204" the second. */
    public static class PayQueueListBean implements BaseModel, Serializable {
        private String title;
        private String subTitle;
        private String pic;
        private String tag;

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getPic() {
            return pic;
        }

        public String getTag() {
            return tag;
        }
    }
}
