package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.order.model.MyOrderDetailModel;
import com.galvalio.o2o.business.order.mvc.adapter.OrderGoodsBinder;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.mvc.BaseModel;

/**
 * Goods of one order: a container for a single product, or a strip of product pictures with the
 * total count, and a row of tags.
 */
public class OrderGoodsView extends LinearLayout implements OrderItemBindable {

    private FrameLayout oneProductContainer;
    private LinearLayout horizontal;
    private TextView goodsNum;
    private LinearLayout tagContainer;

    public OrderGoodsView(Context context) {
        super(context);
        initView();
    }

    public OrderGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public static OrderGoodsView inflate(Context context) {
        return new OrderGoodsView(context);
    }

    /** A new view for the given parent; the caller adds it. */
    public static OrderGoodsView fromParent(ViewGroup parent) {
        return new OrderGoodsView(parent.getContext());
    }

    private void initView() {
        setOrientation(VERTICAL);
        int padding = ScreenUtils.dpToPx(getContext(), 12);

        oneProductContainer = new FrameLayout(getContext());
        oneProductContainer.setVisibility(GONE);
        addView(oneProductContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(padding, padding, padding, padding);
        horizontal = new LinearLayout(getContext());
        horizontal.setId(R.id.horizontal);
        horizontal.setOrientation(HORIZONTAL);
        row.addView(horizontal, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        goodsNum = new TextView(getContext());
        goodsNum.setVisibility(INVISIBLE);
        row.addView(goodsNum, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        tagContainer = new LinearLayout(getContext());
        tagContainer.setId(R.id.tag_container);
        tagContainer.setOrientation(HORIZONTAL);
        tagContainer.setPadding(padding, 0, padding, 0);
        addView(tagContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public FrameLayout getOneProductContainer() {
        return oneProductContainer;
    }

    public LinearLayout getHorizontal() {
        return horizontal;
    }

    public TextView getGoodsNum() {
        return goodsNum;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void bindData(BaseModel model) {
        if (model instanceof MyOrderDetailModel) {
            new OrderGoodsBinder().bindGoods(this, (MyOrderDetailModel) model);
        }
    }
}
