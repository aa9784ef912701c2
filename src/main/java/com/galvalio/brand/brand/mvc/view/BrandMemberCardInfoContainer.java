/*
 * A member-card view that sizes itself to the screen and, given a card model, shows one of two
 * faces. The info face holds a logo, a spaced card number, a QR code and a bottom category strip;
 * the bind face holds either a bind button or a message. bindData stores the model, loads the
 * rounded card background, and picks the face from the model's status through resolveType. A
 * bind-button click goes through the apply controller to the owner's BindCardListener, which is
 * read only when the callback fires, so a missing listener just does nothing. A QR click calls
 * shareCard.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.brand.R;
import com.galvalio.brand.brand.config.BrandConstants;
import com.galvalio.brand.brand.model.BrandDetailsMemberCardResultModel;
import com.galvalio.brand.brand.statistics.BrandColorUtils;
import com.galvalio.brand.food.catering.FoodViewUtils;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ScreenUtils;

public class BrandMemberCardInfoContainer extends RelativeLayout implements ViewProvider {

    /**
     * Chosen by resolveType: status 2 gives INFO_CARD, 0 or 1 gives BIND_CARD, and any other
     * status gives OTHER, which hides both faces.
     */
    public enum Type {
        BIND_CARD,
        INFO_CARD,
        OTHER
    };

    private ImageView qrCode;
    private TextView cardNumber;
    /**
     * Last result of resolveType; stays null until bindData receives a non-null model.
     */
    private Type cardState;
    private BrandMemberCategoryContainer cardBottom;
    /**
     * Model from the last non-null bindData call; a null call keeps the old model and the old
     * views.
     */
    private BrandDetailsMemberCardResultModel.MemberCardResultDataModel cardData;
    private BrandMemberCardLogoContainer memberLogo;
    private RelativeLayout cardInfo;
    private RelativeLayout bindCard;
    private TextView bindCardName;
    private Button bindCardButton;
    private TextView message;
    private BrandMemberCardLogoContainer bindLogo;
    /**
     * Package-private so the apply callback can read it directly; null until set.
     */
    BindCardListener bindCardListener;
    public void setOnBindCardClickListener(BindCardListener li){
        this.bindCardListener = li;
    }
    public BrandMemberCardInfoContainer(Context context) {
        super(context);
    }

    public BrandMemberCardInfoContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandMemberCardInfoContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        // adjustLayout reads this view's own layout params and casts them to
        // LinearLayout.LayoutParams, so the view must already hold params of that type when
        // inflation finishes.
        adjustLayout();
        cardInfo = (RelativeLayout) findViewById(R.id.member_card_info);
        memberLogo = (BrandMemberCardLogoContainer) findViewById(R.id.member_logo_container);
        qrCode = (ImageView) findViewById(R.id.iv_QrCode);
        cardNumber = (TextView) findViewById(R.id.card_number);
        cardBottom = (BrandMemberCategoryContainer) findViewById(R.id.card_bottom);
        bindCard = (RelativeLayout) findViewById(R.id.member_card_bind);
        bindCardName = (TextView) findViewById(R.id.bind_card_name);
        bindCardButton = (Button) findViewById(R.id.bind_card_btn);
        message = (TextView) findViewById(R.id.tv_msg);
        bindLogo = (BrandMemberCardLogoContainer) findViewById(R.id.bind_card_logo_container);
    }
    private void adjustLayout() {
        ViewGroup.LayoutParams layoutParams = getView().getLayoutParams();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
        // Worked example: if dpToPx(18) gives 54 on a 1080 px wide screen, width = 1080 - 54 - 54
        // = 972 and height = (int)(972 / 1.702127659574468) = 571.
        int i = ScreenUtils.dpToPx(18,AppContextHolder.getAppContext());
        // The same margin goes on all four sides, and the width comes from the full screen width,
        // so the size depends on the screen, not on the parent's measured width.
        params.setMargins(i,i,i,i);
        int width = ScreenUtils.getScreenWidth(AppContextHolder.getAppContext()) - params.leftMargin - params.rightMargin;
        params.width = width;
        // keeps the card's width-to-height ratio
        params.height = (int)(width / 1.702127659574468);
        // Setting new params requests a fresh layout with the fixed width and height.
        getView().setLayoutParams(params);
    }
    /**
     * A null model is ignored: no view changes, and the previous card stays on screen.
     */
    public void bindData(BrandDetailsMemberCardResultModel.MemberCardResultDataModel data){
        if(data != null){
            this.cardData = data;
            // The background is loaded for every status, OTHER included, before a face is chosen.
            setCardBg(cardData.getCardFace());
            cardState = resolveType(data);
            switch (cardState){
                case BIND_CARD:
                    showBindCard(data);
                    break;
                case INFO_CARD:
                    showInfoCard(data);
                    break;
                default:
                    hideCardViews(data);
                    break;
            }
        }
    }

    /**
     * Both faces are hidden, but the card background set in bindData stays visible.
     */
    private void hideCardViews(BrandDetailsMemberCardResultModel.MemberCardResultDataModel data) {
        bindCard.setVisibility(GONE);
        cardInfo.setVisibility(GONE);
    }

    private void showInfoCard(BrandDetailsMemberCardResultModel.MemberCardResultDataModel data) {
        bindCard.setVisibility(GONE);
        cardInfo.setVisibility(VISIBLE);
        memberLogo.bind(data);
        setCardNumber(data);
        // Each bind replaces the QR listener with a new one that captures this model, so a click
        // always shares the latest card.
        qrCode.setOnClickListener(new BrandMemberCardInfoContainer$1(this, data));
        cardBottom.bind(data);
    }

    private void showBindCard(BrandDetailsMemberCardResultModel.MemberCardResultDataModel data) {
        bindCard.setVisibility(VISIBLE);
        cardInfo.setVisibility(GONE);
        // A null or empty button name keeps whatever text the button already has, which may come
        // from an earlier bind.
        if (!TextUtils.isEmpty(data.getBtnName())) {
            bindCardButton.setText(data.getBtnName());
        }
        // cardType 0 shows the button layout and 1 shows the message layout; any other value
        // leaves the bind children as an earlier bind or the layout left them.
        if (data.getCardType() == 0) {
            showBindButton(data);
        } else if (data.getCardType() == 1) {
            showMessageStyle(data);
        }
    }

    /**
     * Shows the bind logo and the message in place of the title and button; white is passed as the
     * fallback when the message color cannot be used.
     */
    private void showMessageStyle(BrandDetailsMemberCardResultModel.MemberCardResultDataModel data) {
        bindCardButton.setVisibility(View.GONE);
        message.setVisibility(VISIBLE);
        bindLogo.setVisibility(VISIBLE);
        bindCardName.setVisibility(GONE);
        bindLogo.bind(data);
        message.setText(data.getMsg());
        message.setTextColor(BrandColorUtils.parseColorOrDefault(data.getColour_msg(), Color.WHITE));
    }
    /**
     * Shows the title and button in place of the logo and message; the title, the button text and
     * the button border each pass white as the fallback color.
     */
    private void showBindButton(BrandDetailsMemberCardResultModel.MemberCardResultDataModel data) {
        bindCardButton.setVisibility(VISIBLE);
        message.setVisibility(View.GONE);
        bindLogo.setVisibility(View.GONE);
        bindCardName.setVisibility(VISIBLE);
        bindCardName.setText(data.getTitle());
        bindCardName.setTextColor(BrandColorUtils.parseColorOrDefault(data.getColour_main(), Color.WHITE));
        bindCardButton.setTextColor(BrandColorUtils.parseColorOrDefault(data.getColour_btn(), Color.WHITE));
        // The cast requires the button's background to be a shape drawable; the stroke is 1 px
        // wide in the button text color.
        GradientDrawable buttonBg = (GradientDrawable) bindCardButton.getBackground();
        buttonBg.setStroke(1,BrandColorUtils.parseColorOrDefault(data.getColour_btn(), Color.WHITE));
        // A new listener capturing the current model is set on each bind.
        bindCardButton.setOnClickListener(new BrandMemberCardInfoContainer$2(this, data));
    }

    private Type resolveType(BrandDetailsMemberCardResultModel.MemberCardResultDataModel data) {
        if (data.getStatus() == 2) {
            return Type.INFO_CARD;
        } else if (data.getStatus() == 0 || data.getStatus() == 1) {
            return Type.BIND_CARD;
        }
        return Type.OTHER;
    }

    private void setCardNumber(BrandDetailsMemberCardResultModel.MemberCardResultDataModel data) {
        // Inserts a space after every full group of four characters: "1234567890" becomes "1234
        // 5678 90", and "123456789012" becomes "1234 5678 9012 " with a trailing space; getCardId
        // must not be null here.
        cardNumber.setText(data.getCardId().replaceAll("(.{4})","$1 "));
        cardNumber.setTextColor(BrandColorUtils.parseColorOrDefault(data.getColour_main(),Color.WHITE));
    }

    /**
     * Package-private and final so the QR click listener can call it; passes the title, card id
     * and logo image to BrandColorUtils.startBrandPage.
     */
    final void shareCard(BrandDetailsMemberCardResultModel.MemberCardResultDataModel data) {
        BrandColorUtils.startBrandPage(data.getTitle(), data.getCardId(), data.getLogoImg());
    }

    private void setCardBg(String cardFace) {
        // A null cardFace leaves the current background, which may belong to the previous card.
        if(cardFace != null) {
            int radius = ScreenUtils.dpToPx(15, AppContextHolder.getAppContext());
            // cardFace is appended to the base URL unchanged and drawn with corners rounded by 15
            // dp, converted to pixels.
            String cardUrl = BrandConstants.imageBaseUrl + cardFace;
            FoodViewUtils.loadRoundedBackground(AppContextHolder.getAppContext(), cardUrl, radius, this);
        }
    }
    /**
     * Implemented by the owner; onBindCard is called from the apply callback both when the apply
     * step is ready and when login succeeds.
     */
    public interface BindCardListener{
        void onBindCard();
    }
}
