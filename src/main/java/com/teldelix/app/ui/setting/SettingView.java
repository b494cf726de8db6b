package com.teldelix.app.ui.setting;

import com.teldelix.app.base.ValueCallback;

/**
 * The presenter is handed to the view as an EditInfoView through onValue (setPresenter).
 */
public interface SettingView extends ValueCallback<EditInfoView> {

    void onUpdateFailed(String flag, String message);

    void onUpdateSucceeded(String flag, String message);
}
