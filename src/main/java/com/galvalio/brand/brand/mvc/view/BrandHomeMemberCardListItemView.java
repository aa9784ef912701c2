/*
 * A member-card list row that wraps its content in a ShadowLayout and hands its child views to a
 * caller, which fills them. The static inflate builds the row from the
 * brand_home_member_card_list_item layout. When the layout's children exist, onFinishInflate looks
 * up the content container, logo and name, and starts loading a fixed background image into the
 * container. The getters return null until onFinishInflate has run.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.util.ImageUtils;
import com.galvalio.brand.R;
import com.galvalio.brand.brand.statistics.BrandColorUtils;
import com.galvalio.brand.brand.view.ShadowLayout;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class BrandHomeMemberCardListItemView extends ShadowLayout implements ViewProvider {
    private LinearLayout viewContent;
    private CircleAsyncImageView brandLogo;
    private TextView brandName;
    public BrandHomeMemberCardListItemView(Context context) {
        super(context);
    }

    public BrandHomeMemberCardListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandHomeMemberCardListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast succeeds only when the inflated view is this class; otherwise a ClassCastException
     * is thrown here.
     */
    public static BrandHomeMemberCardListItemView inflate(ViewGroup parent) {
        return (BrandHomeMemberCardListItemView) ViewInflater.inflate(parent, R.layout.brand_home_member_card_list_item);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        // Child views are attached only once inflation finishes, so findViewById in a constructor
        // would find nothing.
        super.onFinishInflate();

        initViews();
    }

    private void initViews() {
        viewContent = (LinearLayout) findViewById(R.id.rl_item_view_content);
        String colorBg = "T1uPVTBsZj1RCvBVdK";
        // The fixed image key is turned into a full-size URL and loaded behind the content
        // container, so every row gets the same background whatever data it later shows.
        BrandColorUtils.loadBackground(getContext(), ImageUtils.convertImageMD5ToUrl(colorBg, ImageUtils.ImageSize.ORIG), viewContent);
        brandLogo = (CircleAsyncImageView) findViewById(R.id.member_card_brand_logo);
        brandName = (TextView) findViewById(R.id.member_card_brand_name);
    }

    public LinearLayout getViewContent() {
        return viewContent;
    }

    public CircleAsyncImageView getBrandLogo() {
        return brandLogo;
    }

    public TextView getBrandName() {
        return brandName;
    }
}
