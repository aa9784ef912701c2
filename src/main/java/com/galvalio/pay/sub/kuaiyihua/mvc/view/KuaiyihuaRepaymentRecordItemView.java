/*
 * Single row of a repayment-record list. The static inflate builds it from its layout, and
 * onFinishInflate caches an icon and four text views that the caller fills through the getters.
 */
package com.galvalio.pay.sub.kuaiyihua.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class KuaiyihuaRepaymentRecordItemView extends RelativeLayout implements ViewProvider {

    private ImageView iconView;
    private TextView titleView;
    private TextView subtitleView;
    private TextView contentView;
    private TextView subContentView;

    public KuaiyihuaRepaymentRecordItemView(Context context) {
        super(context);
    }

    public KuaiyihuaRepaymentRecordItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KuaiyihuaRepaymentRecordItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The cast requires the layout's root element to be this class; any other root throws
     * ClassCastException.
     */
    public static KuaiyihuaRepaymentRecordItemView inflate(ViewGroup parent) {
        return (KuaiyihuaRepaymentRecordItemView) ViewInflater.inflate(parent, R.layout.view_kuaiyihua_repayment_record_item);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        iconView = (ImageView) findViewById(R.id.iv_icon);
        titleView = (TextView) findViewById(R.id.tv_title);
        subtitleView = (TextView) findViewById(R.id.tv_subtitle);
        contentView = (TextView) findViewById(R.id.tv_content);
        subContentView = (TextView) findViewById(R.id.tv_subcontent);
    }

    public ImageView getIvIcon() {
        return iconView;
    }

    public TextView getTvTitle() {
        return titleView;
    }

    public TextView getTvSubTitle() {
        return subtitleView;
    }

    public TextView getTvContent() {
        return contentView;
    }

    public TextView getTvSubContent() {
        return subContentView;
    }

}
