package com.weldavio.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Business licence OCR result: words_result holds one {"words": ...} per recognised item, keyed by
 * the item's Chinese name.
 */
public class BusinessLicenseB {

    private WordsResultBean words_result;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {
        @SerializedName("单位名称")
        private WordsBean CompanyName;
        @SerializedName("地址")
        private WordsBean Address;

        public WordsBean getCompanyName() {
            return CompanyName;
        }

        public WordsBean getAddress() {
            return Address;
        }
    }

    public static class WordsBean {
        private String words;

        public String getWords() {
            return words;
        }
    }
}
