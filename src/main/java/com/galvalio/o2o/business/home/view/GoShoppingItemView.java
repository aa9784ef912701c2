package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 首页-逛一逛-商场列表项ItemView
 */
public class GoShoppingItemView extends LinearLayout implements ViewProvider {
    //商场图片
    private GalvalioImageView goShoppingIvBg;
    //商场名称
    private TextView goShoppingTvName;
    //商场地址
    private TextView goShoppingTvAddress;
    //距离
    private TextView goShoppingTvDistance;

    public GoShoppingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GoShoppingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoShoppingItemView(Context context) {
        super(context);
    }

    public static GoShoppingItemView inflate(ViewGroup parent) {
        // The root element of layout_go_shopping_item must be this class.
        return (GoShoppingItemView) ViewInflater.inflate(parent, R.layout.layout_go_shopping_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (!isInEditMode()) {
            goShoppingIvBg = (GalvalioImageView) findViewById(R.id.go_shopping_iv_bg);
            goShoppingTvName = (TextView) findViewById(R.id.go_shopping_tv_name);
            goShoppingTvAddress = (TextView) findViewById(R.id.go_shopping_tv_address);
            goShoppingTvDistance = (TextView) findViewById(R.id.go_shopping_tv_distance);
        }
    }

    public GalvalioImageView getGoShoppingIvBg() {
        return goShoppingIvBg;
    }

    public TextView getGoShoppingTvName() {
        return goShoppingTvName;
    }

    public TextView getGoShoppingTvAddress() {
        return goShoppingTvAddress;
    }

    public TextView getGoShoppingTvDistance() {
        return goShoppingTvDistance;
    }

    @Override
    public View getView() {
        return this;
    }
}
