/*
 * Full-screen dialog for opening a super egg: it shows the egg animation and optional texts, and a
 * tap on the egg sends a gacha request for the marker set through setPrize. While the request runs
 * the dialog is in a loading state, and the response is handed to a ResultDelayer (3000 ms delay)
 * that calls handleResult. A dual_egg prize closes this dialog, removes the marker and anchor
 * view, and opens a SuperEggDialog. A null or prize-less response returns to idle for another tap,
 * and other failures toast and close.
 */
package com.galvalio.o2o.business.arseekmonsters.dialog.egg;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.GalvalioFrameAnimationView;
import com.galvalio.o2o.business.arseekmonsters.enums.NetResCategory;
import com.galvalio.o2o.business.arseekmonsters.manager.NetResDrawableManager;
import com.galvalio.o2o.business.arseekmonsters.manager.egg.MarkerManager;
import com.galvalio.o2o.business.arseekmonsters.map.marker.MonsterMarker;
import com.galvalio.o2o.business.arseekmonsters.model.ARSMPrizeDataModel;
import com.galvalio.o2o.business.arseekmonsters.model.ARSMPrizeModel;
import com.galvalio.o2o.business.arseekmonsters.model.DualEggModel;
import com.galvalio.o2o.business.arseekmonsters.request.GachaRequest;
import com.galvalio.o2o.business.arseekmonsters.sound.SoundEffectPlayer;
import com.galvalio.o2o.business.arseekmonsters.utils.ArStatsReporter;
import com.galvalio.o2o.business.arseekmonsters.utils.ArTextResources;
import com.galvalio.o2o.business.arseekmonsters.utils.ResultDelayer;
import com.galvalio.o2o.business.arseekmonsters.utils.ViewSizeUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.galvalio.arseekmonsters.R;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 超级彩蛋抽奖dialog
 */

public class SuperEggGachaDialog extends Dialog {
    private Context context;

    private GalvalioFrameAnimationView eggAnimation;// 蛋的动画
    private LinearLayout eggLayout;// 蛋的布局
    private ImageView closeButton; // 关闭按钮
    private TextView openText;// 开启文字
    private TextView mainTitleText;// 主标题
    private TextView subTitleText;//副标题
    /**
     * Receives the request result through deliver and hands it to handleResult through the
     * callback installed in startPolling.
     */
    private ResultDelayer poller = new ResultDelayer(); //等待处理结果
    /**
     * Removed from its parent once a prize is shown.
     */
    private View anchorView;
    private MonsterMarker prizeItem;// 彩蛋marker

    private SoundEffectPlayer soundPlayer;

    /**
     * Cached texts; setLoadingState checks them again so a text that was empty stays GONE instead
     * of toggling to INVISIBLE or VISIBLE.
     */
    private String openLabel = "";
    private String mainTitle = "";
    private String subTitle = "";

    public SuperEggGachaDialog(Context context) {
        this(context, R.style.CommonDialogHasNotTitle);
    }

    public SuperEggGachaDialog(Context context, int style) {
        super(context, style);
        this.context = context;
        setupWindow(context);
        bindViews();
        bindListeners();
    }

    private void setupWindow(Context context) {

        Window win = getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = ScreenUtils.getScreenWidth(context);
        lp.height = ScreenUtils.getScreenHeight(context);
        win.setAttributes(lp);
        lp.dimAmount = 0.5f;

        setCanceledOnTouchOutside(false);
        setContentView(R.layout.arsm_super_egg_gacha_dialog);

        // The sound is loaded and played as soon as the dialog is constructed, before show is
        // called; dismiss releases it.
        soundPlayer = new SoundEffectPlayer();
        String soundPath = NetResDrawableManager.getInstance().getSoundPath("petEnlarge.mp3");
        soundPlayer.loadAndPlay(soundPath, 0);

    }

    private void bindViews() {
        eggLayout = (LinearLayout) findViewById(R.id.layout_egg);
        closeButton = (ImageView) findViewById(R.id.img_close);
        eggAnimation = (GalvalioFrameAnimationView) findViewById(R.id.super_egg);
        openText = (TextView) findViewById(R.id.tv_open);
        // Each text view is shown only when its resource text is non-empty and is otherwise GONE,
        // so it takes no layout space.
        openLabel = ArTextResources.getInstance().getSuperEggOpenTitle();
        if (!TextUtils.isEmpty(openLabel)) {
            openText.setText(openLabel);
            openText.setVisibility(View.VISIBLE);
        } else {
            openText.setText("");
            openText.setVisibility(View.GONE);
        }

        mainTitleText = (TextView) findViewById(R.id.tv_maintitle);
        subTitleText = (TextView) findViewById(R.id.tv_subtitle);

        mainTitle = ArTextResources.getInstance().getSuperEggFirstOpenMainTitle();// 主标题
        if (!TextUtils.isEmpty(mainTitle)) {
            mainTitleText.setText(mainTitle);
            mainTitleText.setVisibility(View.VISIBLE);
        } else {
            mainTitleText.setText("");
            mainTitleText.setVisibility(View.GONE);
        }

        subTitle = ArTextResources.getInstance().getSuperEggFirstOpenSubTitle();// 副标题
        if (!TextUtils.isEmpty(subTitle)) {
            subTitleText.setText(subTitle);
            subTitleText.setVisibility(View.VISIBLE);
        } else {
            subTitleText.setText("");
            subTitleText.setVisibility(View.GONE);
        }

        // The first frame is set as a still image so the egg is visible before the animation
        // starts.
        ArrayList<String> paths = NetResDrawableManager.getInstance().getAnimationPaths(NetResCategory.TYPE_RES_Super_EGG);
        eggAnimation.setPaths(paths);
        eggAnimation.setImageDrawable(NetResDrawableManager.getInstance().getFirstDrawable(paths));

        ViewSizeUtils.setViewSizeByScreenWidth(getContext(), eggAnimation, 1.0, 1.0);
    }

    private void bindListeners() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // Tapping the egg starts the request; setLoadingState disables this layout until the
        // dialog returns to idle, which blocks repeated requests.
        eggLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                requestGacha();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void dismiss() {
        // The close button, showResultDialog and the failure paths all close through here, so the
        // sound player is released and the delayer cancelled each time.
        if (soundPlayer != null) {
            soundPlayer.release();
        }

        poller.cancel();
        super.dismiss();
    }

    /**
     * Returns null only for a null list; otherwise can_open is false and egg_id comes from the
     * first non-null prize of type dual_egg. For example, [coupon, dual_egg with egg_id 12] gives
     * 12. If none matches, egg_id keeps the model's default, and handleResult treats values <= 0
     * as no prize.
     */
    private DualEggModel buildDualEggModel(List<ARSMPrizeModel> prizes) {
        if (prizes == null) {
            return null;
        }
        DualEggModel model = new DualEggModel();
        model.setCan_open(false);
        for (int i = 0; i < prizes.size(); i++) {
            ARSMPrizeModel prize = prizes.get(i);
            if (prize != null && "dual_egg".equals(prize.getType())) {
                // The cast narrows egg_id to int.
                model.setEgg_id((int) prize.getEgg_id());
                break;
            }
        }

        return model;
    }

    private void showResultDialog(DualEggModel prize) {
        // Dismissing first releases the sound and cancels the delayer before the next dialog
        // opens.
        this.dismiss();

        if (prizeItem != null) {
            // The marker is removed by its update time.
            MarkerManager.getInstance().removeMarker(prizeItem.getUpdateTime());
        }

        SuperEggDialog eggDlg = new SuperEggDialog(context);
        eggDlg.setEgg(prize);
        eggDlg.setRefreshOnDismiss(true);
        eggDlg.show();
        // Runs after the new dialog is shown: removes the anchor view and marks the prize claimed.
        removeAnchorView();
    }

    private void restoreIdleState() {
        setLoadingState(false);
    }

    private void startPolling() {
        // The delay and callback are set before markStart, and requestGacha calls this before
        // starting the request, so the delayer is ready when deliver is called.
        poller.setDelay(3000);
        poller.setCallback(new ResultDelayer.PrizeCallback() {
            @Override
            public void onResult(Object result) {
                handleResult((ARSMPrizeDataModel) result);
            }
        });
        poller.markStart();
    }

    private void handleResult(ARSMPrizeDataModel responseModel) {
        // Network loss is checked first and closes the dialog even if it is no longer showing;
        // otherwise a result arriving after the dialog closed is ignored.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils2.showToast(R.string.arsm_net_error);
            dismiss();
        } else if (isShowing()) {
            // A null result keeps the dialog open in its idle state so the egg can be tapped
            // again.
            if (responseModel == null) {
                ToastUtils2.showToast(ResourceUtils.getString(R.string.arsm_net_error));
                restoreIdleState();
            } else {
                ARSMPrizeModel[] prizeData = null;

                if (ResponseUtils.isSuccess(responseModel.getStatus()) && (prizeData = responseModel.getData()) != null) {

                    DualEggModel model = buildDualEggModel(Arrays.asList(prizeData));
                    // A successful response without a positive egg_id also returns to idle instead
                    // of closing.
                    if (model == null || model.getEgg_id() <= 0) {
                        restoreIdleState();
                    } else {
                        this.showResultDialog(model);
                    }
                } else {
                    // Non-success status or missing data: the server message is toasted and the
                    // dialog closes.
                    ToastUtils2.showToast(responseModel.getMessage());
                    dismiss();
                }

                if(responseModel != null) {
                    // Runs for every non-null result, after this dialog has already been closed or
                    // replaced, and reads prizeItem, so setPrize must have been called.
                    ArStatsReporter.reportWrongRemindCode3("", prizeItem.getMonsterName(), prizeItem.getShareUrl(), responseModel.getMessage());
                }
            }
        }
    }


    /**
     * prizeItem must be set before the egg is tapped: the null check guards only the stats report,
     * while the request reads its activity id.
     */
    private void requestGacha(){
        this.startPolling();
        setLoadingState(true);

        if (prizeItem != null) {
            ArStatsReporter.reportSuperEggOpen();
        }

        new GachaRequest().setBeaconId(prizeItem.getActivityId()).setGachaType("gacha").setDataCallback(new DataCallback<ARSMPrizeDataModel>() {
            @Override
            public void onDataCallback(ARSMPrizeDataModel result) {
                poller.deliver(result);
            }
        }).build().start();
    }

    private void setLoadingState(boolean loadingState) {
        // In loading, non-empty texts become INVISIBLE so the layout keeps its size while the
        // animation plays, and empty ones stay GONE. The egg is disabled and the close button
        // hidden until the idle branch restores them and cancels the animation.
        if (loadingState) {
            if (!TextUtils.isEmpty(openLabel)) {
                openText.setVisibility(View.INVISIBLE);
            } else {
                openText.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(mainTitle)) {
                mainTitleText.setVisibility(View.INVISIBLE);
            } else {
                mainTitleText.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(subTitle)) {
                subTitleText.setVisibility(View.INVISIBLE);
            } else {
                subTitleText.setVisibility(View.GONE);
            }

            eggLayout.setEnabled(false);
            eggAnimation.start();
            closeButton.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(openLabel)) {
                openText.setVisibility(View.VISIBLE);
            } else {
                openText.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(mainTitle)) {
                mainTitleText.setVisibility(View.VISIBLE);
            } else {
                mainTitleText.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(subTitle)) {
                subTitleText.setVisibility(View.VISIBLE);
            } else {
                subTitleText.setVisibility(View.GONE);
            }

            eggLayout.setEnabled(true);
            eggAnimation.cancel();
            closeButton.setVisibility(View.VISIBLE);
        }
    }

    private void removeAnchorView() {
        // The anchor is removed only while it still has a parent; the prize is marked claimed
        // whether or not an anchor view was set.
        if (anchorView != null) {
            ViewGroup parent = (ViewGroup) anchorView.getParent();
            if (parent != null) {
                parent.removeView(anchorView);
            }
        }
        if (prizeItem != null) {
            prizeItem.setClaimed(true);
        }
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    public void setPrize(MonsterMarker prizeItem) {
        this.prizeItem = prizeItem;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
