/*
 * Shows one pet's image and name as a grid cell. After XML inflation it finds its frame layout,
 * name and image, and sizes the frame and the image from the screen width through ViewSizeUtils.
 * Callers fill the views through the getters.
 */
package com.galvalio.o2o.business.arseekmonsters.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.business.arseekmonsters.utils.ViewSizeUtils;
import com.galvalio.o2o.business.arseekmonsters.view.StrokeTextView;
import com.mirero.mvc.ViewProvider;
import com.mirero.galvalio.arseekmonsters.R;

/**
 * 用作全部宠物和我的宠物gridView的item
 * 
 */
public class CollectPetsItemView extends LinearLayout implements ViewProvider {

    private FrameLayout contentLayout;

    private GalvalioImageView imgPet;

    private StrokeTextView tvName;


    public CollectPetsItemView(Context context) {
        super(context);
    }


    public CollectPetsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * The fields are null until this runs, and it runs only for instances inflated from XML.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        initViews();

    }


    private void initViews() {

        contentLayout = (FrameLayout) findViewById(R.id.fL_content);
        tvName = (StrokeTextView) findViewById(R.id.tv_name);
        imgPet = (GalvalioImageView) findViewById(R.id.img_pet);
        // Both of the image's factors are below the frame's: 0.21875 against 0.2265625 for the
        // first, and 0.88 against 1 for the second.
        ViewSizeUtils.setViewSizeByScreenWidth(getContext(), contentLayout, 0.2265625, 1);
        ViewSizeUtils.setViewSizeByScreenWidth(getContext(), imgPet, 0.21875, 0.88);
    }


    /**
     * 获取宠物姓名文本框
     * 
     * @return
     */
    public StrokeTextView getTvName() {
        return tvName;
    }


    /**
     * 获取宠物图片
     * 
     * @return
     */
    public GalvalioImageView getImgPet() {
        return imgPet;
    }


    /**
     * Returns this object itself as the provided view.
     */
    @Override
    public View getView() {
        return CollectPetsItemView.this;
    }
}
