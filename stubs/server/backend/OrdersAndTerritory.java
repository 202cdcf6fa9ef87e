package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: what the orders tab and the territory tab show. COUPON_LIST lists a
 * user's paid orders (of Orders) newest first, all or by is_comment; ADD_COMMENT reviews the shop of
 * one of them once, as a comment of Shops, and marks the order reviewed. The territory page
 * (/web/dkelog/top.html?user_id=) ranks users by the DKE their payments earned them; its invitation
 * shares the download page (/web/dkelog/down_load.html).
 */
class OrdersAndTerritory {
    private final BackendServer server;

    OrdersAndTerritory(BackendServer server) {
        this.server = server;
    }

    void addTo(Map<String, BackendServer.Endpoint> endpoints, Map<String, BackendServer.Endpoint> webPages) {
        endpoints.put("coupon_list", this::couponList);
        endpoints.put("add_comment", this::addComment);
        webPages.put("/web/dkelog/top.html", this::territoryPage);
        server.page("/web/dkelog/down_load.html", "下载折叠城市",
                "全场景的本地化O2O生活服务平台：附近商家、扫码付款、消费直返 DKE。请在手机的应用商店搜索“折叠城市”下载安装。");
    }

    private List<Orders.Order> paidOrders(String userId) {
        List<Orders.Order> list = new ArrayList<>();
        for (Orders.Order order : server.orders.orders) {
            if (order.user_id.equals(userId) && "2".equals(order.pay_status)) {
                list.add(0, order);
            }
        }
        return list;
    }

    /**
     * is_comment "-1" lists all paid orders, "0" those waiting for a review, "1" the reviewed.
     */
    private String couponList(Map<String, String> form) {
        Accounts.User user = server.accounts.byId(form.get("user_id"));
        if (user == null) {
            return Accounts.notLoggedIn();
        }
        String isComment = form.get("is_comment");
        List<JSONObject> rows = new ArrayList<>();
        for (Orders.Order order : paidOrders(user.id)) {
            if ("-1".equals(isComment) || order.is_comment.equals(isComment)) {
                Shops.Shop shop = server.shops.approved(String.valueOf(order.mall_id));
                JSONObject row = new JSONObject(true);
                row.put("id", order.id);
                row.put("order_code", order.order_code);
                row.put("merchant_name", shop.name);
                row.put("logo", server.shops.url(shop.logo));
                row.put("address", shop.address);
                row.put("is_comment", order.is_comment);
                row.put("order_amount", order.order_amount);
                row.put("earning", order.dke_reward);
                row.put("create_time", order.create_time);
                rows.add(row);
            }
        }
        return BackendServer.ok("获取成功", Shops.page(form, rows));
    }

    private String addComment(Map<String, String> form) {
        Accounts.User user = server.accounts.byId(form.get("user_id"));
        if (user == null) {
            return Accounts.notLoggedIn();
        }
        Orders.Order order = null;
        for (Orders.Order each : paidOrders(user.id)) {
            if (String.valueOf(each.id).equals(form.get("order_id"))) {
                order = each;
            }
        }
        if (order == null) {
            return BackendServer.refuse("订单不存在");
        }
        if (!"0".equals(order.is_comment)) {
            return BackendServer.refuse("该订单已评价");
        }
        String content = form.get("content");
        if (content == null || content.trim().isEmpty()) {
            return BackendServer.refuse("请输入评价内容");
        }
        if (!String.valueOf(form.get("star")).matches("[1-5]")) {
            return BackendServer.refuse("请选择1到5星");
        }
        Shops.Comment comment = new Shops.Comment();
        comment.comment_id = server.shops.comments.size() + 1;
        comment.merchant_id = order.mall_id;
        comment.user_id = user.id;
        comment.content = content.trim();
        comment.star = Integer.parseInt(form.get("star"));
        comment.is_anonymous = form.get("is_anonymous");
        comment.create_time = Shops.now();
        server.shops.comments.add(comment);
        order.is_comment = "1";
        return BackendServer.ok("评价成功", null);
    }

    private String territoryPage(Map<String, String> query) {
        Map<String, Double> earned = new LinkedHashMap<>();
        for (Orders.Order order : server.orders.orders) {
            if ("2".equals(order.pay_status)) {
                earned.merge(order.user_id, order.dke_reward, Double::sum);
            }
        }
        List<Map.Entry<String, Double>> ranking = new ArrayList<>(earned.entrySet());
        ranking.sort((a, b) -> Double.compare(b.getValue(), a.getValue()));
        Accounts.User user = server.accounts.byId(query.get("user_id"));
        StringBuilder body = new StringBuilder();
        if (user == null) {
            body.append("登录后查看我的领地");
        } else {
            body.append(MyTab.name(user)).append("：消费 ").append(paidOrders(user.id).size()).append(" 笔，获得 ")
                    .append(Wallets.dke(earned.getOrDefault(user.id, 0.0))).append(" DKE 消费直返</p><p><button onclick=\"cs.getShare('")
                    .append(user.vipCode).append("')\">邀请好友</button>");
        }
        body.append("</p><h2>领地排行</h2><ol>");
        for (Map.Entry<String, Double> entry : ranking.subList(0, Math.min(10, ranking.size()))) {
            body.append("<li>").append(MyTab.name(server.accounts.byId(entry.getKey()))).append(" · ").append(Wallets.dke(entry.getValue())).append(" DKE</li>");
        }
        return BackendServer.html("我的领地", body.append("</ol><p>").toString());
    }
}
