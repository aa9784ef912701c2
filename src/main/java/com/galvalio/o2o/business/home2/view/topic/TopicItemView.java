/*
 * Row view for a topic: a cover, info texts, an action icon and a grid of up to two feed cells.
 * After inflation, initViews finds the children and attaches a GridAdapter over the view's own
 * feeds list, which setData later refills before notifying the adapter. For each cell, the adapter
 * records an exposure, fills cover, title, author and like count, and keeps the feed model in step
 * with like toggles. It also posts a like event, sends a request, and attaches avatar and cover
 * click listeners. The topicId field feeds every statistics call.
 */
package com.galvalio.o2o.business.home2.view.topic;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.adapter.base.BaseListAdapter;
import com.galvalio.o2o.business.home2.api.SocialRequests;
import com.galvalio.o2o.business.home2.listener.LikeButtonAdapter;
import com.galvalio.o2o.business.home2.model.LabeledToggle;
import com.galvalio.o2o.business.home2.model.TopicModel;
import com.galvalio.o2o.business.home2.utils.HomeStatUtils;
import com.galvalio.o2o.business.home2.view.WrapGridview;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.like.LikeButton;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

import java.util.ArrayList;
import java.util.List;

public class TopicItemView extends LinearLayout implements ViewProvider {
    private GalvalioImageView cover;
    private RelativeLayout layoutInfo;
    private TextView title;
    private TextView joinNum;
    private TextView fansNum;
    private ImageView action;
    private WrapGridview gridview;
    private GridAdapter adapter;
    /**
     * Topic id read by GridAdapter for exposure and click statistics; set it before cells are
     * bound or they record a null id.
     */
    String topicId;

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public TopicItemView(Context context) {
        super(context);
    }

    public TopicItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TopicItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The list handed to the grid adapter in initViews; setData refills this same list in place
     * rather than replacing it.
     */
    private List<TopicModel.Feeds> feeds = new ArrayList<>();

    public static TopicItemView inflate(ViewGroup parent) {
        // The cast assumes the view ViewInflater returns for topic_item_view is a TopicItemView.
        return (TopicItemView) ViewInflater.inflate(parent, R.layout.topic_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist only once inflation has finished, so the lookups happen here and not
        // in the constructors.
        initViews();
    }

    private void initViews() {
        cover = (GalvalioImageView) findViewById(R.id.iv_cover);
        layoutInfo = (RelativeLayout) findViewById(R.id.rl_info);
        title = (TextView) findViewById(R.id.tv_title);
        joinNum = (TextView) findViewById(R.id.tv_join_num);
        fansNum = (TextView) findViewById(R.id.tv_fans_num);
        action = (ImageView) findViewById(R.id.iv_action);
        gridview = (WrapGridview) findViewById(R.id.grid_view);
        // setData depends on the adapter built here, so calling it before inflation finishes
        // throws a NullPointerException.
        adapter = new GridAdapter(getContext());
        adapter.setData(feeds);
        gridview.setAdapter(adapter);


    }


    // Shows at most the first two feeds of the list.
    public void setData(List<TopicModel.Feeds> feedlist) {
        // A null list is ignored and the previous feeds stay shown; an empty list clears the grid.
        // For a list of five feeds only indexes 0 and 1 are copied.
        if (feedlist != null) {
            feeds.clear();
            if (feedlist.size() > 2) {
                for (int i = 0; i < 2; i++) {
                    feeds.add(feedlist.get(i));
                }
            } else {
                feeds.addAll(feedlist);
            }
            adapter.notifyDataSetChanged();
        }
    }


    public GalvalioImageView getCover() {
        return cover;
    }

    public RelativeLayout getLayoutInfo() {
        return layoutInfo;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getJoinNum() {
        return joinNum;
    }

    public TextView getFansNum() {
        return fansNum;
    }

    public ImageView getAction() {
        return action;
    }

    public WrapGridview getGridview() {
        return gridview;
    }

    @Override
    public View getView() {
        return this;
    }


    /**
     * Inner rather than static, so getTopicId and bindItemView can read the enclosing view's
     * topicId.
     */
    class GridAdapter extends BaseListAdapter<TopicModel.Feeds> {

        private Context context;

        public GridAdapter(Context context) {
            super(context);
            this.context = context;
        }

        String getTopicId() {
            return topicId;
        }

        @Override
        protected View createItemView(LayoutInflater inflater, int position, ViewGroup parent) {
            // The inflater and parent are not used; each cell is a TopicGroupItemView built from
            // the adapter's context.
            return TopicGroupItemView.inflate(context);
        }

        @Override
        protected void bindItemView(int position, final TopicModel.Feeds feeds, View view, ViewGroup parent) {

            // Recorded on every bind, so a cell that is bound again records another exposure.
            HomeStatUtils.trackTopicAllArticleExposure(feeds.getContentId(),feeds.getFeedType(),feeds.getFeedCategory(),topicId);

            final GalvalioImageView cover = ((TopicGroupItemView) view).getCover();
            final TextView title = ((TopicGroupItemView) view).getTitle();
            final CircleAsyncImageView avatar = ((TopicGroupItemView) view).getAvatar();
            final TextView name = ((TopicGroupItemView) view).getName();
            final TextView praiseNum = ((TopicGroupItemView) view).getPraiseNum();
            LikeButton praiseIcon = ((TopicGroupItemView) view).getPraiseIcon();


            cover.loadImage(feeds.getPic().getName());
            title.setText(feeds.getTitle());
            // An empty or null avatar URL shows the default icon directly; otherwise the load is
            // given the same icon as its default.
            if (TextUtils.isEmpty(feeds.getAuthor().getAvatar())) {
                avatar.setImageResource(R.drawable.home2_blog_default_icon);
            } else {
                avatar.loadImage(feeds.getAuthor().getAvatar(), R.drawable.home2_blog_default_icon);
            }
            name.setText(feeds.getAuthor().getNickName());
            praiseNum.setText(feeds.getLikeTotal());
            // Count and status come from the model, which the like callbacks below update, so a
            // rebound cell shows the latest values.
            praiseIcon.setLiked(feeds.isLikeStatus());

            praiseIcon.setOnLikeListener(new LikeButtonAdapter() {
                @Override
                public void onLikeAction(LikeButton likeButton) {
                    // Posts the feed's content id, like total and like status as they stand when
                    // the action fires.
                    LabeledToggle data = new LabeledToggle(feeds.getContentId(), feeds.getLikeTotal(), feeds.isLikeStatus());
                    EventBus.getInstance().post("blog_like_event_tag", data);
                }

                @Override
                public void onLiked(LikeButton likeButton) {
                    feeds.setLikeStatus(true);
                    // likeTotal is kept as a decimal string, so "12" becomes "13"; a non-numeric
                    // value makes Integer.valueOf throw NumberFormatException.
                    feeds.setLikeTotal(String.valueOf(Integer.valueOf(feeds.getLikeTotal()) + 1));
                    praiseNum.setText(feeds.getLikeTotal());
                    // Sends the new state for this content id: true here, false in onUnliked.
                    SocialRequests.loadFeedList(likeButton.getContext(), feeds.getContentId(), true, null);
                    super.onLiked(likeButton);
                }

                @Override
                public void onUnliked(LikeButton likeButton) {
                    feeds.setLikeStatus(false);
                    // Clamped at zero, so "0" stays "0" while "5" becomes "4".
                    feeds.setLikeTotal(String.valueOf(Math.max(0, Integer.valueOf(feeds.getLikeTotal()) - 1)));
                    praiseNum.setText(feeds.getLikeTotal());
                    SocialRequests.loadFeedList(likeButton.getContext(), feeds.getContentId(), false, null);
                    super.onUnliked(likeButton);
                }
            });

            // New listeners are built on every bind, replacing any left on a reused cell, so each
            // click acts on the feed currently shown.
            avatar.setOnClickListener(new AvatarClickListener(GridAdapter.this, feeds));

            cover.setOnClickListener(new CoverClickListener(GridAdapter.this, feeds));
        }
    }

}
