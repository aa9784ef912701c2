/*
 * Shows a list of topics in a RecyclerView, one swipeable TopicListItemView row per
 * TopicItemModel, and wires each row's follow, cancel and open actions. The base adapter calls
 * bindItem, which hands off to bindTopicItem; that method fills the row's text, cover and
 * new-badge, then sets its listeners. Follow and cancel send a SocialRequests call and, on
 * success, post "topic_list_follow_state_changed_event" on the EventBus instead of changing the
 * row in place. Swiping is enabled only for followed topics, which is how the cancel layout is
 * reached.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.activity.TopicDetailActivity;
import com.galvalio.o2o.business.home2.adapter.base.BaseRecyclerAdapter;
import com.galvalio.o2o.business.home2.api.SocialRequests;
import com.galvalio.o2o.business.home2.holder.ItemViewHolder;
import com.galvalio.o2o.business.home2.model.EmptyResponseModel;
import com.galvalio.o2o.business.home2.model.TopicItemModel;
import com.galvalio.o2o.business.home2.swipe.SwipeLayout;
import com.galvalio.o2o.business.home2.view.topic.TopicListItemView;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.List;

public class MyBlogTopicFollowAdapter extends BaseRecyclerAdapter<TopicItemModel, TopicListItemView> {
    private boolean showFollowButton = false;

    public MyBlogTopicFollowAdapter(List<TopicItemModel> topicList)
    {
        super(topicList);
    }

    public MyBlogTopicFollowAdapter(List<TopicItemModel> topicList, boolean showFollowButton) {
        this(topicList);
        this.showFollowButton = showFollowButton;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public ItemViewHolder<TopicListItemView> createItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder<TopicListItemView>(TopicListItemView.inflate(parent));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Returns early, leaving the row untouched, when the model or the holder's view is null. Every
     * listener is set again on each bind, so a recycled row never keeps a handler from its earlier
     * model.
     */
    public void bindTopicItem(ItemViewHolder<TopicListItemView> holder, final TopicItemModel model)
    {
        if (model == null) {
            return;
        }

        final TopicListItemView itemView = holder.view;

        if (itemView == null) {
            return;
        }

        // Resets the swipe state first, because a recycled row may still be open from its last
        // position.
        itemView.close();


        if (!TextUtils.isEmpty(model.title)) {
            // The title gets the topic_tag string put in front of it, so "Cats" is shown as that
            // prefix followed by "Cats".
            itemView.getTvTitle().setText(ResourceUtils.getString(R.string.topic_tag) + model.title);
        }
        // The counts are turned into strings before formatting, so a memberTotal of 12 is passed
        // as "12".
        itemView.getTvJoinNum().setText(ResourceUtils.getString(R.string.topic_party_total_num, "" + model.memberTotal));
        itemView.getTvFansNum().setText(ResourceUtils.getString(R.string.topic_fans_total_num, "" + model.memberFollowTotal));

        // The cover loads only when there is a cover with a non-empty name.
        if (model.cover != null && !model.cover.name.isEmpty())
        {
            itemView.getImageView().loadImage(model.cover.name);
        }
        if ( model.hasNew )
        {
            itemView.getTvRemind().setVisibility(View.VISIBLE);
        }
        else
        {
            itemView.getTvRemind().setVisibility(View.GONE);
        }

        if (model.isFollow) {
            // Followed topics can be swiped open to reach the cancel layout. The no-op listener
            // replaces any follow handler left from an earlier bind of this view.
            itemView.setSwipeEnabled(true);
            itemView.getTvFollow().setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.home2_c04));
            itemView.getTvFollow().setText(ResourceUtils.getString(R.string.home2_blog_has_follow));
            itemView.getTvFollow().setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.home2_bg_frame_c04_6px));
            itemView.getTvFollow().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // a followed topic's button does nothing on click
                }
            });
        } else {
            // Unfollowed topics cannot be swiped, so their cancel layout stays hidden.
            itemView.setSwipeEnabled(false);
            itemView.getTvFollow().setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.home2_c06));
            itemView.getTvFollow().setText(ResourceUtils.getString(R.string.home2_blog_add_follow));
            itemView.getTvFollow().setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.home2_bg_frame_c06_6px));
            itemView.getTvFollow().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes "1" for this request. A null response is ignored. A response that is
                    // not a success shows the server's message in a toast, and a successful one
                    // only posts the event.
                    SocialRequests.toggleFollowWithDialogAlt(v.getContext(), model.ID, "1", new DataCallback<EmptyResponseModel>() {
                        @Override
                        public void onDataCallback(EmptyResponseModel responseModel) {
                            if (responseModel != null) {
                                if (ResponseUtils.isSuccess(responseModel.getStatus()))
                                {
                                    EventBus.getInstance().post("topic_list_follow_state_changed_event", "");
                                }
                                else
                                {
                                    ToastUtils2.show(responseModel.getMessage());
                                }
                            }
                        }
                    });
                }
            });
        }


        itemView.getLayoutCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same response handling as the follow path, but this request passes "0".
                SocialRequests.unfollowUser(v.getContext(),model.ID, "0", new DataCallback<EmptyResponseModel>() {
                    @Override
                    public void onDataCallback(EmptyResponseModel responseModel) {
                        if (responseModel != null) {
                            if (ResponseUtils.isSuccess(responseModel.getStatus()))
                            {
                                EventBus.getInstance().post("topic_list_follow_state_changed_event", "");
                            }
                            else
                            {
                                ToastUtils2.show(responseModel.getMessage());
                            }
                        }
                    }
                });
                // Closes the row right after sending the request, without waiting for the
                // response.
                if (itemView != null) {
                    itemView.close();
                }
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only a topic with status 1 can be opened. Any other status shows the
                // topic_is_forbidden_message toast.
                if (1 == model.status) {
                    SwipeLayout.Status status = itemView.getOpenStatus();
                    // A tap while the row is swiped open or mid-swipe does nothing, so closing the
                    // row does not also open the topic.
                    if (SwipeLayout.Status.Close == status) {
                        //关闭状态可进入
                        TopicDetailActivity.launch(v.getContext(), model.ID);
                        // Clears hasNew on the model as well as hiding the badge, so rebinding
                        // this topic keeps the badge hidden.
                        model.hasNew = false;
                        itemView.getTvRemind().setVisibility(View.GONE);
                    }
                }else {
                    ToastUtils2.show(ResourceUtils.getString(R.string.topic_is_forbidden_message));
                }
            }
        });
        // The follow button is shown for every bound row, whichever branch ran above.
        itemView.getTvFollow().setVisibility(View.VISIBLE);
    }

    @Override
    public void bindItem(ItemViewHolder holder, TopicItemModel model) {
        // Passes the holder straight through to bindTopicItem as a TopicListItemView holder.
        bindTopicItem(holder, model);
    }

}
