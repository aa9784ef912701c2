/*
 * A RelativeLayout for the empty state shown when filtering finds no results. Once inflated from
 * com_expand_tab_no_filter_data_view, it exposes its image and two text views through getters for
 * callers to fill.
 */
package com.galvalio.o2o.ffcommon.expandtab.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.o2ocommon.R;

/**
 * 无数据view
 */

public class NoResultForFilterView extends RelativeLayout{
    private ImageView imageView;
    private TextView topText;
    private TextView contentText;

    public NoResultForFilterView(Context context) {
        super(context);
    }

    public NoResultForFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoResultForFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast requires that layout's root to be a NoResultForFilterView; newInstance only
     * delegates here.
     */
    public static NoResultForFilterView create(Context context) {
        return (NoResultForFilterView) ViewUtils
                .newInstance(context, R.layout.com_expand_tab_no_filter_data_view);
    }

    public static NoResultForFilterView newInstance(Context context) {
        return create(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        imageView = (ImageView) findViewById(R.id.iv_no_data);
        topText = (TextView) findViewById(R.id.tv_top_text);
        contentText = (TextView) findViewById(R.id.tv_content_text);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTopText() {
        return topText;
    }

    public TextView getContentText() {
        return contentText;
    }
}
