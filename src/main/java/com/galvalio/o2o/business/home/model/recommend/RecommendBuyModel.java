/*
 * Recommend-feed entry for flash-buy goods, with view type 3. The constructor converts the
 * response's FlashBuyBean list into FlashBuyItemModel objects one by one, keeping their order, and
 * stores the result in data. setData can later replace that list.
 */
package com.galvalio.o2o.business.home.model.recommend;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecommendBuyModel extends RecommendItemModel{

    private List<FlashBuyItemModel> data;

    /**
     * The conversion runs at construction time. A null flashBuyBeans list throws a
     * NullPointerException in the loop in getFlashBuyData, while an empty list yields an empty
     * data list.
     */
    public RecommendBuyModel( List<RecommendResponseModel.AllResponseModel.ListBean.FlashBuyBean> flashBuyBeans) {
        data = getFlashBuyData(flashBuyBeans);
    }

    public List<FlashBuyItemModel> getData() {
        return data;
    }

    public void setData(List<FlashBuyItemModel> data) {
        this.data = data;
    }

    @Override
    public int getViewType() {
        return 3;
    }

    /**
     *
     * @return 将接口返回的闪购数据转换为FlashBuyItemModel列表
     */
    private List<FlashBuyItemModel> getFlashBuyData( List<RecommendResponseModel.AllResponseModel.ListBean.FlashBuyBean> flashBuyBeans) {
        // Builds a new list with one item per bean, in the same order; for example, three beans
        // give three items.
        List<FlashBuyItemModel> data = new ArrayList<>();

        for (RecommendResponseModel.AllResponseModel.ListBean.FlashBuyBean flashBuyBean : flashBuyBeans) {
            // A null element in the list fails inside parseFlashBuyItem as soon as it calls a
            // getter on that element.
            data.add(parseFlashBuyItem(flashBuyBean));
        }
        return data;
    }

    /**
     * 解析闪购数据
     * @param shopping 闪购数据
     * @return 构建成的数据对象
     */
    private FlashBuyItemModel parseFlashBuyItem(RecommendResponseModel.AllResponseModel.ListBean.FlashBuyBean shopping) {
        // Maps bean fields to constructor arguments by position: price to finalPrice, stockNum,
        // title to goodsName, pic to goodsPic, detailUrl, oriPrice, id, and promotionCode to
        // promotionId. Only pic is null-checked, and a null pic becomes an empty string. All other
        // null values pass through unchanged.
        FlashBuyItemModel data = new FlashBuyItemModel(shopping.getPrice(),shopping.getStockNum(),shopping.getTitle()
                ,shopping.getPic()!=null?shopping.getPic():"",shopping.getDetailUrl()
                ,shopping.getOriPrice(),shopping.getId(),shopping.getPromotionCode());
        return data;
    }


    //闪购的数据结构
    public static class FlashBuyItemModel implements Serializable {
        private String finalPrice;//现价
        private int stockNum;//库存
        private String goodsName;
        private String  goodsPic;
        private String detailUrl;//跳转URL
        private String oriPrice;//原价
        private String id;
        private String promotionId;

        public FlashBuyItemModel(String finalPrice, int stockNum, String goodsName, String goodsPic, String detailUrl, String oriPrice, String id, String promotionId) {
            this.finalPrice = finalPrice;
            this.stockNum = stockNum;
            this.goodsName = goodsName;
            this.goodsPic = goodsPic;
            this.detailUrl = detailUrl;
            this.oriPrice = oriPrice;
            this.id = id;
            this.promotionId = promotionId;
        }

        public String getPromotionId() {
            return promotionId;
        }

        public String getFinalPrice() {
            return finalPrice;
        }

        public int getStockNum() {
            return stockNum;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPic() {
            return goodsPic;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public String getOriPrice() {
            return oriPrice;
        }

        public String getId() {
            return id;
        }
    }
}
