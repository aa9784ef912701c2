/*
 * A GridView whose items can be long-pressed and dragged, either to reorder within the grid or,
 * when a partner grid is linked through setInteractDGV, across into that partner. A press records
 * its point and arms a long-click listener, and the long click snapshots the item into a floating
 * window image and hides the original. While the image exists, moves either shift items locally
 * and commit a move to the adapter, or, once the finger leaves this grid, hand the model to the
 * partner and forward events so that it previews an insertion. Release or cancel settles both
 * adapters and removes the image.
 */
package com.galvalio.brand.brand.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.galvalio.brand.R;
import com.galvalio.brand.brand.adapter.EditableListAdapter;
import com.mirero.mvc.BaseModel;

public class DraggableGridView<M extends BaseModel> extends GridView {
    /**
     * Set to true once this grid starts a preview shift as a partner. On release the source grid
     * appends the model here through addItem only while this is false, then clears it.
     */
    public boolean animating;
    /**
     * Set by a partner grid while a drag from it hovers outside that grid, so onTouchEvent handles
     * forwarded events even though this grid has no drag image.
     */
    public boolean dragEnabled;

    /**
     * Floating snapshot of the dragged item. It is non-null only in the grid where the drag began,
     * from the long click until release or cancel.
     */
    private ImageView dragImage;
    private WindowManager windowManager;
    private WindowManager.LayoutParams dragParams;
    /**
     * Linked grid that receives cross-grid drags; while null, every partner path is skipped.
     */
    private DraggableGridView interactGridView;
    
    /**
     * The item being dragged; in a partner grid the source sets it through setDragModel.
     */
    private M dragModel;

    /**
     * Adapter position the dragged item currently holds, updated after each committed local move.
     */
    private int fromPosition;
    /**
     * Last target position. In a partner it is reset to INVALID_POSITION when a hover begins, so
     * the first child hit always triggers a shift.
     */
    private int toPosition;
    /**
     * Down point in grid coordinates, recorded on every press.
     */
    private int downX;
    private int downY;
    /**
     * Position hidden at the long click and made visible again on release or cancel.
     */
    private int downPosition;
    /**
     * Touch point inside the pressed item. It is subtracted from raw coordinates so the image
     * keeps the same spot under the finger.
     */
    private int offsetX;
    private int offsetY;
    /**
     * Hash of the one animation per batch whose end commits the adapter change; the other
     * animations in the batch only move views.
     */
    private int animationId;
    /**
     * True from the first animation start until the committing animation ends, and blocks new
     * local reorders in the meantime.
     */
    private boolean animationRunning;

    private float defaultMinHeightDp = 160;
    /**
     * The measured height never goes below this value, taken from layout_minHeight or defaulting
     * to 160dp.
     */
    private int minHeight;

    public DraggableGridView(Context context) {
        this(context, null, 0);
    }

    public DraggableGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DraggableGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DraggableGridView);
        // Example: 160dp at density 2.0 gives a 320px default.
        int defaultMinHeightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultMinHeightDp, context.getResources()
                .getDisplayMetrics());
        minHeight = a.getDimensionPixelOffset(R.styleable.DraggableGridView_layout_minHeight, defaultMinHeightPx);
        a.recycle();
    }

    /**
     * Returns super's result, so this hook only observes presses and never takes the gesture
     * itself.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Allow drag & drop only on adapters of type EditableListAdapter
            if (getDraggableGridAdapter() instanceof EditableListAdapter) {
                initLongClick(ev);
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Handles events only in the source grid, which holds the image, or in a partner it
        // enabled; otherwise the grid acts as a plain GridView.
        if (dragImage != null || dragEnabled) {
            switch (ev.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_MOVE:
                    onDragMove(ev);
                    break;
                case MotionEvent.ACTION_UP:
                    onDragRelease(ev);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // Cancel withdraws any previewed copy from the partner and resets its flags
                    // before restoring the hidden item.
                    if (dragImage != null && interactGridView != null) {
                        ((EditableListAdapter<M>) interactGridView.getDraggableGridAdapter()).removeItem(dragModel);
                        interactGridView.dragEnabled = false;
                        interactGridView.animating = false;
                    }
                    removeDragImage();
                    setChildVisibility(downPosition, View.VISIBLE);
                    break;
                default:
                    // do nothing
            }
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Replaces the long-click listener on each press so it captures this press's coordinates; the
     * raw point of this same event places the image.
     */
    private void initLongClick(final MotionEvent ev) {
        downX = (int) ev.getX();
        downY = (int) ev.getY();

        setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // A new drag starts only when the partner holds no drag image of its own.
                if (interactGridView == null || interactGridView.dragImage == null) {
                    fromPosition = position;
                    downPosition = position;
                    
                    ViewGroup item = (ViewGroup) getChildAt(fromPosition - getFirstVisiblePosition());
                    //保存当前的Model
                    dragModel = getDraggableGridAdapter().getItem(position);
                    if (fromPosition != GridView.INVALID_POSITION) {
                        // Example: a press at x 130 on an item whose left edge is 100 gives an
                        // offsetX of 30.
                        offsetX = downX - item.getLeft();
                        offsetY = downY - item.getTop();
                        // The cache is destroyed first so the snapshot is drawn fresh from the
                        // item's current state.
                        item.destroyDrawingCache();
                        item.setDrawingCacheEnabled(true);
                        Bitmap bm = Bitmap.createBitmap(item.getDrawingCache());
                        createDragImage(bm, (int) ev.getRawX(), (int) ev.getRawY());

                        setChildVisibility(position, View.INVISIBLE);

                        // Stops parent views from taking the following moves away from this grid.
                        requestDisallowInterceptTouchEvent(true);
                    }
                }
                return false;
            }

        });
    }

    private void onDragMove(MotionEvent ev) {
        moveDragImage((int) ev.getRawX(), (int) ev.getRawY());
        // Leaving this grid with a partner linked switches to cross-grid mode: the partner gets
        // the model, is enabled, and handles the same event itself.
        if (dragImage != null && !isTouchInside(ev) && interactGridView != null) {
            interactGridView.setDragModel(dragModel);
            // Reset only on the first hand-over, so a position already previewed in the partner is
            // not shifted again on later moves.
            if (!interactGridView.dragEnabled) {
                interactGridView.toPosition = AdapterView.INVALID_POSITION;
            }
            interactGridView.dragEnabled  = true;
            interactGridView.onTouchEvent(ev);
        } else if (!animationRunning){
            animateReorder(ev);
        }
    }
    
    private void onDragRelease(MotionEvent ev) {
        if (interactGridView != null) {
            // A release outside this grid moves the model to the partner, appending it there
            // unless a preview has started. A release inside withdraws any previewed copy from the
            // partner.
            if (!isTouchInside(ev)) {
                getDraggableGridAdapter().removeItem(dragModel);
                if (!interactGridView.animating) {
                    ((EditableListAdapter<M>) interactGridView.getDraggableGridAdapter()).addItem(dragModel);
                }
            } else {
                ((EditableListAdapter<M>) interactGridView.getDraggableGridAdapter()).removeItem(dragModel);
            }
            interactGridView.dragEnabled = false;
            interactGridView.animating = false;
        }
        removeDragImage();
        setChildVisibility(downPosition, View.VISIBLE);
        requestDisallowInterceptTouchEvent(true);
    }

    private void createDragImage(Bitmap bitmap, int x, int y) {
        dragParams = new WindowManager.LayoutParams();
        // Top-start gravity makes x and y the image's top-left corner in screen coordinates.
        dragParams.gravity = Gravity.TOP | Gravity.START;
        dragParams.x = x - offsetX;
        dragParams.y = y - offsetY;
        // Scaled by 1.2, so a 100 by 80 snapshot shows as 120 by 96.
        dragParams.width = (int) (bitmap.getWidth() * 1.2);
        dragParams.height = (int) (bitmap.getHeight() * 1.2);
        // NOT_TOUCHABLE lets touches fall through to the grid below, which keeps receiving the
        // drag's events; NOT_FOCUSABLE leaves input focus where it was.
        dragParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        dragParams.format = PixelFormat.TRANSLUCENT;
        dragParams.windowAnimations = 0;
        dragImage = new ImageView(getContext());
        dragImage.setImageBitmap(bitmap);
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(dragImage, dragParams);
    }

    private void moveDragImage(int x, int y) {
        if (dragImage != null) {
            // Dimmed to 60% opacity from the first move on.
            dragParams.alpha = 0.6f;
            dragParams.x = x - offsetX;
            dragParams.y = y - offsetY;
            windowManager.updateViewLayout(dragImage, dragParams);
        }
    }

    private void animateReorder(MotionEvent ev) {
        // Partner mode: this grid has no image but was enabled by the source, so shifting opens a
        // gap for the incoming item.
        if (dragImage == null && dragEnabled) {
            // Uses raw screen coordinates, because the local coordinates of a forwarded event
            // belong to the source grid.
            int childIndex = findChildAt(ev);
            int position = childIndex == -1 ? -1 : childIndex + getFirstVisiblePosition();
            if (position != -1 && position != toPosition) {
                toPosition = position;

                int columnCount = getNumColumns();
                // Every visible child from the hit child to the last one shifts one slot forward.
                int animCount = getChildCount() - childIndex;

                for (int i = 0; i < animCount; i++) {
                    final int globalPosition = position + i;
                    int offsetPositionX = 0;
                    int offsetPositionY = 0;
                    // Example with 4 columns: position 3 is in the last column, so it moves 3
                    // columns left and 1 row down; position 5 moves one column right.
                    if ((globalPosition + 1) % columnCount == 0) {
                        offsetPositionX = -(columnCount-1);
                        offsetPositionY = 1;
                    } else {
                        offsetPositionX = 1;
                        offsetPositionY = 0;
                    }

                    ViewGroup item = (ViewGroup) getChildAt(globalPosition - getFirstVisiblePosition());
                    Animation animation = createShiftAnimation(offsetPositionX * 1f, offsetPositionY * 1f);

                    // Only the last animation in the batch commits: the model is removed, inserted
                    // at toPosition, and setAdapter rebuilds the grid from the updated data.
                    if (i == animCount - 1) {
                        animationId = animation.hashCode();
                    }
                    animating = true;
                    animation.setAnimationListener(new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {
                            animationRunning = true;
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            if (animation.hashCode() == animationId) {
                                getDraggableGridAdapter().removeItem(dragModel);
                                getDraggableGridAdapter().insertItem(toPosition, dragModel);
                                setAdapter(getDraggableGridAdapter());
                                animationRunning = false;
                            }
                        }
                    });
                    item.startAnimation(animation);
                }
            }
        } else {
            // Local mode: pointToPosition uses this grid's coordinates and returns
            // INVALID_POSITION over gaps.
            int position = pointToPosition((int) ev.getX(), (int) ev.getY());
            if (dragImage != null && position != AdapterView.INVALID_POSITION && position != fromPosition) {
                // The target item is hidden because the dragged item is about to take its slot.
                setChildVisibility(position, View.INVISIBLE);
                toPosition = position;
                // The sign gives the direction, and the magnitude is the number of items between
                // origin and target, each shifted one slot toward the origin.
                int visibleCount = toPosition - fromPosition;
                int numOfScrolls = Math.abs(visibleCount);
                int columnCount = getNumColumns();
                for (int i = 0; i < numOfScrolls; i++) {
                    int globalPosition;
                    int offsetPositionX = 0;
                    int offsetPositionY = 0;
                    if (visibleCount > 0) {
                        globalPosition = fromPosition + i + 1;
                        // Example with 4 columns, dragging from 1 to 4: items 2 and 3 move one
                        // column left, and item 4, in the first column, moves 3 columns right and
                        // one row up into slot 3.
                        if (globalPosition % columnCount == 0) {
                            offsetPositionX = columnCount-1;
                            offsetPositionY = -1;
                        } else {
                            offsetPositionX = -1;
                            offsetPositionY = 0;
                        }
                    } else {
                        // Moving backward, the items from fromPosition-1 down to toPosition each
                        // shift one slot forward, wrapping from the last column to the next row.
                        globalPosition = fromPosition - i - 1;
                        if ((globalPosition + 1) % columnCount == 0) {
                            offsetPositionX = -(columnCount-1);
                            offsetPositionY = 1;
                        } else {
                            offsetPositionX = 1;
                            offsetPositionY = 0;
                        }
                    }
                    ViewGroup item = (ViewGroup) getChildAt(globalPosition - getFirstVisiblePosition());
                    Animation animation = createShiftAnimation(offsetPositionX * 1f, offsetPositionY * 1f);
                    // The animation on the target item commits the move, and fromPosition then
                    // follows the item so the next shift starts from its new slot.
                    if (globalPosition == toPosition) {
                        animationId = animation.hashCode();
                    }
                    animation.setAnimationListener(new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {
                            animationRunning = true;
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            if (animation.hashCode() == animationId) {
                                getDraggableGridAdapter().moveItem(fromPosition, toPosition);
                                setAdapter(getDraggableGridAdapter());
                                fromPosition = toPosition;
                                animationRunning = false;
                            }
                        }
                    });
                    // Items scrolled off screen have no child view and are skipped.
                    if (item != null) {
                        item.startAnimation(animation);
                    }
                }
            }
        }
    }

    private void setChildVisibility(int position, int visibility) {
        // Converts an adapter position to a child index; positions not on screen give null and are
        // ignored.
        ViewGroup child = (ViewGroup) getChildAt(position - getFirstVisiblePosition());
        if (child != null) {
            child.setVisibility(visibility);
        }
    }

    private void removeDragImage() {
        if (dragImage != null) {
            // The null check lets both release and cancel call this without removing the view
            // twice.
            windowManager.removeView(dragImage);
            dragImage = null;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Width is the parent's spec size, and height is raised to minHeight. Example: 200px of
        // content with a 320px minimum measures 320.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = Math.max(getMeasuredHeight(), minHeight);
        setMeasuredDimension(width, height);
    }

    private Animation createShiftAnimation(float offsetX, float offsetY) {
        // Offsets are relative to the item's own size, so 1 means one full item width or height.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, offsetX,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, offsetY);
        
        // Fill-after holds items at their shifted place until the adapter is reset.
        animation.setFillAfter(true);
        animation.setDuration(300);
        return animation;
    }

    private int findChildAt(MotionEvent ev) {
        final int childCount = getChildCount();
        final Rect r = new Rect();
        // Searches from the last child down and skips invisible ones, so the hidden dragged item
        // is never hit; returns -1 when no child contains the point.
        for (int i = childCount - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                getViewRect(child, r);
                if (r.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    return i;
                }
            }
        }
        return -1;
    }

    private boolean isTouchInside(MotionEvent ev) {
        final Rect r = new Rect();
        getViewRect(this, r);
        return r.contains((int) ev.getRawX(), (int) ev.getRawY());
    }

    /**
     * Builds a screen-space rectangle to match the raw coordinates of touch events.
     */
    private Rect getViewRect(View view, Rect rect) {
        int[] location = {0, 0};
        view.getLocationOnScreen(location);
        rect.left = location[0];
        rect.top = location[1];
        rect.right = rect.left + view.getWidth();
        rect.bottom = rect.top + view.getHeight();
        return rect;
    }

    /**
     * Precondition for every drag path: the adapter must be an EditableListAdapter, or this cast
     * throws.
     */
    private EditableListAdapter<M> getDraggableGridAdapter() {
        return (EditableListAdapter<M>) getAdapter();
    }
    
    public void setDragModel(M model) {
        this.dragModel = model;
    }
    

    /**
     * Links only one way; each grid needs its own call to forward drags to the other.
     */
    public void setInteractDGV(DraggableGridView view) {
        this.interactGridView = view;
    }
}
