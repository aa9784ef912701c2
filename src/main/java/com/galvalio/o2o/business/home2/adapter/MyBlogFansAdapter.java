/*
 * Binds a RecyclerView list of fans rows. Each row shows a fan's name, fan count, avatar, expert
 * badge, remind dot, and a follow button whose text and colour reflect the two-way follow state.
 * onCreateViewHolder and bindViewHolder forward to createFansViewHolder and bindFansItem. Binding
 * attaches new click listeners to the follow button, name, avatar and cancel layout, each holding
 * the row's user model.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.adapter.base.BaseRecyclerAdapter;
import com.galvalio.o2o.business.home2.holder.ItemViewHolder;
import com.galvalio.o2o.business.home2.holder.MyBlogFansViewHolder;
import com.galvalio.o2o.business.home2.model.MyBlogFansItemModel;
import com.galvalio.o2o.business.home2.model.MyBlogUserModel;
import com.galvalio.o2o.business.home2.view.MyBlogFansItemView;
import com.galvalio.o2o.business.profile.edit.AvatarLoader;
import com.mirero.base.utils.ResourceUtils;

import java.util.List;

public class MyBlogFansAdapter extends BaseRecyclerAdapter {

    private boolean showFollow = false;

    public MyBlogFansAdapter(List data) {
        super(data);
    }

    public MyBlogFansAdapter(List<MyBlogFansItemModel> mFollowList, boolean showFollow) {
        this(mFollowList);
        this.showFollow = showFollow;
    }

    @Override
    public ItemViewHolder<MyBlogFansItemView> createFansViewHolder(ViewGroup parent, int position) {
        MyBlogFansItemView itemView = MyBlogFansItemView.inflate(parent);
        return new MyBlogFansViewHolder(itemView);
    }

    /**
     * Returns early on a null model or a holder without a view. reset() runs before any value is
     * set, so the recycled view starts from its reset state for this item.
     */
    public void bindFansItem(ItemViewHolder<MyBlogFansItemView> mMyBlogCollectionBaseHolder, MyBlogFansItemModel bean) {
        if (bean == null) {
            return;
        }
        MyBlogFansItemView v = mMyBlogCollectionBaseHolder.view;
        if (null == v) {
            return;
        }

        v.reset();
        MyBlogUserModel mMyBlogUserModel = bean.getUser();

        // The count is concatenated into a string before formatting; for example, 12 fans passes
        // "12" to the resource.
        v.getTvFansNum().setText(ResourceUtils.getString(R.string.home2_fans_num, bean.getFans() + ""));
        boolean followTo = bean.getFollowTo();//是否关注了对方
        boolean followMe = bean.getFollowMe();//对方是否关注自己
        // Cases: followTo and followMe both true give the mutual-follow text; followTo alone gives
        // the already-followed text, both in the c04 style with swipe enabled. followTo false
        // gives the add-follow text in c02 with swipe off, whatever followMe is.
        if (followTo) {
            v.setSwipeEnabled(true);//开启侧滑
            if (followMe) {
                v.getTvFollow().setText(ResourceUtils.getString(R.string.home2_blog_mutual_follow));
            } else {
                v.getTvFollow().setText(ResourceUtils.getString(R.string.home2_blog_has_follow));
            }
            v.getTvFollow().setTextColor(ContextCompat.getColor(v.getContext(),R.color.home2_c04));
            v.getTvFollow().setBackground(ContextCompat.getDrawable(v.getContext(),R.drawable.home2_bg_frame_c04_6px));
        } else {
            v.setSwipeEnabled(false);//关闭侧滑
            v.getTvFollow().setText(ResourceUtils.getString(R.string.home2_blog_add_follow));
            v.getTvFollow().setTextColor(ContextCompat.getColor(v.getContext(),R.color.home2_c02));
            v.getTvFollow().setBackground(ContextCompat.getDrawable(v.getContext(),R.drawable.home2_bg_frame_c02_6px));
        }

        // Both branches set visibility because a recycled view may still show the dot from a
        // previous item.
        if (bean.isRedDotShow()) {
            v.getRemind().setVisibility(View.VISIBLE);
        } else {
            v.getRemind().setVisibility(View.GONE);
        }
        // Name, badge, avatar and all four click listeners are set only when the item has a user.
        // The follow listener captures followTo as it was at bind time.
        if (null != mMyBlogUserModel) {
            //博主名称
            v.getTvName().setText(mMyBlogUserModel.getNickName());
            // 大V标识
            if (1 == mMyBlogUserModel.getIconType()) {
                v.getImgExpert().setVisibility(View.VISIBLE);
            } else {
                v.getImgExpert().setVisibility(View.GONE);
            }
            //博主头像
            AvatarLoader.loadAvatar(v.getImg(), mMyBlogUserModel.getAvatar(), (int) mMyBlogUserModel.getGender());
            //关注点击
            v.getTvFollow().setOnClickListener(new FollowClickListener(this, followTo, mMyBlogUserModel));
            //博主名点击
            v.getLayoutName().setOnClickListener(new BlogNameClickListener(this, v, mMyBlogUserModel));
            //头像点击
            v.getImg().setOnClickListener(new AvatarClickListener(this, v, mMyBlogUserModel));
            // 取消关注
            v.getLayoutCancel().setOnClickListener(new CancelFollowClickListener(this, mMyBlogUserModel, v));
        }
    }

    @Override
    public void bindViewHolder(ItemViewHolder holder, Object data) {
        // Casts to MyBlogFansItemModel, so the list must hold only that type.
        bindFansItem(holder, (MyBlogFansItemModel) data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType arrives as createFansViewHolder's position argument, which it ignores, so every
        // row gets the same layout.
        return createFansViewHolder(parent, viewType);
    }

}
