package com.teldelix.app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.teldelix.app.MyApplication;
import com.teldelix.app.R;
import com.teldelix.app.ui.play.PlayerActivity;
import com.teldelix.server.AppRunner;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Sharing a work to WeChat: what the app hands to the WeChat API it holds. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    @Test
    public void sharingAWorkHandsWeChatItsMiniProgramPageAndCountsTheShare() {
        runner.signIn();
        // WeChat is not on this phone: the API the app holds records what it is sent.
        List<BaseReq> sent = new ArrayList<>();
        // Replaces the app's static WeChat API with a proxy that records every sendReq.
        MyApplication.wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) sent.add((BaseReq) args[0]);
                    Class<?> r = method.getReturnType();
                    // Returns a value for primitive return types; a proxy that returns null for
                    // them throws NullPointerException.
                    return r == boolean.class ? Boolean.TRUE : r == int.class ? 0 : null;
                });
        // A work with no shares field counts as 0 shares.
        int shares = runner.server.work("W2001").has("shares") ? runner.server.work("W2001").get("shares").getAsInt() : 0;

        PlayerActivity player = (PlayerActivity) runner.open(new Intent(runner.app, PlayerActivity.class)
                .putExtra("composition_code", "W2001").putExtra("is_open_comment", false));
        runner.run(1500);
        player.findViewById(R.id.layout_transfer).performClick();
        runner.run(300);
        Dialog actions = ShadowDialog.getLatestDialog();
        // In this dialog, ll_download is the entry that sends the work to WeChat.
        actions.findViewById(R.id.ll_download).performClick();
        runner.run(1000);

        assertEquals(1, sent.size());
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        WXMiniProgramObject page = (WXMiniProgramObject) req.message.mediaObject;
        // The page path carries the work's code and the sharing member's code.
        assertTrue(page.path, page.path.contains("compositionCode=W2001") && page.path.contains("expandMember=M1001"));
        assertEquals("Morning routine", req.message.title);
        // The server counts the share exactly once.
        assertEquals(shares + 1, runner.server.work("W2001").get("shares").getAsInt());
    }
}
