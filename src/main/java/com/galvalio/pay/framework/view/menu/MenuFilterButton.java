/*
 * A title view that, when tapped, drops down a popup panel showing MenuItem2 entries in a
 * three-column grid. Choosing an entry closes the popup and forwards the item to the registered
 * OnItemClickListener. onFinishInflate first wires the title's click listener, then builds the
 * popup and its adapter. setMenuModels therefore needs an instance inflated from the layout, for
 * example through inflate. The title's selected state tracks whether the popup is open: the click
 * handler sets it and the dismiss listener clears it.
 */
package com.galvalio.pay.framework.view.menu;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galvalio.o2o.framework.adapter.BaseRecyclerAdapter;
import com.galvalio.pay.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

import java.util.List;

/**
 * Description : 描述: 筛选View
 */
public class MenuFilterButton extends LinearLayout implements ViewProvider {

    public MenuFilterButton(Context context) {
        super(context);
    }

    public MenuFilterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Casts the inflated root, so menu_filter_button must have this class as its root view.
     */
    public static MenuFilterButton inflate(Context context) {
        return (MenuFilterButton) ViewInflater.inflate(context, R.layout.menu_filter_button);
    }

    TextView titleView;
    private MenuFilterAdapter adapter;
    /**
     * Package-visible so MenuFilterButtonClickListener can show it as a drop-down under the title.
     */
    PopupWindow popupWindow;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
        initPopup();
    }

    @Override
    public View getView() {
        return this;
    }

    public void setMenuModels(List<MenuItem2> list) {
        adapter.setItems(list);
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.title_settings);
        titleView.setOnClickListener(new MenuFilterButtonClickListener(this));
    }

    private void initPopup() {
        MenuPanelView menuView = getMenuView();
        popupWindow = new PopupWindow(menuView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The popup is outside-touchable and focusable, and it has a background drawable, so a tap
        // outside it dismisses it and the dismiss listener below runs.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                titleView.setSelected(false);
            }
        });

    }

    @NonNull
    private MenuPanelView getMenuView() {
        MenuPanelView view = MenuPanelView.inflate(getContext());
        RecyclerView.LayoutManager manager = new GridLayoutManager(getContext(), 3);
        view.getRecyclerView().setLayoutManager(manager);
        adapter = new MenuFilterAdapter();
        view.getRecyclerView().setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<MenuItem2>() {
            @Override
            public void onItemClick(View itemView, MenuItem2 model, int position) {
                // Dismissing first also clears the title's selected state through the dismiss
                // listener. With no listener registered, the chosen item goes nowhere.
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onItemSelected(model);
                }

            }
        });
        return view;
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemSelected(MenuItem2 model);
    }

}
