/*
 * Goods cell showing a picture, a name and a price. It has no inflate helper, so its children are
 * cached only when a layout inflation calls onFinishInflate; for an instance built in code the
 * getters return null.
 */
package com.galvalio.o2o.business.safari.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class BrandRcmdListItemGoodsView  extends LinearLayout implements ViewProvider {
    
    private TextView goodsName;
    private TextView goodsPrice;
    private GalvalioImageView goodsPic;
    
    public BrandRcmdListItemGoodsView(Context context) {
        super(context);
    }

    public BrandRcmdListItemGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandRcmdListItemGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getView() {
        return this;
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();  
  }
    
    private void bindViews(){
    	// Each lookup casts to the expected widget type, so the layout must use these ids for a
    	// GalvalioImageView and two TextViews.
    	goodsPic = (GalvalioImageView)findViewById(R.id.goods_pic);
        goodsName = (TextView)findViewById(R.id.goods_name);
        goodsPrice = (TextView)findViewById(R.id.goods_price);
    }
    
    public TextView getGoodsName() {
        return goodsName;
    }

    public TextView getGoodsPrice() {
        return goodsPrice;
    }

    
    public GalvalioImageView getGoodsPic() {
		return goodsPic;
	}

}
