/*
 * Title view that builds itself from the goods_detail_h5_title_view layout and exposes that
 * layout's goods_my_like image. inflate casts the layout root, so the root must be this class or
 * the cast fails. onFinishInflate then looks up the image, so getGoodsMyLike returns null until
 * inflation has finished.
 */
package com.galvalio.o2o.business.goods.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.galvalio.basecore.base.activity.title.CommonTitleView;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;

public class GoodsDetailH5TitleView extends CommonTitleView{
    
    public GoodsDetailH5TitleView(Context context) {
        super(context);
    }

    public GoodsDetailH5TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public static GoodsDetailH5TitleView inflate(Context context){
        return (GoodsDetailH5TitleView)ViewInflater.inflate(context, R.layout.goods_detail_h5_title_view);
    }


    protected ImageView goodsMyLike;
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        goodsMyLike = (ImageView) findViewById(R.id.goods_my_like);
    }


    @Override
    public View getView() {
        return (View) GoodsDetailH5TitleView.this;
    }
    
    public ImageView getGoodsMyLike() {
        return goodsMyLike;
    }

}
