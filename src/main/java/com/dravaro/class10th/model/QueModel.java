/*
 * Holds one question with its id, text, detailed answer and topic id, plus a flag for whether its
 * answer is shown. The flag is private and changes only through setDescriptionVisible; it is false
 * after the empty constructor.
 */
package com.dravaro.class10th.model;

public class QueModel {
    String id, question, detailAns, topicID;
    /**
     * This per-item visibility state lives on the model itself, so it stays with the question for
     * as long as the same object is reused.
     */
    private boolean isDescriptionVisible;

    public QueModel(String id, String question, String detailAns, String topicID, boolean isDescriptionVisible) {
        this.id = id;
        this.question = question;
        this.detailAns = detailAns;
        this.topicID = topicID;
        this.isDescriptionVisible = isDescriptionVisible;
    }

    public String getDetailAns() {
        return detailAns;
    }

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getTopicID() {
        return topicID;
    }

    public boolean isDescriptionVisible() {
        return isDescriptionVisible;
    }

    public void setDescriptionVisible(boolean descriptionVisible) {
        isDescriptionVisible = descriptionVisible;
    }

    public void setDetailAns(String detailAns) {
        this.detailAns = detailAns;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setTopicID(String topicID) {
        this.topicID = topicID;
    }

    public QueModel() {
    }
}
