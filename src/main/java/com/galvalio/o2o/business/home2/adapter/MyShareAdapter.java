/*
 * RecyclerView adapter for the user's shared articles, with an optional cap of three rows. Each
 * row shows a cover, avatar, title, author name and read count, and its ShareItemClickListener
 * opens the article. The no-argument constructor subscribes to the "blog_like_event_tag" EventBus
 * stream. On each LabeledToggle from that stream, updateLikeStatus updates the matching item's
 * like count and state, and the row is refreshed only if it is on screen. The recyclerView field,
 * set on attach and cleared on detach, lets the subscriber find the layout manager and outer
 * adapter, and detaching unregisters the stream.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.adapter.base.BaseRecyclerAdapter;
import com.galvalio.o2o.business.home2.model.LabeledToggle;
import com.galvalio.o2o.business.home2.model.ShareItem;
import com.galvalio.o2o.business.home2.holder.ItemViewHolder;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.mirero.base.utils.CollectionUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Description:我的分享Adapter
 */
public class MyShareAdapter extends BaseRecyclerAdapter {

    /**
     * Null while detached; the like subscriber checks it and skips the refresh when it is null.
     */
    private RecyclerView recyclerView;
    private boolean pendingFlag = false;
    private io.reactivex.Observable<LabeledToggle> likeEvents;
    /**
     * Package visible because ShareItemClickListener reads it to choose which statistics call to
     * make.
     */
    boolean limited = false;

    public MyShareAdapter() {
        super();
        // Only this constructor subscribes, so an adapter built from a list receives no like
        // updates.
        subscribeLikeEvents();
    }

    public MyShareAdapter(List list) {
        super(list);
    }

    public void enableLimit() {
        limited = true;
    }

    @Override
    public int getItemCount() {
        int itemCount = super.getItemCount();
        // When limited, the count is capped at three: 5 items report 3 and 2 items report 2, so
        // rows beyond the third are never bound.
        if (limited) {
//            设置限制条数
            return itemCount < 3 ? itemCount : 3;
        }
        return itemCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public ItemViewHolder<View> createItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder<View>(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.layout_my_share_view_in_header, parent, false));
    }

    @Override
    public void bindViewHolder(final ItemViewHolder holder, Object shareItem) {
        bindShareItem(holder, (ShareItem) shareItem);
    }

    public void bindShareItem(final ItemViewHolder<View> holder, final ShareItem shareItem) {

        try {
            if (shareItem != null) {
                // A new listener on each bind carries this item and holder, because the holder may
                // have been recycled from another row.
                holder.clickView.setOnClickListener(new ShareItemClickListener(MyShareAdapter.this, shareItem, holder));

                GalvalioImageView mImageViewCover = (GalvalioImageView) holder.itemView.findViewById(R.id.img_left);
                // Images load only when the cover name or avatar is non-empty, and the avatar has
                // a fallback drawable.
                if (shareItem.getPic() != null && !TextUtils.isEmpty(shareItem.getPic().getName())) {
                    mImageViewCover.loadImage(shareItem.getPic().getName());
                }

                CircleAsyncImageView ivImageViewCover = (CircleAsyncImageView) holder.itemView.findViewById(R.id.iv_user);
                if (shareItem.getAuthor() != null && !TextUtils.isEmpty(shareItem.getAuthor().getAvatar())) {
                    ivImageViewCover.loadImage(shareItem.getAuthor().getAvatar(), R.drawable.home2_blog_default_icon);
                }

                TextView tvTitle = (TextView) holder.itemView.findViewById(R.id.tv_title);
                tvTitle.setText(shareItem.getTitle());

                TextView tvUserName = (TextView) holder.itemView.findViewById(R.id.tv_user_name);
                // A missing author sets the name text to null.
                tvUserName.setText(shareItem.getAuthor() != null ? shareItem.getAuthor().getNickName() : null);

                TextView mTextViewReadNum = (TextView) holder.itemView.findViewById(R.id.tv_read_number);
                // An empty read total hides the count view; otherwise the view is made visible
                // again, since a recycled row may have been hidden.
                if (TextUtils.isEmpty(shareItem.getReadTotal())) {
                    mTextViewReadNum.setVisibility(View.GONE);
                } else {
                    mTextViewReadNum.setVisibility(View.VISIBLE);
                    mTextViewReadNum.setText(shareItem.getReadTotal());
                }
            }

        } catch (Exception e) {
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type, so every holder comes from createItemViewHolder.
        return 0;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Unregisters the stream created in subscribeLikeEvents under the same tag.
        EventBus.getInstance().unregister("blog_like_event_tag", likeEvents);
        this.recyclerView = null;
    }

    private void subscribeLikeEvents() {
        likeEvents = EventBus.getInstance().register("blog_like_event_tag");

        // The events are observed on the main thread, so the adapter and RecyclerView are touched
        // only on the UI thread.
        likeEvents.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        if (!(o instanceof LabeledToggle)) {
                            return;
                        }
                        // A negative index means no item has the toggle's label as its content id,
                        // so there is nothing to redraw.
                        int index = updateLikeStatus((LabeledToggle) o);
                        if (index < 0) {
                            return;
                        }
                        if (null == recyclerView) {
                            return;
                        }

                        int firstVisiblePosition = -1;
                        int lastVisiblePosition = -1;

                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager instanceof LinearLayoutManager) {
                            firstVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                            lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                            // The two element arrays are given to the staggered grid to fill. The
                            // first visible position comes from the first slot, and the last
                            // visible position is the largest slot after sorting; for example,
                            // [7,9] gives 9.
                            int[] firstPositions = ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(new int[]{-1, -1});
                            int[] lastPositions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(new int[]{-1, -1});
                            if (firstPositions.length > 0) {
                                firstVisiblePosition = firstPositions[0];
                            }
                            if (lastPositions.length > 0) {
                                Arrays.sort(lastPositions);
                                lastVisiblePosition = lastPositions[lastPositions.length - 1];
                            }
                        }
                        // If neither layout manager type matched, or no row is laid out, both stay
                        // -1 and no refresh is made.
                        if (firstVisiblePosition < 0 ||
                                lastVisiblePosition < 0) {
                            return;
                        }

                        // An item that is off screen is left for its next normal bind to show the
                        // new like state.
                        if (index < firstVisiblePosition || index > lastVisiblePosition) {
                            return;
                        }

                        RecyclerView.Adapter adapter = recyclerView.getAdapter();
                        // When this adapter sits inside a HeaderFooterAdapter, outer positions are
                        // shifted by the headers; for example, with 1 header, item 2 is notified
                        // at position 3.
                        if (adapter instanceof HeaderFooterAdapter) {
                            ArrayList<View> headers = ((HeaderFooterAdapter) adapter).getHeaderViews();
                            if (!CollectionUtils.isEmpty(headers)) {
                                index += headers.size();
                            }
                        }
                        // The non-null payload asks for a partial rebind of that row rather than a
                        // full one.
                        recyclerView.getAdapter().notifyItemChanged(index, Integer.valueOf(0));
                    }
                });
    }


    /**
     * Only the first item whose content id equals the label is changed, and its index is returned;
     * for example, a label that matches the item at index 2 returns 2.
     */
    private synchronized int updateLikeStatus(LabeledToggle toggle) {
        for (int i = 0; i < items.size(); i++) {
            if (((ShareItem) items.get(i)).getContentId().equals(toggle.getLabel())) {
                ((ShareItem) items.get(i)).setLikeTotal(Integer.valueOf(toggle.getValue()));
                ((ShareItem) items.get(i)).setLikeStatus(toggle.isChecked());
                return i;
            }

        }
        return -1;
    }
}
