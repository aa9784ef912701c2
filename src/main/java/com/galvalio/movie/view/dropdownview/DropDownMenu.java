package com.galvalio.movie.view.dropdownview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.R;
import com.galvalio.movie.fragment.CinemaListBaseFragment;
import com.galvalio.movie.view.dropdownview.adapter.DropDownProvider;
import com.galvalio.movie.view.dropdownview.util.DropdownUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Filter menu: a row of tabs, one per provider entry, over a panel area. Tapping a tab opens its
 * panel (built by the provider) above a dimming mask; tapping the same tab or the mask closes it.
 */
@NBSInstrumented
public class DropDownMenu extends LinearLayout implements View.OnClickListener {

    private static final int MASK_COLOR = 0x88888888;

    private LinearLayout tabContainer;
    private FrameLayout panelContainer;
    private View maskView;
    private DropDownProvider provider;
    private CinemaListBaseFragment baseFragment;
    /**
     * Index of the open tab, -1 while the menu is closed.
     */
    private int currentPosition = -1;
    private int textSelectedColor;
    private int textUnselectedColor;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        textSelectedColor = getResources().getColor(R.color.fc_00badb);
        textUnselectedColor = getResources().getColor(R.color.black);

        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(HORIZONTAL);
        tabContainer.setBackgroundColor(Color.WHITE);
        addView(tabContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DropdownUtils.dpToPx(context, 44)));

        View divider = new View(context);
        divider.setBackgroundColor(0xffe5e5e5);
        addView(divider, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        panelContainer = new FrameLayout(context);
        panelContainer.setVisibility(GONE);
        maskView = new View(context);
        maskView.setBackgroundColor(MASK_COLOR);
        maskView.setOnClickListener(this);
        panelContainer.addView(maskView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(panelContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setBaseFragment(CinemaListBaseFragment baseFragment) {
        this.baseFragment = baseFragment;
    }

    /**
     * Builds one tab and one panel per provider entry. Panels keep the provider's bottom
     * margin (getItemType) so part of the mask stays visible below them.
     */
    public void setMenuAdapter(DropDownProvider provider) {
        closeMenu();
        this.provider = provider;
        tabContainer.removeAllViews();
        // Keep the mask at index 0; panel i sits at index i + 1.
        while (panelContainer.getChildCount() > 1) {
            panelContainer.removeViewAt(1);
        }
        if (provider == null) {
            return;
        }
        int count = provider.getCount();
        for (int i = 0; i < count; i++) {
            tabContainer.addView(createTab(provider.getTitle(i)),
                    new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
            View panel = provider.getView(i, panelContainer);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = provider.getItemType(i);
            panel.setVisibility(GONE);
            panelContainer.addView(panel, params);
        }
    }

    private TextView createTab(String title) {
        TextView tab = new TextView(getContext());
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setTextColor(textUnselectedColor);
        tab.setText(title);
        tab.setOnClickListener(this);
        return tab;
    }

    public void setTabText(int position, String text) {
        if (position < 0 || position >= tabContainer.getChildCount()) {
            return;
        }
        ((TextView) tabContainer.getChildAt(position)).setText(text);
    }

    public boolean isShowing() {
        return currentPosition != -1;
    }

    public void closeMenu() {
        if (currentPosition != -1) {
            ((TextView) tabContainer.getChildAt(currentPosition)).setTextColor(textUnselectedColor);
            panelContainer.getChildAt(currentPosition + 1).setVisibility(GONE);
        }
        currentPosition = -1;
        panelContainer.setVisibility(GONE);
    }

    private void openMenu(int position) {
        closeMenu();
        currentPosition = position;
        ((TextView) tabContainer.getChildAt(position)).setTextColor(textSelectedColor);
        panelContainer.getChildAt(position + 1).setVisibility(VISIBLE);
        panelContainer.setVisibility(VISIBLE);
    }

    /**
     * Reached through the click closure: the mask closes the menu, a tab toggles its panel.
     */
    static final void handleClick(DropDownMenu menu, View v, JoinPoint joinPoint) {
        if (v == menu.maskView) {
            menu.closeMenu();
            return;
        }
        int position = menu.tabContainer.indexOfChild(v);
        if (position == -1) {
            return;
        }
        if (position == menu.currentPosition) {
            menu.closeMenu();
        } else {
            menu.openMenu(position);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            Object[] state = {this, v, joinPoint};
            EventDispatcher.getInstance().aroundClick(
                    new DropDownMenuClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        Factory factory = new Factory("DropDownMenu.java", DropDownMenu.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.movie.view.dropdownview.DropDownMenu", "android.view.View", "v", "",
                "void"), 0);
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
