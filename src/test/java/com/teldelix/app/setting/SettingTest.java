package com.teldelix.app.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.next.easynavigation.view.EasyNavigationBar;
import com.teldelix.app.R;
import com.teldelix.app.ui.login.LoginActivity;
import com.teldelix.app.ui.main.MainActivity;
import com.teldelix.app.ui.setting.AboutShowmeActivity;
import com.teldelix.app.ui.setting.EditInfoActivity;
import com.teldelix.app.ui.setting.HelpActivity;
import com.teldelix.app.ui.setting.NameTagActivity;
import com.teldelix.app.ui.setting.ServicePrivacyActivity;
import com.teldelix.app.ui.setting.SettingActivity;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.server.AppRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/** Settings, profile editing, about and help, reached from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    private AppRunner runner;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        // The app reads its document pages' base url from this property; it is set before any
        // screen opens and cleared in tearDown so one test's server url does not carry into the
        // next.
        System.setProperty("teldelix.appdocs.url", runner.server.url());
        main = runner.signIn();
        ((EasyNavigationBar) main.findViewById(R.id.navigation_bar)).selectTab(4); // the Mine tab
        // Gives the Mine tab time to load the profile before the tests read it.
        runner.run(1500);
    }

    @After
    public void tearDown() {
        System.clearProperty("teldelix.appdocs.url");
        runner.stop();
    }

    /**
     * Only 200 ms of looper time pass before the new screen is looked for; a screen that needs
     * more is waited on by the test.
     */
    private <T extends Activity> T click(Activity on, int id, Class<T> opens) {
        on.findViewById(id).performClick();
        runner.run(200);
        return opens == null ? null : runner.waitFor(opens, 3000);
    }

    /** A screen started for a result has finished: its result goes to the screen that started it. */
    private void deliver(Activity caller, Activity callee) {
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        runner.run(200);
    }

    private void close(Activity activity) {
        activity.finish();
        for (ActivityController<? extends Activity> c : runner.started) {
            if (c.get() == activity) c.pause().stop().destroy();
        }
        // Longer than the resume tests because the screen that comes back reloads the profile from
        // the server.
        runner.run(1500);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Some toasts are built with their own TextView, and then the text lives in that view and not
     * in the toast's text.
     */
    private String toast() {
        return ShadowToast.getLatestToast().getView() instanceof TextView
                ? ((TextView) ShadowToast.getLatestToast().getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void settingsShowAgreementKeepWifiChoiceAndExitAccount() {
        SettingActivity setting = click(main, R.id.mine_setting, SettingActivity.class);
        assertEquals("Lina", text(setting, R.id.user_name));

        click(setting, R.id.wifi_btn, null);
        // The choice is kept in preferences under nowifi_autoplay; the default is false, so true
        // shows the click stored it.
        assertTrue(PrefsHelper.getBooleanOrDefault("nowifi_autoplay", false));

        ServicePrivacyActivity doc = click(setting, R.id.service_agreement, ServicePrivacyActivity.class);
        // The url is the property set in setUp followed by the page's path.
        assertEquals(runner.server.url() + "/AppDoc/service_agreement.html",
                shadowOf((WebView) doc.findViewById(R.id.webView)).getLastLoadedUrl());
        close(doc);

        // Exiting opens the login screen and finishes the settings screen.
        click(setting, R.id.exit_account, LoginActivity.class);
        assertTrue(runner.current() instanceof LoginActivity);
        assertTrue(setting.isFinishing());
        // Token and password are set to empty strings, not removed.
        assertEquals("", PrefsHelper.getStringOrNull("token"));
        assertEquals("", PrefsHelper.getStringOrNull("password"));
    }

    @Test
    public void editInfoChangesNicknameSexBirthdayAreaAvatarAndMineShowsThem() throws Exception {
        EditInfoActivity edit = click(main, R.id.mine_edit_info, EditInfoActivity.class);

        NameTagActivity name = click(edit, R.id.user_name_view, NameTagActivity.class);
        ((EditText) name.findViewById(R.id.name_content)).setText("Lina Moves");
        click(name, R.id.complete, null);
        // Extra time for the save request before the screen finishes.
        runner.run(800);
        assertTrue(name.isFinishing());
        deliver(edit, name);
        assertEquals("Lina Moves", text(edit, R.id.user_name));

        click(edit, R.id.sex_view, null);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick(); // the first choice
        runner.run(800);
        // button1 is the dialog's positive button.
        assertEquals(runner.app.getString(R.string.men), text(edit, R.id.sex_text));

        click(edit, R.id.birthday_view, null);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick(); // the wheel's 2000-1-1
        runner.run(800);
        assertEquals("2000-1-1", text(edit, R.id.birthday_text));

        click(edit, R.id.address_view, null);
        runner.run(800);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick(); // the city the picker opens at: Beijing
        runner.run(800);
        // The area is stored and shown as the picker's own Chinese city name.
        assertEquals("北京市", text(edit, R.id.address_text));

        click(edit, R.id.touxian_view, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.select_from_album).performClick();
        // The gallery intent is taken off the queue and answered below with a result.
        Intent picker = shadowOf(runner.app).getNextStartedActivity(); // the gallery: answered here
        File png = new File(runner.app.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A real PNG is written so the file can be decoded as an image; 8 by 8 pixels keeps it
            // small.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Both the path and the crop path point at the same file, so the result is the same
        // whichever one the screen reads.
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        media.setCutPath(png.getPath());
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        runner.run(800);

        JsonObject me = runner.server.user("M1001");
        assertEquals("Lina Moves", me.get("nickName").getAsString());
        // The first choice, shown as men, is stored as "1".
        assertEquals("1", me.get("sex").getAsString());
        // Only the presence of a birth date is checked, not its format.
        assertTrue(me.has("birthDate"));
        assertEquals("北京市", me.get("area").getAsString());
        assertTrue(me.get("photo").getAsString().endsWith("avatar.png"));

        close(edit); // tells Mine to read the profile again
        java.util.List<String> shown = AppRunner.texts(main.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Lina Moves"));
        assertTrue(shown.toString(), shown.contains("北京市"));
        // Whole years since the wheel's birthday, the same reckoning the Mine tab is checked
        // against; the day before a 26th birthday still gives 25.
        int age = java.time.Period.between(java.time.LocalDate.of(2000, 1, 1), java.time.LocalDate.now()).getYears();
        assertTrue(shown.toString(), shown.contains(age + runner.app.getString(R.string.mine_user_years)));
        ImageView avatar = main.findViewById(R.id.mine_head_img); // loaded again from the server's url
        // Polls up to 30 times 100 ms, that is 3 s, for the image loader to show the new avatar.
        for (int t = 0; t < 30 && !AppRunner.imageShown(avatar); t++) runner.run(100);
        assertTrue(AppRunner.imageShown(avatar));
    }

    @Test
    public void theSignatureTypedInTheFieldShownIsSaved() {
        EditInfoActivity edit = click(main, R.id.mine_edit_info, EditInfoActivity.class);
        NameTagActivity tag = click(edit, R.id.tag_view, NameTagActivity.class);
        java.util.List<EditText> fields = new ArrayList<>();
        // Only visible fields are collected and exactly one must be shown, so the text goes into
        // the field the member can actually type in.
        shownFields(tag.getWindow().getDecorView(), fields);
        assertEquals(1, fields.size());
        fields.get(0).setText("Krump and jazz");
        click(tag, R.id.complete, null);
        runner.run(800);
        assertEquals("Krump and jazz", runner.server.user("M1001").get("signature").getAsString());
        deliver(edit, tag);
        assertEquals("Krump and jazz", text(edit, R.id.person_tag));
    }

    private static void shownFields(View v, java.util.List<EditText> out) {
        // A hidden view hides everything under it, so its children are not visited.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof EditText) out.add((EditText) v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) shownFields(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void aboutShowsVersionAndNoUpgrade() {
        SettingActivity setting = click(main, R.id.mine_setting, SettingActivity.class);
        AboutShowmeActivity about = click(setting, R.id.about_showme, AboutShowmeActivity.class);
        // The version name shown on the about screen.
        assertEquals("1.0.0", text(about, R.id.tv_current_version));
        click(about, R.id.tv_check_version, null);
        assertEquals(runner.app.getString(R.string.good_version), toast());
    }

    @Test
    public void helpThanksForFeedbackAndCloses() {
        SettingActivity setting = click(main, R.id.mine_setting, SettingActivity.class);
        HelpActivity help = click(setting, R.id.help, HelpActivity.class);
        ((EditText) help.findViewById(R.id.help_content)).setText("The charts load slowly");
        click(help, R.id.help_commit, null);
        // Time for the feedback post, its toast and the screen's finish.
        runner.run(1200);
        assertEquals(runner.app.getString(R.string.help_post_finish), toast());
        assertTrue(help.isFinishing());
    }

    @Test
    public void emptyNicknameAndEmptyFeedbackAreRefused() {
        EditInfoActivity edit = click(main, R.id.mine_edit_info, EditInfoActivity.class);
        NameTagActivity name = click(edit, R.id.user_name_view, NameTagActivity.class);
        ((EditText) name.findViewById(R.id.name_content)).setText("");
        click(name, R.id.complete, null);
        runner.run(500);
        assertEquals(runner.app.getString(R.string.nickname_null_tint), toast());
        // A refused nickname leaves the screen open and the server's nickname unchanged.
        assertFalse(name.isFinishing());
        assertEquals("Lina", runner.server.user("M1001").get("nickName").getAsString());
        close(name);
        close(edit);

        SettingActivity setting = click(main, R.id.mine_setting, SettingActivity.class);
        HelpActivity help = click(setting, R.id.help, HelpActivity.class);
        // Nothing typed: the empty feedback must be refused.
        click(help, R.id.help_commit, null);
        runner.run(1200);
        assertEquals(runner.app.getString(R.string.please_input_content), toast());
        assertFalse(help.isFinishing());
    }
}
