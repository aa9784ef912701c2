/*
 * GridView whose items can be dragged by long press, either to reorder them within the grid or to
 * move them into a linked second grid. On ACTION_DOWN, onInterceptTouchEvent installs a long-click
 * listener. That listener snapshots the pressed child into a floating window and hides the
 * original. onTouchEvent then sends moves to handleDragMove, releases to handleDragEnd and cancels
 * to cleanup. While the pointer is over this grid, animateReorder slides neighbouring items and
 * then commits the move in the DraggableGridAdapter. Once the pointer leaves, events are forwarded
 * to the linked grid, which shifts its items to open a slot and inserts the model. The two grids
 * share state by writing each other's dragModel, interacting, animating and dropPosition fields.
 */
package com.galvalio.o2o.business.safari.mvc.view;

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

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.safari.adapter.DraggableGridAdapter;
import com.mirero.mvc.BaseModel;

public class DraggableGridView<M extends BaseModel> extends GridView {
    
    /**
     * Obtained in showDragImage and reused by moveDragImage and removeDragImage for the floating
     * snapshot.
     */
    private WindowManager windowManager;
    private WindowManager.LayoutParams dragLayoutParams;
    /**
     * Adapter position of the dragged item; it starts at the pressed position and follows the item
     * after each completed local move.
     */
    private int dragPosition;
    /**
     * Position where the drag began; its child is hidden during the drag and shown again on
     * release or cancel.
     */
    private int originPosition;
    /**
     * Last target handled by animateReorder, so hovering over the same cell does not restart the
     * shift. handleDragMove resets it to INVALID_POSITION when a drag first enters the linked
     * grid.
     */
    private int dropPosition;
    
    /**
     * Set only by setInteractDGV, so dragging in both directions needs a call on each grid.
     */
    private DraggableGridView linkedGrid;
    /**
     * Non-null only while this grid owns an active drag; onTouchEvent, moveDragImage and the
     * long-click guard all depend on it.
     */
    private ImageView dragImage;
    private M dragModel;
    
    /**
     * Set by the linked grid while its drag hovers over this one; the field is public because each
     * grid writes the other's flags directly.
     */
    public boolean interacting;
    /**
     * Set once this grid starts shifting items for an incoming drag. The dragging grid's
     * handleDragEnd then skips addItem, because the animation end inserts the model itself.
     */
    public boolean animating;
    /**
     * True from the start of a shift animation until the committing one ends; handleDragMove
     * starts no new reorder in between.
     */
    private boolean reordering;
    /**
     * Hash of the single animation per pass whose end commits the adapter change, so the ends of
     * all other animations do nothing.
     */
    private int animationHash;
    /**
     * ACTION_DOWN coordinates local to this grid, later turned into the finger's offset inside the
     * pressed child.
     */
    private int touchDownX;
    private int touchDownY;
    /**
     * Subtracted from raw coordinates so the snapshot keeps the same spot under the finger.
     */
    private int offsetX;
    private int offsetY;
    /**
     * Lower bound on measured height: the first attribute of the DraggableGridView styleable, or
     * 160dp when it is unset (for example, 320px at density 2).
     */
    private int minHeight;
    private float defaultSizeDp = 160F;

    public DraggableGridView(Context context) {
        this(context, null);
    }

    public DraggableGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public DraggableGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DraggableGridView);
        minHeight = ta.getDimensionPixelOffset(0,(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultSizeDp, context.getResources().getDisplayMetrics()));
        ta.recycle();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        
        // The listener is reinstalled on each press so it captures that press's coordinates; a
        // grid with no adapter installs none. Returning super's result keeps normal scroll
        // interception.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && getDraggableGridAdapter() instanceof DraggableGridAdapter) {
            setupLongClickListener(ev);
        }
        
        return super.onInterceptTouchEvent(ev);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only a grid that owns the drag or is receiving one handles these actions, and super runs
        // afterwards in every case.
        if (dragImage != null || interacting) {
            switch (ev.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                    
                    handleDragEnd(ev);
                    break;
                    
                case MotionEvent.ACTION_CANCEL:
                    
                    // A cancel undoes any insertion the linked grid made while hovered and clears
                    // its flags, then drops the snapshot and shows the original item again.
                    if (dragImage != null && linkedGrid != null) {
                        linkedGrid.getDraggableGridAdapter().removeItem(dragModel);
                        linkedGrid.interacting = false;
                        linkedGrid.animating = false;
                    }
                    removeDragImage();
                    setChildVisibility(originPosition,View.VISIBLE);
                    break;
                    
                case MotionEvent.ACTION_MOVE:
                    
                    handleDragMove(ev);     
                    break;
            }
        }

        return super.onTouchEvent(ev);
    }
    
    private void setupLongClickListener(final MotionEvent ev){
        touchDownX = (int) ev.getX();
        touchDownY = (int) ev.getY();
        
        setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                
                // A drag starts only when the linked grid is not already dragging its own item.
                if (linkedGrid == null || linkedGrid.dragImage == null) {
                    
                    dragPosition = position;
                    originPosition = position;
                    // Children are indexed from the first visible item, so the adapter position is
                    // shifted by getFirstVisiblePosition.
                    ViewGroup child = (ViewGroup) getChildAt(dragPosition - getFirstVisiblePosition());
                    dragModel = getDraggableGridAdapter().getItem(position);
                    
                    if (dragPosition != AdapterView.INVALID_POSITION) {
                        // For example, a press at x=150 in a child whose left edge is 120 gives
                        // offsetX 30, so the snapshot's left edge sits 30px left of the finger.
                        offsetX = touchDownX - child.getLeft();
                        offsetY = touchDownY - child.getTop();
                        // The old cache is destroyed first so the snapshot shows the child's
                        // current drawing.
                        child.destroyDrawingCache();
                        child.setDrawingCacheEnabled(true);
                        Bitmap bm = Bitmap.createBitmap(child.getDrawingCache());
                        showDragImage(bm, (int) ev.getRawX(), (int) ev.getRawY());
                        setChildVisibility(position,View.INVISIBLE);
                        // Keeps parent views from taking over the gesture while the item is
                        // dragged.
                        requestDisallowInterceptTouchEvent(true);
                    }
                }
                return false;
            }
        });
    }
    


    private void handleDragMove(MotionEvent ev) {
        // On a receiving grid dragImage is null, so this move is a no-op there.
        moveDragImage((int)ev.getRawX(), (int)ev.getRawY());
        // A local reorder happens when this grid is the receiver, the pointer is still inside it,
        // or there is no linked grid; a pass that is still animating blocks a new one.
        if(dragImage == null || isInsideGrid(ev) || linkedGrid == null){
            if(!reordering){
                animateReorder(ev);
            }
            
        }else{
            // The pointer has left this grid, so the linked grid receives the model, a reset
            // dropPosition on first entry, and the event itself. The event runs the linked grid's
            // handleDragMove and so reaches the insertion branch of animateReorder.
            linkedGrid.setDragModel(dragModel);
            if(!linkedGrid.interacting){
                linkedGrid.dropPosition = AdapterView.INVALID_POSITION;
            }
            linkedGrid.interacting = true;
            linkedGrid.onTouchEvent(ev);
        }
    }

    private void handleDragEnd(MotionEvent ev) {
        if(linkedGrid != null){
            // When released outside this grid, the item leaves this adapter. It is appended to the
            // linked adapter only if no shift animation there has already inserted it.
            if(!isInsideGrid(ev)){
                getDraggableGridAdapter().removeItem(dragModel);
                if(!linkedGrid.animating){
                    linkedGrid.getDraggableGridAdapter().addItem(dragModel);
                }
                
            }else{
                //已经在linkedGrid中处理了添加的逻辑，将拖动的ImageView拖回该处时，需要将该对象清除
                linkedGrid.getDraggableGridAdapter().removeItem(dragModel);
            }
            // Clearing these makes the linked grid ignore its touch events again.
            linkedGrid.interacting = false;
            linkedGrid.animating = false;
        }
        // Removing the overlay nulls dragImage, which ends drag handling in onTouchEvent.
        removeDragImage();
        setChildVisibility(originPosition,View.VISIBLE);
        requestDisallowInterceptTouchEvent(true);
    }
    
    private void showDragImage(Bitmap bm, int x, int y) {
        dragLayoutParams = new WindowManager.LayoutParams();
        dragLayoutParams.gravity = Gravity.TOP | Gravity.START;
        // Uses raw screen coordinates; FLAG_LAYOUT_IN_SCREEN below keeps x and y in that same
        // screen space.
        dragLayoutParams.x = x - offsetX;
        dragLayoutParams.y = y - offsetY;
        // The window is 20% larger than the bitmap, so 200x100 becomes 240x120.
        dragLayoutParams.width = (int) (1.2 * bm.getWidth());
        dragLayoutParams.height = (int) (1.2 * bm.getHeight());
        // Because the window is neither focusable nor touchable, touches keep reaching the grid
        // beneath the floating image.
        dragLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        // The translucent format allows the alpha set in moveDragImage, and with no window
        // animation the image appears at once.
        dragLayoutParams.format = PixelFormat.TRANSLUCENT;
        dragLayoutParams.windowAnimations = 0;

        dragImage = new ImageView(getContext());
        dragImage.setImageBitmap(bm);
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(dragImage, dragLayoutParams);
    }
    
    private void moveDragImage(int x, int y) {
        if (dragImage != null) {
            // The snapshot is opaque until the first move and is drawn at 0.6 alpha from then on.
            dragLayoutParams.alpha = 0.6f;
            dragLayoutParams.x = x - offsetX;
            dragLayoutParams.y = y - offsetY;
            windowManager.updateViewLayout(dragImage, dragLayoutParams);
        }
    }
    
    private void animateReorder(MotionEvent ev) {
        // Receiving branch: the drag belongs to the linked grid, so a slot is opened here for
        // insertion.
        if (dragImage == null && interacting) {
            // The target is a child index found from raw coordinates, because a forwarded event's
            // local coordinates belong to the other grid; no target, or an unchanged one, does
            // nothing.
            int position = findTargetPosition(ev);
            if (position == AdapterView.INVALID_POSITION || position == dropPosition) {
                return;
            }
            dropPosition = position;
            
            int numColumns = getNumColumns();
            int offset = getChildCount() - position;
            for (int i = 0; i < offset; i++) {
                int pos = position + i;
                float X, Y;
                // For example, with 4 columns, target 2 and 6 children: child 2 moves right, child
                // 3 is in the last column and moves 3 cells left and 1 down, and children 4 and 5
                // move right.
                if ((pos + 1) % numColumns == 0) {
                    // 如果是最后一列，执行移动
                    X = -(numColumns - 1) * 1;
                    Y = 1;
                } else {
                    // 如果不是最后一列，执行右移
                    X = 1;
                    Y = 0;
                }
                ViewGroup view = (ViewGroup) getChildAt(pos);
                Animation animation = createShiftAnimation(X, Y);
                // Only the last child's animation commits the change, after all shifts are
                // visually in place.
                if (pos == position + offset - 1) {
                    animationHash = animation.hashCode();
                }
                // Tells the dragging grid that this grid inserts the model itself.
                animating = true;
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        reordering = true;
                    }
                    @Override
                    public void onAnimationRepeat(Animation animation) {}
                    
                    @SuppressWarnings({ "unchecked", "rawtypes" })
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if(animation.hashCode() == animationHash){
                            // Removing before inserting leaves one copy at the latest dropPosition
                            // even after hovering several cells. setAdapter rebuilds the children
                            // and discards their fill-after translations.
                            getDraggableGridAdapter().removeItem(dragModel);
                            getDraggableGridAdapter().insert(dropPosition,dragModel);
                            setAdapter(getDraggableGridAdapter());
                            reordering = false;
                        }
                    }
                });
                view.startAnimation(animation);
            }
        } else {
            //  在同一个View内的移动效果处理
            int position = pointToPosition((int) ev.getX(), (int) ev.getY());
            // Nothing happens without a drag owned here, over empty space, or over the dragged
            // item's current cell; pointToPosition returns an adapter position.
            if (dragImage == null || position == AdapterView.INVALID_POSITION || position == dragPosition) {
                return;
            }
            // 隐藏拖动目标位置的子view
            setChildVisibility(position, View.INVISIBLE);
            dropPosition = position;
            // Items between the dragged cell and the target each slide one cell toward the dragged
            // cell's old place.
            int offset = dropPosition - dragPosition;
            int absOffset = Math.abs(offset);
            int numColumns = getNumColumns();
            for (int i = 0; i < absOffset; i++) {
                float X, Y;
                int pos;
                if (offset > 0) {
                    pos = dragPosition + i + 1;
                    // Forward example with 3 columns, dragging from 1 to 4: item 2 moves left,
                    // item 3 is in the first column and moves 2 cells right and 1 up, and item 4
                    // moves left.
                    if (pos % numColumns == 0) {
                        // 如果是第一列，执行上移
                        X = (numColumns - 1) * 1;
                        Y = -1;
                    } else {
                        // 如果不是第一列，执行左移
                        X = -1;
                        Y = 0;
                    }
                } else {
                    // Backward drag: items from dragPosition-1 down to the target move one cell
                    // forward, wrapping from the last column to the next row.
                    pos = dragPosition - i - 1;
                    int dx = pos + 1;
                    if (dx % numColumns == 0) {
                        // 如果是最后一列，执行下移
                        X = -(numColumns - 1) * 1;
                        Y = 1;
                    } else {
                        // 如果不是最后一列，执行右移
                        X = 1;
                        Y = 0;
                    }
                }
                ViewGroup view = (ViewGroup) getChildAt(pos - getFirstVisiblePosition());
                Animation animation = createShiftAnimation(X, Y);
                // In both directions the loop's final item is dropPosition, so its animation is
                // the one that commits.
                if (pos == dropPosition) {
                    animationHash = animation.hashCode();
                }

                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        reordering = true;
                    }
                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                    
                    @SuppressWarnings({ "unchecked", "rawtypes" })
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        
                        if (animation.hashCode() == animationHash) {
                            
                            // After the adapter commits the move, dragPosition follows the item to
                            // its new cell for the next pass.
                            getDraggableGridAdapter().move(dragPosition, dropPosition);
                            setAdapter(getDraggableGridAdapter());
                            // 变换当前item与拖动item的对应
                            dragPosition = dropPosition;
                            reordering = false;
                        }
                    }
                });
                // A position scrolled out of view has no child to animate.
                if (view != null) {
                    view.startAnimation(animation);
                }
            }
        }
    }
    
    
    private void setChildVisibility(int index,int visibility){
            // Converts an adapter position to a child index; positions off screen have no child
            // and are ignored.
            ViewGroup view = (ViewGroup) getChildAt(index - getFirstVisiblePosition());
            if(view != null){
                view.setVisibility(visibility);
            }
    }
    
    private void removeDragImage() {
        if (dragImage != null) {
            windowManager.removeView(dragImage);
            dragImage = null;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width takes the full spec size, and height never drops below minHeight, so even a nearly
        // empty grid keeps an area to drag into.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), Math.max(getMeasuredHeight(), minHeight));
    }
    
    private Animation createShiftAnimation(float x, float y) {
        // 平移动画
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                x, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, y);
        // Fill-after holds the children at their shifted places until setAdapter rebuilds them.
        animation.setFillAfter(true);
        animation.setDuration(300);

        return animation;
    }

    private int findTargetPosition(MotionEvent ev) {
        int count = getChildCount();
        Rect r = new Rect();
        // 从后往前遍历子view
        for (int i = count - 1; i >= 0; i--) {
            View child = getChildAt(i);
            // Invisible children, such as the hidden slot, are skipped, and the result is a child
            // index.
            if (child.getVisibility() == View.VISIBLE) {
                getViewRect(child, r);
                if (r.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    return i;
                }
            }
        }
        return AdapterView.INVALID_POSITION;
    }
    
    private boolean isInsideGrid(MotionEvent ev){
        Rect r = new Rect();
        // Compares screen bounds with raw coordinates, so it also works for events forwarded from
        // the other grid.
        getViewRect(this, r);
        return r.contains((int) ev.getRawX(), (int) ev.getRawY());
    }

    private Rect getViewRect(View view, Rect rect) {
        int[] location = new int[2];
        // Screen position plus size gives bounds in the same space as getRawX and getRawY.
        view.getLocationOnScreen(location);
        rect.left = location[0];
        rect.top = location[1];
        rect.right = location[0] + view.getWidth();
        rect.bottom = location[1] + view.getHeight();
        return rect;
    }
    
    @SuppressWarnings("unchecked")
    private DraggableGridAdapter<M> getDraggableGridAdapter(){
        // Unchecked cast of whatever adapter is currently set.
        return (DraggableGridAdapter<M>)getAdapter();
    }
    
    public void setDragModel(M m){
        dragModel = m;
    }
    
    public void setInteractDGV(DraggableGridView g){
        linkedGrid = g;
    }
}
