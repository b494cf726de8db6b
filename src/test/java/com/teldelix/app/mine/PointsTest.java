package com.teldelix.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teldelix.app.R;
import com.teldelix.app.fragment.mine.MineFragment;
import com.teldelix.app.ui.mine.MemberPointActivity;
import com.teldelix.app.ui.mine.PointDetailsActivity;
import com.teldelix.app.ui.mine.PointRolesActivity;
import com.teldelix.app.ui.mine.couponOffers.MyCouponActivity;
import com.teldelix.app.ui.mine.couponOffers.OffersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Member points: the balance, the exchange for a coupon, the details and the rules. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest extends MineScreens {

    /**
     * Lina starts with 120 points; one exchange costs 100.
     */
    @Test
    public void pointsAreExchangedForACouponAndListed() {
        MineFragment mine = openMine();
        click(mine.getView().findViewById(R.id.mine_point_view));
        MemberPointActivity points = runner.waitFor(MemberPointActivity.class, 2000);
        runner.run(800);
        TextView balance = points.findViewById(R.id.tv_point_num);
        assertEquals("120", balance.getText().toString());

        click(points.findViewById(R.id.tv_point_exchange));
        runner.run(800);
        // The server takes 100 points and gives Lina a "Class pass" coupon; the balance on screen
        // drops to 20.
        assertEquals(20, runner.server.user("M1001").get("points").getAsInt());
        JsonObject coupon = runner.server.coupons().get(0);
        assertEquals("M1001", coupon.get("owner").getAsString());
        assertEquals("Class pass", coupon.get("ticketClassName").getAsString());
        assertEquals("20", balance.getText().toString());

        click(points.findViewById(R.id.iv_point_details));
        PointDetailsActivity details = runner.waitFor(PointDetailsActivity.class, 2000);
        runner.run(800);
        String shown = shown(details.getWindow().getDecorView());
        // The details show the 20 left and the exchange as -100.0.
        assertTrue(shown, shown.contains("20") && shown.contains("exchanged for Class pass") && shown.contains("-100.0"));

        details.finish();
        // The question mark opens the points rules.
        click(points.findViewById(R.id.iv_point_help_question));
        assertNotNull(runner.waitFor(PointRolesActivity.class, 2000));
    }

    @Test
    public void aCouponExchangedForPointsShowsInMyCoupons() {
        MineFragment mine = openMine();
        click(mine.getView().findViewById(R.id.mine_point_view));
        MemberPointActivity points = runner.waitFor(MemberPointActivity.class, 2000);
        runner.run(800);
        click(points.findViewById(R.id.tv_point_exchange));
        runner.run(800);
        // The coupon's number, to find it in My coupons.
        String ticketNo = runner.server.coupons().get(0).get("ticketNo").getAsString();
        points.finish();

        click(mine.getView().findViewById(R.id.mine_coupon_view));
        OffersActivity offers = runner.waitFor(OffersActivity.class, 2000);
        runner.run(800);
        // The title's right button leads from the offers to My coupons.
        click(offers.findViewById(R.id.title_right));
        MyCouponActivity coupons = runner.waitFor(MyCouponActivity.class, 2000);
        runner.run(1000);
        String shown = shown(coupons.findViewById(R.id.recycler_view));
        // The exchanged coupon is listed by number and name, marked unused.
        assertTrue(shown, shown.contains(ticketNo) && shown.contains("Class pass") && shown.contains(coupons.getString(R.string.coupon_no_use)));
    }

    @Test
    public void tooFewPointsAreNotExchanged() {
        // 40 points, fewer than the 100 an exchange needs.
        runner.server.user("M1001").addProperty("points", 40);
        MineFragment mine = openMine();
        click(mine.getView().findViewById(R.id.mine_point_view));
        MemberPointActivity points = runner.waitFor(MemberPointActivity.class, 2000);
        runner.run(800);
        click(points.findViewById(R.id.tv_point_exchange));
        // The exchange is refused with a toast; no coupon is made and the points are kept.
        assertEquals(points.getString(R.string.exchange_point_100), toast());
        assertTrue(runner.server.coupons().isEmpty());
        assertEquals(40, runner.server.user("M1001").get("points").getAsInt());
    }
}
