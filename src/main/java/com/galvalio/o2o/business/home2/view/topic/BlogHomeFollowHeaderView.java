/*
 * Header for the community follow page that stacks an address-book row, followed topics, up to two
 * followed blogs, two recommended-topic sections and recommended users. It is inflated from its
 * layout and binds each child by id in onFinishInflate. It shows the address-book row unless a
 * stored preference says the row was dismissed. The setters forward each data list to one child
 * view, which decides its own visibility. The getters expose the children so callers can attach
 * behaviour.
 */
package com.galvalio.o2o.business.home2.view.topic;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.model.HomeFeedsItemModel;
import com.galvalio.o2o.business.home2.model.InterestUsersItemModel;
import com.galvalio.o2o.business.home2.model.TopicItemModel;
import com.galvalio.o2o.business.home2.view.UserFollowListHeaderView;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.PreferenceUtils;
import com.mirero.base.utils.ViewInflater;

import java.util.List;

/**
 * @Description: 社区关注页头部
 */
public class BlogHomeFollowHeaderView extends LinearLayout implements ViewProvider {

    private UserFollowListHeaderView addressBookView;
    private AttentionTopicView attentionTopicView;
    private AttentionBlogTwoView attentionBlogTwoView;
    private RecommendTopicView recommendTopicView;
    private RecommendTopicView recommendTopicView2;
    private RecommendUserView recommendUserView;

    public BlogHomeFollowHeaderView(Context context) {
        super(context);
    }

    public BlogHomeFollowHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BlogHomeFollowHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast holds only while the layout's root element is this class.
     */
    public static BlogHomeFollowHeaderView inflate(Context context) {
        return (BlogHomeFollowHeaderView) ViewInflater.inflate(context, R.layout.layout_blog_home_follow_header_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Every data setter below needs the child fields set here, so call them only after
        // inflation has finished.
        initViews();
    }

    private void initViews() {
        addressBookView = (UserFollowListHeaderView) findViewById(R.id.ll_address_book);
        attentionTopicView = (AttentionTopicView) findViewById(R.id.ll_attention_topic);
        attentionBlogTwoView = (AttentionBlogTwoView) findViewById(R.id.ll_attention_blog);
        recommendTopicView = (RecommendTopicView) findViewById(R.id.ll_recommend_topic);
        recommendTopicView2 = (RecommendTopicView) findViewById(R.id.ll_recommend_topic_2);
        recommendUserView = (RecommendUserView) findViewById(R.id.ll_recommend_user);
        // The address-book row is shown by default, because the preference falls back to true when
        // it has never been written.
        if(isAddressBookShown()) {
            addressBookView.setVisibility(View.VISIBLE);
        }
        else{
            addressBookView.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the same key that hideAddressBook writes, so both must keep the string identical.
     */
    public boolean isAddressBookShown()
    {
        return PreferenceUtils.getBoolean("blog_address_book_message", true);
    }

    public void hideAddressBook()
    {
        addressBookView.setVisibility(View.GONE);
        // Persisting false makes every later inflation hide the row too.
        PreferenceUtils.putBoolean("blog_address_book_message", false);
    }

    public void setAttentionTopicData(List<TopicItemModel> topics) {
        attentionTopicView.setData(topics);
    }

    public void setAttentionBlogTwoData(List<HomeFeedsItemModel> blogs) {
        attentionBlogTwoView.setData(blogs);
    }

    public void setRecommendTopicData(List<TopicItemModel> topics) {
        recommendTopicView.setData(topics);
    }

    /**
     * The second recommended-topic section is fed separately, so the two sections can show
     * different lists.
     */
    public void setRecommendTopicData2(List<TopicItemModel> topics) {
        recommendTopicView2.setData(topics);
    }

    public void setRecommendUserData(List<InterestUsersItemModel> users) {
        recommendUserView.setData(users);
    }


    public UserFollowListHeaderView getUserFollowListHeaderView() {
        return addressBookView;
    }

    public AttentionTopicView getAttentionTopicView() {
        return attentionTopicView;
    }

    public AttentionBlogTwoView getAttentionBlogTwoView() {
        return attentionBlogTwoView;
    }

    public RecommendTopicView getRecommendTopicView() {
        return recommendTopicView;
    }

    public RecommendTopicView getRecommendTopicView2() {
        return recommendTopicView2;
    }

    public RecommendUserView getRecommendUserView() {
        return recommendUserView;
    }

    @Override
    public View getView() {
        return this;
    }
}
