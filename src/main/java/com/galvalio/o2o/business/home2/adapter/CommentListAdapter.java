/*
 * Binds comments into RecyclerView rows, each with a short preview of its replies, and handles the
 * row actions: like toggles, a reply/delete/report sheet, reply deletion and loading a comment's
 * full reply list. bindComment fills a row and installs separate listener classes, which call back
 * into showCommentOptions and loadMoreReplies; those use handleOptionSelected and the shared
 * expandedPositions map. Each row's nested ReplyListAdapter is cached as its replies view's tag
 * and also kept in replyAdapters. The constructor subscribes to like events on
 * comment_like_event_tag, and releaseResources, run on detach, ends that subscription and detaches
 * the nested adapters.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.activity.DetailTipOffActivity;
import com.galvalio.o2o.business.home2.adapter.base.BaseRecyclerAdapter;
import com.galvalio.o2o.business.home2.api.Home2ReplyListRequest;
import com.galvalio.o2o.business.home2.api.SocialRequests;
import com.galvalio.o2o.business.home2.holder.ItemViewHolder;
import com.galvalio.o2o.business.home2.fragment.RecommendDetailFragment;
import com.galvalio.o2o.business.home2.listener.LikeButtonAdapter;
import com.galvalio.o2o.business.home2.model.Home2CommentListResponseModel;
import com.galvalio.o2o.business.home2.model.Home2ReplyListModel;
import com.galvalio.o2o.business.home2.model.LabeledToggle;
import com.galvalio.o2o.business.home2.model.ReplyObject;
import com.galvalio.o2o.business.home2.utils.CommentStatTracker;
import com.galvalio.o2o.business.home2.utils.CountFormatUtils;
import com.galvalio.o2o.business.home2.utils.TopicTextLinker;
import com.galvalio.o2o.business.home2.view.Home2CommentListItemView;
import com.galvalio.o2o.business.profile.edit.AvatarLoader;
import com.galvalio.o2o.business.userprofile.view.SheetListDialog;
import com.like.LikeButton;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.http.BaseErrorCode;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评论列表
 */
public class CommentListAdapter extends BaseRecyclerAdapter<Home2CommentListResponseModel.DataBean, Home2CommentListItemView> {
    //评论回复单条样式 显示数量
    private int replyPreviewCount = 3;
    //评论列表最大数量controller传入
    private int commentLimit = 0;
    //是否显示全部
    private boolean limited = false;
    /**
     * Used for nested reply adapters, report launches and comment deletes. It is null until
     * setBlogId is called, so rows bound before then pass null.
     */
    private String blogId = null;
    /**
     * Holds adapter positions whose full reply list was loaded; bindComment shows every reply for
     * them and hides the show-all link. A missing entry counts as collapsed. Keys are positions,
     * so they refer to other rows once items are inserted or removed.
     */
    private ArrayMap<Integer, Boolean> expandedPositions = new ArrayMap<>();
    /**
     * When true, like taps post a statistics event instead of calling CommentStatTracker, new
     * reply adapters get the flag, and the reply request names RecommendDetailActivity.
     */
    boolean fromRecommendDetail = false;

    /**
     * Nested adapters keyed by the holder they were bound into; only releaseResources reads this
     * map, to detach them.
     */
    private HashMap<ItemViewHolder<Home2CommentListItemView>, ReplyListAdapter> replyAdapters = new HashMap<>();
    /**
     * Set on attach and nulled in releaseResources. While it is null, the report/delete branch of
     * handleOptionSelected and the like-event handler do nothing.
     */
    private RecyclerView recyclerView;
    /**
     * This holds the Observable returned by EventBus.register, not a Disposable. The same object
     * is passed back to unregister.
     */
    private io.reactivex.Observable<LabeledToggle> likeEventDisposable;
    /**
     * Checked only by type: like events are applied only when this is a RecommendDetailFragment.
     */
    private Fragment fragment;

    /**
     * constructor
     */
    public CommentListAdapter(Fragment fragment) {
        super(null);
        this.fragment = fragment;
        // Subscribing in the constructor means the adapter listens from creation until
        // releaseResources. Attaching again later does not subscribe again.
        subscribeLikeEvents();
    }

    @Override
    public ItemViewHolder<Home2CommentListItemView> createCommentHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder<>(Home2CommentListItemView.create(parent.getContext()));
    }

    /**
     * 设置显示回复数量
     *
     * @param count
     */
    public void setReplyPreviewCount(int count) {
        // Takes effect for collapsed rows at their next bind; expanded rows ignore it.
        this.replyPreviewCount = count;
    }

    public void setFromRecommendDetail(boolean fromRecommendDetail) {
        this.fromRecommendDetail = fromRecommendDetail;
    }

    /**
     * 设置评论数量
     *
     * @param count
     */
    public void setCommentLimit(int count) {
        this.commentLimit = count;
    }

    public void setLimited(boolean limited) {
        this.limited = limited;
    }

    public void setBlogId(String blogId) {
        this.blogId = blogId;
    }

    /**
     * Unless limited is true, the count is capped at commentLimit. With 10 items and commentLimit
     * 3 it returns 3; with commentLimit 20 it returns 10. commentLimit starts at 0, so with
     * limited false no rows show until setCommentLimit is called.
     */
    @Override
    public int getItemCount() {
        int size = super.getItemCount();

        if (!limited && commentLimit <= size) {
            return commentLimit;
        } else {
            return size;
        }
    }

    /**
     * Expanded flags are keyed by position, so clearing them resets every row to the collapsed
     * reply preview at its next bind.
     */
    public void clearExpandedPositions() {
        expandedPositions.clear();
    }

    /**
     * 绑定评论和评论回复样式
     *
     * @param holder
     * @param bean
     */
    public void bindComment(ItemViewHolder<Home2CommentListItemView> holder, Home2CommentListResponseModel.DataBean bean) {
        if (null == bean) {
            return;
        }
        // Read once here and captured by every listener created below, so all of them use the
        // row's position at bind time.
        int position = holder.getAdapterPosition();
        Home2CommentListItemView itemView = holder.view;
        Context context = itemView.getContext();
        try {
            //评论人头像
            AvatarLoader.loadAvatar(itemView.getImgUser(), bean.getUser().getAvatar(), bean.getUser().getGender());
            //绑定评论人点击事件
            itemView.getImgUser().setOnClickListener(new AuthorClickListener(this, bean, itemView));
            //评论人昵称
            itemView.getTvName().setText(bean.getUser().getNickName());
            //大V图标

            itemView.getSuperUserIcon().setVisibility(TextUtils.equals(bean.getUser().getIconType(), "1") ? View.VISIBLE : View.GONE);
            // The liked state comes from the bean. onLiked and onUnliked update the bean, so a
            // later rebind shows the last toggled state.
            itemView.getImgPraise().setLiked(bean.isLikeStatus());
            itemView.getImgPraise().setOnLikeListener(new LikeButtonAdapter() {
                @Override
                public void onLikeAction(LikeButton likeButton) {
                    // Only the analytics call depends on the screen. In both cases the bean's ID,
                    // its like total as a string and its like status are then posted on
                    // comment_like_event_tag, which subscribeLikeEvents consumes.
                    if (fromRecommendDetail) {
                        EventBus.getInstance().post("statistics1", "APP_ARTICLE_DETAIL_COMMENTS_LIKE");
                    } else {
                        CommentStatTracker.trackCommentLike(bean.getID());
                    }
                    EventBus.getInstance().post("comment_like_event_tag", new LabeledToggle(bean.getID(), String.valueOf(bean.getLikeTotal()), bean.isLikeStatus()));
                }

                @Override
                public void onLiked(LikeButton likeButton) {
                    // The bean is updated in place before the count is redrawn, so the text and
                    // any later rebind agree. The like is then sent through
                    // SocialRequests.loadFeedListFiltered with true and no callback.
                    bean.setLikeStatus(true);
                    bean.setLikeTotal(bean.getLikeTotal() + 1);
                    itemView.getTvBePraisedNum().setText(CountFormatUtils.formatCount(bean.getLikeTotal()));
                    SocialRequests.loadFeedListFiltered(holder.view.getContext(), bean.getBlogId(), bean.getID(), true, null);
                    super.onLiked(likeButton);
                }

                @Override
                public void onUnliked(LikeButton likeButton) {
                    bean.setLikeStatus(false);
                    // The total is floored at zero: a total of 0 stays 0 instead of becoming -1.
                    bean.setLikeTotal(Math.max(0, bean.getLikeTotal() - 1));
                    itemView.getTvBePraisedNum().setText(CountFormatUtils.formatCount(bean.getLikeTotal()));
                    SocialRequests.loadFeedListFiltered(holder.view.getContext(), bean.getBlogId(), bean.getID(), false, null);
                    super.onUnliked(likeButton);
                }
            });
            //赞数
            itemView.getTvBePraisedNum().setText(CountFormatUtils.formatCount(bean.getLikeTotal()));
            //评论时间
            itemView.getTvCommentTime().setText(bean.getCreateTime());
            //评论内容
            TopicTextLinker.setTopicText(itemView.getTvCommentContent(), bean.getContent());
            //评论内容点击事件
            itemView.getTvCommentContent().setOnClickListener(new CommentContentClickListener(this, position, bean));
            //评论用户信息区
            itemView.getUserInfo().setOnClickListener(new UserInfoClickListener(this, itemView, position, bean));
            //绑定二级评论 start
            List<Home2CommentListResponseModel.DataBean.ReplyBean> replies = bean.getReplyList();
            // The server's reply total, not the size of the preview list, decides whether the
            // show-all link appears.
            int repliesSize = bean.getReplyTotal();

            // Because the reply adapter is cached as the inner RecyclerView's tag, a recycled row
            // reuses it and only gets new items and a new comment index.
            ReplyListAdapter replyAdapter = (ReplyListAdapter) itemView.getRecyclerViewReplies().getTag();
            if (null == replyAdapter) {
                replyAdapter = new ReplyListAdapter(replies);

                replyAdapter.setCommentIndex(position);
                replyAdapter.setItems(replies);
                replyAdapter.setBlogId(blogId);
                replyAdapter.setRecommendDetail(fromRecommendDetail);
                itemView.getRecyclerViewReplies().setTag(replyAdapter);
                itemView.getRecyclerViewReplies().setAdapter(replyAdapter);
            } else {
                replyAdapter.setItems(replies);
                replyAdapter.setCommentIndex(position);
            }
            // Recorded per holder so releaseResources can later clear every inner adapter from its
            // view.
            replyAdapters.put(holder, replyAdapter);
            if (replies == null || replies.isEmpty()) {
                itemView.getLayoutReplies().setVisibility(View.GONE);
            } else {
                //显示回复区
                itemView.getLayoutReplies().setVisibility(View.VISIBLE);

                //设置回复删除监听
                replyAdapter.setMenuListener(new com.galvalio.o2o.business.home2.adapter.CommentListAdapter.OnReplyDeleteListener() {
                    @Override
                    public void onReplyDelete(int replyIndex) {
                        // replyIndex indexes the bean's reply list. The delete request is sent,
                        // then the reply is removed and the row refreshed with payload 0 without
                        // waiting for the server; the callback only shows a success toast.
                        try {
                            SocialRequests.deleteReply(bean.getBlogId(), bean.getReplyList().get(replyIndex).getID(), new DataCallback<BaseErrorModel>() {
                                @Override
                                public void onDataCallback(BaseErrorModel data) {
                                    onDeleteReplyResult(data);
                                }

                                public void onDeleteReplyResult(BaseErrorModel data) {
                                    if (null != data && ResponseUtils.isSuccess(data.getStatus())) {
                                        Toast.makeText(context, R.string.home2_delete_reply_success, Toast.LENGTH_SHORT).show();
                                    }
                                }

                            });
                        } catch (Exception e) {

                        }
                        bean.getReplyList().remove(replyIndex);
                        //刷新当前条目
                        notifyItemChanged(position, 0);
                    }
                });


                // Expanded rows show every reply and hide the show-all link. A missing entry in
                // the map means the row is collapsed.
                if (expandedPositions.get(position) != null && expandedPositions.get(position)) {
                    //全部展开的部分不显示点击展开回复的部分
                    itemView.getTvShowAllReplies().setVisibility(View.GONE);
                    replyAdapter.setExpanded(true);
                } else {
                    // Collapsed rows show at most replyPreviewCount replies. With the default 3, a
                    // reply total of 5 shows the link with 5 in its text; a total of 3 hides it.
                    replyAdapter.setMaxVisibleCount(this.replyPreviewCount);
                    replyAdapter.setExpanded(false);
                    //回复数不超过可预览显示数量
                    if (repliesSize <= replyPreviewCount) {
                        //隐藏"查看全部"
                        itemView.getTvShowAllReplies().setVisibility(View.GONE);
                    } else {
                        itemView.getTvShowAllReplies().setVisibility(View.VISIBLE);
                        // Re-enabled on every bind because ShowAllRepliesClickListener disables
                        // the view when it is tapped, and the view may be reused by another row.
                        itemView.getTvShowAllReplies().setEnabled(true);
                        itemView.getTvShowAllReplies().setText(itemView.getResources().getString(R.string.home2_show_all_item_tips, String.valueOf(repliesSize)));
                        itemView.getTvShowAllReplies().setOnClickListener(new ShowAllRepliesClickListener(this, replyAdapter, bean, position));
                    }
                }

                //执行刷新
                replyAdapter.notifyDataSetChanged();

            }
            //绑定二级评论 end

        } catch (Exception e) {
        }
    }

    @Override
    public void bindViewHolder(ItemViewHolder<Home2CommentListItemView> itemView, Home2CommentListResponseModel.DataBean data) {
        this.bindComment(itemView, data);
    }

    @Override
    public ItemViewHolder<Home2CommentListItemView> onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCommentHolder(parent, viewType);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        releaseResources();
    }

    /**
     * Indices start at 1 and map to strings[index - 1]. 1 is the reply entry in both menu layouts;
     * 2 is report or delete. Any other index throws IllegalArgumentException.
     */
    private void handleOptionSelected(String[] strings, int index, int position) {
        switch (index) {
            case 1:
                // Posts a SHOW_SOFT_KEYBOARD event carrying the comment index, the comment's
                // author and a flag naming the screen.
                ReplyObject object = new ReplyObject();
                object.type = "MAIN_REPLY";
                object.commentIndex = position;
                object.user = getItems().get(position).getUser();
                if (fromRecommendDetail) {
                    object.flag ="RecommendDetailActivity";
                } else {
                    object.flag ="Home2CommentListActivity";
                }
                EventBus.getInstance().post("SHOW_SOFT_KEYBOARD", object);

                break;
            case 2:
                if (null != recyclerView) {
                    String currentStr = strings[index - 1];
                    String reportStr = recyclerView.getContext().getResources().getString(R.string.home2_report);

                    // The action is chosen by comparing the selected label with the localized
                    // report and delete strings. These come from the same resources
                    // showCommentOptions used to build the menu.
                    if (TextUtils.equals(currentStr, reportStr)) {
                        // Opens the report screen with the blog ID, the comment ID and type "2".
                        DetailTipOffActivity.launch(recyclerView.getContext(), blogId, getItem(position).getID(), "2");
                    } else if (TextUtils.equals(currentStr, recyclerView.getContext().getResources().getString(R.string.home2_delete))) {
                        //删除评论
                        SocialRequests.deleteComment(blogId, WandaAccountManager.getInstance().getPlatformUserId(), getItem(position).getID(), new DataCallback<BaseErrorModel>() {
                            @Override
                            public void onDataCallback(BaseErrorModel data) {
                                onDeleteCommentResult(data);
                            }

                            public void onDeleteCommentResult(BaseErrorModel data) {
                                if (null != data) {
                                    if (ResponseUtils.isSuccess(data.getStatus())) {
                                        ToastUtils2.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtils2.show(R.string.home2_delete_reply_success);
                                            }
                                        });
                                    }
                                }
                            }
                        });
                        // The comment is removed locally right after the request is sent, whatever
                        // the server answers, and the whole list is redrawn. The callback only
                        // shows a toast on success.
                        this.getItems().remove(position);
                        notifyDataSetChanged();


                    }
                }
                break;
            default:
                throw new IllegalArgumentException("invalid option index");
        }
    }

    /**
     * 加载更多
     */
    final void loadMoreReplies(final ReplyListAdapter replyAdapter, final Home2CommentListResponseModel.DataBean bean, final int currentPosition, final View showMoreTv) {
        Home2ReplyListRequest request = new Home2ReplyListRequest();
        // Asks for the whole reply list in one page by using the reply total as the page size.
        request.setBlogId(bean.getBlogId()).setCommentId(bean.getID()).setSize(bean.getReplyTotal());
        request.setDataCallback(new DataCallback<Home2ReplyListModel>() {
            @Override
            public void onDataCallback(Home2ReplyListModel data) {
                onReplyListLoaded(data);
            }

            // A non-empty result replaces the contents of the bean's reply list in place. An empty
            // or null result leaves the list as it was.
            public void onReplyListLoaded(Home2ReplyListModel data) {
                List<Home2CommentListResponseModel.DataBean.ReplyBean> srcArray = bean.getReplyList();
                if (null != data && null != data.getData() && !data.getData().isEmpty()) {
                    srcArray.clear();
                    srcArray.addAll(data.getData());

                    //更新刷新
                    ToastUtils2.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            replyAdapter.setExpanded(true);
                            notifyItemChanged(currentPosition, 0);

                            expandedPositions.put(currentPosition, true);
                            showMoreTv.setVisibility(View.GONE);
                        }
                    });

                } else {
                    String msg = null != data ? data.getMessage() : null;
                    ToastUtils2.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            replyAdapter.setExpanded(true);
                            notifyItemChanged(currentPosition, 0);

                            expandedPositions.put(currentPosition, true);
                            showMoreTv.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(msg)) {
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailCallback(BaseErrorCode object) {
                // The link was disabled by ShowAllRepliesClickListener; enabling it again lets the
                // user retry. expandedPositions is left unchanged.
                super.onFailCallback(object);
                showMoreTv.setEnabled(true);
            }
        });
        request.build().start();
    }

    /**
     * 主评论菜单
     *
     * @param anchorView
     * @param adapterPosition
     * @param bean
     */
    void showCommentOptions(View anchorView, int adapterPosition, Home2CommentListResponseModel.DataBean bean) {
        // Records the tap with CommentStatTracker. If the anchor is a TextView with a selection
        // (start or end other than -1), no menu opens, so selecting text does not also pop up the
        // sheet.
        Context context = anchorView.getContext();
        try {
            CommentStatTracker.trackCommentReply(bean.getID());
            boolean selectable = true;
            if (anchorView instanceof TextView) {
                TextView tv = (TextView) anchorView;
                if (tv.getSelectionStart() != -1 || tv.getSelectionEnd() != -1) {
                    selectable = false;
                }
            }
            if (selectable) {
                String puid = WandaAccountManager.getInstance().getPlatformUserId();
                SheetListDialog optionsDialog = new SheetListDialog(context);
                String[] optionStrings = null;
                SheetListDialog.SheetItemColor[] optionColors = null;
                // The comment's author, matched by platform user ID, gets reply and delete; anyone
                // else gets reply and report. Reply is first in both layouts, which
                // handleOptionSelected relies on for index 1.
                if (TextUtils.equals(puid, bean.getUser().getPuid())) {
                    optionStrings = new String[]{context.getResources().getString(R.string.home2_reply),
                            context.getResources().getString(R.string.home2_delete)
                    };
                    optionColors = new SheetListDialog.SheetItemColor[]{SheetListDialog.SheetItemColor.Blue, SheetListDialog.SheetItemColor.Blue};
                } else {
                    optionStrings = new String[]{context.getResources().getString(R.string.home2_reply),
                            context.getResources().getString(R.string.home2_report)
                    };
                    optionColors = new SheetListDialog.SheetItemColor[]{SheetListDialog.SheetItemColor.Blue, SheetListDialog.SheetItemColor.Blue};
                }
                final String[] strings = optionStrings;
                optionsDialog.addItems(optionStrings, optionColors, new SheetListDialog.SheetItemClickListener() {
                    @Override
                    public void onClick(int index) {
                        // adapterPosition is the bind-time position held by the listener that
                        // opened the menu.
                        handleOptionSelected(strings, index, adapterPosition);
                    }
                });
                optionsDialog.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Applies each like event to the matching item's data and redraws that row only when it is
     * currently on screen.
     */
    private void subscribeLikeEvents() {
        likeEventDisposable = EventBus.getInstance().register("comment_like_event_tag");
        likeEventDisposable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {

                    @Override
                    public void accept(@NonNull Object object) throws Exception {
                        int positionToUpdate = -1;
                        // Events are ignored unless the host fragment is a
                        // RecommendDetailFragment.
                        if (object instanceof LabeledToggle && (fragment instanceof RecommendDetailFragment)) {
                            if (object instanceof LabeledToggle) {
                                positionToUpdate = updateLikeState((LabeledToggle) object);

                                // -1 means no item has the event's comment ID.
                                if (positionToUpdate < 0 || recyclerView == null) {
                                    return;
                                }
                                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                                int firstVisiblePosition = -1;
                                int lastVisiblePosition = -1;
                                // For a staggered grid, the arrays are sized for two spans: the
                                // first span's first position and the largest last position are
                                // used as the visible range.
                                if (layoutManager instanceof LinearLayoutManager) {
                                    firstVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                                    lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                                    int[] firsts = ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(new int[]{-1, -1});
                                    int[] lasts = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(new int[]{-1, -1});
                                    if (firsts.length > 0) {
                                        firstVisiblePosition = firsts[0];
                                    }
                                    if (lasts.length > 0) {
                                        Arrays.sort(lasts);
                                        lastVisiblePosition = lasts[lasts.length - 1];
                                    }
                                }
                                // Off-screen matches are not redrawn. For example, with rows 4 to
                                // 9 visible and a match at 12, only the data changes, and the row
                                // shows it at its next bind.
                                if (firstVisiblePosition < 0 || lastVisiblePosition < 0
                                        || positionToUpdate < firstVisiblePosition || positionToUpdate > lastVisiblePosition) {
                                    return;
                                }
                                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                                // The outer adapter may add headers. Then the item index is
                                // shifted by the header count: item 2 with one header becomes
                                // adapter position 3.
                                if (adapter instanceof HeaderFooterAdapter) {
                                    ArrayList<View> headers = ((HeaderFooterAdapter) adapter).getHeaderViews();
                                    if (!CollectionUtils.isEmpty(headers)) {
                                        positionToUpdate = positionToUpdate + headers.size();
                                    }
                                }
                                recyclerView.getAdapter().notifyItemChanged(positionToUpdate, 0);
                            }

                        }
                    }
                });

    }

    /**
     * @param data 变更点赞数量
     */
    private synchronized int updateLikeState(LabeledToggle data) {

        // Linear scan for the first item whose ID equals the event label; the event value is
        // parsed as the new like total. Returns that index, or -1 when nothing matches.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getID().equals(data.getLabel())) {
                items.get(i).setLikeTotal(Integer.valueOf(data.getValue()));
                items.get(i).setLikeStatus(data.isChecked());
                return i;
            }
        }
        return -1;
    }

    public void releaseResources() {
        // Unregisters the like stream, clears each cached inner adapter from its view, empties the
        // map and forgets the RecyclerView. No like events arrive after this, even if the adapter
        // is attached again.
        EventBus.getInstance().unregister("comment_like_event_tag", likeEventDisposable);
        if (!replyAdapters.isEmpty()) {
            Log.e("Home2CommentListAdapter", "Cached adapter size is " + replyAdapters.size());
            for (Map.Entry<ItemViewHolder<Home2CommentListItemView>, ReplyListAdapter> entry : replyAdapters.entrySet()) {
                ItemViewHolder<Home2CommentListItemView> itemView = entry.getKey();
                try {
                    itemView.view.getRecyclerViewReplies().setAdapter(null);
                } catch (Exception e) {
                    Log.e("Home2CommentListAdapter", "onDestroy error " + e.getMessage());

                }
            }
            replyAdapters.clear();
        }
        recyclerView = null;
    }

    /**
     * Set on each reply adapter by bindComment; the argument is the reply's index in the comment
     * bean's reply list.
     */
    public interface OnReplyDeleteListener {
        void onReplyDelete(int position);
    }


}
