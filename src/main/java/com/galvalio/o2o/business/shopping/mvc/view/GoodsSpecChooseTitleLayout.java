/*
 * The header of the spec choice panel: onFinishInflate binds a close button, a header image,
 * money, stock and tip texts, and the frame around the header image, then raises that frame above
 * its siblings. Getters expose every bound view except the frame, which only findViews uses.
 */
package com.galvalio.o2o.business.shopping.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2ocommon.R;
import com.mirero.mvc.ViewProvider;

public class GoodsSpecChooseTitleLayout extends RelativeLayout implements ViewProvider {
    
    private ImageView buttonClose;
    private GalvalioImageView headerImage;
    private TextView moneyView;
    private TextView stockView;
    private TextView tipView;
    /**
     * Kept only so findViews can raise it; no getter returns it.
     */
    private FrameLayout headImgContent;
    
    public GoodsSpecChooseTitleLayout(Context context) {
        super(context);
    }

    public GoodsSpecChooseTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }
    
    private void findViews() {
        buttonClose = (ImageView) findViewById(R.id.goods_spec_choose_title_layout_btn_close);
        headerImage = (GalvalioImageView)findViewById(R.id.goods_spec_choose_title_layout_head_img);
        moneyView = (TextView) findViewById(R.id.goods_spec_choose_title_layout_money);
        stockView = (TextView) findViewById(R.id.goods_spec_choose_title_layout_stock);
        tipView = (TextView) findViewById(R.id.goods_spec_choose_title_layout_tip);
        headImgContent = (FrameLayout) findViewById(R.id.goods_spec_choose_title_layout_head_img_content);
        // bringToFront moves the frame to the end of this RelativeLayout's child order, so it
        // draws over any sibling that overlaps it. It must come after the lookup, and a missing id
        // would make this line throw NullPointerException.
        headImgContent.bringToFront();
    }

    public ImageView getButtonClose() {
        return buttonClose;
    }

    public GalvalioImageView getHeaderImage() {
        return headerImage;
    }

    public TextView getMoney() {
        return moneyView;
    }

    public TextView getStock() {
        return stockView;
    }

    public TextView getTip() {
        return tipView;
    }

    @Override
    public View getView() {
        return this;
    }
}
