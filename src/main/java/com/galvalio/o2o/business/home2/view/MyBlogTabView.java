/*
 * Header view that binds a profile-name TextView and a PagerSlidingTabStrip by id when inflated,
 * and offers itself through ViewProvider.getView. It has no static inflate helper and no getters,
 * so the two fields are reached only inside this class.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.widget.tab.PagerSlidingTabStrip;
import com.mirero.mvc.ViewProvider;

public class MyBlogTabView extends LinearLayout implements ViewProvider{

    private TextView tvProfileName;
    private PagerSlidingTabStrip blogTab;


    public MyBlogTabView(Context context) {
        super(context);
    }

    public MyBlogTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyBlogTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onFinishInflate() {
        // The children exist only after super.onFinishInflate, so the id lookups in bindViews must
        // follow it.
        super.onFinishInflate();
        bindViews();
        initViews();
    }



    private void bindViews() {
        tvProfileName = (TextView) findViewById(R.id.tv_profile_name);
        // The cast requires blog_tab to be a PagerSlidingTabStrip in the layout, otherwise
        // inflation throws ClassCastException.
        blogTab = (PagerSlidingTabStrip) findViewById(R.id.blog_tab);
    }

    private void initViews() {

    }


    @Override
    public View getView() {
        return this;
    }
}
