/*
 * Binds home feed items into cards, where each item is either an article (union type empty or
 * "feed") or a structured ad (union type "ad"). Article cards show counts, an image, the author
 * and a like button, and they report exposure, like, author and detail taps to the optional
 * TrackingListener, each with a map from buildTrackingParams. Ad cards fire impression and
 * exposure tracking and open the ad through AdClickListener. Like toggles are posted on the
 * "blog_like_event_tag" bus topic; the adapter's own subscription writes them into the matching
 * item and refreshes that card while it is on screen, using the RecyclerView kept between attach
 * and detach.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.imagepipeline.common.ResizeOptions;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.request.TrackingRequestBuilder;
import com.galvalio.o2o.business.home2.activity.CommonBlogActivity;
import com.galvalio.o2o.business.home2.adapter.base.BaseRecyclerAdapter;
import com.galvalio.o2o.business.home2.api.SocialRequests;
import com.galvalio.o2o.business.home2.holder.HomeSelectionViewHolder;
import com.galvalio.o2o.business.home2.holder.ItemViewHolder;
import com.galvalio.o2o.business.home2.listener.LikeButtonAdapter;
import com.galvalio.o2o.business.home2.model.HomeFeedsItemModel;
import com.galvalio.o2o.business.home2.model.LabeledToggle;
import com.galvalio.o2o.business.home2.utils.ClickThrottle;
import com.galvalio.o2o.business.home2.utils.CountFormatUtils;
import com.galvalio.o2o.business.home2.utils.HomeStatUtils;
import com.galvalio.o2o.business.home2.view.HomeSelectionItemView;
import com.galvalio.o2o.business.profile.edit.AvatarLoader;
import com.google.gson.Gson;
import com.like.LikeButton;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.ScreenUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@NBSInstrumented
public class HomeFeedsAdapter extends BaseRecyclerAdapter<HomeFeedsItemModel, HomeSelectionItemView> {
    private ItemClickListener itemClickListener;
    /**
     * Optional. Each tracking call checks it for null, so leaving it unset only turns off
     * reporting.
     */
    private TrackingListener trackingListener;
    /**
     * Like-toggle stream taken from the bus in the constructor and handed back to the bus in
     * unsubscribeLikeEvents.
     */
    private io.reactivex.Observable<Boolean> likeEventDisposable;
    /**
     * Set on attach and cleared on unsubscribe. While it is null, like events still update the
     * items, but no card is refreshed.
     */
    private RecyclerView recyclerView;

    /**
     * The like subscription starts here, before any attach, and lasts until unsubscribeLikeEvents
     * runs.
     */
    public HomeFeedsAdapter(List<? extends HomeFeedsItemModel> list) {
        super(list);
        subscribeLikeEvents();
    }

    @Override
    public ItemViewHolder<HomeSelectionItemView> createItemViewHolder(ViewGroup parent, int viewType) {
        return new HomeSelectionViewHolder(HomeSelectionItemView.inflateListItem(parent.getContext()));
    }

    /**
     * Picks the card layout by union type. Empty or "feed" binds an article, "ad" binds the first
     * impression of an ad, and any other value leaves the recycled card as it was last bound. Both
     * branches set visibilities and click listeners explicitly because the same card views are
     * reused for articles and ads.
     */
    @Override
    public void bindItemData(ItemViewHolder<HomeSelectionItemView> holder, HomeFeedsItemModel itemData) {
        final HomeFeedsItemModel model = itemData;
        // A null item returns early, and the card keeps whatever the previous bind left on it.
        if (itemData == null)
            return;
        HomeSelectionItemView itemView = holder.view;

        //判断是否为广告
        if (TextUtils.isEmpty(model.getUnionType()) || TextUtils.equals(model.getUnionType(), "feed") == true) {
            if (trackingListener != null) {
                // Exposure is reported on every bind, so a card scrolled back into view reports
                // again. listNum is the holder's adapter position as a string.
                HashMap<String, String> hashMap = buildTrackingParams(model.getContentId(), model.getFeedType(), model.getFeedCategory(), "" + holder.getAdapterPosition());
                trackingListener.onExposure(hashMap);
            }
            //广告tag
            if (itemView.getAdTag() != null) {
                itemView.getAdTag().setVisibility(View.GONE);
            }

            //跟随 点赞
            if (itemView.getLlHomeFeedsFollow() != null) {
                itemView.getLlHomeFeedsFollow().setVisibility(View.VISIBLE);
            }

            //跟随 点赞 数字
            itemView.getFollowNumView().setVisibility(View.VISIBLE);
            // getLikeTotal is used as a number here and in the like handlers, while setLikeTotal
            // takes a string.
            itemView.getFollowNumView().setText(CountFormatUtils.formatCount(model.getLikeTotal()));

            //标题
            if (!TextUtils.isEmpty(model.getTitle()))
                model.setTitle(model.getTitle().replace("\n", ""));
            // Newlines are removed in the model itself, so later binds reuse the cleaned one-line
            // text.
            itemView.getTitleView().setText(model.getTitle());

            //文章摘要
            if (!TextUtils.isEmpty(model.getPreviewText()))
                model.setPreviewText(model.getPreviewText().replace("\n", ""));
            itemView.getDescView().setText(model.getPreviewText());


            //文章类型标签  2 为视频
            if (2 == model.getIconType()) {
                itemView.getImgMark().setImageResource(R.drawable.icon_blog_video_mark);
                itemView.getImgMark().setVisibility(View.VISIBLE);
            } else {
                itemView.getImgMark().setVisibility(View.GONE);
            }

            //文章浏览阅读量
            if (!TextUtils.isEmpty(model.getReadTotal())) {
                itemView.getTvReadNum().setText(model.getReadTotal());
                itemView.getRlReadNum().setVisibility(View.VISIBLE);
            } else {
                itemView.getRlReadNum().setVisibility(View.GONE);
            }


            //图片
            try {
                // Any exception while sizing or loading the image is dropped, so the author, like
                // button and click listeners below still get bound.
                bindImage(itemView, model);
            } catch (Exception e) {

            }

            // With no author, the whole card view is hidden, not only the author area.
            HomeFeedsItemModel.Author author = model.getAuthor();
            if (author != null) {
                itemView.setVisibility(View.VISIBLE);
                AvatarLoader.loadAvatar(itemView.getUserPicView(), author.getAvatar(), 1);
                itemView.getNameView().setText(author.getNickName());
                // The avatar opens the author only when a puid exists. Otherwise its listener is
                // cleared so a recycled card cannot open the previous author. The name listener
                // below is attached either way.
                if (!TextUtils.isEmpty(author.getPuid()))
                    itemView.getUserPicView().setOnClickListener(new AuthorAvatarClickListener(this, model, holder));
                else
                    itemView.getUserPicView().setOnClickListener(null);
                itemView.getUserNameView().setOnClickListener(new AuthorNameClickListener(this, model, holder));
            } else {
                itemView.setVisibility(View.GONE);
            }

            final com.like.LikeButton likeButton = itemView.getFollowItemView();
            likeButton.setVisibility(View.VISIBLE);
            final TextView followNumText = itemView.getFollowNumView();
            followNumText.setVisibility(View.VISIBLE);
            // The stored like state is restored first. A new listener is then built on each bind
            // so it captures this card's model, holder and count view.
            likeButton.setLiked(model.getLikeStatus());

            likeButton.setOnLikeListener(new LikeButtonAdapter() {
                @Override
                public void onLikeAction(LikeButton likeButton) {
                    if (trackingListener != null) {
                        HashMap<String, String> hashMap = buildTrackingParams(model.getContentId(), model.getFeedType(), model.getFeedCategory(), "" + holder.getAdapterPosition());
                        trackingListener.onLikeClick(hashMap);
                    }
                    EventBus.getInstance().post("blog_like_event_tag",
                            new LabeledToggle(model.getContentId(), String.valueOf(model.getLikeTotal()), model.getLikeStatus()));
                }

                @Override
                public void onLiked(LikeButton btn) {
                    model.setLikeStatus(true);
                    model.setLikeTotal("" + (model.getLikeTotal() + 1));
                    followNumText.setText(CountFormatUtils.formatCount(model.getLikeTotal()));
                    SocialRequests.loadFeedList(btn.getContext(), model.getContentId(), true, null);
                    super.onLiked(btn);
                }

                @Override
                public void onUnliked(LikeButton btn) {
                    model.setLikeStatus(false);
                    // Math.max stops the count at zero: a total of 0 stays 0 instead of becoming
                    // -1.
                    model.setLikeTotal("" + Math.max(0, model.getLikeTotal() - 1));
                    followNumText.setText(CountFormatUtils.formatCount(model.getLikeTotal()));
                    SocialRequests.loadFeedList(btn.getContext(), model.getContentId(), false, null);
                    super.onUnliked(btn);
                }
            });

            // Article taps go to ItemClickListener2, which launches the detail page and reports
            // onDetailClick.
            itemView.setOnClickListener(new ItemClickListener2(this, model, holder));
        } else if (TextUtils.equals(model.getUnionType(), "ad") == true) {
            itemView.setVisibility(View.VISIBLE);
            //表示为结构体广告
            //埋点

            HomeStatUtils.trackOriginalTabAdExposure(model.getImpressionList().get(0).getImpressionId());

            // Only the first exposure-tracking URL is requested, and only when the list is
            // non-null and non-empty. Like the article exposure, this runs on every bind.
            if(model.getImpressionList().get(0).getExposureTracking()!= null && model.getImpressionList().get(0).getExposureTracking().size()>0){

                new TrackingRequestBuilder().setUrl(model.getImpressionList().get(0).getExposureTracking().get(0)).build().execute();
            }

            //隐藏 跟随 点赞
            if (itemView.getLlHomeFeedsFollow() != null) {
                itemView.getLlHomeFeedsFollow().setVisibility(View.GONE);
            }
            //广告tag
            //显示 广告tag
            if (itemView.getAdTag() != null) {
                itemView.getAdTag().setVisibility(View.VISIBLE);
            }

            //隐藏添加到selection ui
            itemView.getFollowItemView().setVisibility(View.INVISIBLE);
            itemView.getFollowNumView().setVisibility(View.INVISIBLE);
            //图片
            try {

                // Ad images use a fixed card ratio instead of the picture's own size. Failures are
                // dropped, as in the article branch.
                applyAdImageSize(itemView, model);
            } catch (Exception e) {

            }

            //隐藏视频标识
            itemView.getFollowNumView().setVisibility(View.GONE);
            itemView.getImgMark().setVisibility(View.GONE);
            itemView.getRlReadNum().setVisibility(View.GONE);

            if (!TextUtils.isEmpty(model.getImpressionList().get(0).getTitle())) {
                model.getImpressionList().get(0).setTitle(model.getImpressionList().get(0).getTitle().replace("\n", ""));
            }
            itemView.getTitleView().setText(model.getImpressionList().get(0).getTitle());

            //文章摘要
            if (!TextUtils.isEmpty(model.getPreviewText()))
                model.setPreviewText(model.getPreviewText().replace("\n", ""));
            itemView.getDescView().setText(model.getPreviewText());
            //头像和name
            AvatarLoader.loadAvatar(itemView.getUserPicView(), model.getImpressionList().get(0).getAvatar(), 1);
            itemView.getNameView().setText(model.getImpressionList().get(0).getSubtitle());
            // Clearing both listeners stops a card that was last bound as an article from still
            // opening that article's author.
            itemView.getUserPicView().setOnClickListener(null);
            itemView.getUserNameView().setOnClickListener(null);

            // Replaces any article tap listener left from an earlier bind, so a tap now opens the
            // ad's link.
            itemView.setOnClickListener(new AdClickListener(this, model));
        }
    }

    /**
     * Sets the image to half the screen width minus a 5dp gap, with the height at a 230 to 172.5
     * ratio. Example: on a 1080px screen where dip2px(5) gives 15, the width is (1080 - 15) / 2 =
     * 532.5, stored as 532, and the height is (int)(230 * 532.5 / 172.5) = 710. The resize request
     * is then 266 by 355. The picture comes from creation 0 of the first impression.
     */
    private void applyAdImageSize(HomeSelectionItemView itemView, HomeFeedsItemModel itemData) {
        ViewGroup.LayoutParams params = itemView.getItemImageView().getLayoutParams();
        int leftRight = ScreenUtils.dip2px(5.0F, itemView.getContext());
        float windowWidth = (ScreenUtils.getScreenWidth(itemView.getContext()) - leftRight) / 2.0F;
        params.height = (int) (230.0F * windowWidth / 172.5);
        params.width = (int) windowWidth;
        itemView.getItemImageView().setLayoutParams(params);
        itemView.getItemImageView().setResize(new ResizeOptions((int) (params.width * 0.5f), (int) (params.height * 0.5f)));
        itemView.getItemImageView().loadImage(itemData.getImpressionList().get(0).getCreations().get(0).getCreationPicUrl());
    }

    /**
     * Sizes the image cell from the picture's aspect ratio, then loads either the ad's first
     * creation or the article picture. Example: with a column width of 532.5 and a picture 800
     * wide and 600 high, the height is (int)(532.5 * 600 / 800) = 399 and the width is 532. A zero
     * width or height gives a square cell. An article with no picture returns at once, keeping the
     * recycled cell's size and image, and onBindExtras is not called.
     */
    protected void bindImage(HomeSelectionItemView itemView, HomeFeedsItemModel itemData) {
        final HomeFeedsItemModel.PicMessage imgUrl = itemData.getPic();
        //非空判断
        if (!TextUtils.isEmpty(itemData.getUnionType()) && !TextUtils.equals(itemData.getUnionType(), "feed")) {

        } else {
            if (imgUrl == null) {
                return;
            }
        }

        ViewGroup.LayoutParams params = itemView.getItemImageView().getLayoutParams();
        int leftRight = ScreenUtils.dip2px(5.0F, itemView.getContext());
        float windowWidth = (ScreenUtils.getScreenWidth(itemView.getContext()) - leftRight) / 2.0F;
        if (0 == imgUrl.getHeight() || 0 == imgUrl.getWidth()) {
            params.width = (int) windowWidth;
            params.height = (int) windowWidth;
        } else {
            params.height = (int) (windowWidth * imgUrl.getHeight() / imgUrl.getWidth());
            params.width = (int) windowWidth;
            itemView.getItemImageView().setLayoutParams(params);
        }
        itemView.getItemImageView().setLayoutParams(params);

        // Requests the image at half the cell size, for example 266 by 199 for a 532 by 399 cell.
        itemView.getItemImageView().setResize(new ResizeOptions((int) (params.width * 0.5f), (int) (params.height * 0.5f)));
        if (!TextUtils.isEmpty(itemData.getUnionType()) && !TextUtils.equals(itemData.getUnionType(), "feed")) {
            itemView.getItemImageView().loadImage(itemData.getImpressionList().get(0).getCreations().get(0).getCreationPicUrl());
        } else {
            itemView.getItemImageView().loadImage(imgUrl.getName());
        }
        onBindExtras(itemView, itemData);
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setTrackingListener(TrackingListener trackingListener) {
        this.trackingListener = trackingListener;
    }

    /**
     * Package-visible so ItemClickListener2 can report detail taps through the same listener.
     */
    TrackingListener getTrackingListener() {
        return trackingListener;
    }

    public interface ItemClickListener {
        void onClick(HomeFeedsItemModel data);
    }

    /**
     * Does nothing by default. Only bindImage calls it, after the image has been sized and its
     * load started.
     */
    protected void onBindExtras(HomeSelectionItemView itemView, HomeFeedsItemModel itemData) {}

    /**
     * Builds the map that every TrackingListener callback receives: arti_id, arti_type,
     * arti_category as a JSON array of the forum list, and listNum. A null forum list is
     * serialized as an empty list, so arti_category becomes "[]" instead of being left out.
     */
    final HashMap<String, String> buildTrackingParams(String contentId, String articleType, List<String> articleForums, String listNum) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("arti_id", contentId);

        hashMap.put("arti_type", articleType);
        List<String> articleForumsList = articleForums;
        if (articleForums == null) {
            articleForumsList = new ArrayList<>();
        }
        Gson gson = GsonProvider.getGson();
        hashMap.put("arti_category", !(gson instanceof Gson) ? gson.toJson(articleForumsList)
                : NBSGsonInstrumentation.toJson(gson, articleForumsList));
        hashMap.put("listNum", listNum);

        return hashMap;
    }

    /**
     * On the main thread, applies each LabeledToggle event to the items and refreshes the matching
     * card only when its index lies inside the visible range. Example: an item at index 5 with
     * visible positions 3 to 9 passes the check, and with two header views in a
     * HeaderFooterAdapter it is refreshed at position 7. Other event types, unmatched content ids
     * and a null RecyclerView all leave the screen as it is.
     */
    private void subscribeLikeEvents() {
        likeEventDisposable = EventBus.getInstance().register("blog_like_event_tag");
        likeEventDisposable.observeOn(AndroidSchedulers.mainThread()).subscribe((Object event) -> {
            int adapterPosition = -1;
            if (event instanceof LabeledToggle) {
                adapterPosition = updateLikeState((LabeledToggle) event);
                if (adapterPosition >= 0 && recyclerView != null) {
                    int firstItem = -1;
                    int lastItem = -1;
                    RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                    if (manager instanceof LinearLayoutManager) {
                        firstItem = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
                        lastItem = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
                    } else if (manager instanceof StaggeredGridLayoutManager) {
                        // The arrays are sized for two spans. The first span's first position is
                        // the start, and the largest last position is the end; for example, last
                        // positions {11, 9} sort to 11.
                        int[] firstItemArray = ((StaggeredGridLayoutManager) manager).findFirstVisibleItemPositions(
                                new int[] {-1, -1});
                        int[] lastItemArray = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(
                                new int[] {-1, -1});
                        firstItem = firstItemArray.length > 0 ? firstItemArray[0] : -1;
                        if (lastItemArray.length > 0) {
                            Arrays.sort(lastItemArray);
                            lastItem = lastItemArray[lastItemArray.length - 1];
                        } else {
                            lastItem = -1;
                        }
                    }

                    // Both ends must be non-negative. Another layout manager type or an empty list
                    // leaves them at -1 and skips the refresh, but the item data has already been
                    // updated for the next bind.
                    if (firstItem >= 0 && lastItem >= 0) {
                        if (adapterPosition >= firstItem && adapterPosition <= lastItem) {
                            // Calculate new position
                            RecyclerView.Adapter realAdapter = recyclerView.getAdapter();
                            // In the wrapping adapter, items come after the header views, so the
                            // header count is added to turn the list index into that adapter's
                            // position.
                            if (realAdapter instanceof HeaderFooterAdapter) {
                                ArrayList<View> headers = ((HeaderFooterAdapter) realAdapter).getHeaderViews();
                                if (!CollectionUtils.isEmpty(headers))
                                    adapterPosition += headers.size();
                            }
                            // Update item
                            recyclerView.getAdapter().notifyItemChanged(adapterPosition, 0);
                        }
                    }
                }
            }
        });
    }

    /**
     * Writes the event's value and checked flag into the first item whose content id equals the
     * event label, and returns that index, or -1 when nothing matches. If the same content appears
     * twice, only the first copy is updated.
     */
    private synchronized int updateLikeState(LabeledToggle event) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getContentId().equals(event.getLabel())) {
                items.get(i).setLikeTotal(event.getValue());
                items.get(i).setLikeStatus(event.isChecked());
                return i;
            }
        }

        return -1;
    }

    /**
     * Every position returns the same constant, which matches the single type limited in the pool
     * set up on attach.
     */
    @Override
    public int getItemViewType(int position) {
        return 15663018;
    }

    /**
     * Keeps the RecyclerView for like refreshes and gives it a new recycled-view pool of its own,
     * replacing any pool it had before.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        getRecycledViewPool(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.setRecycledViewPool(null);
        unsubscribeLikeEvents();
    }

    private void getRecycledViewPool(RecyclerView recyclerView) {
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 15 spare views of the one card type, so scrolling can reuse cards instead of
        // inflating new ones.
        viewPool.setMaxRecycledViews(15663018, 15);
        recyclerView.setRecycledViewPool(viewPool);
    }

    /**
     * Can be called by the owner directly as well as from onDetachedFromRecyclerView. Clearing
     * recyclerView also stops a late event from refreshing a card.
     */
    public void unsubscribeLikeEvents() {
        EventBus.getInstance().unregister("blog_like_event_tag", likeEventDisposable);
        recyclerView = null;
    }

    /**
     * Shared by the avatar and name listeners. When ClickThrottle.allowClick() returns true, it
     * launches CommonBlogActivity with the author's puid and then reports onAuthorClick. Otherwise
     * the tap is ignored completely, tracking included.
     */
    final void onAuthorClick(View view, HomeFeedsItemModel model, ItemViewHolder<HomeSelectionItemView> holder) {
        if (ClickThrottle.allowClick()) {
            CommonBlogActivity.launch(view.getContext(), model.getAuthor().getPuid());
            if (trackingListener != null) {
                HashMap<String, String> hashMap = buildTrackingParams(model.getContentId(), model.getFeedType(), model.getFeedCategory(), "" + holder.getAdapterPosition());
                trackingListener.onAuthorClick(hashMap);
            }
        }
    }

    /**
     * Each callback gets a map from buildTrackingParams: onExposure on each article bind,
     * onLikeClick from the like action, onAuthorClick from avatar or name taps, and onDetailClick
     * from article card taps.
     */
    public interface TrackingListener {
        void onLikeClick(HashMap<String, String> params);
        void onAuthorClick(HashMap<String, String> params);
        void onExposure(HashMap<String, String> params);
        void onDetailClick(HashMap<String, String> params);
    }
}
