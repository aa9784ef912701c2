/*
 * Runs the bus QR code card recharge screen: it reads a card type and number from its arguments,
 * loads the card's recharge info, then loads SKUs and builds a pager of recharge pages. Loading is
 * a chain. onStartLoading requests the info, setRechargeInfo stores it and requests the SKU list,
 * and onSkuListLoaded sorts the SKUs and calls setupPager. The card and SKU fields are
 * package-visible so the separate click listener classes can read them. A shared Rx bus can also
 * replace the SKUs at any time. Whether the account supports the number account decides between
 * one page and two pages with tabs.
 */
package com.galvalio.ps.sub.busqrcode.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.base.rx.BaseObserver;
import com.galvalio.o2o.base.rx.SimpleObserver;
import com.galvalio.o2o.common.rxjava.RxLoadings;
import com.galvalio.o2o.common.util.TitleBarUtil;
import com.galvalio.o2o.framework.util.FragmentUtils;
import com.galvalio.ps.R;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.common.util.NumberParser;
import com.galvalio.ps.sub.busqrcode.format.BusQrcodeUrlUtil;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeRechargeInfoModel;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeSkuModel;
import com.galvalio.ps.sub.busqrcode.mvc.adapter.BusQrcodeRechargePagerAdapter;
import com.galvalio.ps.sub.busqrcode.recharge.RechargeInfoRequest;
import com.galvalio.ps.sub.busqrcode.recharge.RechargeSkuRequest;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

public class BusQrcodeRechargeMainFragment extends FFBaseAsyncFragment {
    /**
     * Both come from the "card_type" and "card_no" arguments, go into both requests, and are
     * passed on to every child page.
     */
    String cardType;
    String cardNo;
    /**
     * Null until a successful recharge info response; supportsNumAcct, getAvailableAmount and the
     * listeners all read it.
     */
    BusQrcodeRechargeInfoModel.Data rechargeInfo;

    /**
     * A SKU goes to timesSku when BusQrcodeUrlUtil.isAcEnabled accepts it and to amountSku
     * otherwise. When several SKUs of one kind arrive, the last one overwrites the others.
     */
    BusQrcodeSkuModel.Data timesSku;
    BusQrcodeSkuModel.Data amountSku;

    /**
     * setupPager makes exactly one of these visible: oneApplyLayout for the amount page alone,
     * twoApplyLayout when the times page exists too.
     */
    private View oneApplyLayout;
    private View twoApplyLayout;
    private RelativeLayout timesApplyLayout;
    private RelativeLayout amountApplyLayout;
    private TextView oneDiscountText;
    private TextView timesDiscountText;
    private TextView amountDiscountText;
    private ViewPager rechargePager;
    private BusQrcodeRechargePagerAdapter pagerAdapter;

    // Lets the click listeners of this package switch pages.
    static void switchToPage(BusQrcodeRechargeMainFragment fragment, int position) {
        fragment.selectPage(position);
    }

    @Override
    protected void onStartLoading() {
        requestRechargeInfo();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // bindViews must come first, because bindListeners sets listeners on the views that
        // bindViews looks up.
        bindViews();
        setupRightTitle();
        bindListeners();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_bus_qrcode_recharge_main_layout;
    }

    @Override protected void onParseArgs(@NonNull Bundle args) {
        super.onParseArgs(args);
        cardType = args.getString("card_type");
        cardNo = args.getString("card_no");
    }

    @Override protected int getTitleResId() {
        return R.string.bus_qrcode_card_recharge;
    }

    private void setupRightTitle() {
        TextView rightView = TitleBarUtil.getRightTextView(getContext(), R.string.bus_qrcode_recharge_record);
        rightView.setOnClickListener(new RecordClickListener(this));
        setRightTitleView(rightView);
    }

    private void bindViews() {
        oneApplyLayout = mContentView.findViewById(R.id.qrcode_recharge_one_apply_layout);
        twoApplyLayout = mContentView.findViewById(R.id.qrcode_recharge_two_apply_layout);
        timesApplyLayout = (RelativeLayout) mContentView.findViewById(R.id.qrcode_recharge_times_apply_layout);
        amountApplyLayout = (RelativeLayout) mContentView.findViewById(R.id.qrcode_recharge_amount_apply_layout);
        oneDiscountText = (TextView) mContentView.findViewById(R.id.qrcode_recharge_one_discount_text);
        timesDiscountText = (TextView) mContentView.findViewById(R.id.qrcode_recharge_times_discount_text);
        amountDiscountText = (TextView) mContentView.findViewById(R.id.qrcode_recharge_amount_discount_text);
        rechargePager = (ViewPager) mContentView.findViewById(R.id.bus_qrcode_recharge_main_pager);
        // The bus subscription starts only after the views are found, because each event calls
        // updateCouponTexts, which writes to the discount texts.
        loadCouponSkus();
    }

    private void bindListeners() {
        amountApplyLayout.setOnClickListener(new AmountApplyClickListener(this));
        timesApplyLayout.setOnClickListener(new TimesApplyClickListener(this));

        oneDiscountText.setOnClickListener(new OneCouponClickListener(this));
        timesDiscountText.setOnClickListener(new TimesCouponClickListener(this));
        amountDiscountText.setOnClickListener(new AmountCouponClickListener(this));

        // A swipe goes through selectPage as well, so the tab highlight follows the pager the same
        // way a tab click does.
        rechargePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override public void onPageSelected(int position) {
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                selectPage(position);
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override public void onPageScrollStateChanged(int state) {

            }
        });
        BusQrcodeUrlUtil.bindAndFinish(this);
    }

    private void requestRechargeInfo() {
        // The request is skipped only when both values are null; with just one of them present it
        // still goes out.
        if (cardType == null && cardNo == null) {
            return;
        }

        new RechargeInfoRequest().setCardType(cardType).setCardNo(cardNo).buildObservable()
                .compose(RxLoadings.handleLoading(BusQrcodeRechargeMainFragment.this))
                .compose(bindToLifecycle()).subscribe(new SimpleObserver() {
            @Override public void onNext(@io.reactivex.annotations.NonNull Object o) {
                handleResponse((BusQrcodeRechargeInfoModel)o);
            }

            public void handleResponse(@io.reactivex.annotations.NonNull BusQrcodeRechargeInfoModel result) {
                // An unsuccessful response shows its message in the empty tip and ends the chain,
                // so no SKU request or pager follows.
                if (!result.isSuccess()) {
                    showMessage(result.getMessage());
                    return;
                }
                setRechargeInfo(result.getData());
            }

            @Override public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                showMessage(getString(R.string.overtime_network));
            }
        });
    }

    private void requestSkuList() {
        // Without recharge info or its card type data nothing is requested, and the pager is never
        // built.
        if (rechargeInfo == null || rechargeInfo.getCardTypeData() == null) {
            return;
        }
        String goodno = rechargeInfo.getCardTypeData().getOnlineGoodsId();
        // The goods code is sent only for number-account cards; otherwise it stays null and only
        // the online goods id identifies the goods.
        String goodcode = supportsNumAcct() ? rechargeInfo.getCardTypeData().getGoodsId() : null;
        // getAvailableAmount is multiplied back by 100; with a balance of "12345" the order amount
        // is 377 * 100 = 37700.
        new RechargeSkuRequest().setGoodsCode(goodcode).setOnlineGoodsId(goodno)
                .setCardType(cardType).setCardNo(cardNo).setOrderAmt(getAvailableAmount() * 100)
                .buildObservable().compose(RxLoadings.handleLoading(this))
                .compose(bindToLifecycle()).subscribe(new SimpleObserver() {
            @Override public void onNext(@io.reactivex.annotations.NonNull Object o) {
                handleResponse((BusQrcodeSkuModel)o);
            }

            public void handleResponse(@io.reactivex.annotations.NonNull BusQrcodeSkuModel result) {
                if (!result.isSuccess()) {
                    showMessage(result.getMessage());
                    return;
                }
                onSkuListLoaded(result.getData());
            }

            @Override public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                showMessage(getString(R.string.overtime_network));
            }
        });
    }

    private void setRechargeInfo(BusQrcodeRechargeInfoModel.Data data) {
        // rechargeInfo must be stored before the SKU request, because requestSkuList and the pager
        // both read it.
        rechargeInfo = data;
        requestSkuList();
    }

    private void onSkuListLoaded(List<BusQrcodeSkuModel.Data> list) {
        // A null list still builds the pager, with the SKU fields left as they were and possibly
        // null; null entries are skipped.
        if (list != null) {
            for (BusQrcodeSkuModel.Data data : list) {
                if (data == null) {
                    continue;
                }
                if (BusQrcodeUrlUtil.isAcEnabled(data)) {
                    timesSku = data;
                } else {
                    amountSku = data;
                }
            }
        }
        setupPager();
    }

    /**
     * The times page goes in at index 0 only for number-account cards. The amount page is always
     * added, at index 1 in that case and alone at index 0 otherwise. Each page gets its own SKU,
     * which may be null.
     */
    private void setupPager() {
        List list = new ArrayList<>();
        if (supportsNumAcct()) {
            list.add(FragmentUtils.instantiate(getContext(), BusQrcodeRechargeTimesFragment.class,
                    buildArgs(cardType, cardNo, rechargeInfo, timesSku)));
        }
        list.add(FragmentUtils.instantiate(getContext(), BusQrcodeRechargePriceFragment.class,
                buildArgs(cardType, cardNo, rechargeInfo, amountSku)));
        pagerAdapter = new BusQrcodeRechargePagerAdapter(getChildFragmentManager(), list);
        rechargePager.setAdapter(pagerAdapter);
        if (supportsNumAcct()) {
            twoApplyLayout.setVisibility(View.VISIBLE);
            // Starts on the times tab so the tab highlight and the pager agree from the first
            // frame.
            selectPage(0);
        } else {
            oneApplyLayout.setVisibility(View.VISIBLE);
        }
        updateCouponTexts();
    }

    /**
     * A SKU that is not set yet hides its coupon text.
     */
    private void updateCouponTexts() {
        // Which texts are written follows supportsNumAcct. Two-tab mode fills the amount and times
        // texts, while one-page mode shows the amount SKU's coupon in oneDiscountText.
        if (supportsNumAcct()) {
            if (amountSku == null || TextUtils.isEmpty(amountSku.getCouponText())) {
                amountDiscountText.setVisibility(View.GONE);
            } else {
                amountDiscountText.setVisibility(View.VISIBLE);
                amountDiscountText.setText(amountSku.getCouponText());
            }
            if (timesSku == null || TextUtils.isEmpty(timesSku.getCouponText())) {
                timesDiscountText.setVisibility(View.GONE);
            } else {
                timesDiscountText.setVisibility(View.VISIBLE);
                timesDiscountText.setText(timesSku.getCouponText());
            }
        } else {
            if (amountSku == null || TextUtils.isEmpty(amountSku.getCouponText())) {
                oneDiscountText.setVisibility(View.GONE);
            } else {
                oneDiscountText.setVisibility(View.VISIBLE);
                oneDiscountText.setText(amountSku.getCouponText());
            }
        }
    }

    private void showMessage(String message) {
        // Messages go to the empty-tips helper over the content view rather than to a toast.
        EmptyTipsHelper.showEmpty(mContentView, message, null);
    }

    private void selectPage(int pos) {
        // Position 0 highlights the times tab; any other position highlights the amount tab,
        // before the pager moves.
        if (pos == 0) {
            amountApplyLayout.setSelected(false);
            timesApplyLayout.setSelected(true);
        } else {
            amountApplyLayout.setSelected(true);
            timesApplyLayout.setSelected(false);
        }
        rechargePager.setCurrentItem(pos);
    }

    private int getAvailableAmount() {
        // Integer division drops the remainder. A balance of "12345" gives 12345 / 100 = 123, so
        // 500 - 123 = 377. This needs rechargeInfo and its amount account to be present.
        return 500 - (NumberParser.parseInt(rechargeInfo.getAmtAcct().getBal()) / 100);
    }

    private boolean supportsNumAcct() {
        // This is false while rechargeInfo is null, and only the exact string "Y" counts as
        // support.
        return rechargeInfo != null && "Y".equals(rechargeInfo.getNumAcctSupport());
    }

    /**
     * The card recharge info goes under "card_data" and the SKU under "card_data_ex".
     * putSerializable requires both model types to be Serializable.
     */
    private Bundle buildArgs(String type, String no, BusQrcodeRechargeInfoModel.Data card, BusQrcodeSkuModel.Data data) {
        Bundle args = new Bundle();
        args.putString("card_type", type);
        args.putString("card_no", no);
        args.putSerializable("card_data", card);
        args.putSerializable("card_data_ex", data);
        return args;
    }

    public void loadCouponSkus() {
        // Bound to the fragment lifecycle. Every SKU event pushed on the shared bus replaces the
        // SKU of its kind and refreshes the coupon texts.
        ServiceProvider.getRxBus().getSkuEvents().toObservable()
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver() {
                    @Override public void onNext(@io.reactivex.annotations.NonNull Object o) {
                        handleResponse((BusQrcodeSkuModel.Data) o);
                    }

                    public void handleResponse(@io.reactivex.annotations.NonNull BusQrcodeSkuModel.Data data) {
                        // This uses the same split as onSkuListLoaded, but it only refreshes the
                        // coupon texts; the pager pages keep the SKUs they were built with.
                        if (BusQrcodeUrlUtil.isAcEnabled(data)) {
                            timesSku = data;
                        } else {
                            amountSku = data;
                        }
                        updateCouponTexts();
                    }
                });
    }
}
