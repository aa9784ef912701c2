/*
 * A selectable filter cell that reports clicks. setData stores a listener, a key and a
 * KeyValueBean. The click handler that onFinishInflate installs on the whole cell first passes the
 * click to two tracking hooks, then hands the stored key and bean to the listener. The fields are
 * read at click time, so setData can be called before or after inflation.
 */
package com.galvalio.o2o.business.search.expandtab.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.expandtab.model.KeyValueBean;
import com.galvalio.o2o.stat.StatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.mvc.ViewWrapper;
import com.mirero.base.utils.ViewInflater;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.invoke.MethodHandles;

public class PopFilterRecycleItemView extends LinearLayout implements ViewWrapper {
    private TextView textView;
    private OnItemSelectListener listener;
    private String key;
    private KeyValueBean keyValueBean;


    public PopFilterRecycleItemView(Context context) {
        super(context);
    }

    public PopFilterRecycleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PopFilterRecycleItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static PopFilterRecycleItemView create(ViewGroup parent) {
        return (PopFilterRecycleItemView) ViewInflater.newInstance(parent, R.layout.expand_filter_recycle_item);
    }

    /**
     * Each call replaces all three values. The cell keeps no other state, so a reused cell reports
     * whatever was set last.
     */
    public void setData(OnItemSelectListener onItemSelectListener, String key, KeyValueBean outerData) {
        this.listener = onItemSelectListener;
        this.keyValueBean = outerData;
        this.key = key;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The lookup goes by tag and compares against the value of R.id.tv_name. The child must
        // carry that value as its tag, or textView is null.
        textView = (TextView) findViewWithTag(R.id.tv_name);
        setOnClickListener(new OnClickListener() {
            // Built once when the anonymous class is loaded, then shared by every click on every
            // cell.
            private static JoinPoint.StaticPart onClickStaticPart = null;

            static {
                initStaticParts();
            }

            // Join point describing onClick, handed to the click statistics
            private static void initStaticParts() {
                // The Factory is given the source file name and the anonymous class from the
                // lookup.
                Factory factory = new Factory("PopFilterRecycleItemView.java",
                        MethodHandles.lookup().lookupClass());
                // The signature names onClick on the anonymous class $1, taking a View called v
                // and returning void.
                onClickStaticPart = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1",
                                "onClick",
                                "com.galvalio.o2o.business.search.expandtab.mvc.view.PopFilterRecycleItemView$1",
                                "android.view.View", "v", "", "void"), 62);
            }

            @Override
            public void onClick(View v) {
                // Tracking runs before the listener, so a click is recorded even when no listener
                // has been set.
                NBSEventTrace.onClickEvent(v);
                JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
                StatTracker.getInstance().trackClick(joinPoint);
                // The listener is null until setData runs, and then the click is only tracked. key
                // and keyValueBean are passed as stored, so they may be null.
                if (listener != null) {
                    listener.onItemSelected(key, keyValueBean);
                }
            }
        });
    }
    public TextView getTextView() {
        return textView;
    }


    @Override
    public View getView() {
        return this;
    }
    /**
     * Implementations receive exactly the key and bean last given to setData for the clicked cell.
     */
    public interface OnItemSelectListener {
        void onItemSelected(String key, KeyValueBean item);
    }
}
