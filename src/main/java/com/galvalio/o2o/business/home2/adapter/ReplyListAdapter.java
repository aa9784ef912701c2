/*
 * Shows the replies under one comment. Each row gets a clickable sender name and recipient name
 * (NameSpan), the reply text, and a divider on every shown row except the last. Tapping the text
 * opens a sheet through ReplyMenuClickListener, and the choice comes back to handleMenuOption.
 * handleMenuOption posts a SHOW_SOFT_KEYBOARD event for a reply, opens the report screen, or asks
 * menuListener to delete. Unless expanded, the row count is capped at maxVisibleCount. The
 * RecyclerView held between attach and detach supplies the context for report and delete.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.activity.CommonBlogActivity;
import com.galvalio.o2o.business.home2.activity.DetailTipOffActivity;
import com.galvalio.o2o.business.home2.adapter.base.BaseRecyclerAdapter;
import com.galvalio.o2o.business.home2.holder.ItemViewHolder;
import com.galvalio.o2o.business.home2.model.Home2CommentListResponseModel;
import com.galvalio.o2o.business.home2.model.ReplyObject;
import com.galvalio.o2o.business.home2.utils.TopicTextLinker;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

/**
 *评论的回复列表
 */
public class ReplyListAdapter extends BaseRecyclerAdapter {

    /**
     * When false, getItemCount caps the rows at maxVisibleCount; when true, every reply shows. The
     * setter does not notify the RecyclerView, so callers must refresh it themselves.
     */
    private boolean expanded = false;

    /**
     * Row cap used while collapsed.
     */
    private int maxVisibleCount = 3;

    /**
     * Receives delete choices. It is called without a null check, so it must be set before a
     * delete option can be chosen.
     */
    private CommentListAdapter.OnReplyDeleteListener menuListener;

    /**
     * Set in onAttachedToRecyclerView and cleared on detach. handleMenuOption skips the report and
     * delete choices while it is null.
     */
    private RecyclerView recyclerView;
    /** 当前的评论在整体列表中的位置*/
    private int commentIndex;
    /** 文章ID*/
    private String blogId;
    /**
     * 是否是推荐的具体电影页
     */
    private boolean recommendDetail = false;

    /**
     * Every data element must be a ReplyBean.
     */
    @Override
    public void bindItem(ItemViewHolder b_, Object o) {
        bindReplyItem(b_, (Home2CommentListResponseModel.DataBean.ReplyBean) o);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ReplyListAdapter(List data) {
        super(data);
        setHasStableIds(true);
    }

    /**
     * Copied into ReplyObject.commentIndex when the reply option is chosen.
     */
    public void setCommentIndex(int commentIndex) {
        this.commentIndex = commentIndex;
    }

    /**
     * Passed to DetailTipOffActivity when a reply is reported.
     */
    public void setBlogId(String blogId) {
        this.blogId = blogId;
    }

    /**
     * Chooses the ReplyObject.flag posted with a reply: "RecommendDetailActivity" when true,
     * "Home2CommentListActivity" otherwise.
     */
    public void setRecommendDetail(boolean isRecommendDetail){
        this.recommendDetail = isRecommendDetail;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setMaxVisibleCount(int maxVisibleCount) {
        this.maxVisibleCount = maxVisibleCount;
    }

    /**
     * With maxVisibleCount 3: 5 replies collapsed give 3, 2 replies give 2, and 5 replies expanded
     * give 5.
     */
    @Override
    public int getItemCount() {
        return expanded ? super.getItemCount() : super.getItemCount() >= maxVisibleCount ? maxVisibleCount : super.getItemCount();
    }

    @Override
    public ItemViewHolder<LinearLayout> createItemViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated without attaching it to the parent, and its root must be a
        // LinearLayout for this cast.
        return new ItemViewHolder<>((LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_comment_reply_item, parent, false));
    }

    public void bindReplyItem(ItemViewHolder<LinearLayout> b_, Home2CommentListResponseModel.DataBean.ReplyBean reply) {
        // Any exception, such as a null nickname, is swallowed and binding stops at that step, so
        // the later parts of the row keep whatever a previous bind left.
        try {
            Context context = b_.contentView.getContext();
            // get fromUser and toUser
            TextView fromUser = (TextView) b_.contentView.findViewById(R.id.fromUser);

            View indicatorView = b_.itemView.findViewById(R.id.indicator);
            TextView toUser = (TextView) b_.contentView.findViewById(R.id.toUser);
            TextView comment = (TextView) b_.contentView.findViewById(R.id.comment);

            View dividerView = b_.contentView.findViewById(R.id.divider);
            // Captured now and kept by the menu listener, which later uses it as replyIndex into
            // the adapter's items.
            final int adapterPosition = b_.getAdapterPosition();
            Home2CommentListResponseModel.DataBean.UserBean fromUserInfo = reply.getUser();
            Home2CommentListResponseModel.DataBean.UserBean toUserInfo = reply.getReplyUser();


            // With a null sender, the fromUser view is not touched and keeps its earlier text.
            if (fromUserInfo != null) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                String linkName = fromUserInfo.getNickName();
                NameSpan patternSpan = new NameSpan(context, fromUserInfo.getPuid());
                patternSpan.setLinkColor(Color.parseColor("#00C9B8"));
                builder.append(fromUserInfo.getNickName());
                int start = 0;
                int end = linkName.length();
                // The span covers the whole nickname, from 0 to its length: "Amy" gives 0 to 3.
                builder.setSpan(patternSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                fromUser.setText(builder);
                // LinkMovementMethod routes taps on the span to NameSpan.onClick.
                fromUser.setMovementMethod(LinkMovementMethod.getInstance());
            }

            // The indicator and recipient name show only when getReplyUser is non-null, and are
            // hidden otherwise.
            if (toUserInfo != null) {
                indicatorView.setVisibility(View.VISIBLE);
                toUser.setVisibility(View.VISIBLE);
                SpannableStringBuilder builder = new SpannableStringBuilder();
                String linkName = toUserInfo.getNickName();
                NameSpan patternSpan = new NameSpan(context, toUserInfo.getPuid());
                patternSpan.setLinkColor(Color.parseColor("#00C9B8"));
                builder.append(toUserInfo.getNickName());
                // The builder holds only the name, so start is 0: "Bob" gives 3 - 3 = 0 to 3.
                int start = builder.length() - linkName.length();
                int end = builder.length();
                builder.setSpan(patternSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                toUser.setText(builder);
                toUser.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                indicatorView.setVisibility(View.GONE);
                toUser.setVisibility(View.GONE);
            }
            // set comment text
            TopicTextLinker.setTopicText(comment, reply.getContent());
            // Attached as a click listener on the reply text only. It receives the sender, not the
            // recipient, to choose between delete and report.
            ReplyMenuClickListener replyMenuLongClickListener = new ReplyMenuClickListener(this, comment, fromUserInfo, context, adapterPosition);
            comment.setOnClickListener(replyMenuLongClickListener);
            // Compared against the capped count, so with 5 replies collapsed to 3 the row at index
            // 2 has no divider.
            if (adapterPosition == getItemCount() - 1) {
                dividerView.setVisibility(View.GONE);
            } else {
                dividerView.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            //do nothing
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    /**
     * which is treated as 1-based: 1 is the first sheet entry (reply) and 2 is the second (delete
     * or report). Any other value throws IllegalArgumentException, which is not caught here.
     */
    final void handleMenuOption(String[] names, int which, int replyIndex) {
        switch (which) {
            case 1: {
                // Posts this comment's index, the reply's index and the reply's author. replyIndex
                // must still be a valid index into getItems.
                ReplyObject replyObject = new ReplyObject();
                replyObject.type = "CHILD_REPLY";
                replyObject.commentIndex = commentIndex;
                replyObject.replyIndex = replyIndex;
                replyObject.user = ((Home2CommentListResponseModel.DataBean.ReplyBean) getItems().get(replyIndex)).getUser();
                if(recommendDetail){
                   replyObject.flag = "RecommendDetailActivity";
                }else{
                   replyObject.flag = "Home2CommentListActivity";
                }
                EventBus.getInstance().post("SHOW_SOFT_KEYBOARD", replyObject);
                break;
            }
            case 2: {
                if (recyclerView != null) {
                    // The second entry differs by menu, so it is matched by its localized text.
                    // Report opens DetailTipOffActivity with the blog id and the reply's id, and
                    // delete goes to menuListener. Text matching neither does nothing.
                    String selectText = names[which - 1];
                    if (TextUtils.equals(selectText, recyclerView.getContext().getResources().getString(R.string.home2_report))) {
                        String content = ((Home2CommentListResponseModel.DataBean.ReplyBean)getItem(replyIndex)).getID();
                        DetailTipOffActivity.start(recyclerView.getContext(), blogId,content,"3");
                    } else if (TextUtils.equals(selectText, recyclerView.getContext().getResources().getString(R.string.home2_delete))) {
                        menuListener.onReplyDelete(replyIndex);
                    }
                }
                break;
            }
            default:
                throw new IllegalArgumentException("invalid option");
        }
    }

    public void setMenuListener(CommentListAdapter.OnReplyDeleteListener menuListener) {
        this.menuListener = menuListener;
    }

    /**
     * Clickable span for a user name. Clicks follow the same trace-and-dispatch path as the other
     * listeners and end in openUserProfile, which starts CommonBlogActivity with the stored
     * context and puid.
     */
    @NBSInstrumented
    static class NameSpan extends ClickableSpan {
        /**
         * Declared above the static block, so initPointcuts runs after the null initializer.
         * Reversing the order would leave it null.
         */
        private static JoinPoint.StaticPart clickJoinPoint = null;
        /**
         * 0 means updateDrawState leaves the paint's color unchanged.
         */
        private int linkColor = 0;
        private Context context;
        private String puid;

        static {
            initPointcuts();
        }

        private static void initPointcuts() {
            Factory factory = new Factory("Home2CommentsRepliesListAdapter.java", NameSpan.class);
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.adapter.Home2CommentsRepliesListAdapter$NameSpan", "android.view.View", "widget", "", "void"), 255);
        }

        public NameSpan(Context context, String puid) {
            this.context = context;
            this.puid = puid;
        }


        public void setLinkColor(int color) {
            linkColor = color;
        }

        static final void openUserProfile(NameSpan span, View widget, JoinPoint joinPoint) {
            CommonBlogActivity.start(span.context, span.puid);
        }

        @Override
        public void onClick(View widget) {
            try {
                NBSEventTraceEngine.onClickEventEnter(widget, this);
                JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, widget);
                // The state order (span, widget, join point) must match the casts in
                // NameSpanClickClosure.run.
                EventDispatcher.getInstance().dispatch(new NameSpanClickClosure(new Object[]{this, widget, joinPoint}).linkClosureAndJoinPoint(69648));
                NBSEventTraceEngine.onClickEventExit();
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            if (linkColor != 0) {
                ds.setColor(linkColor);
            }
            // The underline is removed whether or not a color is set.
            ds.setUnderlineText(false);
        }

        // Rethrows any throwable without declaring it
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
