/*
 * Shows menu entries, each as a HeaderItemView with a round icon and a name, from a list that
 * setMenus copies in. Binding loads the icon with a default drawable and attaches a
 * MenuClickHandler to the icon. A click passes through trace hooks and
 * EventDispatcher.aroundClick, whose closure forwards the menu to the adapter's MenuClickListener.
 * With four entries or fewer, each holder is sized to a quarter of the screen width when it is
 * created.
 */
package com.galvalio.o2o.business.home2.adapter.classify;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.model.classify.MenuModel;
import com.galvalio.o2o.business.home2.view.classify.HeaderItemView;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;

/**
 * 菜单 适配器
 */
public class MenuAdapter extends RecyclerView.Adapter {
    protected ArrayList<MenuModel.Menu> menus = new ArrayList<>();
    /**
     * Read once when the adapter is built, so a later change in screen width does not resize
     * items.
     */
    private int itemWidth = ScreenUtils.getScreenWidth(AppContextHolder.getAppContext());

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //真正响应onbind的是这里
        bindViewHolder((HeaderViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //真正返回View的是这里
        return createHeaderViewHolder(parent, viewType);
    }

    public void setListener(MenuClickListener listener) {
        this.listener = listener;
    }

    /**
     * Read at click time by MenuClickHandler, so a listener set after binding still receives
     * clicks from views already bound. With none set, no listener is called.
     */
    MenuClickListener listener;

    public HeaderViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        HeaderItemView itemView = HeaderItemView.inflate(parent);
        return new HeaderViewHolder(itemView);
    }

    public void bindViewHolder(HeaderViewHolder holder, int position) {
        // The guard skips binding, so a recycled holder keeps the icon, name and click handler it
        // had.
        if (CollectionUtils.isEmpty(menus) || menus.get(position) == null)
            return;

        final MenuModel.Menu menu = menus.get(position);
        //圆形图标
        holder.icon.loadImage(menu.icon, R.drawable.home2_blog_default_icon);
        //菜单名称
        holder.nameView.setText(menu.name);
        //点击监听
        holder.icon.setOnClickListener(new MenuClickHandler(this, menu));
    }

    // 菜单点击：onClick 经织入的切面环绕处理后再通知监听器
    @NBSInstrumented
    static class MenuClickHandler implements View.OnClickListener {
        /**
         * Built once in the static initializer and shared by all handlers; each click builds its
         * own JoinPoint from it.
         */
        private static JoinPoint.StaticPart clickPointcut = null;
        final MenuAdapter adapter;
        final MenuModel.Menu menu;

        static {
            initJoinPoint();
        }

        private static void initJoinPoint() {
            Factory joinPointFactory = new Factory("HeaderAdapter.java", MenuClickHandler.class);
            clickPointcut = joinPointFactory.makeSJP("method-execution",
                    joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.adapter.classify.HeaderAdapter$1",
                            "android.view.View", "v", "", "void"), 56);
        }

        MenuClickHandler(MenuAdapter adapter, MenuModel.Menu menu) {
            this.adapter = adapter;
            this.menu = menu;
        }

        @Override
        public void onClick(View v) {
            try {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                //扩展的点击处理
                JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, v);
                EventDispatcher instance = EventDispatcher.getInstance();
                Object[] objArr = new Object[]{this, v, joinPoint};
                // The listener runs only if aroundClick invokes this closure's run. The menu and
                // adapter are read from the handler's fields.
                instance.aroundClick(new AroundClosure(objArr) {
                    @Override
                    public Object run(Object[] args) {
                        if (adapter.listener != null) {
                            adapter.listener.onItemClick(menu);
                        }
                        return null;
                    }
                }.linkClosureAndJoinPoint(69648));
                // Reached only when aroundClick returns normally; a throwable goes straight to the
                // catch.
                NBSEventTraceEngine.onClickEventExit();
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * The cast to T is unchecked, so the original throwable, checked or not, propagates from
         * onClick unwrapped even though onClick declares no exceptions.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public CircleAsyncImageView icon;
        public TextView nameView;

        public HeaderViewHolder(HeaderItemView itemView) {
            super(itemView);
            //只显示前４个的时候，宽度取屏幕宽度/４
            if (getItemCount() <= 4) {
                int width = itemWidth / 4;
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
                itemView.setLayoutParams(lp);
            }

            icon = (CircleAsyncImageView) itemView.findViewById(R.id.img_user);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(menus) ? 0 : menus.size();
    }

    public void setMenus(ArrayList<MenuModel.Menu> menus) {
        // A null argument swaps in a new empty list, so menus is never null after this call.
        if (menus == null) {
            this.menus = new ArrayList<>();
            notifyDataSetChanged();
            return;
        }
        // Copies the entries, so later changes to the argument are not shown until setMenus is
        // called again.
        this.menus.clear();
        this.menus.addAll(menus);
        notifyDataSetChanged();
    }

    public interface MenuClickListener {
        void onItemClick(MenuModel.Menu menu);
    }
}
