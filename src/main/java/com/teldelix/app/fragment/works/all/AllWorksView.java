/*
 * Callbacks the presenter drives. showWorks replaces the list with page 1 and appendWorks adds
 * later pages, while showDownloaded, onProgress and onError arrive through
 * DownloadMessageCallback. onValue from ValueCallback hands the view its presenter.
 */
package com.teldelix.app.fragment.works.all;

import com.teldelix.app.base.ValueCallback;
import com.teldelix.app.model.CompositionBean;

import java.io.File;
import java.util.List;

public interface AllWorksView extends ValueCallback<AllWorksPresenter> {
    void showWorks(List<CompositionBean> list);

    void appendWorks(List<CompositionBean> list);

    /** A page of works could not be loaded. */
    void showPageFailure();
    void onError(String errorMessage);

    void showDownloaded(File file);

    void showCollectResult(String code, String message);

    void showActionSuccess(String actionType, String message);

    void showActionFailure(String actionType, String message);
    void onProgress(int progress);
}
