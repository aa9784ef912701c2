/*
 * Provides a search bar with a text input and a cancel control, both taken from its inflated
 * children. Once inflation finishes it looks up the two children and wires them. Every edit of the
 * input goes to the registered SearchListener, and tapping cancel records a click statistic and
 * then closes the hosting Activity. The listener field is read on each edit, so it can be set or
 * replaced at any time.
 */
package com.galvalio.o2o.business.brand.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.stat.StatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 品牌搜索栏
 */
public class BrandSearchBar extends RelativeLayout {

    /**
     * "搜索"监听接口
     */
    public interface SearchListener {
        void onSearch(String keyword);

        // Each edit of the input searches for the text as it stands.
        default void onQueryChanged(String query) {
            // Implementations may override this to react to live edits differently from an
            // explicit search.
            onSearch(query);
        }
    }

    // 取消按钮点击统计用的连接点
    private static JoinPoint.StaticPart onClickStaticPart = null;

    /**
     * 当前绑定的监听器
     */
    private SearchListener listener;

    /**
     * 输入框
     */
    private EditText inputView;

    /**
     * 取消搜索控件
     */
    private TextView cancelView;

    public void setListener(SearchListener listener) {
        // A null listener stops edit forwarding, since the text watcher checks this field on every
        // change.
        this.listener = listener;
    }

    public void setSearchListener(SearchListener listener) {
        // Writes the same field as setListener, so whichever of the two is called last wins.
        setListener(listener);
    }

    public BrandSearchBar(Context context) {
        super(context);
    }

    public BrandSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandSearchBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The children exist only after inflation. A bar built in code without inflated children
        // keeps null views, and its getters return null.
        initViews();
    }

    /**
     * 初始化各个子控件
     */
    private void initViews() {
        // The layout must contain both ids. A missing one leaves a null field, and the listener
        // setup below then throws.
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        inputView = (EditText) findViewById(R.id.et_input);

        cancelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // The click is recorded before finishing, using the static part set when the class
                // loads. The bar must sit in an Activity context, or the cast on the next line
                // throws.
                StatTracker.getInstance().trackOnClick(Factory.makeJP(onClickStaticPart, this, this, v));
                ((Activity) getContext()).finish();
            }
        });

        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    // A null Editable is passed on as a null query rather than as the text "null".
                    listener.onQueryChanged(s != null ? s.toString() : null);
                }
            }
        });
    }

    public TextView getCancelView() {
        return cancelView;
    }

    public EditText getInputView() {
        return inputView;
    }

    static {
        Factory factory = new Factory("BrandSearchBar.java", BrandSearchBar.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.brand.view.BrandSearchBar$1", "android.view.View", "v", "", "void"), 67);
    }
}
