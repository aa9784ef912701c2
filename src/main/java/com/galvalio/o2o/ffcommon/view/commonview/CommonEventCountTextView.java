/*
 * Text view meant to be created from layout_common_eventcount_txt_view through create; after
 * inflation bindViews looks up the txt_eventcount view and setCountText writes to it. setParent
 * keeps a reference to a view group.
 */
package com.galvalio.o2o.ffcommon.view.commonview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;

public class CommonEventCountTextView extends TextView {

    private TextView countText;
    private ViewGroup parent;

    public CommonEventCountTextView(Context context) {
        super(context);
    }

    public CommonEventCountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonEventCountTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    public static CommonEventCountTextView create(Context context) {
        // The cast requires the layout's root view to be this class.
        return (CommonEventCountTextView) ViewInflater.inflate(context, R.layout.layout_common_eventcount_txt_view);
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        countText = (TextView)findViewById(R.id.txt_eventcount);
    }
    public void setCountText(String text){
        // Null or empty text leaves the previous count in place.
        if(!TextUtils.isEmpty(text)){
            countText.setText(text);
        }
    }
    public void setParent(ViewGroup viewGroup){
        this.parent = viewGroup;
    }
}
