/*
 * Shares an invitation to the app when the recommend-to-friends row is clicked. handleShareClick
 * picks one message at random from the share_content_list string array. It then asks
 * ShareService's share operations to share that message with a title from resources, a fixed link
 * and the LINK channel flag. onClick traces the click, builds a join point and dispatches a
 * ShareToFriendClosure holding the listener, the view and the join point.
 */
package com.galvalio.o2o.business.setting.mvc.advice;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.profile.edit.ProfileUtils;
import com.galvalio.o2o.business.share.utils.ShareUtils;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;
import com.galvalio.o2ocommon.ffservice.ar.ShareService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ResourceUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ShareToFriendClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart staticPart = null;

    final SettingController controller;

    static {
        initStaticPart();
    }

    // Describes the onClick execution join point handed to the event dispatcher.
    private static void initStaticPart() {
        Factory factory = new Factory("SettingController.java", ShareToFriendClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.setting.mvc.controller.SettingController$6",
                "android.view.View", "v", "", "void"), 104);
    }

    ShareToFriendClickListener(
            SettingController controller) {
        this.controller = controller;
    }
    
    static final void handleShareClick(ShareToFriendClickListener clickListener, View view, JoinPoint joinPoint){
        // The strings come from the application context's resources; the clicked view's context is
        // used only for the share call.
        String[] contentList = AppContextHolder.getContext().getResources().getStringArray(R.array.share_content_list);
        // The bounds are 0 and the last index, so with three entries randomInt is called as
        // randomInt(0, 2).
        String shareContent = contentList[ProfileUtils.randomInt(0, contentList.length - 1)];
        try {
            // The view's context is the one the share operation starts from, while the title and
            // message come from resources.
            ShareService.getInstance().getShareOperations().share(view.getContext(),
                    ResourceUtils.getString(R.string.label_share_txt_title_client),
                    shareContent, "", "https://www.shop.example/app",
                    100, ShareUtils.ChannelFlag.LINK);
        } catch (NoServiceExcepion excepion) {
            excepion.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] state = {this, v, joinPoint};
            // The state array is built as listener, view, join point before it is wrapped and
            // dispatched.
            dispatcher.dispatch(new ShareToFriendClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Any throwable caught in onClick is rethrown as it is, even a checked one, since T is
     * inferred as RuntimeException.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
