/* Stand-in for Banner 1.4.x (com.youth.banner:banner, not served in the 1.x API): page click callback. */
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position: 0-based index into the images given to setImages. */
    void OnBannerClick(int position);
}
