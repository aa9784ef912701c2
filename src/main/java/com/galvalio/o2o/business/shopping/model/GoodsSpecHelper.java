package com.galvalio.o2o.business.shopping.model;

import android.text.TextUtils;

import com.galvalio.o2o.business.shopping.entity.AttrValuesObj;
import com.galvalio.o2o.business.shopping.entity.AttrsObj;
import com.galvalio.o2o.business.shopping.entity.Data;
import com.galvalio.o2o.business.shopping.entity.GoodsSkusObj;
import com.galvalio.o2o.business.shopping.entity.GoodsStockPriceSkuObjs;

import java.util.ArrayList;
import java.util.List;

/**
 * Works out the chosen SKU and the spec texts from the attribute values selected in the spec
 * chooser.
 */
public class GoodsSpecHelper {

    private GoodsSpecHelper() {
    }

    /**
     * Returns the SKU whose values are exactly the selected value of every attribute group. Goods
     * without attribute groups use their first SKU. Null when a group has no selection or no SKU
     * matches.
     */
    public static GoodsStockPriceSkuObjs getSelectedSku(Data data) {
        if (data == null || data.getGoodsStockpriceSkus() == null || data.getGoodsStockpriceSkus().isEmpty()) {
            return null;
        }
        List<AttrsObj> attrs = data.getAttrs();
        if (attrs == null || attrs.isEmpty()) {
            return data.getGoodsStockpriceSkus().get(0);
        }
        List<String> selectedIds = new ArrayList<String>();
        for (AttrsObj attr : attrs) {
            AttrValuesObj selected = getSelectedValue(attr);
            if (selected == null) {
                return null;
            }
            selectedIds.add(selected.getId());
        }
        for (GoodsStockPriceSkuObjs sku : data.getGoodsStockpriceSkus()) {
            if (sku != null && matches(sku.getGoodsSkus(), selectedIds)) {
                return sku;
            }
        }
        return null;
    }

    /**
     * Names of the selected values, in attribute group order; groups without a selection are
     * skipped.
     */
    public static List<String> getSelectedValueNames(Data data) {
        List<String> names = new ArrayList<String>();
        if (data == null || data.getAttrs() == null) {
            return names;
        }
        for (AttrsObj attr : data.getAttrs()) {
            AttrValuesObj selected = getSelectedValue(attr);
            if (selected != null && !TextUtils.isEmpty(selected.getValue())) {
                names.add(selected.getValue());
            }
        }
        return names;
    }

    /**
     * Names of all attribute groups, e.g. 颜色 and 尺码.
     */
    public static List<String> getAttrNames(Data data) {
        List<String> names = new ArrayList<String>();
        if (data == null || data.getAttrs() == null) {
            return names;
        }
        for (AttrsObj attr : data.getAttrs()) {
            if (attr != null && !TextUtils.isEmpty(attr.getName())) {
                names.add(attr.getName());
            }
        }
        return names;
    }

    /**
     * The attribute group names joined by a space, "" for none.
     */
    public static String joinAttrNames(List<AttrsObj> attrs) {
        StringBuilder builder = new StringBuilder();
        if (attrs != null) {
            for (AttrsObj attr : attrs) {
                if (attr == null || TextUtils.isEmpty(attr.getName())) {
                    continue;
                }
                if (builder.length() > 0) {
                    builder.append(" ");
                }
                builder.append(attr.getName());
            }
        }
        return builder.toString();
    }

    /**
     * Spec text of a SKU as "name:value" pairs joined by ";", e.g. "颜色:红色;尺码:L". A pair
     * without a name is just the value.
     */
    public static String getSpecText(List<GoodsSkusObj> skus) {
        StringBuilder builder = new StringBuilder();
        if (skus != null) {
            for (GoodsSkusObj sku : skus) {
                if (sku == null || TextUtils.isEmpty(sku.getValueName())) {
                    continue;
                }
                if (builder.length() > 0) {
                    builder.append(";");
                }
                if (!TextUtils.isEmpty(sku.getAttrName())) {
                    builder.append(sku.getAttrName()).append(":");
                }
                builder.append(sku.getValueName());
            }
        }
        return builder.toString();
    }

    /**
     * Spec text for an order, the same form as getSpecText.
     */
    public static String formatSpecs(List<GoodsSkusObj> skus) {
        return getSpecText(skus);
    }

    private static AttrValuesObj getSelectedValue(AttrsObj attr) {
        if (attr == null || attr.getAttrValues() == null) {
            return null;
        }
        for (AttrValuesObj value : attr.getAttrValues()) {
            if (value != null && value.isSelected()) {
                return value;
            }
        }
        return null;
    }

    private static boolean matches(List<GoodsSkusObj> skus, List<String> selectedIds) {
        if (skus == null || skus.size() != selectedIds.size()) {
            return false;
        }
        for (GoodsSkusObj sku : skus) {
            if (sku == null || !selectedIds.contains(sku.getValue())) {
                return false;
            }
        }
        return true;
    }
}
