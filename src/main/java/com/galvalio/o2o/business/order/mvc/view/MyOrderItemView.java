/*
 * Holds the child views of one order row: store and action labels, amount due, pay state, a
 * checkbox, a product block with photo, name, filmAddress, filmTime, price and count labels, an
 * OrderGoodsView block and a delete control. The references are looked up once, when inflation
 * finishes, and are then exposed through getters for whatever code fills the row. The class adds
 * no behavior of its own.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.BaseView;

@Deprecated
public class MyOrderItemView extends LinearLayout implements BaseView {

    public MyOrderItemView(Context context) {
        super(context);
    }

    public MyOrderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding waits for onFinishInflate because the children exist only after the layout is
        // inflated; a row built in code without inflation leaves every field, and so every getter,
        // null.
        bindViews();
    }

    private void bindViews() {
        // findViewById returns null for an id missing from the inflated layout, and a child whose
        // type differs from the cast fails here with ClassCastException.
        layoutTitle = (RelativeLayout) findViewById(R.id.layout_order_item_title);
        store = (TextView) findViewById(R.id.tv_where);
        action = (TextView) findViewById(R.id.tv_action);
        dueToPay = (TextView) findViewById(R.id.tv_due_price_num);
        state = (TextView) findViewById(R.id.tv_pay_state);
        cbItem = (CheckBox) findViewById(R.id.cb_item);
        // Kept as a plain View, so the product_info child may be any view type.
        goodsOne = findViewById(R.id.product_info);
        photo = (GalvalioImageView) findViewById(R.id.iv_photo);
        name = (TextView) findViewById(R.id.tv_name);
        filmAddress = (TextView) findViewById(R.id.tv_film_address);
        filmTime = (TextView) findViewById(R.id.tv_film_time);
        price = (TextView) findViewById(R.id.tv_price);
        count = (TextView) findViewById(R.id.tv_count);
        goodsMore = (OrderGoodsView) findViewById(R.id.product_goods_info);
        deleteView = (TextView) findViewById(R.id.btn_item_delete);
    }

    public RelativeLayout getLayoutTitle() {
        return layoutTitle;
    }

    public TextView getStore() {
        return store;
    }

    public TextView getAction() {
        return action;
    }

    public TextView getDueToPay() {
        return dueToPay;
    }

    public TextView getState() {
        return state;
    }

    public CheckBox getCbItem() {
        return cbItem;
    }

    public View getGoodsOne() {
        return goodsOne;
    }

    public GalvalioImageView getPhoto() {
        return photo;
    }

    public TextView getName() {
        return name;
    }

    public TextView getFilmAddress() {
        return filmAddress;
    }

    public TextView getFilmTime() {
        return filmTime;
    }

    public TextView getPrice() {
        return price;
    }

    public TextView getCount() {
        return count;
    }

    public OrderGoodsView getGoodsMore() {
        return goodsMore;
    }

    public TextView getDeleteView() {
        return deleteView;
    }

    private RelativeLayout layoutTitle;
    private TextView store;
    private TextView action;
    private TextView dueToPay;
    private TextView state;
    private CheckBox cbItem;
    private View goodsOne;
    private GalvalioImageView photo;
    private TextView name;
    private TextView filmAddress;
    private TextView filmTime;
    private TextView price;
    private TextView count;
    private OrderGoodsView goodsMore;
    private TextView deleteView;

}
