/*
 * Holds one subject as its id, display name and icon string. It has getters, setters and an empty
 * constructor that leaves every field null.
 */
package com.dravaro.class10th.model;

public class SubModel {
    String id, subName, subIcon;

    public SubModel(String id, String subName, String subIcon) {
        this.id = id;
        this.subName = subName;
        this.subIcon = subIcon;
    }

    public String getId() {
        return id;
    }

    public String getSubIcon() {
        return subIcon;
    }

    public String getSubName() {
        return subName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSubIcon(String subIcon) {
        this.subIcon = subIcon;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public SubModel() {
    }
}
