/*
 * A compound row made of a logo, a name and a right arrow. Every constructor chains to the
 * three-argument one, which inflates the layout into this view and looks up the three children at
 * once. The getters therefore return the children right after construction, whether the view was
 * built in code or from XML.
 */
package com.galvalio.brand.brand.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.brand.R;

/**
 * 大品牌标题项
 *  包括图标、文字描述、右侧箭头
 */
public class BigBrandItemView extends LinearLayout {
    private GalvalioImageView logoImage;    // 图标
    private TextView nameText;            // 文字描述
    private ImageView arrowView;          // 右侧箭头


    public BigBrandItemView(Context context) {
        this(context, null);
    }

    public BigBrandItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BigBrandItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        // Inflating with this as root attaches the layout's children here and returns this view,
        // so bindViews searches this view's own subtree.
        final View content = inflate(context, R.layout.layout_bigbrand_item_title_view, this);
        bindViews(content);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * 绑定各个控件
     */
    private void bindViews(View content) {
        logoImage = (GalvalioImageView) content.findViewById(R.id.logo_brand);
        nameText = (TextView) content.findViewById(R.id.txt_brand_name);
        arrowView = (ImageView) content.findViewById(R.id.right_array);
    }

    public GalvalioImageView getImageItem() {
        return logoImage;
    }

    public ImageView getRightArray(){
        return arrowView;
    }

    public TextView getText(){
        return nameText;
    }
}
