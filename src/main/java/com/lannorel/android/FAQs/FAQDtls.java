package com.lannorel.android.FAQs;

/**
 * One question of the FAQDtls array of the FAQ reply, with its answer, filled by Gson.
 */
public class FAQDtls {
    private String Question;
    private String Answer;

    public String getQuestion() {
        return Question;
    }

    public String getAnswer() {
        return Answer;
    }
}
