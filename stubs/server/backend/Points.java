package backend;

import com.alibaba.fastjson.JSONObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: entropy (熵值) points and DKE earnings of the My tab. The entropy
 * log kept here holds source 2 (signed up) and 3 (brought in a user, by sign-up or by a bound
 * invite code); paid orders of Orders add source 1 (origin_add points a order) and are the
 * earnings (the dke_reward of each), beside the recommenders' shares of those rewards (source 4,
 * earnings too): SHARES[0] of a payer's reward to their recommender, SHARES[1] to the one above.
 */
class Points {
    static final double REGISTER_POINTS = 10;
    static final double INVITE_POINTS = 20;
    static final double[] SHARES = {0.1, 0.05};
    static final int SHARE = 4;

    static class Entry {
        String userId;
        int source;
        String title;
        String desc;
        double number;
        String time;
        String payerId;
    }

    private final BackendServer server;
    private final List<Entry> log = new ArrayList<>();

    Points(BackendServer server) {
        this.server = server;
    }

    void addTo(Map<String, BackendServer.Endpoint> endpoints) {
        endpoints.put("entropy_value", form -> reply(form, "original", false));
        endpoints.put("yesterday_value", form -> reply(form, "dke", true));
    }

    private Entry add(String userId, int source, String title, String desc, double number) {
        Entry entry = new Entry();
        entry.userId = userId;
        entry.source = source;
        entry.title = title;
        entry.desc = desc;
        entry.number = number;
        entry.time = Shops.now();
        log.add(entry);
        return entry;
    }

    /**
     * A new user's sign-up points, and the points of whoever brought them in.
     */
    void registered(Accounts.User user) {
        add(user.id, 2, "注册奖励", "注册成功", REGISTER_POINTS);
        invited(user);
    }

    /**
     * The points of the recommender that the user has just been bound to.
     */
    void invited(Accounts.User user) {
        if (user.recommender != null) {
            add(user.recommender.id, 3, "邀请奖励", "邀请 " + MyTab.name(user) + " 加入", INVITE_POINTS);
        }
    }

    /**
     * The shares of a paid reward that go up the payer's chain of recommenders, credited as DKE.
     */
    void shared(Accounts.User payer, double reward) {
        Accounts.User up = payer.recommender;
        for (int level = 0; level < SHARES.length && up != null; level++, up = up.recommender) {
            double share = Math.round(reward * SHARES[level] * 10000) / 10000.0;
            server.orders.reward(up.id, share, "推荐奖励 " + MyTab.name(payer));
            add(up.id, SHARE, "推荐奖励", MyTab.name(payer) + " 消费", share).payerId = payer.id;
        }
    }

    /**
     * The DKE the user has had as shares of the payer's rewards.
     */
    double sharesFrom(String userId, String payerId) {
        double sum = 0;
        for (Entry entry : log) {
            sum += entry.userId.equals(userId) && payerId.equals(entry.payerId) ? entry.number : 0;
        }
        return Math.round(sum * 10000) / 10000.0;
    }

    /**
     * The user's entries, newest first: entropy points, or DKE earnings.
     */
    List<Entry> entries(String userId, boolean earnings) {
        List<Entry> list = new ArrayList<>();
        for (Entry entry : log) {
            if (entry.userId.equals(userId) && (entry.source == SHARE) == earnings) {
                list.add(entry);
            }
        }
        for (Orders.Order order : server.orders.orders) {
            if (order.user_id.equals(userId) && "2".equals(order.pay_status)) {
                Entry entry = new Entry();
                entry.userId = userId;
                entry.source = 1;
                entry.title = server.shops.approved(String.valueOf(order.mall_id)).name;
                entry.desc = earnings ? "消费直返" : "消费 ¥" + order.order_amount;
                entry.number = earnings ? order.dke_reward : order.origin_add;
                entry.time = order.create_time;
                list.add(entry);
            }
        }
        list.sort(Comparator.comparing((Entry entry) -> entry.time).reversed());
        return list;
    }

    /**
     * The sum of the entries on or after the day given as yyyy-MM-dd.
     */
    static double since(List<Entry> entries, String day) {
        double sum = 0;
        for (Entry entry : entries) {
            sum += entry.time.compareTo(day) >= 0 ? entry.number : 0;
        }
        return Math.round(sum * 10000) / 10000.0;
    }

    double original(String userId) {
        return since(entries(userId, false), "");
    }

    double yesterdayEarnings(String userId) {
        List<Entry> entries = entries(userId, true);
        LocalDate today = LocalDate.now();
        return Math.round((since(entries, today.minusDays(1).toString()) - since(entries, today.toString())) * 10000) / 10000.0;
    }

    /**
     * The total under the given key, today's, this week's and this month's, and a page of the
     * entries grouped by day.
     */
    private String reply(Map<String, String> form, String totalKey, boolean earnings) {
        Accounts.User user = server.accounts.byId(form.get("user_id"));
        if (user == null) {
            return Accounts.notLoggedIn();
        }
        List<Entry> entries = entries(user.id, earnings);
        LocalDate today = LocalDate.now();
        JSONObject data = new JSONObject(true);
        double total = since(entries, "");
        data.put(totalKey, earnings ? (Object) total : String.valueOf((long) total));
        data.put("today_total", since(entries, today.toString()));
        data.put("week_total", since(entries, today.with(DayOfWeek.MONDAY).toString()));
        data.put("month_total", since(entries, today.withDayOfMonth(1).toString()));
        JSONObject page = Shops.page(form, entries);
        Map<String, List<JSONObject>> days = new LinkedHashMap<>();
        for (Object each : (List<?>) page.get("data")) {
            Entry entry = (Entry) each;
            JSONObject row = new JSONObject(true);
            row.put("source", entry.source);
            row.put("title", entry.title);
            row.put("desc", entry.desc);
            row.put("create_time", entry.time);
            row.put("number", entry.number);
            row.put("type_desc", earnings ? "DKE" : "熵值");
            days.computeIfAbsent(entry.time.substring(0, 10), day -> new ArrayList<>()).add(row);
        }
        List<JSONObject> groups = new ArrayList<>();
        for (Map.Entry<String, List<JSONObject>> day : days.entrySet()) {
            JSONObject group = new JSONObject(true);
            group.put("dt", day.getKey());
            group.put("data", day.getValue());
            groups.add(group);
        }
        page.put("data", groups);
        data.put("log_list", page);
        return BackendServer.ok("获取成功", data);
    }
}
