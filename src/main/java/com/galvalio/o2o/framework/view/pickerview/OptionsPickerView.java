/*
 * Shows a picker of option wheels, held in WheelOptions, with a title and submit and cancel
 * buttons. The setPicker and setCurrentItem methods pass lists and starting indexes straight to
 * the wheels. onClick wraps the picker, the view and a join point in an OptionsPickerViewClosure
 * for EventDispatcher.onClickAround, and the closure's run reaches handleClick. handleClick tells
 * the buttons apart by their view tags. On submit it reports the current wheel indexes, and either
 * button dismisses the picker.
 */
package com.galvalio.o2o.framework.view.pickerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.framework.view.pickerview.view.BasePickerView;
import com.galvalio.o2o.framework.view.pickerview.view.WheelOptions;
import com.galvalio.o2ocommon.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;

@NBSInstrumented
public class OptionsPickerView<T> extends BasePickerView implements View.OnClickListener {

    /**
     * Static description of the onClick execution, built once in the static initializer and reused
     * for every join point made in onClick.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    WheelOptions<T> wheelOptions;
    private View btnSubmit, btnCancel;
    private TextView tvTitle;
    private OnOptionsSelectListener optionsSelectListener;

    static {
        initStaticJoinPoints();
    }

    private static void initStaticJoinPoints() {
        Factory factory = new Factory("OptionsPickerView.java", OptionsPickerView.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.framework.view.pickerview.OptionsPickerView", "android.view.View",
                        "v", "", "void"), 163);
    }

    public OptionsPickerView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.pickerview_options, contentContainer);
        // -----确定和取消按钮
        btnSubmit = findViewById(R.id.btnSubmit);
        // The tags set here are how handleClick distinguishes the two buttons.
        btnSubmit.setTag("submit");
        btnCancel = findViewById(R.id.btnCancel);
        btnCancel.setTag("cancel");
        btnSubmit.setOnClickListener(this);//确定按钮监听
        btnCancel.setOnClickListener(this);//取消按钮监听

        tvTitle = (TextView) findViewById(R.id.tvTitle);

        // ----转轮
        final View optionspicker = findViewById(R.id.optionspicker);
        wheelOptions = new WheelOptions<T>(optionspicker);
    }

    /**
     * 设置选中的item位置
     */
    @SuppressWarnings("static-access")
    public void setCurrentItems(int options1, int option2, int options3) {
        wheelOptions.setCurrentItems(options1, option2, options3);
    }

    /**
     * 设置是否循环滚动
     *
     * @param cyclic 是否循环
     */
    public void setCyclic(boolean cyclic) {
        wheelOptions.setCyclic(cyclic);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wheelOptions.setCyclic(cyclic1, cyclic2, cyclic3);
    }

    /**
     * Static so the closure can call it with the picker passed in; the joinPoint argument is not
     * read here.
     */
    static final void handleClick(OptionsPickerView picker, View v, JoinPoint joinPoint) {
        String tag = (String) v.getTag();
        if (tag.equals("cancel")) {
            picker.dismiss();
            return;
        } else {
            // Without a listener, submit still closes the picker.
            if (picker.optionsSelectListener != null) {
                // Indexes 0, 1 and 2 are read, so getCurrentItems must return at least three
                // entries. For example, wheels at 2, 0 and 1 report onOptionsSelect(2, 0, 1).
                int[] optionsCurrentItems = picker.wheelOptions.getCurrentItems();
                picker.optionsSelectListener.onOptionsSelect(
                        optionsCurrentItems[0], optionsCurrentItems[1], optionsCurrentItems[2]);
            }
            picker.dismiss();
            return;
        }
    }

    @Override
    public void onClick(View v) {
        // 点击经由切面分发，最终由 handleClick 处理
        try {
            // The enter and exit trace calls bracket the dispatch; an exception thrown by the
            // dispatch skips the exit call.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // Order matters: OptionsPickerViewClosure.run reads this array as picker, view, join
            // point.
            Object[] args = {this, v, joinPoint};
            dispatcher.onClickAround(new OptionsPickerViewClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows the original throwable unchanged, checked or not, since onClick cannot
            // declare checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    public void setOptionsSelectListener(
            OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    public void setPicker(ArrayList<T> options1Items,
                          ArrayList<ArrayList<T>> options2Items,
                          boolean linkage) {
        // The third wheel's list is null here, and linkage is passed through to WheelOptions.
        wheelOptions.setPicker(options1Items, options2Items, null, linkage);
    }

    public void setPicker(ArrayList<T> options1Items) {
        // Single-column form with no second or third list and no linkage.
        wheelOptions.setPicker(options1Items, null, null, false);
    }

    public void setCurrentItem(int item) {
        // Resets the second and third wheels to index 0.
        wheelOptions.setCurrentItems(item, 0, 0);
    }

    public void setCurrentItem(int options1, int option2) {
        wheelOptions.setCurrentItems(options1, option2, 0);
    }

    public void setCurrentItems(int options1, int option2) {
        wheelOptions.setTextXOffset(options1, option2);
    }

    /**
     * The cast to E is unchecked and erased, so the throwable leaves as it is. The
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        throw (E) throwable;
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
