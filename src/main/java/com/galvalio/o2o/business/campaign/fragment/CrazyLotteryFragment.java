/*
 * Runs a scratch-card lottery screen. On load it fetches the remaining chance count and the pay,
 * share and sign statuses, then shows the card or resets it. A fully scratched card (reported
 * through ScratchOutView's callbacks) requests a prize, lowers the local count by one, and shows
 * either the reward or a status message picked by updateLotteryButton. leftNum, payStatus,
 * shareStatus, signStatus and flashLink are shared state: each of the three response callbacks
 * writes them, and the fragment reads them to choose texts and click behaviour. Sharing can add a
 * chance through a delayed request, and tapping the name text starts a fresh card, opens the flash
 * link page or recomputes the status text.
 */
package com.galvalio.o2o.business.campaign.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.business.campaign.request.CrazyLotterySmartRequest;
import com.galvalio.o2o.business.campaign.model.CrazyLotteryAddModel;
import com.galvalio.o2o.business.campaign.model.CrazyLotterySmartModel;
import com.galvalio.o2o.business.campaign.model.CrazyLotteryTimeModel;
import com.galvalio.o2o.business.campaign.request.CampaignLotteryRequest;
import com.galvalio.o2o.business.campaign.request.CrazyLotteryTimeRequest;
import com.galvalio.o2o.business.campaign.view.ScratchOutView;
import com.galvalio.o2o.business.share.utils.ShareUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;
import com.galvalio.o2ocommon.ffservice.ar.ShareService;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.galvalio.campaign.R;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * 疯狂刮一刮页面
 */
@NBSInstrumented
public class CrazyLotteryFragment extends AsyncLoadFragment implements View.OnClickListener, ScratchOutView.TouchCallBack {

    /**
     * Written into leftNum whenever the count is empty, cannot be parsed, or would drop below
     * zero.
     */
    private static final String ZERO = "0";
    /**
     * Flag value for no prize; a prize response with any other flag shows the reward text, and
     * resetScratch puts flag back to this value.
     */
    private static final String LOTTERY_NOT = "NOT";
    /**
     * Remaining chances, kept as the server's string and parsed on each use; hasLeftChance and
     * handleNoChance treat null, empty or non-numeric text as zero.
     */
    private String leftNum;
    private String couponCode;
    private String couponId;
    private String flashLink;
    private String flag;
    /**
     * Statuses from the last response; updateLotteryButton reads all three, and shareStatus also
     * decides the first-share hint and whether sharing asks for an extra chance.
     */
    private int payStatus;
    private int shareStatus;
    private int signStatus;
    private TextView leftChanceView;
    private TextView lotteryNameView;
    private ScratchOutView scratchOutView;
    private TextView firstShareView;


    @Override
    protected int getLayoutResId() {
        return R.layout.crazy_lottery_fragment;
    }

    /**
     * The count text goes back to its initial string before each load, so a stale number is not
     * shown while requestLeftChance is in flight.
     */
    @Override
    protected void onStartLoading() {
        showLoadingView();
        if (leftChanceView != null) {
            leftChanceView.setText(ResourceUtils.getString(R.string.lottery_chance_notice_origin));
        }
        requestLeftChance();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        bindViews(contentView);
    }

    /**
     * Registers this fragment as the card's touch callback and as click listener for the share,
     * rule and name views, and turns on the card's auto scratch-out.
     */
    private void bindViews(View contentView) {
        lotteryNameView = (TextView) contentView.findViewById(R.id.tv_lottery_name);
        scratchOutView = (ScratchOutView) contentView.findViewById(R.id.scratch_out_view);
        scratchOutView.setTouchCallBack(this);
        scratchOutView.setAutoScratchOut(true);
        leftChanceView = (TextView) contentView.findViewById(R.id.crazy_lottery_left_chance);
        firstShareView = (TextView) contentView.findViewById(R.id.tv_first_share);
        contentView.findViewById(R.id.crazy_lottery_share).setOnClickListener(this);
        contentView.findViewById(R.id.crazy_lottery_rule).setOnClickListener(this);
        lotteryNameView.setOnClickListener(this);
        
        StatHelper.trackDefaultWithParams("CARD_BLOW", null);

        // The card stays hidden and the no-network text stays until requestLeftChance's callback
        // calls setShow(true) and refreshes the texts.
        scratchOutView.setShow(false);
        lotteryNameView.setText(ResourceUtils.getString(R.string.crazy_network_no_connected));
    }

    /**
     * The hint is hidden only when shareStatus is 1; the default 0 and any other value leave it
     * visible.
     */
    private void refreshFirstShareVisibility() {
        if (firstShareView == null) {
            return;
        }
        if (shareStatus == 1) {
            firstShareView.setVisibility(View.GONE);
        } else {
            firstShareView.setVisibility(View.VISIBLE);
        }
    }

    // Records the click's stat event; called first in onClick.
    protected void recordEvent(View view) {
        // Only the share and rule buttons are tracked; a tap on the name text records no event
        // here.
        if (R.id.crazy_lottery_share == view.getId()) {
            StatHelper.trackDefaultWithParams("HOMEPAGE_SCRATCH_FX", null);
        } else if (R.id.crazy_lottery_rule == view.getId()) {
            StatHelper.trackDefaultWithParams("HOMEPAGE_SCRATCH_HDGZ", null);
        }
    }

    /**
     * Opens the share sheet for a page built from the API base URL plus a path resource; if the
     * share service is missing, the exception is printed and the flow continues.
     */
    private void share() {
        String pageUrl = ApiVersionProvider.getBaseUrl() + ResourceUtils.getString(R.string.crazy_lottery_share_url);
        String title = ResourceUtils.getString(R.string.lottery_share_title);
        String content = ResourceUtils.getString(R.string.lottery_share_content);

        try {
            ShareService.getInstance()
                    .getShareOperations()
                    .share(getActivity(),
                            title,
                            content,
                            "T1kHLTB7KT1RCvBVdK",
                            pageUrl, 101,
                            ShareUtils.ChannelFlag.LOTTERY);
        } catch (NoServiceExcepion e) {
            e.printStackTrace();
        }
        // While shareStatus is still 0, an extra chance is requested 3000 ms later with source
        // "1". The delay is posted through ToastUtils2 and nothing here waits for the share
        // result, so it runs whatever the outcome.
        if (shareStatus == 0) {
            ToastUtils2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestAddChance("1");
                }
            }, 3000L);
        }
    }

    /**
     * On a success status with data, all five shared fields are replaced. refreshLeftChanceText
     * runs even on failure or a null model, so the count text is redrawn, and the card is reset or
     * the status text chosen from whatever leftNum holds.
     */
    private void requestAddChance(String sourceType) {
        new CampaignLotteryRequest()
                .setSource(sourceType)
                .setIsNeedToastError(false)
                .setDataCallback(new DataCallback<CrazyLotteryAddModel>() {
                    @Override
                    public void onDataCallback(CrazyLotteryAddModel model) {
                        // Returns early once the fragment is detached, so no view is touched after
                        // it leaves its activity.
                        if (isDetached()) {
                            return;
                        }

                        dismissLoadingView();

                        if (model != null) {
                            if (ResponseUtils.isSuccess(model.getStatus())) {

                                CrazyLotteryAddModel.AddData data = model.getData();
                                if (data != null) {

                                    leftNum = data.getLeft_num();
                                    payStatus = data.getPay_status();
                                    flashLink = data.getFlash_link();
                                    shareStatus = data.getShare_status();
                                    signStatus = data.getSign_status();
                                }
                            }
                        }
                        refreshLeftChanceText();
                    }
                })
                .build().start();
    }

    /**
     * A card already scratched out when the fragment resumes is reset; if no chance is left,
     * resetScratch sets the status text instead of readying a card.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshFirstShareVisibility();

        if (scratchOutView != null
                && scratchOutView.isScratchedOut()) {
            //reset if scrached
            resetScratch();
        }
    }

    /**
     * Lowers the local count right after a prize response, so the text matches without another
     * fetch. Example: "3" becomes "2", "0" or "-1" becomes "0", and "abc" becomes "0"; an empty
     * count returns without touching the text.
     */
    private void decrementLeftChance() {
        if (TextUtils.isEmpty(leftNum)) {
            return;
        }
        try {
            int iLeft = Integer.parseInt(leftNum);
            if (iLeft > 0) {
                iLeft = iLeft - 1;
                leftNum = String.valueOf(iLeft);
            } else {
                leftNum = ZERO;
            }
        } catch (Exception e) {
            leftNum = ZERO;
        }
        leftChanceView.setText(buildChanceNotice(leftNum));
    }

    /**
     * Fetches the count and statuses. The loading view is dismissed and the card shown even if the
     * request fails, and the fields then keep their old values.
     */
    private void requestLeftChance() {
        new CrazyLotteryTimeRequest()
                .setIsNeedToastError(false)
                .setDataCallback(new DataCallback<CrazyLotteryTimeModel>() {
                    @Override
                    public void onDataCallback(final CrazyLotteryTimeModel model) {
                        dismissLoadingView();
                        scratchOutView.setShow(true);

                        if (model != null) {
                            if (ResponseUtils.isSuccess(model.getStatus())) {
                                //refresh left chance
                                CrazyLotteryTimeModel.LeftChanceData data = model.getData();
                                if (data != null) {
                                    leftNum = data.getLeft_num();
                                    payStatus = data.getPay_status();
                                    flashLink = data.getFlash_link();
                                    shareStatus = data.getShare_status();
                                    signStatus = data.getSign_status();
                                }
                            }
                        }

                        // This reset only applies to a card already scratched out;
                        // refreshLeftChanceText below calls resetScratch again in every case.
                        if (scratchOutView != null
                                && scratchOutView.isScratchedOut()) {
                            //reset if scrached
                            resetScratch();
                        }
                        refreshLeftChanceText();
                        refreshFirstShareVisibility();

                    }

                }).build().start();
    }

    /**
     * An empty count becomes "0" before formatting. The method ends with resetScratch, which
     * either readies a new card or switches to the no-chance status text.
     */
    private void refreshLeftChanceText() {
        if (TextUtils.isEmpty(leftNum)) {
            leftNum = ZERO;
        }

        if (leftChanceView != null) {
            leftChanceView.setText(buildChanceNotice(leftNum));
        }
        resetScratch();
    }

    @Override
    public void onScratchStart(ScratchOutView view) {
    }

    /**
     * Without a network the prize request is skipped and the card stays scratched; the name text
     * shows the no-network message instead.
     */
    @Override
    public void onScratchOut(ScratchOutView view) {
        if (!NetworkUtils.isNetworkAvailable()) {
            lotteryNameView.setText(ResourceUtils.getString(R.string.crazy_network_no_connected));
            return;
        }

        StatHelper.trackDefaultWithParams("HOMEPAGE_SCRATCH_OFF", null);
        StatHelper.trackDefaultWithParams("CARD_BLOW_GJ", null);
        requestScratchPrize();
    }

    /**
     * Picks the status text for when no chance is left, and stores in the name view's tag whether
     * a tap should open the flash link. Example: payStatus 0 with a non-empty flashLink gives the
     * get-one-chance text and tag true, whatever the sign and share statuses; signStatus 1,
     * shareStatus 1 and payStatus 1 give the no-chance text; signStatus 0 with payStatus 1 falls
     * to the share/sign text.
     */
    private void updateLotteryButton() {

        int displayChanceStringId = R.string.crazy_lottery_share_sign_chance;
        if (payStatus == 0 && !TextUtils.isEmpty(flashLink)) {

            displayChanceStringId = R.string.crazy_lottery_get_one_chance;
            lotteryNameView.setTag(true);
        } else if (signStatus == 1
                && (payStatus == 1 || TextUtils.isEmpty(flashLink)) && shareStatus == 1) {
            displayChanceStringId = R.string.crazy_no_chance_left_scratch;
            lotteryNameView.setTag(false);
        } else {
            displayChanceStringId = R.string.crazy_lottery_share_sign_chance;
            lotteryNameView.setTag(false);
        }

        lotteryNameView.setText(ResourceUtils.getString(displayChanceStringId));
    }

    /**
     * Makes the scratched card invisible, keeping its layout space, and sets this fragment as
     * click listener on the name text again, looking the view up from mContentView if the field is
     * unset.
     */
    @Override
    public void onScratchEnd(ScratchOutView view) {
        StatHelper.trackDefaultWithParams("HOMEPAGE_SCRATCH_OFF", null);

        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }

        if (lotteryNameView != null) {
            lotteryNameView.setOnClickListener(this);
        } else {
            mContentView.findViewById(R.id.tv_lottery_name).setOnClickListener(this);
        }

    }

    /**
     * 刮奖request
     */
    private void requestScratchPrize() {
        // Nothing is requested when the count is empty or not above zero; in the second case
        // handleNoChance has already set the status text.
        if (TextUtils.isEmpty(leftNum)
                || handleNoChance()) {

            return;
        }

        new CrazyLotterySmartRequest()
                .setIsNeedToastError(false)
                .setDataCallback(new DataCallback<CrazyLotterySmartModel>() {
                    // The count is lowered before the status is checked, so a failed or null
                    // response still uses up one chance locally.
                    @Override
                    public void onDataCallback(CrazyLotterySmartModel model) {
                        /**
                         * 回调后次数减1
                         */
                        decrementLeftChance();

                        if (model != null) {
                            if (ResponseUtils.isSuccess(model.getStatus())) {
                                CrazyLotterySmartModel.SmartData smartData = model.getData();

                                if (smartData != null) {
                                    couponCode = smartData.getCouponCode();
                                    couponId = smartData.getCouponId();
                                    payStatus = smartData.getPay_status();
                                    flashLink = smartData.getFlash_link();
                                    flag = smartData.getFlag();
                                    shareStatus = smartData.getShare_status();
                                    signStatus = smartData.getSign_status();
                                    // A flag other than LOTTERY_NOT means a prize: the reward text
                                    // is shown, the tag is cleared so a tap does not open the
                                    // flash link, and the fallback below is skipped.
                                    if(!flag.equals(LOTTERY_NOT)) {
                                        lotteryNameView.setTag(false);
                                        lotteryNameView.setText(buildRewardText(smartData.getRewardName(), smartData.getShowText()));
                                        return;
                                    }
                                }
                            }
                        }

                        // Reached on failure, missing data or no prize. Example: with leftNum "1"
                        // before the request, the decrement leaves "0", so updateLotteryButton
                        // chooses the text; with "3" it leaves "2" and the has-chance text is
                        // shown.
                        flag = LOTTERY_NOT;
                        if (hasLeftChance()) {

                            lotteryNameView.setText(ResourceUtils.getString(R.string.crazy_has_chance_left_scratch));
                        } else {
                            //状态更新
                            updateLotteryButton();
                        }

                    }
                }).build().start();
    }

    /**
     * @param dialogTitle 一级标题
     * @param showText    二级标题
     */
    private SpannableStringBuilder buildRewardText(final String dialogTitle, final String showText) {
        // When both parts are empty, a fixed resource string is used instead.
        SpannableStringBuilder sp = null;
        if (TextUtils.isEmpty(dialogTitle) && TextUtils.isEmpty(showText)) {
            sp = new SpannableStringBuilder(ResourceUtils.getString(R.string.lottery_0_chance_2));

        } else {

            // Title and show text are joined by a newline, with null counting as empty. Example:
            // title "Coupon" and text "Use today" give "Coupon\nUse today", and the colour and
            // size spans cover indexes 0 to 6 (end exclusive), the title only.
            sp = new SpannableStringBuilder()
                    .append(dialogTitle == null ? "" : dialogTitle)
                    .append("\n")
                    .append(showText == null ? "" : showText);

            // Without an attached activity there are no resources to read, so the text is returned
            // without spans.
            if (getActivity() != null) {

                Resources r = getActivity().getResources();
                if (!TextUtils.isEmpty(dialogTitle)) {
                    //установить цвет текста и размер
                    sp.setSpan(new ForegroundColorSpan(r.getColor(R.color.crazy_lottery_bg_color)), 0, dialogTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sp.setSpan(new AbsoluteSizeSpan((int) r.getDimension(R.dimen.h2)), 0, dialogTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return sp;
    }

    /**
     * Formats the count into the notice string and enlarges leftNum.length() characters starting
     * at fixed offset 7; for "12" the span runs from 7 to 9, end exclusive. An empty count or a
     * detached fragment gives an empty string.
     */
    public SpannableString buildChanceNotice(String leftNum) {
        SpannableString spannableString = null;
        if (TextUtils.isEmpty(leftNum)) {
            return spannableString = new SpannableString("");
        }
        if (getActivity() == null) {
            spannableString = new SpannableString("");
            return spannableString;
        }

        String lotteryChanceNotice = getActivity().getResources().getString(R.string.lottery_chance_notice, leftNum);
        spannableString = new SpannableString(lotteryChanceNotice);
        Resources r = getActivity().getResources();
        //установить размер
        spannableString.setSpan(new AbsoluteSizeSpan((int) r.getDimension(R.dimen.h1)), 7, leftNum.length() + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Click handling is wrapped in the trace engine's enter and exit calls, and recordEvent runs
     * before the action.
     */
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        recordEvent(v);
        int id = v.getId();
        if (R.id.crazy_lottery_share == id) {
            share();
        } else if (R.id.crazy_lottery_rule == id) {
            H5Service.builder()
                    .setContext(getActivity())
                    .setShowTitleBar(true)
                    .setUrl(H5Pages.CRAZY_LOTTERY_RULE.getUrl())
                    .open();
        }
        else if (R.id.tv_lottery_name == id) {
            //抽奖状态更新
            if (!hasLeftChance()) {
                // the current status
                boolean flag = lotteryNameView.getTag() != null && (Boolean) lotteryNameView.getTag();

                // The flash link page opens only when the tag set by updateLotteryButton is true
                // and the statuses still allow it; otherwise the status text is recomputed, which
                // may change the tag for the next tap. With a chance left, the tap just readies a
                // new card.
                if (flag && payStatus == 0 && !TextUtils.isEmpty(flashLink)) {
                    H5Service.builder()
                            .setContext(getActivity())
                            .setUrl(H5Pages.DEFAULT_URL.getUrl(flashLink))
                            .open();
                } else {
                    updateLotteryButton();
                }
            } else if (hasLeftChance()) {
                //刮奖
                //恢复一刮就奖的状态
                resetScratch();
            }
        }


        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Null, empty or non-numeric leftNum fails to parse and counts as zero, giving false; "2"
     * gives true.
     */
    private boolean hasLeftChance() {
        int iLeft = 0;
        try {
            iLeft = Integer.parseInt(leftNum);

        } catch (Exception e) {
        }
        return iLeft > 0;
    }

    /**
     * Clears flag to LOTTERY_NOT, then either readies a new card with the info text when a chance
     * remains, or lets handleNoChance set the status text. The name text is changed here only when
     * the card view exists.
     */
    private void resetScratch() {
        flag = LOTTERY_NOT;
        if (!handleNoChance()) {
            if (scratchOutView != null) {
                scratchOutView.reset();

                lotteryNameView.setText(ResourceUtils.getString(R.string.lottery_info_notice));
            }
        }
    }

    /**
     * Returns true, after updating the status text, when leftNum parses to zero or less or fails
     * to parse; callers use true to skip readying a card or sending a prize request.
     */
    private boolean handleNoChance() {
        int iLeft = 0;
        try {
            iLeft = Integer.parseInt(leftNum);

        } catch (Exception e) {
        }

        /**
         * 总机会为0的时候,根据状态判断
         */
        if (iLeft <= 0) {
            updateLotteryButton();
            return true;
        }
        return false;
    }
}
