/*
 * A frame that switches between loading, empty-or-error and content states over a content view the
 * caller registers. Its constructor inflates the state layout into itself. onFinishInflate then
 * finds the state views and makes a tap on the empty view call the refresh listener. Each show
 * method sets all three parts at once, so the last call wins. The content view is optional and is
 * hidden with INVISIBLE, so it keeps its place in the layout.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.o2o.R;

public class InitView extends FrameLayout {
    private View loadingView;
    private View emptyView;
    private View contentView;

    private TextView loadMsgView;
    private TextView errorMsgView;
    private ImageView imageView;

    OnRefreshListener refreshListener;

    public InitView(Context context) {
        this(context, null);
    }

    public InitView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.home_init_view_layout, this);
    }

    /**
     * Android calls this when this view is itself inflated from XML. The constructor's inflate is
     * what puts the looked-up children in place.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        loadingView = findViewById(R.id.ll_loading_view);
        emptyView = findViewById(R.id.ll_empty_view);

        loadMsgView = (TextView) findViewById(R.id.tvLoadMsg);
        errorMsgView = (TextView) findViewById(R.id.tvErrorMsg);
        imageView = (ImageView) findViewById(R.id.image);

        // The error state reuses this same empty view, so a tap in either state asks for a
        // refresh.
        emptyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                }
            }
        });
    }


    /**
     * The view is not added as a child here; only its visibility is managed. A null value just
     * skips that step in every show method.
     */
    public void setContentView(View view) {
        this.contentView = view;
    }

    public void showLoading() {
        // Uses the built-in loading message.
        showLoadingMessage("正在加载数据...");
    }

    public void showLoadingMessage(String message) {
        if (contentView != null) {
            contentView.setVisibility(INVISIBLE);
        }
        loadingView.setVisibility(VISIBLE);
        emptyView.setVisibility(GONE);
        loadMsgView.setText(message);
    }

    public void showContent() {
        if (contentView != null) {
            contentView.setVisibility(VISIBLE);
        }
        loadingView.setVisibility(GONE);
        emptyView.setVisibility(GONE);
    }

    public void showEmpty() {
        if (contentView != null) {
            contentView.setVisibility(INVISIBLE);
        }
        loadingView.setVisibility(GONE);
        emptyView.setVisibility(VISIBLE);
    }

    /**
     * Only this method sets the error text, so showEmpty keeps whatever message an earlier
     * showError left.
     */
    public void showError(String errorMsg) {
        if (contentView != null) {
            contentView.setVisibility(INVISIBLE);
        }
        loadingView.setVisibility(GONE);
        emptyView.setVisibility(VISIBLE);
        errorMsgView.setText(errorMsg);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }
    public interface OnRefreshListener {
        public void onRefresh();
    }
}
