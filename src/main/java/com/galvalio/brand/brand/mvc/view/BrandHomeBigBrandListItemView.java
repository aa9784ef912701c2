/*
 * List item for one big brand: a content wrapper, a background image, the brand name, and a praise
 * icon with its count. Children are cached by id when inflation finishes and exposed through
 * getters. inflate builds the item from its layout and casts it to this class.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.brand.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

/**
 * 热点和大牌品牌item
 */
public class BrandHomeBigBrandListItemView extends LinearLayout implements ViewProvider {

    private RelativeLayout viewContent;
    private GalvalioImageView bigBrandBg;
    private TextView brandName;
    private ImageView praiseIcon;
    private TextView praiseNum;

    public BrandHomeBigBrandListItemView(Context context) {
        super(context);
    }

    public BrandHomeBigBrandListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandHomeBigBrandListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The layout root must be this class, otherwise the cast throws ClassCastException.
     */
    public static BrandHomeBigBrandListItemView inflate(ViewGroup parent) {
        return (BrandHomeBigBrandListItemView) ViewInflater.newInstance(parent, R.layout.brand_home_big_brand_list_item);
    }

    /**
     * getView returns the item itself, the LinearLayout root, not the inner RelativeLayout content
     * wrapper that getViewContent returns.
     */
    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * The order of lookups has no effect, since each id is resolved independently within this
     * item's subtree.
     */
    private void bindViews() {
        viewContent = (RelativeLayout) this.findViewById(R.id.rl_item_view_content);
        bigBrandBg = (GalvalioImageView) this.findViewById(R.id.big_brand_bg);
        praiseIcon = (ImageView) this.findViewById(R.id.iv_praise_icon);
        praiseNum = (TextView) this.findViewById(R.id.tv_praise_num);
        brandName = (TextView) this.findViewById(R.id.big_brand_name);
    }

    public RelativeLayout getViewContent() {
        return viewContent;
    }

    public GalvalioImageView getBigBrandBG() {
        return bigBrandBg;
    }

    public TextView getBrandName() {
        return brandName;
    }
    
    public ImageView getPraiseIcon() {
        return praiseIcon;
    }
    
    public TextView getPraiseNum() {
        return praiseNum;
    }
}
