/*
 * Read-only holder; getValue in DataEventListener needs the empty constructor, and sets stays null
 * until mapping fills it.
 */
package com.dravaro.class10th.model;

import java.util.List;

/**
 * One quiz chapter: its name and the ids of its question sets. Filled from the database.
 */
public class QListModel {
    String name;
    List<String> sets;

    public String getName() {
        return name;
    }

    public List<String> getSets() {
        return sets;
    }

    public QListModel() {
    }
}
