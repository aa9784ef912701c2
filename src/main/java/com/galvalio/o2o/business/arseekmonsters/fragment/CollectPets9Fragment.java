/*
 * Shows a nine-card monster collection page for one plaza, loads the player's collected monsters,
 * decides whether the draw button may start a draw, and runs that draw. onInflated reads plazaId
 * from the arguments, binds the views and wires the click listeners; loadData then calls loadPets,
 * whose response goes to showPetData. showPetData fills the grid, stores taskId and sets canDraw.
 * A tap on the draw button reads canDraw: when it is true, requestLuckyDraw sends plazaId and
 * taskId and shows the prizes in a dialog; otherwise the tap closes the page. Closing the prize
 * dialog also closes the page.
 */
package com.galvalio.o2o.business.arseekmonsters.fragment;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncSupportLoadFragment;
import com.galvalio.o2o.business.arseekmonsters.activity.ARSMBaseActivity;
import com.galvalio.o2o.business.arseekmonsters.dialog.PetCollectDialog;
import com.galvalio.o2o.business.arseekmonsters.enums.NetResCategory;
import com.galvalio.o2o.business.arseekmonsters.manager.ArSeekConfigManager;
import com.galvalio.o2o.business.arseekmonsters.manager.NetResDrawableManager;
import com.galvalio.o2o.business.arseekmonsters.model.ARSMPetShareConfigModel;
import com.galvalio.o2o.business.arseekmonsters.model.ARSMPrizeDataModel;
import com.galvalio.o2o.business.arseekmonsters.model.ARSMPrizeModel;
import com.galvalio.o2o.business.arseekmonsters.model.CollectPetsData;
import com.galvalio.o2o.business.arseekmonsters.model.CollectPetsModel;
import com.galvalio.o2o.business.arseekmonsters.model.MonsterModel;
import com.galvalio.o2o.business.arseekmonsters.mvc.adapter.CollectPets9Adapter;
import com.galvalio.o2o.business.arseekmonsters.request.CollectMonsterRequest;
import com.galvalio.o2o.business.arseekmonsters.request.GachaRequest;
import com.galvalio.o2o.business.arseekmonsters.utils.ArGeneralUtils;
import com.galvalio.o2o.business.arseekmonsters.utils.ArStatsReporter;
import com.galvalio.o2o.business.arseekmonsters.utils.ArTextResources;
import com.galvalio.o2o.business.arseekmonsters.utils.ViewSizeUtils;
import com.galvalio.o2o.business.share.utils.ShareUtils;
import com.galvalio.o2o.h5.GalvalioScheme;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.galvalio.o2ocommon.base.ffservice.router.RouterUriBuilder;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.galvalio.arseekmonsters.R;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 9宫格收集精灵活动 收集卡片 抽奖页面
 */
public class CollectPets9Fragment extends AsyncSupportLoadFragment {

    /**
     * Replaced by the "plaza_id" argument when one is given. An empty or missing value makes
     * requestLuckyDraw return without doing anything.
     */
    private String plazaId = "";
    /**
     * Only showPetData writes this flag, and the draw button's listener reads it. False means a
     * tap closes the page instead of drawing.
     */
    private boolean canDraw = false;// 是否满足抽奖条件

    private RelativeLayout rootLayout;
    private GridView monsterGrid;
    private CollectPets9Adapter monsterAdapter;
    private LinearLayout contentLayout;//卡片内容域
    private LinearLayout bgLayout;//背景域
    private ImageView topDecoration;//顶部装饰物
    private ImageView rewardImage;
    private TextView descText;//描述信息
    private TextView luckyDrawNumText;//抽奖次数
    private TextView shareText;// 去分享
    private TextView rulesText;//抽奖规则
    private Button luckyDrawButton;//抽奖按钮
    /**
     * Both drawables are loaded once in initViews and reused by showPetData; when either is null,
     * the button keeps its current background.
     */
    private Drawable enableBtnDrawable;
    private Drawable disableBtnDrawable;
    private ImageView backImage;// 返回
    /**
     * Stays 0 until a successful collect response sets it; requestLuckyDraw sends it with the
     * draw.
     */
    private int taskId;

    @Override
    protected int getLayoutResId() {
        return R.layout.arsm_collect_pets_9;
    }

    @Override
    protected void loadData() {
        loadPets();//获取收集精灵数据
    }

    @Override
    protected void onInflated(View mainView, Bundle savedInstanceState) {
        // plazaId is read first because loadPets and requestLuckyDraw both send it.
        readArguments();
        initViews(mainView);//布局
        setListeners();//监听
    }

    /**
     * 参数获取
     */
    private void readArguments(){
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The plaza id sits inside a nested "fragment_extra" bundle. If either bundle is
            // absent, plazaId keeps its default of "".
            Bundle extraBundle = bundle.getBundle("fragment_extra");
            if (extraBundle != null) {
                plazaId = extraBundle.getString("plaza_id");
            }
        }
    }

    private void initViews(View mainView) {
        rootLayout = (RelativeLayout) mainView.findViewById(R.id.rl_content_all);

        contentLayout = (LinearLayout) mainView.findViewById(R.id.ll_content);
        rewardImage = (ImageView) mainView.findViewById(R.id.tv_message_2);
        shareText = (TextView) mainView.findViewById(R.id.tv_share);
        ViewSizeUtils.setViewSizeByScreenWidth(getContext(), rewardImage,
                0.7733333333333333,
                0.1410958904109589);
        // Images come from the downloaded resource category by file name and may be null, so most
        // of the views below only take them after a null check.
        Drawable drawableMsg = NetResDrawableManager.getInstance().getDrawableInCategory(NetResCategory.TYPE_RES_COLLECT_PET, "collectPetReward.png");
        if(rewardImage != null){
            rewardImage.setImageDrawable(drawableMsg);
            rewardImage.setVisibility(View.VISIBLE);
        }
        ViewSizeUtils.setViewSizeByScreenWidth(getContext(), contentLayout,
                0.9733333333333334,
                1.4945205479452055);
        Drawable drawableContent = NetResDrawableManager.getInstance().getDrawableInCategory(NetResCategory.TYPE_RES_COLLECT_PET, "collectPetBgDecoration.png");
        if(drawableContent != null){
            contentLayout.setBackground(drawableContent);
        }

        bgLayout = (LinearLayout) mainView.findViewById(R.id.ll_content_all);
        Drawable drawable = NetResDrawableManager.getInstance().getDrawableInCategory(NetResCategory.TYPE_RES_COLLECT_PET, "collectPetBg.png");
        // This background is set without a null check, so a missing image clears the layout's
        // background.
        bgLayout.setBackground(drawable);
        topDecoration = (ImageView) mainView.findViewById(R.id.img_top_decoration);
        ViewSizeUtils.setViewSizeByScreenWidth(getContext(), topDecoration,
                1.0,
                1.1906666666666668);
        Drawable topDrawable = NetResDrawableManager.getInstance().getDrawableInCategory(NetResCategory.TYPE_RES_COLLECT_PET, "collectPetDecoration.png");
        if(topDrawable != null){
            topDecoration.setImageDrawable(topDrawable);
        }

        descText = (TextView) mainView.findViewById(R.id.tv_message_1);
        rulesText = (TextView) mainView.findViewById(R.id.tv_rules);
        backImage = (ImageView) mainView.findViewById(R.id.img_back);
        monsterGrid = (GridView) mainView.findViewById(R.id.gridView);
        luckyDrawNumText = (TextView) mainView.findViewById(R.id.tv_lucky_draw_num);

        luckyDrawButton = (Button) mainView.findViewById(R.id.btn_lucky_draw);
        ViewSizeUtils.setViewSizeByScreenWidth(getContext(), luckyDrawButton,
                0.7333333333333333,
                0.16363636363636364);
        // Both button images are fetched here so showPetData can switch between them without
        // looking them up again.
        enableBtnDrawable = NetResDrawableManager.getInstance().getDrawableInCategory(NetResCategory.TYPE_RES_COLLECT_PET, "collectPetBtnEnable.png");
        disableBtnDrawable = NetResDrawableManager.getInstance().getDrawableInCategory(NetResCategory.TYPE_RES_COLLECT_PET, "collectPetBtnDisable.png");
    }

    /**
     * 监听设置
     */
    private void setListeners() {
        // Sharing reports a stat before it routes to the share page.
        shareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArStatsReporter.reportCollectPetShare();
                shareCollect();
            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePage();
            }
        });
        rulesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArGeneralUtils.openPetRuleH5(getActivity());
            }
        });
        // canDraw decides the tap: true starts a draw, false only leaves the page.
        luckyDrawButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canDraw) {
                    ArStatsReporter.reportLotteryClick();
                    requestLuckyDraw();
                } else {
                    closePage();
                }
            }
        });
    }

    /**
     * 请求收集精灵数据
     */
    private void loadPets() {
        // The indicator is dismissed in handleCollectPets, and only while the fragment is still
        // added.
        showLoading();
        CollectMonsterRequest request = new CollectMonsterRequest();
        request.setPlazaId(plazaId).setDataCallback(new DataCallback<CollectPetsModel>() {
            @Override
            public void onDataCallback(CollectPetsModel data) {
                handleCollectPets(data);
            }

            private void handleCollectPets(CollectPetsModel data) {
                // A response that arrives after the fragment has been detached is ignored.
                if (isAdded()) {
                    dismissLoading();
                    // Connectivity is checked when the response arrives. When offline, the page
                    // shows an error toast and closes, whatever the response holds.
                    if (!NetworkUtils.isNetworkConnected()) {
                        showNetError();
                    } else {
                        // Success needs a non-null response, a success status and a non-null
                        // payload. Otherwise the server message is toasted if there is one, and
                        // nothing is shown if there is none.
                        if (data != null && ResponseUtils.isSuccess(data.getStatus()) && data.getData() != null) {
                            taskId = data.getData() != null ? data.getData().getTask_id() : 0;
                            showPetData(data.getData());
                        } else if((data != null) && !TextUtils.isEmpty(data.getMessage())){
                            ToastUtils2.show(data.getMessage());
                        }

                        // This runs for every non-null response, successful ones included, and
                        // passes along the server message.
                        if(data != null){
                            ArStatsReporter.reportWrongRemindCode4("","","",data.getMessage());
                        }
                    }
                }
            }
        });
        request.build().execute();
    }

    /**
     * 网络错误
     */
    private void showNetError() {
        ToastUtils2.show(R.string.arsm_net_error);
        closePage();
    }

    /**
     * 显示新数据
     */
    private void showPetData(CollectPetsData data) {
        if (data != null) {
            int status = data.getStatus();//状态
            String descString = data.getDescString();//描述
            if (!TextUtils.isEmpty(descString)) {
                descText.setText(descString);
                descText.setVisibility(View.VISIBLE);
            } else {
                descText.setVisibility(View.INVISIBLE);
            }
            MonsterModel[] monsters = data.getMonsterInfo();
            int captureCount = minCaptureCount(monsters);//获取最小收集个数
            // The adapter is rebuilt with the status on each call, which replaces any earlier grid
            // content.
            monsterAdapter = new CollectPets9Adapter(status);
            monsterGrid.setAdapter(monsterAdapter);
            // With a null or empty monster array the adapter has no data, but the grid is still
            // made visible below.
            if (monsters != null && monsters.length > 0) {
                List<MonsterModel> models = new ArrayList<>();
                for (int i = 0; i < monsters.length; i++) {
                    MonsterModel model = monsters[i];
                    model.setShow(true);
                    models.add(model);
                }
                monsterAdapter.setData(models);
            }
            monsterGrid.setVisibility(View.VISIBLE);
            // The smallest capture count across all cards is shown as the number of draws.
            showCaptureCount(captureCount);

            // Status 3 hides both the rules link and the share link.
            if (3 == status) {
                rulesText.setVisibility(View.GONE);
                shareText.setVisibility(View.GONE);
            } else {
                rulesText.setVisibility(View.VISIBLE);
                shareText.setVisibility(View.VISIBLE);
            }

            // Under status 3 the text still depends on captureCount, but the button gets the
            // disabled image, canDraw is cleared and the button is made unclickable, so no tap
            // reaches the listener.
            if (3 == status) {
                if (captureCount > 0){
                    luckyDrawButton.setText(ArTextResources.getInstance().getCollectCanDraw());
                } else {
                    luckyDrawButton.setText(ArTextResources.getInstance().getCollectCanNotDraw());
                }
                luckyDrawButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.arsm_color17));
                if (disableBtnDrawable != null) {
                    luckyDrawButton.setBackground(disableBtnDrawable);
                }
                canDraw = false;
                // Nothing in this file sets the button clickable again.
                luckyDrawButton.setClickable(false);
            } else {
                // For any other status the button keeps its enabled look. captureCount above 0
                // allows a draw; 0 leaves canDraw false, so a tap closes the page.
                if (captureCount > 0) {
                    luckyDrawButton.setText(ArTextResources.getInstance().getCollectCanDraw());
                    canDraw = true;
                } else {
                    luckyDrawButton.setText(ArTextResources.getInstance().getCollectCanNotDraw());
                    canDraw = false;
                }
                luckyDrawButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.arsm_color69));
                if (enableBtnDrawable != null) {
                    luckyDrawButton.setBackground(enableBtnDrawable);
                }
            }

            contentLayout.setVisibility(View.VISIBLE);
            luckyDrawNumText.setVisibility(View.VISIBLE);
            luckyDrawButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示可抽奖次数
     *
     * @param drawCount 抽奖次数
     */
    private void showCaptureCount(int drawCount) {
        String hintString = drawCount + "";
        // The count is formatted into a string resource, and the span colours the characters from
        // index 6 onward, one per digit.
        String fullString = getContext().getString(R.string.arsm_collect_pets_sf_msg3, hintString);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.arsm_color68));
        SpannableString spannableString = new SpannableString(fullString);
        // This assumes the formatted text puts the number at index 6. For example, a count of 3
        // colours characters 6 to 7, and a count of 12 colours 6 to 8.
        spannableString.setSpan(foregroundColorSpan, 6, 6 + hintString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        luckyDrawNumText.setText(spannableString);
    }

    /**
     * 点击抽奖后 请求抽奖接品
     */
    private void requestLuckyDraw() {
        // With no plaza id there is no loading indicator, no request and no message.
        if (!TextUtils.isEmpty(plazaId)) {
            showLoading();
            // taskId comes from the last successful loadPets call, or is 0 if none has succeeded.
            new GachaRequest().setGachaType("collect_monster")
                    .setPlazaId(plazaId)
                    .setTaskId(taskId)
                    .setCallback(new DataCallback<ARSMPrizeDataModel>() {
                        @Override
                        public void onDataCallback(ARSMPrizeDataModel data) {
                            handlePrizeResult(data);
                        }

                        private void handlePrizeResult(ARSMPrizeDataModel data) {
                            // Loading is dismissed before the isAdded check here, unlike in
                            // loadPets, so it is hidden even when the fragment has been detached.
                            dismissLoading();
                            if (isAdded()) {
                                // A null response is treated as a network error.
                                if (data == null) {
                                    ToastUtils2.show(ResourceUtils.getString(R.string.arsm_net_error));
                                } else if (ResponseUtils.isSuccess(data.getStatus()) && data.getData() != null) {
                                    // The draw response carries the prizes won; the prize
                                    // dialog shows them and closes the page when dismissed.
                                    showPrizeDialog(data.getData());
                                    ArStatsReporter.reportLotteryResult(true);
                                } else {
                                    // On a failed draw the server message is toasted and a failed
                                    // lottery result is reported.
                                    ToastUtils2.show(data.getMessage());
                                    ArStatsReporter.reportLotteryResult(false);
                                }
                            }
                        }
                    }).build().execute();
        }
    }

    /**
     * 展示中奖
     */
    private void showPrizeDialog(ARSMPrizeModel[] data) {
        PetCollectDialog dialog = new PetCollectDialog(getActivity());
        // Arrays.asList gives the dialog a fixed-size list view of the prize array.
        dialog.setPrizes(Arrays.asList(data));
        // Any dismissal of the dialog leaves the page.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                closePage();
            }
        });
        dialog.show();
    }

    /**
     * 获取最小采集次数
     */
    private int minCaptureCount(MonsterModel[] models) {
        // Starts at 0 so a null or empty array means no draw. Any null card or count of 0 or less
        // forces 0 and stops the scan.
        int min = 0;
        // Each card's capture count lowers min toward the smallest value. For example, counts [2,
        // 1, 3] give 1, while [2, 0, 3] give 0 and stop at the second card.
        if (models != null && models.length > 0) {
            min = Integer.MAX_VALUE;
            MonsterModel model;
            int count;
            for (int i = 0; i < models.length; i++) {
                model = models[i];
                count = model.getCaptureCount();
                if (model != null && count > 0) {
                    min = count < min ? count : min;
                } else {
                    min = 0;
                    break;
                }
            }
        }
        return min;
    }

    @Override
    public void showLoading() {
        // The loading indicator belongs to the host ARSMBaseActivity; with no host activity
        // nothing is shown.
        ARSMBaseActivity baseActivity = (ARSMBaseActivity) getActivity();
        if (baseActivity != null && baseActivity instanceof ARSMBaseActivity) {
            baseActivity.showLoading();
        }
    }

    @Override
    public void dismissLoading() {
        ARSMBaseActivity baseActivity = (ARSMBaseActivity) getActivity();
        if (baseActivity != null && baseActivity instanceof ARSMBaseActivity) {
            baseActivity.hideLoading();
        }
    }

    private void closePage(){
        // The page closes through the inherited activity field's back handling, the same way as
        // pressing back.
        activity.onBackPressed();
    }

    /**
     * 分享
     */
    private void shareCollect(){
        // Share settings come from the ArSeekConfigManager singleton; when no config is available,
        // tapping share does nothing.
        ARSMPetShareConfigModel configModel = ArSeekConfigManager.getInstance().getMonsterShareConfig();
        if(configModel != null) {
            String shareIcon = configModel.getShareLogo();
            String shareUrl = configModel.getShareUrl();
            String shareTitle = configModel.getMainTitle();
            String shareContent = configModel.getSubTitle();

            Uri shareUri = null;
            // Builds a router Uri from the app scheme with a "share" target and the title,
            // description, image and web URL as parameters, then hands it to FFanRouter.
            RouterUriBuilder builder = new RouterUriBuilder(GalvalioScheme.WANDAAPP_GALVALIO.getString(), "share");
            builder.appendStringParam("share_title", shareTitle).appendStringParam("share_description_key", shareContent)
                    .appendStringParam("share_image_url_key", shareIcon)
                    .appendStringParam("share_web_url_key", shareUrl)
                    .appendIntParam("share_src_id", 101)
                    .appendIntParam("share_channel", ShareUtils.ChannelFlag.DEFAULT);
            shareUri = builder.build();
            FFanRouter.route(getContext(), shareUri);
        }
    }
}
