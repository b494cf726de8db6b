package com.teldelix.app.charts;

import static com.teldelix.app.charts.ChartsTest.homeTab;
import static com.teldelix.app.charts.ChartsTest.row;
import static com.teldelix.app.charts.ChartsTest.text;
import static com.teldelix.app.charts.ChartsTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.teldelix.app.MyApplication;
import com.teldelix.app.R;
import com.teldelix.app.fragment.home.activities.ActivitiesFragment;
import com.teldelix.app.model.MatchBean;
import com.teldelix.app.ui.activities.ActDetailsActivity;
import com.teldelix.app.ui.activities.ContestantActivity;
import com.teldelix.app.ui.main.MainActivity;
import com.teldelix.app.ui.match.EnrollInActivity;
import com.teldelix.app.ui.match.MatchDetailsActivity;
import com.teldelix.app.ui.mine.JoinMatchActivity;
import com.teldelix.server.AppRunner;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Matches: the Home activities tab, a match's works, ranking and contestants, the match page, enrolment and my matches. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MatchesTest {

    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /** An enrolment the server already holds. */
    private void entered(String member, String subject) {
        // The enrolment is added straight to the server's store without going through the app. Its
        // name equals the member code.
        JsonObject e = new JsonObject();
        e.addProperty("memberCode", member);
        e.addProperty("subjectCode", subject);
        e.addProperty("name", member);
        runner.server.enrolments().add(e);
    }

    private static MatchBean jazzStars() {
        // The match is built from JSON with the server's field names, the same form the app
        // receives.
        return new Gson().fromJson("{\"x042Subjectcode\":\"S3002\",\"x042Subjecttitle\":\"Jazz Stars\",\"x042Intro\":\"Jazz match for all ages\","
                + "\"x042Fee\":20,\"x042Isopen\":1,\"x042Endtime\":1900000000000,\"x042Remark\":\"http://127.0.0.1/match/S3002.html\"}", MatchBean.class);
    }

    @Test
    public void activitiesTabOpensMatchWithWorksRankingAndContestants() {
        // M1002's enrolment makes the contestant count 1.
        entered("M1002", "S3001");
        MainActivity main = runner.signIn();
        View tab = homeTab(runner, main, 2, ActivitiesFragment.class);
        until(runner, () -> AppRunner.texts(tab).contains("Street Cup"));
        row(tab, R.id.recyclerView, "Street Cup").findViewById(R.id.act_list_item).performClick();
        ActDetailsActivity details = runner.waitFor(ActDetailsActivity.class, 3000);
        assertNotNull(details);
        // The works tab: the match's works, most played first (Kai's, then Lina's); the contestants count is the server's.
        until(runner, () -> text(details).contains("Top 2"));
        String shown = text(details);
        assertTrue(shown, shown.contains("Street Cup") && shown.contains("Open street dance match") && !shown.contains("Mei"));
        // The joined texts must show Kai's entry directly before Lina's; Mei belongs to another
        // match.
        assertTrue(shown, shown.contains("Kai|Top 1|Lina|Top 2"));
        assertEquals("1", AppRunner.texts(details.findViewById(R.id.contestant_enroll_count)).get(0));
        // The ranking tab: rank, member and likes, as the server ranks them.
        ((androidx.viewpager.widget.ViewPager) details.findViewById(R.id.mViewPager)).setCurrentItem(1);
        View ranking = null;
        // The pager's pages are found by their "position" argument. Page 1 is the ranking.
        for (androidx.fragment.app.Fragment f : details.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("position") == 1) ranking = f.getView();
        }
        // An effectively final copy, so the lambda below can use it.
        View rankingView = ranking;
        until(runner, () -> AppRunner.texts(rankingView).contains("Lina"));
        // Each row reads rank, member, likes: "1|Kai|0" then "2|Lina|0".
        assertTrue(AppRunner.texts(rankingView).toString(), String.join("|", AppRunner.texts(rankingView)).startsWith("1|Kai|0|2|Lina|0"));

        details.findViewById(R.id.act_details_contestants).performClick();
        ContestantActivity contestants = runner.waitFor(ContestantActivity.class, 3000);
        assertNotNull(contestants);
        until(runner, () -> text(contestants).contains("Kai"));
        assertTrue(text(contestants).contains("Street Cup"));
    }

    @Test
    public void matchPageLeadsToEnrolmentThatTheServerKeeps() throws Exception {
        runner.signIn();
        MatchDetailsActivity match = (MatchDetailsActivity) runner.open(new Intent(runner.app, MatchDetailsActivity.class)
                .putExtra("match_details", jazzStars()));
        // Gives the page time to load its web content and start the hh:mm:ss countdown.
        runner.run(1500);
        assertTrue(text(match), text(match).contains("Jazz Stars") && text(match).matches(".*\\d\\d:\\d\\d:\\d\\d.*"));
        assertEquals("http://127.0.0.1/match/S3002.html", shadowOf((android.webkit.WebView) match.findViewById(R.id.detail_web_view)).getLastLoadedUrl());
        match.findViewById(R.id.enter_match).performClick();
        EnrollInActivity enroll = runner.waitFor(EnrollInActivity.class, 3000);
        assertNotNull(enroll);
        runner.run(1500); // places and groups

        // The mobile number has 11 digits and the ID number is 18 characters, so both pass the
        // form's checks.
        fill(enroll, "Lina Wang", "13800000001", "11010519491231002X", "I dance jazz");
        pick(enroll, R.id.chose_place);
        pick(enroll, R.id.chose_group);
        assertEquals("Shenzhen", shown(enroll.findViewById(R.id.chose_place_text)));
        assertEquals("Senior", shown(enroll.findViewById(R.id.chose_group_text)));
        photo(enroll);
        enroll.findViewById(R.id.enroll_in_submit).performClick();
        until(runner, () -> !runner.server.enrolments().isEmpty());
        JsonObject e = runner.server.enrolments().get(0);
        assertEquals("M1001", e.get("memberCode").getAsString());
        assertEquals("S3002", e.get("subjectCode").getAsString());
        // Area and group codes are the subject code joined to the chosen place or group name.
        assertEquals("S3002-Shenzhen", e.get("areaCode").getAsString());
        assertEquals("S3002-Senior", e.get("groupCode").getAsString());
        assertEquals("11010519491231002X", e.get("paperNo").getAsString());
        // The server keeps the uploaded photo under a path ending in the picked file's name.
        assertTrue(e.get("photo").getAsString(), e.get("photo").getAsString().endsWith("photo.png"));
        runner.run(300);
        assertEquals(enroll.getString(R.string.done), shown(ShadowDialog.getLatestDialog(), R.id.tv_done_fail));

        // The contestants of the match show the photo, loaded from where the server keeps it.
        ContestantActivity contestants = (ContestantActivity) runner.open(new Intent(runner.app, ContestantActivity.class)
                .putExtra("subject_code", "S3002").putExtra("match_title", "Jazz Stars"));
        until(runner, () -> text(contestants).contains("Lina"));
        ImageView photo = row(contestants.getWindow().getDecorView(), R.id.recycler_view, "Lina").findViewById(R.id.details_cover);
        until(runner, () -> AppRunner.imageShown(photo));
        assertTrue(AppRunner.imageShown(photo));
    }

    @Test
    public void enrolmentChecksItsFieldsAndShowsTheServersRefusal() throws Exception {
        runner.signIn();
        // M1001 already has an enrolment in S3001, so the final complete submit is refused.
        entered("M1001", "S3001");
        EnrollInActivity enroll = (EnrollInActivity) runner.open(new Intent(runner.app, EnrollInActivity.class)
                .putExtra("subject_code", "S3001").putExtra("fee", "0").putExtra("match_title", "Street Cup"));
        // Gives the places and groups time to load before the pickers are used.
        runner.run(1500);
        // A field left empty: nothing is sent.
        fill(enroll, "", "13800000001", "11010519491231002X", "Street");
        pick(enroll, R.id.chose_place);
        pick(enroll, R.id.chose_group);
        enroll.findViewById(R.id.enroll_in_submit).performClick();
        // Each incomplete submit is stopped in the app; the toast names the first problem found.
        assertEquals(enroll.getString(R.string.tips_input), ShadowToast.getTextOfLatestToast());
        // A phone number of the wrong form.
        fill(enroll, "Lina Wang", "12345", "11010519491231002X", "Street");
        runner.run(100);
        enroll.findViewById(R.id.enroll_in_submit).performClick();
        assertEquals(enroll.getString(R.string.input_mobile_error), ShadowToast.getTextOfLatestToast());
        // No photo yet.
        fill(enroll, "Lina Wang", "13800000001", "11010519491231002X", "Street");
        runner.run(100);
        enroll.findViewById(R.id.enroll_in_submit).performClick();
        assertEquals(enroll.getString(R.string.upload_photo), ShadowToast.getTextOfLatestToast());
        // Only the seeded enrolment is held, so none of the failed submits reached the server.
        assertEquals(1, runner.server.enrolments().size());

        // All given, but the server holds an enrolment of this member already: it refuses, the screen says why.
        photo(enroll);
        runner.run(100);
        enroll.findViewById(R.id.enroll_in_submit).performClick();
        // The wait is for the result dialog with a reason field, not for the picker dialogs shown
        // earlier.
        until(runner, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_why) != null);
        assertEquals(enroll.getString(R.string.fail), shown(ShadowDialog.getLatestDialog(), R.id.tv_done_fail));
        assertTrue(shown(ShadowDialog.getLatestDialog(), R.id.tv_why).endsWith("you have entered this match already"));
        // The refusal added no enrolment.
        assertEquals(1, runner.server.enrolments().size());
    }

    @Test
    public void myMatchesListTheEnteredMatchAndOpenItWithoutEnrol() {
        runner.signIn();
        // M1002's enrolment in S3001 must not be listed, as only the signed-in member's matches
        // count.
        entered("M1001", "S3002");
        entered("M1002", "S3001");
        JoinMatchActivity mine = (JoinMatchActivity) runner.open(new Intent(runner.app, JoinMatchActivity.class));
        until(runner, () -> text(mine).contains("Jazz Stars"));
        assertTrue(text(mine), !text(mine).contains("Street Cup"));
        row(mine.getWindow().getDecorView(), R.id.rv_match_list, "Jazz Stars").findViewById(R.id.act_list_item).performClick();
        ActDetailsActivity details = runner.waitFor(ActDetailsActivity.class, 3000);
        assertNotNull(details);
        // The join_match extra opens the match without the enrol button.
        assertTrue(details.getIntent().getBooleanExtra("join_match", false));
        assertTrue(details.findViewById(R.id.act_details_enroll).getVisibility() != View.VISIBLE);
    }

    private static String shown(View view) {
        return String.join("|", AppRunner.texts(view));
    }

    private static String shown(Dialog dialog, int id) {
        return shown(dialog.findViewById(id));
    }

    private void fill(EnrollInActivity enroll, String name, String mobile, String idCard, String intro) {
        ((EditText) enroll.findViewById(R.id.edit_name)).setText(name);
        ((EditText) enroll.findViewById(R.id.edit_mobile_num)).setText(mobile);
        ((EditText) enroll.findViewById(R.id.edit_id_card)).setText(idCard);
        ((EditText) enroll.findViewById(R.id.edit_person_intero)).setText(intro);
    }

    @Test
    public void sharingAMatchSendsItsPicture() throws Exception {
        runner.signIn();
        List<SendMessageToWX.Req> sent = new ArrayList<>();
        // A proxy records every sendReq request. It answers true for boolean methods and null for
        // all others.
        MyApplication.wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) sent.add((SendMessageToWX.Req) args[0]);
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                });
        File pic = new File(runner.app.getCacheDir(), "match.png");
        try (FileOutputStream out = new FileOutputStream(pic)) {
            // The test writes a real PNG file so the app can decode it into the share thumbnail.
            Bitmap.createBitmap(50, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MatchBean bean = jazzStars();
        // A file URI lets the app load the picture from local storage.
        bean.setX042Pic(pic.toURI().toString());
        MatchDetailsActivity match = (MatchDetailsActivity) runner.open(new Intent(runner.app, MatchDetailsActivity.class)
                .putExtra("match_details", bean));
        runner.run(500);
        match.findViewById(R.id.detail_share).performClick();
        until(runner, () -> !sent.isEmpty());
        assertEquals("Jazz Stars", sent.get(0).message.title);
        // thumbData being set shows the picture was loaded and encoded into the message.
        assertNotNull(sent.get(0).message.thumbData);
    }

    /** Opens a picker and takes the row it offers. */
    private void pick(EnrollInActivity enroll, int id) {
        runner.run(100);
        enroll.findViewById(id).performClick();
        runner.run(100);
        // button1 is the dialog's positive button, which takes the row the picker offers first.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        runner.run(100);
    }

    /** Adds a photo the way the app asks for one: the sheet, the album, and the album's answer. */
    private void photo(EnrollInActivity enroll) throws Exception {
        File file = new File(enroll.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8x8 PNG is enough for the app to accept it as a photo.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        runner.run(100);
        enroll.findViewById(R.id.image_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.album_choice).performClick();
        // This is the album request the app started. The answer is built with the picker library's
        // own result format.
        Intent asked = shadowOf(enroll).getNextStartedActivityForResult().intent;
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        shadowOf(enroll).receiveResult(asked, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        runner.run(100);
    }
}
