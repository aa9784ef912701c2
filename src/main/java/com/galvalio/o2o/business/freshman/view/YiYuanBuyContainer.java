/*
 * Layout block that shows the new-user feature title and a single banner image; tapping the image
 * opens the goods list for that banner's URL. The child views are looked up when inflation
 * finishes, so setData must only be called on an inflated instance.
 */
package com.galvalio.o2o.business.freshman.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.freshman.model.YiYuanBuyModel;
import com.galvalio.o2o.ffcommon.view.ModelAndMoreView;

import java.util.List;

public class YiYuanBuyContainer extends LinearLayout {

    private ModelAndMoreView modelAndMoreView;
    private GalvalioImageView image;

    public YiYuanBuyContainer(Context context) {
        super(context);
    }

    public YiYuanBuyContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }
    private void initViews() {
        modelAndMoreView = (ModelAndMoreView)findViewById(R.id.mmv_model_and_more);
        modelAndMoreView.getTvLeft().setText(R.string.new_user_feture_title);
        modelAndMoreView.getTvRight().setVisibility(GONE);
        image = (GalvalioImageView)findViewById(R.id.iv_image);
    }
    /**
     * Only the first model is used. An empty list makes get(0) throw IndexOutOfBoundsException, so
     * callers must pass at least one entry.
     */
    public void setData(List<YiYuanBuyModel> buyModels) {
        final YiYuanBuyModel buyModel = buyModels.get(0);
        image.loadImage(buyModel.getImage());
        image.setOnClickListener(new YiYuanBuyContainer$1(this, buyModel));
    }

}
