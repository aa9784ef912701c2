/*
 * Builds a header with an ad banner stretched to screen width and a grid of hot topics. Inflating
 * it from its layout runs onFinishInflate, which finds the child views and binds a GridAdapter to
 * the topics list, so the setters work only on an inflated instance. setData fills that list with
 * three topics plus a blank model. GridAdapter draws each cell and sends clicks either to a topic
 * detail screen or, for the fourth cell, to the full topic list.
 */
package com.galvalio.o2o.business.home2.view.topic;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel;
import com.galvalio.o2o.business.advertise.view.AdBannerNumContainer;
import com.galvalio.o2o.business.home2.activity.AllTopicListActivity;
import com.galvalio.o2o.business.home2.activity.TopicDetailActivity;
import com.galvalio.o2o.business.home2.adapter.base.BaseListAdapter;
import com.galvalio.o2o.business.home2.model.TopicItemModel;
import com.galvalio.o2o.business.home2.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home2.view.WrapGridview;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

import java.util.ArrayList;
import java.util.List;

public class BlogHomeOriginalHeaderView extends LinearLayout implements ViewProvider {

    private AdBannerNumContainer banner;
    private LinearLayout topicLayout;
    private WrapGridview gridView;
    private GridAdapter adapter;

    /**
     * Shared with the adapter and rewritten in place by setData.
     */
    private List<TopicItemModel> topics = new ArrayList<>();

    public BlogHomeOriginalHeaderView(Context context) {
        super(context);
    }

    public BlogHomeOriginalHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BlogHomeOriginalHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast requires this class as the layout root, and inflating the layout is what runs
     * initViews.
     */
    public static BlogHomeOriginalHeaderView inflate(Context context) {
        return (BlogHomeOriginalHeaderView) ViewInflater.inflate(context, R.layout.layout_blog_home_original_header_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        banner = (AdBannerNumContainer) findViewById(R.id.banner);
        ViewGroup.LayoutParams lp = banner.getLayoutParams();
        lp.width = ScreenUtils.getScreenWidth(getContext());
        // The cast truncates: a 1080-pixel width gives 1080 / 3.205 ≈ 336.97, so the height is
        // 336.
        lp.height = (int) (lp.width / 3.205D);

        topicLayout = (LinearLayout) findViewById(R.id.ll_topic);
        gridView = (WrapGridview) findViewById(R.id.grid_view);
        adapter = new GridAdapter(getContext());
        adapter.setData(topics);
        gridView.setAdapter(adapter);
    }

    public void setBannerData(List<AdCommercialImpressionModel> res) {
        // A null or empty list hides the banner instead of binding nothing to it.
        if(res == null || res.isEmpty()){
            banner.setVisibility(View.GONE);
        }else {
            banner.setData(res);
            banner.setVisibility(View.VISIBLE);
        }

    }

    public void setData(List<TopicItemModel> data){
        // Fewer than three topics hide the section and return early, leaving the old contents of
        // topics in place.
        if(data == null || data.isEmpty() || data.size() < 3){
            topicLayout.setVisibility(GONE);
            return;
        }
        topics.clear();
        // More than three are cut to the first three, and exactly three are copied whole, so with
        // the appended cell the list always holds four entries.
        if(data.size() > 3) {
            for(int i = 0; i < 3; i++) {
                topics.add(data.get(i));
            }
        } else{
            topics.addAll(data);
        }
        // 添加“更多热门话题”
        topics.add(new TopicItemModel());
        adapter.setData(topics);
        topicLayout.setVisibility(VISIBLE);
        // Tracked only when the section is actually shown.
        HomeTrackUtils.trackOriginalTabTopicSwitch();
    }

    public AdBannerNumContainer getBanner() {
        return banner;
    }

    public WrapGridview getGridview() {
        return gridView;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * 热门话题适配器
     */
    class GridAdapter extends BaseListAdapter<TopicItemModel> {

        private Context context;

        public GridAdapter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        protected View createItemView(LayoutInflater inflater, int position, ViewGroup parent) {
            // The cell must be a HotTopicListItemView because bindItemView casts convertView to
            // that type.
            return HotTopicListItemView.inflate(context);
        }

        @Override
        protected void bindItemView(final int position, final TopicItemModel model, View convertView, ViewGroup parent) {

            if (model == null || convertView == null) {
                return;
            }
            HotTopicListItemView view = (HotTopicListItemView) convertView;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position 3 is the cell that setData appends, so it opens the full topic
                    // list; positions 0 to 2 are tracked and opened by topic ID.
                    if (3 == position) {
                        AllTopicListActivity.launch(getContext());
                    } else {
                        HomeTrackUtils.clickOriginalTabTopic(model.ID);
                        TopicDetailActivity.launch(getContext(), model.ID);
                    }
                }
            });
            // A cell without a cover name shows the default all-topic icon, and a cell without a
            // title shows the more-topics text instead of a tag-prefixed title.
            if(model.cover != null && !TextUtils.isEmpty(model.cover.name)) {
                view.getImg().loadImage(model.cover.name);
            }else{
                view.getImg().setImageResource(R.drawable.icon_all_topic_default);
            }

            if (!TextUtils.isEmpty(model.title)) {
                view.getTitle().setText(ResourceUtils.getString(R.string.topic_tag) + model.title);
            } else {
                view.getTitle().setText(ResourceUtils.getString(R.string.more_topic_message));
            }
        }
    }
}
