/*
 * Row view for a Kuaiyihua repayment record list, with an icon and four text views for title,
 * subtitle, content and sub-content. Rows are created with inflate, bind their children once
 * inflation ends, and are filled by the caller through the getters.
 */
package com.galvalio.pay.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.mirero.mvc.HasView;
import com.mirero.base.utils.ViewInflater;

public class KuaiyihuaRepaymentRecordItemView extends RelativeLayout implements HasView {

    private ImageView icon;
    private TextView title;
    private TextView subTitle;
    private TextView content;
    private TextView subContent;

    public KuaiyihuaRepaymentRecordItemView(Context context) {
        super(context);
    }

    public KuaiyihuaRepaymentRecordItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KuaiyihuaRepaymentRecordItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates view_kuaiyihua_repayment_record_item under parent and returns it as this class, so
     * that layout is expected to use this view as its root.
     */
    public static KuaiyihuaRepaymentRecordItemView inflate(ViewGroup parent){
        return ViewInflater.inflate(parent, R.layout.view_kuaiyihua_repayment_record_item);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Children can be found only after inflation, so all getters return null until then.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }

    private void findViews(){
        icon = (ImageView) findViewById(R.id.iv_icon);
        title = (TextView) findViewById(R.id.tv_title);
        subTitle = (TextView) findViewById(R.id.tv_subtitle);
        content = (TextView) findViewById(R.id.tv_content);
        subContent = (TextView) findViewById(R.id.tv_subcontent);
    }

    public ImageView getIvIcon() {
        return icon;
    }

    public TextView getTvTitle() {
        return title;
    }

    public TextView getTvSubTitle() {
        return subTitle;
    }

    public TextView getTvContent() {
        return content;
    }

    public TextView getTvSubContent() {
        return subContent;
    }
}
