package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;

/**
 * One product row of a refund record: picture, title, description, count and refund time.
 */
public class RefundsContentView extends RelativeLayout {
    private GalvalioImageView imageView;
    private TextView titleView;
    private TextView descView;
    private TextView countView;
    private TextView refundTimeView;

    public RefundsContentView(Context context) {
        super(context);
    }

    public RefundsContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefundsContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The root of the layout must be a RefundsContentView.
     */
    public static RefundsContentView inflate(Context context) {
        return (RefundsContentView) ViewInflater.inflate(context, R.layout.layout_refunds_content_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        imageView = (GalvalioImageView) findViewById(R.id.refunds_content_image);
        titleView = (TextView) findViewById(R.id.refunds_content_title);
        descView = (TextView) findViewById(R.id.refunds_content_desc);
        countView = (TextView) findViewById(R.id.refunds_content_count);
        refundTimeView = (TextView) findViewById(R.id.refunds_content_time);
    }

    public void loadImage(String url, int placeholderResId) {
        imageView.loadImage(url, placeholderResId);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setDesc(String desc) {
        descView.setText(desc);
        descView.setVisibility(View.VISIBLE);
    }

    public void setCount(String count) {
        countView.setText(count);
        countView.setVisibility(View.VISIBLE);
    }

    public void setRefundTime(String time) {
        refundTimeView.setText(time);
        refundTimeView.setVisibility(View.VISIBLE);
    }

    /**
     * Empties every text and hides the optional lines, so a recycled row shows nothing of the
     * previous record; the row itself is shown again.
     */
    public void clearContent() {
        setVisibility(View.VISIBLE);
        imageView.setImageDrawable(null);
        titleView.setText(null);
        descView.setText(null);
        descView.setVisibility(View.GONE);
        countView.setText(null);
        countView.setVisibility(View.GONE);
        refundTimeView.setText(null);
        refundTimeView.setVisibility(View.GONE);
    }
}
