/*
 * Stand-in for XhsEmoticonsKeyboard (com.github.w446108264:XhsEmoticonsKeyboard, not served): PageSetEntity, a named group of pages (one emoticon set) shown in an EmoticonsFuncView.
 */
package sj.keyboard.data;

import java.util.LinkedList;

public class PageSetEntity<T extends PageEntity> {

    protected final int mPageCount;
    protected final boolean mIsShowIndicator;
    protected final LinkedList<T> mPageEntityList;
    protected final String mIconUri;

    @SuppressWarnings("unchecked")
    public PageSetEntity(Builder builder) {
        this.mPageCount = builder.pageCount;
        this.mIsShowIndicator = builder.isShowIndicator;
        this.mPageEntityList = builder.pageEntityList;
        this.mIconUri = builder.iconUri;
    }

    public int getPageCount() {
        return mPageEntityList == null ? 0 : mPageEntityList.size();
    }

    public LinkedList<T> getPageEntityList() {
        return mPageEntityList;
    }

    public String getIconUri() {
        return mIconUri;
    }

    public boolean isShowIndicator() {
        return mIsShowIndicator;
    }

    public static class Builder<T extends PageEntity> {
        protected int pageCount;
        protected boolean isShowIndicator = true;
        protected LinkedList<T> pageEntityList = new LinkedList<>();
        protected String iconUri;

        public Builder setShowIndicator(boolean showIndicator) {
            this.isShowIndicator = showIndicator;
            return this;
        }

        public Builder setIconUri(String iconUri) {
            this.iconUri = iconUri;
            return this;
        }

        public Builder addPageEntity(T pageEntity) {
            pageEntityList.add(pageEntity);
            return this;
        }

        public PageSetEntity<T> build() {
            pageCount = pageEntityList.size();
            return new PageSetEntity<>(this);
        }
    }
}
