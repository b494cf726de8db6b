/*
 * A bottom-anchored dialog for writing a comment, with an emoticon grid that can be shown or
 * hidden. The constructor inflates the layout, binds the views and attaches an EmoticonFilter that
 * draws bracketed codes as images. It also builds one emoticon page set from the list returned by
 * AccountUtils.getEmojiList(). The isEmoji flag is shared by the emoji button and the text field,
 * and decides whether the grid, its indicator and the divider line are shown. Send posts the
 * trimmed text and comment ID on the default EventBus, then dismisses the dialog. Dismissing
 * unbinds the views, so the view fields are null after that.
 */
package com.teldelix.app.ui.comment;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.teldelix.app.R;
import com.teldelix.app.callback.DebouncedClickListener;
import com.teldelix.app.callback.ViewClickListener;
import com.teldelix.app.common.AccountUtils;
import com.teldelix.app.event.MessageEvent;
import com.teldelix.app.model.SingleComment;
import com.teldelix.app.ui.comment.emoticon.CommentItem;
import com.teldelix.app.ui.comment.emoticon.EmoticonFilter;
import com.teldelix.app.util.FileUtils2;
import com.teldelix.app.util.StringUtils;
import com.teldelix.app.util.ToastUtils;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import sj.keyboard.adpater.EmoticonsAdapter;
import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.EmoticonPageEntity;
import sj.keyboard.data.EmoticonPageSetEntity;
import sj.keyboard.data.PageSetEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.interfaces.EmoticonDisplayListener;
import sj.keyboard.interfaces.PageViewInstantiateListener;
import sj.keyboard.utils.imageloader.ImageBase;
import sj.keyboard.widget.EmoticonPageView;
import sj.keyboard.widget.EmoticonsEditText;
import sj.keyboard.widget.EmoticonsFuncView;
import sj.keyboard.widget.EmoticonsIndicatorView;

/**
 * The dialog receives clicks from its three views through ViewClickListener. As the page-view
 * listener it passes page swipes on to the indicator.
 */
public class InputDialog extends Dialog implements ViewClickListener, EmoticonsFuncView.OnEmoticonsPageViewListener {
    @BindView(R.id.comm_content)//评论内容
    EmoticonsEditText mCommContent;
    @BindView(R.id.line_view)
    View mLineView;
    @BindView(R.id.emoticonsFuncView)
    EmoticonsFuncView mEmoticonsFuncView;
    @BindView(R.id.emoticonsIndicatorView)
    EmoticonsIndicatorView mEmoticonsIndicatorView;
    @BindView(R.id.emoji_view)
    ImageView mEmojiView;
    @BindView(R.id.comment_send)
    TextView mCommentSend;

    /**
     * True while the emoticon panel is shown; it starts false, matching the hidden indicator and
     * line set at the end of init.
     */
    private boolean isEmoji;
    /**
     * The empty list is replaced in init. The filter and the page set both keep the replacement
     * list, so assigning a new list later would not reach either of them.
     */
    private ArrayList<CommentItem> emojiList = new ArrayList<>();
    /**
     * This ID is copied into every SingleComment this dialog sends.
     */
    private String mCommentID;
    private Unbinder unbinder;
    public Context mContext;
    /**
     * Fetched again on each emoji toggle and cleared in dismiss.
     */
    private InputMethodManager imm;
    public View mRootView;

    public InputDialog(Context context, String hint, String commentID) {
        super(context, R.style.MyDialogStyleBottom);
        this.mContext = context;
        this.mCommentID = commentID;
        // init runs inside the constructor, so the views exist and are bound before the dialog is
        // shown.
        this.init(mContext, hint);
    }

    public void init(Context context, String hint) {
        mRootView = LayoutInflater.from(context).inflate(R.layout.input_item, null);
        setContentView(mRootView);
        setCanceledOnTouchOutside(true);
        // This must run before addEmoticonFilter and initEvents, because both of them read
        // emojiList.
        emojiList = AccountUtils.getEmojiList();
        // The bound view fields stay non-null from here until dismiss calls unbind; none of them
        // may be used before this line.
        unbinder = ButterKnife.bind(this, mRootView);
        Window dialogWindow = this.getWindow();
        // Makes the window full width and as tall as its content, and pins it to the bottom of the
        // screen.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.BOTTOM);

        mCommContent.setHint(hint);
        mCommContent.addEmoticonFilter(new EmoticonFilter(emojiList));
        mCommContent.addTextChangedListener(new CommentTextWatcher(this, context));
        // Each of the three views gets its own DebouncedClickListener wrapping this dialog;
        // onClick tells them apart by view ID.
        mCommContent.setOnClickListener(new DebouncedClickListener(this));
        mEmojiView.setOnClickListener(new DebouncedClickListener(this));
        mCommentSend.setOnClickListener(new DebouncedClickListener(this));
        // Page changes in the grid reach playTo and playBy below.
        mEmoticonsFuncView.setOnIndicatorListener(this);
        initEvents();
        requestFocus();
        //默认不显示表情
        mEmoticonsIndicatorView.setVisibility(View.GONE);
        mLineView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Dispatches by the ID of the clicked view. Any other ID does nothing.
        switch (view.getId()) {
            case R.id.comment_send:
                // The text is trimmed, so "  hi " is sent as "hi", while "   " counts as empty: it
                // shows a toast and leaves the dialog open.
                String mCommContent = this.mCommContent.getText().toString().trim();
                if (StringUtils.isEmpty(mCommContent)) {
                    ToastUtils.showToast(mContext.getResources().getString(R.string.comment_text_empty));
                    return;
                }
                SingleComment comment = new SingleComment();
                comment.setCommentId(mCommentID);
                comment.setContent(mCommContent);
                // Subscribers tell this event apart by the key "comment_send" and receive the
                // SingleComment with it.
                EventBus.getDefault().post(new MessageEvent("comment_send", comment));
                // Dismissing after posting also unbinds the views, so nothing in this dialog may
                // touch them after this point.
                dismiss();
                break;
            case R.id.emoji_view:
                // Flips the panel state, then toggles the soft keyboard, so the panel and the
                // keyboard swap places on each tap.
                isEmoji = !isEmoji;
                setViewToVisiOrGone(isEmoji);
                imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.comm_content:
                // Tapping the text field only closes an open panel. The keyboard is not toggled
                // here.
                if (isEmoji) {
                    isEmoji = !isEmoji;
                    setViewToVisiOrGone(isEmoji);
                }
                break;
        }
    }

    @Override
    public void emoticonSetChanged(final PageSetEntity pagerSetAdapter) {

    }

    @Override
    public void playTo(int position, PageSetEntity pagerSetAdapter) {
        // Moves the indicator straight to the page at this position.
        mEmoticonsIndicatorView.playTo(position, pagerSetAdapter);
    }

    @Override
    public void playBy(int oldPosition, int newPosition, PageSetEntity pagerSetAdapter) {
        // Moves the indicator from the old page to the new one.
        mEmoticonsIndicatorView.playBy(oldPosition, newPosition, pagerSetAdapter);
    }

    private void initEvents() {
        // One listener handles both kinds of cell. The delete cell sends a backspace key-down to
        // the text field, so deletion follows EditText's own key handling. Any other cell inserts
        // its emoji code, which EmoticonFilter then turns into an image.
        EmoticonClickListener onItemDisPlayListener = new EmoticonClickListener() {
            @Override
            public void onEmoticonClick(Object itemBean, int actionType, boolean isDelBtn) {
                if (isDelBtn) {
                    KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    mCommContent.onKeyDown(KeyEvent.KEYCODE_DEL, event);
                } else {
                    // A null item inserts nothing.
                    if (itemBean == null) {
                        return;
                    }
                    // Only a CommentItem supplies text to insert.
                    String faceText = null;
                    if (itemBean instanceof CommentItem) {
                        faceText = ((CommentItem) itemBean).getEmoji();
                    }
                    // The code is inserted at the selection start; selected text is not replaced.
                    int start = mCommContent.getSelectionStart();
                    Editable editable = mCommContent.getText();
                    editable.insert(start, faceText);
                }
            }
        };
        PageSetAdapter pageSetAdapter = new PageSetAdapter();
        //设置表情包
        addEmojiPageSetEntity(pageSetAdapter, onItemDisPlayListener);
        mEmoticonsFuncView.setAdapter(pageSetAdapter);
    }

    private void requestFocus() {
        // Makes the text field focusable, including in touch mode, before asking for focus, so the
        // field starts focused when the dialog opens.
        mCommContent.setFocusable(true);
        mCommContent.setFocusableInTouchMode(true);
        mCommContent.requestFocus();
    }

    /**
     * Swaps the emoji button icon and shows or hides the grid, the indicator and the divider
     * together, so the four never get out of step.
     */
    private void setViewToVisiOrGone(boolean isEmoji) {
        mEmojiView.setImageResource(isEmoji ? R.mipmap.message_emoji : R.mipmap.icon_emoji);
        mEmoticonsFuncView.setVisibility(isEmoji ? View.VISIBLE : View.GONE);
        mEmoticonsIndicatorView.setVisibility(isEmoji ? View.VISIBLE : View.GONE);
        mLineView.setVisibility(isEmoji ? View.VISIBLE : View.GONE);
    }

    /**
     * 申明单体表情，并添加到PageSetAdapter中
     *
     * @param pageSetAdapter 管理类
     */
    public void addEmojiPageSetEntity(PageSetAdapter pageSetAdapter, final EmoticonClickListener onDisPlayListener) {
        // setRow(6) becomes the number of grid columns through setNumColumns in
        // getEmoticonPageViewInstantiateItem. The page set also gets three lines and a delete
        // button in the last slot.
        EmoticonPageSetEntity.Builder pageSetEntityEmoji = new EmoticonPageSetEntity.Builder()
                .setLine(3)
                .setRow(6)
                .setEmoticonList(emojiList)
                .setIPageViewInstantiateItem(getDefaultEmoticonPageViewInstantiateItem((position, viewGroup, pageViewHolder, itemBean, isDelBtn) -> {
                    final CommentItem pageSetEntity = (CommentItem) itemBean;
                    // A null item that is not the delete button gets no background, image or click
                    // handler.
                    if (pageSetEntity == null && !isDelBtn) return;
                    pageViewHolder.ly_root.setBackgroundResource(R.drawable.bg_emoticon);
                    if (isDelBtn) {
                        pageViewHolder.iv_emoticon.setImageResource(R.mipmap.icon_emotion_del);
                    } else {
                        // The item's icon name is turned into a mipmap resource ID by
                        // FileUtils2.getMipmapId.
                        pageViewHolder.iv_emoticon.setImageResource(FileUtils2.getMipmapId(pageSetEntity.getIcon()));
                    }
                    // A tap sends the item, action type 1 and the delete flag to the listener
                    // built in initEvents.
                    pageViewHolder.rootView.setOnClickListener(view -> {
                        if (onDisPlayListener != null) {
                            onDisPlayListener.onEmoticonClick(pageSetEntity, 1, isDelBtn);
                        }
                    });
                }))
                .setShowDelBtn(EmoticonPageEntity.DelBtnStatus.LAST)
                .setIconUri(ImageBase.Scheme.DRAWABLE.toUri("icon_emoji"));
        pageSetAdapter.add(pageSetEntityEmoji.build());
    }

    public PageViewInstantiateListener<EmoticonPageEntity> getDefaultEmoticonPageViewInstantiateItem(final EmoticonDisplayListener<Object> oriDisplayListener) {
        // EmoticonsAdapter gets a null click listener here; clicks instead come from the handlers
        // set in the display callback above.
        return getEmoticonPageViewInstantiateItem(EmoticonsAdapter.class, null, oriDisplayListener);
    }

    public PageViewInstantiateListener<EmoticonPageEntity> getEmoticonPageViewInstantiateItem(final Class adapterClass, final EmoticonClickListener onItemClickListener,
                                                                     final EmoticonDisplayListener<Object> disPlayListener) {
        // A page view is built only once for each page entity and stored on it with setRootView;
        // later calls return the stored view.
        return (viewGroup, i, pageSetEntity) -> {
            if (pageSetEntity.getRootView() == null) {
                EmoticonPageView pageView = new EmoticonPageView(viewGroup.getContext());
                // The page entity's row count is used as the number of grid columns.
                pageView.setNumColumns(pageSetEntity.getRow());
                pageSetEntity.setRootView(pageView);
                try {
                    // The adapter is built through reflection with (Context, page entity, click
                    // listener). If this throws, the stack trace is printed and the page view is
                    // still returned, without an adapter.
                    EmoticonsAdapter modelAdapter = (EmoticonsAdapter) newInstance(adapterClass, new Object[]{viewGroup.getContext(), pageSetEntity, onItemClickListener});
                    if (disPlayListener != null) modelAdapter.setOnDisPlayListener(disPlayListener);
                    pageView.getEmoticonsGridView().setAdapter(modelAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return pageSetEntity.getRootView();
        };
    }

    public Object newInstance(Class cl, Object... initArgs) throws Exception {
        return newInstance(cl, 0, initArgs);
    }

    public Object newInstance(Class cl, int constructorIndex, Object... initArgs) throws Exception {
        // Picks the constructor at constructorIndex from getConstructors(). initArgs must fit its
        // parameters, or newInstance throws.
        Constructor constructor = cl.getConstructors()[constructorIndex];
        return constructor.newInstance(initArgs);
    }

    @Override
    public void dismiss() {
        // The window is dismissed first, then the bindings are cleared.
        super.dismiss();
        // This nulls every bound view field; a second unbind throws IllegalStateException.
        unbinder.unbind();
        imm = null;
    }
}
