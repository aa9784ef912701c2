/*
 * Shares a movie information item when clicked. It turns a stored image MD5 into an original-size
 * image URL, fills a custom share model with that URL plus the stored content, title and link, and
 * hands the model to ShareService. The click first passes through EventDispatcher's around-click
 * hook: onClick wraps this listener, the view and a join point built from the class-load static
 * description into a closure, and onClickBody runs when the dispatcher invokes it.
 */
package com.galvalio.movie.activity;

import android.view.View;

import com.galvalio.basecore.util.ImageUtils;
import com.galvalio.o2o.business.share.CustomShareDataModel;
import com.galvalio.o2o.business.share.utils.ShareUtils;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;
import com.galvalio.o2ocommon.ffservice.ar.ShareService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import com.galvalio.event.dispatch.EventDispatcher;

@NBSInstrumented
class MovieInformationActivity$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final String content;
    final MovieInformationActivity activity;
    final String imageMd5;
    final String title;
    final String url;

    
    /**
     * Arguments are bound by position: s to imageMd5, s1 to content, s2 to title and s3 to url.
     * Swapping two arguments at the call site would mislabel the share without raising any error.
     */
    MovieInformationActivity$1(MovieInformationActivity activity, String s, String s1, String s2, String s3) {
        
        this.activity = activity;
        imageMd5 = s;
        content = s1;
        title = s2;
        url = s3;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, v, joinPoint};
            // The dispatcher runs onClickBody through the closure
            dispatcher.aroundClick(new MovieInformationActivityClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static {
        initClickJoinPoint();
    }

    private static void initClickJoinPoint() {
        Factory factory = new Factory("MovieInformationActivity.java", MovieInformationActivity$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.movie.activity.MovieInformationActivity$1", "android.view.View", "v", "", "void"), 85);
    }

    static final void onClickBody(MovieInformationActivity$1 listener, View view, JoinPoint joinpoint) {
        // One ORIG-size URL serves as both the small and the large picture below.
        String convertImageMD5ToUrl = ImageUtils.convertImageMD5ToUrl(listener.imageMd5, ImageUtils.ImageSize.ORIG);
        CustomShareDataModel.CustomDataModel customDataModel = new CustomShareDataModel.CustomDataModel();
        customDataModel.setContent(listener.content);
        customDataModel.setTitle(listener.title);
        customDataModel.setSmallpicSrc(convertImageMD5ToUrl);
        customDataModel.setLargepicSrc(convertImageMD5ToUrl);
        customDataModel.setUrl(listener.url);
        // Only NoServiceExcepion is handled here: it is printed and the click ends with nothing
        // shared. Any other exception goes back through the closure to onClick, which rethrows it.
        try {
            ShareService.getInstance().getShareOperations().share(listener.activity.getActivity(), 100, null, customDataModel, ShareUtils.ChannelFlag.MOVIE_INFO, "");
        } catch (NoServiceExcepion e) {
            e.printStackTrace();
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
