/*
 * Plain holder built from parsed data; id is stored but has no getter, so only name, icon and link
 * are read back.
 */
package com.dravaro.class10th.model;

/**
 * One listed app: id, display name, icon address and store link.
 */
public class AppModel {
    String id, name, icon, link;

    public AppModel(String id, String name, String icon, String link) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }
}
