package com.galvalio.movie.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 超值搭配: goods offered with a ticket order, at a price below the original.
 */
public class OverflowCollocationModel extends BaseErrorModel implements BaseModel, Serializable {

    private List<OverflowCollocationInfo> data;

    public List<OverflowCollocationInfo> getData() {
        return data;
    }

    /**
     * One offered good. Prices are yuan amounts as text. select is the user's choice in the order
     * page and is not sent by the server; disable marks a good that cannot be chosen.
     */
    public static class OverflowCollocationInfo implements BaseModel, Serializable {
        private String goodsId;
        private long skuId;
        private long storeId;
        private long promotionId;
        private String productName;
        private String productPic;
        private String storeName;
        private String storeAddress;
        private String originalPrice;
        private String price;
        private boolean disable;
        private boolean select;

        public String getGoodsId() {
            return goodsId;
        }

        public long getSkuId() {
            return skuId;
        }

        public long getStoreId() {
            return storeId;
        }

        public long getPromotionId() {
            return promotionId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductPic() {
            return productPic;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getPrice() {
            return price;
        }

        public boolean isDisable() {
            return disable;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
