package com.galvalio.o2o.business.trade.model;

import java.io.Serializable;
import java.util.List;

/**
 * The cart items of one store inside a cart group (the group's skulist).
 */
public class CartProductNew implements Serializable {

    private String storeId;
    private String storeName;
    /** "1" when the store's items can no longer be bought. */
    private String invalid;
    private List<CartProduct> products;
    /**
     * The store group's own promotion, if any.
     */
    private CartAcrossStorePromotion promotion;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getInvalid() {
        return invalid;
    }

    public void setInvalid(String invalid) {
        this.invalid = invalid;
    }

    public List<CartProduct> getProducts() {
        return products;
    }

    public void setProducts(List<CartProduct> products) {
        this.products = products;
    }

    public CartAcrossStorePromotion getPromotion() {
        return promotion;
    }

    public void setPromotion(CartAcrossStorePromotion promotion) {
        this.promotion = promotion;
    }
}
