/*
 * Shows the outcome of a prize draw in a full-screen dialog. It has a pet card, a panel for a
 * coupon or cash prize, a button to open the prize page and a button to carry on. setPrizeData
 * fills the views from the prize list and enables the view button only when a coupon or cash prize
 * is among the prizes. The view button routes to the coupon or wallet page. Every close path,
 * including the back key, goes through dismiss, which releases the pet view and, depending on the
 * global AR mode, sends a marker request or notifies the FaceCallback.
 */
package com.galvalio.o2o.business.arseekmonsters.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.business.arseekmonsters.face.FaceCallback;
import com.galvalio.o2o.business.arseekmonsters.manager.ArModeConfig;
import com.galvalio.o2o.business.arseekmonsters.manager.egg.MarkerManager;
import com.galvalio.o2o.business.arseekmonsters.model.ARSMPrizeDataModel;
import com.galvalio.o2o.business.arseekmonsters.model.ARSMPrizeModel;
import com.galvalio.o2o.business.arseekmonsters.model.CouponModel;
import com.galvalio.o2o.business.arseekmonsters.model.MonsterModel;
import com.galvalio.o2o.business.arseekmonsters.utils.ArStatsReporter;
import com.galvalio.o2o.business.arseekmonsters.utils.ViewSizeUtils;
import com.galvalio.o2o.business.arseekmonsters.view.ch.ARMilitaryView;
import com.galvalio.o2o.h5.GalvalioScheme;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.galvalio.o2ocommon.base.ffservice.router.RouterUriBuilder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.galvalio.arseekmonsters.R;

import java.util.Arrays;
import java.util.List;

/**
 * 活动奖品结果Dialog
 */
public class PrizeResultDialog extends Dialog {

    /**
     * Kept from setupWindow and used as the routing context in openPrizeRoute.
     */
    private Context context;
    private ARSMPrizeDataModel prizeData;
    /**
     * A fixed-size list over prizeData's array. openPrizeRoute reads it again, so routing covers
     * the same entries that were shown.
     */
    private List<ARSMPrizeModel> prizes;
    private ImageView backButton;
    private ARMilitaryView petView;
    private TextView petName, petMessage;
    private LinearLayout couponLayout;
    private TextView couponTitle, couponContent, couponMessage;
    private Button lookButton, goOnButton;
    private FaceCallback callback;
    private View overlay;

    public PrizeResultDialog(Context context) {
        this(context, R.style.CommonDialogHasNotTitle);
    }

    public PrizeResultDialog(Context context, int theme) {
        super(context, theme);

        // setupWindow sets the content view, which bindViews needs before it can find views.
        // bindListeners in turn needs the bound buttons.
        setupWindow(context);
        bindViews();
        bindListeners();
    }

    private void setupWindow(Context context) {
        this.context = context;
        Window window = getWindow();
        WindowManager.LayoutParams wmlp = window.getAttributes();
        wmlp.width = ScreenUtils.getScreenWidth(context);
        wmlp.height = ScreenUtils.getScreenHeight(context);
        window.setAttributes(wmlp);
        wmlp.dimAmount = 0.5f;  // 背景蒙层透明度
        setCanceledOnTouchOutside(false);   //点击 dialog 以外区域，不消失 dialog
        setContentView(R.layout.arsm_prize_result_dialog);
    }

    private void bindViews() {
        backButton = (ImageView) findViewById(R.id.img_back);
        petView = (ARMilitaryView) findViewById(R.id.img_pet);
        petName = (TextView) findViewById(R.id.tv_pet_name);
        petMessage = (TextView) findViewById(R.id.tv_pet_message);
        couponLayout = (LinearLayout) findViewById(R.id.lL_coupon);
        couponTitle = (TextView) findViewById(R.id.tv_coupon_title);
        couponContent = (TextView) findViewById(R.id.tv_coupon_content);
        couponMessage = (TextView) findViewById(R.id.tv_coupon_message);
        lookButton = (Button) findViewById(R.id.btn_look);
        goOnButton = (Button) findViewById(R.id.btn_go_on);

        // Sizes each view from the screen width, using the pair of factors given for it.
        ViewSizeUtils.setViewSizeByScreenWidth(getContext(), petView, 0.70, 1.00);
        ViewSizeUtils.setViewSizeByScreenWidth(getContext(), couponLayout, 0.75, 0.3645833333333333);
        ViewSizeUtils.setViewSizeByScreenWidth(getContext(), lookButton, 0.40625, 0.34615384615384615);
        ViewSizeUtils.setViewSizeByScreenWidth(getContext(), goOnButton, 0.40625, 0.34615384615384615);
    }

    private void bindListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        lookButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                openPrizeRoute();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        goOnButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * A null model leaves every view as laid out and never reaches showPrizes, so the view button
     * keeps its default state.
     */
    public void setPrizeData(ARSMPrizeDataModel prizeData) {
        this.prizeData = prizeData;
        if (this.prizeData != null) {
            prizes = Arrays.asList(prizeData.getData());
            showPrizes(prizes);
        }
    }

    /**
     * Entries are applied in list order, so when two entries share a type the later one overwrites
     * the texts of the earlier one. Null entries and unknown types are skipped. getPrize turns
     * true at the first coupon or cash prize and stays true.
     */
    private void showPrizes(List<ARSMPrizeModel> prizes) {
        boolean getPrize = false;
        if (prizes != null && !CollectionUtils.isEmpty(prizes)) {
            int size = prizes.size();
            for (int i = 0; i < size; i++) {
                ARSMPrizeModel prize = prizes.get(i);
                if (prize != null) {
                    String type = prize.getType();
                    // A pet prize fills only the pet card; it does not count as a prize for the
                    // view button.
                    if ("monster".equals(type)) { // 宠物奖品

                        MonsterModel monster = prize.getMonster();
                        if (monster != null) {
                            petView.setMilitaryName(monster.getMonsterId());
                            petName.setText(monster.getMonsterName());
                            petMessage.setText(monster.getSubName());
                        }

                    } else if ("coupon".equals(type)) { // 优惠券奖品
                        getPrize = true;
                        CouponModel coupon = prize.getInfo();
                        String note = prize.getNote();

                        // A coupon entry without info shows an empty content line.
                        couponContent.setText(null != coupon ? coupon.getTitle() : "");
                        couponMessage.setText(note);

                        couponTitle.setVisibility(View.VISIBLE);
                        couponContent.setVisibility(View.VISIBLE);
                        couponMessage.setVisibility(View.VISIBLE);
                        couponLayout.setBackgroundResource(R.drawable.arsm_bg_coupon);
                        couponLayout.setVisibility(View.VISIBLE);
                    } else if ("money".equals(type)) { // 现金奖品
                        getPrize = true;

                        double money = prize.getAmount();
                        String note = prize.getNote();

                        // The amount goes through double-to-string concatenation before it is
                        // formatted into the unit string, so an amount of 5 appears as "5.0".
                        couponTitle.setText(getContext().getString(R.string.arsm_pin_money) + getContext().getString(R.string.arsm_money_unit, money + ""));
                        couponMessage.setText(note);

                        couponTitle.setVisibility(View.VISIBLE);
                        couponContent.setVisibility(View.VISIBLE);
                        couponMessage.setVisibility(View.VISIBLE);
                        couponLayout.setBackgroundResource(R.drawable.arsm_bg_money);
                        couponLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

        }

        updateLookButton(getPrize);
    }

    /**
     * 更新查看按钮的状态：没有优惠券或现金奖品时不可点击
     */
    private void updateLookButton(boolean canClick) {
        // Without a coupon or cash prize, the panel still appears with the coupon background and
        // the message from prizeData, and the view button is greyed with color17 and disabled.
        // Otherwise the button uses color6 and is enabled.
        if (!canClick) {
            if (prizeData != null) {
                couponContent.setText(prizeData.getMessage());
            }
            couponContent.setVisibility(View.VISIBLE);
            couponLayout.setBackgroundResource(R.drawable.arsm_bg_coupon);
            couponLayout.setVisibility(View.VISIBLE);
            lookButton.setTextColor(ContextCompat.getColor(AppContextHolder.getContext(), R.color.arsm_color17));
            lookButton.setEnabled(false);
        } else {
            lookButton.setTextColor(ContextCompat.getColor(AppContextHolder.getContext(), R.color.arsm_color6));
            lookButton.setEnabled(true);
        }
    }

    /**
     * The back image, the continue button, the back key and the cash route all end here, so the
     * pet view is released and the mode-dependent steps run on each close.
     */
    @Override
    public void dismiss() {
        if (overlay != null) {
            overlay.setVisibility(View.VISIBLE);
        }

        if (petView != null) {
            petView.release();
        }

        // The mode is read from the ArModeConfig singleton at the moment of closing, not when the
        // dialog was created.
        if (ArModeConfig.getInstance().getMode() == 101) {
            // 彩蛋模式，则发送一个标记请求
            MarkerManager.getInstance().sendRequestMarker();
        }

        // Runs before super.dismiss, so the callback fires while the dialog is still on screen.
        notifyCallback();

        super.dismiss();
    }

    /**
     * 跳转到对应的路由：比如优惠券、钱包
     */
    private void openPrizeRoute() {
        // Walks every prize and starts one route per coupon or cash entry. A coupon opens the
        // coupon page and leaves the dialog open; a cash prize opens the wallet page and then
        // closes the dialog. When both are present, both routes are started.
        if (!CollectionUtils.isEmpty(prizes)) {
            int size = prizes.size();
            for (int i = 0; i < size; i++) {
                ARSMPrizeModel prize = prizes.get(i);
                if (prize != null) {
                    String type = prize.getType();
                    if ("coupon".equals(type)) { // 优惠券奖品
                        ArStatsReporter.reportPetCouponSuccess();
                        Uri uri = new RouterUriBuilder(GalvalioScheme.WANDAAPP_GALVALIO.getString(), "coupon").build(); // 优惠券路由
                        FFanRouter.route(context, uri);
                    } else if ("money".equals(type)) { // 现金奖品
                        ArStatsReporter.reportPetPinMoneySuccess();
                        Uri uri = new RouterUriBuilder(GalvalioScheme.WANDAAPP_GALVALIO.getString(), "pay").build(); // 钱包路由
                        FFanRouter.route(context, uri);

                        dismiss();
                    }
                }
            }
        }
    }

    public void setCallback(FaceCallback callback) {
        this.callback = callback;
    }

    // 通知回调
    private void notifyCallback() {
        // Notifies only in mode 102 and only when a callback has been set; in any other mode,
        // closing sends no notification.
        if (ArModeConfig.getInstance().getMode() == 102 && callback != null) {
            callback.onComplete();
        }
    }

    /**
     * The back key is consumed after dismiss, so closing with back follows the same path as the
     * buttons. Other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
