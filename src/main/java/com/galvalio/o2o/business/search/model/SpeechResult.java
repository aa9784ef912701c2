package com.galvalio.o2o.business.search.model;

import java.io.Serializable;
import java.util.List;

/**
 * 语音识别结果(json): ws 为分词列表, 每个分词的候选在 cw 中, w 为候选文字
 */
public class SpeechResult implements Serializable {
    private List<WsBean> ws;

    public List<WsBean> getWs() {
        return ws;
    }

    public void setWs(List<WsBean> ws) {
        this.ws = ws;
    }

    public static class WsBean implements Serializable {
        private List<CwBean> cw;

        public List<CwBean> getCw() {
            return cw;
        }

        public void setCw(List<CwBean> cw) {
            this.cw = cw;
        }

        public static class CwBean implements Serializable {
            private String w;

            public String getW() {
                return w;
            }

            public void setW(String w) {
                this.w = w;
            }
        }
    }
}
