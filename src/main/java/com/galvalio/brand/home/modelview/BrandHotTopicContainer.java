/*
 * Hot topic section: a common header, given a title from a string resource once inflation ends,
 * above a RecyclerView of topic cells exposed for outside code to set up.
 */
package com.galvalio.brand.home.modelview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;

/***
 * hot topic container
 *
 */
public class BrandHotTopicContainer extends LinearLayout implements ViewProvider {
    private BrandCommonItemHeader header;
    private RecyclerView hotTopicItems;

    public BrandHotTopicContainer(Context context, AttributeSet attrs,
                                  int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public BrandHotTopicContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandHotTopicContainer(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        header = (BrandCommonItemHeader) findViewById(R.id.header);
        // The header's title was found during the header's own onFinishInflate, which completes
        // before this one. The more link keeps whatever state the layout gives it.
        header.getTitle().setText( getResources().getString(R.string.brand_hot_topic_title) );
        hotTopicItems = (RecyclerView) findViewById(R.id.rv_hot_topic_items);
    }

    public RecyclerView getHotTopicItems() {
        return hotTopicItems;
    }

    /**
     * Exposes the header so callers can also reach its more container.
     */
    public BrandCommonItemHeader getHeader() {
        return header;
    }

    @Override
    public View getView() {
        return this;
    }

}
