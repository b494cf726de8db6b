package com.teldelix.app.ui.play;

import com.teldelix.app.base.ValueCallback;
import com.teldelix.app.model.CompositionBean;

import java.io.File;

/**
 * View side of the play screen; it receives the presenter through setPresenter when the presenter is
 * built.
 */
public interface PlayView extends ValueCallback<ShortSlidePlayPresenter> {

    void showComposition(final CompositionBean response);
    void onError(final String err);
    void showFailure(String type, String err);
    void showSuccess(String type, String msg);
    void showTip(String type, String msg);

    void showDownloaded(final File file);
    void onProgress(final int percent);
}
