package com.galvalio.pay.common.jsbridge.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.base.jsbridge.JSMessageHandler;

import java.util.List;

/**
 * H5设置标题栏右侧菜单：按H5给的菜单项显示文字按钮，点击时把菜单项的key返回给H5；
 * show为false或没有菜单项时清除右侧菜单
 *
 */
public class AutoMenuShow extends JSMessageHandler<AutoMenuShow.RequestData, AutoMenuShow.ResponseData> {

    @Override
    public String getActionName() {
        return "common.autoMenuShow";
    }

    @Override
    public void handleRequest(RequestData data) {
        if (getFragment() == null || !getFragment().isAdded() || getFragment().getActivity() == null) {
            return;
        }
        if (data == null || !data.isShow() || data.getMenuList() == null || data.getMenuList().isEmpty()) {
            getFragment().setRightTitleView(null);
            return;
        }
        Context context = getFragment().getActivity();
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics());
        for (MenuItem item : data.getMenuList()) {
            if (item == null || TextUtils.isEmpty(item.getTitle())) {
                continue;
            }
            TextView menuView = new TextView(context);
            menuView.setText(item.getTitle());
            menuView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            menuView.setGravity(Gravity.CENTER);
            menuView.setPadding(padding, 0, padding, 0);
            menuView.setOnClickListener(new MenuClickListener(item.getKey()));
            container.addView(menuView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        getFragment().setRightTitleView(container);
    }

    private class MenuClickListener implements View.OnClickListener {
        private final String key;

        MenuClickListener(String key) {
            this.key = key;
        }

        @Override
        public void onClick(View v) {
            respondSuccess(new ResponseData(key));
        }
    }

    public static class MenuItem implements java.io.Serializable {
        private String title;
        private String key;

        public String getTitle() {
            return title;
        }

        public String getKey() {
            return key;
        }
    }

    public class RequestData implements JSMessageHandler.RequestData {
        private boolean show;
        private List<MenuItem> menuList;

        public boolean isShow() {
            return show;
        }

        public List<MenuItem> getMenuList() {
            return menuList;
        }
    }

    public class ResponseData implements JSMessageHandler.ResponseData {
        private String key;

        public ResponseData(String key) {
            this.key = key;
        }
    }
}
