/*
 * Binds address-book contact rows in a RecyclerView, where each row shows a nickname, the contact
 * name, an avatar and a follow button styled by the model's followed flag. createItemViewHolder
 * inflates one row view per holder, and bindItem casts the untyped holder and data before handing
 * them to bindFollowItem. Binding sets three click listeners, each holding this adapter and the
 * row's model: the cancel layout unfollows, the follow button follows, and the avatar opens the
 * contact's blog page. Every item in the list must be an AddressBookFollowItemModel, or the cast
 * in bindItem throws ClassCastException.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.adapter.base.BaseRecyclerAdapter;
import com.galvalio.o2o.business.home2.holder.AddressBookFollowViewHolder;
import com.galvalio.o2o.business.home2.holder.ItemViewHolder;
import com.galvalio.o2o.business.home2.model.AddressBookFollowItemModel;
import com.galvalio.o2o.business.home2.view.AddressBookFollowItemView;
import com.galvalio.o2o.business.profile.edit.AvatarLoader;
import com.mirero.base.utils.ResourceUtils;

import java.util.List;

public class AddressBookFollowAdapter extends BaseRecyclerAdapter {
    /**
     * The raw list goes to the base adapter, which supplies each item to bindItem as plain Object
     * data.
     */
    public AddressBookFollowAdapter(List items) {
        super(items);
    }

    @Override
    public ItemViewHolder<AddressBookFollowItemView> createItemViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every position gets the same row view.
        AddressBookFollowItemView view = AddressBookFollowItemView.inflate(parent);
        return new AddressBookFollowViewHolder(view);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void bindItem(ItemViewHolder itemViewHolder, Object data) {
        // Both casts are unchecked, so an item of any other model type fails here with
        // ClassCastException.
        bindFollowItem((ItemViewHolder<AddressBookFollowItemView>) itemViewHolder,
                (AddressBookFollowItemModel) data);
    }

    /**
     * bind 添加关注logic
     */
     public void bindFollowItem(ItemViewHolder<AddressBookFollowItemView> holder,final AddressBookFollowItemModel model){
     // A null model or view returns before anything is set, so a recycled holder keeps the text
     // and listeners from its previous binding.
     if(model == null){return ;}
     final AddressBookFollowItemView view = holder.view;
     if(view == null){return ;}

         //common
         view.initData();
         view.getTvNickName().setText(model.getNickname());
         // The contact's address-book name is formatted into a string resource, so the row shows
         // the nickname and the contact name side by side.
         view.getTvUserName().setText(ResourceUtils.getString(R.string.home2_blog_address_book_friend,model.getContactName()));
         AvatarLoader.loadAvatar(view.getImgUser(), model.getAvatar(),model.getGender());
         // followed is read once here and is used both for styling and by FollowClickListener, so
         // a click acts on the value seen at bind time, not on later changes to the model.
         final long followed = model.getFollowed();
         // 0 shows "add follow" with swipe disabled and 1 shows "has follow" with swipe enabled,
         // each with its own color and frame. Any other value keeps whatever initData or an
         // earlier binding left on the button.
         if(0==followed){
             view.getTvFollow().setText(ResourceUtils.getString(R.string.home2_blog_add_follow));
             view.setSwipeEnabled(false);
             view.getTvFollow().setTextColor(ContextCompat.getColor(view.getContext(),R.color.home2_c06));
             view.getTvFollow().setBackground(ContextCompat.getDrawable(view.getContext(),R.drawable.home2_bg_frame_c06_6px));

         }else if(1==followed){
             view.getTvFollow().setText(ResourceUtils.getString(R.string.home2_blog_has_follow));
             view.setSwipeEnabled(true);
             view.getTvFollow().setTextColor(ContextCompat.getColor(view.getContext(),R.color.home2_c04));
             view.getTvFollow().setBackground(ContextCompat.getDrawable(view.getContext(),R.drawable.home2_bg_frame_c04_6px));
         }

         //取消
         view.getLayoutCancel().setOnClickListener(new CancelClickListener(this, model, view));

         //添加关注
         view.getTvFollow().setOnClickListener(new FollowClickListener(this, followed, model));

         //点击头像进入个人中心
         view.getImgUser().setOnClickListener(new AvatarClickListener(this, model));

    }
}
