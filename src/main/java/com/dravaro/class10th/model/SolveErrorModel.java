/*
 * Holds one error entry as five strings: an id, an image reference, text for that image, a
 * description and a solved value. Every field is a plain String, so the solved value is kept as
 * text rather than a boolean. The empty constructor leaves each field null.
 */
package com.dravaro.class10th.model;

public class SolveErrorModel {
    String id, img, imgText, desc, solved;

    public SolveErrorModel(String id, String img, String imgText, String desc, String solved) {
        this.id = id;
        this.img = img;
        this.imgText = imgText;
        this.desc = desc;
        this.solved = solved;
    }

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getImgText() {
        return imgText;
    }

    public String getSolved() {
        return solved;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImgText(String imgText) {
        this.imgText = imgText;
    }

    public void setSolved(String solved) {
        this.solved = solved;
    }

    public SolveErrorModel() {
    }
}
