/*
 * Switches one area between a loading panel, an empty or error panel and an optional content view.
 * The constructor inflates the internal panels into this layout and attaches an InitView$1 to the
 * empty panel, so tapping it calls the refresh listener. Each show method sets all three parts at
 * once. The content view becomes INVISIBLE, not GONE, so it keeps its layout space.
 */
package com.galvalio.basecore.commonUI.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.basecore.R;

public class InitView extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private View loadingView;
    private View emptyView;

    private TextView errorMessageView;
    private ImageView errorImageView;

    /**
     * Package-private so InitView$1 can read it. Null means taps on the empty panel do nothing.
     */
    OnRefreshListener refreshListener;
    private View contentView;

    public InitView(Context context) {
        this(context,null);
    }

    public InitView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InitView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Passing this as the root attaches the inflated panels directly as children of this
        // layout.
        LayoutInflater.from(context).inflate(R.layout.widget_empty_view_internal,this);

        loadingView = findViewById(R.id.ll_loading_view);
        emptyView = findViewById(R.id.ll_empty_view);
        errorMessageView = (TextView) findViewById(R.id.tvErrorMsg);
        errorImageView = (ImageView) findViewById(R.id.image);

        emptyView.setOnClickListener(new InitView$1(this));
    }

    /**
     * Optional. If it is never set, the show methods toggle only the internal panels.
     */
    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    public void showLoading() {
        if (contentView != null)
            contentView.setVisibility(INVISIBLE);
        loadingView.setVisibility(VISIBLE);
        emptyView.setVisibility(GONE);
    }

    public void showContent() {
        if (contentView != null)
            contentView.setVisibility(VISIBLE);
        loadingView.setVisibility(GONE);
        emptyView.setVisibility(GONE);
    }

    public void showEmpty() {
        if (contentView != null)
            contentView.setVisibility(INVISIBLE);
        loadingView.setVisibility(GONE);
        emptyView.setVisibility(VISIBLE);
    }

    /**
     * Reuses the empty panel for errors rather than a separate one.
     */
    public void showError(int errorDrawableResId, String errorMessage) {
        if (contentView != null)
            contentView.setVisibility(INVISIBLE);
        loadingView.setVisibility(GONE);
        emptyView.setVisibility(VISIBLE);

        // An empty or null message keeps whatever text the panel last showed, e.g. showError(0,
        // "") changes no text.
        if (!TextUtils.isEmpty(errorMessage)) {
            errorMessageView.setText(errorMessage);
        }
        // Zero is never a valid resource id, so it means keep the current image.
        if (errorDrawableResId != 0) {
            errorImageView.setImageResource(errorDrawableResId);
        }
    }

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }
}
