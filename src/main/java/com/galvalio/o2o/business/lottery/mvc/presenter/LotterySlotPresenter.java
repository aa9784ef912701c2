/*
 * Drives the three reels in the slot container. bind stores the container and, 1000 ms later
 * through the container's post queue, gives each reel a shared bitmap loader, the seven symbol
 * drawables and downward motion, then sets ready. startSpinning starts the reels, and spinTo
 * brakes each one onto its own symbol index. setStopCallback routes the three reels' stop events
 * into one callback. startSpinning needs a bound container, and setStopCallback attaches nothing
 * if it is called before bind.
 */
package com.galvalio.o2o.business.lottery.mvc.presenter;

import android.graphics.Bitmap;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.lottery.mvc.view.LotterySlotContainer;
import com.galvalio.o2o.business.lottery.view.SlotView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.BaseModel;

import java.util.HashMap;
import java.util.Map;

public class LotterySlotPresenter extends BaseBinder<LotterySlotContainer, BaseModel> {
    private LotterySlotContainer container;
    /**
     * Keyed only by drawable id and shared by the three reels, so each picture is decoded once and
     * the size of the first request is reused for all three.
     */
    private Map<Integer, Bitmap> bitmapCache = new HashMap<Integer, Bitmap>();
    private boolean ready = false;

    @Override
    public void bind(LotterySlotContainer view, BaseModel model) {
        if (view != null) {
            container = view;
            initSlots();
        }
    }
    
    public boolean isReady() {
        return ready;
    }
    

    private void initSlots() {
        // Deferred by 1000 ms; a reel that still has zero size at that point builds its cells
        // later, in onSizeChanged.
        container.postDelayed(new Runnable() {
            @Override
            public void run() {
                configureSlot(container.getSlotView1());
                configureSlot(container.getSlotView2());
                configureSlot(container.getSlotView3());
                container.postInvalidate();
                ready = true;
            }
        }, 1000);
    }

    public void spinTo(int slot1, int slot2, int slot3) {
        if (container != null) {
            container.getSlotView1().stopAt(slot1);
            container.getSlotView2().stopAt(slot2);
            container.getSlotView3().stopAt(slot3);
        }
    }
    
    public void startSpinning() {
        container.getSlotView1().startSpin();
        container.getSlotView2().startSpin();
        container.getSlotView3().startSpin();
    }

    private void configureSlot(final SlotView slot) {
        slot.setBitmapCreator(new SlotView.BitmapCreator() {
            @Override
            public Bitmap create(int res, int w, int h) {
                if (bitmapCache.get(res) == null) {
                    bitmapCache.put(res, slot.loadBitmap(res, w, h));
                }
                return bitmapCache.get(res);
            }
        });
        slot.setResources(new int[] { R.drawable.lottery_apple_0, R.drawable.lottery_bamboo_1, R.drawable.lottery_cherry_2,
                R.drawable.lottery_lemon_3, R.drawable.lottery_orange_4, R.drawable.lottery_pear_5, R.drawable.lottery_coin_6 });
        slot.setDirect(SlotView.Direction.DOWN);
    }

    public void setStopCallback(SlotView.StopListener stopListener) {
        final SlotView.StopListener callback = stopListener;
        // One listener serves all three reels: it counts stops, fires the caller's callback on the
        // third, then resets so the next spin counts from zero again.
        SlotView.StopListener listener = new SlotView.StopListener() {
            private int count = 0;

            @Override
            public void onStop() {
                count++;
                if (count == 3) {
                    if (callback != null) {
                        callback.onStop();
                    }
                    count = 0;
                }
            }
        };
        if (container != null) {
            container.getSlotView1().setOnStopListener(listener);
            container.getSlotView2().setOnStopListener(listener);
            container.getSlotView3().setOnStopListener(listener);
        }
    }
}
