package com.galvalio.o2o.business.home2.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.business.home2.fragment.MyBlogCommentsFragment;
import com.galvalio.o2o.business.home2.model.MyBlogCommentsItemModel;
import com.galvalio.o2o.business.home2.model.SearchTopicEventModel;
import com.galvalio.o2o.business.home2.widget.AtEmojiEditText;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * The comments the current user's notes received (MyBlogCommentsFragment). Choosing "reply" on a
 * comment ("SHOW_SOFT_KEYBOARD" with this page's flag) opens the input panel; sending publishes
 * the reply to that comment. A topic picked in SearchTopicActivity for this page is put into the
 * input when the page shows again.
 */
public class MyBlogCommentsActivity extends ToggleInputActivity {

    static final String SOURCE_ID = "MyBlogCommentsActivity";

    AtEmojiEditText commentInput;
    SearchTopicEventModel selectedTopic;
    boolean topicSearchCanceled;
    private MyBlogCommentsFragment fragment;
    /** The comment the input answers; null while no reply was asked for. */
    private MyBlogCommentsItemModel replyTarget;
    private Observable<SearchTopicEventModel> topicEvents;
    private Observable<Object> keyboardEvents;
    private Disposable topicSubscription;
    private Disposable keyboardSubscription;

    /**
     * @param needLogin true: a logged-out user logs in first, then the page opens
     */
    public static void launch(Context context, boolean needLogin) {
        Intent intent = new Intent(context, MyBlogCommentsActivity.class);
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (needLogin) {
            GalvalioAccountManager.getInstance().launchAfterLogin(context, intent);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = (MyBlogCommentsFragment) Fragment.instantiate(this,
                MyBlogCommentsFragment.class.getName(), getIntent().getExtras());
        showFragment(fragment);
        commentInput = getReplyEditText();

        topicEvents = EventBus.getInstance().register("search_topic_link_tag", SearchTopicEventModel.class);
        topicSubscription = topicEvents.subscribe(new MyBlogCommentsActivity$1(this));
        keyboardEvents = EventBus.getInstance().register("SHOW_SOFT_KEYBOARD", Object.class);
        keyboardSubscription = keyboardEvents.subscribe(new ReplyRequestConsumer());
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
     * Sends the input as the reply to the chosen comment; empty input sends nothing.
     */
    @Override
    protected void onSendClick() {
        if (commentInput == null || replyTarget == null || fragment == null) {
            return;
        }
        String message = commentInput.getTextString();
        if (TextUtils.isEmpty(message) || TextUtils.isEmpty(message.trim())) {
            return;
        }
        fragment.replyToComment(replyTarget, message);
        commentInput.setText("");
        replyTarget = null;
        clearModel();
    }

    /**
     * Makes the input answer the given comment and shows the keyboard.
     */
    private void updateReplyTarget(MyBlogCommentsItemModel model) {
        replyTarget = model;
        if (commentInput == null) {
            return;
        }
        if (model.getUser() != null && !TextUtils.isEmpty(model.getUser().getNickName())) {
            commentInput.setHint("@" + model.getUser().getNickName());
        } else {
            commentInput.setHint(null);
        }
        showKeyboard();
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
     * A comment of this page asked to be answered. The tag is shared with the reply requests of
     * other pages, which post other models.
     */
    private class ReplyRequestConsumer implements Consumer<Object> {
        @Override
        public void accept(Object object) {
            if (object instanceof MyBlogCommentsItemModel
                    && SOURCE_ID.equals(((MyBlogCommentsItemModel) object).flag)) {
                updateReplyTarget((MyBlogCommentsItemModel) object);
            }
        }
    }
}
