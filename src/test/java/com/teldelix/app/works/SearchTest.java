package com.teldelix.app.works;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldelix.app.R;
import com.teldelix.app.ui.main.MainActivity;
import com.teldelix.app.ui.search.SearchActivity;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.server.AppRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The search screen, opened from the Works tab. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        runner.run(100); // lets ButterKnife's click debouncer enable clicks again for the next test
        runner.stop();
    }

    private SearchActivity openSearch() {
        // a phone that is touched is in touch mode: clearing the box's focus leaves no view focused
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        MainActivity main = runner.signIn();
        // The Works tab is found by its label text.
        AppRunner.click(AppRunner.text(main.getWindow().getDecorView(), "Works"));
        runner.run(500);
        main.findViewById(R.id.tab_search).performClick();
        SearchActivity search = runner.waitFor(SearchActivity.class, 2000);
        runner.run(500);
        return search;
    }

    private static View tipRow(View tips, String text) {
        View t = AppRunner.text(tips, text);
        while (t.getParent() != tips) t = (View) t.getParent();
        return t;
    }

    private void enter(EditText box) {
        // Only a key-down is sent; the box searches on it.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        runner.run(600);
    }

    @Test
    public void hotWordsTipsVideosAndUsersWithLikeFollowAndHistory() {
        SearchActivity search = openSearch();
        EditText box = search.findViewById(R.id.search_content);
        assertTrue(AppRunner.texts(search.findViewById(R.id.hot_recycler_view)).contains("jazz"));

        // tips as the member types
        box.requestFocus();
        // Part of a word, so the list shows tips and not yet a search.
        box.setText("jaz");
        runner.run(600);
        View tips = search.findViewById(R.id.tips_recycler_view);
        assertTrue(AppRunner.texts(tips).contains("jazz"));
        // More than one tip contains "jazz"; the row is picked by its full text.
        tipRow(tips, "Jazz walk").findViewById(R.id.mTipsView).performClick();
        runner.run(600);

        // the tip is searched: one video, kept in the history
        RecyclerView videos = search.findViewById(R.id.video_recycler_view);
        assertEquals("Videos (1)", ((TextView) search.findViewById(R.id.video_count)).getText().toString());
        assertTrue(AppRunner.texts(videos).contains("Jazz walk"));
        // The history lists the newest word first.
        assertEquals("Jazz walk", PrefsHelper.getSearchHistory().get(0));
        videos.getChildAt(0).findViewById(R.id.mThumbupView).performClick();
        runner.run(600);
        assertTrue(runner.server.likes("M1001", "W2003"));
        // The like shows on the row as a count of 1.
        assertTrue(AppRunner.texts(videos).contains("1"));

        // users, by the word typed and entered
        box.setText("Kai");
        runner.run(600);
        // The typed word is entered as a search; the users tab shows its results.
        enter(box);
        search.findViewById(R.id.user_view).performClick();
        runner.run(600);
        RecyclerView users = search.findViewById(R.id.user_recycler_view);
        assertTrue(AppRunner.texts(users).contains("Kai"));
        users.getChildAt(0).findViewById(R.id.mUserConcern).performClick();
        runner.run(600);
        assertTrue(runner.server.follows("M1001", "M1002"));
        assertEquals(search.getString(R.string.more_concerned), ((TextView) users.getChildAt(0).findViewById(R.id.mUserConcern)).getText().toString());

        // the history keeps both words until its clear button
        assertEquals("Kai", PrefsHelper.getSearchHistory().get(0));
        // Clearing empties the stored history and hides the history view straight away.
        search.findViewById(R.id.history_delete).performClick();
        assertTrue(PrefsHelper.getSearchHistory().isEmpty());
        assertEquals(View.GONE, search.findViewById(R.id.history_view).getVisibility());
    }

    @Test
    public void keyboardSearchButtonSearches() {
        SearchActivity search = openSearch();
        EditText box = search.findViewById(R.id.search_content);
        box.setText("Jazz walk");
        runner.run(600);
        // The editor action is sent directly, as the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        runner.run(600);
        assertEquals("Videos (1)", ((TextView) search.findViewById(R.id.video_count)).getText().toString());
    }

    @Test
    public void emptyWordIsRefusedAndNoResultsShowEmpty() {
        SearchActivity search = openSearch();
        EditText box = search.findViewById(R.id.search_content);
        // An empty box is refused with a toast built on its own TextView; no results are shown and
        // nothing goes into the history.
        enter(box);
        assertEquals(search.getString(R.string.search_empty_hint), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals(View.GONE, search.findViewById(R.id.result_layout).getVisibility());
        assertTrue(PrefsHelper.getSearchHistory().isEmpty());

        box.setText("nothing like this");
        runner.run(600);
        enter(box);
        // With no match the count still reads zero, and the empty video and user lists are hidden.
        assertEquals("Videos (0)", ((TextView) search.findViewById(R.id.video_count)).getText().toString());
        assertEquals(View.GONE, search.findViewById(R.id.video_recycler_view).getVisibility());
        search.findViewById(R.id.user_view).performClick();
        runner.run(600);
        assertEquals(View.GONE, search.findViewById(R.id.user_recycler_view).getVisibility());
    }
}
