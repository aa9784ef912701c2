package com.galvalio.o2o.business.home2.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.business.home2.fragment.Home2CommentListFragment;
import com.galvalio.o2o.business.home2.model.ReplyObject;
import com.galvalio.o2o.business.home2.model.SearchTopicEventModel;
import com.galvalio.o2o.business.home2.widget.AtEmojiEditText;
import com.galvalio.o2o.business.search.click.KeyboardUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * All comments of a note (Home2CommentListFragment, with "blogId") above an input bar. The bar
 * writes a new comment, or a reply once a comment or reply asked for one ("SHOW_SOFT_KEYBOARD"
 * with this page's flag). A topic picked in SearchTopicActivity for this page is put into the
 * input when the page shows again.
 */
public class Home2CommentListActivity extends ToggleInputActivity {

    static final String SOURCE_ID = "Home2CommentListActivity";

    AtEmojiEditText commentInput;
    SearchTopicEventModel selectedTopic;
    boolean topicSearchCanceled;
    private Home2CommentListFragment fragment;
    private Observable<SearchTopicEventModel> topicEvents;
    private Observable<ReplyObject> keyboardEvents;
    private Disposable topicSubscription;
    private Disposable keyboardSubscription;

    public static void start(Context context, String blogId) {
        Intent intent = new Intent(context, Home2CommentListActivity.class);
        intent.putExtra("blogId", blogId);
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void launch(Context context, String blogId) {
        start(context, blogId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = (Home2CommentListFragment) Fragment.instantiate(this,
                Home2CommentListFragment.class.getName(), getIntent().getExtras());
        showFragment(fragment);
        addInputBar();

        topicEvents = EventBus.getInstance().register("search_topic_link_tag", SearchTopicEventModel.class);
        topicSubscription = topicEvents.subscribe(new Home2CommentListActivity$1(this));
        keyboardEvents = EventBus.getInstance().register("SHOW_SOFT_KEYBOARD", ReplyObject.class);
        keyboardSubscription = keyboardEvents.subscribe(new ReplyRequestConsumer());
    }

    /**
     * Puts the input bar under the content area of the page frame.
     */
    private void addInputBar() {
        ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
        ViewGroup frame = (ViewGroup) content.getChildAt(0);
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);

        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(padding, padding, padding, padding);
        bar.setBackgroundColor(Color.WHITE);

        commentInput = new AtEmojiEditText(this);
        commentInput.setMaxLines(4);
        bar.addView(commentInput, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        ImageView sendButton = new ImageView(this);
        sendButton.setImageResource(android.R.drawable.ic_menu_send);
        sendButton.setPadding(padding, 0, 0, 0);
        sendButton.setOnClickListener(new Home2CommentListActivity$2(this));
        bar.addView(sendButton);

        frame.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A topic picked while away goes into the input once the page shows again.
        if (selectedTopic != null && commentInput != null && !topicSearchCanceled) {
            commentInput.insertTopic(selectedTopic);
        }
        selectedTopic = null;
    }

    /**
     * The send button: publishes the comment, or the reply to the current target.
     */
    void handleViewClick() {
        if (fragment != null) {
            fragment.sendComment();
        }
    }

    /**
     * The input is the bar under the list, always shown.
     */
    @Override
    public AtEmojiEditText getReplyEditText() {
        return commentInput;
    }

    /**
     * Puts the focus and the keyboard on the bar's input.
     */
    @Override
    public void showKeyboard() {
        if (commentInput != null) {
            commentInput.requestFocus();
            KeyboardUtil.showKeyboard(commentInput);
        }
    }

    @Override
    protected void onSendClick() {
        handleViewClick();
    }

    /**
     * Makes the input answer replyObject (null: write a new comment) and shows the keyboard for a
     * reply.
     */
    public void updateReplyTarget(ReplyObject replyObject) {
        this.replyObject = replyObject;
        if (commentInput == null) {
            return;
        }
        if (replyObject != null && replyObject.user != null && !TextUtils.isEmpty(replyObject.user.getNickName())) {
            commentInput.setHint("@" + replyObject.user.getNickName());
        } else {
            commentInput.setHint(null);
        }
        if (replyObject != null) {
            showKeyboard();
        }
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
                updateReplyTarget(object);
            }
        }
    }
}
