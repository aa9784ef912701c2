/*
 * Supermarket category tab that shows a name and an icon. Callers get it through inflate, which
 * loads the categery_tab_view layout. Inflation then runs onFinishInflate, which looks up the icon
 * and name children so that setTabInfo has views to write to.
 */
package com.galvalio.o2o.business.supermarket.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;

/**
 * 超市的分类项Tab
 * 
 */
public class CategeryTabView extends RelativeLayout {

  private TextView nameView;
  private ImageView iconView;

  public CategeryTabView(Context context) {
    super(context);
  }

  public CategeryTabView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CategeryTabView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * 初始化
   * 
   * @param context
   * @return
   */
  public static CategeryTabView inflate(Context context) {
    // The cast holds only if the root element of categery_tab_view is this class.
    CategeryTabView view =
        (CategeryTabView) ViewInflater.inflate(context, R.layout.categery_tab_view);
    return view;
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // Children exist only once inflation has finished, so the lookups wait until here.
    bindViews();
  }

  private void bindViews() {
    iconView = (ImageView) findViewById(R.id.iv_categery_icon);
    nameView = (TextView) findViewById(R.id.tv_categery_name);
  }

  /**
   * 设置tab的信息
   * 
   * @param categeryName
   * @param iconDrawableId
   */
  public void setTabInfo(String categeryName, int iconDrawableId) {
    // A null or empty name leaves the current text unchanged.
    if (!TextUtils.isEmpty(categeryName)) {
      nameView.setText(categeryName);
    }

    // Ids of zero or below are skipped, so passing 0 keeps whatever icon was set before.
    if (iconDrawableId > 0) {
      iconView.setImageResource(iconDrawableId);
    }
  }

}
