/*
 * Wraps one shop entry in the new home shopping list and exposes its child views for binding:
 * image, name, address, type, distance, service tag area, tag list, dividers, content area and
 * arrow. Either inflate overload builds it from home_new_shopping_item, with or without a parent.
 * After inflation, onFinishInflate caches all twelve child views in fields, and the getters return
 * those references. getView returns the container itself for ViewProvider users.
 */
package com.galvalio.o2o.business.home.view.shopping;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.movie.widget.TagLayout;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 新首页购物的内容信息的容器类
 */
public class NewShoppingSquareItemContainer extends LinearLayout implements ViewProvider {
    private GalvalioImageView shoppingSquareIv; // 商家的配图
    private TextView squareName; // 商家名字
    private TextView squareAddress; // 商家地址
    private TextView squareType; // 商家类别
    private RelativeLayout serveTagRl; // 服务列表容器
    private TextView location; // 与我的距离
    private TagLayout tagLayout; // tag列表
    private View division; // 分割
    private LinearLayout contentLayout;
    private View squareDivision;
    private RelativeLayout shoppingInfoRl;
    private ImageView rightArrow;

    public NewShoppingSquareItemContainer(Context context) {
        super(context);
    }

    public NewShoppingSquareItemContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewShoppingSquareItemContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Both overloads use the same layout, so its root element must be this class in either case,
     * or the cast throws ClassCastException.
     */
    public static NewShoppingSquareItemContainer inflate(Context context) {
        return (NewShoppingSquareItemContainer) ViewInflater.inflate(context, R.layout.home_new_shopping_item);
    }
    /**
     * Takes the parent the item will sit in, where the other overload takes only a context.
     */
    public static NewShoppingSquareItemContainer inflate(ViewGroup parent) {
        return (NewShoppingSquareItemContainer) ViewInflater.inflate(parent, R.layout.home_new_shopping_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Every field is bound here, so a getter returns null only when the layout lacks the id or
        // the view was created by a constructor rather than inflated.
        shoppingSquareIv = (GalvalioImageView) findViewById(R.id.iv_shopping_square);
        squareName = (TextView) findViewById(R.id.tv_square_name);
        squareAddress = (TextView) findViewById(R.id.tv_square_address);
        squareType = (TextView) findViewById(R.id.tv_square_type);
        serveTagRl = (RelativeLayout) findViewById(R.id.rl_serve_tag);
        location = (TextView) findViewById(R.id.tv_new_shopping_location);
        tagLayout = (TagLayout) findViewById(R.id.tl_new_shopping_tag);
        division = findViewById(R.id.new_shopping_division);
        squareDivision = findViewById(R.id.new_shopping_square_division);
        contentLayout = (LinearLayout) findViewById(R.id.ll_new_shopping_content);
        // The info view is cast to RelativeLayout, so rl_new_shopping_info in
        // home_new_shopping_item must be one; the recommend item's layout uses a LinearLayout
        // under the same id.
        shoppingInfoRl = (RelativeLayout) findViewById(R.id.rl_new_shopping_info);
        rightArrow = (ImageView) findViewById(R.id.tv_new_right_arrow);
    }

    public GalvalioImageView getShoppingSquareIv() {
        return shoppingSquareIv;
    }

    public TextView getSquareName() {
        return squareName;
    }

    public TextView getSquareAddress() {
        return squareAddress;
    }

    public TextView getSquareType() {
        return squareType;
    }

    public RelativeLayout getServeTagRl() {
        return serveTagRl;
    }

    public TextView getLocation() {
        return location;
    }

    public TagLayout getTagTl() {
        return tagLayout;
    }

    public View getDivision() {
        return division;
    }

    public LinearLayout getContentLl() {
        return contentLayout;
    }


    public View getSquareDivision() {
        return squareDivision;
    }
    public RelativeLayout getShoppingInfoRl() {
        return shoppingInfoRl;
    }
    public ImageView getRightArrow() {
        return rightArrow;
    }

    /**
     * The container is its own view, so no wrapper is created.
     */
    @Override
    public View getView() {
        return this;
    }
}
