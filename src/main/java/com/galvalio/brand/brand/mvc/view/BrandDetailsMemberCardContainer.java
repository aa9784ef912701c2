/*
 * Holds references to the sub-views of an inflated member card layout and hands them out through
 * getters, leaving all data binding to outside callers. Android calls onFinishInflate once the XML
 * children exist, and that runs bindViews, which caches each child by id. Before that point, or
 * when the view is built from code with no inflated children, every getter returns null. The card
 * carries two alternative header groups, landscape and portrait, each with its own logo and name.
 * It also has three label/value columns and two bottom divider views, and getView returns the
 * container itself.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.brand.R;
import com.galvalio.brand.brand.view.ShadowLayout;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.mirero.mvc.ViewProvider;

/**
 * Every field below is filled once in bindViews and is not reassigned in this class, so each
 * getter returns the same view object for the life of the container.
 */
public class BrandDetailsMemberCardContainer extends LinearLayout implements ViewProvider {

    private ShadowLayout shadow;
    /**
     * The landscape and portrait groups each repeat the same trio of header container, circular
     * logo and name text, looked up under distinct ids.
     */
    private LinearLayout landscapeShowHeader;
    private CircleAsyncImageView landscapeBrandLogo;
    private TextView landscapeShowName;

    private LinearLayout portraitShowHeader;
    private CircleAsyncImageView portraitBrandLogo;
    private TextView portraitShowName;

    private TextView foldName;
    private TextView status;
    private GalvalioImageView memberCardBg;
    private GalvalioImageView qrCode;
    private TextView tipsContent;

    private TextView cardNumber;
    private TextView getCard;

    private View bottomLeftDivide;
    private View bottomRightDivide;

    /**
     * Three columns, each a LinearLayout looked up alongside a label and value text view for the
     * same side, so a caller can reach both the wrapper and its texts.
     */
    private LinearLayout leftInfo;
    private LinearLayout middleInfo;
    private LinearLayout rightInfo;

    private TextView leftLabel;
    private TextView leftValue;
    private TextView middleLabel;
    private TextView middleValue;
    private TextView rightLabel;
    private TextView rightValue;

    public BrandDetailsMemberCardContainer(Context context) {
        super(context);
    }

    public BrandDetailsMemberCardContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandDetailsMemberCardContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        // The superclass call runs first, and only then are children looked up, since they exist
        // once inflation of this subtree is done.
        super.onFinishInflate();
        bindViews();
    }

    /**
     * Each lookup casts the found view to the field's type. An id that points at a different
     * widget type throws ClassCastException during inflation, and a missing id leaves that field
     * null without error.
     */
    private void bindViews() {
        this.memberCardBg = (GalvalioImageView) this.findViewById(R.id.iv_member_card_bg);
        this.shadow = (ShadowLayout) this.findViewById(R.id.fl_shadow);
        this.landscapeShowHeader = (LinearLayout) this.findViewById(R.id.ll_landscape_show_header);
        this.landscapeBrandLogo = (CircleAsyncImageView) this.findViewById(R.id.iv_landscape_member_card_brand_logo);
        this.landscapeShowName = (TextView) this.findViewById(R.id.tv_landscape_show_name);
        this.portraitShowHeader = (LinearLayout) this.findViewById(R.id.ll_portrait_show_header);
        this.portraitBrandLogo = (CircleAsyncImageView) this.findViewById(R.id.iv_portrait_member_card_brand_logo);
        this.portraitShowName = (TextView) this.findViewById(R.id.tv_portrait_show_name);
        this.foldName = (TextView) this.findViewById(R.id.tv_fold_name);
        this.status = (TextView) this.findViewById(R.id.tv_status);
        this.qrCode = (GalvalioImageView) this.findViewById(R.id.iv_qr_code);

        this.tipsContent = (TextView) this.findViewById(R.id.tv_tips_content);
        this.cardNumber = (TextView) this.findViewById(R.id.tv_card_number);
        this.getCard = (TextView) this.findViewById(R.id.tv_get_card);

        this.leftInfo = (LinearLayout) this.findViewById(R.id.ll_left_info);
        this.leftLabel = (TextView) this.findViewById(R.id.tv_left_label);
        this.leftValue = (TextView) this.findViewById(R.id.tv_left_value);

        this.middleInfo = (LinearLayout) this.findViewById(R.id.ll_middle_info);
        this.middleLabel = (TextView) this.findViewById(R.id.tv_middle_label);
        this.middleValue = (TextView) this.findViewById(R.id.tv_middle_value);

        this.rightInfo = (LinearLayout) this.findViewById(R.id.ll_right_info);
        this.rightLabel = (TextView) this.findViewById(R.id.tv_right_label);
        this.rightValue = (TextView) this.findViewById(R.id.tv_right_value);

        // The dividers are fetched without a cast, so any widget type under these ids is accepted.
        this.bottomLeftDivide = this.findViewById(R.id.bottom_left_divide);
        this.bottomRightDivide = this.findViewById(R.id.bottom_right_divide);
    }

    /**
     * Getters return the cached references directly, so a caller changes the live views inside
     * this container.
     */
    public CircleAsyncImageView getLandscapeBrandLogo() {
        return landscapeBrandLogo;
    }

    public ShadowLayout getShadow() {
        return shadow;
    }

    public LinearLayout getLandscapeShowHeader() {
        return landscapeShowHeader;
    }

    public TextView getLandscapeShowName() {
        return landscapeShowName;
    }

    public CircleAsyncImageView getPortraitBrandLogo() {
        return portraitBrandLogo;
    }

    public LinearLayout getPortraitShowHeader() {
        return portraitShowHeader;
    }

    public TextView getPortraitShowName() {
        return portraitShowName;
    }

    public View getBottomLeftDivide() {
        return bottomLeftDivide;
    }

    public View getBottomRightDivide() {
        return bottomRightDivide;
    }

    public TextView getCardNumber() {
        return cardNumber;
    }

    public TextView getGetCard() {
        return getCard;
    }

    public TextView getFoldName() {
        return foldName;
    }

    public GalvalioImageView getMemberCardBg() {
        return memberCardBg;
    }

    public GalvalioImageView getQRCode() {
        return qrCode;
    }

    public TextView getStatus() {
        return status;
    }

    public TextView getTipsContent() {
        return tipsContent;
    }

    public LinearLayout getLeftInfo() {
        return leftInfo;
    }

    public TextView getLeftLabel() {
        return leftLabel;
    }

    public TextView getLeftValue() {
        return leftValue;
    }

    public LinearLayout getMiddleInfo() {
        return middleInfo;
    }

    public TextView getMiddleLabel() {
        return middleLabel;
    }

    public TextView getMiddleValue() {
        return middleValue;
    }

    public LinearLayout getRightInfo() {
        return rightInfo;
    }

    public TextView getRightLabel() {
        return rightLabel;
    }

    public TextView getRightValue() {
        return rightValue;
    }

    /**
     * Satisfies ViewProvider by returning the container itself rather than any inner child.
     */
    @Override
    public View getView() {
        return this;
    }
}
