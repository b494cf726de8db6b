/*
 * Adapter for the two-level comment list, where view type 0 binds a CommentBean parent row and
 * type 1 binds a CommentChildBean reply row, each with its own layout. Binding fills in names,
 * like counts and icons, relative times and emoticon-filtered text. It also sets debounced click
 * listeners that turn the holder's adapter position into a parent position plus a reply index (-1
 * for the parent itself) before calling the OnChildClickListener. The expand view of a parent row
 * inserts or removes its replies through the base adapter's expand and collapse.
 */
package com.teldelix.app.ui.comment;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.teldelix.app.R;
import com.teldelix.app.common.AccountUtils;
import com.teldelix.app.callback.DebouncedClickListener;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.ImageLoader;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.StringUtils;
import com.teldelix.app.util.DateUtils;
import com.teldelix.app.model.CommentBean;
import com.teldelix.app.model.CommentChildBean;
import com.teldelix.app.ui.comment.emoticon.EmoticonFilter;

import java.util.List;

import sj.keyboard.widget.EmoticonsEditText;

public class CommentExpandableRecyclerViewAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Receives row clicks; the dialog implements it and switches on the clicked view's id.
     */
    public interface OnChildClickListener{
        void onChildClick(View view, int parentPos, int childPos);
    }

    private OnChildClickListener clickListener = null;

    public CommentExpandableRecyclerViewAdapter(List<MultiItemEntity> data) {
        super(data);
        // Type 0 is a top-level comment and type 1 is a reply. These ids must match the item types
        // of the entities in the list.
        this.addItemType(0, R.layout.item_comment_level_first);
        this.addItemType(1, R.layout.item_comment_level_second);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                // The parent's replies are copied into its sub-items on every bind, so expand
                // below inserts the current getChilds list.
                CommentBean parent = (CommentBean) item;
                // 同步一哈数据
                parent.setSubItems(parent.getChilds());

                // A liked row (isThumbUp 1) gets the highlight colour and the filled heart. The
                // expand view is shown or hidden according to whether the comment has replies, and
                // its label and arrow follow isExpanded.
                helper.setText(R.id.comment_nickname, parent.getCommentorname())
                        .setText(R.id.comment_thumbup_count, StringUtils.formatCount(parent.getThumbupcount()))
                        .setTextColor(R.id.comment_thumbup_count, parent.getIsThumbUp() == 1
                                ? mContext.getResources().getColor(R.color.color_FFC738) : mContext.getResources().getColor(R.color.color_333333))
                        .setImageResource(R.id.comment_thumbup_icon, parent.getIsThumbUp() == 1 ? R.mipmap.icon_hearted : R.mipmap.love_comment)
                        .setText(R.id.comment_time, DateUtils.formatRelativeTime(parent.getCommenttime()))
                        .setGone(R.id.comment_expand_view, !AppUtils.isListEmpty(parent.getChilds()))
                        .setText(R.id.expand_comment_text, parent.isExpanded() ? R.string.close_comments : R.string.expand_comments)
                        .setImageResource(R.id.expand_comment_arrow, parent.isExpanded() ? R.mipmap.up_arrow : R.mipmap.down_arrow);

                ImageLoader.loadCircleImage(mContext, parent.getCommentorphoto(), helper.getView(R.id.comment_picture));

                // The content goes through an EmoticonsEditText with an emoticon filter built from
                // the account's emoji list.
                EmoticonsEditText editText = (EmoticonsEditText) helper.getView(R.id.comment_content);
                editText.addEmoticonFilter(new EmoticonFilter(AccountUtils.getEmojiList()));
                editText.setText(parent.getContent());

                helper.getView(R.id.comment_picture).setOnClickListener(new DebouncedClickListener(view -> onParentClick(view, helper)));
                helper.getView(R.id.comment_nickname).setOnClickListener(new DebouncedClickListener(view -> onParentClick(view, helper)));
                helper.getView(R.id.comment_thumbup).setOnClickListener(new DebouncedClickListener(view -> onParentClick(view, helper)));
                helper.getView(R.id.comment_reply_area).setOnClickListener(new DebouncedClickListener(view -> onParentClick(view, helper)));
                // The expand state is read from the label text, not from isExpanded. The
                // expand_comments text means closed, so the handler expands and flips the label
                // and arrow; otherwise it collapses. false is passed to both expand and collapse.
                helper.getView(R.id.comment_expand_view).setOnClickListener(view -> {

                    int pos = helper.getAdapterPosition();
                    TextView view1 = helper.getView(R.id.expand_comment_text);
                    if (mContext.getString(R.string.expand_comments).equals(view1.getText().toString())) {
                        expand(pos, false);

                        helper.setText(R.id.expand_comment_text, R.string.close_comments)
                                .setImageResource(R.id.expand_comment_arrow, R.mipmap.up_arrow);
                    } else {

                        collapse(pos, false);

                        helper.setText(R.id.expand_comment_text, R.string.expand_comments)
                                .setImageResource(R.id.expand_comment_arrow, R.mipmap.down_arrow);
                    }
                });
                break;
            case 1:
                CommentChildBean child = (CommentChildBean) item;

                helper.setText(R.id.comment_nickname, child.getCommentorname())
                        .setText(R.id.comment_thumbup_count, StringUtils.formatCount(child.getThumbupcount()))
                        .setTextColor(R.id.comment_thumbup_count, child.getIsThumbUp() == 1
                                ? mContext.getResources().getColor(R.color.color_FFC738) : mContext.getResources().getColor(R.color.color_333333))
                        .setImageResource(R.id.comment_thumbup_icon, child.getIsThumbUp() == 1 ? R.mipmap.icon_hearted : R.mipmap.love_comment)
                        .setText(R.id.comment_content, child.getContent())
                        .setText(R.id.comment_time, DateUtils.formatRelativeTime(child.getCommenttime()));

                ImageLoader.loadCircleImage(mContext, child.getCommentorphoto(), helper.getView(R.id.comment_picture));

                EmoticonsEditText editText2 = (EmoticonsEditText) helper.getView(R.id.comment_content);
                editText2.addEmoticonFilter(new EmoticonFilter(AccountUtils.getEmojiList()));

                // Replaces the plain content set above with the reply string, the target name, ":
                // " and the content. The colour runs from offset 2 for the length of the target
                // name, which lines up with the name when the reply string is two characters long.
                // A null name or an out-of-range span throws; the error is logged and the plain
                // content stays.
                try {
                    String content = mContext.getString(R.string.reply)+child.getTowhoname()+": "+child.getContent();
                    Spannable spanText = new SpannableStringBuilder(content);
                    spanText.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_333333)), 2,
                            2+child.getTowhoname().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    editText2.setText(spanText);
                }catch (Exception e){
                    LogUtils.logInfo(e.getMessage());
                }

                helper.getView(R.id.comment_picture).setOnClickListener(new DebouncedClickListener(view -> onChildViewClick(view, helper)));
                helper.getView(R.id.comment_nickname).setOnClickListener(new DebouncedClickListener(view -> onChildViewClick(view, helper)));
                helper.getView(R.id.comment_thumbup).setOnClickListener(new DebouncedClickListener(view -> onChildViewClick(view, helper)));
                helper.getView(R.id.comment_nickname_tilte).setOnClickListener(new DebouncedClickListener(view -> onChildViewClick(view, helper)));
                helper.getView(R.id.comment_first_catalog).setOnClickListener(new DebouncedClickListener(view -> onChildViewClick(view, helper)));
                break;
        }
    }

    /**
     * Maps a reply row's adapter position to the index of that reply within its parent. For
     * example, a parent at 3 and a reply at 5 gives 5 - 3 - 1 = 1, the second reply.
     */
    private void onChildViewClick(View v, BaseViewHolder helper) {
        int childPos = helper.getAdapterPosition();
        int parentPos = getParentPositionInAll(childPos);
        LogUtils.logInfo("子评论的pos: "+childPos+" + 父级pos--: "+parentPos);
        if (clickListener != null) {
            // A reply sits below its parent, so the subtraction leaves the distance from the
            // parent (1 for the first reply), and the -1 turns it into a zero-based index.
            if (childPos>parentPos) childPos-=parentPos;
            clickListener.onChildClick(v, parentPos, childPos-1);
        }
    }

    /**
     * Parent rows report their own adapter position with childPos -1.
     */
    private void onParentClick(View v, BaseViewHolder helper) {
        int parentPos = helper.getAdapterPosition();
        LogUtils.logInfo("子评论的pos-: "+parentPos);
        if (clickListener != null) {
            clickListener.onChildClick(v,parentPos,-1);
        }
    }

    public void setOnChildClickListener(OnChildClickListener listener){
        this.clickListener = listener;
    }

}
