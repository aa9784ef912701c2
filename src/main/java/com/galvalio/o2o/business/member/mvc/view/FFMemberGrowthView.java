/*
 * Growth panel with previous and next level texts, a progress bar, a progress text and a tip. The
 * three-argument constructor, which the others chain to, inflates the layout into this view and
 * binds the five children, so every getter is ready as soon as the view exists and callers only
 * set values.
 */
package com.galvalio.o2o.business.member.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class FFMemberGrowthView extends LinearLayout implements ViewProvider {
    private TextView preLevel;
    private TextView nextLevel;
    private ProgressBar progressBar;
    private TextView progress;
    private TextView tip;

    public FFMemberGrowthView(Context context) {
        // Both shorter constructors chain to the three-argument one, so inflation and binding
        // happen exactly once whichever constructor is used.
        this(context, null);
    }

    public FFMemberGrowthView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FFMemberGrowthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // With this view as root, inflate returns this view and attaches the layout under it, so
        // bindViews searches the new children.
        bindViews(LayoutInflater.from(context).inflate(R.layout.view_ffmember_growth, this));
    }

    private void bindViews(View view) {
        preLevel = (TextView)view.findViewById(R.id.pre_level);
        nextLevel = (TextView)view.findViewById(R.id.next_level);
        progressBar = (ProgressBar)view.findViewById(R.id.growth_progress);
        progress = (TextView)view.findViewById(R.id.tv_progress);
        tip = (TextView)view.findViewById(R.id.growth_tip);
    }

    public TextView getPreLevel() {
        return preLevel;
    }

    public TextView getNextLevel() {
        return nextLevel;
    }

    public ProgressBar getProgresBar() {
        return progressBar;
    }

    public TextView getProgress() {
        return progress;
    }

    public TextView getTip() {
        return tip;
    }

    @Override
    public View getView() {
        return this;
    }
}
