/*
 * Builds a row of tappable text chips in a FlowLayout, one per second-level feedback type, and
 * tracks which one is selected. populate creates each TextView, tags it with its model and gives
 * it its own ItemClickListener. A tap goes through an AspectJ join point and the EventDispatcher
 * around advice, which calls handleClick through ItemClickClosure. handleClick calls selectById on
 * the enclosing controller, which sets the selected flag on every model and then copies those
 * flags onto the chip views, so getSelectedItem can later read the choice from the models alone.
 * populate must run before any click, since selectById walks itemViews.
 */
package com.galvalio.o2o.business.setting.mvc.advice;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.setting.model.FeelBack2LevelTypeModel;
import com.galvalio.o2o.business.shopping.view.FlowLayout;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ScreenUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

public class Feelback2LevelTypeController {
    /**
     * The list passed to populate, held by reference; selection state lives in its models'
     * selected flags.
     */
    private List<FeelBack2LevelTypeModel> models;
    /**
     * Chip views in the same order as models; each view's tag is its model, which selectById reads
     * back.
     */
    private List<TextView> itemViews;
    
    public void populate(FlowLayout flowLayout, List<FeelBack2LevelTypeModel> models) {
        // Stored before the null check, so hasItems and getSelectedItem see a non-null list even
        // when flowLayout is null.
        this.models = models;
        if (flowLayout == null || models == null) {
            return;
        }
        // A fresh list on each call; views added to flowLayout by earlier calls are not removed
        // here.
        itemViews = new ArrayList<TextView>();
        for (int i = 0; i < models.size(); i++) {
            FeelBack2LevelTypeModel model = models.get(i);
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            TextView item = new TextView(AppContextHolder.getContext());
            // Padding of 15dp left and right and 8dp top and bottom, converted to pixels for the
            // current screen density.
            item.setPadding(ScreenUtils.dpToPx(AppContextHolder.getContext(), 15),
                    ScreenUtils.dpToPx(AppContextHolder.getContext(), 8),
                    ScreenUtils.dpToPx(AppContextHolder.getContext(), 15),
                    ScreenUtils.dpToPx(AppContextHolder.getContext(), 8));
            item.setLayoutParams(layoutParams);
            // The tag links the view back to its model for selectById's second pass.
            item.setTag(model);
            item.setText(model.getName());
            item.setClickable(true);
            // A failure to load the color state list is ignored and the TextView keeps its default
            // color; the state list lets the text color follow the selected state set in
            // selectById.
            try {
                ColorStateList stateList = AppContextHolder.getContext().getResources()
                        .getColorStateList(R.color.feelback_black_white_text_color);
                if (stateList != null) {
                    item.setTextColor(stateList);
                }
            } catch (Exception e) {
                // Noop
            }
            item.setBackgroundResource(R.drawable.user_assistant_feedback_blue_white_selector);
            flowLayout.addView(item);
            // Each chip gets its own listener holding its model, so a click knows which id to
            // select.
            ItemClickListener listener = new ItemClickListener();
            listener.item = model;
            item.setOnClickListener(listener);
            itemViews.add(item);
        }
    }
    
    /**
     * True only for a non-null, non-empty list; it does not require any item to be selected.
     */
    public boolean hasItems() {
        return this.models != null && this.models.size() != 0;
    }
    
    /**
     * Returns the first model whose selected flag is set, or null when the list is null or nothing
     * is selected.
     */
    public FeelBack2LevelTypeModel getSelectedItem() {
        if (this.models != null) {
            for (int i = 0; i < this.models.size(); i++) {
                FeelBack2LevelTypeModel model = this.models.get(i);
                if (model.isSelected()) {
                    return model;
                }
            }
            return null;
        }
        return null;
    }
    
    /**
     * Two passes: first each model's flag is set to whether its id equals id, then each flag is
     * copied to the view tagged with that model. Example: with ids 3, 5, 7 and id 5, only the
     * middle model and its chip end up selected; an id that matches none clears them all.
     */
    private void selectById(long id){
        if (this.models != null) {
            for (int i = 0; i < this.models.size(); i++) {
                FeelBack2LevelTypeModel model = this.models.get(i);
                if (model.getId() == id) {
                    model.setSelected(true);
                } else {
                    model.setSelected(false);
                }
            }
            
            for (int i = 0; i < itemViews.size(); i++){
                TextView view = itemViews.get(i);
                if (((FeelBack2LevelTypeModel)view.getTag()).isSelected()) {
                    view.setSelected(true);
                } else {
                    view.setSelected(false);
                }
            }
        }
    }
    
    @NBSInstrumented
    class ItemClickListener implements View.OnClickListener {
        /**
         * Shared by every listener, built once in the static initializer and passed to
         * Factory.makeJP on each click.
         */
        private static JoinPoint.StaticPart clickStaticPart = null;
        public FeelBack2LevelTypeModel item;

        static {
            initStaticParts();
        }

        private static void initStaticParts() {
            Factory factory = new Factory("Feelback2LevelTypeController.java", ItemClickListener.class);
            clickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                    "com.galvalio.o2o.business.setting.mvc.controller.Feelback2LevelTypeController$ItemClick",
                    "android.view.View", "v", "", "void"), 109);
        }

        private ItemClickListener() {}

        /**
         * The click body that the around advice runs via ItemClickClosure: it reselects by this
         * listener's model id, then sets the tapped view's state from the model flag, which
         * selectById has just set to true.
         */
        static final void handleClick(ItemClickListener listener, View v, JoinPoint joinPoint) {
            TextView textView = (TextView) v;
            listener.getController().selectById(listener.item.getId());
            if (listener.item.isSelected()) {
                textView.setSelected(true);
            } else {
                textView.setSelected(false);
            }
        }

        @Override
        public void onClick(View v) {
            try {
                // The trace engine's enter and exit calls bracket the dispatched click; an
                // exception from the advice skips the exit call.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The click body runs through the event aspect's around advice.
                JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
                EventDispatcher dispatcher = EventDispatcher.aspectOf();
                Object[] args = {this, v, joinPoint};
                // The closure carries the listener, view and join point; the advice decides
                // whether handleClick runs.
                dispatcher.aroundClick(new ItemClickClosure(args).linkClosureAndJoinPoint(69648));
                NBSEventTraceEngine.onClickEventExit();
            } catch (Throwable throwable) {
                // Rethrows any Throwable, checked ones included, without wrapping, since onClick
                // cannot declare checked exceptions.
                throw sneakyThrow(throwable);
            }
        }

        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private Feelback2LevelTypeController getController() {
            // The enclosing controller whose models and itemViews the click updates.
            return Feelback2LevelTypeController.this;
        }
    }

}
