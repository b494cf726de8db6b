/*
 * Stand-in for XhsEmoticonsKeyboard (com.github.w446108264:XhsEmoticonsKeyboard, not served): EmoticonPageSetEntity, an emoticon set. Its Builder splits the emoticon list into pages of
 * line x row cells (one cell fewer when a delete cell is shown).
 */
package sj.keyboard.data;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.interfaces.PageViewInstantiateListener;

public class EmoticonPageSetEntity<T> extends PageSetEntity<EmoticonPageEntity> {

    private final int mLine;
    private final int mRow;
    private final EmoticonPageEntity.DelBtnStatus mDelBtnStatus;
    private final List<T> mEmoticonList;

    public EmoticonPageSetEntity(Builder<T> builder) {
        super(builder);
        this.mLine = builder.line;
        this.mRow = builder.row;
        this.mDelBtnStatus = builder.delBtnStatus;
        this.mEmoticonList = builder.emoticonList;
    }

    public int getLine() {
        return mLine;
    }

    public int getRow() {
        return mRow;
    }

    public EmoticonPageEntity.DelBtnStatus getDelBtnStatus() {
        return mDelBtnStatus;
    }

    public List<T> getEmoticonList() {
        return mEmoticonList;
    }

    public static class Builder<T> extends PageSetEntity.Builder<EmoticonPageEntity> {
        protected int line;
        protected int row;
        protected EmoticonPageEntity.DelBtnStatus delBtnStatus = EmoticonPageEntity.DelBtnStatus.GONE;
        protected List<T> emoticonList;
        protected PageViewInstantiateListener pageViewInstantiateListener;

        public Builder setLine(int line) {
            this.line = line;
            return this;
        }

        public Builder setRow(int row) {
            this.row = row;
            return this;
        }

        public Builder setShowDelBtn(EmoticonPageEntity.DelBtnStatus showDelBtn) {
            this.delBtnStatus = showDelBtn;
            return this;
        }

        public Builder setEmoticonList(List<T> emoticonList) {
            this.emoticonList = emoticonList;
            return this;
        }

        public Builder setIPageViewInstantiateItem(PageViewInstantiateListener pageViewInstantiateListener) {
            this.pageViewInstantiateListener = pageViewInstantiateListener;
            return this;
        }

        @Override
        public Builder setIconUri(String iconUri) {
            super.setIconUri(iconUri);
            return this;
        }

        @Override
        public EmoticonPageSetEntity<T> build() {
            pageEntityList.clear();
            int total = emoticonList == null ? 0 : emoticonList.size();
            int perPage = Math.max(1, line * row - (delBtnStatus.isShow() ? 1 : 0));
            int pages = (int) Math.ceil((double) total / perPage);
            for (int i = 0; i < pages; i++) {
                int start = i * perPage;
                int end = Math.min(start + perPage, total);
                EmoticonPageEntity<T> pageEntity = new EmoticonPageEntity<>();
                pageEntity.setLine(line);
                pageEntity.setRow(row);
                pageEntity.setDelBtnStatus(delBtnStatus);
                pageEntity.setEmoticonList(new ArrayList<>(emoticonList.subList(start, end)));
                pageEntity.setIPageViewInstantiateItem(pageViewInstantiateListener);
                pageEntityList.add(pageEntity);
            }
            pageCount = pageEntityList.size();
            return new EmoticonPageSetEntity<>(this);
        }
    }
}
