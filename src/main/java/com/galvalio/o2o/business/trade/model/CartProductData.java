/*
 * Models one area of an order's cart: a store, an across-area flag, a cart-level promotion and a
 * list of CartProductNew groups in skulist. getProducts flattens those groups into one CartProduct
 * list held in a field. As it goes, it writes the across flag, the group's store name and a
 * fallback promotion onto each product. Because those writes land on the product objects inside
 * skulist, calling getProducts after setSkulist or setPromotion is what brings the products up to
 * date. The edit-check flag is separate state with no link to the other fields.
 */
package com.galvalio.o2o.business.trade.model;

import android.text.TextUtils;

import com.galvalio.o2o.business.trade.mvc.model.TradeGoodsListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单各区商品数据模型
 */
public class CartProductData implements TradeGoodsListModel {
    /**
     * Only this exact value of acrossFlag marks the area as across-store; null or any other string
     * means it is not.
     */
    private static final String IS_ACROSS = "1";
    /**商家ID*/
    private String storeId;
    /**商家名称*/
    private String storeName;
    private String checkType;
    /**是否跨区（"1"为跨区）*/
    private String acrossFlag;
    /**购物车的商品列表*/
    private List<CartProductNew> skulist;
    private String buyNow;
    private String promotionId;
    private String invalid;
    private CartAcrossStorePromotion promotion;
    /**
     * Rebuilt in place by every getProducts call, so a list returned earlier is the same object
     * and changes with the next call.
     */
    private List<CartProduct> products = new ArrayList<CartProduct>();

    /**
     * 由skulist重新构造商品列表，同一商家的商品只在第一个商品上设置商家名称
     */
    public List<CartProduct> getProducts() {
        // Recreates the list if it is null, so the clear and the adds below always have a target.
        if (null == products) {
            products = new ArrayList<CartProduct>();
        }
        // Emptied first so that repeated calls do not pile up duplicates of the same products.
        products.clear();
        if (null != skulist && skulist.size() > 0) {
            for (CartProductNew cpn : skulist) {
                List<CartProduct> cps = cpn.getProducts();
                if (null != cps && cps.size() > 0) {
                    // Reset for each group, so only the first product of a group with a non-empty
                    // store name gets setStoreName. For example, a group "Shop A" with three
                    // products sets the name on the first and leaves the other two untouched.
                    String tempStoreName = "";
                    for (CartProduct cp : cps) {
                        String storeName = cpn.getStoreName();
                        // Every product of every group gets this area's flag, overwriting whatever
                        // it held.
                        cp.setAcrossStore(isAcrossStore());
                        if (!TextUtils.isEmpty(storeName) && !storeName.equals(tempStoreName)) {
                            tempStoreName = storeName;
                            cp.setStoreName(storeName);
                        } else {
                            storeName = tempStoreName;
                        }
                        // A product's own promotion wins; otherwise the cart-level promotion is
                        // used, and the group's only when that is null. Once set, the value
                        // sticks, so a later setPromotion on this object does not reach products
                        // that already got one.
                        if (cp.getPromotion() == null) {
                            cp.setPromotion(null != promotion ? promotion : cpn.getPromotion());
                        }
                        products.add(cp);
                    }
                }
            }
        }
        return products;
    }

    /**
     * 是否跨店商品
     *
     * @return true：跨店
     */
    public boolean isAcrossStore() {
        // Calling equals on the constant keeps a null acrossFlag from throwing; it simply yields
        // false.
        return IS_ACROSS.equals(acrossFlag);
    }

    public String getBuyNow() {
        return buyNow;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public String getInvalid() {
        return invalid;
    }

    public void setInvalid(String invalid) {
        this.invalid = invalid;
    }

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

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public List<CartProductNew> getSkulist() {
        return skulist;
    }

    public void setSkulist(List<CartProductNew> skulist) {
        this.skulist = skulist;
    }

    public CartAcrossStorePromotion getPromotion() {
        return promotion;
    }

    public void setPromotion(CartAcrossStorePromotion promotion) {
        this.promotion = promotion;
    }

    /**
     * Changed only through setEditCheck; getProducts and the other fields never read it.
     */
    private boolean isEditCheck;

    /**
     * 是否处于编辑勾选状态
     * @return
     */
    public boolean isEditCheck() {
        return isEditCheck;
    }

    /**
     * 设置编辑勾选状态
     * @param isEditCheck
     */
    public void setEditCheck(boolean isEditCheck) {
        this.isEditCheck = isEditCheck;
    }
}
