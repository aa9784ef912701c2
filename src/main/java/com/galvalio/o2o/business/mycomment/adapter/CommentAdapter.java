/*
 * List adapter for the user's comments. Each row view comes from CommentItemView and is bound by a
 * CommentItemBinder, whose delete callback forwards the review id to the registered
 * OnCommentDeleteListener. removeComment later drops the matching model and refreshes the list.
 */
package com.galvalio.o2o.business.mycomment.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.mycomment.controller.CommentItemBinder;
import com.galvalio.o2o.business.mycomment.model.CommentItemModel;
import com.galvalio.o2o.business.mycomment.view.CommentItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class CommentAdapter extends BaseListAdapter<CommentItemModel>{

    /*标识用户是否能删除评论*/
    private boolean deletable = true;
    
    @Override
    protected ViewProvider createViewHolder(ViewGroup parent, int viewType) {
        return CommentItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createDelegate(int viewType) {
        CommentItemBinder  binder = new CommentItemBinder();
        // The callback reads deleteListener and deletable when it is invoked, not when the binder
        // is created, so later changes to either apply to binders that already exist.
        binder.setListener(new CommentItemBinder.DeleteCallback() {

            @Override
            public void onDelete(String reviewId) {
                deleteListener.onCommentDelete(reviewId);
            }

            @Override
            public boolean canDelete() {
                return deletable;
            }
        });        
        return binder;
    }
    
    public void removeComment (String reviewId) {
        // Removes only the first model with a matching review id. The break is needed because
        // continuing the for-each after remove can throw ConcurrentModificationException.
        for (CommentItemModel m : items) {
            if (TextUtils.equals(m.getReviewId(), reviewId)) {
                items.remove(m);
                notifyDataSetChanged();
                break;
            }
        }
    }
    
    public interface OnCommentDeleteListener{
        void onCommentDelete(String reviewId);
    }
    
    private OnCommentDeleteListener deleteListener;
    public void setDeleteListener(OnCommentDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }
}
