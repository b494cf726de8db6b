package com.teldelix.app.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.teldelix.app.R;
import com.teldelix.app.config.AppConfig;
import com.teldelix.app.ui.resume.AddTagActivity;
import com.teldelix.app.ui.resume.CreateResumeActivity;
import com.teldelix.app.ui.resume.InterviewActivity;
import com.teldelix.app.ui.resume.InterviewDetailsActivity;
import com.teldelix.app.ui.resume.LookedActivity;
import com.teldelix.app.ui.resume.MyResumeActivity;
import com.teldelix.app.ui.resume.PreViewActivity;
import com.teldelix.app.ui.resume.ResumeListActivity;
import com.teldelix.app.ui.resume.UploadResumeActivity;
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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Resumes: a resume made of a work, its documents, and what enterprises did with it. */
@RunWith(RobolectricTestRunner.class)
public class ResumeTest {

    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        runner.signIn();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /**
     * Extras come as name, value pairs, so an odd count throws on the last name. The 1500 ms let
     * the screen's first requests be answered, and the cast fails if another screen ends up
     * current.
     */
    private <T extends Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent(runner.app, type);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        runner.open(intent);
        runner.run(1500);
        return type.cast(runner.current());
    }

    /**
     * A null class means the click opens no screen; otherwise waits up to 3000 ms for a screen of
     * that type.
     */
    private <T extends Activity> T click(View view, Class<T> opens) {
        view.performClick();
        runner.run(300);
        return opens == null ? null : runner.waitFor(opens, 3000);
    }

    private <T extends Activity> T click(Activity on, int id, Class<T> opens) {
        return click(on.findViewById(id), opens);
    }

    /** A view of a list row, scrolled into sight. */
    private View row(Activity a, int list, int position, int id) {
        // The row is scrolled to first because a position that is not laid out has no view holder,
        // and the lookup would then throw.
        RecyclerView recycler = a.findViewById(list);
        recycler.scrollToPosition(position);
        runner.run(100);
        return recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Acts on the latest dialog only, so it must be the one the previous click opened.
     */
    private void dialogClick(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        runner.run(800);
    }

    /**
     * Robolectric does not hand a finished screen's result back by itself; the callee's own start
     * intent is passed as the request it answers.
     */
    private void deliver(Activity caller, Activity callee) {
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        runner.run(800);
    }

    /**
     * finish() only marks the screen; its controller is walked through pause, stop and destroy so
     * the screen's own teardown runs and the caller comes back.
     */
    private void close(Activity activity) {
        activity.finish();
        for (ActivityController<? extends Activity> c : runner.started) {
            if (c.get() == activity) c.pause().stop().destroy();
        }
        runner.run(200);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static List<String> shown(Activity a) {
        return AppRunner.texts(a.getWindow().getDecorView());
    }

    /**
     * Keeps the records of member M1001, in the server's order; a record without memberCode throws
     * here.
     */
    private List<JsonObject> mine(List<JsonObject> all) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all) if ("M1001".equals(o.get("memberCode").getAsString())) out.add(o);
        return out;
    }

    /**
     * The tag dialog's text field has the id tv_withdraw_message; the tag is typed there and
     * confirmed.
     */
    private void addTag(AddTagActivity tags, String tag) {
        click(tags, R.id.ll_add_flow_tag, null);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.tv_withdraw_message)).setText(tag);
        dialogClick(R.id.confirm_btn);
    }

    @Test
    public void createResumeFromWorkWithDocumentAndTag() {
        CreateResumeActivity create = open(CreateResumeActivity.class, "composition_code", "W2004", "cover_pic", "");
        ResumeListActivity list = click(create, R.id.ll_create_add_word, ResumeListActivity.class);
        // Ticking the first document picks it; deliver then hands that choice back to the create
        // screen.
        click(row(list, R.id.recyclerView, 0, R.id.checkBox), null);
        deliver(create, list);
        assertEquals("lina-cv.doc", text(create, R.id.tv_create_word_name));

        AddTagActivity tags = click(create, R.id.ll_create_add_tag, AddTagActivity.class);
        addTag(tags, "jazz");
        click(tags, R.id.tv_tag_save, null);
        deliver(create, tags);
        assertEquals("jazz", text(create, R.id.tv_create_tag));

        click(create, R.id.tv_create_push, null);
        runner.run(1000);
        assertTrue(create.isFinishing());
        // The newest video resume is the last in the server's list.
        JsonObject saved = runner.server.videoResumes().get(runner.server.videoResumes().size() - 1);
        assertEquals("W2004", saved.get("compositionCode").getAsString());
        assertEquals("jazz", saved.get("label").getAsString());
        assertEquals("F6001", saved.get("recordCode").getAsString());
    }

    @Test
    public void documentsPreviewUploadRenameAndDelete() throws Exception {
        ResumeListActivity list = open(ResumeListActivity.class);
        PreViewActivity preview = click(row(list, R.id.recyclerView, 0, R.id.linearLayout), PreViewActivity.class);
        runner.run(1500);
        // Opening the preview downloads the document into DOWNLOAD_PATH; reading the file checks
        // that the bytes saved are the ones served.
        File cached = new File(AppConfig.DOWNLOAD_PATH + "lina-cv.doc");
        assertEquals("Lina - dancer. Street dance, five years on stage.", new String(Files.readAllBytes(cached.toPath()), StandardCharsets.UTF_8));
        assertTrue(shown(preview).toString().contains("lina-cv.doc"));
        close(preview);

        UploadResumeActivity upload = click(list, R.id.mUploadWords, UploadResumeActivity.class);
        upload.findViewById(R.id.rlMobileUpload).performClick();
        // getNextStartedActivity removes the intent it returns, so later calls will not see the
        // picker again.
        Intent picker = shadowOf(runner.app).getNextStartedActivity(); // the phone's file picker: answered here
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File doc = new File(runner.app.getCacheDir(), "kai.doc");
        Files.write(doc.toPath(), "Second resume".getBytes(StandardCharsets.UTF_8));
        // The picker is answered with a file uri in the app's cache directory, as if the member
        // had chosen that file.
        shadowOf(upload).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(doc)));
        runner.run(1500);
        assertTrue(upload.isFinishing());
        deliver(list, upload);
        // The rename check below reads docs.get(1) again, so it passes only if the server changes
        // that record in place.
        List<JsonObject> docs = mine(runner.server.resumes());
        assertEquals(2, docs.size());
        // The earlier document stays at index 0 and the upload comes second.
        assertEquals("Second resume", docs.get(1).get("content").getAsString());
        assertEquals("kai.doc", ((TextView) row(list, R.id.recyclerView, 1, R.id.title)).getText().toString());

        // The row's menu offers rename under ll_local_source; the new name is typed into
        // tv_dual_message.
        click(row(list, R.id.recyclerView, 1, R.id.more), null);
        dialogClick(R.id.ll_local_source);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dual_message)).setText("Kai 2026");
        dialogClick(R.id.confirm_btn);
        // Only the name is typed; the saved name keeps the ".doc" ending.
        assertEquals("Kai 2026.doc", docs.get(1).get("fileName").getAsString());
        assertEquals("Kai 2026.doc", ((TextView) row(list, R.id.recyclerView, 1, R.id.title)).getText().toString());

        // Deleting row 0 moves the renamed document up to position 0.
        click(row(list, R.id.recyclerView, 0, R.id.more), null);
        dialogClick(R.id.ll_delete);
        dialogClick(R.id.confirm_btn);
        assertEquals(1, mine(runner.server.resumes()).size());
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("Kai 2026.doc", ((TextView) row(list, R.id.recyclerView, 0, R.id.title)).getText().toString());
    }

    @Test
    public void myResumesInterviewsViewsTagAndDelete() {
        MyResumeActivity my = open(MyResumeActivity.class, "nickname", "Lina", "headimgurl", "");
        // A resume's tags are shown joined by commas.
        assertTrue(shown(my).toString(), shown(my).contains("street,solo"));

        InterviewActivity interviews = click(my, R.id.mInterviewDetails, InterviewActivity.class);
        InterviewDetailsActivity details = click(row(interviews, R.id.recycler_view, 0, R.id.interview_item_wrapper), InterviewDetailsActivity.class);
        assertEquals("Studio One", text(details, R.id.details_company_name));
        assertEquals("INV-6001", text(details, R.id.invite_code));
        close(details);
        close(interviews);

        LookedActivity looked = click(row(my, R.id.mRecyclerView, 0, R.id.mLookCount), LookedActivity.class);
        assertTrue(shown(looked).contains("Studio One"));
        close(looked);

        AddTagActivity tags = click(row(my, R.id.mRecyclerView, 0, R.id.mEditTag), AddTagActivity.class);
        addTag(tags, "jazz");
        click(tags, R.id.tv_tag_save, null);
        deliver(my, tags);
        // The new tag is appended after the existing ones, not put in their place.
        assertEquals("street,solo,jazz", runner.server.videoResumes().get(0).get("label").getAsString());
        assertTrue(shown(my).contains("street,solo,jazz"));

        click(row(my, R.id.mRecyclerView, 0, R.id.mMore), null);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_list)).getChildAt(0).performClick();
        runner.run(300);
        dialogClick(R.id.confirm_btn);
        assertTrue(mine(runner.server.videoResumes()).isEmpty());
    }

    @Test
    public void noDocumentEmptyTagAndEmptyNameAreRefused() {
        CreateResumeActivity create = open(CreateResumeActivity.class, "composition_code", "W2004", "cover_pic", "");
        // With no document chosen, publishing is refused and the screen stays open.
        click(create, R.id.tv_create_push, null);
        assertEquals(runner.app.getString(R.string.create_resume_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());

        AddTagActivity tags = click(create, R.id.ll_create_add_tag, AddTagActivity.class);
        // An empty tag is refused with a toast; the tag screen is then closed without a result.
        addTag(tags, "");
        assertEquals(runner.app.getString(R.string.please_input_tag), ShadowToast.getTextOfLatestToast());
        close(tags);

        ResumeListActivity list = click(create, R.id.ll_create_add_word, ResumeListActivity.class);
        click(row(list, R.id.recyclerView, 0, R.id.more), null);
        dialogClick(R.id.ll_local_source);
        dialogClick(R.id.confirm_btn); // no name typed
        // The toast text is a literal string, not a resource.
        assertEquals("the name is empty", ShadowToast.getTextOfLatestToast());
        // Nothing reached the server: the document keeps its name and there is still one video
        // resume.
        assertEquals("lina-cv.doc", runner.server.resumes().get(0).get("fileName").getAsString());
        assertEquals(runner.server.videoResumes().size(), 1);
    }
}
