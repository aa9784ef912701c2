/*
 * Shows at most the first two blog items in a list that sizes to its content, and hides itself
 * when given none. The view keeps one list, which the adapter is bound to at inflation. setData
 * refills that list, hands it to the adapter again and notifies it.
 */
package com.galvalio.o2o.business.home2.view.topic;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.adapter.AttentionBlogAdapter;
import com.galvalio.o2o.business.home2.model.HomeFeedsItemModel;
import com.galvalio.o2o.business.home2.view.WrapListView;
import com.mirero.mvc.ViewProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 日志列表组件(最多显示两条)
 */
public class AttentionBlogTwoView extends LinearLayout implements ViewProvider{

    private WrapListView blogList;
    /**
     * Owned by this view and reused on every setData, so the adapter never holds the caller's
     * list.
     */
    private List<HomeFeedsItemModel> blogs = new ArrayList<>();
    private AttentionBlogAdapter blogAdapter;

    public AttentionBlogTwoView(Context context) {
        super(context);
    }

    public AttentionBlogTwoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AttentionBlogTwoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews()
    {
        blogList = (WrapListView) findViewById(R.id.list_view);
        blogAdapter= new AttentionBlogAdapter();
        blogAdapter.setData(blogs);
        blogList.setAdapter(blogAdapter);
    }

    public void setData(List<HomeFeedsItemModel> blogs) {
        // Null or empty input only hides the view; the previously shown items stay in the list.
        if (blogs == null || blogs.isEmpty()) {
            getView().setVisibility(View.GONE);
        } else {
            this.blogs.clear();
            if (!blogs.isEmpty()) {
                //只显示2条数据
                if(blogs.size() > 2) {
                    for (int i = 0; i < 2; i++) {
                        this.blogs.add(blogs.get(i));
                    }
                }
                else{
                    this.blogs.addAll(blogs);
                }
                blogAdapter.setData(this.blogs);
                blogAdapter.notifyDataSetChanged();
            }
            getView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
