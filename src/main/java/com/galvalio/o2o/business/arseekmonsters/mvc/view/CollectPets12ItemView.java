/*
 * Shows one pet's image and name as a list cell. After XML inflation it looks up its content
 * layout, name and image, sets the name's stroke width to 2 and sizes both views from the screen
 * width through ViewSizeUtils. Callers fill the views through the getters and show or hide the
 * content with setShowView.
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
 * Ar遇妖 - 宠物12色图鉴 - listView的itemView
 * 
 */
public class CollectPets12ItemView extends LinearLayout implements ViewProvider {

    private LinearLayout contentLayout;

    private GalvalioImageView imgPet;

    private StrokeTextView tvName;


    public CollectPets12ItemView(Context context) {
        super(context);
    }


    public CollectPets12ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * The cast only holds if the layout's root element is this class. Inflating it this way is
     * also what triggers onFinishInflate.
     */
    public static CollectPets12ItemView inflate(ViewGroup parent) {
        return (CollectPets12ItemView) ViewInflater.inflate(parent, R.layout.arsm_collect_pets_12_item_view);
    }


    /**
     * The fields stay null until this runs, and it runs only for instances inflated from XML, not
     * for ones built directly through the constructors.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }


    private void initViews() {
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        tvName = (StrokeTextView) findViewById(R.id.tv_name);
        tvName.setStrokeWidth(2);
        imgPet = (GalvalioImageView) findViewById(R.id.img_pet);

        // The name and the image get the same first factor and differ only in the second.
        ViewSizeUtils.setViewSizeByScreenWidth(getContext(), tvName, 0.19333333333333333, 0.2896551724137931);
        ViewSizeUtils.setViewSizeByScreenWidth(getContext(), imgPet, 0.19333333333333333, 1.0344827586206897);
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

        // INVISIBLE, unlike GONE, keeps the content's space reserved, so neighbouring views do not
        // shift.
        if (isShow) {
            contentLayout.setVisibility(View.VISIBLE);
        } else {
            contentLayout.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public View getView() {
        return CollectPets12ItemView.this;
    }

}
