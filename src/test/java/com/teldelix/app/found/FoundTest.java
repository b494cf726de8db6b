package com.teldelix.app.found;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import java.util.List;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldelix.app.R;
import com.teldelix.app.common.AccountUtils;
import com.teldelix.app.model.CityBean;
import com.teldelix.app.ui.found.citypicker.CityPickerActivity;
import com.teldelix.app.ui.device.DeviceMapActivity;
import com.teldelix.app.ui.device.NewDevicesListActivity;
import com.teldelix.app.ui.found.FoundCompositionActivity;
import com.teldelix.app.ui.found.FoundFriendsActivity;
import com.teldelix.app.ui.found.FoundVideoActivity;
import com.teldelix.app.ui.main.MainActivity;
import com.teldelix.server.AppRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Found tab: hot and recommended lists, people, nearby devices and the device map. */
@RunWith(RobolectricTestRunner.class)
public class FoundTest {

    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        System.setProperty("teldelix.devices.url", runner.server.url() + "/api/Index/entry");
    }

    @After
    public void tearDown() {
        runner.run(100); // lets ButterKnife's click debouncer enable clicks again for the next test
        runner.stop();
    }

    private MainActivity foundTab() {
        MainActivity main = runner.signIn();
        AppRunner.click(AppRunner.text(main.getWindow().getDecorView(), "Found"));
        runner.run(1500);
        return main;
    }

    @Test
    public void hotListAndPeopleToFollow() {
        MainActivity main = foundTab();
        // the first tab is the hot list, most played first
        RecyclerView hot = main.findViewById(R.id.found_recycler_view);
        List<String> texts = AppRunner.texts(hot);
        assertEquals("Krump battle", texts.get(0));

        main.findViewById(R.id.found_people).performClick();
        FoundFriendsActivity friends = runner.waitFor(FoundFriendsActivity.class, 2000);
        runner.run(800);
        RecyclerView people = friends.findViewById(R.id.recycler_view);
        View kai = null;
        for (int p = 0; kai == null && p < people.getAdapter().getItemCount(); p++) {
            people.scrollToPosition(p);
            runner.run(50);
            for (int i = 0; i < people.getChildCount(); i++) {
                if ("Kai".contentEquals(((TextView) people.getChildAt(i).findViewById(R.id.mUserName)).getText())) kai = people.getChildAt(i);
            }
        }
        assertNotNull(kai);
        kai.findViewById(R.id.mUserConcern).performClick();
        runner.run(600);
        assertTrue(runner.server.follows("M1001", "M1002"));
    }

    @Test
    public void devicesOfTheSavedCityAndTheMap() {
        AccountUtils.setCityCode("310100");
        AccountUtils.setLatitude(31.23);
        AccountUtils.setLongitude(121.47);
        MainActivity main = foundTab();
        main.findViewById(R.id.found_devices).performClick();
        NewDevicesListActivity devices = runner.waitFor(NewDevicesListActivity.class, 2000);
        runner.run(1000);
        RecyclerView list = devices.findViewById(R.id.rv_device_list);
        List<String> texts = AppRunner.texts(list);
        assertTrue(texts.contains("Jing'an dance box"));
        assertFalse(texts.contains("Chaoyang dance box"));

        list.getChildAt(0).performClick();
        DeviceMapActivity map = runner.waitFor(DeviceMapActivity.class, 2000);
        assertNotNull(map);
        assertTrue(AppRunner.texts(map.getWindow().getDecorView()).contains("1 West Nanjing Road"));
    }

    @Test
    public void navigateHandsTheDevicesGpsPositionToTheMapApp() {
        AccountUtils.setCityCode("310100");
        MainActivity main = foundTab();
        main.findViewById(R.id.found_devices).performClick();
        NewDevicesListActivity devices = runner.waitFor(NewDevicesListActivity.class, 2000);
        runner.run(1000);
        ((RecyclerView) devices.findViewById(R.id.rv_device_list)).getChildAt(0).performClick();
        DeviceMapActivity map = runner.waitFor(DeviceMapActivity.class, 2000);
        map.findViewById(R.id.txt_navi).performClick();
        Intent geo = shadowOf(map).getNextStartedActivity();
        assertEquals("geo:31.2288,121.448", geo.getData().toString().split("\\?")[0]);
    }

    @Test
    public void noLocationLoadsNothingAndACityWithoutDevicesShowsEmpty() {
        MainActivity main = foundTab();
        main.findViewById(R.id.found_devices).performClick();
        NewDevicesListActivity devices = runner.waitFor(NewDevicesListActivity.class, 2000);
        runner.run(1000);
        assertEquals(View.GONE, devices.findViewById(R.id.rv_device_list).getVisibility());
        assertEquals("", AccountUtils.getCityCode());
    }

    @Test
    public void cityPickerListsTheServersCitiesAndReturnsTheOnePicked() {
        runner.signIn();
        // as its callers open it: with the city chosen before under "object"
        CityBean before = new CityBean();
        before.setX087_AreaName("上海");
        Intent intent = new Intent(runner.app, CityPickerActivity.class).putExtra("object", before);
        CityPickerActivity picker = (CityPickerActivity) runner.open(intent);
        runner.run(800);
        RecyclerView cities = picker.findViewById(R.id.recyclerView);
        assertEquals(3, cities.getAdapter().getItemCount());
        assertEquals("北京", AppRunner.texts(cities).get(0)); // sorted by pinyin
        picker.onIndexSelected("S", 0); // the side index bar's letter
        runner.run(100);
        cities.getChildAt(0).performClick();
        Intent result = shadowOf(picker).getResultIntent();
        assertTrue(picker.isFinishing());
        assertEquals("310100", ((CityBean) result.getSerializableExtra("object")).getX087_AreaCode()); // the letter scrolled Shanghai to the top
    }

    @Test
    public void typingThePinyinStartOfACityFindsIt() {
        runner.signIn();
        CityPickerActivity picker = (CityPickerActivity) runner.open(new Intent(runner.app, CityPickerActivity.class).putExtra("object", new CityBean()));
        runner.run(800);
        ((EditText) picker.findViewById(R.id.search_content)).setText("shen");
        runner.run(100);
        RecyclerView cities = picker.findViewById(R.id.recyclerView);
        assertEquals(1, cities.getAdapter().getItemCount());
        assertEquals("深圳", AppRunner.texts(cities).get(0));
    }

    @Test
    public void peopleSearchListsTheMembersItNamesAndTheFollowHoldsOnReopening() {
        MainActivity main = foundTab();
        FoundFriendsActivity friends = people(main, "Kai");
        RecyclerView list = friends.findViewById(R.id.recycler_view);
        assertEquals("[Kai]", names(list).toString());
        TextView follow = list.getChildAt(0).findViewById(R.id.mUserConcern);
        assertEquals(friends.getString(R.string.more_add_concern), follow.getText().toString());
        follow.performClick();
        runner.run(600);
        assertTrue(runner.server.follows("M1001", "M1002"));

        friends.finish();
        runner.run(100);
        friends = people(main, "Kai");
        follow = ((RecyclerView) friends.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.mUserConcern);
        assertEquals(friends.getString(R.string.more_concerned), follow.getText().toString());
        follow.performClick();
        runner.run(600);
        assertFalse(runner.server.follows("M1001", "M1002"));
    }

    @Test
    public void peopleSearchSearchesTheLastOfQuicklyTypedTexts() {
        FoundFriendsActivity friends = people(foundTab(), "Kai");
        EditText box = friends.findViewById(R.id.found_hot_keyword);
        box.setText("i");
        box.setText("Mei"); // within 200 ms of the last edit
        runner.run(800);
        assertEquals("[Mei]", names(friends.findViewById(R.id.recycler_view)).toString());
    }

    @Test
    public void videoSearchSearchesTheLastOfQuicklyTypedTexts() {
        foundTab().findViewById(R.id.found_video).performClick();
        FoundCompositionActivity videos = runner.waitFor(FoundCompositionActivity.class, 2000);
        runner.run(800);
        EditText box = videos.findViewById(R.id.found_hot_keyword);
        box.setText("a");
        box.setText("Jazz"); // within 300 ms of the last edit
        runner.run(800);
        List<String> texts = AppRunner.texts(videos.findViewById(R.id.recycler_view));
        assertTrue(texts.toString(), texts.contains("Jazz walk") && !texts.contains("Krump battle"));
    }

    /** Opens Found's people screen and types a keyword. */
    private FoundFriendsActivity people(MainActivity main, String keyword) {
        main.findViewById(R.id.found_people).performClick();
        FoundFriendsActivity friends = runner.waitFor(FoundFriendsActivity.class, 2000);
        runner.run(800);
        ((EditText) friends.findViewById(R.id.found_hot_keyword)).setText(keyword);
        runner.run(800);
        return friends;
    }

    private static List<String> names(RecyclerView list) {
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(((TextView) list.getChildAt(i).findViewById(R.id.mUserName)).getText().toString());
        return out;
    }

    @Test
    public void foundVideoListsTheWorksOfTheMatchTypeItIsGiven() {
        runner.signIn();
        // Nothing in the app opens this screen: it is started with the extras it reads.
        Intent intent = new Intent(runner.app, FoundVideoActivity.class)
                .putExtra("city_code", "").putExtra("found_list_type", runner.app.getString(R.string.found_act_video));
        View screen = runner.open(intent).getWindow().getDecorView();
        runner.run(1500);
        List<String> texts = AppRunner.texts(screen);
        assertTrue(texts.contains("Morning routine"));
        assertTrue(texts.contains("Krump battle"));
        assertFalse(texts.contains("Jazz walk"));
    }
}
