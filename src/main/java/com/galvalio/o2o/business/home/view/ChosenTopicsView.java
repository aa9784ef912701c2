/*
 * Shows a vertical list of selected topic articles under a "more" header. The constructor inflates
 * layout_chosen_topics_view into this LinearLayout. initViews, run from onFinishInflate, finds the
 * children, installs a HomeLinearLayoutManager and creates the ArticleAdapter. setDatas then gives
 * the models to that adapter, attaches it to the list and shows the view, or hides the whole view
 * when there is no data.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.adapter.ArticleAdapter;
import com.galvalio.o2o.business.home.model.HomeCmsNewsModel;
import com.galvalio.o2o.business.home.widget.HomeLinearLayoutManager;
import com.mirero.mvc.ViewProvider;

import java.util.List;

/**
 * Description: 精选话题view
 */
public class ChosenTopicsView extends LinearLayout implements ViewProvider {


    //查看更多
    private TextView moreTextView;

    //查看更多的右箭头
    private ImageView arrowView;

    //精选话题列表
    private RecyclerView recyclerView;

    private HomeLinearLayoutManager layoutManager;

    //列表数据适配器
    private ArticleAdapter adapter;

    public ChosenTopicsView(Context context) {
        this(context, null, 0);
    }

    public ChosenTopicsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChosenTopicsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The children are added to this view itself, so findViewById in initViews searches this
        // layout's content.
        LayoutInflater.from(context).inflate(R.layout.layout_chosen_topics_view, this);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
        bindListeners();

    }

    private void initViews() {
        moreTextView  = (TextView) findViewById(R.id.tv_more_topic);
        arrowView = (ImageView) findViewById(R.id.img_arrow);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        // The layout manager is installed up front, but the adapter is attached to the
        // RecyclerView only in setDatas, once there are models.
        layoutManager = new HomeLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ArticleAdapter();
    }

    private void bindListeners() {
        moreTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击查看更多不做处理
            }
        });
    }


    /**
     * A null or empty list sets this view to GONE, so it takes no space. Any later non-empty list
     * makes it VISIBLE again, so repeated calls can switch it back and forth.
     */
    public void setDatas(List<HomeCmsNewsModel> models){
        if (models != null && models.size() > 0) {
            if (models.size() > Integer.MAX_VALUE) {
                moreTextView.setVisibility(VISIBLE);
                arrowView.setVisibility(VISIBLE);
            } else {
                // INVISIBLE hides the "more" text and arrow but keeps their space in the header.
                moreTextView.setVisibility(INVISIBLE);
                arrowView.setVisibility(INVISIBLE);
            }

            if (adapter != null) {
                // The same adapter instance is reused: its models are replaced and it is set on
                // the list again on each non-empty call.
                adapter.setModels(models);
                recyclerView.setAdapter(adapter);
            }

            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }

    }

    @Override
    public View getView() {
        return this;
    }
}
