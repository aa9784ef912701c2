package com.galvalio.o2o.business.home.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * One card of the shopping feed (精选): type 1 is a product, type 2 an article.
 */
public class EssenceItem implements BaseModel, Serializable {

    private int type;

    private String productTitle;
    private String productImg;
    private String productMinPrice;
    private String productPromotionMinPrice;
    private String oriPrice;
    private List<Tag> promotionType;

    private String detailUrl;

    private String articleTitle;
    private String articleImg;
    private int browse;

    public int getType() {
        return type;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getProductMinPrice() {
        return productMinPrice;
    }

    public String getProductPromotionMinPrice() {
        return productPromotionMinPrice;
    }

    public String getOriPrice() {
        return oriPrice;
    }

    public List<Tag> getPromotionType() {
        return promotionType;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getArticleImg() {
        return articleImg;
    }

    public int getBrowse() {
        return browse;
    }

    /**
     * A promotion tag of a product; the first one's title is shown on the card.
     */
    public static class Tag implements Serializable {
        public String title;
    }
}
