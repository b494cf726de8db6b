/*
 * Receives the results of recommend screen requests: first and further pages of compositions,
 * per-action results, shares, saves, downloaded files, progress and errors, with HRecommendView as
 * its type argument.
 */
package com.teldelix.app.fragment.home.recommend;

import com.teldelix.app.base.ValueCallback;
import com.teldelix.app.model.CompositionBean;

import java.io.File;
import java.util.List;

public interface RecommendPresenter2 extends ValueCallback<HRecommendView> {
    void onPageLoaded(int index);


    void onShareResult(String url, String type);

    void onSaveComplete(String code, String url);

    void onFileDownloaded(File file);

    void onError(String path);

    void onListLoaded(List<CompositionBean> compositionBeans);

    void onProgress(int index);

    void onMoreLoaded(List<CompositionBean> compositionBeans);

    void onActionResult(String compositionCode, String type);
}
