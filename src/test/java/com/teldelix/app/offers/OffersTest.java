package com.teldelix.app.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.teldelix.app.R;
import com.teldelix.app.ui.mall.MyOrderActivity;
import com.teldelix.app.ui.mall.OrderContentFragment;
import com.teldelix.app.ui.mall.OrderDetailsActivity;
import com.teldelix.app.ui.mine.couponOffers.BuyRecordActivity;
import com.teldelix.app.ui.mine.couponOffers.MyCouponActivity;
import com.teldelix.app.ui.mine.couponOffers.OffersActivity;
import com.teldelix.app.ui.mine.couponOffers.OffersDetailsActivity;
import com.teldelix.app.ui.mine.couponOffers.OrderResultActivity;
import com.teldelix.server.AppRunner;
import com.teldelix.server.OffersRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Coupons on sale, buying one (the payment stays unpaid unless the test pays), my coupons, records and orders. */
@RunWith(RobolectricTestRunner.class)
public class OffersTest {

    /**
     * Each test gets a new runner, signed in before any screen opens, and stops it afterwards.
     */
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

    /** Mine's coupon button opens the offers; a class opens its details. */
    private OffersDetailsActivity details() {
        Activity offers = runner.open(new Intent(runner.app, OffersActivity.class));
        // Gives the offer list time to load before its rows are read.
        runner.run(1500);
        RecyclerView list = offers.findViewById(R.id.recycler_view);
        assertTrue(AppRunner.texts(list).toString(), AppRunner.texts(list).toString().contains("Class pass"));
        // Taps the first row, so the "Class pass" class has to be listed first.
        list.getChildAt(0).performClick();
        OffersDetailsActivity details = runner.waitFor(OffersDetailsActivity.class, 2000);
        assertNotNull(details);
        return details;
    }

    private OrderResultActivity pay(OffersDetailsActivity details) {
        // The agreement has to be ticked first. Without it, pay only shows a toast and makes no
        // order, as payWithoutAgreementMakesNoOrder checks.
        details.findViewById(R.id.choose_agreement).performClick();
        details.findViewById(R.id.goto_pay).performClick();
        // The order request and the order check both run before the result page opens, hence the
        // longer wait.
        OrderResultActivity result = runner.waitFor(OrderResultActivity.class, 4000);
        assertNotNull(result);
        return result;
    }

    @Test
    public void boughtCouponStaysUnpaidUntilPaidThenShowsInMyCouponsAndRecords() {
        OrderResultActivity result = pay(details());
        // The payment stand-in pays nothing: the order check answers unpaid.
        assertTrue(AppRunner.texts(result.getWindow().getDecorView()).contains(result.getString(R.string.pay_failed)));
        List<JsonObject> orders = OffersRoutes.orders(runner.server);
        assertEquals(1, orders.size());
        // The one order stays at status "00" while unpaid.
        assertEquals("00", orders.get(0).get("status").getAsString());

        // The buyer pays at the billing service (the test's own call); the coupon is then theirs.
        String ticketNo = OffersRoutes.pay(runner.server, orders.get(0).get("orderNo").getAsString());
        // Payment happens before My coupons opens, so its first load already holds the new ticket.
        result.findViewById(R.id.return_my_coupon).performClick();
        MyCouponActivity coupons = runner.waitFor(MyCouponActivity.class, 2000);
        assertNotNull(coupons);
        runner.run(1000);
        List<String> shown = AppRunner.texts(coupons.findViewById(R.id.recycler_view));
        assertTrue(shown.toString(), shown.contains(ticketNo) && shown.contains("Class pass"));
        // The chosen tab shows in its own colour, which moves to the other tab on a tap.
        TextView unused = coupons.findViewById(R.id.coupon_other_one), used = coupons.findViewById(R.id.coupon_other_two);
        // The colour is read from the screen, not fixed in the test, so it holds whatever colour
        // the theme gives the chosen tab.
        int chosen = unused.getCurrentTextColor();
        assertNotEquals(chosen, used.getCurrentTextColor());
        used.performClick();
        runner.run(600);
        assertEquals(chosen, used.getCurrentTextColor());
        assertNotEquals(chosen, unused.getCurrentTextColor());

        // On My coupons, the title's right button opens the buy records.
        coupons.findViewById(R.id.title_right).performClick();
        BuyRecordActivity records = runner.waitFor(BuyRecordActivity.class, 2000);
        assertNotNull(records);
        runner.run(1000);
        List<String> record = AppRunner.texts(records.findViewById(R.id.recycler_view));
        // A ticket that was bought but not used yet shows as coupon_no_use.
        assertTrue(record.toString(), record.contains(ticketNo) && record.contains(records.getString(R.string.coupon_no_use)));
    }

    @Test
    public void payWithoutAgreementMakesNoOrder() {
        OffersDetailsActivity details = details();
        // The agreement is left unticked on purpose.
        details.findViewById(R.id.goto_pay).performClick();
        runner.run(1000);
        assertEquals(details.getString(R.string.pay_agreement_none), ShadowToast.getTextOfLatestToast());
        assertTrue(runner.current() instanceof OffersDetailsActivity);
        assertTrue(OffersRoutes.orders(runner.server).isEmpty());
    }

    @Test
    public void myOrdersShowTheUnpaidOrderAndItsDetails() {
        pay(details());
        // get(0) is safe here: pay made exactly one order.
        String orderNo = OffersRoutes.orders(runner.server).get(0).get("orderNo").getAsString();
        FragmentActivity orders = (FragmentActivity) runner.open(new Intent(runner.app, MyOrderActivity.class));
        runner.run(1500);
        RecyclerView list = null;
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            // MyOrderActivity holds several OrderContentFragment tabs. Only the one whose
            // order_type is "ALL" is read, and if there were more than one, the last would win.
            if (f instanceof OrderContentFragment && "ALL".equals(f.getArguments().getString("order_type"))) {
                list = f.getView().findViewById(R.id.recycler_view);
            }
        }
        // Null here means no "ALL" tab was found among the attached fragments.
        assertNotNull(list);
        List<String> row = AppRunner.texts(list);
        assertTrue(row.toString(), row.contains(orders.getString(R.string.wait_pay)) && row.contains("Class pass"));
        list.getChildAt(0).performClick();
        OrderDetailsActivity detailsPage = runner.waitFor(OrderDetailsActivity.class, 2000);
        assertNotNull(detailsPage);
        List<String> shown = AppRunner.texts(detailsPage.getWindow().getDecorView());
        // The order number is matched inside the joined text, so it still passes when shown with a
        // label in the same view.
        assertTrue(shown.toString(), shown.contains(orders.getString(R.string.wait_pay))
                && shown.toString().contains(orderNo));
    }
}
