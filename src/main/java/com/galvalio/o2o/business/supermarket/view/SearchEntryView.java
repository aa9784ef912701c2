/*
 * Search entry view holding one image. Both factories inflate the search_entry_view layout. After
 * inflation the image child is bound, and setSearchEntryImage changes its drawable.
 */
package com.galvalio.o2o.business.supermarket.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galvalio.o2ocommon.R;
import com.mirero.base.utils.ViewInflater;

public class SearchEntryView extends RelativeLayout {

    private ImageView entryImage;

    public SearchEntryView(Context context) {
        super(context);
    }

    public SearchEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static SearchEntryView inflate(Context context) {
        return (SearchEntryView) ViewInflater.inflate(context, R.layout.search_entry_view);
    }

    public static SearchEntryView newInstance(Context context) {
        // Returns exactly what inflate returns.
        return inflate(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        entryImage = (ImageView) findViewById(R.id.iv_search_entry);
    }

    /**
     * 设置搜索icon
     *
     * @param resId
     */
    public void setSearchEntryImage(int resId) {
        // entryImage is bound only when the view came from XML inflation, so a view built with a
        // constructor ignores this call without error.
        if (entryImage != null) {
            entryImage.setImageResource(resId);
        }
    }

}
