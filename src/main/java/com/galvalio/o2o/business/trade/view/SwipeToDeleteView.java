/*
 * Stacks an item view over a hidden delete button, slides the item left by the button's width on a
 * leftward swipe, and slides it back on a rightward one. onTouchEvent keeps the gesture's
 * reference point and the opened flag and calls animateTo to move the item; opening also registers
 * this view with the nearest SwipeToDeleteListView ancestor. A click on the button goes through
 * the tracing engine and the EventDispatcher aspect before onClick_aroundBody0 calls the
 * OnDeleteClickListener.
 */
package com.galvalio.o2o.business.trade.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.mvc.ViewProvider;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 带滑动删除功能的列表项
 */
@NBSInstrumented
public class SwipeToDeleteView extends FrameLayout implements View.OnClickListener, ViewProvider {
    private TextView deleteButton;
    /**
     * Reference point for the current gesture; set on ACTION_DOWN and moved by animateTo after
     * each open or close.
     */
    private int downX;
    private int downY;

    private int scrollItemLayoutId;
    private View scrollItemView;
    /**
     * Delete button width, read after every layout pass; it stays 0 until the first layout, so an
     * earlier swipe moves the item nowhere.
     */
    private int deleteTextWidth;
    private boolean swiping = false;
    private boolean opened = false;
    /**
     * Pixels a move must exceed to count as a swipe; not scaled by screen density.
     */
    private int touchSlop = 30;
    private OnDeleteClickListener deleteClickListener;

    public SwipeToDeleteView(Context context) {
        this(context, null);
    }

    public SwipeToDeleteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToDeleteView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflated before any item view is added, so the item is drawn on top of the button and
        // hides it until slid away.
        inflate(context, R.layout.scroll_del_view, this);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SwipeToDeleteView);
        deleteButton = (TextView)this.findViewById(R.id.scroll_del_view);
        deleteButton.setOnClickListener(this);
        deleteButton.setVisibility(View.INVISIBLE);

        // Index 0 of the SwipeToDeleteView styleable names the item layout; 0 means none, so
        // setScrollItemView must supply the item instead.
        scrollItemLayoutId = array.getResourceId(0, 0);
        if(scrollItemLayoutId!=0){
            scrollItemView = LayoutInflater.from(context).inflate(scrollItemLayoutId, null);
            addView(this.scrollItemView);
        }

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                deleteTextWidth = deleteButton.getWidth();
            }
        });
    }

    public void setScrollItemView(View scrollItemView) {
        // Null is ignored; a non-null view is added on top of the existing children and becomes
        // the item that animateTo moves.
        if(scrollItemView != null) {
            this.scrollItemView = scrollItemView;
            addView(this.scrollItemView);
        }
    }

    public View getScrollItemView() {
        return scrollItemView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev){
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 手指在划出删除按钮时显示删除按钮
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returns true, consuming the whole gesture so MOVE and UP events keep arriving
        // here.
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            downX = (int)event.getX();
            downY = (int)event.getY();
            break;
        case MotionEvent.ACTION_MOVE:
            // A move counts as horizontal when the vertical distance is below the horizontal
            // distance plus touchSlop. Example: down at (100, 50), move to (60, 55): 5 < 40 + 30
            // and dx = -40 < -30 while closed, so it opens and (60, 55) becomes the reference; a
            // move to (100, 52) then gives dx = 40 > 30 and closes it.
            if(Math.abs(event.getY()-downY) < Math.abs(event.getX()-downX) + touchSlop){
                if((event.getX()-downX) > touchSlop && opened){
                    close((int)event.getX(), (int)event.getY());
                    swiping = true;
                }else if((event.getX()-downX) < -touchSlop && !opened){
                    if(deleteButton != null){
                        deleteButton.setVisibility(View.VISIBLE);
                    }
                    // Slides the item from x 0 to minus the button width, and the current move
                    // point becomes the new reference.
                    animateTo((int)event.getX(), (int)event.getY(), 0, -deleteTextWidth);
                    opened = true;
                    swiping = true;
                    registerWithParentList();
                }
            }
            break;
        case MotionEvent.ACTION_UP:
            swiping = false;
            break;
        default:
            break;
        }
        return true;
    }

    /**
     * 注册此view到SwipeToDeleteListView
     */
    private void registerWithParentList(){
        // Walks up the parent chain and stops at the first SwipeToDeleteListView; with no such
        // ancestor nothing is registered.
        View parent = (View) getParent();
        while(parent != null){
            if(parent != null && parent instanceof SwipeToDeleteListView){
                ((SwipeToDeleteListView) parent).setScrollDeleteView(this);
                break;
            }
            parent = (View) parent.getParent();
        }
    }

    /**
     * 关闭删除展示
     */
    public void close(int x, int y){
        // Not guarded by opened: it always animates from minus the button width back to 0, and x,
        // y become the new reference point.
        if(deleteButton != null){
            deleteButton.setVisibility(View.INVISIBLE);
        }
        animateTo(x, y, -deleteTextWidth, 0);
        opened = false;
    }

    private void animateTo(int downX, int downY, int transFrom, int transTo) {
        // Sets the item's absolute x, not an offset, over 100 ms, starting from transFrom.
        ObjectAnimator animator = ObjectAnimator.ofFloat(scrollItemView, "x", transFrom, transTo);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator);
        animatorSet.setDuration(100);
        animatorSet.start();
        this.downX = downX;
        this.downY = downY;
    }

    @Override
    public View getView() {
        return this;
    }

    public int getScrollDelTextWidth(){
        return deleteTextWidth;
    }

    public boolean isOpened(){
        return opened;
    }

    @Override
    public void onClick(View view) {
        // The tracing engine's enter and exit calls bracket the dispatch; if dispatch throws,
        // onClickEventExit is skipped and the throwable is rethrown unchanged.
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint1, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] closureState = {this, view, joinPoint};
            // 交由点击切面处理，最终执行 onClick_aroundBody0
            dispatcher.dispatchClick(new SwipeToDeleteViewClickClosure(closureState).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        deleteClickListener = listener;
    }

    /**
     * Throws any Throwable, checked or not, without wrapping, because the cast to T is unchecked
     * at run time; the RuntimeException return type only lets callers write throw rethrow(t), and
     * it never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface OnDeleteClickListener {
        void onDelete();
    }

    private static JoinPoint.StaticPart onClickJoinPoint1 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SwipeToDeleteView.java", SwipeToDeleteView.class);
        onClickJoinPoint1 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trade.view.SwipeToDeleteView", "android.view.View", "v", "", "void"), 169);
    }

    // Name under which SwipeToDeleteViewClickClosure runs the click body.
    static final void handleDeleteClick(SwipeToDeleteView swipeToDeleteView, View view, JoinPoint joinPoint) {
        onClick_aroundBody0(swipeToDeleteView, view, joinPoint);
    }

    static final void onClick_aroundBody0(SwipeToDeleteView swipeToDeleteView, View view, JoinPoint joinPoint) {
        // Only a click on the delete button acts, and only when a listener is set; other view ids
        // and a missing listener do nothing.
        switch (view.getId()) {
            case R.id.scroll_del_view:
                if (swipeToDeleteView.deleteClickListener != null) {
                    swipeToDeleteView.deleteClickListener.onDelete();
                    com.sina.weibo.sdk.utils.LogUtil.d("deleteView", "delete");
                }
                break;
            default:
                break;
        }

    }
}
