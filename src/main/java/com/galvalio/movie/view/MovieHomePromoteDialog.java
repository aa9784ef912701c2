/*
 * Shows a promotional dialog at the bottom of the screen with a subject and a description, and
 * routes its clicks through an around-click dispatcher. The constructor inflates the layout and
 * binds both text views, so setSubject and setDescription work right after construction. onCreate
 * then sets the window's gravity, animation and full screen width. A static join-point descriptor
 * is built once at class load; each click combines it with this dialog and the view into a
 * DialogClickClosure handed to EventDispatcher.aroundClick, and running that closure calls
 * onClickBody.
 */
package com.galvalio.movie.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.R;
import com.galvalio.movie.utils.MovieDeviceUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
public class MovieHomePromoteDialog extends Dialog implements View.OnClickListener {

    private TextView subjectText;
    private TextView descriptionText;

    public MovieHomePromoteDialog(Context context) {
        super(context, R.style.MovieDialogTheme);
        // The layout is inflated with a null parent, so its root layout params are not applied;
        // the window layout set in onCreate decides the size instead.
        View contentView = LayoutInflater.from(context).inflate(R.layout.movie_home_promote_pop, null);
        this.setContentView(contentView);
        // bindViews searches the dialog's content, so it must run after setContentView.
        bindViews(contentView);
    }
    
    private void bindViews(View contentView){
        subjectText = (TextView) this.findViewById(R.id.tv_subject_pop_movie_home);
        descriptionText = (TextView) this.findViewById(R.id.tv_des_pop_movie_home);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.MovieDialogAnim); // 添加动画
        // The width is the screen rectangle's width and the height wraps the content, so the
        // dialog spans the whole bottom edge.
        getWindow().setLayout(MovieDeviceUtils.getScreenRect(getContext()).width(), LayoutParams.WRAP_CONTENT);
    }

    public void setSubject(String subject){
        subjectText.setText(subject);
    }
    
    public void setDescription(String description){
        descriptionText.setText(description);
    }
    
    /**
     * Shared by every click; it is set once in the static initializer before any instance exists.
     */
    private static JoinPoint.StaticPart joinPoint;

    static {
        MovieHomePromoteDialog.initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("MovieActivitiesDetailDialog.java", MovieHomePromoteDialog.class);
        joinPoint = joinPointFactory.makeSJP("method-execution",
                joinPointFactory.makeMethodSig("1","onClick",
                        "com.galvalio.movie.view.MovieActivitiesDetailDialog","android.view.View","view","","void"), 53);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // A new join point is made per click, with this dialog as both this and target and the
            // clicked view as the argument.
            org.aspectj.lang.JoinPoint thisJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            // The state array order must match what DialogClickClosure.run casts: dialog, view,
            // join point.
            EventDispatcher.getInstance().aroundClick(new DialogClickClosure(new Object[]{this, view, thisJoinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any throwable, checked or not, is rethrown unchanged without onClick having to
            // declare it.
            throw sneakyThrow(throwable);
        }
    }

    // 点击事件的原始方法体，由 DialogClickClosure 调用，无额外处理
    static final void onClickBody(final MovieHomePromoteDialog dialog, final View view,
            org.aspectj.lang.JoinPoint thisJoinPoint) {

    }

    // 不经声明地重新抛出异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
