/*
 * Image view that plays a frame animation from encoded image bytes. Construction or setPaths
 * starts a background thread that loads frames from the resId XML, or from the file paths if any
 * are set, and then messages FrameHandler on the view's thread. That handler moves the state from
 * LOADINGFRAME to IDLE, shows frame 0, schedules play after 300 ms when autoplay is on, and calls
 * onReady. Playback decodes one frame per step and reposts nextFrameRunnable with that frame's
 * duration. Detaching cancels the callbacks, recycles the bitmaps and drops the frames.
 */
package com.galvalio.o2o.business.arseekmonsters.animation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.galvalio.basecore.R;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

/**
 * 帧动画视图
 */
@NBSInstrumented
public class GalvalioFrameAnimationView extends AppCompatImageView {

    /**
     * When not empty, these replace any frames from resId in the loading thread.
     */
    private List<String> paths;

    /**
     * 0 means no XML frame list is set.
     */
    private int resId;

    private Context context;

    // 每帧间隔时间，单位毫秒
    private int duration = 50;

    // 是否重复播放
    private boolean repeatable = false;
    // 是否自动播放
    private boolean autoplay = false;

    // 当前播放帧的索引
    private int frameIndex = 0;

    // 播放状态
    private FrameStatus frameStatus = FrameStatus.LOADINGFRAME;

    // 状态监听
    private StatusListener statusListener = null;

    // 所有帧
    private List<Frame> frames = null;

    // 当前帧位图
    private Bitmap currentBitmap = null;
    // 上一帧缓存位图
    private Bitmap previousBitmap = null;

    /**
     * Only the next-frame callback is cancelled before the reload, and the index restarts at 0 so
     * the new list is not read past its end.
     */
    public void setPaths(List<String> paths) {
        this.paths = paths;
        handler.removeCallbacks(nextFrameRunnable);
        frameIndex = 0;
        init();
    }

    Runnable playRunnable = new Runnable() {
        public void run() {
            play();
        }
    };

    Runnable nextFrameRunnable = new Runnable() {
        public void run() {
            showNextFrame();
        }
    };

    /**
     * Built during field setup, so it is bound to the looper of the thread that constructs the
     * view.
     */
    private Handler handler = new FrameHandler(this);

    private static class FrameHandler extends Handler {

        /**
         * A weak reference, so a pending message does not keep a discarded view alive.
         */
        private WeakReference<GalvalioFrameAnimationView> viewRef;

        public FrameHandler(GalvalioFrameAnimationView view) {
            viewRef = new WeakReference<GalvalioFrameAnimationView>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            GalvalioFrameAnimationView view = viewRef.get();
            if (view != null) {
                if (msg.what == FrameLoader.FRAME_LOAD_SUCCESS) {
                    view.frameStatus = FrameStatus.IDLE;
                    // Play is only scheduled here, and it runs 300 ms later, after
                    // showCurrentFrame below has put frame 0 on screen.
                    if (view.autoplay)
                        view.schedulePlay();
                    view.showCurrentFrame();

                    if (view.statusListener != null)
                        view.statusListener.onReady();
                } else if (msg.what == FrameLoader.FRAME_LOAD_ERROR) {
                } else if (msg.what == FrameLoader.FRAME_LOAD_OOM) {
                }
            }
        }
    }

    public GalvalioFrameAnimationView(Context context) {
        this(context, null);
    }

    public GalvalioFrameAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GalvalioFrameAnimationView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GalvalioFrameAnimation);
        // With no resId attribute this stays 0 and no XML load happens.
        resId = a.getResourceId(R.styleable.GalvalioFrameAnimation_resId, 0);
        repeatable = a.getBoolean(R.styleable.GalvalioFrameAnimation_repeatable, false);
        autoplay = a.getBoolean(R.styleable.GalvalioFrameAnimation_autoplay, false);
        a.recycle();
        // Loading starts right away. With no resId and no paths, no frames load and the state
        // stays LOADINGFRAME, so play() returns at once.
        init();
    }

    /**
     * 解析xml文件或图片文件，加载帧
     */
    private void init() {

        // Kept in a field so the loading thread can reach resources.
        context = this.getContext();

        loadFramesAsync();
    }

    private void schedulePlay() {
        // The 300 ms delay lets the first frame show before playback starts.
        handler.postDelayed(playRunnable, 300);
    }

    /**
     * 视频开始播放触发函数
     */
    public void play() {
        if (frameStatus == FrameStatus.LOADINGFRAME) // 帧加载完毕之前，无法播放
            return;
        if (frameStatus == FrameStatus.PLAYING) // 播放中时，不接受播放指令
            return;

        // Each accepted play starts again from the first frame.
        frameIndex = 0;
        frameStatus = FrameStatus.PLAYING;
        showNextFrame();
    }

    /**
     * 视频播放状态监听接口
     */
    public static interface StatusListener {
        /** 视频数据加载完毕后，初始化触发 */
        void onReady();

        /** 播放到最后一帧时触发 */
        void onComplete();
    }

    public void setStatusListener(StatusListener l) {
        this.statusListener = l;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Setting LOADINGFRAME makes play() refuse to start until frames are loaded again.
        frameStatus = FrameStatus.LOADINGFRAME;
        // 移除所有绘图、监听事件
        handler.removeCallbacks(playRunnable);
        handler.removeCallbacks(nextFrameRunnable);

        // The drawable is cleared before the bitmaps are recycled, so the view no longer points at
        // a recycled bitmap.
        setImageDrawable(null);
        // 释放内存
        if (this.previousBitmap != null && isBitmapValid(this.previousBitmap)) {
            this.previousBitmap.recycle();
            this.previousBitmap = null;
        }
        if (this.currentBitmap != null && isBitmapValid(this.currentBitmap)) {
            this.currentBitmap.recycle();
            this.currentBitmap = null;
        }
        if (frames != null) {
            for (Frame frame : frames) {
                frame.data = null;
            }
            frames.clear();
            frames = null;
        }
    }

    // 跳过已回收的位图，避免绘制时崩溃
    @Override
    protected void onDraw(Canvas canvas) {
        try {
            Drawable drawable = getDrawable();
            if (drawable != null) {
                if (drawable instanceof BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                    if (bitmap == null || bitmap.isRecycled()) { // Check if image is valid
                        return;
                    }
                }
                super.onDraw(canvas);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析帧
     */
    private Bitmap decodeFrame(Frame frame) {

        BitmapFactory.Options op = new BitmapFactory.Options();
        // RGB_565 takes 2 bytes per pixel and drops alpha. A 720x1280 frame then needs 1,843,200
        // bytes instead of 3,686,400 with ARGB_8888.
        op.inPreferredConfig = Bitmap.Config.RGB_565;
        op.inSampleSize = 1;
        op.inJustDecodeBounds = false;
        return NBSBitmapFactoryInstrumentation.decodeByteArray(frame.data, 0, frame.data.length, op);
    }

    /**
     * 显示下一帧
     */
    private void showNextFrame() {

        if (frames == null || frameStatus == FrameStatus.USERCANCEL)
            return;

        // 状态标记
        frameStatus = FrameStatus.PLAYING;

        // frameIndex was moved on at the end of the previous step, or reset to 0 by play().
        Frame frame = frames.get(frameIndex);

        currentBitmap = decodeFrame(frame);

        if (isBitmapValid(currentBitmap)) {
            // Clearing first makes the view drop its old drawable before the new bitmap is set.
            setImageBitmap(null);
            setImageBitmap(currentBitmap);
        }

        // 只有一帧的时候，播放一次就结束了
        if (frames.size() == 1) {
            // A lone frame is shown once and marked COMPLETE, and onComplete is not called.
            frameStatus = FrameStatus.COMPLETE;
            return;
            // 播放到最后一帧的时候，判断状态，如果为重复播放则继续播放，否则停止播放
        } else if (frameIndex == frames.size() - 1) {
            // Example with 3 frames and no repeat: indexes 0, 1 and 2 are shown, then 2 sets
            // COMPLETE and calls onComplete, and no more frames are scheduled. With repeat on,
            // onComplete is called at the end of each loop.
            if (!repeatable) {
                frameStatus = FrameStatus.COMPLETE;
            }
            // 播放结束
            if (statusListener != null) {
                statusListener.onComplete();
                if (!repeatable)
                    return;
            }
        }
        // 回收上一帧内存
        if (previousBitmap != null && isBitmapValid(previousBitmap)) {
            // previousBitmap starts as the bitmap from showCurrentFrame. Each step recycles it and
            // puts the bitmap now on screen in its place.
            previousBitmap.recycle();
            previousBitmap = currentBitmap;
        }
        // 控制帧切片游标
        if (frameIndex == frames.size() - 1) {
            if (repeatable) {
                frameIndex = 0;
            } else {
                // Reached only for a non-repeating animation with no listener, and ends playback
                // without scheduling another frame.
                return;
            }
        } else {
            frameIndex++;
        }
        // The delay comes from the frame just shown, so each frame stays on screen for its own
        // duration.
        handler.postDelayed(nextFrameRunnable, frame.duration);
    }

    /**
     * 后台线程加载视频帧
     */
    private void loadFramesAsync() {
        frameStatus = FrameStatus.LOADINGFRAME;
        new Thread() {
            public void run() {
                // Locking on the view stops two loads, such as from back-to-back setPaths calls,
                // from running at the same time. The later load overwrites frames.
                synchronized (GalvalioFrameAnimationView.this) {
                    if (resId != 0)
                        frames = FrameLoader.loadFramesFromXml(resId, context);
                    // Checked after the XML load, so when both sources are set the file frames
                    // win.
                    if (!CollectionUtils.isEmpty(paths))
                        frames = FrameLoader.loadFramesFromFiles(paths, duration);
                    // An empty result sends no message, so the state stays LOADINGFRAME.
                    if (frames != null && frames.size() >= 1)
                        handler.obtainMessage(FrameLoader.FRAME_LOAD_SUCCESS, 0, 0)
                                .sendToTarget();
                }
            }
        }.start();
    }

    /**
     * 显示当前帧
     */
    private void showCurrentFrame() {
        if (frames != null) {
            final Frame frame = frames.get(frameIndex);
            currentBitmap = decodeFrame(frame);
            if (currentBitmap != null && isBitmapValid(currentBitmap)) {
                setImageBitmap(currentBitmap);
            }
            // Set even when decoding failed, so it may be null.
            previousBitmap = currentBitmap;
        }
    }

    /**
     * 判断是否合法的Bitmap对象
     */
    private boolean isBitmapValid(Bitmap currentBitmap) {
        return (null != currentBitmap) && !currentBitmap.isRecycled();
    }

    /**
     * 帧数据
     */
    public static class Frame {
        /**
         * Encoded image bytes, decoded again each time the frame is shown.
         */
        public byte[] data;
        /**
         * Delay in milliseconds before the following frame is scheduled.
         */
        public int duration;
    }

    public enum FrameStatus {
        LOADINGFRAME, IDLE, PLAYING, USERCANCEL, COMPLETE
    }

    /**
     * 设置刷帧时间
     */
    public void setDuration(int duration) {
        // Only frames loaded from paths use this value, and it is read when that load runs. It
        // must therefore be set before setPaths to take effect.
        this.duration = duration;
    }

}
