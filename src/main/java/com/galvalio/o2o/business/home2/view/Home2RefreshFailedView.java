/*
 * Failure placeholder inflated from its own layout. After inflation it binds an image and a text
 * line, which callers can then change, and it returns itself as the ViewProvider view.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class Home2RefreshFailedView extends LinearLayout implements ViewProvider {

    private TextView failedContent;
    private ImageView failedImage;

    public Home2RefreshFailedView(Context context) {
        super(context);
    }

    public Home2RefreshFailedView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Home2RefreshFailedView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static Home2RefreshFailedView inflate(Context context){
        // The cast requires the root element of home2_refresh_failed_view to be this class,
        // otherwise a ClassCastException is thrown.
        return (Home2RefreshFailedView) ViewInflater.inflate(context, R.layout.home2_refresh_failed_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
        // onBindComplete runs after bindViews, so anything placed there can rely on the bound
        // children.
        onBindComplete();
    }

    private void bindViews(){
        failedContent = (TextView)findViewById(R.id.tv_failed_content);
        failedImage = (ImageView)findViewById(R.id.img_failed);

    }

    private void onBindComplete(){

    }

    public void setFailedImage(int resId){
        // The null check makes this setter do nothing when it is called before inflation or when
        // the layout lacks the id; setFailedContent below behaves the same way.
        if(failedImage != null){
            failedImage.setImageResource(resId);
        }
    }

    public void setFailedContent(String strContent){
        if(failedContent != null){
            failedContent.setText(strContent);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
