/*
 * Runs the egg-opening step for one monster marker as a full-screen dialog. A tap on the content
 * area starts three things together: prizeTimer, the shield animation and a GachaRequest. The
 * request's response is passed through prizeTimer to onPrizeReceived. That method either closes
 * the dialog with a toast or stores the prize and plays the crash animation. When shieldView
 * reports its animation complete, showResult replaces this dialog with a PrizeResultDialog and
 * removes the bound map view. Callers must bind the marker with bindGachaView and should set the
 * title with setAltTitleMode before the user can tap.
 */
package com.galvalio.o2o.business.arseekmonsters.dialog;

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

import com.galvalio.o2o.business.arseekmonsters.enums.NetResCategory;
import com.galvalio.o2o.business.arseekmonsters.face.FaceCallback;
import com.galvalio.o2o.business.arseekmonsters.manager.ArModeConfig;
import com.galvalio.o2o.business.arseekmonsters.manager.NetResDrawableManager;
import com.galvalio.o2o.business.arseekmonsters.manager.egg.MarkerManager;
import com.galvalio.o2o.business.arseekmonsters.map.marker.MonsterMarker;
import com.galvalio.o2o.business.arseekmonsters.model.ARSMPrizeDataModel;
import com.galvalio.o2o.business.arseekmonsters.request.GachaRequest;
import com.galvalio.o2o.business.arseekmonsters.sound.SoundEffectPlayer;
import com.galvalio.o2o.business.arseekmonsters.utils.ArStatsReporter;
import com.galvalio.o2o.business.arseekmonsters.utils.ArTextResources;
import com.galvalio.o2o.business.arseekmonsters.utils.ResultDelayer;
import com.galvalio.o2o.business.arseekmonsters.utils.ViewSizeUtils;
import com.galvalio.o2o.business.arseekmonsters.view.ch.ARShieldView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.galvalio.arseekmonsters.R;
import com.mirero.rpc.http.callback.DataCallback;

public class GachaDialog extends Dialog {
    /**
     * Kept so showResult can build the PrizeResultDialog on the same context after this dialog is
     * dismissed.
     */
    private Context context;

    private TextView mainTitleText;
    private String titleContent = "";

    private TextView subTitleText;
    private String subtitleContent = "";

    private TextView clickEggText;
    private LinearLayout contentLayout;

    private ImageView closeButton;

    private ARShieldView shieldView;

    private View gachaView;
    private MonsterMarker gachaInfo;

    /**
     * Stays null until a successful response arrives in onPrizeReceived, and is then handed to the
     * result dialog in showResult.
     */
    private ARSMPrizeDataModel prizeData;

    private GachaDismissListener dismissListener;

    private SoundEffectPlayer soundPlayer;

    /**
     * Sits between the network callback and onPrizeReceived; requestPrize configures it and
     * dismiss cancels it.
     */
    private ResultDelayer prizeTimer = new ResultDelayer();
    private FaceCallback faceListener;

    /**
     * Holds the last value given to setAltTitleMode; the main title text is loaded only when that
     * method runs, not from this default.
     */
    private boolean altTitleMode = true;

    public GachaDialog(Context context) {
        this(context, R.style.CommonDialogHasNotTitle);
    }

    private GachaDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;

        initWindow(context);
        initViews();
        bindListeners();
    }

    private void initWindow(Context context) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtils.getScreenWidth(context);
        params.height = ScreenUtils.getScreenHeight(context);
        window.setAttributes(params);
        params.dimAmount = 0.5f;
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.arsm_gacha_dialog);

        // The opening sound starts as soon as the dialog is constructed, before show; it is
        // released on the first tap or on dismiss.
        soundPlayer = new SoundEffectPlayer();
        // 模式为102时播放人脸资源音效，否则播放宠物放大音效
        String sound = ArModeConfig.getInstance().getMode() == 102 ?
                NetResDrawableManager.getInstance().getMusicPath(NetResCategory.TYPE_RES_FACE_RED)
                : NetResDrawableManager.getInstance().getSoundPath("petEnlarge.mp3");
        soundPlayer.loadAndPlayDirect(sound, 0);
    }

    private void initViews() {
        contentLayout = (LinearLayout)findViewById(R.id.lL_content);

        closeButton = (ImageView)findViewById(R.id.img_close);

        shieldView = (ARShieldView)findViewById(R.id.arsm_gecha_img);
        ViewSizeUtils.setViewSizeByScreenWidth(getContext(), shieldView, 1.0, 1.0);

        clickEggText = (TextView)findViewById(R.id.tv_click_egg);
        String clickEggTitle = ArTextResources.getInstance().getNormalEggOpenTitle();
        if (!TextUtils.isEmpty(clickEggTitle)) {
            clickEggText.setText(clickEggTitle);
            clickEggText.setVisibility(View.VISIBLE);
        } else {
            clickEggText.setText("");
            clickEggText.setVisibility(View.GONE);
        }

        mainTitleText = (TextView)findViewById(R.id.tv_maintitle);

        subTitleText = (TextView)findViewById(R.id.tv_subtitle);
        subtitleContent = ArTextResources.getInstance().getNormalEggShowSubTitle();
        if (!TextUtils.isEmpty(subtitleContent)) {
            subTitleText.setText(subtitleContent);
            subTitleText.setVisibility(View.VISIBLE);
        } else {
            subTitleText.setText("");
            subTitleText.setVisibility(View.GONE);
        }

        // This is the only call site of showResult. prizeData is set before playCrash in
        // onPrizeReceived, so a completion that follows a successful response finds the prize
        // already stored.
        shieldView.setOnAnimationCompleteListener(new ARShieldView.AnimationCompleteListener() {
            @Override
            public void onComplete() {
                showResult();
            }
        });
    }

    public void setDismissListener(GachaDismissListener listener) {
        this.dismissListener = listener;
    }

    private void bindListeners() {
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Hides the close button and any visible texts once the egg is tapped; INVISIBLE
                // keeps their space so the layout does not shift during the animation.
                closeButton.setVisibility(View.GONE);
                if (clickEggText.getVisibility() == View.VISIBLE) {
                    clickEggText.setVisibility(View.INVISIBLE);
                }

                if (mainTitleText.getVisibility() == View.VISIBLE) {
                    mainTitleText.setVisibility(View.INVISIBLE);
                }

                if (subTitleText.getVisibility() == View.VISIBLE) {
                    subTitleText.setVisibility(View.INVISIBLE);
                }

                // Disabling the tapped view makes the tap one-shot, so a second tap cannot start
                // another timer and request while the first is pending.
                v.setEnabled(false);

                if (gachaInfo != null) {
                    ArStatsReporter.reportPetGet(gachaInfo.getMonsterName(), gachaInfo.getShareUrl());
                }

                soundPlayer.release();
                startGacha();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismissAndExit();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        if (shieldView != null) {
            shieldView.release();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void dismiss() {
        // Every exit path goes through here: the close button, the back key, failed responses and
        // showResult. So each path stops the sound and cancels prizeTimer.
        if (soundPlayer != null) {
            soundPlayer.release();
        }
        prizeTimer.cancel();


        super.dismiss();
    }

    /**
     * gachaInfo must be set before the content is tapped, because startGacha reads its activity id
     * without a null check. gachaView is re-enabled when a response arrives and removed from its
     * parent after a prize is shown.
     */
    public void bindGachaView(View view, MonsterMarker model) {
        gachaView = view;
        gachaInfo = model;
    }

    private void requestPrize() {
        // The timer is armed and marked before the shield starts and before the request is sent,
        // so its start mark is taken at the tap itself.
        prizeTimer.setDelay(3000);
        prizeTimer.setCallback(new ResultDelayer.PrizeCallback() {
            @Override
            public void onResult(Object o) {
                onPrizeReceived((ARSMPrizeDataModel)o);
            }
        });
        prizeTimer.markStart();
    }

    private void onPrizeReceived(ARSMPrizeDataModel data) {
        // The network check comes first and closes the dialog even if it was already dismissed.
        // Then a closed dialog drops the response, and a missing marker returns quietly after
        // re-enabling the map view.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils2.show(R.string.arsm_net_error);
            dismissAndExit();
            return;
        }

        if (!isShowing()) {
            return;
        }

        if (gachaView != null) {
            gachaView.setEnabled(true);
        }

        if (gachaInfo == null) {
            return;
        }

        // There are three outcomes. A null response shows the generic network error, a failed
        // status or empty data shows the server's message, and only a success stores the prize and
        // starts the crash animation.
        if (data == null) {
            ToastUtils2.show(ResourceUtils.getString(R.string.arsm_net_error));
            dismissAndExit();
        } else if (!ResponseUtils.isSuccess(data.getStatus())
                || data.getData() == null){
            ToastUtils2.show(data.getMessage());
            dismissAndExit();
        } else  {
            prizeData = data;
            MarkerManager.getInstance().setPlazaId(gachaInfo.getPlazaId());

            shieldView.playCrash();
        }

        // Reported for failure and success alike whenever a response object arrived; a null
        // response is not reported.
        if (data != null) {
            ArStatsReporter.reportWrongRemindCode3("", gachaInfo.getMonsterName(), gachaInfo.getShareUrl(), data.getMessage());
        }
    }

    private void startGacha() {
        // requestPrize runs before the request is built, so the timer's callback already exists
        // when the response is delivered.
        requestPrize();
        shieldView.startShield();

        GachaRequest request = new GachaRequest();
        // Mode 102 sends the type "smile" and any other mode sends "gacha". This follows the same
        // mode test used for the sound in initWindow.
        if (ArModeConfig.getInstance().getMode() == 102) {
            request.setGachaType("smile");
        } else {
            request.setGachaType("gacha");
        }
        request.setBeaconId(gachaInfo.getActivityId())
               .setCallback(new DataCallback() {
                    @Override
                    public void onDataCallback(Object o) {
                        deliverPrize((ARSMPrizeDataModel)o);
                    }

                   public void deliverPrize(ARSMPrizeDataModel data) {
                       // The response is not handled here; it is given to prizeTimer, whose
                       // callback set in requestPrize calls onPrizeReceived.
                       prizeTimer.deliver(data);
                   }
                }).build().start();
    }

    private void showResult() {
        // Dismissing first releases the sound and cancels the timer. The result dialog then
        // receives faceListener, so face-mode completion is reported from there instead of from
        // this dialog.
        dismiss();
        PrizeResultDialog dialog = new PrizeResultDialog(context);
        dialog.setCallback(faceListener);
        dialog.setPrizeData(prizeData);
        dialog.show();
        releaseGachaView();
    }

    private void releaseGachaView() {
        if (gachaView != null) {
            ViewGroup parent = (ViewGroup)gachaView.getParent();
            if (parent != null) {
                parent.removeView(gachaView);
            }
        }
        // The marker is flagged as claimed and its view removed only on this success path; closing
        // early leaves both untouched.
        if (gachaInfo != null) gachaInfo.setClaimed(true);

        // onGachaClosed fires only after a prize was shown. Closing by button, back key or a
        // failed response does not call it.
        if (dismissListener != null) {
            dismissListener.onGachaClosed();
        }
    }

    public interface GachaDismissListener {
        public void onGachaClosed();
    }

    public void setFaceListener(FaceCallback listener) {
        faceListener = listener;
    }

    private void notifyFaceExit() {
        // The face listener is notified only in mode 102, and only when the dialog closes without
        // showing a prize.
        if (ArModeConfig.getInstance().getMode() == 102) {
            if (faceListener != null) {
                faceListener.onComplete();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed through dismissAndExit, so it behaves like the close
        // button rather than a plain cancel.
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK){
            dismissAndExit();
            return true;
        }
        return super.onKeyDown( keyCode, event);
    }

    private void dismissAndExit() {
        dismiss();

        notifyFaceExit();
    }

    /**
     * Needs the views from the constructor. true loads the normal egg main title and false loads
     * the mysterious pet text; an empty result hides the title entirely.
     */
    public void setAltTitleMode(boolean mode) {
        altTitleMode = mode;
        if (altTitleMode) {
            titleContent = ArTextResources.getInstance().getNormalEggShowMainTitle();
        } else {
            titleContent = ArTextResources.getInstance().getMysteriousPetText();
        }

        if (!TextUtils.isEmpty(titleContent)) {
            mainTitleText.setText(titleContent);
            mainTitleText.setVisibility(View.VISIBLE);
        } else {
            mainTitleText.setText("");
            mainTitleText.setVisibility(View.GONE);
        }
    }
}
