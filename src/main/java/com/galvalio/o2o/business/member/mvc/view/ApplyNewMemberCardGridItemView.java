/*
 * Keeps the logo image and name text of one grid cell, which are found once XML inflation has
 * finished, and hands them to callers that fill in card data; the cell itself is the view it
 * provides.
 */
package com.galvalio.o2o.business.member.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.Utils;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.config.AppContextHolder;

/**
 * 新建会员卡入口表格项
 */

public class ApplyNewMemberCardGridItemView extends RelativeLayout implements ViewProvider {

    private GalvalioImageView cardLogo;
    private TextView cardName;

    //每一个item的宽度
    private static int itemWidth = (Utils.getScreenWidth(AppContextHolder.getContext()) + 0) / 3;

    /**
     * Nothing here inflates a layout, so a view built in code has no children and both getters
     * return null.
     */
    public ApplyNewMemberCardGridItemView(Context context) {
        super(context);
    }

    public ApplyNewMemberCardGridItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only after inflation completes, which is why the lookups wait for this
        // callback.
        initViews();
    }

    private void initViews() {
        cardLogo = (GalvalioImageView) findViewById(R.id.membercard_logo);
        cardName = (TextView) findViewById(R.id.membercard_name);
    }

    public GalvalioImageView getCardLogo() {
        return cardLogo;
    }

    public TextView getCardName() {
        return cardName;
    }

    @Override
    public View getView() {
        return this;
    }
}
