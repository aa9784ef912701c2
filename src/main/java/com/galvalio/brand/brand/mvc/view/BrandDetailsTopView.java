/*
 * Top banner of the brand details page: background image, brand logo, approval icon with count,
 * brand name, a member entry group with its title, and a progress bar. All are cached by id when
 * inflation finishes and handed out through getters. getTopLocation reports where the view's top
 * edge sits on screen.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;

public class BrandDetailsTopView extends RelativeLayout implements ViewProvider {

    private GalvalioImageView logoImage;
    private ImageView approvalImage;
    private TextView approvalCount;//点赞人数
    private GalvalioImageView bgImage;
    private TextView brandName;
    /**
     * Held as a generic ViewGroup, so the layout may use any container type under this id.
     */
    private ViewGroup memberEntry;
    private TextView memberEntryTitle;
    private ProgressBar progressBar;//吸入吸出进度条

    public BrandDetailsTopView(Context context) {
        super(context);
    }

    public BrandDetailsTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandDetailsTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bgImage = (GalvalioImageView) this.findViewById(R.id.iv_bg_image);
        logoImage = (GalvalioImageView) this.findViewById(R.id.iv_brand_logo);
        approvalImage = (ImageView) this.findViewById(R.id.iv_approval);
        approvalCount = (TextView) this.findViewById(R.id.tv_approval_count);
        memberEntry = (ViewGroup) this.findViewById(R.id.rl_member_entry);
        memberEntryTitle = (TextView) this.findViewById(R.id.tv_member_entry_title);

        brandName = (TextView) this.findViewById(R.id.brand_name);
        // As with the other lookups, a missing id leaves the field null rather than failing here.
        progressBar = (ProgressBar) this.findViewById(R.id.progress_bar_brand_detail);
    }

    /**
     * getLocationOnScreen writes x into index 0 and y into index 1, and only y is returned, in
     * pixels from the top of the screen. For example, a view whose top edge is drawn 240 px down
     * returns 240.
     */
    public int getTopLocation() {
        int[] locations = new int[2];
        this.getLocationOnScreen(locations);
        return locations[1];
    }

    public GalvalioImageView getBgImage() {
        return bgImage;
    }

    public ImageView getApprovalImage() {
        return approvalImage;
    }

    public TextView getApprovalCountView() {
        return approvalCount;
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
        return brandName;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    @Override
    public View getView() {
        return this;
    }
}
