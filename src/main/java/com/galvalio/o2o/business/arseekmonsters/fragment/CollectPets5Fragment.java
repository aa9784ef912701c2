/*
 * Shows the state of a five-monster collection for one plaza and offers a draw once the first five
 * are captured. After inflation the plaza id is read from the arguments and the views are bound.
 * loadData fetches the collection and shows a loading tip inside contentLayout until the response
 * arrives. A successful response fills the grid, with monsters placed between hidden filler cells,
 * and sets luckyDrawEnabled from the status and the capture counts; any other response shows an
 * empty view whose retry calls loadData again. The bottom image draws when enabled and otherwise
 * closes the screen.
 */
package com.galvalio.o2o.business.arseekmonsters.fragment;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncSupportLoadFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.o2o.business.arseekmonsters.dialog.CollectResultDialog;
import com.galvalio.o2o.business.arseekmonsters.enums.NetResCategory;
import com.galvalio.o2o.business.arseekmonsters.manager.NetResDrawableManager;
import com.galvalio.o2o.business.arseekmonsters.model.ARSMPrizeDataModel;
import com.galvalio.o2o.business.arseekmonsters.model.ARSMPrizeModel;
import com.galvalio.o2o.business.arseekmonsters.model.CollectPetsData;
import com.galvalio.o2o.business.arseekmonsters.model.CollectPetsModel;
import com.galvalio.o2o.business.arseekmonsters.model.MonsterModel;
import com.galvalio.o2o.business.arseekmonsters.mvc.adapter.CollectPets5Adapter;
import com.galvalio.o2o.business.arseekmonsters.request.CollectMonsterRequest;
import com.galvalio.o2o.business.arseekmonsters.request.GachaRequest;
import com.galvalio.o2o.business.arseekmonsters.utils.ArGeneralUtils;
import com.galvalio.o2o.business.arseekmonsters.utils.ArStatsReporter;
import com.galvalio.o2o.business.arseekmonsters.utils.ViewSizeUtils;
import com.galvalio.o2o.business.arseekmonsters.view.ARSMGridView;
import com.galvalio.o2o.business.arseekmonsters.view.StrokeTextView;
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
 * @see - 抽奖
 */
public class CollectPets5Fragment extends AsyncSupportLoadFragment{

    /********************************* 布局view *********************************/
    private RelativeLayout rootLayout;

    private ImageView bgDecorationImage;

    private LinearLayout contentLayout;

    private TextView rulesText;       // 规则

    private ImageView backImage;        // 返回

    private StrokeTextView firstStrokeText, secondStrokeText;

    private ARSMGridView monsterGridView;

    private ImageView gridBackgroundImage;   // gridView背景图

    private ImageView bottomButtonImage;

    /********************************* 数据 *******************************************/
    private CollectPets5Adapter monsterAdapter;

    /**
     * Task id from the last successful collection response, 0 until one arrives; requestLuckyDraw
     * sends it unchanged.
     */
    private int taskId;

    /**
     * Can become null if the arguments lack the key, since Bundle.getString returns null for a
     * missing key. requestLuckyDraw checks it with TextUtils.isEmpty, which covers both cases.
     */
    private String plazaId = "";    //活动打开时的商场Id

    /**
     * Set only by showPetsData and read by the bottom image's listener. While false, including
     * before any data loads, a tap closes the screen.
     */
    private boolean luckyDrawEnabled = false;

    /*================================== 通用方法 ==================================*/
    @Override
    protected int getLayoutResId() {
        return R.layout.arsm_collect_pets_5;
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
            Bundle bundle = extras.getBundle("fragment_extra");
            if (bundle != null) {
                plazaId = bundle.getString("plaza_id");
            }
        }
    }

    private void bindViews(View view){
        rootLayout = (RelativeLayout) view.findViewById(R.id.rL_content);
        // This background is applied without a null check. The root layout is also where the empty
        // view is placed after a failed load.
        rootLayout.setBackground(NetResDrawableManager.getInstance().getDrawableAt(NetResCategory.TYPE_RES_COLLECT_PET, "collectPetBg.png"));

        bgDecorationImage = (ImageView) view.findViewById(R.id.bg_decoration);
        ViewSizeUtils.setViewSizeByScreenWidth(getContext(), bgDecorationImage, 1.0, 1.7786666666666666);
        // The decoration image is set only when the remote drawable is present; otherwise the view
        // keeps its layout image.
        Drawable bgDrawable = NetResDrawableManager.getInstance().getDrawableAt(NetResCategory.TYPE_RES_COLLECT_PET, "collectPetBgDecoration.png");
        if (bgDrawable != null){
            bgDecorationImage.setImageDrawable(bgDrawable);
        }

        // 整个内容
        contentLayout = (LinearLayout) view.findViewById(R.id.lL_content);

        // 规则
        rulesText = (TextView) view.findViewById(R.id.tv_rules);

        // 返回
        backImage = (ImageView) view.findViewById(R.id.img_back);

        firstStrokeText = (StrokeTextView) view.findViewById(R.id.stv_1);
        secondStrokeText = (StrokeTextView) view.findViewById(R.id.stv_2);
        firstStrokeText.setStrokeColor(R.color.arsm_color48);
        secondStrokeText.setStrokeColor(R.color.arsm_color50);

        // 小怪物背的盘子
        monsterGridView = (ARSMGridView) view.findViewById(R.id.gridView);

        // 小怪物盘子背景
        gridBackgroundImage = (ImageView) view.findViewById(R.id.bg_img_gridview);

        // An image serves as the draw control. Its look never changes with luckyDrawEnabled; only
        // the outcome of a tap does.
        bottomButtonImage = (ImageView) view.findViewById(R.id.img_button_bottom);
    }

    private void setClickListeners(){
        // 返回按钮
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        bottomButtonImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enabled means the status is not 3 and the first five monsters are all captured;
                // otherwise the image closes the screen.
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
        // The loading state is a tip view inside contentLayout rather than the activity's
        // indicator, and the callback removes only the LOADING tip type.
        TipsViewHelper.createTipsView(contentLayout, TipsType.LOADING);
        CollectMonsterRequest collectMonsterRequest = new CollectMonsterRequest();
        collectMonsterRequest.setPlazaId(plazaId)
                .setDataCallback(new DataCallback<CollectPetsModel>() {
                    @Override
                    public void onDataCallback(CollectPetsModel pData) {
                        // A response that arrives after the fragment is detached is dropped before
                        // touching views, including the loading tip.
                        if (!isAdded()) {
                            return;
                        }
                        TipsViewHelper.removeTips(contentLayout, new TipsType[]{TipsType.LOADING});
                        // Connectivity is checked when the response arrives; with no network the
                        // response is ignored and the screen closes after a toast.
                        if (!NetworkUtils.isNetworkAvailable()) {
                            showNetError();
                        } else {
                            // Anything other than a success status with data, including a failure
                            // with a message, shows the retryable empty view; the message is
                            // reported but never shown.
                            if (pData != null && ResponseUtils.isSuccess(pData.getStatus()) && pData.getData() != null) {
                                taskId = pData.getData() != null ? pData.getData().getTask_id() : 0;
                                showPetsData(pData.getData());
                            }else {
                                showEmptyView();
                            }
                            // The message is reported for every non-null response, whether it
                            // succeeded or not.
                            if(pData != null) ArStatsReporter.reportWrongRemindCode4("", "", "", pData.getMessage());
                        }
                    }
                });
        collectMonsterRequest.build().start();
    }

    private void showNetError() {
        ToastUtils2.showToastRes(R.string.arsm_net_error);
        finishActivity();
    }

    private void showEmptyView() {
        // Retry calls loadData, which repeats the whole load, including the loading tip.
        EmptyTipsHelper.showEmpty(rootLayout, new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                loadData();
            }
        });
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
            // 收集状态 list
            MonsterModel[] imgArray = petsData.getMonsterInfo();
            // 前5个是否都已收集
            boolean allCaptured = isFirstFiveCaptured(imgArray);
            // 初始化 图片适配器
            monsterAdapter = new CollectPets5Adapter(status);

            // 初始化 宫格控件 - 抽取需要显示的图片
            monsterGridView.setAdapter(monsterAdapter);

            // 将显示的图片 加入 list 中
            if(imgArray != null && imgArray.length > 0){
                // Monsters are marked visible in server order before the filler cells are placed
                // around them. setShow changes the objects from the response array itself.
                List<MonsterModel> monsterList = new ArrayList<>();
                for(int i = 0; i<imgArray.length; i++){
                    MonsterModel bean = imgArray[i];
                    bean.setShow(true);
                    monsterList.add(bean);
                }
                // These fillers are hidden cells. Each index refers to the list after the earlier
                // inserts. With monsters M0 to M4 the result is B M0 A M1 M2 M3 C M4 D: fillers at
                // 0, 2, 6 and 8, monsters at 1, 3, 4, 5 and 7. With fewer monsters, a filler whose
                // index is past the end of the list is appended instead.
                MonsterModel partB = new MonsterModel();
                partB.setShow(false);
                monsterList.add(0, partB);

                MonsterModel partA = new MonsterModel();
                partA.setShow(false);
                monsterList.add(Math.min(2, monsterList.size()), partA);

                MonsterModel partC = new MonsterModel();
                partC.setShow(false);
                monsterList.add(Math.min(6, monsterList.size()), partC);

                MonsterModel partD = new MonsterModel();
                partD.setShow(false);
                monsterList.add(Math.min(8, monsterList.size()), partD);

                // Data reaches the adapter only for a non-empty array. For a null or empty array
                // setData is skipped, so no fillers are added either.
                monsterAdapter.setData(monsterList);
            }
            // 显示 图片
            monsterGridView.setVisibility(View.VISIBLE);

            //抽奖按钮可点击状态
            if(3 == status){
                // Status 3 blocks drawing regardless of captures, and the image also stops
                // receiving taps.
                luckyDrawEnabled = false;
                bottomButtonImage.setClickable(false);
            } else {
                // Any other status enables drawing only when each of the first five monsters has a
                // capture; monsters after the fifth do not count.
                if (allCaptured){
                    luckyDrawEnabled = true;
                } else {
                    luckyDrawEnabled = false;
                }
            }

        }

    }

    private void requestLuckyDraw(){
        // Nothing is sent when the plaza id is null or empty, and no message is shown in that
        // case.
        if(!TextUtils.isEmpty(plazaId)) {
            GachaRequest gachaRequest = new GachaRequest();
            // The draw reuses the taskId from the last successful load; the collection is not
            // fetched again first.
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
                            // without data falls through to the last branch and toasts the server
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
        // Both the continue action and dismissal close the screen after the results are seen.
        CollectResultDialog dialog = new CollectResultDialog(getActivity());
        dialog.setPrizes(Arrays.asList(arsmPrizeModels));
        dialog.setGoOnListener(new CollectResultDialog.OnGoOnListener() {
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

    private boolean isFirstFiveCaptured(MonsterModel[] imgArray){
        // True only when the array has at least five entries and each of the first five is
        // non-null with a capture count above 0; entries from index 5 on are never read. Counts 1,
        // 2, 1, 1, 3 give true. With 1, 2, 0, 1, 3 the loop stops at the third entry and returns
        // false. An array of four returns false without looping.
        boolean result = false;
        if (imgArray != null && imgArray.length >= 5) {
            for (int i = 0; i < 5; i++) {
                MonsterModel model = imgArray[i];
                if (model != null && model.getCaptureCount() > 0) {
                    result = true;
                } else{
                    result = false;
                    break;
                }
            }
        }
        return result;
    }

    private void finishActivity() {
       // Uses the activity's back handling; the fragment must still be attached, because
       // getActivity() returns null otherwise.
       getActivity().onBackPressed();
    }

}
