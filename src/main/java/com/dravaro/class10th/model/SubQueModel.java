/*
 * Holds one question tied to a chapter: its id, question text, detailed answer and chapter id.
 * QueDetailActivity compares both the id and the chapter id to decide whether a question is
 * already bookmarked, so two entries match only when both values agree.
 */
package com.dravaro.class10th.model;

public class SubQueModel {
    String id, question, detailAns, chapID;

    public SubQueModel(String id, String question, String detailAns, String chapID) {
        this.id = id;
        this.question = question;
        this.detailAns = detailAns;
        this.chapID = chapID;
    }

    public String getChapID() {
        return chapID;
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

    public void setChapID(String chapID) {
        this.chapID = chapID;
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

    public SubQueModel() {
    }
}
