package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.galvalio.o2o.business.home2.model.ImageTagModel;
import com.muzhi.camerasdk.library.filter.GPUImageView;
import com.muzhi.camerasdk.library.filter.ImageFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * A local picture drawn through a GPU filter, with its tag pins laid over it. Each pin (x and y in
 * per mille of the picture) becomes a TagViewGroup; in edit mode the groups can be dragged, and
 * the scroll listener gets their new position.
 */
public class TagImageView extends FrameLayout {
    private static final int MAX_SIDE = 1280;

    private final GPUImageView imageView;
    private final List<TagViewGroup> tagGroups = new ArrayList<>();
    private TagViewGroup.TagGroupClickListener tagGroupClickListener;
    private TagViewGroup.TagGroupScrollListener tagGroupScrollListener;
    private boolean editMode;

    public TagImageView(Context context) {
        this(context, null);
    }

    public TagImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new GPUImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows a picture file, sampled down so that its longest side is about MAX_SIDE at most. */
    public void setLocalImagePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE * 2) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap != null) {
            imageView.setImage(bitmap);
        }
    }

    /** Null shows the picture without a filter. */
    public void setFilter(ImageFilter filter) {
        imageView.setFilter(filter);
    }

    public GPUImageView getGpuImageView() {
        return imageView;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /** Applies to the groups already shown and to those added later. */
    public void setTagGroupClickListener(TagViewGroup.TagGroupClickListener listener) {
        this.tagGroupClickListener = listener;
    }

    public void setTagGroupScrollListener(TagViewGroup.TagGroupScrollListener listener) {
        this.tagGroupScrollListener = listener;
    }

    public void clearPins() {
        for (TagViewGroup group : tagGroups) {
            removeView(group);
        }
        tagGroups.clear();
    }

    /** Lays one pin over the picture. */
    public void addPin(ImageTagModel pin) {
        if (pin == null) {
            return;
        }
        TagViewGroup group = new TagViewGroup(getContext());
        group.setPercent(pin.getX() / 1000f, pin.getY() / 1000f);
        group.setTagAdapter(new TagImageViewNoFilter.TagLabelAdapter(getContext(), pin));
        group.setOnTagGroupClickListener(new GroupClickForwarder(this));
        group.setOnTouchListener(new GroupDragListener(this));
        addView(group, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tagGroups.add(group);
    }

    public void removeTagGroup(TagViewGroup group) {
        removeView(group);
        tagGroups.remove(group);
    }

    /** A tapped label brings its group above the others, so overlapping pins can be reached. */
    public void onTagClick(TagViewGroup group, LayoutElement tag, int index) {
        group.bringToFront();
    }

    /** Moves a dragged group to its new position. */
    public void onGroupScroll(TagViewGroup group, float percentX, float percentY) {
        group.setPercent(percentX, percentY);
    }

    /** Passes the group's taps and long press on to the listener set on this view. */
    private static class GroupClickForwarder implements TagViewGroup.OnTagGroupClickListener {
        private final TagImageView owner;

        GroupClickForwarder(TagImageView owner) {
            this.owner = owner;
        }

        @Override
        public void onGroupClick(TagViewGroup group) {
            if (owner.tagGroupClickListener != null) {
                owner.tagGroupClickListener.onGroupClick(group);
            }
        }

        @Override
        public void onTagClick(TagViewGroup group, LayoutElement element, int index) {
            if (owner.tagGroupClickListener != null) {
                owner.tagGroupClickListener.onTagClick(group, element, index);
            }
        }

        @Override
        public void onGroupLongClick(TagViewGroup group) {
            if (owner.tagGroupClickListener != null) {
                owner.tagGroupClickListener.onGroupLongPress(group);
            }
        }
    }

    /**
     * In edit mode a move past the touch slop drags the group: the group's own gestures are
     * cancelled and each move reports the finger position as shares of the view, kept within 0
     * and 1. Anything else goes on to the group's own touch handling.
     */
    private static class GroupDragListener implements View.OnTouchListener {
        private final TagImageView owner;
        private final int touchSlop;
        private float downX;
        private float downY;
        private boolean dragging;

        GroupDragListener(TagImageView owner) {
            this.owner = owner;
            this.touchSlop = ViewConfiguration.get(owner.getContext()).getScaledTouchSlop();
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (!owner.editMode || owner.tagGroupScrollListener == null || !(v instanceof TagViewGroup)) {
                return false;
            }
            TagViewGroup group = (TagViewGroup) v;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    dragging = false;
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (!dragging) {
                        if (Math.abs(event.getX() - downX) <= touchSlop && Math.abs(event.getY() - downY) <= touchSlop) {
                            return false;
                        }
                        dragging = true;
                        MotionEvent cancel = MotionEvent.obtain(event);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        group.onTouchEvent(cancel);
                        cancel.recycle();
                    }
                    if (group.getWidth() > 0 && group.getHeight() > 0) {
                        float percentX = Math.max(0f, Math.min(1f, event.getX() / group.getWidth()));
                        float percentY = Math.max(0f, Math.min(1f, event.getY() / group.getHeight()));
                        owner.tagGroupScrollListener.onGroupScroll(group, percentX, percentY);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    boolean wasDragging = dragging;
                    dragging = false;
                    return wasDragging;
                default:
                    return dragging;
            }
        }
    }
}
