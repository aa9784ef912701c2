/*
 * Shows one pet's image and name as a list cell, built like the other collection cells but with
 * its own layout and sizes. After XML inflation it looks up the content layout (id lL_content),
 * the name and the image, then sizes the name and image from the screen width. The name's stroke
 * width is left unchanged here, and callers fill both views through the getters.
 */
package com.galvalio.o2o.business.arseekmonsters.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.business.arseekmonsters.utils.ViewSizeUtils;
import com.galvalio.o2o.business.arseekmonsters.view.StrokeTextView;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;
import com.mirero.galvalio.arseekmonsters.R;

/**
 * Ar遇妖 - 宠物5色图鉴 - listView的itemView
 * 
 */
public class CollectPets5ItemView extends LinearLayout implements ViewProvider {

    private LinearLayout contentLayout;

    private GalvalioImageView imgPet;

    private StrokeTextView tvName;


    public CollectPets5ItemView(Context context) {
        super(context);
    }


    public CollectPets5ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * The cast requires the root of arsm_collect_pets_5_item_view to be this class.
     * onFinishInflate then sets the fields.
     */
    public static CollectPets5ItemView inflate(ViewGroup parent) {
        return (CollectPets5ItemView) ViewInflater.inflate(parent, R.layout.arsm_collect_pets_5_item_view);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }


    private void initViews() {

        contentLayout = (LinearLayout) findViewById(R.id.lL_content);
        tvName = (StrokeTextView) findViewById(R.id.tv_name);
        imgPet = (GalvalioImageView) findViewById(R.id.img_pet);
        // The factors are written as a size over this 375 base: 95 / 375 ≈ 0.2533 for the name and
        // 105 / 375 = 0.28 for the image.
        final double defaultUIScreenWidth = 375;
        ViewSizeUtils.setViewSizeByScreenWidth(getContext(), tvName, 95 / defaultUIScreenWidth,
                0.2631578947368421);
        ViewSizeUtils.setViewSizeByScreenWidth(getContext(), imgPet, 105 / defaultUIScreenWidth, 1);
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
     * 设置显示此view
     * 
     * @param isShow
     */
    public void setShowView(boolean isShow) {

        // INVISIBLE keeps the content's space, so hiding a cell does not shift its neighbours.
        if (isShow) {
            contentLayout.setVisibility(View.VISIBLE);
        } else {
            contentLayout.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public View getView() {
        return CollectPets5ItemView.this;
    }


}
