/*
 * Plays a list of encoded image frames as an animation, decoding only the frame about to be shown.
 * A background loader builds the frame list from the XML resource or the path list, measures every
 * frame and allocates two shared decode buffers. It then posts a message tagged with its load
 * generation, and the handler accepts only the current generation, starts one decoder thread and
 * may schedule playback. Playback ticks on the handler: showNextFrame shows the current frame,
 * drops the previous one, advances the index and wakes the decoder for the next. Detaching stops
 * the decoder, frees the bitmaps and makes pending loads stale; reattaching reloads.
 */
package com.galvalio.basecore.commonUI.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.galvalio.basecore.R;
import com.galvalio.basecore.util.FrameAnimationUtils;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;

import java.util.List;

@NBSInstrumented
public class GalvalioFrameAnimationView extends ImageView {
    /**
     * Retry interval in ms while the frame to show is still being decoded.
     */
    private static final int INTERNAL_DELAY = 30;
    /**
     * Per-frame duration in ms for path-based loads. The loader thread reads it, so a change only
     * affects loads started afterwards.
     */
    private int duration = 50;
    private boolean repeatable = false;
    private boolean autoplay = false;
    /**
     * Index of the frame to show next. The decoder thread also reads it and always decodes
     * frames.get(frameIndex).
     */
    private int frameIndex = 0;
    private Context context;
    private List<String> paths;
    /**
     * Stays LOADINGFRAME until the current load's ready message arrives. start4 does nothing in
     * this state or while PLAYING.
     */
    private FrameStatus status = FrameStatus.LOADINGFRAME;
    private boolean running = false;
    private Object lock = new Object();
    /**
     * Incremented by every load and by detach. A load thread or ready message carrying an older
     * value is discarded.
     */
    private volatile int loadGeneration = 0;
    /**
     * Makes loader threads run one at a time.
     */
    private final Object loadLock = new Object();
    /**
     * Held for the whole of each decode that may use a shared buffer, so detach cannot recycle
     * bitmapA or bitmapB while a decode is in progress.
     */
    private final Object decodeLock = new Object();
    private boolean detached = false;
    private Thread decodeThread = null;
    private StatusListener statusListener = null;
    /**
     * Assigned by the loader thread and read by the UI and decoder threads. Its monitor guards
     * each frame's bitmap and decoding pair.
     */
    private List<Frame> frames = null;

    // two reusable decode buffers sized to the largest frame
    private Bitmap bitmapA = null;
    private Bitmap bitmapB = null;
    /**
     * The buffer handed out last; obtainBitmap switches it on every call.
     */
    private Bitmap currentBitmap = null;

    /**
     * Largest frame width and height found by prepareBitmaps; the size of both shared buffers.
     */
    private int maxFrameWidth = 0;
    private int maxFrameHeight = 0;
    private int res_id = 0;

    Runnable startRunnable = new Runnable() {

        @Override
        public void run() {
            start4();
        }
    };

    Runnable nextFrameRunnable = new Runnable() {

        @Override
        public void run() {
            showNextFrame();
        }
    };

    Runnable wakeRunnable = new Runnable() {

        @Override
        public void run() {
            notifyDecoder();
        }

    };

    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Only the ready message (what 1) of the newest load is acted on. arg1 carries that
            // load's generation, so a message from a load replaced by setPaths or a detach is
            // ignored.
            if (msg.what == 1 && msg.arg1 == loadGeneration) {
                status = FrameStatus.IDLE;
                if (autoplay) {
                    scheduleStart();
                }
                // Creates the decoder only if none exists. releaseCurrentFrame then asks it to
                // decode the frame at frameIndex before any playback tick.
                startDecodeThread();
                releaseCurrentFrame();
                if (statusListener != null) {
                    statusListener.onFramesReady();
                }
            } else if (msg.what == 2) {

            } else if (msg.what == 3) {

            }
        }

    };

    public interface StatusListener {

        void onFramesReady();

        void onFramesEnded();
    }

    public GalvalioFrameAnimationView(Context context) {
        this(context, null);
    }

    public GalvalioFrameAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GalvalioFrameAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GalvalioFrameAnimation);
        res_id = a.getResourceId(R.styleable.GalvalioFrameAnimation_resId, 0);
        repeatable = a.getBoolean(R.styleable.GalvalioFrameAnimation_repeatable, false);
        autoplay = a.getBoolean(R.styleable.GalvalioFrameAnimation_autoplay, false);
        a.recycle();
        init();
    }

    /**
     * Pending ticks are removed and the index reset before reloading. A non-empty path list takes
     * precedence over resId in loadFrames.
     */
    public void setPaths(List<String> paths) {
        this.paths = paths;
        handler.removeCallbacks(nextFrameRunnable);
        frameIndex = 0;
        init();
    }

    private void init() {
        this.context = getContext();
        loadFrames();
    }

    private void scheduleStart() {
        handler.postDelayed(startRunnable, 300);
    }

    /**
     * From IDLE, COMPLETE or USERCANCEL this restarts at frame 0. Pending ticks are removed so
     * only one playback chain runs.
     */
    public void start4() {
        if (status == FrameStatus.LOADINGFRAME || status == FrameStatus.PLAYING) {
            return;
        }
        frameIndex = 0;
        status = FrameStatus.PLAYING;
        handler.removeCallbacks(nextFrameRunnable);
        showNextFrame();
    }

    /** Same as start4. */
    public void start() {
        start4();
    }

    /**
     * Only a playing animation can be cancelled. showNextFrame then returns without reposting,
     * which ends the chain until start4 runs again.
     */
    public void cancel() {
        if (status == FrameStatus.PLAYING) {
            status = FrameStatus.USERCANCEL;
        }
    }

    public void setStatusListener(StatusListener listener) {
        statusListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reloads only after a detach, because detach threw away the frames and buffers; the first
        // attach uses the constructor's load.
        if (detached) {
            detached = false;
            init();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // running false ends the decoder loop, and a null decodeThread makes a decode in progress
        // discard its result. notifyDecoder at the end wakes a waiting decoder so it can exit.
        running = false;
        decodeThread = null;
        status = FrameStatus.LOADINGFRAME;
        detached = true;
        loadGeneration++;
        handler.removeCallbacks(startRunnable);
        handler.removeCallbacks(nextFrameRunnable);
        handler.removeCallbacks(wakeRunnable);
        if (frames != null) {
            setImageDrawable(null);
            for (Frame frame : frames) {
                if (isValidBitmap(frame.bitmap)) {
                    // Shared buffers are skipped here and recycled once below, under decodeLock.
                    if (frame.bitmap != bitmapA && frame.bitmap != bitmapB) {
                        frame.bitmap.recycle();
                    }
                }
                frame.bitmap = null;
                frame.data = null;
            }
            frames.clear();
            frames = null;
        }

        synchronized (decodeLock) {
            if (isValidBitmap(bitmapA)) {
                bitmapA.recycle();
                bitmapA = null;
            }

            if (isValidBitmap(bitmapB)) {
                bitmapB.recycle();
                bitmapB = null;
            }
        }
        currentBitmap = null;
        notifyDecoder();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            Drawable drawable = getDrawable();
            if (drawable != null) {
                if (drawable instanceof BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                    // A recycled bitmap still held by the drawable is skipped rather than drawn.
                    if (bitmap == null || bitmap.isRecycled()) return;
                }
                super.onDraw(canvas);
            }
        } catch (Exception throwable) {
            throwable.printStackTrace();
        }
    }

    private void showNextFrame() {
        // Runs on the handler thread for each tick. A cancelled status ends the chain, because
        // nothing is posted again.
        if (frames != null && status != FrameStatus.USERCANCEL) {
            status = FrameStatus.PLAYING;
            final Frame frame = frames.get(frameIndex);
            if (isValidBitmap(frame.bitmap)) {
                setImageBitmap(null);
                setImageBitmap(frame.bitmap);
                // A single frame is shown once and completes, even when repeatable is set.
                if (frames.size() == 1) {
                    status = FrameStatus.COMPLETE;
                    return;
                }
                // onFramesEnded fires at the last frame of every pass. Without repeat, the method
                // returns here when a listener is set; otherwise it returns at the advance step
                // below.
                if (frameIndex == frames.size() - 1) {
                    if (!repeatable) {
                        status = FrameStatus.COMPLETE;
                    }

                    if (statusListener != null) {
                        statusListener.onFramesEnded();
                        if (!repeatable) {
                            return;
                        }
                    }
                }

                // The previous index wraps around. With 4 frames, showing frame 0 drops frame 3
                // and showing frame 2 drops frame 1, which frees that buffer for the next decode.
                int prevframe = frameIndex == 0 ? frames.size() - 1 : frameIndex - 1;
                final Frame prev = frames.get(prevframe);
                if (isValidBitmap(prev.bitmap)) {
                    if (prev.bitmap != bitmapA && prev.bitmap != bitmapB) {
                        prev.bitmap.recycle();
                    }
                    prev.bitmap = null;
                    prev.decoding = false;
                }
            } else {
                // Not decoded yet and the decoder is on it: wake the decoder and retry after
                // INTERNAL_DELAY without advancing.
                if (frame.decoding) {
                    scheduleWake();
                    handler.postDelayed(nextFrameRunnable, INTERNAL_DELAY);
                    return;
                }
            }

            // The index advances only after a frame was shown. If the bitmap is missing and no
            // decode is pending, the index stays and releaseCurrentFrame below requests that frame
            // again.
            if (isValidBitmap(frame.bitmap)) {
                if (frameIndex == frames.size() - 1) {
                    if (!repeatable) {
                        return;
                    } else {
                        this.frameIndex = 0;
                    }
                } else {
                    this.frameIndex++;
                }
            }

            // releaseCurrentFrame now acts on the advanced index and starts decoding the next
            // frame. The next tick comes after the duration of the frame just shown.
            if (repeatable || (frameIndex <= frames.size() - 1)) {
                releaseCurrentFrame();
                handler.postDelayed(nextFrameRunnable, frame.duration);
            }
        }
    }

    /**
     * Runs on the loader thread. Bounds-only decodes give each frame's size without allocating
     * pixels, and both buffers get the largest width and height; frames of 100x80 and 120x60 give
     * 120x80 buffers. Returns -1, which drops the load, when no positive size was found.
     */
    private int prepareBitmaps() {
        int status = 0;
        for (int i = 0; i < frames.size(); i++) {
            final Frame frame = frames.get(i);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inSampleSize = 1;
            options.inJustDecodeBounds = true;
            NBSBitmapFactoryInstrumentation.decodeByteArray(frame.data, 0, frame.data.length, options);
            frame.width = options.outWidth;
            frame.height = options.outHeight;

            if (options.outWidth > maxFrameWidth) {
                maxFrameWidth = options.outWidth;
            }

            if (options.outHeight > maxFrameHeight) {
                maxFrameHeight = options.outHeight;
            }
        }

        if (maxFrameWidth <= 0 || maxFrameHeight <= 0) {
            status = -1;
        } else {
            bitmapA = Bitmap.createBitmap(maxFrameWidth, maxFrameHeight, Bitmap.Config.ARGB_8888);
            bitmapB = Bitmap.createBitmap(maxFrameWidth, maxFrameHeight, Bitmap.Config.ARGB_8888);
            currentBitmap = bitmapA;
        }

        return status;
    }

    // before API 19 a reused bitmap must match the decoded size exactly
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private Bitmap obtainBitmap(int width, int height) {
        boolean reUseBitmap = false;

        // Returning null makes the decoder allocate its own bitmap. Such bitmaps are recycled
        // later, because they are neither buffer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            reUseBitmap = true;
        } else if (width == maxFrameWidth && height == maxFrameHeight) {
            reUseBitmap = true;
        } else {
            reUseBitmap = false;
        }

        // prepareBitmaps leaves bitmapA current, so decodes use B, A, B and so on. With one decode
        // per shown frame, the frame on screen and the frame being decoded stay in different
        // buffers.
        if (reUseBitmap) {
            if (currentBitmap == bitmapA) {
                currentBitmap = bitmapB;
            } else {
                currentBitmap = bitmapA;
            }
            // After detach has recycled the buffers this returns null.
            if (currentBitmap == null || currentBitmap.isRecycled()) {
                return null;
            } else {
                return currentBitmap;
            }
        }
        return null;
    }

    private void loadFrames() {
        status = FrameStatus.LOADINGFRAME;
        final int generation = ++loadGeneration;
        new Thread() {

            public void run() {
                // Loads run one at a time; a load replaced by a newer one or a detach is dropped.
                synchronized (loadLock) {
                    if (generation != loadGeneration) {
                        return;
                    }

                    // An XML list is loaded first and is replaced by the path list when paths is
                    // not empty.
                    if (res_id != 0) {
                        frames = FrameAnimationUtils.loadFromXml(res_id, context);
                    }

                    if (!CollectionUtils.isEmpty(paths)) {
                        frames = FrameAnimationUtils.loadFromPath(paths, duration);
                    }

                    // Checked again after the slow loading, because a detach or newer load may
                    // have bumped the generation meanwhile. prepareBitmaps runs last and only for
                    // a load that is still current.
                    if (generation != loadGeneration || frames == null || frames.size() < 1
                            || prepareBitmaps() != 0) {
                        return;
                    }
                    handler.obtainMessage(1, generation, 0).sendToTarget();
                }
            }
        }.start();
    }

    /**
     * Marks the frame at frameIndex as pending, drops the bitmap it holds and wakes the decoder,
     * which decodes that index next. A frame holding a shared buffer only loses the reference.
     */
    private void releaseCurrentFrame() {
        if (frames != null) {
            final Frame frame = frames.get(frameIndex);
            synchronized (frames) {
                frame.decoding = true;
                if (isValidBitmap(frame.bitmap)) {
                    if (frame.bitmap != bitmapA && frame.bitmap != bitmapB) {
                        frame.bitmap.recycle();
                    }
                }
                frame.bitmap = null;
            }
            scheduleWake();
        }
    }

    /**
     * At most one decoder exists while attached. It decodes frames.get(frameIndex), publishes the
     * result, then waits on lock until it is woken.
     */
    private void startDecodeThread() {
        if (decodeThread == null) {
            running = true;
            decodeThread = new Thread() {

                @TargetApi(11)
                public void run() {
                    while (running) {
                        try {
                            if (frames != null) {
                                final Frame frame = frames.get(frameIndex);
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                // RGB_565 uses 2 bytes per pixel instead of 4 for bitmaps the
                                // decoder allocates itself.
                                options.inPreferredConfig = Bitmap.Config.RGB_565;
                                options.inSampleSize = 1;
                                options.inJustDecodeBounds = false;
                                final Bitmap bmp;
                                synchronized (decodeLock) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                        Bitmap bitmap = obtainBitmap(frame.width, frame.height);
                                        if (bitmap != null) {
                                            options.inMutable = true;
                                            options.inBitmap = bitmap;
                                        }
                                    }
                                    bmp = NBSBitmapFactoryInstrumentation
                                            .decodeByteArray(frame.data, 0, frame.data.length,
                                                    options);
                                }

                                // Detach may have run during the decode. The result is then
                                // recycled and the thread ends.
                                if (frames == null || decodeThread == null) {
                                    if (isValidBitmap(bmp)) {
                                        bmp.recycle();
                                    }
                                    return;
                                }

                                synchronized (frames) {
                                    // Both fields are written together under the frames monitor,
                                    // as in releaseCurrentFrame. A failed decode leaves bitmap
                                    // null with decoding false, so showNextFrame requests that
                                    // frame again.
                                    frame.decoding = false;
                                    if (isValidBitmap(bmp)) {
                                        frame.bitmap = bmp;
                                    } else {
                                        frame.bitmap = null;
                                    }
                                }

                            }
                        } catch (Throwable t) {
                            // Errors are printed and the loop still waits for the next wake
                            // instead of ending.
                            t.printStackTrace();
                        }
                        waitDecoder();
                    }
                }
            };
            if (decodeThread != null) decodeThread.start();
        }
    }

    private void scheduleWake() {
        // 1000 / 500 is 2 in integer division, so the wake runs about 2 ms later on the handler.
        handler.postDelayed(wakeRunnable, 1000 / 500);
    }

    private void notifyDecoder() {
        synchronized (lock) {
            try {
                lock.notify();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private void waitDecoder() {
        synchronized (lock) {
            try {
                // wait(0) blocks with no timeout until notifyDecoder runs.
                lock.wait(0);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private boolean isValidBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return false;
        } else {
            return true;
        }
    }

    public enum FrameStatus {
        LOADINGFRAME,
        IDLE,
        PLAYING,
        USERCANCEL,
        COMPLETE
    }

    /**
     * data holds the encoded image, and width and height come from prepareBitmaps. bitmap is set
     * only while the frame is decoded, and decoding stays true from the request until the decoder
     * publishes.
     */
    public static class Frame {

        public Bitmap bitmap = null;
        public boolean decoding = false;
        public byte[] data;
        public int duration;
        public int height;
        public int width;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
