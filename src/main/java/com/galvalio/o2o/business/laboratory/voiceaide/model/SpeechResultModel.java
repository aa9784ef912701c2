package com.galvalio.o2o.business.laboratory.voiceaide.model;

import java.io.Serializable;
import java.util.List;

/**
 * One result of the speech recogniser (its JSON format): sn is the sentence number, ls whether it
 * is the last one, and ws the words, each with its candidates (cw) whose text is w.
 */
public class SpeechResultModel implements Serializable {

    private int sn;
    private boolean ls;
    private int bg;
    private int ed;
    private List<WsBean> ws;

    public int getSn() {
        return sn;
    }

    public boolean isLs() {
        return ls;
    }

    public int getBg() {
        return bg;
    }

    public int getEd() {
        return ed;
    }

    public List<WsBean> getWs() {
        return ws;
    }

    public static class WsBean implements Serializable {

        private int bg;
        private List<CwBean> cw;

        public int getBg() {
            return bg;
        }

        public List<CwBean> getCw() {
            return cw;
        }

        public static class CwBean implements Serializable {

            private int sc;
            private String w;

            public int getSc() {
                return sc;
            }

            public String getW() {
                return w;
            }
        }
    }
}
