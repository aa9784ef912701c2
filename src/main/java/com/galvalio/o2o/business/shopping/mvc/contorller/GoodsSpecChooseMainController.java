/*
 * Drives the attribute and quantity section of the spec-choice dialog. bind stores the view and
 * data, then populateAttrs preselects the attribute values of the first stock SKU, sets the
 * quantity range from that SKU and adds one MyAttrView per attribute group. An attribute tap
 * resets the count picker, looks up the SKU matching the current selection, notifies the
 * SpecChangeListener and recomputes the range; count picks go to the same listener. The visibility
 * helpers do nothing until a view is bound.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.view.View;

import com.galvalio.o2o.business.shopping.entity.AttrValuesObj;
import com.galvalio.o2o.business.shopping.entity.AttrsObj;
import com.galvalio.o2o.business.shopping.entity.Data;
import com.galvalio.o2o.business.shopping.entity.GoodsSkusObj;
import com.galvalio.o2o.business.shopping.entity.GoodsStockPriceSkuObjs;
import com.galvalio.o2o.business.shopping.model.GoodsSpecHelper;
import com.galvalio.o2o.business.shopping.mvc.view.GoodsSpecChooseMainLayout;
import com.galvalio.o2o.business.shopping.view.CountView;
import com.galvalio.o2o.business.shopping.view.MyAttrView;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.CollectionUtils;

import java.util.List;

/**
 * 底部Dialog：规格选择主控制器
 */
public class GoodsSpecChooseMainController extends BaseBinder<GoodsSpecChooseMainLayout, Data> {

    private Data data;
    private GoodsSpecChooseMainLayout view;
    /**
     * Set by the parent after bind; every callback checks it for null, so events before
     * setListener are dropped.
     */
    private SpecChangeListener listener;

    @Override
    public void bind(GoodsSpecChooseMainLayout v, Data d) {
        if (v == null || d == null) {
            return;
        }

        this.data = d;
        this.view = v;

        populateAttrs();
    }

    /**
     * Returns the first entry of the stock and price SKU list, or null for a null or empty list.
     */
    private GoodsStockPriceSkuObjs getFirstStockSku() {
        List<GoodsStockPriceSkuObjs> stockList = data.getGoodsStockpriceSkus();
        if (!CollectionUtils.isEmpty(stockList)) {
            return stockList.get(0);
        }
        return null;
    }

    /**
     * 显示库存
     */
    public void showStorePanel() {
        setStorePanelVisibility(View.VISIBLE);
    }

    /**
     * 隐藏库存
     */
    public void hideStorePanel() {
        setStorePanelVisibility(View.GONE);
    }

    /**
     * 显示“数量”选择器
     */
    public void showCountView() {
        setCountViewVisibility(View.VISIBLE);
    }

    /**
     * 隐藏“数量”选择器
     */
    public void hideCountView() {
        setCountViewVisibility(View.GONE);
    }

    /**
     * 设置“数量”选择器可见性
     */
    private void setCountViewVisibility(int visibility) {
        if (view != null) {
            view.getCountView().setVisibility(visibility);
        }
    }

    /**
     * 设置“库存”控件可见性
     */
    private void setStorePanelVisibility(int visibility) {
        if (view != null) {
            view.getStorePanel().setVisibility(visibility);
        }
    }


    /**
     * 判断是否包含某个属性项
     */
    private boolean containsSku(GoodsStockPriceSkuObjs goodsSku, AttrValuesObj attr) {
        // Matches when any of the SKU's attribute entries has a value equal to the attribute
        // value's id; a null or empty entry list never matches.
        List<GoodsSkusObj> goodsSkuList = goodsSku.getGoodsSkus();
        if (CollectionUtils.isEmpty(goodsSkuList)) {
            return false;
        }
        for (GoodsSkusObj sku : goodsSkuList) {
            if (sku.getValue().equals(attr.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The upper bound is the SKU's stock count, lowered to the per-person limit when that limit is
     * positive and smaller. Example: stock "12" with limit "5" gives top 5 and default 1; stock
     * "0" gives top 0 and default 0; a null SKU also gives 0 and 0.
     */
    private void updateCountRange(GoodsStockPriceSkuObjs obj) {
        int total = 0;
        if (obj != null) {
            // A null or non-numeric stock string keeps total at 0.
            try {
                total = Integer.valueOf(obj.getStockNum());
            } catch (NumberFormatException e) {
            }
            if (data != null) {
                try {
                    // A non-numeric limit is ignored and the stock total stands.
                    int limit = Integer.valueOf(data.getGoods().getPerPersonGoodsLimitNum());
                    if (limit > 0 && total > limit) {
                        total = limit;
                    }
                } catch (NumberFormatException e) {
                }
            }
        }
        view.getCountView().setTopLine(total);
        view.getCountView().setDefaultNum(total == 0 ? 0 : 1);
        view.getCountView().setDeadLine(0);
    }

    // 属性菜单
    private void populateAttrs() {
        List<AttrsObj> attrs = data.getAttrs();
        // 默认选中第一个SKU包含的属性
        GoodsStockPriceSkuObjs stockObj = getFirstStockSku();
        // With no stock SKU nothing is preselected, no attribute views are built and no count
        // listener is attached.
        if (stockObj == null) {
            return;
        }
        updateCountRange(stockObj);
        if (attrs != null && !attrs.isEmpty()) {
            for (AttrsObj attr : attrs) {// 遍历所有属性组
                List<AttrValuesObj> values = attr.getAttrValues();
                // Values in the first SKU are marked selected; values not in it keep whatever
                // selected flag they already had.
                for (AttrValuesObj value : values) {// 遍历属性组下的所有属性
                    if (containsSku(stockObj, value)) {
                        value.setSelected(true);
                    }
                }
                // 构造菜单属性视图
                if (attr != null) {
                    MyAttrView attrView = new MyAttrView(view.getContext());
                    attrView.setData(attr, new MyAttrView.AttrSelectListener() {
                        @Override
                        public void onAttrSelected(AttrsObj attr, AttrValuesObj value, boolean v) {
                            // The picker is reset on each tap; if the selected-SKU lookup returns
                            // null, updateCountRange sets a 0 to 0 range.
                            view.getCountView().reset();
                            GoodsStockPriceSkuObjs object = GoodsSpecHelper.getSelectedSku(data);
                            if (listener != null) {
                                listener.onAttrSelected(attr, v);
                            }
                            updateCountRange(object);
                        }
                    });
                    view.getAttrsLayout().addView(attrView);
                }
            }
        }

        // Count changes go out only through the listener; this controller keeps no count of its
        // own.
        view.getCountView().setNumSelectedListener(new CountView.NumSelectedListener() {

            @Override
            public void onNumSelected(int num) {
                if (listener != null) {
                    listener.onNumSelected(num);
                }
            }
        });
    }

    /**
     * Reads the picker's number directly, so it needs a bound view.
     */
    public int getCurrentNum2() {
        return view.getCountView().getCurrentNum();
    }

    public void setListener(SpecChangeListener listener) {
        this.listener = listener;
    }

    public static interface SpecChangeListener {
        public void onNumSelected(int num);

        public void onAttrSelected(AttrsObj attrsObj, boolean selected);
    }
}
