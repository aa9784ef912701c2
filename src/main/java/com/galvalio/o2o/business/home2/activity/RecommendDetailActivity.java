package com.galvalio.o2o.business.home2.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.business.home2.fragment.RecommendDetailFragment;
import com.galvalio.o2o.business.home2.model.ReplyObject;
import com.galvalio.o2o.business.home2.model.SearchTopicEventModel;
import com.galvalio.o2o.business.home2.view.detail.TitleView;
import com.galvalio.o2o.business.home2.widget.AtEmojiEditText;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * A note's detail page (RecommendDetailFragment, with "blogId") under a title bar that fades in
 * as the note scrolls. Commenting opens an input panel at the bottom: a new comment, or a reply
 * when a comment or reply asks for one ("SHOW_SOFT_KEYBOARD" with this page's flag). A topic
 * picked in SearchTopicActivity for this page goes into the input when the page shows again.
 */
public class RecommendDetailActivity extends ToggleInputActivity {

    static final String SOURCE_ID = "RecommendDetailActivity";

    SearchTopicEventModel searchTopicEvent;
    boolean waitingForTopic;
    private TitleView titleView;
    private RecommendDetailFragment detailFragment;
    private Observable<SearchTopicEventModel> topicEvents;
    private Observable<ReplyObject> keyboardEvents;
    private Disposable topicSubscription;
    private Disposable keyboardSubscription;

    public static void launch(Context context, String blogId) {
        Intent intent = new Intent(context, RecommendDetailActivity.class);
        intent.putExtra("blogId", blogId);
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context, String blogId) {
        launch(context, blogId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView = new TitleView(this);
        showDetail();
        // The title bar lies over the top of the note.
        ((FrameLayout) findViewById(android.R.id.content)).addView(titleView,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        topicEvents = EventBus.getInstance().register("search_topic_link_tag", SearchTopicEventModel.class);
        topicSubscription = topicEvents.subscribe(new RecommendDetailActivity$2(this));
        keyboardEvents = EventBus.getInstance().register("SHOW_SOFT_KEYBOARD", ReplyObject.class);
        keyboardSubscription = keyboardEvents.subscribe(new ReplyRequestConsumer());
    }

    private void showDetail() {
        detailFragment = (RecommendDetailFragment) Fragment.instantiate(this,
                RecommendDetailFragment.class.getName(), getIntent().getExtras());
        showFragment(detailFragment);
    }

    /**
     * Loads the note again.
     */
    void refreshDetail() {
        showDetail();
    }

    /**
     * The close button of the input panel.
     */
    @Override
    protected View.OnClickListener createCloseListener() {
        return new RecommendDetailActivity$3(this);
    }

    /**
     * The send button: the text goes out through the detail fragment (a new comment or the
     * reply).
     */
    @Override
    protected void onSendClick() {
        if (detailFragment != null) {
            detailFragment.submitComment();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A topic picked while away goes into the input once the page shows again.
        if (searchTopicEvent != null && !waitingForTopic) {
            getReplyEditText().insertTopic(searchTopicEvent);
        }
        searchTopicEvent = null;
    }

    public TitleView getTitleView() {
        return titleView;
    }

    public void setTitleBarAlpha(int alpha) {
        titleView.setTitleBarAlpha(alpha);
    }

    public void setBackIcon(int resId) {
        titleView.setBackIcon(resId);
    }

    public void setTitleAlpha(float alpha) {
        titleView.setTitleAlpha(alpha);
    }

    public void setIconAlpha(float alpha) {
        titleView.setIconAlpha(alpha);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (titleView != null) {
            titleView.setTitle(title);
        }
    }

    public void setTitleAvatar(String avatarUrl) {
        titleView.setTitleAvatar(avatarUrl);
    }

    public ImageView getMoreButton() {
        return titleView == null ? null : titleView.getMoreButton();
    }

    /**
     * Opens the input panel, answering replyObject (null: a new comment).
     */
    public void showInput(ReplyObject replyObject) {
        this.replyObject = replyObject;
        AtEmojiEditText replyEditText = getReplyEditText();
        if (replyObject != null && replyObject.user != null && !TextUtils.isEmpty(replyObject.user.getNickName())) {
            replyEditText.setHint("@" + replyObject.user.getNickName());
        } else {
            replyEditText.setHint(null);
        }
        showKeyboard();
    }

    /**
     * Closes the keyboard and the input panel.
     */
    public void hideInput() {
        hideKeyboard();
    }

    /**
     * A reply went out: the input closes and the next text is a new comment again.
     */
    public void onReplyPublished(ReplyObject replyObject) {
        this.replyObject = null;
        hideInput();
    }

    @Override
    protected void onDestroy() {
        if (topicSubscription != null) {
            topicSubscription.dispose();
        }
        if (keyboardSubscription != null) {
            keyboardSubscription.dispose();
        }
        EventBus.getInstance().unregister("search_topic_link_tag", topicEvents);
        EventBus.getInstance().unregister("SHOW_SOFT_KEYBOARD", keyboardEvents);
        super.onDestroy();
    }

    /**
     * A comment or reply of this page asked to be answered.
     */
    private class ReplyRequestConsumer implements Consumer<ReplyObject> {
        @Override
        public void accept(ReplyObject object) {
            if (object != null && SOURCE_ID.equals(object.flag)) {
                showInput(object);
            }
        }
    }
}
