/*
 * Turns a list of data items into one view per item for a MarqueeView, and hands the factory back
 * to that view when the data changes. Subclasses supply createView. setData2 builds the views,
 * tags each with a MarqueeItem holding its view, data and index, and attaches a click listener
 * that ends in itemClickListener. setMarqueeView must be called before data is set for the view to
 * be notified. setDataAnimated waits to swap the data until the current in-animation ends.
 */
package com.galvalio.o2o.business.profile.view.MarqueeView;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import java.util.ArrayList;
import java.util.List;

/**
 * 跑马灯数据的基类
 */
public abstract class MarqueeFactory<T extends View, E> {
    /**
     * One view per entry of data, in the same order, so index i in both lists refers to the same
     * item.
     */
    protected List<T> views;
    protected List<E> data;
    /**
     * Read by the click listener of each item view at click time; null means clicks are ignored.
     */
    protected OnItemClickListener<T, E> itemClickListener;
    private MarqueeView marqueeView;
    protected Context context;

    public MarqueeFactory(Context context) {
        this.context = context;
    }

    /** 先要通过 {@link #createView(Object)} 创建不同的View，再加入到View数组进行管理 */
    public void setData2(List<E> data){
        // Null or empty input leaves the previous data and views as they were.
        if(data == null || data.size() == 0){
            return;
        }
        this.data = data;

        //将数据转化成ViewList
        views = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            E mData = data.get(i);
            T pView = createView(mData);
            // The click path reads this tag back, so replacing a view's tag elsewhere breaks item
            // clicks; for example, the third item gets position 2.
            pView.setTag(new MarqueeItem(pView, mData, i));
            pView.setOnClickListener(new MarqueeItemClickListener(this));
            views.add(pView);
        }
        //通知MarqueeView数据改变了
        if (marqueeView != null) marqueeView.setMarqueeFactory(this);
    }

    /** 设置动画完成之后设置数据 */
    public void setDataAnimated(final List<E> data){
        if(data == null || data.size() == 0){
            return;
        }

        // With no linked view, or no data applied yet, the new list is applied at once.
        if(marqueeView == null || (marqueeView != null && this.data == null)){
            setData2(data);
            return;
        }

        if(marqueeView.getInAnimation() != null){
            // This replaces any listener already on the in-animation, so only the latest pending
            // list is applied.
            marqueeView.getInAnimation().setAnimationListener(new Animation.AnimationListener() {
                boolean done = false;
                @Override
                public void onAnimationStart(Animation arg0) {
                }

                @Override
                public void onAnimationRepeat(Animation arg0) {
                }

                @Override
                public void onAnimationEnd(Animation arg0) {
                    // The flag makes the swap happen once, even though the same animation ends
                    // again on later flips.
                    if(!done){
                        setData2(data);
                        done = true;
                    }
                }
            });
        }

    }
    
    /** 关联数据改变时需要通知的MarqueeView */
    public void setMarqueeView(MarqueeView marqueeView){
        this.marqueeView = marqueeView;
    }

    /**
     * Called once per data item from setData2, in list order; a view returned twice would keep
     * only the last tag set on it.
     */
    public abstract T createView(E data);

    //item的具体数据
    public static class MarqueeItem<V extends View, P>{
        public V view;
        public P data;
        public int position;

        public MarqueeItem(V view, P data, int position) {
            this.view = view;
            this.data = data;
            this.position = position;
        }
    }

    /**
     * Receives the MarqueeItem stored as the clicked view's tag.
     */
    public interface OnItemClickListener<V extends View, P> {
        void onItemClick(MarqueeItem<V, P> marqueeItem);
    }

    public void setOnItemClickListener(OnItemClickListener<T, E> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Null until setData2 has run with non-empty data.
     */
    public List<T> getViews(){
        return views;
    }
}
