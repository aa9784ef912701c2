/*
 * A RelativeLayout that shows one arrow image pointing left or right, and is only built by
 * inflating its layout through inflate(parent). onFinishInflate looks up the arrow image and sizes
 * it from the screen width. setViewStyle then swaps the arrow's drawable between two egg-category
 * images from NetResDrawableManager, so it must be called after inflation has finished.
 */
package com.galvalio.o2o.business.arseekmonsters.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galvalio.o2o.business.arseekmonsters.enums.NetResCategory;
import com.galvalio.o2o.business.arseekmonsters.manager.NetResDrawableManager;
import com.galvalio.o2o.business.arseekmonsters.utils.ViewSizeUtils;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;
import com.mirero.galvalio.arseekmonsters.R;

/**
 * 蛋蛋方向提示控件（用于显示搜索蛋蛋的提示）
 * 
 */

public class ARArrowPromptView extends RelativeLayout implements ViewProvider {
    private ImageView mArrowImage;

    public ARArrowPromptView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findAllViews();
    }

    private void findAllViews() {
        mArrowImage = (ImageView) findViewById(R.id.img_arrow);
        // Runs once per inflation; the two fixed ratios are handed to ViewSizeUtils, which sizes
        // the arrow against the screen width.
        ViewSizeUtils.setViewSizeByScreenWidth(getContext(),mArrowImage,0.11733333333333333,1);
    }

    public static ARArrowPromptView inflate(ViewGroup parent) {
        return (ARArrowPromptView) ViewInflater.inflate(parent, R.layout.arsm_arrow_prompt_item);
    }

    /**
     * 设置显示方向
     * 
     * @param isLeft:TRUE为左侧，FALSE为右侧
     */
    public void setViewStyle(boolean isLeft) {
        // Left is the default, and only a false argument switches to the right-hand image.
        String imgName = "eggLeftPrompt.png";
        if (!isLeft) {
            imgName = "eggRightPrompt.png";
        }
        mArrowImage.setImageDrawable(NetResDrawableManager.getInstance().getDrawableInCategory(
                NetResCategory.TYPE_RES_EGG, imgName));
    }

    @Override
    public View getView() {
        return this;
    }
}
