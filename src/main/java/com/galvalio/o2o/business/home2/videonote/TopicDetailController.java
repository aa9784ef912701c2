/*
 * Binds a topic header (cover, #title, note count and description) and drives its follow button.
 * The controller keeps the follow state in the following field and the tip popup in tipView, and
 * bind seeds both. setFollowState restyles the button and the tip text. ClickFollowListener sends
 * a follow or unfollow request based on following, and FollowResponseCallback flips the state when
 * the response succeeds. Expanding the description is left to TopicExpandListener.
 */
package com.galvalio.o2o.business.home2.videonote;

import android.view.View;
import android.widget.Button;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.api.FollowTopicRequest;
import com.galvalio.o2o.business.home2.model.EmptyResponseModel;
import com.galvalio.o2o.business.home2.model.TopicDetailModel;
import com.galvalio.o2o.business.home2.utils.CaptionPopup;
import com.galvalio.o2o.business.home2.utils.HomeStatUtils;
import com.galvalio.o2o.business.home2.view.topic.TopicDetailView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.mvc.BaseBinder;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TopicDetailController extends BaseBinder<TopicDetailView, TopicDetailModel> {

    /**
     * Current follow state for the bound topic; read when choosing the request and written only by
     * bind and setFollowState.
     */
    boolean following;
    /**
     * Popup shown by the response callback; setFollowState sets its text, so it must exist before
     * that call.
     */
    CaptionPopup tipView;

    @Override
    public void bind(TopicDetailView view, TopicDetailModel model) {
        if (view == null || model == null || model.getData() == null) {
            return;
        }
        // Any failure while binding is printed, and the header is left as far as binding got.
        try {
            tipView = new CaptionPopup(view.getContext());

            view.getImageView().loadImage(model.getData().cover.name,
                    R.drawable.home2_blog_default_icon);
            view.getTvName().setText(
                    "#" + model.getData().title);
            view.getTvNotes().setText(
                    model.getData().blogTotal + ResourceUtils.getString(R.string.text_notes_count));
            view.getTvHideContent().setText(model.getData().content);
            // The same text goes into both views; TopicExpandListener swaps their visibility.
            view.getTvShowContent().setText(model.getData().content);
            // The expander only appears for descriptions longer than three lines; INVISIBLE keeps
            // its layout space.
            if (view.getTvHideContent().getLineCount() > 3) {
                view.getTvExpandable().setVisibility(View.VISIBLE);
            } else {
                view.getTvExpandable().setVisibility(View.INVISIBLE);
            }
            view.getTvExpandable().setOnClickListener(new TopicExpandListener(this, view));
            following = model.getData().isFollow;
            setFollowState(view.getBtnFollow(), following);
            // The listener keeps only the topic ID and reads following from this controller at
            // click time.
            view.getBtnFollow().setOnClickListener(new ClickFollowListener(model.getData().ID));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps following in step with the button by setting the flag, the tip text ("已关注" when
     * followed, "取消关注" otherwise) and the button's label, colour and background.
     */
    private void setFollowState(Button followBtn, boolean isFollow) {
        if (isFollow) {
            following = true;
            tipView.setStyledText("已关注", AppContextHolder.getContext().getResources().getColor(R.color.home2_good_view_color), 12);
            followBtn.setText("已关注");
            followBtn.setTextColor(followBtn.getContext().getResources().getColor(R.color.home2_c04));
            followBtn.setBackgroundResource(R.drawable.home2_bg_frame_c04_6px);
        } else {
            following = false;
            tipView.setStyledText("取消关注", AppContextHolder.getContext().getResources().getColor(R.color.home2_good_view_reverse_color), 12);
            followBtn.setText("+ 关注");
            followBtn.setTextColor(followBtn.getContext().getResources().getColor(R.color.home2_c06));
            followBtn.setBackgroundResource(R.drawable.home2_bg_frame_c06_6px);
        }
    }

    /**
     * An inner class, so getController reaches the enclosing controller's following and tipView.
     * onClick routes through the trace engine and the EventDispatcher aspect with a FollowClosure,
     * whose run calls onFollowClick.
     */
    @NBSInstrumented
    class ClickFollowListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            try {
                NBSEventTraceEngine.onClickEventEnter(view,this);
                JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
                EventDispatcher.aspectOf().aroundClick(new FollowClosure(new Object[]{this, view, clickJoinPoint}).linkClosureAndJoinPoint(69648));
                NBSEventTraceEngine.onClickEventExit();
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        // Rethrows any throwable without declaring it
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Sends "0" when already following and "1" otherwise, subscribing the callback with the
         * clicked view. The state-changed event is posted right away, before the response arrives.
         */
        static final void onFollowClick(ClickFollowListener arg, View view, JoinPoint joinPoint) {
            HomeStatUtils.trackTopicDetailFollowClick(arg.topicId);
            FollowTopicRequest.requestFollowTopic(arg.topicId, arg.getController().following ? "0" : "1")
                    .subscribe(new FollowResponseCallback(arg,view));
            EventBus.getInstance().post("topic_list_follow_state_changed_event","");
        }

        /**
         * Built once in the static initializer and reused for each click's JoinPoint.
         */
        private static JoinPoint.StaticPart joinPoint;

        static {
            initPointcut();
        }

        private static void initPointcut() {
            //设置切入点
            Factory factory = new Factory("TopicDetailController.java", ClickFollowListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.controller.TopicDetailController$ClickFollowListener", "android.view.View", "v", "", "void"), 79);
        }
        private String topicId;

        private TopicDetailController getController() {
            return TopicDetailController.this;
        }

        public ClickFollowListener(String topicId) {
            this.topicId = topicId;
        }
    }

    /**
     * Receives the follow request's result; holds the listener to reach the controller, and the
     * clicked view, which it casts to Button.
     */
    static class FollowResponseCallback implements Consumer {
        final ClickFollowListener listener;
        final View view;

        FollowResponseCallback(ClickFollowListener listener, View view) {
            this.listener = listener;
            this.view = view;
        }

        @Override
        public void accept(@NonNull Object model) throws Exception {
            // The raw Consumer hands over an Object, so the value is cast to EmptyResponseModel.
            onResponse((EmptyResponseModel) model);
        }

        public void onResponse(@NonNull EmptyResponseModel model) throws Exception {
            // Status 0 inverts following through setFollowState and shows the tip at the button;
            // any other status leaves the button as it was and shows the message in a toast.
            if (model != null && model.getStatus() == 0) {
                if (listener.getController().following) {//已关注（未关注）
                    listener.getController().setFollowState((Button) view, false);
                } else {
                    listener.getController().setFollowState((Button) view, true);
                }
                listener.getController().tipView.showAt(view);
            } else {
                ToastUtils2.show(model.getMessage());
            }
        }
    }
}
