/*
 * Value holder with getters only; the empty constructor lets DataEventListener's getValue create
 * it and fill name and url.
 */
package com.dravaro.class10th.model;

/**
 * A name with a link: a quiz subject with its image, or a model paper with its PDF.
 */
public class CategoryModel {
    String name, url;

    public CategoryModel(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public CategoryModel() {
    }
}
