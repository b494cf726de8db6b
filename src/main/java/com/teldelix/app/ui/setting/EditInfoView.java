/*
 * Extends Task with detach plus update calls for the nickname, the area as province and city ids,
 * and the head image.
 */
package com.teldelix.app.ui.setting;

import com.teldelix.app.base.Task;

public interface EditInfoView extends Task {
    void detach();

    void updateNickName(String name);

    void updateArea(String pid, String cid);

    void updateHeadImage(String headImg);
}
