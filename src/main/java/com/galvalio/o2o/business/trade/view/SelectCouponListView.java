package com.galvalio.o2o.business.trade.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galvalio.o2o.business.trade.entity.OrderRelatedCoupon;
import com.galvalio.o2o.business.trade.mvc.adapter.SelectCouponAdapter;
import com.galvalio.o2o.business.trade.mvc.model.SelectableCoupon;

import java.util.ArrayList;
import java.util.List;

/**
 * The coupons an order can use; tapping a row selects or deselects its coupon.
 */
public class SelectCouponListView extends ListView implements AdapterView.OnItemClickListener {

    private final SelectCouponAdapter adapter = new SelectCouponAdapter();
    private final List<SelectableCoupon> items = new ArrayList<SelectableCoupon>();

    public SelectCouponListView(Context context) {
        super(context);
        init();
    }

    public SelectCouponListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setAdapter(adapter);
        setOnItemClickListener(this);
    }

    /**
     * Shows coupons; those equal to one in selected (same coupon id) start selected. Null lists
     * count as empty.
     */
    public void setCoupons(List<OrderRelatedCoupon> coupons, List<OrderRelatedCoupon> selected) {
        items.clear();
        if (coupons != null) {
            for (OrderRelatedCoupon coupon : coupons) {
                if (coupon != null) {
                    items.add(new SelectableCoupon(coupon, selected != null && selected.contains(coupon)));
                }
            }
        }
        adapter.setData(new ArrayList<SelectableCoupon>(items));
        adapter.notifyDataSetChanged();
    }

    public List<OrderRelatedCoupon> getSelectedCoupons() {
        List<OrderRelatedCoupon> selected = new ArrayList<OrderRelatedCoupon>();
        for (SelectableCoupon item : items) {
            if (item.getSelected()) {
                selected.add(item.getCoupon());
            }
        }
        return selected;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int index = position - getHeaderViewsCount();
        if (index < 0 || index >= items.size()) {
            return;
        }
        SelectableCoupon item = items.get(index);
        item.setSelected(!item.getSelected());
        adapter.notifyDataSetChanged();
    }
}
