/*
 * Represents a reply row in the expandable comment list: it carries the same server fields as
 * CommentBean but no child list or UI flags, and reports item type 1 and level 1 so an adapter can
 * tell it apart from top-level comments. It extends the raw AbstractExpandableItem type, so its
 * own sub-item list has no element type.
 */
package com.teldelix.app.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CommentChildBean extends AbstractExpandableItem implements MultiItemEntity {

    private String commentor;
    private String commentorname;
    private String commentorphoto;
    private long commenttime;
    private String content;
    private  String dataid;

    //层级深度
    private int deep;
    //是否点赞,0:没有点 1:已经点
    private  int isThumbUp;

    //0,还没有后台还没有处理,1,已经通过审核
    private  int isprocess;

    //父层回复ID
    private  String parentdataid  ;

    //点赞总数
    private  int thumbupcount;

    //顶层回复ID
    private  String topdataid;
    //被回复者ID
    private  String towho ;
    //被回复者名称
    private  String towhoname;

    public String getCommentor() {
        return commentor;
    }

    public String getCommentorname() {
        return commentorname;
    }

    public String getCommentorphoto() {
        return commentorphoto;
    }

    public long getCommenttime() {
        return commenttime;
    }

    public String getContent() {
        return content;
    }

    public String getDataid() {
        return dataid;
    }

    /**
     * Returns the stored depth unchanged; neither getLevel nor getItemType reads it.
     */
    public int getDeep() {
        return deep;
    }

    public int getIsThumbUp() {
        return isThumbUp;
    }

    public int getIsprocess() {
        return isprocess;
    }

    public String getParentdataid() {
        return parentdataid;
    }

    /**
     * thumbupcount is an int and isThumbUp a 0 or 1 int; both setters store values as given, so a
     * caller toggling a like must update both itself.
     */
    public int getThumbupcount() {
        return thumbupcount;
    }

    public String getTopdataid() {
        return topdataid;
    }

    public String getTowho() {
        return towho;
    }

    public String getTowhoname() {
        return towhoname;
    }

    public void setCommentor(String commentor) {
        this.commentor = commentor;
    }

    public void setCommentorname(String commentorname) {
        this.commentorname = commentorname;
    }

    public void setCommentorphoto(String commentorphoto) {
        this.commentorphoto = commentorphoto;
    }

    public void setCommenttime(long commenttime) {
        this.commenttime = commenttime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDataid(String dataid) {
        this.dataid = dataid;
    }

    public void setDeep(int deep) {
        this.deep = deep;
    }

    public void setIsThumbUp(int isThumbUp) {
        this.isThumbUp = isThumbUp;
    }

    public void setIsprocess(int isprocess) {
        this.isprocess = isprocess;
    }

    public void setParentdataid(String parentdataid) {
        this.parentdataid = parentdataid;
    }

    public void setThumbupcount(int thumbupcount) {
        this.thumbupcount = thumbupcount;
    }

    public void setTopdataid(String topdataid) {
        this.topdataid = topdataid;
    }

    public void setTowho(String towho) {
        this.towho = towho;
    }

    public void setTowhoname(String towhoname) {
        this.towhoname = towhoname;
    }

    /**
     * Type 1 differs from CommentBean's 0, which is what lets a multi-type adapter map replies to
     * their own layout.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    /**
     * Level 1 places replies one step below top-level comments, whose level is 0; it does not grow
     * with deep, which is stored separately.
     */
    @Override
    public int getLevel() {
        return 1;
    }
}
