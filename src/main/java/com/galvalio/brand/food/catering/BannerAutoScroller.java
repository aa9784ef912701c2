/*
 * Advances every registered LoopViewPager by one page on a fixed interval, using a Handler message
 * loop that starts in the constructor. Each message makes scrollToNext move all pagers forward
 * with animation and then post the next message, so each tick schedules the one after it. The
 * handler holds its owner only through a weak reference, so a pending message does not keep the
 * scroller reachable.
 */
package com.galvalio.brand.food.catering;

import android.os.Handler;
import android.os.Message;

import com.galvalio.basecore.commonUI.widget.loopviewpager.LoopViewPager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 同时滚动多个普通banner
 */
public class BannerAutoScroller {
    /**
     * Delay between ticks, 4000 ms.
     */
    private long intervalMillis = 4 * 1000;

    /**
     * The no-argument Handler constructor binds to the Looper of the constructing thread, so the
     * scroller must be created on a thread that has one, such as the main thread.
     */
    private ScrollHandler handler = new ScrollHandler(this);
    
    private List<LoopViewPager> pagers = new ArrayList<>();

    public BannerAutoScroller(){
        scheduleNext();
    }

    private void scrollToNext(){
        for(int i=0; i<pagers.size(); i++){
            LoopViewPager pager = pagers.get(i);
            
            // Null entries are skipped, and the next tick is still scheduled.
            if(pager==null){
                continue;
            }
            
            pager.setCurrentItem(pager.getCurrentItem()+1, true);
        }

        scheduleNext();
    }

    public void addPager(LoopViewPager pager){
        pagers.add(pager);
    }
    
    private void scheduleNext(){
        Message msg = handler.obtainMessage(0);
        handler.sendMessageDelayed(msg, intervalMillis);
    }

    private static class ScrollHandler extends Handler{

        private WeakReference<BannerAutoScroller> ownerRef;

        public ScrollHandler(BannerAutoScroller owner){
            super();
            ownerRef = new WeakReference<BannerAutoScroller>(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            BannerAutoScroller owner = ownerRef.get();
            if(owner!=null){
                owner.scrollToNext();
            }
        }
    }
}
