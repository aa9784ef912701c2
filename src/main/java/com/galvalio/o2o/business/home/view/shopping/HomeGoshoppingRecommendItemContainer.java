/*
 * Wraps the layout of one recommended shop item on the home shopping strip and hands out its child
 * views so outside code can fill them. A caller builds it with inflate(parent). Once inflation
 * ends, onFinishInflate looks up eight children by id and caches them in fields, and the getters
 * return those cached references. getView returns the container itself for ViewProvider users.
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
 * 首页购物带推荐 item 类
 */
public class HomeGoshoppingRecommendItemContainer extends LinearLayout implements ViewProvider {
    /**
     * These fields hold child views cached by onFinishInflate. They are null before inflation and
     * stay null if the layout lacks the id.
     */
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
    private LinearLayout shoppingInfoRl;
    private ImageView rightArrow;

    public HomeGoshoppingRecommendItemContainer(Context context) {
        super(context);
    }

    public HomeGoshoppingRecommendItemContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeGoshoppingRecommendItemContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * The cast requires the root element of layout_home_goshopping_recomend_item to be this class;
     * otherwise a ClassCastException is thrown.
     */
    public static HomeGoshoppingRecommendItemContainer inflate(ViewGroup parent) {
        return (HomeGoshoppingRecommendItemContainer) ViewInflater.inflate(parent, R.layout.layout_home_goshopping_recomend_item);
    }

    @Override
    protected void onFinishInflate() {
        // The super call comes first, and the lookups below run once the children exist.
        // findViewById gives null for an id the layout lacks.
        super.onFinishInflate();
        shoppingSquareIv = (GalvalioImageView) findViewById(R.id.iv_shopping_square);
        squareName = (TextView) findViewById(R.id.tv_square_name);
        squareAddress = (TextView) findViewById(R.id.tv_square_address);
        location = (TextView) findViewById(R.id.tv_new_shopping_location);
        tagLayout = (TagLayout) findViewById(R.id.tl_new_shopping_tag);
        division = findViewById(R.id.new_shopping_division);
        contentLayout = (LinearLayout) findViewById(R.id.ll_new_shopping_content);
        // The info view is cast to LinearLayout here, so rl_new_shopping_info in this layout must
        // be a LinearLayout or the cast throws.
        shoppingInfoRl = (LinearLayout) findViewById(R.id.rl_new_shopping_info);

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

    /**
     * squareType, serveTagRl, squareDivision and rightArrow are never assigned in this class, so
     * their getters return null and callers must check before use.
     */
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
    public LinearLayout getShoppingInfoRl() {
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
