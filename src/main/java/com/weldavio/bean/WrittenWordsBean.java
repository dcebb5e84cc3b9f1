package com.weldavio.bean;

import java.util.List;

/**
 * A text recognition (OCR) result: one entry of words_result per line read.
 */
public class WrittenWordsBean {

    private List<WordsResultBean> words_result;

    public List<WordsResultBean> getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {
        private String words;

        public String getWords() {
            return words;
        }
    }
}
