/*
 * Supplies the news list as a ViewProvider whose view is the container itself, with its ListView
 * looked up after inflation. Unlike most containers here, it is built from a parent ViewGroup
 * rather than from a bare Context.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;
import com.mirero.galvalio.laboratory.R;

public class NewsListContainer extends RelativeLayout implements ViewProvider {
    private ListView listView;

    public NewsListContainer(Context context) {
        super(context);
    }

    public NewsListContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewsListContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflation is given the parent container; the result is cast, so the layout root must be this
     * class.
     */
    public static NewsListContainer create(ViewGroup parentContainer) {
        return (NewsListContainer) ViewInflater.inflateFromParent(parentContainer, R.layout.voiceaide_news_list);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // listView stays null until inflation completes.
        listView = (ListView)findViewById(R.id.list);
    }

    public ListView getListView() {
        return listView;
    }
}
