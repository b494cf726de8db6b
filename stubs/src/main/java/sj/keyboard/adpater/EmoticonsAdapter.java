/*
 * Stand-in for XhsEmoticonsKeyboard (com.github.w446108264:XhsEmoticonsKeyboard, not served): EmoticonsAdapter, the grid adapter of one emoticon page. The cells are the page's
 * emoticons, padded with empty cells up to a delete cell in the last place (DelBtnStatus.LAST) or
 * followed by one (FOLLOW). Each cell (a LinearLayout holding an ImageView, built in code) is
 * filled by the EmoticonDisplayListener; without one, a tap on a cell is passed to the
 * EmoticonClickListener. It must keep exactly one public constructor: the app builds it by
 * reflection from getConstructors()[0] with (Context, EmoticonPageEntity, EmoticonClickListener).
 */
package sj.keyboard.adpater;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import sj.keyboard.data.EmoticonPageEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.interfaces.EmoticonDisplayListener;

public class EmoticonsAdapter<T> extends BaseAdapter {

    protected final Context mContext;
    protected final ArrayList<T> mData = new ArrayList<>();
    protected final EmoticonPageEntity mEmoticonPageEntity;
    protected final int mDefaultItemHeight;
    protected int mDelbtnPosition = -1;
    protected EmoticonDisplayListener mOnDisPlayListener;
    protected EmoticonClickListener mOnEmoticonClickListener;

    @SuppressWarnings("unchecked")
    public EmoticonsAdapter(Context context, EmoticonPageEntity emoticonPageEntity, EmoticonClickListener onEmoticonClickListener) {
        this.mContext = context;
        this.mEmoticonPageEntity = emoticonPageEntity;
        this.mOnEmoticonClickListener = onEmoticonClickListener;
        this.mDefaultItemHeight = (int) (48 * context.getResources().getDisplayMetrics().density);
        if (emoticonPageEntity.getEmoticonList() != null) {
            mData.addAll(emoticonPageEntity.getEmoticonList());
        }
        checkDelBtn(emoticonPageEntity);
    }

    private void checkDelBtn(EmoticonPageEntity entity) {
        EmoticonPageEntity.DelBtnStatus status = entity.getDelBtnStatus();
        if (status == EmoticonPageEntity.DelBtnStatus.FOLLOW) {
            mDelbtnPosition = mData.size();
            mData.add(null);
        } else if (status == EmoticonPageEntity.DelBtnStatus.LAST) {
            int max = entity.getLine() * entity.getRow();
            while (mData.size() < max) {
                mData.add(null);
            }
            mDelbtnPosition = mData.size() - 1;
        }
    }

    public void setOnDisPlayListener(EmoticonDisplayListener mOnDisPlayListener) {
        this.mOnDisPlayListener = mOnDisPlayListener;
    }

    public boolean isDelBtn(int position) {
        return position == mDelbtnPosition;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            float density = mContext.getResources().getDisplayMetrics().density;
            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER);
            ImageView image = new ImageView(mContext);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            int size = (int) (32 * density);
            root.addView(image, new LinearLayout.LayoutParams(size, size));
            viewHolder.rootView = root;
            viewHolder.ly_root = root;
            viewHolder.iv_emoticon = image;
            root.setTag(viewHolder);
            convertView = root;
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.rootView.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, itemHeight(parent)));
        bindView(position, parent, viewHolder);
        return convertView;
    }

    /** The page height shared by its lines, or a default while the grid is not measured yet. */
    private int itemHeight(ViewGroup parent) {
        int line = mEmoticonPageEntity.getLine();
        int height = parent.getMeasuredHeight() - parent.getPaddingTop() - parent.getPaddingBottom();
        if (line <= 0 || height <= 0) {
            return mDefaultItemHeight;
        }
        return Math.min(height / line, mDefaultItemHeight * 2);
    }

    @SuppressWarnings("unchecked")
    protected void bindView(final int position, ViewGroup parent, ViewHolder viewHolder) {
        final boolean isDelBtn = isDelBtn(position);
        final T item = mData.get(position);
        // a recycled cell starts blank: the listener may leave empty cells untouched
        viewHolder.rootView.setOnClickListener(null);
        viewHolder.rootView.setClickable(false);
        viewHolder.ly_root.setBackground(null);
        viewHolder.iv_emoticon.setImageDrawable(null);
        if (mOnDisPlayListener != null) {
            mOnDisPlayListener.onBindView(position, parent, viewHolder, item, isDelBtn);
        } else if (mOnEmoticonClickListener != null && (item != null || isDelBtn)) {
            viewHolder.rootView.setOnClickListener(v -> mOnEmoticonClickListener.onEmoticonClick(item, 0, isDelBtn));
        }
    }

    public static class ViewHolder {
        public View rootView;
        public LinearLayout ly_root;
        public ImageView iv_emoticon;
    }
}
