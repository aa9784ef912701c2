/*
 * A two-sided bottom bar whose left and right halves each act as a click target and carry an
 * image. The constructor inflates the layout straight into this LinearLayout and looks up every
 * child at once, so the setters work right after construction without waiting for onFinishInflate.
 * Images come either from callers through the drawable setters or from two fixed network-resource
 * images through loadDefaultImages.
 */
package com.galvalio.o2o.business.arseekmonsters.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.business.arseekmonsters.enums.NetResCategory;
import com.galvalio.o2o.business.arseekmonsters.manager.NetResDrawableManager;
import com.galvalio.o2o.business.arseekmonsters.utils.ViewSizeUtils;
import com.mirero.galvalio.arseekmonsters.R;

/**
 * 蛋蛋首页底部切换控件
 */

public class ARSMBottomTab extends LinearLayout {
    private LinearLayout leftLayout;
    private LinearLayout rightLayout;
    private ImageView leftIcon;
    private ImageView rightIcon;
    private TextView leftText;
    private TextView rightText;
    private ImageView leftImg;
    private ImageView rightImg;

    public ARSMBottomTab(Context context) {
        this(context, null);
    }

    public ARSMBottomTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        setupDefaults();

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * 初始化视图
     * 
     * @param context
     */
    private void initViews(Context context) {
        // Passing this as the root attaches the layout's children to this view, and the view
        // returned is this view itself, so the lookups below search its own children.
        View inflate = LayoutInflater.from(context).inflate(R.layout.arsm_bottom_tab, this);

        leftLayout = (LinearLayout) inflate.findViewById(R.id.ll_left);
        rightLayout = (LinearLayout) inflate.findViewById(R.id.ll_right);

        leftIcon = (ImageView) inflate.findViewById(R.id.icon_left);
        rightIcon = (ImageView) inflate.findViewById(R.id.icon_right);

        leftText = (TextView) inflate.findViewById(R.id.tv_left);
        rightText = (TextView) inflate.findViewById(R.id.tv_right);

        leftImg = (ImageView) inflate.findViewById(R.id.img_left);
        rightImg = (ImageView) inflate.findViewById(R.id.img_right);

        // Each image gets its own pair of ratios against the screen width, so the two sides can
        // end up different sizes.
        ViewSizeUtils.setViewSizeByScreenWidth(getContext(), leftImg, 0.2613333333333333, 0.22959183673469388);
        ViewSizeUtils.setViewSizeByScreenWidth(getContext(), rightImg, 0.2693333333333333, 0.2524752475247525);
    }

    private void setupDefaults() {
    }

    public void setLeftClickListener(OnClickListener clickListener) {
        // A null listener is ignored rather than clearing an existing one, so this method cannot
        // remove a listener.
        if (leftLayout != null && clickListener != null) {
            leftLayout.setOnClickListener(clickListener);
        }
    }

    public void setRightClickListener(OnClickListener clickListener) {
        if (rightLayout != null && clickListener != null) {
            rightLayout.setOnClickListener(clickListener);
        }
    }

    public void setLeftImgDrawable(Drawable img) {
        // Null drawables are ignored in the same way, and the current image stays in place.
        if (leftImg != null && img != null) {
            leftImg.setImageDrawable(img);
        }
    }

    public void setRightImgDrawable(Drawable img) {
        if (rightImg != null && img != null) {
            rightImg.setImageDrawable(img);
        }
    }

    public void loadDefaultImages() {
        // Unlike the setters, this does no null checks; both sides use fixed file names from the
        // EASYAR resource category.
        leftImg.setImageDrawable(NetResDrawableManager.getInstance().getDrawableInCategory(
                NetResCategory.TYPE_RES_EASYAR, "scanModelNormal.png"));
        rightImg.setImageDrawable(NetResDrawableManager.getInstance().getDrawableInCategory(
                NetResCategory.TYPE_RES_EASYAR, "plazaModelSelected.png"));
    }
}
