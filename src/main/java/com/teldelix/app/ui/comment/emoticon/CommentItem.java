/*
 * Pairs an emoji code, the text inserted into the comment, with an icon name. The dialog turns
 * that name into a mipmap ID, and the filter adds ".png" to it.
 */
package com.teldelix.app.ui.comment.emoticon;

import java.io.Serializable;

public class CommentItem implements Serializable {
    public String icon;
    public String emoji;

    public CommentItem(String icon, String emoji) {
        this.icon = icon;
        this.emoji = emoji;
    }

    public String getEmoji() {
        return emoji;
    }

    public void setEmoji(String emoji) {
        this.emoji = emoji;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
