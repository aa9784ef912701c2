/*
 * Shows one bus QR-code card's details and wires its actions. On inflation the fragment finds its
 * views, attaches eight click listeners and reads the card type, number, title and origin from its
 * arguments. When loading starts it requests card info, and a successful reply goes to
 * bindCardData. bindCardData stores cardData and cardStatus, picks the special or normal card
 * layout, and shows or enables actions by flags from CardFlagRegistry. The return and cancel items
 * open a confirm dialog whose left button posts a return request with action "1" or "98". The
 * outcome either finishes the activity or opens the QR code. cardType, cardNo, cardData,
 * isCardDataMissing and openCancelDialog are package-visible so the listener classes can reach
 * them.
 */
package com.galvalio.ps.sub.busqrcode.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.base.rx.SimpleObserver;
import com.galvalio.o2o.business.pay.widget.CommonItemView;
import com.galvalio.o2o.common.rxjava.RxLoadings;
import com.galvalio.ps.R;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.common.util.ShapeCreator;
import com.galvalio.ps.sub.buscard.util.AmountFormatter;
import com.galvalio.ps.sub.busqrcode.dialog.BusQrcodeOpenDialog;
import com.galvalio.ps.sub.busqrcode.manager.BusQrcodeRouter;
import com.galvalio.ps.sub.busqrcode.manager.CardFlagRegistry;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeCardInfoModel;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeReturnModel;
import com.galvalio.ps.sub.busqrcode.model.CardTypeData;
import com.galvalio.ps.sub.busqrcode.recharge.BusCardInfoRequest;
import com.galvalio.ps.sub.busqrcode.recharge.BusCardReturnRequest;
import com.galvalio.ps.sub.busqrcode.format.BusQrcodeCardDataUtil;
import com.galvalio.ps.sub.busqrcode.format.BusQrcodeUrlUtil;
import com.galvalio.ps.sub.main.dialog.FfpayCommonTwoBtnDialogV2;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ToastUtils2;

import io.reactivex.annotations.NonNull;

/**
 * 乘车码绑定详情页
 */
public class BusQrcodeCardDetailFragment extends FFBaseAsyncFragment {

    private LinearLayout cardLayout;
    private ImageView cardBgImage;
    private TextView cardNumberText;
    private View multiFirstLayout;
    private ImageView cardIconImage;
    private TextView cardNameText;
    //卡信息
    BusQrcodeCardInfoModel.Data cardData;
    //查询/充值
    private View queryLayout;
    private CommonItemView queryView;
    private View rechargeLayout;
    private CommonItemView rechargeView;
    private CommonItemView limitView;
    //记录/使用帮助
    private CommonItemView recordView;
    private CommonItemView helpView;
    //注销
    private View cancelLayout;
    private CommonItemView cancelView;
    //退卡
    private View returnLayout;
    private CommonItemView returnView;
    //使用按钮
    private TextView useButton;
    //特殊卡面样式处理
    private View ridingCodeLayout;
    private ImageView ridingCodeBgImage;
    private ImageView iconExImage;
    private TextView nameExText;
    private ImageView statusIconImage;
    private TextView ridingStatusText;
    private View topHighSpaceView;

    /**
     * Set only in readArguments from "card_type" and null when there are no arguments. The
     * listeners and both requests read it.
     */
    String cardType;
    /**
     * Set only from the "card_no" argument. requestCardInfo and requestReturn skip the network
     * call only when this and cardType are both null.
     */
    String cardNo;
    /**
     * Taken from the "card_title" argument. If that is empty, bindCardData replaces it with the
     * card type name.
     */
    private String cardTitle;
    /**
     * Stays 0 when there are no arguments, because Bundle.getInt defaults to 0. Any other value
     * makes showOpenDialog show its dialog after a successful bind.
     */
    private int cardFrom;
    /**
     * Null until bindCardData runs. Every enable decision goes through
     * CardFlagRegistry.getFlags(cardStatus), and the status icon or text comes from the isCode
     * checks.
     */
    private String cardStatus;

    //供点击监听类调用
    static void openCancelDialog(BusQrcodeCardDetailFragment fragment, boolean isReturn) {
        // This exists because showCancelDialog is private and the return and cancel listeners live
        // in separate classes.
        fragment.showCancelDialog(isReturn);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_bus_qrcode_card_detail_layout;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Views must be found before bindListeners attaches to them. readArguments comes last and
        // fills cardType and cardNo, which requestCardInfo needs or it returns early.
        bindViews();
        bindListeners();
        readArguments();
    }

    private void bindViews() {
        // None of these lookups is checked; an id missing from the layout leaves a null field that
        // later visibility or text calls would dereference.
        cardLayout = (LinearLayout) mContentView.findViewById(R.id.qrcode_card_detail_card_layout);
        multiFirstLayout = mContentView.findViewById(R.id.layout_qrcode_multipl_first);
        cardIconImage = (ImageView) mContentView.findViewById(R.id.qrcode_card_detail_icon_image);
        cardNameText = (TextView) mContentView.findViewById(R.id.qrcode_card_detail_name_text);
        ridingCodeLayout = mContentView.findViewById(R.id.layout_qrcode_riding_code);

        queryLayout = mContentView.findViewById(R.id.layout_qrcode_card_detail_query_view);
        queryView = (CommonItemView) mContentView.findViewById(R.id.qrcode_card_detail_query_view);
        rechargeLayout = mContentView.findViewById(R.id.layout_qrcode_card_detail_recharge_view);
        rechargeView = (CommonItemView) mContentView.findViewById(R.id.qrcode_card_detail_recharge_view);
        ridingCodeBgImage = (ImageView) mContentView.findViewById(R.id.qrcode_card_riding_code_bg_image);
        ridingStatusText = (TextView) mContentView.findViewById(R.id.qrcode_card_card_riding_status);
        recordView = (CommonItemView) mContentView.findViewById(R.id.qrcode_card_detail_record_view);
        helpView = (CommonItemView) mContentView.findViewById(R.id.qrcode_card_detail_help_view);
        limitView = (CommonItemView) mContentView.findViewById(R.id.qrcode_card_detail_limit_view);

        returnLayout = mContentView.findViewById(R.id.layout_qrcode_card_detail_return_view);
        returnView = (CommonItemView) mContentView.findViewById(R.id.qrcode_card_detail_return_view);
        cancelLayout = mContentView.findViewById(R.id.layout_qrcode_card_detail_cancel_view);
        cancelView = (CommonItemView) mContentView.findViewById(R.id.qrcode_card_detail_cancel_view);

        useButton = (TextView) mContentView.findViewById(R.id.arcode_card_detail_use_btn);
        cardBgImage = (ImageView) mContentView.findViewById(R.id.qrcode_card_card_bg_image);
        cardNumberText = (TextView) mContentView.findViewById(R.id.qrcode_card_card_number_text);

        iconExImage = (ImageView) mContentView.findViewById(R.id.qrcode_card_detail_icon_ex_image);
        nameExText = (TextView) mContentView.findViewById(R.id.qrcode_card_detail_name_ex_text);
        statusIconImage = (ImageView) mContentView.findViewById(R.id.qrcode_card_status_icon_image);
        topHighSpaceView = mContentView.findViewById(R.id.qrcode_card_detail_top_high_space_view);
    }

    private void bindListeners() {
        // Each listener keeps this fragment. Recharge maps to $1, record to $5, help to $6, limit
        // to $7, use button to $8, query to $9, return to $10, and cancel to $11.
        rechargeView.setOnClickListener(new BusQrcodeCardDetailFragment$1(this));
        recordView.setOnClickListener(new BusQrcodeCardDetailFragment$5(this));
        helpView.setOnClickListener(new BusQrcodeCardDetailFragment$6(this));
        limitView.setOnClickListener(new BusQrcodeCardDetailFragment$7(this));
        useButton.setOnClickListener(new BusQrcodeCardDetailFragment$8(this));
        queryView.setOnClickListener(new BusQrcodeCardDetailFragment$9(this));
        returnView.setOnClickListener(new BusQrcodeCardDetailFragment$10(this));
        cancelView.setOnClickListener(new BusQrcodeCardDetailFragment$11(this));
        BusQrcodeUrlUtil.bindAndFinish(this);
    }

    //解析参数
    private void readArguments() {
        Bundle bundle = getArguments();
        // With no arguments, cardType and cardNo stay null, so requestCardInfo returns without
        // loading and the page stays as inflated.
        if (bundle != null) {
            cardType = bundle.getString("card_type");
            cardNo = bundle.getString("card_no");
            cardTitle = bundle.getString("card_title");
            cardFrom = bundle.getInt("card_from");
        }
        // An empty title is left for bindCardData to fill from the card type name.
        if (!TextUtils.isEmpty(cardTitle)) {
            setTitle(cardTitle);
        }
    }

    //退卡或注销确认对话框
    private void showCancelDialog(final boolean isReturn) {
        // A new dialog is built for each click; only the texts and the request action differ
        // between return and cancel.
        final FfpayCommonTwoBtnDialogV2 dialog = new FfpayCommonTwoBtnDialogV2();
        if (isReturn) {
            dialog.setDescription(getString(R.string.qr_bus_card_return_des))
                  .setLeftText(getString(R.string.qr_bus_card_return_alone))
                    .setRightText(getString(R.string.qr_bus_card_more_used));
        } else {
            dialog.setDescription(getString(R.string.bus_qrcode_cancel_des))
                  .setLeftText(getString(R.string.bus_qrcode_cancel_alone))
                    .setRightText(getString(R.string.bus_qrcode_cancel_used));
        }
        dialog.setListener(new DialogClickListener() {
            @Override
            public void onDialogButtonClick(View view) {
                int id = view.getId();
                // The left button confirms. Return sends action "1" and cancel sends "98", and
                // requestReturn later branches on exactly "98".
                if (R.id.tv_left_common_dialog == id) {
                    if (isReturn) {
                        requestReturn("1");
                    } else {
                        requestReturn("98");
                    }
                    // The dialog is dismissed after the request is subscribed.
                    // dismissAllowingStateLoss lets this run even after the fragment's state has
                    // been saved.
                    if (dialog.isShowing()) {
                        dialog.dismissAllowingStateLoss();
                    }
                } else if (R.id.tv_right_common_dialog == id) {
                    if (dialog.isShowing()) {
                        dialog.dismissAllowingStateLoss();
                    }
                }
            }
        });
        dialog.setCenterDes(false);
        // getActivity is dereferenced without a check, so the fragment must be attached when this
        // runs.
        dialog.showD(getActivity().getSupportFragmentManager());
    }

    //请求乘车码卡信息
    private void requestCardInfo() {

        // The guard skips only when both values are null; if just one is null the request is still
        // sent with the other.
        if (cardType == null && cardNo == null) {
            return;
        }
        // The request is first composed with the loading handler and then bound to the fragment
        // lifecycle before subscribing.
        new BusCardInfoRequest().setCardType(cardType).setCardNo(cardNo).buildObservable()
                .compose(RxLoadings.handleLoading(this))
                .compose(bindToLifecycle())
                .subscribe(new SimpleObserver() {
                    @Override
                    public void onNext(@NonNull Object model) {
                        // The observer receives Object, so the request's observable must emit a
                        // BusQrcodeCardInfoModel for this cast to hold.
                        handleResult((BusQrcodeCardInfoModel) model);
                    }

                    public void handleResult(@NonNull final BusQrcodeCardInfoModel model) {
                        if (!model.isSuccess()) {
                            // A failure reply puts its message in the empty-tips view over the
                            // content instead of binding data, so cardData stays unset.
                            showToast(model.getMessage());
                        } else {
                            bindCardData(model.getData());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        // Any stream error shows the fixed network timeout text in the same
                        // empty-tips view.
                        showToast(getString(R.string.overtime_network));
                    }

                });
    }

    //请求退卡或注销接口
    private void requestReturn(final String action) {
        // The same both-null guard as requestCardInfo; with neither value there is no card to
        // return or cancel.
        if (cardType == null && cardNo == null) {
            return;
        }
        new BusCardReturnRequest().setCardType(cardType).setCardNo(cardNo).setAction(action).buildObservable()
                .compose(RxLoadings.handleLoading(this))
                .compose(bindToLifecycle())
                .subscribe(new SimpleObserver() {
                    @Override
                    public void onNext(@NonNull Object model) {
                        // The emitted object must be a BusQrcodeReturnModel.
                        handleResult((BusQrcodeReturnModel) model);
                    }

                    public void handleResult(@NonNull final BusQrcodeReturnModel model) {
                        if (model.isSuccess()) {
                            // "98" is the cancel action. On success the host activity gets
                            // RESULT_OK and finishes, and this step is skipped if the fragment is
                            // already detached.
                            if (action.equals("98")) {
                                if (getActivity() != null) {
                                    getActivity().setResult(Activity.RESULT_OK);
                                    getActivity().finish();
                                }
                            } else {
                               // Any other successful action, here "1" from the return dialog,
                               // reopens the QR code for the same card type and number.
                               ServiceProvider.getCommonService().getQrcodeService().openQrcode(getActivity(),cardType, cardNo,0);
                            }
                        } else {
                            // Errors here use ToastUtils2 toasts, while card-info errors go to the
                            // empty-tips view.
                            ToastUtils2.show(model.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        ToastUtils2.showResource(R.string.overtime_network);
                    }

                });
    }

    //绑定信息到页面
    private void bindCardData(BusQrcodeCardInfoModel.Data data) {
        // Incomplete data is ignored before anything is stored, so a bad reply leaves cardData
        // null and isCardDataMissing true.
        if (data == null || data.getCardTypeData() == null) {
            return;
        }
        // Both fields are set before the layout methods run, because those methods read cardData
        // and cardStatus instead of the parameter.
        this.cardData = data;
        this.cardStatus = data.getCardStatus();

        // The title is filled only if the arguments gave none.
        if (TextUtils.isEmpty(cardTitle)) {
            cardTitle = data.getCardTypeData().getCardTypeName();
            setTitle(cardTitle);
        }

        // This single check chooses between the special riding-code card face and the normal card
        // face with query and recharge items.
        if (BusQrcodeRouter.isEmptyCodeE(data.getCardTypeData().getIsFF())) {
            showFfCardLayout();
        } else {
            showNormalCardLayout();
        }
        // More than one supported city uses the usage-range text, and exactly one uses the limit
        // text. An empty or null list leaves the layout's text.
        if (!CollectionUtils.isEmpty(data.getCardTypeData().getCitySupportList())) {
            if (data.getCardTypeData().getCitySupportList().size() > 1) {
                limitView.getMajorText().setText(ResourceUtils.getString(R.string.qr_bus_card_userange));
            } else {
                limitView.getMajorText().setText(ResourceUtils.getString(R.string.qr_bus_card_limit));
            }
        }
        // The cancel row appears only when the card type allows logging out. It is then enabled
        // only when the status flags allow cancel.
        if (BusQrcodeRouter.isLogOutAllowed(data.getCardTypeData().getLogOutFlag())) {
            cancelLayout.setVisibility(View.VISIBLE);
            setItemEnabled(cancelView, CardFlagRegistry.getFlags(cardStatus).canCancel());
        } else {
            cancelLayout.setVisibility(View.GONE);
        }
        // The return row follows the same pattern with its own type flag and canReturn.
        // showNormalCardOptions may set returnView's enabled state again with the same flag.
        if (BusQrcodeRouter.isEmptyCodeF(cardData.getCardTypeData().getIsCloseCard())) {
            returnLayout.setVisibility(View.VISIBLE);
            setItemEnabled(returnView, CardFlagRegistry.getFlags(cardStatus).canReturn());
        } else {
            returnLayout.setVisibility(View.GONE);
        }
        // The record title changes only when the card id check passes; otherwise the layout's
        // title stays.
        if (BusQrcodeRouter.isEmptyOrUnionPay(BusQrcodeCardDataUtil.getCardId2(data))) {
            recordView.getMajorText().setText(getString(R.string.bus_qrcode_riding_record_riding_title));
        }
        //记录项显示状态圆点
        if (BusQrcodeRouter.isFlagOneAlt3(data.getIsHandler())) {
            RelativeLayout.LayoutParams ps =  (RelativeLayout.LayoutParams) recordView.getMinorText().getLayoutParams();
            ps.setMargins(0,0,ScreenUtils.dip2px(25),0);
            recordView.getMinorText().setLayoutParams(ps);
            recordView.getMinorText().setCompoundDrawablesWithIntrinsicBounds(null,null,
                    new ShapeCreator().setSize(7.5f, 7.5f).setShape(1).
                            setColor(getResources().getColor(R.color.bus_qrcode_record_order_status)).create(),null);
        }
        // The card block and content become visible only after a successful bind, and only then
        // may the open dialog appear.
        cardLayout.setVisibility(View.VISIBLE);
        mContentView.setVisibility(View.VISIBLE);
        showOpenDialog();
    }

    //特殊卡面样式处理
    private void showFfCardLayout() {
        // The special face hides the spacer and normal header and shows the riding-code layout
        // instead.
        topHighSpaceView.setVisibility(View.GONE);
        multiFirstLayout.setVisibility(View.GONE);
        ridingCodeLayout.setVisibility(View.VISIBLE);

        // The screen width in pixels is converted to dp for the placeholder, so 1080px at density
        // 3 gives 360 with a height of 265.
        int widthPixels = (int) ScreenUtils.px2dip(ScreenUtils.getScreenWidth(getContext()));
        Glide.with(getActivity()).load(cardData.getCardTypeData().getCardBigPicUrl()).placeholder(
                new ShapeCreator().setSize(widthPixels, 265).setShape(0).
                        setColor(getResources().getColor(R.color.bus_qrcode_card_detail_yellow_color)).create())
                .into(ridingCodeBgImage);
        // Buttons are updated before the status text, so canUse still decides the use button even
        // for locked or lost cards.
        updateFfButtons();
        // Statuses 04 or 99 show the lock text and 03 shows the loss text. Any other status leaves
        // ridingStatusText as the layout set it.
        if (BusQrcodeRouter.isCode04(cardStatus) || BusQrcodeRouter.isCode99(cardStatus)) {
            showStatusText(getString(R.string.bus_qrcode_record_card_status_lock));
        } else if (BusQrcodeRouter.isCode03(cardStatus)){
            showStatusText(getString(R.string.bus_qrcode_record_card_status_loss));
        }
    }

    //显示状态文字
    private void showStatusText(String s) {
        ridingStatusText.setText(s);
        // The label gets a semitransparent rounded background with radius 30 before it is made
        // visible.
        ridingStatusText.setBackground(ShapeCreator.roundedDrawable(getResources()
                .getColor(R.color.semitransparent), 30));
        ridingStatusText.setVisibility(View.VISIBLE);
    }

    //更新按钮状态
    private void updateFfButtons() {
        // The special face never shows query or recharge, and only the use button depends on the
        // status flags.
        queryLayout.setVisibility(View.GONE);
        rechargeLayout.setVisibility(View.GONE);
        useButton.setEnabled(CardFlagRegistry.getFlags(cardStatus).canUse());
    }

    //普通卡样式。
    private void showNormalCardLayout() {
        // This reverses showFfCardLayout's visibility choices so the normal header shows and the
        // riding-code layout is hidden.
        this.topHighSpaceView.setVisibility(View.VISIBLE);
        multiFirstLayout.setVisibility(View.VISIBLE);
        ridingCodeLayout.setVisibility(View.GONE);

        CardTypeData typeData = cardData.getCardTypeData();
        // The card number appears only when getShowCardNo is exactly 1. Otherwise cardNumberText
        // keeps its layout visibility.
        if (typeData.getShowCardNo() == 1) {
            cardNumberText.setText(getString(R.string.bus_card_recharge_carno) + BusQrcodeUrlUtil
                    .formatCardNumber(cardData.getCardNo()));
            cardNumberText.setVisibility(View.VISIBLE);
        }
        Glide.with(getActivity()).load(typeData.getCardBigPicUrl())
                .placeholder(R.drawable.buscard_qrcode_card_detail_bg)
                .into(cardBgImage);
        // Statuses 05 or 06 use the return icon, 04 or 99 the lock icon, and 03 the lost icon.
        // Other statuses leave the layout's image.
        if (BusQrcodeRouter.isCode05(cardStatus) || BusQrcodeRouter.isCode06(cardStatus)) {
            statusIconImage.setImageResource(R.drawable.buscard_qrcode_card_detail_return_icon);
        } else if (BusQrcodeRouter.isCode04(cardStatus) || BusQrcodeRouter.isCode99(cardStatus)) {
            statusIconImage.setImageResource(R.drawable.buscard_qrcode_card_detail_lock_icon);
        } else if (BusQrcodeRouter.isCode03(cardStatus)) {
            statusIconImage.setImageResource(R.drawable.buscard_qrcode_card_detail_lost_icon);
        }
        // The access type chooses between the QR-code-only layout and the full query and recharge
        // options.
        if (BusQrcodeRouter.isFlagOneAlt(typeData.getAcType())) {
            //仅扫乘车码
            showQrcodeOnlyLayout();
        } else {
            //正常
            showNormalCardOptions();
        }
    }

    //正常卡
    private void showNormalCardOptions() {
        // Both rows are shown here because the special face may have hidden them.
        queryLayout.setVisibility(View.VISIBLE);
        rechargeLayout.setVisibility(View.VISIBLE);
        // Only the exact string "Y" shows ride count together with balance. Any other value,
        // including null, shows balance only, converted from a cents string by AmountFormatter.
        if ("Y".equals(cardData.getNumAcctSupport())) {
            queryView.getMinorText().setText(getString(R.string.bus_qrcode_times_and_amount, cardData.getNumber(),
                    AmountFormatter.centsStringToYuan(cardData.getBalance())));
        } else {
            queryView.getMinorText().setText(getString(R.string.bus_qrcode_record_detail_money,
                    AmountFormatter.centsStringToYuan(cardData.getBalance())));
        }
        // A non-empty coupon text turns the recharge minor text into a small badge at 9sp with a
        // minimum width of 30dp.
        if (!TextUtils.isEmpty(cardData.getCouponText())) {
            rechargeView.getMinorText().setTextColor(getResources().getColor(R.color.c1));
            rechargeView.getMinorText().setBackground(getResources().getDrawable(R.drawable.bus_card_qr_recharge_dis_bg_shape));
            rechargeView.getMinorText().setTextSize(TypedValue.COMPLEX_UNIT_SP,9);
            rechargeView.getMinorText().setGravity(Gravity.CENTER);
            rechargeView.getMinorText().setMinWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    30, getResources().getDisplayMetrics()));
            rechargeView.getMinorText().setText(cardData.getCouponText());
        }
        // The use and recharge items both follow the status flags, and when recharge is not
        // allowed any coupon badge is hidden.
        useButton.setEnabled(CardFlagRegistry.getFlags(cardStatus).canUse());
        if (!CardFlagRegistry.getFlags(cardStatus).canRecharge()) {
            rechargeView.getMinorText().setVisibility(View.GONE);
        }
        setItemEnabled(rechargeView, CardFlagRegistry.getFlags(cardStatus).canRecharge());
        // The return row's enabled state is set again here, with the same canReturn flag
        // bindCardData uses.
        setItemEnabled(returnView, CardFlagRegistry.getFlags(cardStatus).canReturn());
    }

    //仅扫乘车码模式
    private void showQrcodeOnlyLayout() {
        // Same as the special face's buttons: query and recharge are hidden and the use button
        // follows canUse.
        queryLayout.setVisibility(View.GONE);
        rechargeLayout.setVisibility(View.GONE);
        useButton.setEnabled(CardFlagRegistry.getFlags(cardStatus).canUse());
    }

    //页面提示
    private void showToast(String text) {
        // Despite the name, the text goes into an empty-tips view over the content rather than a
        // toast.
        EmptyTipsHelper.showEmpty(mContentView, text, null);
    }

    //控制点击和文字颜色
    private void setItemEnabled(CommonItemView itemView, boolean enabled) {
        // Enabling and coloring always change together, so a disabled item both ignores clicks and
        // shows the muted text color.
        itemView.setEnabled(enabled);
        if (enabled) {
            itemView.getMajorText().setTextColor(getResources().getColor(R.color.c2));
        } else {
            itemView.getMajorText().setTextColor(getResources().getColor(R.color.zyt_pay_textview_content));
        }
    }

    //卡数据是否缺失
    final boolean isCardDataMissing() {
        // The limit and query listeners check this so their clicks are ignored until bindCardData
        // has stored complete data.
        return ( cardData == null || cardData.getCardTypeData() == null);
    }

    private void showOpenDialog() {
        // 0 不带参数进入此页面，则不显示开通弹框
        if (cardFrom != 0) {
            // The dialog type comes from the card type's free flag. The right button opens the QR
            // code before dismissing, and the left button only dismisses.
            final BusQrcodeOpenDialog dialog = new BusQrcodeOpenDialog();
            dialog.setOpenType(cardData.getCardTypeData().getCardFree())
                    .setCallback(new DialogClickListener() {
                        @Override
                        public void onDialogButtonClick(View view) {
                            int id = view.getId();
                            if (R.id.tv_left_common_dialog == id) {
                                if (dialog.isShowing()) {
                                    dialog.dismissAllowingStateLoss();
                                }
                            } else if (R.id.tv_right_common_dialog == id) {
                                ServiceProvider.getCommonService().getQrcodeService().openQrcode(getActivity(),cardType,cardNo,0);
                                if (dialog.isShowing()) {
                                    dialog.dismissAllowingStateLoss();
                                }
                            }
                        }
                    });
            // getActivity is dereferenced here without a check, so the fragment must still be
            // attached when the card info reply arrives.
            dialog.showD(getActivity().getSupportFragmentManager());
        }
    }

    /**
     * These keys must match readArguments. For example, createArguments(t, n, null, 0) gives a
     * page with no preset title and no open dialog.
     */
    public static Bundle createArguments(String cardType, String cardNo, String cardTitle, int cardFrom) {
        Bundle bundle = new Bundle();
        bundle.putString("card_type", cardType);
        bundle.putString("card_no", cardNo);
        bundle.putString("card_title", cardTitle);
        bundle.putInt("card_from", cardFrom);
        return bundle;
    }

    @Override
    protected void onStartLoading() {
        // Loading is just the card-info request, which relies on readArguments having filled
        // cardType and cardNo.
        requestCardInfo();
    }
}
