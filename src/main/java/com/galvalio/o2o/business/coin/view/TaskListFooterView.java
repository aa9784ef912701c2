/*
 * Footer layout holding a task grid and a "more" view. The two children are looked up in
 * onFinishInflate, and the "more" view is bound there to a TaskListFooterView$1 that opens the
 * coin task list. Instances built only through a constructor, without XML inflation, keep both
 * fields null.
 */
package com.galvalio.o2o.business.coin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;

public class TaskListFooterView extends LinearLayout {

    /**
     * Null until onFinishInflate runs.
     */
    GridView taskListFooter;

    View taskListFooterMore;

    public TaskListFooterView(Context context) {
        super(context);
    }

    public TaskListFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TaskListFooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static TaskListFooterView inflate(Context context) {
        // The cast requires the layout's root to be a TaskListFooterView; any other root throws
        // ClassCastException.
        return (TaskListFooterView) ViewInflater.inflate(context, R.layout.task_list_footer_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        taskListFooter = (GridView) findViewById(R.id.task_list_footer);
        taskListFooterMore = findViewById(R.id.task_list_footer_more);
        // Bound once per inflation; the listener keeps a reference to this footer for its context.
        taskListFooterMore.setOnClickListener(new TaskListFooterView$1(this));
    }

    public GridView getTaskListFooter() {
        return taskListFooter;
    }

    public void setAdapter(BaseListAdapter adapter) {
        // The guard makes this a no-op on a footer that was never inflated from XML, where the
        // grid was never looked up.
        if (taskListFooter != null) {
            taskListFooter.setAdapter(adapter);
        }
    }

    public View getTaskListFooterMore() {
        return taskListFooterMore;
    }
}
