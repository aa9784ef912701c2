/*
 * Draws a brand member card into its container view and attaches its click handlers. populate
 * stores the model in a package-visible field, then runs in a fixed order: colours, text, a state
 * chosen by card type and status, the three category slots, the folded or unfolded layout, and the
 * listeners. The handler classes read that field and call back into the package-level methods for
 * tracking, login, binding and opening pages. Status 2 marks the activated card: it shows the full
 * card face, selects the activated tracking events and hides the slot dividers. A lazily created
 * account listener marks the card for refresh after a login succeeds, and an optional bind
 * callback hears of successful binds.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.galvalio.brand.R;
import com.galvalio.brand.api.BrandApi;
import com.galvalio.brand.brand.activity.BrandMemberCardDetailActivity;
import com.galvalio.brand.brand.activity.BrandMemberInfoApplyActivity;
import com.galvalio.brand.brand.config.BrandConstants;
import com.galvalio.brand.brand.model.BrandDetailsMemberCardResultModel;
import com.galvalio.brand.brand.model.BrandMemberInfoSubmitResultModel;
import com.galvalio.brand.brand.mvc.view.BrandDetailsMemberCardContainer;
import com.galvalio.brand.brand.statistics.BrandColorUtils;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.brand.brand.view.BadgeView;
import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2o.ffcommon.utils.PriceFormatUtils;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;

/**
 * 品牌会员卡控制器
 */
public class BrandDetailsMemberCardController extends BrandBaseController {
    /**
     * 绑定回调
     */
    public interface BindCallback {

        /**
         * 绑定成功回调
         */
        void onBindSuccess();
    }

    /**
     * 账号变化监听器
     */
    private class AccountChallengeListener implements AccountChangeListener {

        @Override
        public void onStart() {
            // 无具体事件
        }

        /**
         * Reads whatever model the controller holds when the login succeeds and marks it for
         * refresh; if populate has never stored a model, nothing happens.
         */
        @Override
        public void onSuccess(WandaAccountModel accountModel) {
            if (model != null) {
                model.setNeedRefreshMemberCard(true);
            }
        }

        /**
         * A failed login leaves the card's refresh flag unchanged.
         */
        @Override
        public void onFailure(String msg) {
            // 无具体事件
        }
    }
    /**
     * 数据源
     */
    BrandDetailsMemberCardResultModel.MemberCardResultDataModel model;
    /**
     * 角标
     */
    private BadgeView redDotBadge;
    /**
     * 绑定回调
     */
    private BindCallback bindCallback;
    /**
     * 账号改变监听
     */
    private AccountChangeListener accountListener;

    /**
     * Entry point from the MVC framework; the casts throw ClassCastException if it passes any
     * other container or model type.
     */
    @Override
    public void bindData(ViewProvider container, BaseModel model) {
        populate((BrandDetailsMemberCardContainer) container, (BrandDetailsMemberCardResultModel.MemberCardResultDataModel) model);
    }

    /**
     * 填充数据
     *
     * @param container 要填充数据的容器View
     * @param model     数据源
     */
    public void populate(final BrandDetailsMemberCardContainer container, BrandDetailsMemberCardResultModel.MemberCardResultDataModel model) {
        // Null input returns early and leaves both the view and the stored model unchanged.
        if (model == null || container == null) {
            return;
        }
        // Stored before any drawing because the click handlers, the account listener and
        // openCardDetail read this field later, not the argument.
        this.model = model;
        //1.更新颜色
        applyColors(container, model);
        //2.更新内容
        applyContent(container, model);
        //3.按卡类型和状态更新显示
        if (model.getCardType() == 1) {
            // For card type 1, status 2 shows the full card with number and QR code; any other
            // status shows the server message in its place.
            if (model.getStatus() == 2) {
                applyNormalState(container, model);
            } else {
                applyTipsState(container, model);
            }
        } else {
            // For any other card type the tips text is hidden, and a card that is not activated
            // shows the get-card button.
            container.getTipsContent().setVisibility(View.GONE);
            if (model.getStatus() == 2) {
                applyNormalState(container, model);
            } else {
                applyActivateState(container, model);
            }
        }
        //4.更新扩展区域信息
        applyCategoryItems(container, model);
        //5.更新折叠状态
        applyFoldState(container, model);
        //6.监听会员卡点击事件 折叠切换、详情查看、二维码、领卡
        bindClickListeners(container, model);
    }

    /**
     * 更新颜色
     *
     * @param container 会员卡容器
     * @param model     卡片数据源
     */
    private void applyColors(BrandDetailsMemberCardContainer container, BrandDetailsMemberCardResultModel.MemberCardResultDataModel model) {
        // Each colour comes from a server string parsed by parseColorOrDefault, with the second
        // argument as the default; the main colour is reused for the status text, all three names,
        // the card number and later the dividers.
        container.getStatus().setTextColor(BrandColorUtils.parseColorOrDefault(model.getColour_main(), Color.WHITE));
        container.getPortraitShowName().setTextColor(BrandColorUtils.parseColorOrDefault(model.getColour_main(), Color.WHITE));
        container.getLandscapeShowName().setTextColor(BrandColorUtils.parseColorOrDefault(model.getColour_main(), Color.WHITE));
        container.getFoldName().setTextColor(BrandColorUtils.parseColorOrDefault(model.getColour_main(), Color.WHITE));
        container.getCardNumber().setTextColor(BrandColorUtils.parseColorOrDefault(model.getColour_main(), Color.WHITE));
        // The get-card button becomes a transparent rounded shape with a 1 dp outline in the
        // button colour. A 100 dp corner radius is larger than half the button's height, so its
        // ends come out fully round.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(ScreenUtils.dip2px(100.0f, container.getContext()));
        drawable.setStroke(ScreenUtils.dip2px(1.0f, container.getContext()), BrandColorUtils.parseColorOrDefault(model.getColour_btn(), 0xffff0000));
        drawable.setColor(Color.TRANSPARENT);
        // setBackground exists only from API 16 (Jelly Bean); older devices fall back to
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            container.getGetCard().setBackground(drawable);
        } else {
            container.getGetCard().setBackgroundDrawable(drawable);
        }
        container.getGetCard().setTextColor(BrandColorUtils.parseColorOrDefault(model.getColour_btn(), 0xffff0000));
        container.getTipsContent().setTextColor(BrandColorUtils.parseColorOrDefault(model.getColour_msg(), Color.BLACK));
        ArrayList<BrandDetailsMemberCardResultModel.MemberCardResultDataModel.CategoryListItem> list = model.getCategoryList();
        // Slot colours are set only when there are category items; with an empty list the slot
        // views keep the colours they already had.
        if (!CollectionUtils.isEmpty(list)) {
            container.getLeftLabel().setTextColor(BrandColorUtils.parseColorOrDefault(model.getColour_tag(), Color.WHITE));
            container.getMiddleLabel().setTextColor(BrandColorUtils.parseColorOrDefault(model.getColour_tag(), Color.WHITE));
            container.getRightLabel().setTextColor(BrandColorUtils.parseColorOrDefault(model.getColour_tag(), Color.WHITE));
            for (BrandDetailsMemberCardResultModel.MemberCardResultDataModel.CategoryListItem item : list) {
                // Each label starts in the tag colour and is recoloured in the link colour when
                // its slot's item is clickable (redirect type 1 or 2), the same types that
                // bindInfoClick gives listeners.
                if (item.getPosition() == 1 && (item.getRedirectType() == 1 || item.getRedirectType() == 2)){
                    container.getLeftLabel().setTextColor(BrandColorUtils.parseColorOrDefault(model.getColour_link(), Color.GREEN));
                }
                if (item.getPosition() == 2 && (item.getRedirectType() == 1 || item.getRedirectType() == 2)){
                    container.getMiddleLabel().setTextColor(BrandColorUtils.parseColorOrDefault(model.getColour_link(), Color.GREEN));
                }
                if (item.getPosition() == 3 && (item.getRedirectType() == 1 || item.getRedirectType() == 2)){
                    container.getRightLabel().setTextColor(BrandColorUtils.parseColorOrDefault(model.getColour_link(), Color.GREEN));
                }
            }
            container.getLeftValue().setTextColor(BrandColorUtils.parseColorOrDefault(model.getColour_value(), Color.WHITE));
            container.getMiddleValue().setTextColor(BrandColorUtils.parseColorOrDefault(model.getColour_value(), Color.WHITE));
            container.getRightValue().setTextColor(BrandColorUtils.parseColorOrDefault(model.getColour_value(), Color.WHITE));
            container.getBottomLeftDivide().setBackgroundColor(BrandColorUtils.parseColorOrDefault(model.getColour_main(), Color.WHITE));
            container.getBottomRightDivide().setBackgroundColor(BrandColorUtils.parseColorOrDefault(model.getColour_main(), Color.WHITE));
        }
    }

    /**
     * 更新内容
     *
     * @param container 会员卡容器
     * @param model     卡片数据源
     */
    private void applyContent(BrandDetailsMemberCardContainer container, BrandDetailsMemberCardResultModel.MemberCardResultDataModel model) {
        // Card face and logo are paths appended to BrandConstants.imageBaseUrl.
        container.getMemberCardBg().loadImage(BrandConstants.imageBaseUrl + model.getCardFace());
        // The title goes into all three name views, so whichever one the state or fold methods
        // show already holds it.
        container.getPortraitShowName().setText(model.getTitle());
        container.getLandscapeShowName().setText(model.getTitle());
        container.getFoldName().setText(model.getTitle());
    }

    /**
     * 更新折叠状态
     *
     * @param container 会员卡容器
     * @param model     卡片数据源
     */
    final void applyFoldState(BrandDetailsMemberCardContainer container,
                        BrandDetailsMemberCardResultModel.MemberCardResultDataModel model) {
        // The container must already have layout params, meaning it is attached to a parent. The
        // same object is edited and then passed back to setLayoutParams so the new height takes
        // effect.
        ViewGroup.LayoutParams params = container.getLayoutParams();
        // Folded: a fixed short height, no bottom padding, and only the fold name shown; the
        // status text then offers to unfold.
        if (model.isCardFold()) {
            container.getStatus().setText(container.getResources().getString(R.string.member_card_unfold));
            params.height = (int) container.getResources().getDimension(R.dimen.brand_details_member_card_item_hide_height);
            container.setPadding((int) container.getResources().getDimension(R.dimen.dp_20),
                    (int) container.getResources().getDimension(R.dimen.dp_6),
                    (int) container.getResources().getDimension(R.dimen.dp_20), 0);
            container.getShadow().setPadding((int) container.getResources().getDimension(R.dimen.dp_8),
                    (int) container.getResources().getDimension(R.dimen.dp_8),
                    (int) container.getResources().getDimension(R.dimen.dp_8), 0);
            container.getFoldName().setVisibility(View.VISIBLE);
            container.getLandscapeShowHeader().setVisibility(View.GONE);
            container.getPortraitShowHeader().setVisibility(View.GONE);
        } else {
            container.getStatus().setText(container.getResources().getString(R.string.member_card_fold));
            // The unfolded height keeps the card face at its aspect ratio: screen width minus
            // dp_28 on each side, divided by 1.7021, plus dp_28 and dp_14. Example: a 1080 px
            // screen with dp_28 at 84 px and dp_14 at 42 px gives (1080 - 168) / 1.7021 = 535
            // after the cast, plus 126, for 661 px.
            params.height = (int) ((ScreenUtils.getScreenWidth(container.getContext()) - (int) container.getResources().getDimension(R.dimen.dp_28) * 2) / 1.7021) +
                    (int) container.getResources().getDimension(R.dimen.dp_28) + (int) container.getResources().getDimension(R.dimen.dp_14);
            container.setPadding((int) container.getResources().getDimension(R.dimen.dp_20),
                    (int) container.getResources().getDimension(R.dimen.dp_6),
                    (int) container.getResources().getDimension(R.dimen.dp_20),
                    (int) container.getResources().getDimension(R.dimen.dp_20));
            container.getShadow().setPadding((int) container.getResources().getDimension(R.dimen.dp_8),
                    (int) container.getResources().getDimension(R.dimen.dp_8),
                    (int) container.getResources().getDimension(R.dimen.dp_8),
                    (int) container.getResources().getDimension(R.dimen.dp_8));
            // A type-0 card that is not activated has no logo header, as in applyActivateState, so
            // it shows only the fold name even when unfolded.
            if (model.getCardType() == 0 && model.getStatus() != 2) {
                container.getFoldName().setVisibility(View.VISIBLE);
                container.getLandscapeShowHeader().setVisibility(View.GONE);
                container.getPortraitShowHeader().setVisibility(View.GONE);
            } else {
                container.getFoldName().setVisibility(View.GONE);
                // Logo location 0 selects the landscape header; any other value selects the
                // portrait one.
                if (model.getLogoLocation() == 0) {// 0 横版
                    container.getLandscapeShowHeader().setVisibility(View.VISIBLE);
                    container.getPortraitShowHeader().setVisibility(View.GONE);
                } else {
                    container.getLandscapeShowHeader().setVisibility(View.GONE);
                    container.getPortraitShowHeader().setVisibility(View.VISIBLE);
                }
            }
        }
        container.setLayoutParams(params);
    }

    /**
     * 更新普通会员卡状态
     *
     * @param container 会员卡容器
     * @param model     卡片数据源
     */
    private void applyNormalState(BrandDetailsMemberCardContainer container,
                                  BrandDetailsMemberCardResultModel.MemberCardResultDataModel model) {
        container.getFoldName().setVisibility(View.GONE);
        // The brand logo loads only into the header that is being shown.
        if (model.getLogoLocation() == 0) {// 0 横版
            container.getLandscapeShowHeader().setVisibility(View.VISIBLE);
            container.getLandscapeBrandLogo().loadImage(BrandConstants.imageBaseUrl + model.getLogoImg());
            container.getPortraitShowHeader().setVisibility(View.GONE);
        } else {
            container.getLandscapeShowHeader().setVisibility(View.GONE);
            container.getPortraitBrandLogo().loadImage(BrandConstants.imageBaseUrl + model.getLogoImg());
            container.getPortraitShowHeader().setVisibility(View.VISIBLE);
        }
        container.getQRCode().setVisibility(View.VISIBLE);
        container.getCardNumber().setVisibility(View.VISIBLE);
        // Splits the card number into groups of four by adding a space after each full group:
        // 1234567890 becomes 1234 5678 90, and a length that divides by four leaves a trailing
        // space. A null card id throws here.
        container.getCardNumber().setText(model.getCardId().replaceAll("(.{4})", "$1 "));
        container.getGetCard().setVisibility(View.GONE);
        container.getTipsContent().setVisibility(View.GONE);
    }

    /**
     * 更新领卡状态
     *
     * @param container 会员卡容器
     * @param model     卡片数据源
     */
    private void applyActivateState(BrandDetailsMemberCardContainer container,
                                    BrandDetailsMemberCardResultModel.MemberCardResultDataModel model) {
        container.getFoldName().setVisibility(View.VISIBLE);
        container.getQRCode().setVisibility(View.GONE);
        container.getLandscapeShowHeader().setVisibility(View.GONE);
        container.getPortraitShowHeader().setVisibility(View.GONE);
        container.getTipsContent().setVisibility(View.GONE);
        container.getCardNumber().setVisibility(View.GONE);
        container.getGetCard().setVisibility(View.VISIBLE);
        //更新按钮文字
        if (!TextUtils.isEmpty(model.getBtnName())) {
            container.getGetCard().setText(model.getBtnName());
        }
    }

    /**
     * 更新提醒状态
     *
     * @param container 会员卡容器
     * @param model     卡片数据源
     */
    private void applyTipsState(BrandDetailsMemberCardContainer container,
                                BrandDetailsMemberCardResultModel.MemberCardResultDataModel model) {
        // Same header handling as the normal state, but the server message replaces the QR code
        // and card number.
        container.getFoldName().setVisibility(View.GONE);
        if (model.getLogoLocation() == 0) {// 0 横版
            container.getLandscapeShowHeader().setVisibility(View.VISIBLE);
            container.getLandscapeBrandLogo().loadImage(BrandConstants.imageBaseUrl + model.getLogoImg());
            container.getPortraitShowHeader().setVisibility(View.GONE);
        } else {
            container.getLandscapeShowHeader().setVisibility(View.GONE);
            container.getPortraitBrandLogo().loadImage(BrandConstants.imageBaseUrl + model.getLogoImg());
            container.getPortraitShowHeader().setVisibility(View.VISIBLE);
        }
        container.getQRCode().setVisibility(View.GONE);
        container.getTipsContent().setVisibility(View.VISIBLE);
        container.getTipsContent().setText(model.getMsg());
        container.getCardNumber().setVisibility(View.GONE);
        container.getGetCard().setVisibility(View.GONE);
    }

    /**
     * 更新扩展区域信息
     *
     * @param container 会员卡容器
     * @param model     卡片数据源
     */
    private void applyCategoryItems(BrandDetailsMemberCardContainer container,
                                    BrandDetailsMemberCardResultModel.MemberCardResultDataModel model) {
        // Every slot is reset first, so a slot with no item in this model's list stays hidden
        // instead of showing data from an earlier populate.
        resetLabels(container);
        ArrayList<BrandDetailsMemberCardResultModel.MemberCardResultDataModel.CategoryListItem> list = model.getCategoryList();
        if (!CollectionUtils.isEmpty(list)) {
            boolean hasItem = list.size() > 1;
            // Each flag turns true only when its slot's item has a non-empty title; together they
            // decide the dividers below.
            boolean leftTitleIsLess = false;
            boolean middleTitleIsLess = false;
            boolean rightTitleIsLess = false;
            for (BrandDetailsMemberCardResultModel.MemberCardResultDataModel.CategoryListItem item : list) {
                // Items are matched to slots by position 1, 2 or 3. Other positions are ignored,
                // and if two items share a position the later one wins.
                if (item.getPosition() == 1) {
                    TextPaint paint = container.getLeftLabel().getPaint();
                    // Clickable items (any redirect type other than 0) get fake-bold label text.
                    // The paint belongs to the label view, so the setting lasts until it is set
                    // again.
                    if (item.getRedirectType() == 0) {
                        paint.setFakeBoldText(false);
                    } else {
                        paint.setFakeBoldText(true);
                    }
                    container.getLeftLabel().setText(item.getTitle());
                    container.getLeftLabel().setVisibility(View.VISIBLE);
                    container.getLeftValue().setText(item.getValue());
                    container.getLeftValue().setVisibility(View.VISIBLE);
                    if (PriceFormatUtils.isNotEmpty(item.getTitle())) {
                        leftTitleIsLess = true;
                    }
                }
                if (item.getPosition() == 2) {
                    TextPaint paint = container.getMiddleLabel().getPaint();
                    if (item.getRedirectType() == 0) {
                        paint.setFakeBoldText(false);
                    } else {
                        paint.setFakeBoldText(true);
                    }
                    container.getMiddleLabel().setText(item.getTitle());
                    container.getMiddleLabel().setVisibility(View.VISIBLE);
                    container.getMiddleValue().setText(item.getValue());
                    container.getMiddleValue().setVisibility(View.VISIBLE);
                    if (PriceFormatUtils.isNotEmpty(item.getTitle())) {
                        middleTitleIsLess = true;
                    }
                }
                if (item.getPosition() == 3) {
                    // Only the right slot can carry a red dot. The badge is made once, attached to
                    // the right label and kept in a field; later calls only show or hide it.
                    if (item.getRedDot() == 1) {
                        if (redDotBadge == null) {
                            redDotBadge = new BadgeView(container.getContext());
                            redDotBadge.setId(R.id.brand_member_red_dot);
                            redDotBadge.setTargetView(container.getRightLabel());
                        }
                        redDotBadge.setVisibility(View.VISIBLE);
                    } else {
                        if (redDotBadge != null) {
                            redDotBadge.setVisibility(View.GONE);
                        }
                    }
                    TextPaint paint = container.getRightLabel().getPaint();
                    if (item.getRedirectType() == 0) {
                        paint.setFakeBoldText(false);
                    } else {
                        paint.setFakeBoldText(true);
                    }
                    container.getRightLabel().setText(item.getTitle());
                    container.getRightLabel().setVisibility(View.VISIBLE);
                    container.getRightValue().setText(item.getValue());
                    container.getRightValue().setVisibility(View.VISIBLE);
                    if (PriceFormatUtils.isNotEmpty(item.getTitle())) {
                        rightTitleIsLess = true;
                    }
                }
            }
            // Dividers appear only on cards that are not activated, and only between neighbouring
            // slots that both have titles; titles in the left and right slots alone show no
            // divider.
            if (model.getStatus() != 2) {
                if (leftTitleIsLess && middleTitleIsLess) {
                    container.getBottomLeftDivide().setVisibility(View.VISIBLE);
                }
                if (middleTitleIsLess && rightTitleIsLess) {
                    container.getBottomRightDivide().setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 重置扩展区域的显示状态
     *
     * @param container 会员卡容器
     */
    private void resetLabels(BrandDetailsMemberCardContainer container) {
        // Labels become INVISIBLE so they still take up space and keep the three-column layout;
        // values become GONE.
        container.getLeftLabel().setVisibility(View.INVISIBLE);
        container.getLeftValue().setVisibility(View.GONE);
        container.getMiddleLabel().setVisibility(View.INVISIBLE);
        container.getMiddleValue().setVisibility(View.GONE);
        container.getRightLabel().setVisibility(View.INVISIBLE);
        container.getRightValue().setVisibility(View.GONE);
        container.getBottomLeftDivide().setVisibility(View.GONE);
        container.getBottomRightDivide().setVisibility(View.GONE);
    }

    /**
     * 监听对应区域的点击事件
     *
     * @param container 会员卡容器
     * @param model     卡片数据源
     */
    private void bindClickListeners(final BrandDetailsMemberCardContainer container,
                                    final BrandDetailsMemberCardResultModel.MemberCardResultDataModel model) {
        // 折叠切换
        container.getStatus().setOnClickListener(new FoldToggleClickHandler(this, model, container));
        // 详情查看
        container.setOnClickListener(new DetailClickHandler(this, model));
        // 二维码
        container.getQRCode().setOnClickListener(new CardShareClickHandler(this, model));
        // 领卡
        container.getGetCard().setOnClickListener(new GetCardClickHandler(this, model));
        // Each item gets a listener on the slot view that matches its position; bindInfoClick
        // decides from the redirect type whether one is set.
        ArrayList<BrandDetailsMemberCardResultModel.MemberCardResultDataModel.CategoryListItem> list = model.getCategoryList();
        if (!CollectionUtils.isEmpty(list)) {
            for (BrandDetailsMemberCardResultModel.MemberCardResultDataModel.CategoryListItem item : list) {
                if (item.getPosition() == 1) {
                    bindInfoClick(container.getLeftInfo(), item, model.getBrandId(), model.getStatus());
                }
                if (item.getPosition() == 2) {
                    bindInfoClick(container.getMiddleInfo(), item, model.getBrandId(), model.getStatus());
                }
                if (item.getPosition() == 3) {
                    bindInfoClick(container.getRightInfo(), item, model.getBrandId(), model.getStatus());
                }
            }
        }
    }

    /**
     * 打开卡详情
     *
     * @param context 上下文
     */
    void openCardDetail(Context context) {
        // Does nothing before populate has stored a model or when the context is missing.
        if (model == null || context == null) {
            return;
        }
        //详情返回时刷新卡
        model.setNeedRefreshMemberCard(true);
        BrandMemberCardDetailActivity.launch(context, model.getBrandId());
    }

    /**
     * 绑定会员卡请求
     *
     * @param context 上下文
     * @param brandId 品牌ID
     */
    void submitBind(final Context context, String brandId) {
        // 上传绑定信息
        BrandApi.loadBrandMemberInfo(brandId, new DataCallback<BrandMemberInfoSubmitResultModel>() {
            // The response arrives later, and the context captured here is used for the toast at
            // that point.
            @Override
            public void onDataCallback(BrandMemberInfoSubmitResultModel resultDataModel) {
                handleSubmitResult(resultDataModel);
            }

            /**
             * 提交结果
             *
             * @param model 绑定结果数据
             */
            void handleSubmitResult(BrandMemberInfoSubmitResultModel model) {
                // A missing response or data object ends without a toast or a callback.
                if (model == null || model.getData() == null) {
                    return;
                }
                String message;
                // Success needs both a success status and an empty data message. A success status
                // with a message toasts that message without calling the callback, and a failed
                // status toasts the top-level message.
                if (ResponseUtils.isSuccess(model.getStatus())
                        && PriceFormatUtils.isEmpty(model.getData().getMsg())) {
                    message = context.getResources().getString(R.string.member_card_bind_success);
                    // The callback is read when the response arrives, so one set after the request
                    // was sent still gets the notice; it may be null.
                    if (bindCallback != null) {
                        bindCallback.onBindSuccess();
                    }
                } else {
                    message = ResponseUtils.isSuccess(model.getStatus()) ?
                            model.getData().getMsg() : model.getMessage();
                }
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 绑定卡项点击
     *
     * @param view  卡项对应的View
     * @param item  跳转对应的数据
     * @param brandId 品牌ID
     * @param status  卡状态值
     */
    private void bindInfoClick(LinearLayout view,
                               BrandDetailsMemberCardResultModel.MemberCardResultDataModel.CategoryListItem item,
                               String brandId, int status) {
        // Type 1 opens a web link through AvatarClickHandler, and type 2 routes by keyword through
        // BannerClickHandler. Any other type leaves the view's listener as it was.
        if (item.getRedirectType() == 1) {
            view.setOnClickListener(new AvatarClickHandler(this, item, status, brandId));
        }
        if (item.getRedirectType() == 2) {
             view.setOnClickListener(new BannerClickHandler(this, item, status, brandId));
        }
    }

    /**
     * 扩展区域埋点
     * @param position  标志着它在三个区域(左 中 右)的位置
     * @param status    当前卡状态
     * @param brandId 品牌标识
     */
    final void trackCategoryClick(int position, int status, String brandId) {
        // Chooses one of six tracking events: the position selects left, middle or right, and
        // status 2 selects the activated version. Positions other than 1 to 3 record nothing.
        switch (position) {
            case 1:
                if (status == 2) {
                    BrandStatHelper.trackActivatedLeftInfoClick(brandId);
                } else {
                    BrandStatHelper.trackLeftInfoClick(brandId);
                }
                break;
            case 2:
                if (status == 2) {
                    BrandStatHelper.trackActivatedMiddleInfoClick(brandId);
                } else {
                    BrandStatHelper.trackMiddleInfoClick(brandId);
                }
                break;
            case 3:
                if (status == 2) {
                    BrandStatHelper.trackActivatedRightInfoClick(brandId);
                } else {
                    BrandStatHelper.trackRightInfoClick(brandId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 保证在登录状态（未登录则跳转登录页）
     *
     * @param context 上下文
     * @return 是否需要跳转登录页
     */
    final boolean ensureLoggedIn(final Context context) {
        // Returns true when the user is not logged in, which tells the caller to stop. In that
        // case the shared account listener is added before login starts, so a successful login
        // marks the card for refresh.
        boolean needRedirect = false;
        if (!WandaAccountManager.getInstance().isLogin()) {
            ServiceLocator.getService().getNavigator().addLoginListener(getAccountListener());
            ServiceLocator.getService().getNavigator().startLogin(context);
            needRedirect = true;
        }
        return needRedirect;
    }

    /**
     * 打开申请页
     *
     * @param context 上下文
     */
    final void openMemberInfoApply(final Context context) {
        // Does nothing before populate has stored a model. Otherwise it marks the card for refresh
        // and opens the apply page for the stored brand id.
        if (model == null || context == null) {
            return;
        }
        model.setNeedRefreshMemberCard(true);
        BrandMemberInfoApplyActivity.launch(context, model.getBrandId());
    }

    /**
     * 获取账号变化监听器
     *
     * @return 监听器实例
     */
    private AccountChangeListener getAccountListener() {
        // Created once and reused, so each login prompt adds the same instance.
        if (accountListener == null) {
            accountListener = new AccountChallengeListener();
        }
        return accountListener;
    }

    /**
     * Replaces any earlier callback; passing null turns off the success notice.
     */
    public void setBindCallback(BindCallback callback) {
        this.bindCallback = callback;
    }
}
