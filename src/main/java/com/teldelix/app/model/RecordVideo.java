/*
 * Bundles the settings for one recording. Eight Strings and the recordMic flag come from the
 * constructor and can later be replaced by setters, while seven int layout values keep their
 * declared defaults because no method changes them. toString renders all sixteen fields as
 * brace-wrapped, tab-indented name: value lines.
 */
package com.teldelix.app.model;

public class RecordVideo {

    private String audio0;
    private String audio1;
    //视频的标题
    private String caption;
    private String songname;
    private String singer;
    /**
     * lyricX, lyricY, lyricXmax and the two font sizes are fixed per instance: they have getters
     * but no setters and the constructor leaves them alone, so changing a default here changes it
     * for every RecordVideo.
     */
    private int lyricX = 28;
    private int lyricY = 808;
    private int lyricXmax = 572;
    private int lyricFontSize = 45;
    private int titleFontSize = 72;
    private String bgmv;
    private String dancevideo;
    private String savedir;
    /**
     * cameraX 352 and danceVideoX 0 are fixed in the same way; only their getters expose them.
     */
    private int cameraX = 352;
    private int danceVideoX = 0;
    /**
     * Starts as false but the constructor always overwrites it with its argument, so this
     * initializer never survives construction.
     */
    private boolean recordMic = false;


    /**
     * Parameters map one-to-one onto the like-named fields in the order shown; swapping two String
     * arguments still compiles but stores each value in the other's field.
     */
    public RecordVideo(String audio0, String audio1, String caption, String songname, String singer, String bgmv, String dancevideo, String savedir, boolean recordMic) {
        super();
        this.audio0 = audio0;
        this.audio1 = audio1;
        this.caption = caption;
        this.songname = songname;
        this.singer = singer;
        this.bgmv = bgmv;
        this.dancevideo = dancevideo;
        this.savedir = savedir;
        this.recordMic = recordMic;
    }

    public String getAudio0() {
        return audio0;
    }

    public String getAudio1() {
        return audio1;
    }

    public String getBgmv() {
        return bgmv;
    }

    public int getCameraX() {
        return cameraX;
    }

    public String getCaption() {
        return caption;
    }

    public int getDanceVideoX() {
        return danceVideoX;
    }

    public String getDancevideo() {
        return dancevideo;
    }

    public int getLyricFontSize() {
        return lyricFontSize;
    }

    public int getLyricX() {
        return lyricX;
    }

    public int getLyricXmax() {
        return lyricXmax;
    }

    public int getLyricY() {
        return lyricY;
    }

    public String getSavedir() {
        return savedir;
    }

    public String getSinger() {
        return singer;
    }

    public String getSongname() {
        return songname;
    }

    public int getTitleFontSize() {
        return titleFontSize;
    }

    public boolean isRecordMic() {
        return recordMic;
    }

    public void setAudio0(String audio0) {
        this.audio0 = audio0;
    }

    public void setAudio1(String audio1) {
        this.audio1 = audio1;
    }

    public void setBgmv(String bgmv) {
        this.bgmv = bgmv;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setDancevideo(String dancevideo) {
        this.dancevideo = dancevideo;
    }

    public void setRecordMic(boolean recordMic) {
        this.recordMic = recordMic;
    }

    public void setSavedir(String savedir) {
        this.savedir = savedir;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public void setSongname(String songname) {
        this.songname = songname;
    }

    /**
     * Strings are placed between double quotes exactly as held and null ones as the word null;
     * ints and recordMic print bare. With the defaults, for example, the lyricY line reads lyricY:
     * 808 and the cameraX line reads cameraX: 352.
     */
    @Override
    public String toString() {
        return "{\n" +
                "\taudio0: \"" + audio0 + "\",\n" +
                "\taudio1: \"" + audio1 + "\",\n" +
                "\tcaption: \"" + caption + "\",\n" +
                "\tsongname: \"" + songname + "\",\n" +
                "\tsinger: \"" + singer + "\",\n" +
                "\tlyricX: " + lyricX + ",\n" +
                "\tlyricY: " + lyricY + ",\n" +
                "\tlyricXmax: " + lyricXmax + ",\n" +
                "\tlyricFontSize: " + lyricFontSize + ",\n" +
                "\ttitleFontSize: " + titleFontSize + ",\n" +
                "\tbgmv: \"" + bgmv + "\",\n" +
                "\tdancevideo: \"" + dancevideo + "\",\n" +
                "\tsavedir: \"" + savedir + "\",\n" +
                "\tcameraX: " + cameraX + ",\n" +
                "\tdanceVideoX: " + danceVideoX + "\n" +
                "\trecordMic: " + recordMic + "\n" +
                '}';
    }
}
