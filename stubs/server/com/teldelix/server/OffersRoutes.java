/*
 * Coupons on sale, their orders, payment and the coupons bought: the prebuy ticket
 * classes of data.json ("ticketClasses"), orders made by /ticket2/generatePrebuyTicket, the
 * WeChat / Alipay order calls and the order check of the billing service (the app's @Url calls,
 * here under /pay/), my coupons and purchase records, and the orders list of /order/*.
 *
 * Payment is a billing service that cannot be had: an order stays unpaid, and the check answers
 * "unpaid", unless a test pays it with its own call, pay(server, orderNo). A paid order gives its
 * buyer a coupon of the class (status "00", not used) and a purchase record.
 */
package com.teldelix.server;

import static com.teldelix.server.StubServer.envelope;
import static com.teldelix.server.StubServer.num;
import static com.teldelix.server.StubServer.ok;
import static com.teldelix.server.StubServer.others;
import static com.teldelix.server.StubServer.str;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class OffersRoutes {

    private static final Map<StubServer, OffersRoutes> STATE = Collections.synchronizedMap(new WeakHashMap<>());
    private static final long DAY = 24L * 60 * 60 * 1000;

    private final StubServer s;
    /** orderNo, member, ticketClass, name, price, status ("00" unpaid, "03" paid), time. */
    final List<JsonObject> orders = new ArrayList<>();
    /** Coupons bought: member + ticketNo, in order of purchase. */
    final List<JsonObject> purchases = new ArrayList<>();

    private OffersRoutes(StubServer s) {
        this.s = s;
    }

    static void register(StubServer s) {
        OffersRoutes o = new OffersRoutes(s);
        STATE.put(s, o);
        s.route("/ticket2/getPrebuyticketClass", req -> {
            s.member(req);
            List<Object> list = new ArrayList<>();
            for (JsonObject t : s.ticketClasses) list.add(o.ticketClass(t));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("cover", "http://127.0.0.1/offers/cover.png");
            data.put("ticketClassList", list);
            return ok(data);
        });
        s.route("/ticket2/generatePrebuyTicket", req -> {
            JsonObject me = s.member(req);
            JsonObject t = o.ticketClass(s.need(req, "prebuyTicketCode"));
            if (t == null) return envelope(StubServer.FAILED, false, "no such coupon", null);
            if (t.has("disabled") && t.get("disabled").getAsBoolean()) return envelope(StubServer.FAILED, false, "this coupon is not on sale", null);
            JsonObject order = new JsonObject();
            order.addProperty("orderNo", s.code("ORD"));
            order.addProperty("member", str(me, "memberCode"));
            order.addProperty("ticketClass", str(t, "code"));
            order.addProperty("name", str(t, "name"));
            order.addProperty("price", t.get("price").getAsDouble());
            order.addProperty("status", "00");
            order.addProperty("time", System.currentTimeMillis());
            o.orders.add(order);
            return envelope(StubServer.OK, true, "success", str(order, "orderNo"));
        });
        // The billing service's calls (JSON bodies, answers with code 0).
        s.route("/pay/wxPayOrder", req -> {
            JsonObject order = o.unpaidOrder(req);
            if (order == null) return o.refused("no such unpaid order");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("appid", "wx-app");
            data.put("partnerid", "partner");
            data.put("prepayid", "prepay-" + str(order, "orderNo"));
            data.put("package", "Sign=WXPay");
            data.put("noncestr", s.code("N"));
            data.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign is a digest of the order number alone, and appid and partnerid are fixed. A
            // WeChat Pay app payment is signed over appid, partnerid, prepayid, package, noncestr
            // and timestamp with the merchant key, so a real WeChat client would not accept these
            // values.
            data.put("sign", StubServer.digest(str(order, "orderNo")));
            data.put("ordernumber", str(order, "orderNo"));
            return billing(data);
        });
        s.route("/pay/aliPayOrder", req -> {
            JsonObject order = o.unpaidOrder(req);
            if (order == null) return o.refused("no such unpaid order");
            Map<String, Object> data = new LinkedHashMap<>();
            // This order string carries only out_trade_no and total_amount, with no sign. An
            // Alipay app order string is signed and carries app_id, method and biz_content, so
            // only this server's own callers can use it.
            data.put("alipay", "out_trade_no=" + str(order, "orderNo") + "&total_amount=" + order.get("price").getAsDouble());
            data.put("ordernumber", str(order, "orderNo"));
            return billing(data);
        });
        s.route("/pay/checkOrder", req -> {
            JsonObject me = s.member(req);
            JsonObject order = o.order(s.need(req, "ordernumber"));
            if (order == null || !str(order, "member").equals(str(me, "memberCode"))) return o.refused("no such order");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("ordernumber", str(order, "orderNo"));
            data.put("status", "03".equals(str(order, "status")) ? "paid" : "unpaid");
            return billing(data);
        });

        s.route("/ticket2/getcouponApp", req -> {
            JsonObject me = s.member(req);
            String status = req.params.getOrDefault("ticketStatus", "");
            List<Object> out = new ArrayList<>();
            for (JsonObject c : s.coupons) {
                if (!o.owns(c, me)) continue;
                if (!status.isEmpty() && !status.equals(str(c, "ticketStatus"))) continue;
                out.add(o.couponBean(c));
            }
            return ok(s.page(req, out));
        });
        s.route("/ticket2/changeStatus", req -> {
            JsonObject me = s.member(req);
            String no = s.need(req, "ticketNo");
            for (JsonObject c : s.coupons) {
                if (o.owns(c, me) && no.equals(str(c, "ticketNo"))) {
                    c.addProperty("ticketStatus", req.params.getOrDefault("ticketStatus", "01"));
                    return s.stringArray(Collections.singletonList(no));
                }
            }
            return envelope(StubServer.FAILED, false, "no such coupon", null);
        });
        s.route("/ticket2/purchaseHistory", req -> {
            JsonObject me = s.member(req);
            List<Object> out = new ArrayList<>();
            for (JsonObject p : o.purchases) {
                if (!str(p, "member").equals(str(me, "memberCode"))) continue;
                for (JsonObject c : s.coupons) if (str(c, "ticketNo").equals(str(p, "ticketNo"))) out.add(o.couponBean(c));
            }
            Collections.reverse(out);
            return ok(s.page(req, out));
        });
        s.route("/order/getECommerceOrder", req -> {
            JsonObject me = s.member(req);
            String status = req.params.getOrDefault("orderStatusCode", "");
            List<Object> out = new ArrayList<>();
            for (int i = o.orders.size() - 1; i >= 0; i--) {
                JsonObject order = o.orders.get(i);
                if (!str(order, "member").equals(str(me, "memberCode"))) continue;
                if (!status.isEmpty() && !status.equals(str(order, "status"))) continue;
                Map<String, Object> b = new LinkedHashMap<>();
                b.put("orderNo", str(order, "orderNo"));
                b.put("orderStatusCode", str(order, "status"));
                b.put("comTitle", str(order, "name"));
                b.put("comUrl", "http://127.0.0.1/offers/" + str(order, "ticketClass") + ".png");
                b.put("shopName", "Teldelix");
                b.put("salePrice", order.get("price").getAsDouble());
                b.put("quantity", 1);
                b.put("orderSum", order.get("price").getAsDouble());
                out.add(b);
            }
            return ok(s.page(req, out));
        });
    }

    /**
     * A test's own call standing in for the buyer paying at the billing service: the order becomes
     * paid and its buyer gets the coupon. Returns the coupon's ticket number.
     */
    public static String pay(StubServer s, String orderNo) {
        synchronized (s) {
            OffersRoutes o = STATE.get(s);
            JsonObject order = o.order(orderNo);
            if (order == null || !"00".equals(str(order, "status"))) throw new IllegalStateException("no unpaid order " + orderNo);
            order.addProperty("status", "03");
            JsonObject t = o.ticketClass(str(order, "ticketClass"));
            long now = System.currentTimeMillis();
            JsonObject c = new JsonObject();
            c.addProperty("owner", str(order, "member"));
            c.addProperty("ticketNo", s.code("TK"));
            c.addProperty("ticketClassName", str(t, "name"));
            c.addProperty("agio", t.get("price").getAsDouble());
            c.addProperty("ticketStatus", "00");
            c.addProperty("ticketNotes", "Bought with order " + orderNo);
            c.addProperty("useMode", "buy");
            c.addProperty("publishTime", now);
            c.addProperty("beginTime", now);
            c.addProperty("endTime", now + 30 * DAY);
            c.addProperty("minuteCount", num(t, "minutes"));
            s.coupons.add(c);
            JsonObject p = new JsonObject();
            p.addProperty("member", str(order, "member"));
            p.addProperty("ticketNo", str(c, "ticketNo"));
            o.purchases.add(p);
            return str(c, "ticketNo");
        }
    }

    /** The orders the server holds (orderNo, member, ticketClass, name, price, status). */
    public static List<JsonObject> orders(StubServer s) {
        return STATE.get(s).orders;
    }

    JsonObject order(String orderNo) {
        for (JsonObject order : orders) if (str(order, "orderNo").equals(orderNo)) return order;
        return null;
    }

    JsonObject unpaidOrder(StubServer.Req req) {
        JsonObject me = s.member(req);
        JsonObject order = order(s.need(req, "ordernumber"));
        if (order == null || !str(order, "member").equals(str(me, "memberCode")) || !"00".equals(str(order, "status"))) return null;
        return order;
    }

    /** The billing service's envelope: code 0, the message as a list of texts (OthersResult<String[], ..>). */
    static Map<String, Object> billing(Object data) {
        Map<String, Object> m = others(data);
        m.put("message", Arrays.asList("success"));
        return m;
    }

    Map<String, Object> refused(String why) {
        Map<String, Object> m = others(null);
        m.put("code", 1);
        m.put("message", Arrays.asList(why));
        return m;
    }

    JsonObject ticketClass(String code) {
        for (JsonObject t : s.ticketClasses) if (str(t, "code").equals(code)) return t;
        return null;
    }

    /** A ticket class as OffersBean. */
    Map<String, Object> ticketClass(JsonObject t) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("x121Prebuyticketcode", str(t, "code"));
        b.put("x121Prebuyticketname", str(t, "name"));
        b.put("x121Price", t.get("price").getAsDouble());
        b.put("x121Originalprice", t.has("originalPrice") ? t.get("originalPrice").getAsDouble() : t.get("price").getAsDouble());
        b.put("x121Pic", "http://127.0.0.1/offers/" + str(t, "code") + ".png");
        b.put("x121Isdisable", t.has("disabled") && t.get("disabled").getAsBoolean() ? 1 : 0);
        b.put("x121Issingle", 1);
        b.put("x121Timespan", num(t, "minutes"));
        return b;
    }

    /** Coupons are the server's (also made by other routes): the owner is "owner" or "memberCode". */
    boolean owns(JsonObject c, JsonObject me) {
        String code = str(me, "memberCode");
        return code.equals(str(c, "owner")) || code.equals(str(c, "memberCode"));
    }

    /** A coupon as CouponBean. */
    Map<String, Object> couponBean(JsonObject c) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("owner", str(c, "owner").isEmpty() ? str(c, "memberCode") : str(c, "owner"));
        b.put("ticketNo", str(c, "ticketNo"));
        b.put("ticketClassName", str(c, "ticketClassName"));
        b.put("ticketNotes", str(c, "ticketNotes"));
        b.put("ticketStatus", str(c, "ticketStatus"));
        b.put("useMode", str(c, "useMode"));
        b.put("agio", c.has("agio") ? c.get("agio").getAsDouble() : 0);
        b.put("minuteCount", num(c, "minuteCount"));
        for (String k : new String[]{"publishTime", "beginTime", "endTime"}) b.put(k, c.has(k) ? c.get(k).getAsLong() : 0L);
        return b;
    }
}
