package com.galvalio.brand.brand.view.horizontalrefreshlayout;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The view shown beside the content while it is pulled: a narrow column with its label written
 * one character per line. The label reads the text given (default "更多") until the pull passes
 * the release point, then "释放查看".
 */
public class HorizontalRefreshHelper {

    /** Plain text label. */
    public static final int STYLE_TEXT = 1;
    /** Text label in a grey column. */
    public static final int STYLE_COLUMN = 2;

    private static final String DEFAULT_TEXT = "更多";
    private static final String RELEASE_TEXT = "释放查看";

    private final Context context;
    private final int style;
    private final String text;
    private TextView view;

    public HorizontalRefreshHelper(Context context) {
        this(context, STYLE_TEXT, DEFAULT_TEXT);
    }

    public HorizontalRefreshHelper(Context context, int style, String text) {
        this.context = context;
        this.style = style;
        this.text = TextUtils.isEmpty(text) ? DEFAULT_TEXT : text;
    }

    /** The view is made once and kept; its parent lays it out. */
    public TextView getView(ViewGroup parent) {
        if (view == null) {
            float density = context.getResources().getDisplayMetrics().density;
            view = new TextView(context);
            view.setGravity(Gravity.CENTER);
            view.setEms(1);
            view.setTextSize(12);
            view.setTextColor(Color.GRAY);
            if (style == STYLE_COLUMN) {
                view.setBackgroundColor(Color.parseColor("#F5F5F5"));
            }
            int padding = (int) (8 * density);
            view.setPadding(padding, 0, padding, 0);
            view.setLayoutParams(new FrameLayout.LayoutParams((int) (48 * density),
                    ViewGroup.LayoutParams.MATCH_PARENT));
            view.setText(text);
        }
        return view;
    }

    /** A pull began. */
    public void onStart() {
        if (view != null) {
            view.setText(text);
        }
    }

    /** The pull moved; percent is the distance over the release width. */
    public void onDragging(float percent) {
        if (view != null) {
            view.setText(percent >= 1f ? RELEASE_TEXT : text);
        }
    }

    /** Released past the release point. */
    public void onRefreshing() {
        if (view != null) {
            view.setText(RELEASE_TEXT);
        }
    }

    /** Back to rest. */
    public void onReset() {
        if (view != null) {
            view.setText(text);
        }
    }
}
