/*
 * Binds the video note cover view and handles taps on it: a tap opens the frame selector when the
 * note has a video, and the recorder otherwise. The cover comes from the note's saved cover path.
 * Without one, a frame is taken from the video on a background thread, saved as a JPEG and stored
 * back on the note. When no frame is obtained, an add-photo placeholder replaces the cover and the
 * note's video and cover paths are cleared. bind must run first, since the other methods read the
 * coverView, coverImage and note that it sets.
 */
package com.galvalio.o2o.business.home2.videonote;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.model.VideoNoteModel;
import com.galvalio.o2o.business.home2.recordvideo.activity.VideoFrameSelectActivity;
import com.galvalio.o2o.business.home2.recordvideo.activity.VideoRecordActivity;
import com.galvalio.o2o.business.home2.recordvideo.files.RecordVideoFileUtils;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.galvalio.o2o.business.home2.view.VideoCover;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.mvc.BaseBinder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 视频笔记视图
 */
@NBSInstrumented
public class VideoNoteViewHolder extends BaseBinder<VideoCover, VideoNoteModel> implements View.OnClickListener {
    // Static join point of the woven onClick method
    private static JoinPoint.StaticPart clickJoinPoint;
    /**
     * Cover container and its image, reset by each bind and read later by the background load
     * callback and the empty-state code.
     */
    private VideoCover coverView;
    private GalvalioImageView coverImage;
    /**
     * Placeholder icon, created by addPhotoPlaceholder and null until the first empty state. bind
     * uses its presence to know there is a placeholder to hide.
     */
    private ImageView addPhotoIcon;
    /**
     * Note currently shown. The background frame load compares against it, so a result for an
     * earlier note is dropped after a rebind.
     */
    private VideoNoteModel note;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("VideoNotesController.java", VideoNoteViewHolder.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.controller.VideoNotesController", "android.view.View", "v", "", "void"), 96);
    }

    public void setNote(VideoNoteModel note) {
        this.note = note;
    }

    public VideoNoteModel getNote() {
        return this.note;
    }

    @Override
    public void bind(VideoCover view, VideoNoteModel model) {
        // The holder itself is the listener, so a tap acts on whichever note is bound at tap time.
        view.getView().setOnClickListener(this);

        coverView = view;
        coverImage = view.getVideoCoverImg();
        // On a rebind after an empty state, this makes the children visible again and hides the
        // placeholder before the new cover loads.
        if (addPhotoIcon != null) {
            setChildrenVisible(false);
        }

        this.note = model;
        loadCover();
    }

    private void loadCover() {
        if (note != null) {
            // A saved cover path is loaded directly. Without one, MediaMetadataRetriever must read
            // the video file, so that work runs on a new thread.
            if (note.getVideoCoverPath() != null) {
                coverImage.loadImage(note.getVideoCoverPath());
            } else {
                // Captures the note at start so the callback can tell whether the holder was
                // rebound to another note in the meantime.
                final VideoNoteModel target = note;
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        // extractFrame also stores the saved JPEG path on target. When that save
                        // succeeds, the next loadCover for this note takes the direct path branch.
                        final Bitmap bitmap = extractFrame(target, target.getVideoPath());
                        ToastUtils2.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                // The result applies only if the holder still shows the same note.
                                // A null bitmap switches to the empty state, which also clears the
                                // note's paths.
                                if (coverImage != null && note == target) {
                                    if (bitmap != null) {
                                        coverImage.setImageBitmap(bitmap);
                                    } else {
                                        if (coverView != null) {
                                            showEmptyState(true);
                                        }
                                    }
                                }
                            }
                        });
                    }
                }).start();
            }
        }
    }

    static final void handleClick(VideoNoteViewHolder videoNoteHolder, View v, JoinPoint jJoinPoint) {
        if (videoNoteHolder.note.getVideoPath() != null) {
            // 如果已经有视频，则打开视频关键帧选择界面，选择封面图
            videoNoteHolder.openFrameSelector(v.getContext(), videoNoteHolder.note.getVideoPath());
        } else {
            // 否则打开拍视频界面，开始录视频
            VideoRecordActivity.launch(v.getContext());
        }

        HomeStatTracker.clickPublishVideoCover(null);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint fenceJPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher eventDispatcher = EventDispatcher.getInstance();
            Object[] argsObj = { this, v, fenceJPoint };
            // The tap work runs inside the closure given to aroundClick, carrying this holder, the
            // view and the join point. onClickEventExit runs only if that call returns normally.
            eventDispatcher.aroundClick(new VideoNoteClickClosure(argsObj).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * 打开视频关键帧选择页面
     */
    private void openFrameSelector(Context context, String videoPath) {
        // The callback is registered through a static setter on the activity before launching it.
        // When a frame is chosen, it stores the image path on the current note and reloads, so
        // loadCover shows it via the cover path branch.
        VideoFrameSelectActivity.setOnFrameSelectedListener(new VideoFrameSelectActivity.OnFrameSelectedListener() {

            @Override
            public void onFrameSelected(String imgPath) {
                note.setVideoCoverPath(imgPath);
                loadCover();
            }
        });
        VideoFrameSelectActivity.launch(context, note.getVideoPath());
    }

    /**
     * 获得当前时间处的一帧图片
     */
    private Bitmap extractFrame(VideoNoteModel target, String videoPath) {
        // Returns null when the path is null or when any step throws. Such exceptions are dropped
        // without logging.
        Bitmap bitmap = null;
        if (videoPath != null) {
            MediaMetadataRetriever media = null;
            try {
                media = new MediaMetadataRetriever();

                media.setDataSource(videoPath);

                // 取得源数据的原始视频帧
                Bitmap frame = media.getFrameAtTime();

                // 取得源数据的原始视频帧保存为本地文件
                if (frame != null) {
                    String bitmapSavePath = saveFrameToFile(frame);
                    // A failed save leaves the cover path unset, so a later load extracts a frame
                    // again.
                    if (!TextUtils.isEmpty(bitmapSavePath)) {
                        target.setVideoCoverPath(bitmapSavePath);
                    }
                }

                bitmap = media.getFrameAtTime();

            } catch (Exception e) {
            }
        }
        return bitmap;
    }

    private String saveFrameToFile(Bitmap bitmap) {
        FileOutputStream fos = null;
        String path = RecordVideoFileUtils.newFramePath();
        try {
            fos = new FileOutputStream(new File(path));
            if (null != fos) {
                if (bitmap != null) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                }
            }
        } catch (Exception e) {
            // An open or write failure yields null, while the finally block still closes the
            // stream.
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return path;
    }

    /**
     * true hides the cover content, shows an add-photo placeholder and clears the note's paths.
     * false makes the children visible again and reloads the cover from the note.
     */
    public void showEmptyState(boolean isShow) {
        setChildrenVisible(isShow);
        if (isShow) {
            addPhotoPlaceholder();
        } else {
            loadCover();
        }
    }

    private void setChildrenVisible(boolean isShow) {
        // The placeholder is itself a child of coverView, so the loops also reach it. The
        // addPhotoIcon call after each loop then gives it the opposite visibility to the other
        // children.
        int childCount = coverView.getChildCount();
        if (isShow) {
            for (int i = 0; i < childCount; i++) {
                coverView.getChildAt(i).setVisibility(View.INVISIBLE);
            }
            if (addPhotoIcon != null) {
                addPhotoIcon.setVisibility(View.VISIBLE);
            }
        } else {
            for (int i = 0; i < childCount; i++) {
                coverView.getChildAt(i).setVisibility(View.VISIBLE);
            }
            if (addPhotoIcon != null) {
                addPhotoIcon.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void addPhotoPlaceholder() {
        addPhotoIcon = new ImageView(coverView.getContext());
        addPhotoIcon.setImageResource(R.drawable.icon_note_add_photo);

        // The placeholder is 130 by 98 dp, centred, with 20 dp above and below, all converted to
        // pixels for the current density.
        int itemWidth = ScreenUtils.dip2px(130f, AppContextHolder.getContext());
        int itemHeight = ScreenUtils.dip2px(98f, AppContextHolder.getContext());
        int itemSpace = ScreenUtils.dip2px(20f, AppContextHolder.getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(itemWidth, itemHeight);
        params.setMargins(0, itemSpace, 0, itemSpace);
        params.gravity = Gravity.CENTER;
        coverView.addView(addPhotoIcon, params);
        // With both paths cleared, the next tap opens the recorder instead of the frame selector.
        note.setVideoPath(null);
        note.setVideoCoverPath(null);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Casting to the inferred type parameter lets a checked throwable leave onClick without a
        // throws clause. The RuntimeException return type exists only so callers can write throw.
        throw (T) thrown;
    }
}
