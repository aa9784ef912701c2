package com.galvalio.pay.common.jsbridge.api;

import com.galvalio.o2o.base.jsbridge.JSMessageHandler;
import com.galvalio.pay.sub.feifanbao.fragment.GalvalioBaoH5Fragment;

/**
 * H5设置返回时的拦截对话框（标题、内容、是否显示）
 *
 */
public class GalvalioBaoBackDialogShow extends JSMessageHandler<GalvalioBaoBackDialogShow.RequestData, GalvalioBaoBackDialogShow.ResponseData> {

    @Override
    public String getActionName() {
        return "galvalio.ffbao.backDialogShow";
    }

    @Override
    public void handleRequest(RequestData data) {
        if (getFragment() instanceof GalvalioBaoH5Fragment) {
            ((GalvalioBaoH5Fragment) getFragment()).setBackDialogData(data);
        }
    }

    public class RequestData implements JSMessageHandler.RequestData {
        private boolean isShow;
        private String title;
        private String content;

        public boolean isShow() {
            return isShow;
        }

        public void setShow(boolean show) {
            isShow = show;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    public class ResponseData implements JSMessageHandler.ResponseData {

    }
}
