/*
 * Holds one chapter as three strings: its id, its display name and the id of the subject it
 * belongs to. It has getters, setters and an empty constructor that leaves all three null.
 */
package com.dravaro.class10th.model;

public class ChapterModel {
    String id, chapName, subID;

    public ChapterModel(String id, String chapName, String subID) {
        this.id = id;
        this.chapName = chapName;
        this.subID = subID;
    }

    public String getChapName() {
        return chapName;
    }

    public String getId() {
        return id;
    }

    public String getSubID() {
        return subID;
    }

    public void setChapName(String chapName) {
        this.chapName = chapName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSubID(String subID) {
        this.subID = subID;
    }

    public ChapterModel() {
    }
}
