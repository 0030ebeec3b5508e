/*
 * Getters only, with no setters, so instances are filled by field mapping through getValue or by
 * parsing saved bookmarks.
 */
package com.dravaro.class10th.model;

/**
 * One quiz question of a set, with its four options and the answer, which equals one option's
 * text. Filled from the database, so every field stays null after the empty constructor.
 */
public class QuestionModel {
    /**
     * The field names match the keys of the saved bookmark JSON, such as question, a to d, answer
     * and set.
     */
    String question, a, b, c, d, answer, set;

    public String getQuestion() {
        return question;
    }

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public String getC() {
        return c;
    }

    public String getD() {
        return d;
    }

    public String getAnswer() {
        return answer;
    }

    public String getSet() {
        return set;
    }

    public QuestionModel() {
    }
}
