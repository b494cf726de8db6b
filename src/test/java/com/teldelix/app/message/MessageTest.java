package com.teldelix.app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.teldelix.app.R;
import com.teldelix.app.ui.contacts.ContactsActivity;
import com.teldelix.app.ui.main.MainActivity;
import com.teldelix.app.ui.message.FansNewsActivity;
import com.teldelix.server.AppRunner;
import com.teldelix.server.MessageRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Messages that other members' actions leave, the tab's badge, push, and the phone book's members. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    private AppRunner runner;
    private OtherMember kai;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        // Kai signs in as 13800000002 on the same server, so his calls leave messages for the
        // member signed in by the app.
        kai = new OtherMember(runner.server.url(), "13800000002", "move456");
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    private MainActivity signedIn() {
        MainActivity main = runner.signIn();
        // Lets the main screen finish its start-up requests.
        runner.run(500);
        return main;
    }

    /** Taps the bottom tab with this title. */
    private void tab(MainActivity main, String title) {
        View v = AppRunner.text(main.findViewById(R.id.navigation_bar), title);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        runner.run(1500);
    }

    /** What the Messages tab of the bottom bar shows: its title and its badge. */
    private static List<String> messagesTab(MainActivity main) {
        // Index 3 of main_tab_titles is the Messages tab.
        View v = AppRunner.text(main.findViewById(R.id.navigation_bar), main.getResources().getStringArray(R.array.main_tab_titles)[3]);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        return AppRunner.texts(v);
    }

    private static String text(MainActivity main, int id) {
        TextView v = main.findViewById(id);
        // A hidden count reads as "", so a badge that is set but not shown fails the check.
        return v.getVisibility() == View.VISIBLE ? v.getText().toString() : "";
    }

    @Test
    public void messagesOfOtherMembersAreCountedOnTheTabAndReadInTheirList() throws Exception {
        // These three calls leave one thumb-up, one follow and one comment message, which add up
        // to the tab's 3.
        kai.call("/member/thumbup", "compositionCode", "W2001", "isDeleted", "1");
        kai.call("/member/attention", "toWho", "M1001", "isCancel", "1");
        kai.call("/comment/publishcomment", "compositionCode", "W2001", "content", "Nice moves");
        MainActivity main = signedIn();
        tab(main, main.getResources().getStringArray(R.array.main_tab_titles)[3]);
        assertEquals("1", text(main, R.id.message_comment_count));
        assertEquals("1", text(main, R.id.message_thumbup_count));
        assertEquals("1", text(main, R.id.messge_fans_count));
        assertTrue(messagesTab(main).contains("3"));

        main.findViewById(R.id.message_fans_view).performClick();
        FansNewsActivity fans = runner.waitFor(FansNewsActivity.class, 2000);
        assertNotNull(fans);
        runner.run(1500);
        RecyclerView list = fans.findViewById(R.id.recycler_view);
        assertTrue(AppRunner.texts(list).contains("Kai"));
        for (JsonObject m : MessageRoutes.messages(runner.server)) {
            // Opening the fans list marks only gz_01 messages read; the other types stay unread.
            assertEquals(m.get("type").getAsString(), m.get("type").getAsString().equals("gz_01"), m.get("read").getAsBoolean());
        }
        // Follow back from the fans message.
        list.getChildAt(0).findViewById(R.id.user_concern).performClick();
        runner.run(1000);
        assertTrue(runner.server.follows("M1001", "M1002"));
    }

    @Test
    public void commentBeforeTheStartSetsTheBadgeBeforeMessagesIsOpened() throws Exception {
        kai.call("/comment/publishcomment", "compositionCode", "W2001", "content", "Nice moves");
        MainActivity main = signedIn();
        runner.run(1500);
        // The Messages tab was never opened, so its views are absent and the badge must come from
        // loading at start-up.
        assertNull(main.findViewById(R.id.message_comment_view));
        assertTrue(messagesTab(main).toString(), messagesTab(main).contains("1"));
    }

    @Test
    public void pushOfACommentSetsTheBadgeAndOneTapOfItsNotificationOpensTheMessagesTabOnce() throws Exception {
        MainActivity main = signedIn();
        kai.call("/comment/publishcomment", "compositionCode", "W2001", "content", "Great");
        // The push SDK delivers the server's notification to the app's receivers.
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").addCategory(runner.app.getPackageName())
                .setPackage(runner.app.getPackageName())
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 7)
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "Teldelix")
                .putExtra("cn.jpush.android.ALERT", "Kai commented on your work")
                .putExtra("cn.jpush.android.EXTRA", "{\"contentType\":\"pl_01\"}");
        // Stands in for the push SDK delivering the server's notification to the app's receivers.
        runner.app.sendBroadcast(push);
        runner.run(1500);
        assertNull(main.findViewById(R.id.message_comment_view));
        assertTrue(messagesTab(main).toString(), messagesTab(main).contains("1"));
        NotificationManager nm = (NotificationManager) runner.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The app posts exactly one notification for the push.
        assertEquals(1, shadowOf(nm).getAllNotifications().size());

        int before = runner.started.size();
        runner.app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(runner.app.getPackageName())
                .setPackage(runner.app.getPackageName())
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 7)
                .putExtra("cn.jpush.android.EXTRA", "{\"contentType\":\"pl_01\"}"));
        runner.run(1500);
        // Exactly one new screen: a single tap must not open the Messages tab twice.
        assertEquals(before + 1, runner.started.size());
        MainActivity opened = (MainActivity) runner.current();
        // The tap opens a new MainActivity that already shows the Messages tab.
        assertTrue(opened != main && opened.findViewById(R.id.message_comment_view).isShown());
        assertEquals("1", text(opened, R.id.message_comment_count));
    }

    /** The phone book, as the device's contacts provider holds it. */
    public static class PhoneBook extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every query gets the same two rows; MatrixCursor rejects a row whose length differs from
         * the projection, so the app must ask for exactly two columns, name then number.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(projection);
            // The number is spaced, so the app must normalise it to match 13800000002.
            c.addRow(new Object[]{"Kai from class", "138 0000 0002"});
            // This number belongs to no member and must not be listed.
            c.addRow(new Object[]{"Plumber", "139-1111-2222"});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void phoneBookMembersAreListedAndFollowedAll() {
        signedIn();
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        // The permission must be granted before the screen opens and reads the phone book.
        shadowOf(runner.app).grantPermissions(Manifest.permission.READ_CONTACTS);
        ContactsActivity contacts = (ContactsActivity) runner.open(new Intent(runner.app, ContactsActivity.class));
        runner.run(1500);
        List<String> shown = AppRunner.texts(contacts.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Kai") && shown.contains("Kai from class") && !shown.contains("Plumber"));
        contacts.findViewById(R.id.contacts_all_concern).performClick();
        runner.run(1500);
        assertTrue(runner.server.follows("M1001", "M1002"));
    }
}
