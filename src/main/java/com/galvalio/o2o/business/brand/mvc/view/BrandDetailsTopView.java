/*
 * Shows the header of the merchant details page: background image, logo, approval icon and count,
 * member entry with its title, brand name and a progress bar. The class has no inflate factory, so
 * onFinishInflate finds these children only when the class is inflated from XML containing their
 * ids. getTopLocation reports the header's current vertical position on screen. That position is
 * only meaningful after the view has been laid out.
 */
package com.galvalio.o2o.business.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

/**
 * 商户详情顶部View
 * 
 * 
 */
public class BrandDetailsTopView extends RelativeLayout implements ViewProvider {

    public BrandDetailsTopView(Context context) {
        super(context);
    }

    public BrandDetailsTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public BrandDetailsTopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Every field is assigned here and nowhere else, so each getter returns null before
        // inflation or when the layout lacks the id.
        bgImage = (GalvalioImageView)findViewById(R.id.iv_bg_image);
        logoImage = (GalvalioImageView)findViewById(R.id.iv_brand_logo);
        approvalImage = (ImageView)findViewById(R.id.iv_approval);
        approvalCountView = (TextView)findViewById(R.id.tv_approval_count);
        // rl_member_entry is kept as a plain ViewGroup, so the layout may use any container type
        // for it.
        memberEntry = (ViewGroup)findViewById(R.id.rl_member_entry);
        memberEntryTitle = (TextView)findViewById(R.id.tv_member_entry_title);

        brandNameView = (TextView)findViewById(R.id.brand_name);
        progressBar = (ProgressBar)findViewById(R.id.progress_bar_brand_detail);
    }

    /**
     * Reads the on-screen position into a two-element array and returns the y value. For example,
     * a header drawn 200 px below the top of the screen returns 200. Before layout the result is
     * 0.
     */
    public int getTopLocation() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        return location[1];
    }
    
    public GalvalioImageView getBgImage() {
        return bgImage;
    }

    public ImageView getApprovalImage() {
        return approvalImage;
    }
    
    public TextView getApprovalCountView() {
        return approvalCountView;
    }

    public GalvalioImageView getLogoImage() {
        return logoImage;
    }


    public ViewGroup getMemberEntry() {
        return memberEntry;
    }

    public TextView getMemberEntryTitle() {
        return memberEntryTitle;
    }

    public TextView getBrandNameView() {
        return brandNameView;
    }
    
    public ProgressBar getProgressBar() {
        return progressBar;
    }



    @Override
    public View getView() {
        return this;
    }

    /**
     * The fields are declared after the methods but are filled in onFinishInflate.
     */
    private GalvalioImageView bgImage;
    private ImageView approvalImage;
    private TextView approvalCountView;
    
    private GalvalioImageView logoImage;
    private ViewGroup memberEntry;
    private TextView memberEntryTitle;
    private TextView brandNameView;
    private ProgressBar progressBar;
}
