package com.galvalio.basecore.commonUI.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Empty/error page: an image above a text, centred; a click asks the retry listener to load
 * again. setEmptyImage takes a drawable resource or one of the TYPE_ values, which stand for the
 * kind of emptiness and show no image of their own.
 */
public class GalvalioEmptyView extends LinearLayout {

    public static final int TYPE_NO_DATA = 1;
    public static final int TYPE_NO_CONTENT = 2;
    public static final int TYPE_NO_NETWORK = 3;
    public static final int TYPE_NETWORK_ERROR = 4;

    public interface OnRetryListener {
        void onRetry();
    }

    private ImageView emptyImage;
    private TextView emptyText;
    OnRetryListener retryListener;

    public GalvalioEmptyView(Context context) {
        super(context);
        init(context);
    }

    public GalvalioEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GalvalioEmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public static GalvalioEmptyView create(Context context) {
        GalvalioEmptyView view = new GalvalioEmptyView(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        emptyImage = new ImageView(context);
        emptyImage.setVisibility(GONE);
        addView(emptyImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        emptyText = new TextView(context);
        emptyText.setGravity(Gravity.CENTER);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = (int) (12 * context.getResources().getDisplayMetrics().density);
        addView(emptyText, textParams);
        setOnClickListener(new GalvalioEmptyView$1(this));
    }

    public void setOnRefreshListener(OnRetryListener listener) {
        retryListener = listener;
    }

    public void setEmptyText(String text) {
        emptyText.setText(text);
    }

    /**
     * A drawable resource id, or one of the TYPE_ values (which hides the image).
     */
    public void setEmptyImage(int imageResId) {
        if (imageResId >= TYPE_NO_DATA && imageResId <= TYPE_NETWORK_ERROR) {
            emptyImage.setVisibility(GONE);
        } else if (imageResId != 0) {
            emptyImage.setImageResource(imageResId);
            emptyImage.setVisibility(VISIBLE);
        } else {
            emptyImage.setVisibility(GONE);
        }
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
