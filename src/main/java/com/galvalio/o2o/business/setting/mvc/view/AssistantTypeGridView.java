/*
 * A GridView that lays out assistant type cells and serves as its own view for the view framework.
 * inflate() builds it from layout_assistant_type_grid_view. It keeps a stroke Paint for divider
 * lines, created on first request.
 */
package com.galvalio.o2o.business.setting.mvc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ViewInflater;

public class AssistantTypeGridView extends GridView implements ViewProvider {

    private Paint dividerPaint;

    public AssistantTypeGridView(Context context) {
        super(context);
    }

    public AssistantTypeGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Creates the paint on the first call and returns the same instance afterwards, so the
     * resource lookups happen once per view.
     */
    private Paint getDividerPaint() {
        if (dividerPaint == null) {
            dividerPaint = new Paint();
            dividerPaint.setStyle(Paint.Style.STROKE); // 不填充
            // 边框宽度
            dividerPaint.setStrokeWidth(AppContextHolder.getContext().getResources()
                    .getDimension(R.dimen.list_divider_height));
            dividerPaint.setColor(getContext().getResources().getColor(R.color.list_div_line));
        }
        return dividerPaint;
    }

    @Override
    public View getView() {
        return this;
    }

    public static AssistantTypeGridView inflate(ViewGroup parent) {
        return (AssistantTypeGridView) ViewInflater.inflate(parent, R.layout.layout_assistant_type_grid_view);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

}
