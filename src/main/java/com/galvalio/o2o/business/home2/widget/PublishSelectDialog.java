/*
 * A dialog fragment anchored to the bottom of the screen with three tappable views (picture, video
 * and draft-entrance ids), each of which starts another screen and records a stat. onViewCreated
 * routes clicks on those views to onClick, which opens and closes an NBS click trace around the
 * dispatch. In between it builds an AspectJ join point from the static part prepared when the
 * class loads, then passes a PublishClickClosure to EventDispatcher.aroundClick. Running that
 * closure reaches handleClick, which does the work and dismisses the dialog.
 */
package com.galvalio.o2o.business.home2.widget;

import android.app.FragmentManager;
import android.view.Gravity;
import android.view.View;

import com.galvalio.basecore.commonUI.dailogfragment.BaseDialogFragment;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.activity.AlbumPickActivity;
import com.galvalio.o2o.business.home2.activity.DraftListActivity;
import com.galvalio.o2o.business.home2.recordvideo.activity.VideoRecordActivity;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ScreenUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 发布作品时的选择界面
 */
@NBSInstrumented
public class PublishSelectDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Set once in the static initializer and reused by onClick for every join point, so it is in
     * place before any click can arrive.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        initStaticParts();
    }

    // 构建 onClick 的静态连接点，供点击事件切面使用
    private static void initStaticParts() {
        // Describes onClick's signature (one View parameter named v, returning void) so that each
        // join point built per click matches the method it wraps.
        Factory factory = new Factory("PublishSelectDialog.java", PublishSelectDialog.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.widget.PublishSelectDialog", "android.view.View",
                "v", "", "void"), 69);
    }

    /**
     * Each call creates and shows a new instance through showDialog, then returns it.
     */
    public static BaseDialogFragment open(FragmentManager manager) {
        BaseDialogFragment fragment = new PublishSelectDialog();
        fragment.showDialog(manager);
        return fragment;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // Only these three views send clicks to onClick. handleClick dismisses the dialog for any
        // id, even one it does not match.
        view.findViewById(R.id.publish_pic).setOnClickListener(this);
        view.findViewById(R.id.publish_video).setOnClickListener(this);
        view.findViewById(R.id.rl_draft_entrance).setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.publish_dialogfragment;
    }

    @Override
    public int getDialogWidth() {
        // 230dp converted to pixels with the app context, so the width scales with screen density.
        return ScreenUtils.dpToPx(230.0F, AppContextHolder.getAppContext());
    }

    @Override
    public String getDialogTag() {
        return "publish_tag";
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * Reached through PublishClickClosure.run. A matching id passes the view's context to that
     * activity's a method and then records the matching stat. An unmatched id does neither, and
     * the dialog is dismissed in every case.
     */
    static final void handleClick(PublishSelectDialog dialog, View view, JoinPoint joinPoint) {
        if (view.getId() == R.id.publish_pic){
            AlbumPickActivity.a(view.getContext());
            HomeStatTracker.clickPublishChoosePicture();
        } else if(view.getId() == R.id.publish_video){
            VideoRecordActivity.a(view.getContext());
            HomeStatTracker.clickPublishChooseVideo();
        } else if (view.getId() == R.id.rl_draft_entrance) {
            DraftListActivity.a(view.getContext());
            HomeStatTracker.trackDraftBoxClick();
        }
        dialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        try {
            // Enter and exit bracket the dispatch. If anything in between throws, the exit call is
            // skipped and the throwable goes to the catch.
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // this is passed as both the executing object and the target, and view as the only
            // argument, to line up with the static part's signature.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // This order must match the casts in PublishClickClosure.run.
            Object[] args = {this, view, joinPoint};
            dispatcher.aroundClick(new PublishClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, propagates unchanged instead of being wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Casting to the unchecked type T lets a checked exception leave onClick without a throws
     * clause. It never returns normally; the RuntimeException return type only lets callers write
     * throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
