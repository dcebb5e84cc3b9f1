/*
 * The result is nested two levels deep, OriginResultBean and then ResultBean. Reaching the words
 * takes getOrigin_result().getResult().getWord(), and any level may be null if it was never
 * filled.
 */
package com.weldavio.bean;

import java.util.List;

/**
 * A speech recognition result: origin_result.result.word holds the recognised texts.
 */
public class VoiceBackBean {

    private OriginResultBean origin_result;

    public OriginResultBean getOrigin_result() {
        return origin_result;
    }

    public static class OriginResultBean {
        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }
    }

    public static class ResultBean {
        private List<String> word;

        public List<String> getWord() {
            return word;
        }
    }
}
