/*
 * Holds nine fields for one item, eight Strings and one double, each with a plain getter and
 * setter. There is no toString, equals or hashCode, so instances compare by identity.
 */
package com.teldelix.app.model;

public class DanceBean {
    private String author;
    /**
     * compositionCode and songCode are separate Strings. The class neither links them nor checks
     * either one for null.
     */
    private String compositionCode;
    private String coverPicture;
    /**
     * A double, so a length such as 12.5 keeps its fraction. It reads 0.0 when never set, and
     * negative values are accepted.
     */
    private double durationSecond;
    private String nickName;
    private String photo;
    private String propertyClassCode;
    private String songCode;
    private String title;

    public String getAuthor() {
        return author;
    }

    public String getCompositionCode() {
        return compositionCode;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public double getDurationSecond() {
        return durationSecond;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPropertyClassCode() {
        return propertyClassCode;
    }

    public String getSongCode() {
        return songCode;
    }

    public String getTitle() {
        return title;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCompositionCode(String compositionCode) {
        this.compositionCode = compositionCode;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public void setDurationSecond(double durationSecond) {
        this.durationSecond = durationSecond;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPropertyClassCode(String propertyClassCode) {
        this.propertyClassCode = propertyClassCode;
    }

    public void setSongCode(String songCode) {
        this.songCode = songCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
