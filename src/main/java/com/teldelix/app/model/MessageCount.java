/*
 * Carries four int counters, each written by its own setter. Nothing recomputes SumCount, so it
 * equals the other three added together only if the caller sets it that way; for example, 2, 3 and
 * 1 need SumCount set to 6.
 */
package com.teldelix.app.model;

public class MessageCount {

    private int CommentMessages;
    private int FansMessages;
    private int SumCount;
    private int ThumbupMessages;

    public int getCommentMessages() {
        return CommentMessages;
    }

    public int getFansMessages() {
        return FansMessages;
    }

    public int getSumCount() {
        return SumCount;
    }

    public int getThumbupMessages() {
        return ThumbupMessages;
    }

    public void setCommentMessages(int commentMessages) {
        CommentMessages = commentMessages;
    }

    public void setFansMessages(int fansMessages) {
        FansMessages = fansMessages;
    }

    public void setSumCount(int sumCount) {
        SumCount = sumCount;
    }

    public void setThumbupMessages(int thumbupMessages) {
        ThumbupMessages = thumbupMessages;
    }
}
