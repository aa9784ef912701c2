/*
 * Item view for the pet list at the bottom of the AR screen. It inflates a layout holding a pet
 * image inside a background container and sizes the image from the screen width. It offers setters
 * for the background and for the image, which can come from a resource id or a URL. Selection
 * state is passed down to the image so that both change together.
 */
package com.galvalio.o2o.business.arseekmonsters.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.business.arseekmonsters.utils.ViewSizeUtils;
import com.mirero.mvc.ViewProvider;
import com.mirero.galvalio.arseekmonsters.R;

/**
 * AR寻怪兽-底部宠物listview的item view
 */
public class SmallPetView extends LinearLayout implements ViewProvider {

    private GalvalioImageView imgPet;
    private LinearLayout layoutBg;

    public SmallPetView(Context context) {
        this(context, null);
    }
    public SmallPetView(Context context, AttributeSet attrs){
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as the root attaches the layout's children to this LinearLayout, so
        // the ids below are looked up among them.
        View view= LayoutInflater.from(context).inflate(R.layout.arsm_small_pet_view, this);
        imgPet = (GalvalioImageView) view.findViewById(R.id.image);
        layoutBg = (LinearLayout) view.findViewById(R.id.lL_pet);
        ViewSizeUtils.setViewSizeByScreenWidth(getContext(), imgPet, 0.109375, 1.0);
    }

    @Override
    public View getView() {
        return this;
    }

    public GalvalioImageView getImgPet() {
        return imgPet;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Forwarded so that state-dependent drawables on the image follow the item's selection.
        imgPet.setSelected(selected);
    }

    /**
     * 设置item背景
     * @param layoutResId
     */
    public void setLayoutBgResource(int layoutResId){
        layoutBg.setBackgroundResource(layoutResId);
    }

    /**
     * 设置宠物图片
     * @param imgResId
     */
    public void setPetImageResource(int imgResId){
        imgPet.setImageResource(imgResId);
    }

    public void setPetImageResource(String imgUrl){
        imgPet.loadImage(imgUrl, R.drawable.default_photo_small);
    }
}
