/*
 * Container of the member-card module. After inflation it sets the title view's text from
 * brand_home_member_card_title, and caches the common header, the horizontal refresh layout and
 * the linear layout for member-card items. Callers fill and refresh the module through the three
 * getters, and getView returns the container for ViewProvider.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.brand.R;
import com.galvalio.brand.brand.view.horizontalrefreshlayout.HorizontalRefreshLayout;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ResourceUtils;

/**
 * 会员卡模块的容器.
 */
public class BrandHomeMemberCardContainer extends LinearLayout implements ViewProvider {

    private BrandHomeCommonHeader memberCardHeader;
    
    private LinearLayout  memberCardItems;
    
    private HorizontalRefreshLayout refreshLayout;

    public BrandHomeMemberCardContainer(Context context) {
        super(context);
    }

    public BrandHomeMemberCardContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandHomeMemberCardContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }
    
    /**
     * The title view is used at once, so the layout must contain the id title or inflation throws
     * NullPointerException. horizontal_refresh is also used by the flash-sale container, and each
     * search stays within its own container's children.
     */
    private void initViews() {
        TextView titleText = (TextView) findViewById(R.id.title);
        titleText.setText(ResourceUtils.getString(R.string.brand_home_member_card_title));
        memberCardHeader = (BrandHomeCommonHeader) findViewById(R.id.member_card_header);
        refreshLayout = (HorizontalRefreshLayout) findViewById(R.id.horizontal_refresh);
        memberCardItems = (LinearLayout) findViewById(R.id.member_card_items);
    }
    
    public BrandHomeCommonHeader getMemberCardHeader() {
        return memberCardHeader;
    }

    public LinearLayout getMemberCardItems() {
        return memberCardItems;
    }
    
    public HorizontalRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public View getView() {
        return this;
    }

}
