/*
 * Shows advertisement plan images one at a time in an image switcher, sliding each new image in
 * from below and the old one out upward. A tap opens the current advertisement's link. setData
 * keeps the list only while the view is attached, then posts a step that shows the next image and,
 * when there are two or more items, starts a three-second timer. Detaching cancels the timer task.
 * Clicks pass through ClickEventAspect's around advice, and ClickAdviceClosure carries the call on
 * to handleClick.
 */
package com.galvalio.basecore.commonUI.banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import com.galvalio.basecore.R;
import com.galvalio.basecore.commonUI.banner.model.AdvertisePlanModel;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageSwitcher;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.h5.AdvertiseUrlProcessor;
import com.galvalio.event.aspect.ClickEventAspect;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ToastUtils2;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
public class VerticalAdvertiseListContainer extends FrameLayout implements View.OnClickListener,ViewSwitcher.ViewFactory{
    
    private static JoinPoint.StaticPart onClickStaticPart = null;
    private List<AdvertisePlanModel> advertiseList;//广告列表
    private GalvalioImageSwitcher imageSwitcher;//广告栏图片
    private Timer timer;//定时器
    private TimerTask scrollTask;
    /**
     * Index of the image on screen; -1 means no image has been shown yet, and handleClick then
     * ignores taps.
     */
    private int currentIndex = -1;
    private boolean attachedFlag = false;

    static {
        initStaticJoinPoints();
    }

    private static void initStaticJoinPoints() {
        Factory factory = new Factory("VerticalAdvertiseListContainer.java", VerticalAdvertiseListContainer.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.basecore.commonUI.banner.view.VerticalAdvertiseListContainer",
                "android.view.View", "v", "", "void"), 131);
    }

    public VerticalAdvertiseListContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        imageSwitcher = (GalvalioImageSwitcher) this.findViewById(R.id.switcher);
        imageSwitcher.setFactory(this);
        imageSwitcher.setOnClickListener(this);
    }
   
    private void showNextImage(){
        if(CollectionUtils.isEmpty(advertiseList)){
            imageSwitcher.setImageResource(R.drawable.yun);
        }else{
            // Moves forward by one, and wraps to 0 at the end or from -1; with three items the
            // index runs -1, 0, 1, 2, 0.
            if(currentIndex >= 0 && currentIndex < advertiseList.size() - 1){
                currentIndex++;
            }else{
                currentIndex = 0;
            }
            imageSwitcher.setInAnimation(AnimationUtils.loadAnimation(getContext(),R.anim.advertise_down_to_in));
            imageSwitcher.setOutAnimation(AnimationUtils.loadAnimation(getContext(),R.anim.advertise_in_to_up));
            imageSwitcher.setRemoteImageSource(advertiseList.get(currentIndex).getImage());
        }
    }
    
    public void setData(List<AdvertisePlanModel> advertiseList){
        // A list that arrives while the view is detached is dropped and the previous one kept; the
        // display work is posted through ToastUtils2.post instead of running inline.
        if(advertiseList != null && !CollectionUtils.isEmpty(advertiseList) && isAttachedToWindow()){
            this.advertiseList = advertiseList;
            ToastUtils2.post(new Runnable() {
                
                @Override
                public void run() {
                    showNextImage();
                    startAutoScrollIfNeeded();
                }
            });
        }
    }
    
    private void startAutoScrollIfNeeded(){
        // A single advertisement stays still; the timer starts only for two or more items.
        if(!CollectionUtils.isEmpty(advertiseList) && advertiseList.size() != 1){
            startAutoScroll();
        }
    }
   
    /**
     * {@link View#isAttachedToWindow()}为新增API
     * 为兼容老版本，自己实现此方法
     */
    @Override
    public boolean isAttachedToWindow(){
        // On SDKs without View.isAttachedToWindow the super call throws NoSuchMethodError, so the
        // flag set by the attach callbacks answers instead.
        try{
            return super.isAttachedToWindow();
        }catch(NoSuchMethodError e){
            // 老版本SDK没有此方法
            return attachedFlag;
        }
    }
    
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attachedFlag = false;
        // Cancels the running task so no further image steps are posted after detach; the Timer
        // object itself is kept for reuse.
        stopTimer();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachedFlag = true;
    }

    // 点击处理的实际逻辑，由切面通过ClickAdviceClosure调用
    static final void handleClick(VerticalAdvertiseListContainer container, View v, JoinPoint joinPoint) {
        List<AdvertisePlanModel> list = container.advertiseList;
        // Ignores the tap when no list is set or currentIndex is out of range, such as -1 before
        // the first image is shown.
        if(CollectionUtils.isEmpty(list) || container.currentIndex < 0 || container.currentIndex >= list.size()){
            return;
        }
        AdvertisePlanModel advertise = list.get(container.currentIndex);
        String urlSort = advertise.getUrlSort();
        String urlContent = advertise.getUrlContent();
        // Passes the advertisement's urlSort and urlContent to AdvertiseUrlProcessor along with
        // the tapped view's context.
        AdvertiseUrlProcessor.getInstance().processUrlSort(v.getContext(), urlSort, urlContent);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Puts this container, the view and the join point into the closure state in the order
            // ClickAdviceClosure.run reads them; handleClick runs only if the aspect's advice runs
            // that closure.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ClickEventAspect aspect = ClickEventAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.aroundClick(new ClickAdviceClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    @Override
    public View makeView() {
        GalvalioImageView imageView = new GalvalioImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }
    
    private class ScrollTimerTask extends TimerTask{

        @Override
        public void run() {
            ToastUtils2.post(new Runnable() {
                
                @Override
                public void run() {
                    // A java.util.Timer task runs on the timer's own thread, so the attach check
                    // is done inside the posted step; if the view is detached, the task is
                    // cancelled instead of switching images.
                    if(!isAttachedToWindow()){
                        stopTimer();
                    }else{
                        showNextImage();
                    }
                }
            });
        }
    }

    /**
     * Synchronized, and cancels any earlier task before scheduling so only one task ticks at a
     * time; the first run has no delay, then one follows every 3000 ms.
     */
    private synchronized void startAutoScroll(){
        if(timer == null){
            timer = new Timer();
        }
        if(scrollTask != null){
            scrollTask.cancel();
        }
        scrollTask = new ScrollTimerTask();
        timer.scheduleAtFixedRate(scrollTask, 0L, 3000L);
    }
    
    private void stopTimer(){
        if(scrollTask != null){
            scrollTask.cancel();
        }
    }

    // 不经包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
