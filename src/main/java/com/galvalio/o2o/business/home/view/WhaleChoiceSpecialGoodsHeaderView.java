/*
 * A LinearLayout header that shows a picture and an intro text taken from a WhaleChoiceItemModel.
 * Its children are looked up in onFinishInflate, so setData works only on an instance inflated
 * from its layout, such as one returned by inflate.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.WhaleChoiceItemModel;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class WhaleChoiceSpecialGoodsHeaderView extends LinearLayout implements ViewProvider
{
    private GalvalioImageView headImage;
    private TextView introText;
    
    public WhaleChoiceSpecialGoodsHeaderView(Context context)
    {
        super(context);
    }
    
    public WhaleChoiceSpecialGoodsHeaderView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }
    
    public WhaleChoiceSpecialGoodsHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }
    
    public WhaleChoiceSpecialGoodsHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The root of the layout resource must be this class, or the cast fails.
     */
    public static WhaleChoiceSpecialGoodsHeaderView inflate(Context context) {
        return (WhaleChoiceSpecialGoodsHeaderView) ViewInflater.inflate(context,
                R.layout.layout_whale_choice_goods_header);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        headImage = (GalvalioImageView) findViewById(R.id.iv_whale_choice_head);
        introText = (TextView) findViewById(R.id.tv_whale_choice_intro);
        // The head image keeps a fixed aspect ratio of 3.2.
        headImage.setAspectRatio(3.2f);
    }

    public void setData(WhaleChoiceItemModel model)
    {
        // A null model leaves the picture and text as they were.
        if(model != null)
        {
            headImage.loadImage(model.getPic());
            introText.setText(model.getContent());
        }
    }
    
    @Override
    public View getView() {
        return this;
    }
    
}
