/*
 * Shows pet-collection progress for one plaza and lets the user spend completed sets on a prize
 * draw. After inflation the plaza id is read from the arguments and the views are bound. loadData
 * then fetches the collection, and showPetsData fills the texts, the monster grid and the draw
 * button from it. The lowest capture count across all monsters becomes the number of draws shown;
 * together with the status it sets luckyDrawEnabled, which the button listener reads to either
 * request a draw or close the screen. A successful draw opens a prize dialog, and both its
 * continue action and its dismissal leave the screen through the activity's back handling.
 */
package com.galvalio.o2o.business.arseekmonsters.fragment;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncSupportLoadFragment;
import com.galvalio.o2o.business.arseekmonsters.activity.ARSMBaseActivity;
import com.galvalio.o2o.business.arseekmonsters.dialog.PetCollectDialog;
import com.galvalio.o2o.business.arseekmonsters.enums.NetResCategory;
import com.galvalio.o2o.business.arseekmonsters.manager.NetResDrawableManager;
import com.galvalio.o2o.business.arseekmonsters.model.ARSMPrizeDataModel;
import com.galvalio.o2o.business.arseekmonsters.model.ARSMPrizeModel;
import com.galvalio.o2o.business.arseekmonsters.model.CollectPetsData;
import com.galvalio.o2o.business.arseekmonsters.model.CollectPetsModel;
import com.galvalio.o2o.business.arseekmonsters.model.MonsterModel;
import com.galvalio.o2o.business.arseekmonsters.mvc.adapter.CollectPets12Adapter;
import com.galvalio.o2o.business.arseekmonsters.request.CollectMonsterRequest;
import com.galvalio.o2o.business.arseekmonsters.request.GachaRequest;
import com.galvalio.o2o.business.arseekmonsters.utils.ArGeneralUtils;
import com.galvalio.o2o.business.arseekmonsters.utils.ArStatsReporter;
import com.galvalio.o2o.business.arseekmonsters.utils.ArTextResources;
import com.galvalio.o2o.business.arseekmonsters.utils.ViewSizeUtils;
import com.galvalio.o2o.business.arseekmonsters.view.ARSMGridView;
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
 * @see - 宠物收集
 */
public class CollectPets12Fragment extends AsyncSupportLoadFragment{

    /********************************* 布局view *********************************/
    private RelativeLayout rootContentLayout;   //整体内容

    private LinearLayout allContentLayout; // 模块内容部分

    private LinearLayout contentLayout;

    private ImageView topDecorationImage;    //  最上方装饰

    private TextView messageOneText;

    private TextView messageTwoText;

    private TextView rulesText;             // 规则

    private ImageView backImage;        // 返回

    private ARSMGridView monsterGridView;

    private TextView luckyDrawNumText;

    private Button luckyDrawButton;

    /********************************* 数据 *******************************************/
    private CollectPets12Adapter monsterAdapter;

    /**
     * Task id from the last successful collection response, 0 until one arrives. It is passed
     * unchanged to GachaRequest.setTaskId when a draw is requested.
     */
    private int taskId;

    /**
     * Starts empty, but Bundle.getString returns null when the key is absent, so after
     * readArguments it can be null. requestLuckyDraw checks it with TextUtils.isEmpty, which
     * covers both cases.
     */
    private String plazaId = "";    //活动打开时的商场Id

    /**
     * Both button backgrounds are fetched once in bindViews and applied in showPetsData depending
     * on the status. Either may be null, and then the button keeps the background it already has.
     */
    private Drawable enableBackground;

    private Drawable disableBackground;

    /**
     * Written only by showPetsData and read by the draw button's listener. It stays false until
     * data has loaded, so a tap before that, or with no completed set, closes the screen instead
     * of drawing.
     */
    private boolean luckyDrawEnabled = false;

    /*================================== 通用方法 ==================================*/
    @Override
    protected int getLayoutResId() {
        return R.layout.arsm_collect_pets_12;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        readArguments();
        bindViews(contentView);
        setClickListeners();
    }

    private void readArguments(){
        Bundle extras = getArguments();
        if (extras != null) {
            // The plaza id is nested in a bundle stored under the key fragment_extra, not placed
            // directly in the arguments; if either bundle is missing, plazaId stays empty.
            Bundle bundle = extras.getBundle("fragment_extra");
            if (bundle != null) {
                plazaId = bundle.getString("plaza_id");
            }
        }
    }

    private void bindViews(View view){
        rootContentLayout = (RelativeLayout) view.findViewById(R.id.rl_content_all);

        contentLayout = (LinearLayout) view.findViewById(R.id.ll_content);
        ViewSizeUtils.setViewSizeByScreenWidth(getContext(), contentLayout, 0.9733333333333334, 1.4945205479452055);
        // Drawables from the collect-pet resource set can be null, so this one is applied only
        // when present, leaving the layout's own background in place.
        Drawable bgDrawable = NetResDrawableManager.getInstance().getDrawableAt(NetResCategory.TYPE_RES_COLLECT_PET, "collectPetBgDecoration.png");
        if (bgDrawable != null){
            contentLayout.setBackground(bgDrawable);

        }

        allContentLayout = (LinearLayout) view.findViewById(R.id.ll_content_all);
        allContentLayout.setBackground( NetResDrawableManager.getInstance().getDrawableAt(NetResCategory.TYPE_RES_COLLECT_PET, "collectPetBg.png"));

        topDecorationImage = (ImageView) view.findViewById(R.id.img_top_decoration);
        ViewSizeUtils.setViewSizeByScreenWidth(getContext(), topDecorationImage, 1.0, 1.1906666666666668);
        Drawable decoration = NetResDrawableManager.getInstance().getDrawableAt(NetResCategory.TYPE_RES_COLLECT_PET, "collectPetDecoration.png");
        if (decoration != null){
            topDecorationImage.setImageDrawable(decoration);
        }

        // 收集文案
        messageOneText = (TextView) view.findViewById(R.id.tv_message_1);
        messageTwoText = (TextView) view.findViewById(R.id.tv_message_2);

        // 规则
        rulesText = (TextView) view.findViewById(R.id.tv_rules);

        // 返回
        backImage = (ImageView) view.findViewById(R.id.img_back);

        // 小怪物背的盘子
        monsterGridView = (ARSMGridView) view.findViewById(R.id.gridView);

        luckyDrawNumText = (TextView) view.findViewById(R.id.tv_lucky_draw_num);
        luckyDrawButton = (Button) view.findViewById(R.id.btn_lucky_draw);
        ViewSizeUtils.setViewSizeByScreenWidth(getContext(), luckyDrawButton, 0.7333333333333333, 0.16363636363636364);
        enableBackground = NetResDrawableManager.getInstance().getDrawableAt(NetResCategory.TYPE_RES_COLLECT_PET, "collectPetBtnEnable.png");
        disableBackground = NetResDrawableManager.getInstance().getDrawableAt(NetResCategory.TYPE_RES_COLLECT_PET, "collectPetBtnDisable.png");
    }

    private void setClickListeners(){
        // 返回按钮
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back goes through the activity's back handling, as every exit from this screen
                // does.
                finishActivity();
            }
        });

        // 规则
        rulesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArGeneralUtils.openPetRuleH5(getActivity());
            }
        });

        // 抽奖按钮
        luckyDrawButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enabled means the status is not 3 and at least one full set exists; otherwise
                // the same button works as a close button.
                if(luckyDrawEnabled){
                    //抽奖
                    ArStatsReporter.reportLotteryClick();
                    requestLuckyDraw();
                } else {
                    finishActivity();
                }
            }
        });
    }

    private void loadCollectPets(){
        // The host activity's indicator is shown here and hidden in the callback. A callback that
        // runs after the fragment is detached returns before touching views or the activity, so it
        // does not hide the indicator either.
        showLoading();
        CollectMonsterRequest collectMonsterRequest = new CollectMonsterRequest();
        collectMonsterRequest.setPlazaId(plazaId)
                .setDataCallback(new DataCallback<CollectPetsModel>() {
                    @Override
                    public void onDataCallback(CollectPetsModel pData) {
                        if (!isAdded()) {
                            return;
                        }
                        dismissLoading();
                        // Connectivity is checked when the response arrives; with no network the
                        // response is ignored and the screen closes after a toast.
                        if (!NetworkUtils.isNetworkAvailable()) {
                            showNetError();
                        } else {
                            // Only a success status with non-null data fills the screen. A failure
                            // with a message shows that message as a toast, and a failure without
                            // one leaves the screen unfilled.
                            if (pData != null && ResponseUtils.isSuccess(pData.getStatus()) && pData.getData() != null) {
                                taskId = pData.getData() != null ? pData.getData().getTask_id() : 0;
                                showPetsData(pData.getData());
                            } else if(pData != null && !TextUtils.isEmpty(pData.getMessage())) {
                                ToastUtils2.showToast(pData.getMessage());
                            }
                            // The response message is reported for every non-null response,
                            // whether it succeeded or not.
                            if(pData != null) ArStatsReporter.reportWrongRemindCode4("", "", "", pData.getMessage());
                        }
                    }
                });
        collectMonsterRequest.build().start();
    }

    private void showNetError() {
        ToastUtils2.showToastRes(R.string.arsm_net_error);
        // Closes the screen after the toast, because nothing can be shown without data.
        finishActivity();
    }

    @Override
    protected void loadData() {
        this.loadCollectPets();
    }

    /**
     * 展示收集状态
     */
    private void showPetsData(CollectPetsData petsData){
        if(petsData != null){
            int status = petsData.getStatus();
            String descStr = petsData.getDescString();
            String rule = petsData.getRule();

            // An empty description or rule hides its text with INVISIBLE rather than GONE, so the
            // line keeps its space and the layout does not shift.
            if(!TextUtils.isEmpty(descStr)){
                messageOneText.setText(descStr);
                messageOneText.setVisibility(View.VISIBLE);
            }else{
                messageOneText.setVisibility(View.INVISIBLE);
            }

            if(!TextUtils.isEmpty(rule)){
                messageTwoText.setText(rule);
                messageTwoText.setVisibility(View.VISIBLE);
            }else{
                messageTwoText.setVisibility(View.INVISIBLE);
            }

            // 收集状态 list
            MonsterModel[] imgArray = petsData.getMonsterInfo();

            // 最小的收集次数
            int collectNum = minCaptureCount(imgArray);

            // 初始化 图片适配器
            monsterAdapter = new CollectPets12Adapter(status);

            // 初始化 宫格控件 - 抽取需要显示的图片
            monsterGridView.setAdapter(monsterAdapter);

            // 将显示的图片 加入 list 中
            if(imgArray != null && imgArray.length > 0){
                // Every returned monster is marked visible and kept in server order; no hidden
                // cells are added. When the array is null or empty, setData is never called.
                List<MonsterModel> monsterList = new ArrayList<>();
                for(int i=0; i<imgArray.length; i++){
                    MonsterModel bean = imgArray[i];
                    // setShow changes the model objects from the response array itself, since the
                    // list holds the same references.
                    bean.setShow(true);

                    monsterList.add(bean);
                }
                monsterAdapter.setData(monsterList);
            }

            // 显示 图片
            monsterGridView.setVisibility(View.VISIBLE);

            // 文案 - 可以抽奖次数
            showCollectCount(collectNum);

            // 规则
            if(3 == status){
                // Status 3 hides the rules link, and the same status greys out and disables the
                // draw button below.
                rulesText.setVisibility(View.GONE);
            }else{
                rulesText.setVisibility(View.VISIBLE);
            }

            // 抽奖文案和样式

            if(3 == status){
                // 状态为3
                if(collectNum > 0){
                    // With status 3 the text still says whether a set is complete, but the button
                    // is greyed and stops receiving taps.
                    luckyDrawButton.setText(ArTextResources.getInstance().getCollectCanDraw());
                }else {
                    luckyDrawButton.setText(ArTextResources.getInstance().getCollectCanNotDraw());
                }

                luckyDrawButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.arsm_color17));
                if (disableBackground != null){
                    luckyDrawButton.setBackground(disableBackground);
                }

                // Both flags are cleared. setClickable(false) keeps taps from reaching the
                // listener, and with luckyDrawEnabled false even a click that got through would
                // only close the screen.
                luckyDrawEnabled = false;
                luckyDrawButton.setClickable(false);
            } else {
                // Any other status enables drawing only when collectNum is at least 1. With 0 the
                // button keeps the enabled look, but a tap closes the screen.
                if(collectNum > 0){
                    luckyDrawButton.setText(ArTextResources.getInstance().getCollectCanDraw());
                    luckyDrawEnabled = true;
                }else {
                    luckyDrawButton.setText(ArTextResources.getInstance().getCollectCanNotDraw());
                    luckyDrawEnabled = false;
                }

                luckyDrawButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.arsm_color69));
                if (enableBackground != null){
                    luckyDrawButton.setBackground(enableBackground);
                }
            }

            // 最下方文字和按钮可见
            contentLayout.setVisibility(View.VISIBLE);

            // The draw count and the button are revealed only after data has been shown; after a
            // failed load they keep the visibility set in the layout.
            luckyDrawNumText.setVisibility(View.VISIBLE);
            luckyDrawButton.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 显示收集文案
     */
    private void showCollectCount(int count){
        // The count is highlighted by colouring characters 6 to 6 plus its length in the formatted
        // string, so the resource must place the number right after a six-character prefix. For
        // count 12 the span covers indices 6 and 7. The formatted text must be at least that long,
        // or setSpan throws IndexOutOfBoundsException.
        String num = "" + count;
        String str = getContext().getString(R.string.arsm_collect_pets_sf_msg3, num);
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.arsm_color68));
        SpannableString sps = new SpannableString(str);
        sps.setSpan(span, 6, 6+num.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        luckyDrawNumText.setText(sps);
    }

    /**
     * 获取收集的最小值
     */
    private int minCaptureCount(MonsterModel[] imgArray){
        // Returns the number of complete sets: the lowest capture count over all monsters, or 0
        // when the array is null or empty or any entry's count is zero or less. For counts 3, 1, 2
        // the value falls from MAX_VALUE to 3 and then to 1, giving 1. For 3, 0, 2 the loop stops
        // at the second entry and returns 0.
        int displayCaptureNum = Integer.MAX_VALUE;
        //当数组不为空的时候
        if(imgArray != null && imgArray.length > 0){
            for(int i = 0; i < imgArray.length; i++) {
                MonsterModel model = imgArray[i];
                int count = model.getCaptureCount();

                // One zero ends the scan early, because the minimum can no longer be positive.
                if(model != null && count > 0){
                    if(count < displayCaptureNum){
                        displayCaptureNum = count;
                    }
                }else{
                    // 有1项为0
                    displayCaptureNum = 0;
                    break;
                }
            }
        }else {
            // A null or empty array counts as nothing collected.
            displayCaptureNum = 0;
        }
        return displayCaptureNum;
    }

    /**
     * 请求抽奖
     */
    private void requestLuckyDraw(){
        // Nothing is sent when the plaza id is null or empty, and no message is shown in that
        // case.
        if(!TextUtils.isEmpty(plazaId)) {
            GachaRequest gachaRequest = new GachaRequest();
            // The draw uses the collect_monster type and the taskId saved by the last successful
            // load; the collection is not fetched again before drawing.
            gachaRequest.setGachaType("collect_monster")
                    .setPlazaId(plazaId)
                    .setTaskId(taskId)
                    .setCallback(new DataCallback<ARSMPrizeDataModel>() {
                        @Override
                        public void onDataCallback(ARSMPrizeDataModel arsmPrizeDataModel) {
                            if (!isAdded()) {
                                return;
                            }
                            // A null result is treated as a network failure. A success status
                            // without data falls through to the last branch and shows the server
                            // message.
                            if (arsmPrizeDataModel == null){
                                ToastUtils2.showToast(ResourceUtils.getString(R.string.arsm_net_error));
                            }else if (ResponseUtils.isSuccess(arsmPrizeDataModel.getStatus()) &&
                                    arsmPrizeDataModel.getData() != null){
                                showPrizeDialog(arsmPrizeDataModel.getData());
                                ArStatsReporter.reportLotteryResult(true);
                            }else {
                                ToastUtils2.showToast(arsmPrizeDataModel.getMessage());
                                ArStatsReporter.reportLotteryResult(false);
                            }
                        }
                    }).build().start();
        }
    }

    private void showPrizeDialog(ARSMPrizeModel[] arsmPrizeModels){
        // Both the continue action and dismissal close the screen, so the collection is not
        // reloaded after a draw.
        PetCollectDialog dialog = new PetCollectDialog(getActivity());
        dialog.setPrizes(Arrays.asList(arsmPrizeModels));
        dialog.setGoOnListener(new PetCollectDialog.GoOnListener() {
            @Override
            public void onGoOn() {
                finishActivity();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                finishActivity();
            }
        });
        dialog.show();
    }

    private void finishActivity() {
       // Uses the activity's back handling instead of finish(), so whatever the activity does on
       // back also runs here. The fragment must still be attached, because getActivity() returns
       // null otherwise.
       getActivity().onBackPressed();
    }

    @Override
    public void showLoading() {
        // The loading indicator belongs to the host activity; nothing is shown when getActivity()
        // returns null.
        ARSMBaseActivity baseActivity = (ARSMBaseActivity) getActivity();
        if (baseActivity != null && baseActivity instanceof ARSMBaseActivity) {
            baseActivity.showLoading();
        }
    }

    @Override
    public void dismissLoading() {
        // Counterpart of showLoading; it hides the host activity's indicator.
        ARSMBaseActivity baseActivity = (ARSMBaseActivity) getActivity();
        if (baseActivity != null && baseActivity instanceof ARSMBaseActivity) {
            baseActivity.hideLoading();
        }
    }

}
