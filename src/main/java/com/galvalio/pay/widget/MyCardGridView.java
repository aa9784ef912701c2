/*
 * Four-column white grid of the card's main features, filled once the view has inflated from XML.
 * The parallel titles, icons and clickListeners arrays give one cell per index. GridLayout
 * auto-placement puts index i at row i / 4, column i % 4, and populateItems pads the last row with
 * blank cells. Each listener reports the click to NBSEventTrace, then an open method logs a
 * StatManager event and starts the matching screen. That screen is either an activity's start
 * helper or InsuranceH5Activity with a page address and title.
 */
package com.galvalio.pay.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import com.galvalio.o2o.stat.StatManager;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.BusCardActivity;
import com.galvalio.pay.sub.insurance.InsuranceH5Activity;
import com.galvalio.pay.activity.KuaiLiLaiActivity;
import com.galvalio.pay.activity.KuaiyiHuaEntryActivity;
import com.galvalio.pay.activity.MyGalvalioRechargeWithdrawActivity;
import com.galvalio.pay.activity.MyPointActivity;
import com.galvalio.pay.activity.ReserveFinancialActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.ScreenUtils;

/**
 * desc: 我的飞凡卡功能表
 *
 */
public class MyCardGridView extends GridLayout {

    /**
     * Eight entries in the same order as icons and clickListeners. Reordering one array without
     * the others pairs labels, icons and actions wrongly.
     */
    private int[] titles = {
            R.string.my_card_recharge,
            R.string.my_card_withdraw,
            R.string.my_card_point,
            R.string.my_card_city_card,
            R.string.my_card_spend,
            R.string.my_card_profit,
            R.string.my_card_reserve_financial,
            R.string.my_card_accident_insurance
    };

    private int[] icons = {
            R.drawable.my_card_recharge,
            R.drawable.my_card_withdraw,
            R.drawable.my_card_point,
            R.drawable.my_card_city_card,
            R.drawable.my_card_spend,
            R.drawable.my_card_profit,
            R.drawable.my_card_reserve_financial,
            R.drawable.my_card_accident_insurance
    };

    /**
     * The anonymous listeners hold a reference to the enclosing view, which lets them call its
     * private open methods.
     */
    private OnClickListener[] clickListeners ={
            new View.OnClickListener() {      //充值
                @Override
                public void onClick(View v) {
                    NBSEventTrace.onClickEvent(v);
                    openRecharge();
                }
            },

            new View.OnClickListener() {    //提现
                @Override
                public void onClick(View v) {
                    NBSEventTrace.onClickEvent(v);
                    openWithdraw();
                }
            },

            new View.OnClickListener() {   //积分
                @Override
                public void onClick(View v) {
                    NBSEventTrace.onClickEvent(v);
                    openPoints();
                }
            },
            new View.OnClickListener() {    //城市卡
                @Override
                public void onClick(View v) {
                    NBSEventTrace.onClickEvent(v);
                    openBusCard();
                }
            },
            new View.OnClickListener() {    //快一花
                @Override
                public void onClick(View v) {
                    NBSEventTrace.onClickEvent(v);
                    openKuaiyihua();
                }
            },
            new View.OnClickListener() {    //收益
                @Override
                public void onClick(View v) {
                    NBSEventTrace.onClickEvent(v);
                    openKuaiLiLai();
                }
            },
            new View.OnClickListener() {    //预约理财
                @Override
                public void onClick(View v) {
                    NBSEventTrace.onClickEvent(v);
                    openReserveFinancial();
                }
            },
            new View.OnClickListener() {    //意外险
                @Override
                public void onClick(View v) {
                    NBSEventTrace.onClickEvent(v);
                    openAccidentInsurance();
                }
            }
    };


    /**
     * Only the XML constructor exists; the grid is built in onFinishInflate, which runs when the
     * view is inflated.
     */
    public MyCardGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setBackgroundColor(Color.WHITE);
        setColumnCount(4);
        populateItems();
    }

    /**
     * 填充item，保证满n行
     */
    private void populateItems() {
        // Eight titles fill exactly two rows, so no blank cells are added; a ninth title would add
        // a third row with three blanks.
        int rows = (int)Math.ceil(titles.length / 4.0);
        for (int i = 0; i < rows * 4; i++) {
            if (i < titles.length) {
                addItem(titles[i], icons[i], clickListeners[i], i);
            } else {
                addEmptyItem();
            }
        }
    }

    //添加空item
    private void addEmptyItem() {
        addView(FFGridItemView.create(getContext()), getItemLayoutPramas());
    }

    private void addItem(int contentResId,int compoundDrawableResId,OnClickListener clickListener,int index) {
        FFGridItemView view = FFGridItemView.create(getContext());
        view.bind(contentResId,compoundDrawableResId, clickListener);
        // Indices below length - 4 (here 0 to 3, the first row) get top padding only. Indices 4 to
        // 7 also get 30 px at the bottom, which spaces the grid's last row.
        if (index < titles.length - 4) {
            view.setPadding(0,  27, 0, 0);
        } else {
            view.setPadding(0, 27, 0, 30);
        }
        addView(view, getItemLayoutPramas());
    }
    //设置每个item布局的参数
    private GridLayout.LayoutParams getItemLayoutPramas() {
        // The quarter width is floored, so a 1082 px screen gives 270 px cells and leaves 2 px
        // spare in each row.
        int width = ScreenUtils.getScreenWidth(getContext()) / 4;
        LayoutParams params = new GridLayout.LayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Zero margins keep the four cells flush, so their widths add up to the row.
        params.setMargins(0, 0, 0, 0);
        return params;
    }

    /**
     * 城市卡
     */
    private void openBusCard(){
        StatManager.onEvent("CARD_FFCARD_CARD");
        BusCardActivity.start(getContext());
    }

    /**
     * 充值
     */
    private void openRecharge(){
        StatManager.onEvent("CARD_FFCARD_LLQCZ");
        MyGalvalioRechargeWithdrawActivity.startRecharge(getContext());
    }

    /**
     * 提现
     */
    private void openWithdraw(){
        StatManager.onEvent("CARD_FFCARD_LLQTX");
        // Opens the same activity as openRecharge, entered through its withdraw helper.
        MyGalvalioRechargeWithdrawActivity.startWithdraw(getContext());
    }

    /**
     * 积分
     */
    private void openPoints() {
        StatManager.onEvent("ffan_card_jf");
        MyPointActivity.start(getContext());
    }

    /**
     * 快一花
     */
    private void openKuaiyihua() {
        StatManager.onEvent("ffan_card_jq");
        KuaiyiHuaEntryActivity.start(getContext());
    }

    /**
     * 快理赖
     */
    private void openKuaiLiLai(){
        StatManager.onEvent("ffan_card_hqlc");
        KuaiLiLaiActivity.start(getContext());
    }

    /**
     * 预约理财
     */
    private void openReserveFinancial(){
        StatManager.onEvent("CARD_FFCARD_YYLC");
        ReserveFinancialActivity.start(getContext());
    }

    /**
     * 意外险
     */
    private void openAccidentInsurance(){
        StatManager.onEvent("CARD_FFCARD_YWX");
        // Uses the same insurance page activity as the bottom grid, with the title resolved from
        // resources at click time.
        InsuranceH5Activity.startInsuranceH5(getContext(),"https://ffan.kaixinbao.com/yiwai/",resolveString(R.string.title_accident_insurance));
    }

    /**
     * Resolved each time it is called, so the title follows the current resources.
     */
    private String resolveString(int resId) {
        return getResources().getString(resId);
    }

 }
