/*
 * A chat panel shown over an activity. It inflates its layout, sizes a Lottie mascot from the
 * screen width, and keeps a message list that ChatMessageAdapter renders. show() makes it visible,
 * requests a welcome line and plays the idle intro range once. When that ends, an Rx interval
 * plays a random frame range every 5050 ms on the main thread. Each voice phrase is added as a
 * sent message and posted with SignDishRequest, and the returned records are added as replies.
 * dismiss() notifies the listener, empties the list, hides the panel and keyboard, and stops the
 * timer and animation.
 */
package com.galvalio.o2o.business.laboratory.aidedialog.dialog;

import android.animation.Animator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.OnCompositionLoadedListener;
import com.airbnb.lottie.extend.FrameInfo;
import com.galvalio.o2o.business.laboratory.aidedialog.adapter.ChatMessageAdapter;
import com.galvalio.o2o.business.laboratory.aidedialog.request.SignDishRequest;
import com.galvalio.o2o.business.laboratory.aidedialog.request.WelcomeRequest;
import com.galvalio.o2o.business.laboratory.aidedialog.model.AideDialogModel;
import com.galvalio.o2o.business.laboratory.aidedialog.model.SignDishResultModel;
import com.galvalio.o2o.business.laboratory.aidedialog.model.WelcomeModel;
import com.galvalio.o2o.business.laboratory.aidedialog.mvc.model.DialogReceiveModel;
import com.galvalio.o2o.business.laboratory.aidedialog.mvc.model.DialogSendModel;
import com.galvalio.o2o.business.laboratory.voiceaide.utils.ListViewScrollUtil;
import com.galvalio.o2o.business.laboratory.voiceaide.view.InputMessageView;
import com.galvalio.o2o.common.fragment.IDismissListener;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.galvalio.laboratory.R;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.Subscriber;

public class AideDialogView extends RelativeLayout {

    /**
     * Null until loadComposition's callback succeeds. Both play methods load it when it is still
     * null, then reuse it.
     */
    private LottieComposition composition;

    /**
     * Handed to messageAdapter.setItems once. Afterwards it only changes through add, addAll and
     * clear, each followed by refreshMessages.
     */
    private List<AideDialogModel> messages;
    private LottieAnimationView animationView;
    /**
     * Each constructor adds the same three ranges, so the list always holds three entries.
     */
    private List<FrameInfo> randomFrames = new ArrayList<>();
    /**
     * Set by scheduleRandomFrames. stopAnimation unsubscribes it but keeps the reference.
     */
    private Subscription timerSubscription;
    /**
     * Played once per intro before the random ranges start.
     */
    private FrameInfo idleFrame = new FrameInfo(0, 75);

    private View contentView;
    private ListView listView;
    private InputMessageView inputView;
    private View closeButton;
    private IDismissListener dismissListener;

    private ChatMessageAdapter messageAdapter;

    public void setDismissListener(IDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public AideDialogView(Context context) {
        super(context);
        randomFrames.add(new FrameInfo(76, 94));
        randomFrames.add(new FrameInfo(95, 120));
        randomFrames.add(new FrameInfo(120, 165));
        initView(context);
    }

    public AideDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        randomFrames.add(new FrameInfo(76, 94));
        randomFrames.add(new FrameInfo(95, 120));
        randomFrames.add(new FrameInfo(120, 165));
        initView(context);
    }

    public AideDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        randomFrames.add(new FrameInfo(76, 94));
        randomFrames.add(new FrameInfo(95, 120));
        randomFrames.add(new FrameInfo(120, 165));
        initView(context);
    }

    /**
     * Assigned first thing in initView, because adjustLayout reads it.
     */
    private int screenWidth;

    /**
     * Called last by every constructor, after randomFrames is filled. All later setup depends on
     * the views it looks up by id.
     */
    private void initView(Context context) {
        screenWidth = ScreenUtils.getScreenWidth(getContext());

        LayoutInflater.from(context).inflate(R.layout.aidedialog_view, this);

        animationView = (LottieAnimationView) findViewById(R.id.lottie_animation_view);
        contentView = findViewById(R.id.content_view);
        listView = (ListView) findViewById(R.id.list);
        inputView = (InputMessageView) findViewById(R.id.input_content);
        closeButton = findViewById(R.id.close_dialog);
        closeButton.setOnClickListener(new AideDialogView$2(this));

        messageAdapter = new ChatMessageAdapter(getContext());
        messages = new ArrayList<>();

        messageAdapter.setItems(messages);
        listView.setAdapter(messageAdapter);

        inputView.getCloseVoice().setImageResource(R.drawable.aidedialog_close_voice);
        // ARGB colour ints: the 0xff prefix makes each colour fully opaque.
        inputView.getVolumeView().setColor(0xff1fbad9);
        inputView.getEditText().setTextSize(15f);
        inputView.getEditText().setTextColor(0xff333333);
        inputView.getEditText().setHintTextColor(0xff666666);
        inputView.getEditText().setHint(R.string.aide_dialog_hint_string);

        inputView.setVoiceRecorderCallback(new InputMessageView.VoiceRecorderCallback() {
            @Override
            public void onSend(String content) {
                sendVoiceMessage(content);
            }
        });

        animationView.setImageAssetsFolder("lottie/AiImage");

        // 这个setOnClickListener要保留,如果不加,点击事件会穿透到原始Activity
        setOnClickListener(new AideDialogView$4(this));

        // Returning false leaves the touch to the ListView, so scrolling still works while the
        // keyboard is hidden.
        listView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                return false;
            }
        });

        // Must run after the views are looked up, since it rewrites their layout params.
        adjustLayout();
    }

    /**
     * Attached only for the intro. When the idle range ends, it starts the timer and detaches
     * itself, so the random plays that follow cannot start another timer.
     */
    private Animator.AnimatorListener animationEndListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            scheduleRandomFrames();
            animationView.removeAnimatorListener(animationEndListener);
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    /**
     * Field initializers run after super() returns and before the constructor body, so
     * getContext() is usable here and the value is ready for onMeasure.
     */
    private int screenHeight = ScreenUtils.getScreenHeight(getContext());

    /**
     * Hides the close button below 75% of the screen height and shows it above 85%; between the
     * two it keeps its state. With a 2000 px screen, 1400 px hides it (limit 1500) and 1800 px
     * shows it (limit 1700).
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (closeButton != null) {
            int visibility = closeButton.getVisibility();
            if (visibility != View.GONE && getMeasuredHeight() < screenHeight * 0.75) {
                closeButton.setVisibility(View.GONE);
            }
            if (visibility != View.VISIBLE && getMeasuredHeight() > screenHeight * 0.85) {
                closeButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * With a 1080 px screen: width = 1.141 × 540 ≈ 616 px and height ≈ 616 × 0.309 ≈ 190 px. If
     * dpToPx gives 30 px, margin = 36 and the content's top margin = 36 + 190 × 0.658 ≈ 161 px.
     */
    private void adjustLayout() {
        double factor = 1.2;

        int margin = (int) (ScreenUtils.dpToPx(10.0F, getContext()) * factor);

        // 动画宽度按屏幕半宽等比缩放,高度按固定宽高比计算
        double width = 1.1410018552875696 * (screenWidth / 2.0);
        double height = width * 0.3089430894308943;

        ViewGroup.LayoutParams layoutParams = animationView.getLayoutParams();
        layoutParams.width = (int) width;
        layoutParams.height = (int) height;
        // The cast throws ClassCastException unless the parent supplies MarginLayoutParams.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
        params.topMargin = margin;

        // Setting the params back requests a new layout; editing the object alone would not.
        animationView.setLayoutParams(layoutParams);

        // 内容区域的顶部与动画下部重叠
        layoutParams = contentView.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        marginLayoutParams.topMargin = (int) (margin + height * 0.6578947368421053);
        contentView.setLayoutParams(layoutParams);
    }

    /**
     * Parses asynchronously and restarts the intro on success; a null result leaves the animation
     * stopped.
     */
    private void loadComposition() {
        LottieComposition.Factory.fromRawFile(getContext(), com.galvalio.o2ocommon.R.raw.ai_food_dialog, new OnCompositionLoadedListener() {
            @Override
            public void onCompositionLoaded(@Nullable LottieComposition comp) {
                if (comp != null) {
                    composition = comp;
                    playIntroAnimation();
                }
            }
        });
    }

    private void playIntroAnimation() {
        if (composition != null) {
            animationView.setComposition(composition);
            // Must follow setComposition and precede addAnimatorListener, because stopAnimation
            // removes the end listener and would otherwise detach the one just added.
            stopAnimation();

            setFrameRange(idleFrame);
            animationView.addAnimatorListener(animationEndListener);
            animationView.playAnimation();
        } else {
            loadComposition();
        }
    }

    /**
     * Emits at once and then every 5050 ms. observeOn delivers ticks on the main thread because
     * playRandomFrame touches views. Errors and completion are ignored.
     */
    private void scheduleRandomFrames() {
        animationView.removeAnimatorListener(animationEndListener);

        long period = 5050L;
        // No earlier subscription is ended here. stopAnimation in playIntroAnimation ends it
        // before an intro can lead back to this method.
        timerSubscription = Observable.interval(0L, period, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<Long>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Long o) {
                onTick(o);
            }

            public void onTick(Long tick) {
                playRandomFrame();
            }
        });
    }

    /**
     * Limits playback to the frame range and starts from its first frame.
     */
    private void setFrameRange(FrameInfo frameInfo) {
        // A null range keeps the previous limits and frame.
        if (frameInfo != null) {
            animationView.setMinAndMaxFrame(frameInfo.getStartFrame(), frameInfo.getEndFrame());
            animationView.setFrame(frameInfo.getStartFrame());
        }
    }

    private void playRandomFrame() {
        if (composition != null) {
            animationView.setComposition(composition);
            // The end listener is already detached, so cancelling the running range cannot start
            // another timer.
            animationView.cancelAnimation();

            FrameInfo frameInfo = getRandomFrame();
            setFrameRange(frameInfo);
            animationView.playAnimation();
        } else {
            loadComposition();
        }
    }

    private FrameInfo getRandomFrame() {
        // Truncation gives 0 to 99, then modulo 3 picks the index: for example 0.57 gives 57, and
        // 57 % 3 = 0, the range 76 to 94. Index 0 comes from 34 of the 100 values, the others from
        // 33 each.
        int index = (int) (Math.random() * 100) % randomFrames.size();
        return randomFrames.get(index);
    }

    /**
     * The end listener is removed before cancelling, so cancelling cannot schedule a new timer.
     * Both null checks let this run before the timer or views exist.
     */
    public void stopAnimation() {
        if (timerSubscription != null) {
            timerSubscription.unsubscribe();
        }

        if (animationView != null) {
            animationView.removeAnimatorListener(animationEndListener);
            animationView.cancelAnimation();
        }
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Every call sends a new welcome request and restarts the intro from the idle range.
     */
    public void show() {
        setVisibility(VISIBLE);
        requestWelcome();
        playIntroAnimation();
    }

    /**
     * The listener runs before the list is cleared and the view hidden. Clearing here means the
     * next show starts with an empty conversation.
     */
    public void dismiss() {

        if (dismissListener != null) {
            dismissListener.onDismiss();
        }

        messages.clear();
        refreshMessages();
        setVisibility(GONE);
        hideKeyboard();
        stopAnimation();
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses this view's window token. HIDE_NOT_ALWAYS leaves a keyboard that was shown with
        // SHOW_FORCED.
        imm.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void requestWelcome() {
        new WelcomeRequest().setCallback(new DataCallback() {
            @Override
            public void onDataCallback(Object data) {
                handleWelcome((WelcomeModel) data);
            }

            public void handleWelcome(WelcomeModel model) {
                // The cast assumes the request delivers a WelcomeModel; a null model or missing
                // data adds nothing.
                if (model != null && model.getData() != null) {
                    appendReceivedMessage(model.getData().getContent());
                }
            }

        }).build().execute();
    }

    private void appendReceivedMessage(String content) {
        DialogReceiveModel receiveModel = new DialogReceiveModel(content);
        // Appends only when CollectionUtils.check passes for the adapter's items, the opposite of
        // the test that guards get(0) in refreshMessages.
        if (CollectionUtils.check(messageAdapter.getItems())) {
            addMessage(new AideDialogModel(receiveModel));
        }
    }

    private void sendVoiceMessage(String content) {
        // The same phrase is passed for both constructor arguments; getRequestMessage later
        // supplies the text sent to the server.
        DialogSendModel sendModel = new DialogSendModel(content, content);
        sendTextMessage(sendModel);
    }

    private void sendTextMessage(DialogSendModel sendModel) {

        // The sent message is shown before the request goes out, so it stays even if no reply
        // arrives.
        addMessage(new AideDialogModel(sendModel));

        new SignDishRequest().setContent(sendModel.getRequestMessage()).setNtype("2").setCallback(new DataCallback() {
            @Override
            public void onDataCallback(Object data) {
                handleSignDishResult((SignDishResultModel) data);
            }

            public void handleSignDishResult(SignDishResultModel result) {
                // Records are added only when the result and its data are present and check fails
                // for the record list.
                if (result != null && result.getData() != null && !CollectionUtils.check(result.getData().getRecord())) {
                    addMessages(result.getData().getRecord());
                }
            }

        }).build().execute();
    }

    private void addMessage(AideDialogModel model) {
        if (model != null) {
            messages.add(model);
            refreshMessages();
        }
    }

    private void addMessages(List<AideDialogModel> models) {
        if (!CollectionUtils.check(models)) {
            messages.addAll(models);
            refreshMessages();
        }
    }

    /**
     * Flags index 0 as first on every refresh, then redraws and scrolls to the newest entry. An
     * empty list skips the flag but still redraws.
     */
    private void refreshMessages() {
        if (!CollectionUtils.check(messages)) {
            messages.get(0).getMessageModel().setFirst(true);
        }
        messageAdapter.notifyDataSetChanged();

        ListViewScrollUtil.scrollToBottom(listView);
    }
}
