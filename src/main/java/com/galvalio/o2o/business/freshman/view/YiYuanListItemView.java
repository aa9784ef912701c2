/*
 * Row view for one goods entry in the new-user list. It is inflated from its own layout and
 * exposes its image, name, description, prices and buy button to the adapter that fills them.
 * Child views are bound in onFinishInflate, so on an instance created directly through a
 * constructor every getter returns null.
 */
package com.galvalio.o2o.business.freshman.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class YiYuanListItemView extends LinearLayout implements ViewProvider {

    private GalvalioImageView picture;  //商品图片
    private TextView name; //商品名字
    private TextView des; //商品信息
    private TextView salePrice;  //现价
    private TextView originalPrice;  // 原价
    private TextView buy;  //购买按钮

    public YiYuanListItemView(Context context) {
        super(context);
    }

    public YiYuanListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YiYuanListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * The cast assumes the root element of the row layout is this class; any other root throws
     * ClassCastException.
     */
    public static YiYuanListItemView inflate(ViewGroup parent) {
        return (YiYuanListItemView) ViewInflater.inflate(parent, R.layout.yiyuan_listitem);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    public GalvalioImageView getPicture() {
        return picture;
    }

    public TextView getName() {
        return name;
    }

    public TextView getSalePrice() {
        return salePrice;
    }

    public TextView getOriginalPrice() {
        return originalPrice;
    }

    public TextView getBuy() {
        return buy;
    }

    public TextView getDes() {
        return des;
    }

    /**
     * Each of these ids must exist in the row layout; if one is missing, its getter returns null.
     */
    private void initViews() {
        picture = (GalvalioImageView) findViewById(R.id.goods_picture);
        name = (TextView) findViewById(R.id.goods_name);
        des = (TextView) findViewById(R.id.goods_des);
        salePrice = (TextView) findViewById(R.id.goods_sale_price);
        originalPrice = (TextView) findViewById(R.id.goods_original_price);
        buy = (TextView) findViewById(R.id.action_buy);
    }
}
