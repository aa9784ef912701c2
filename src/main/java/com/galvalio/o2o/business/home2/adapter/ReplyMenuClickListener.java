/*
 * Opens the action sheet for one reply. onClick brackets its work with NBSEventTraceEngine calls
 * and dispatches a ReplyProfileClickClosure, whose run calls showReplyMenu. The sheet offers reply
 * and delete when the signed-in user's platform id equals the reply author's puid, and reply and
 * report otherwise. ReplyMenuItemListener hands the chosen index, the labels and the captured
 * adapter position to ReplyListAdapter.handleMenuOption.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.model.Home2CommentListResponseModel;
import com.galvalio.o2o.business.userprofile.view.SheetListDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ReplyMenuClickListener implements View.OnClickListener {
    final ReplyListAdapter adapter;
    final TextView contentView;
    final Home2CommentListResponseModel.DataBean.UserBean user;
    final Context context;
    /**
     * Fixed at bind time; becomes replyIndex in handleMenuOption even if the list has changed
     * since.
     */
    final int adapterPosition;

    ReplyMenuClickListener(ReplyListAdapter adapter, TextView contentView, Home2CommentListResponseModel.DataBean.UserBean user, Context context, int adapterPosition) {
        this.adapter = adapter;
        this.contentView = contentView;
        this.user = user;
        this.context = context;
        this.adapterPosition = adapterPosition;
    }

    /**
     * Declared above the static block so that initPointcuts, not the null initializer, sets the
     * final value.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    private static void initPointcuts() {
        Factory factory = new Factory("Home2CommentsRepliesListAdapter.java", ReplyMenuClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.adapter.Home2CommentsRepliesListAdapter$1", "android.view.View", "v", "", "void"), 157);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            // The state order (listener, view, join point) must match the casts in
            // ReplyProfileClickClosure.run.
            EventDispatcher.getInstance().dispatch(new ReplyProfileClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable t) {
            // The throwable propagates unchanged and onClickEventExit is skipped.
            throw sneakyThrow(t);
        }
    }

    static {
        initPointcuts();
    }

    static final void showReplyMenu(ReplyMenuClickListener this_, View v, JoinPoint joinPoint) {
        try {
            WandaAccountManager mWandaAccountManager = WandaAccountManager.getInstance();
            String selfPuid = mWandaAccountManager.getPlatformUserId();
            // No menu while either selection end is set; TextView returns -1 for both when there
            // is no selection.
            if (this_.contentView.getSelectionStart() != -1 || this_.contentView.getSelectionEnd() != -1) {
                return;
            }
            String[] names;
            SheetListDialog.SheetItemColor[] colors;
            // TextUtils.equals also counts two nulls as equal. A null user throws here and the
            // catch below swallows it, so no menu appears.
            if (TextUtils.equals(selfPuid, this_.user.getPuid())) {
                // The second entry is delete here and report in the other branch. handleMenuOption
                // tells them apart by this text, so both must come from the same string resources
                // it compares against.
                names = new String[]{this_.context.getResources().getString(R.string.home2_reply), this_.context.getResources().getString(R.string.home2_delete)};
                // One color per entry, in the same order and length as names.
                colors = new SheetListDialog.SheetItemColor[]{SheetListDialog.SheetItemColor.Blue, SheetListDialog.SheetItemColor.Blue};
            } else {
                names = new String[]{this_.context.getResources().getString(R.string.home2_reply), this_.context.getResources().getString(R.string.home2_report)};
                colors = new SheetListDialog.SheetItemColor[]{SheetListDialog.SheetItemColor.Blue, SheetListDialog.SheetItemColor.Blue};
            }


            SheetListDialog dialog = new SheetListDialog(this_.context);
            // The same names array goes to the item listener, so handleMenuOption can map the
            // chosen index back to its label.
            dialog.addItems(names, colors, new ReplyMenuItemListener(this_, names));
            dialog.show();
        } catch (Exception e) {
            //do nothing
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
