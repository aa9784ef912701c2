/*
 * Switches between a caller-supplied content view, a loading indicator and an empty placeholder,
 * all layered in this FrameLayout. Each show method sets all three visibilities together, so at
 * most one of them is visible after any call. The content view is hidden as INVISIBLE, which keeps
 * its layout space, while the loading and empty views use GONE. setClickHandler makes the empty
 * placeholder call a named method on a target by reflection when it is tapped.
 */
package com.galvalio.o2o.business.baihuo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.galvalio.o2o.R;

public class InitView extends FrameLayout {
    
    private View contentView;
    
    private View loadingView;
    
    private View emptyView;
    
    public InitView(Context context) {
        this(context, null);
    }
    
    public InitView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The loading and empty views come from this internal layout. They are bound here, which
        // the show methods and setClickHandler rely on.
        LayoutInflater.from(context).inflate(R.layout.widget_empty_view_internal, this);
        loadingView = findViewById(R.id.ll_loading_view);
        emptyView = findViewById(R.id.ll_empty_view);
    }
    
    /**
     * 设置内容view，待展示view
     * @param contentView 需要显示的view
     */
    public void setContentView(View contentView) {
        // May stay null, in which case each show method toggles only the loading and empty views.
        // The view is only stored here, so the caller must place it in the hierarchy.
        this.contentView = contentView;
    }
    
    /**
     * 显示loading
     */
    public void showLoading() {
        if (contentView != null) {
            contentView.setVisibility(View.INVISIBLE);
        }
        loadingView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }
    
    /**
     * loading结束后显示内容
     */
    public void showContent() {
        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }
    
    /**
     * 显示空空如也的缺省内容
     */
    public void showEmpty() {
        if (contentView != null) {
            contentView.setVisibility(View.INVISIBLE);
        }
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }
    
    /**
     * 设置空空如也内容的点击事件
     * @param target 点击handler所在类
     * @param methodName 点击handler方法名
     * @param args 点击handler方法的参数 
     */
    public void setClickHandler(Object target, String methodName, Object... args) {
        // Replaces any earlier listener on the empty view. The named method must be declared on
        // the target's own class, with parameter types equal to the runtime classes of args.
        emptyView.setOnClickListener(new InitViewClickListener(this, args, target, methodName));
    }
}
