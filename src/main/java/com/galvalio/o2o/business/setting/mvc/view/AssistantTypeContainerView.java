/*
 * Lays out the assistant type section: a header with a fixed label, a ViewPager and a page
 * indicator. All three are looked up when XML inflation finishes, so the getters return null for a
 * view built only with a constructor.
 */
package com.galvalio.o2o.business.setting.mvc.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.setting.view.AssistantCommonHeaderView;
import com.galvalio.o2o.business.setting.view.AssistantTypePageIndicatorView;
import com.mirero.mvc.ViewProvider;

public class AssistantTypeContainerView extends LinearLayout implements ViewProvider {

    private ViewPager viewPager;
    private AssistantTypePageIndicatorView pageIndicatorView;

    public AssistantTypeContainerView(Context context) {
        super(context);
    }

    public AssistantTypeContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Null until onFinishInflate has run, as is getViewPager's result.
     */
    public AssistantTypePageIndicatorView getPageIndicatorView() {
        return pageIndicatorView;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {

        AssistantCommonHeaderView headerView  = (AssistantCommonHeaderView) findViewById(R.id.assistant_type_header_view);
        // The header is not kept in a field, and its label is fixed at inflation from
        // label_user_assistant_type_header.
        headerView.setLabel(R.string.label_user_assistant_type_header);

        viewPager = (ViewPager) findViewById(R.id.assistant_type_view_pager);
        pageIndicatorView = (AssistantTypePageIndicatorView) findViewById(R.id.assistant_type_view_navigator);

    }

}
