/*
 * Binds comment models to recycled row views in a list of comments left on the user's blog posts.
 * Each bind fills the name, badge, avatar, time-and-action text, article image, comment text,
 * reminder and quoted reply. It attaches new click listeners that capture the row's view, holder
 * and model: name and avatar open the author's page, the text and image open the article, and a
 * tap on the row opens an action sheet. That sheet's choices go through handleAction, which posts
 * a reply event, opens the full comment list, or opens the report screen.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.activity.DetailTipOffActivity;
import com.galvalio.o2o.business.home2.activity.Home2CommentListActivity;
import com.galvalio.o2o.business.home2.adapter.base.BaseRecyclerAdapter;
import com.galvalio.o2o.business.home2.holder.ItemViewHolder;
import com.galvalio.o2o.business.home2.holder.MyBlogCommentsViewHolder;
import com.galvalio.o2o.business.home2.model.ImageInfoModel;
import com.galvalio.o2o.business.home2.model.MyBlogCommentsItemModel;
import com.galvalio.o2o.business.home2.model.MyBlogUserModel;
import com.galvalio.o2o.business.home2.utils.TopicTextLinker;
import com.galvalio.o2o.business.home2.view.MyBlogCommentsItemView;
import com.galvalio.o2o.business.profile.edit.AvatarLoader;
import com.galvalio.o2o.business.userprofile.view.SheetListDialog;
import com.mirero.base.utils.ResourceUtils;

import java.util.List;

public class MyBlogCommentsAdapter extends BaseRecyclerAdapter {
    public MyBlogCommentsAdapter(List data) {
        super(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Delegates so that holder creation stays in createItemViewHolder, which the base adapter
        // also exposes.
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public ItemViewHolder<MyBlogCommentsItemView> createItemViewHolder(ViewGroup parent, int viewType) {
        return new MyBlogCommentsViewHolder(MyBlogCommentsItemView.inflate(parent));
    }

    @Override
    public void bindViewHolder(ItemViewHolder holder, Object item) {
        // The cast requires every item in the data list to be a MyBlogCommentsItemModel; any other
        // type throws ClassCastException here.
        bindItem(holder, (MyBlogCommentsItemModel) item);
    }

    /**
     * Returns early, touching no view, when the model or the holder's binding is null.
     */
    public void bindItem(final ItemViewHolder<MyBlogCommentsItemView> holder, final MyBlogCommentsItemModel model) {
        if (model == null) return;
        final MyBlogCommentsItemView itemView = holder.binding;
        if (itemView == null) return;

        MyBlogUserModel userModel = model.getUser();
        ImageInfoModel imgModel = model.getImg();
        if (userModel != null) {
            itemView.getTvName().setText(userModel.getNickName());
            // The expert badge shows only when the icon type is exactly 1; every other value hides
            // it.
            if (1 == userModel.getIconType()) {
                itemView.getImgExpert().setVisibility(View.VISIBLE);
            } else {
                itemView.getImgExpert().setVisibility(View.GONE);
            }
            AvatarLoader.loadAvatar(itemView.getImgUser(), userModel.getAvatar(), (int) userModel.getGender());

            // When the user is null, this block is skipped. The name, avatar and their listeners
            // are then left as any earlier bind of the recycled view set them.
            itemView.getLayoutName().setOnClickListener(new MyBlogCommentsAdapter$1(this, itemView, userModel));
            itemView.getImgUser().setOnClickListener(new MyBlogCommentsAdapter$2(this, itemView, userModel));
        }

        if (TextUtils.isEmpty(model.getNotice())) {
            // model.getTime() must be non-null because concat is called on it. With time "10:05"
            // and an empty notice, the text becomes "10:05 " followed by the default your-blog
            // string.
            itemView.getTvTimeAndAction().setText(model.getTime().concat(" ").concat(ResourceUtils.getString(R.string.home2_blog_comment_your_blog)));
        } else {
            itemView.getTvTimeAndAction().setText(model.getTime().concat(" ").concat(model.getNotice()));
        }

        // A null image skips loading, so the image view keeps whatever it showed before.
        if (imgModel != null) {
            itemView.getImgRight().loadImage(imgModel.name);
        }

        itemView.getTvTimeAndAction().setOnClickListener(new MyBlogCommentsAdapter$3(this, itemView, model));
        itemView.getImgRight().setOnClickListener(new MyBlogCommentsAdapter$4(this, itemView, model));
        TopicTextLinker.setTopicText(itemView.getTvCommentContent(), model.getContent());

        if (model.isRedDotShow()) {
            itemView.getRemind().setVisibility(View.VISIBLE);
        } else {
            itemView.getRemind().setVisibility(View.GONE);
        }

        // Both reply views are hidden first because rows are recycled. Otherwise a row with no
        // reply would keep the quoted reply from its previous bind.
        itemView.getReplyDivider().setVisibility(View.GONE);
        itemView.getReplyTextView().setVisibility(View.GONE);

        /**
         * 回复评论的UI
         */
        if (!TextUtils.isEmpty(model.getRepliedContent())) {
            itemView.getReplyDivider().setVisibility(View.VISIBLE);
            itemView.getReplyTextView().setVisibility(View.VISIBLE);
            itemView.getReplyTextView().setText(model.getRepliedContent());
        }

        // The row listener gets the holder itself, so it can read the adapter position when the
        // row is tapped.
        itemView.setOnClickListener(new MyBlogCommentsAdapter$5(this, holder, model));
    }

    /**
     * If the tapped view is a TextView with text selected, the sheet is not shown. Any Exception
     * while building or showing the sheet is caught and ignored, so no sheet appears and no error
     * is reported.
     */
    void showActionDialog(View v, int position, final MyBlogCommentsItemModel model) {
        final Context dialogContext = v.getContext();
        try {
            boolean needShowDialog = true;
            if (v instanceof TextView) {
                TextView content = (TextView) v;
                //textview 上选中了文本，不显示操作弹框
                needShowDialog = content.getSelectionStart() == -1 && content.getSelectionEnd() == -1;
            }
            if (needShowDialog) {
                // The menu has three entries: reply, view comments and report. Each is given the
                // same blue colour.
                String[] menuTitles = {
                        dialogContext.getResources().getString(R.string.home2_reply),
                        dialogContext.getResources().getString(R.string.home2_view_comments),
                        dialogContext.getResources().getString(R.string.home2_report)
                };
                SheetListDialog.SheetItemColor[] itemColors = {SheetListDialog.SheetItemColor.Blue,
                        SheetListDialog.SheetItemColor.Blue, SheetListDialog.SheetItemColor.Blue};
                SheetListDialog dialog = new SheetListDialog(dialogContext);
                dialog.addItems(menuTitles, itemColors, new SheetListDialog.SheetItemClickListener() {

                    @Override
                    public void onClick(int index) {
                        handleAction(dialogContext, index, model);
                    }
                });
                dialog.show();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Acts only on indexes 1, 2 and 3; any other index does nothing.
     */
    private void handleAction(Context context, int index, MyBlogCommentsItemModel model) {
        switch (index) {
            case 1:
                //回复
                model.flag = "MyBlogCommentsActivity";
                // The flag is set on the shared model before posting, so every subscriber to
                // SHOW_SOFT_KEYBOARD sees it on the object it receives.
                EventBus.getInstance().post("SHOW_SOFT_KEYBOARD", model);
                break;

            case 2:
                //查看所有评论
                Home2CommentListActivity.launch(context, model.getBlogId());
                break;

            case 3:
                //举报
                String commentId = model.getCommentId();
                String replayId = model.getReplyId();
                // A reply id of "0" reports the comment itself with type "2". Any other value,
                // including null (TextUtils.equals returns false for it), reports the reply id
                // with type "3".
                if (TextUtils.equals("0", replayId)) {
                    DetailTipOffActivity.launch(context, model.getBlogId(), commentId, "2");
                } else {
                    DetailTipOffActivity.launch(context, model.getBlogId(), replayId, "3");
                }

                break;
        }
    }
}
