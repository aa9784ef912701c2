/*
 * Shows a member card's brand logo and title in one of two layouts, chosen per card by its logo
 * location. One is a side layout with the logo beside the name, the other a stacked layout with a
 * rounded logo above the name. onFinishInflate looks up the child views once, so bind needs an
 * instance inflated from XML that holds those ids. bind hides whichever layout is not used and
 * fills the other.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.ImageUtils;
import com.galvalio.brand.R;
import com.galvalio.brand.brand.model.BrandDetailsMemberCardResultModel;
import com.galvalio.brand.brand.statistics.BrandColorUtils;
import com.galvalio.brand.food.catering.FoodViewUtils;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ScreenUtils;

public class BrandMemberCardLogoContainer extends RelativeLayout implements ViewProvider {

    private RelativeLayout rightContainer;

    private GalvalioImageView leftLogo;

    private TextView rightBrandName;

    private RelativeLayout bottomContainer;

    private GalvalioImageView upLogo;

    private TextView bottomBrandName;

    public BrandMemberCardLogoContainer(Context context) {
        super(context);
    }

    public BrandMemberCardLogoContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandMemberCardLogoContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        rightContainer = (RelativeLayout) findViewById(R.id.right_left);
        leftLogo = (GalvalioImageView) findViewById(R.id.left_logo);
        rightBrandName = (TextView) findViewById(R.id.right_brand_name);
        bottomContainer = (RelativeLayout) findViewById(R.id.up_bottom);
        upLogo = (GalvalioImageView) findViewById(R.id.up_logo);
        bottomBrandName = (TextView) findViewById(R.id.bottom_brand_name);
    }

    public void bind(BrandDetailsMemberCardResultModel.MemberCardResultDataModel cardModel) {
        // The corner radius is used only by the stacked branch below, but it is computed on every
        // call, even when the side layout is chosen.
        float cornerRadius = ScreenUtils.dpToPx(5.0F, AppContextHolder.getContext());
        // The logo is requested at the ORIG size and reused by both branches.
        String logoImg = ImageUtils.convertImageMD5ToUrl(cardModel.getLogoImg() ,ImageUtils.ImageSize.ORIG);
        // 0为左 1为下
        if (cardModel.getLogoLocation()==0) { //左
            rightContainer.setVisibility(VISIBLE);
            bottomContainer.setVisibility(GONE);

            leftLogo.loadImage(logoImg);
            rightBrandName.setText(cardModel.getTitle());
            // Color.WHITE is passed as the fallback for the title colour, the same as in the
            // stacked branch.
            rightBrandName.setTextColor(BrandColorUtils.parseColorOrDefault(cardModel.getColour_main(), Color.WHITE));
        } else if (cardModel.getLogoLocation()==1) { //下
            rightContainer.setVisibility(GONE);
            bottomContainer.setVisibility(VISIBLE);

            // Only the stacked logo gets rounded corners; the side logo is loaded through its own
            // loadImage without this radius.
            FoodViewUtils.loadRoundedImage(AppContextHolder.getContext(), logoImg, cornerRadius, upLogo);
            bottomBrandName.setText(cardModel.getTitle());
            bottomBrandName.setTextColor(BrandColorUtils.parseColorOrDefault(cardModel.getColour_main(), Color.WHITE));
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
