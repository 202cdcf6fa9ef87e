package backend;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: the orders a user makes by paying a shop (PAY_GOODS), their
 * payment check (START_PAY) and receipt (COMMENT_INFORMATION), and what the pay screen shows
 * first (ORDER_MESSAGE). pay_method "1" is WeChat, a billing service that is not rebuilt: its
 * orders stay unpaid. "2" pays with the DKE balance: amount / dke_price / exchange_rate DKE go from
 * the payer to the shop, and the payer earns the shop's cashback rate of it (dke_reward), of which
 * the payer's recommenders get shares (Points), and one entropy point a yuan (origin_add).
 */
class Orders {

    /**
     * pay_status "1" unpaid, "2" paid; is_comment "0" until the payer reviews it.
     */
    public static class Order {
        public int id;
        public String order_code;
        public String user_id;
        public int mall_id;
        public String pay_method;
        public double order_amount;
        public double dke_number;
        public String pay_status;
        public String is_comment;
        public String create_time;
        public double dke_reward;
        public int origin_add;
    }

    private final BackendServer server;
    final List<Order> orders = new ArrayList<>();

    Orders(BackendServer server) {
        this.server = server;
    }

    void addTo(Map<String, BackendServer.Endpoint> endpoints) {
        endpoints.put("order_message", this::orderMessage);
        endpoints.put("pay_goods", this::payGoods);
        endpoints.put("start_pay", this::startPay);
        endpoints.put("comment_information", this::commentInformation);
    }

    /**
     * The yuan the shop was paid yesterday.
     */
    double yesterdayTurnover(int mallId) {
        String yesterday = LocalDate.now().minusDays(1).toString();
        double sum = 0;
        for (Order order : orders) {
            if (order.mall_id == mallId && "2".equals(order.pay_status) && order.create_time.startsWith(yesterday)) {
                sum += order.order_amount;
            }
        }
        return sum;
    }

    /**
     * Moves DKE from the payer to the payee; false when the payer has too little.
     */
    boolean pay(String payer, String payee, double dke, String note) {
        if (!server.wallets.debit(payer, dke, Wallets.EXPENSE, 200, "支出", note)) {
            return false;
        }
        server.wallets.credit(payee, dke, Wallets.INCOME, 15, "收入", note);
        return true;
    }

    void reward(String userId, double dke, String note) {
        server.wallets.credit(userId, dke, Wallets.PLATFORM, 1, "奖励", note);
        server.log("DKE " + userId + " " + dke + " " + note);
    }

    private String orderMessage(Map<String, String> form) {
        Accounts.User user = server.accounts.byId(form.get("user_id"));
        Shops.Shop shop = server.shops.approved(form.get("mall_id"));
        if (user == null || shop == null) {
            return user == null ? Accounts.notLoggedIn() : BackendServer.refuse("商家不存在");
        }
        JSONObject data = new JSONObject(true);
        data.put("name", shop.name);
        data.put("dke_value", String.valueOf(server.wallets.balance(user.id)));
        data.put("dke_price", server.wallets.dkePrice);
        data.put("exchange_rate", server.wallets.exchangeRate);
        return BackendServer.ok("获取成功", data);
    }

    private String payGoods(Map<String, String> form) {
        Accounts.User user = server.accounts.byId(form.get("user_id"));
        Shops.Shop shop = server.shops.approved(form.get("mall_id"));
        if (user == null || shop == null) {
            return user == null ? Accounts.notLoggedIn() : BackendServer.refuse("商家不存在");
        }
        if (user.payPassword == null) {
            return BackendServer.refuse("请先设置支付密码");
        }
        if (!user.payPassword.equals(form.get("password"))) {
            return BackendServer.refuse("支付密码错误");
        }
        double amount;
        try {
            amount = Double.parseDouble(form.get("order_amount"));
        } catch (RuntimeException e) {
            amount = 0;
        }
        if (!(amount > 0)) {
            return BackendServer.refuse("请输入正确的金额");
        }
        String method = form.get("pay_method");
        if (!"1".equals(method) && !"2".equals(method)) {
            return BackendServer.refuse("不支持的支付方式");
        }
        Order order = new Order();
        order.id = orders.size() + 1;
        order.order_code = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + order.id;
        order.user_id = user.id;
        order.mall_id = shop.id;
        order.pay_method = method;
        order.order_amount = amount;
        order.pay_status = "1";
        order.is_comment = "0";
        order.create_time = Shops.now();
        if ("2".equals(method)) {
            order.dke_number = Math.round(amount / server.wallets.dkePrice / server.wallets.exchangeRate * 10000) / 10000.0;
            if (!pay(user.id, shop.user_id, order.dke_number, "付款给" + shop.name)) {
                return BackendServer.refuse("DKE余额不足");
            }
            order.pay_status = "2";
            order.dke_reward = Math.round(order.dke_number * shop.platform_rate * 100) / 10000.0;
            order.origin_add = (int) amount;
            reward(user.id, order.dke_reward, "消费直返 " + shop.name);
            server.points.shared(user, order.dke_reward);
            server.home.news("有用户在" + shop.name + "消费，获得 " + order.dke_reward + " DKE 消费直返");
        }
        orders.add(order);
        JSONObject data = new JSONObject(true);
        data.put("id", String.valueOf(order.id));
        data.put("order_code", order.order_code);
        data.put("pay_method", method);
        data.put("prepayid", "");
        data.put("coin", form.get("order_amount"));
        return BackendServer.ok("下单成功", data);
    }

    private Order byCode(String code) {
        for (Order order : orders) {
            if (order.order_code.equals(code)) {
                return order;
            }
        }
        return null;
    }

    private String startPay(Map<String, String> form) {
        Order order = byCode(form.get("order_code"));
        if (order == null) {
            return BackendServer.refuse("订单不存在");
        }
        return "2".equals(order.pay_status) ? BackendServer.ok("支付成功", null) : BackendServer.refuse("订单未支付");
    }

    /**
     * The receipt of one of the user's own orders.
     */
    private String commentInformation(Map<String, String> form) {
        Accounts.User user = server.accounts.byId(form.get("user_id"));
        if (user == null) {
            return Accounts.notLoggedIn();
        }
        Order order = null;
        for (Order each : orders) {
            if (String.valueOf(each.id).equals(form.get("order_id")) && each.user_id.equals(user.id)) {
                order = each;
            }
        }
        if (order == null) {
            return BackendServer.refuse("订单不存在");
        }
        Shops.Shop shop = server.merchants.shopById(String.valueOf(order.mall_id));
        JSONObject data = new JSONObject(true);
        data.put("id", String.valueOf(order.id));
        data.put("order_code", order.order_code);
        data.put("logo", server.shops.url(shop.logo));
        data.put("name", shop.name);
        data.put("mall_id", order.mall_id);
        data.put("order_amount", order.order_amount);
        data.put("pay_status", order.pay_status);
        data.put("pay_method", order.pay_method);
        data.put("pay_method_desc", "1".equals(order.pay_method) ? "微信支付" : "DKE支付");
        data.put("coin", String.valueOf(order.order_amount));
        data.put("dke_number", order.dke_number);
        data.put("dke_reward", order.dke_reward);
        data.put("origin_add", String.valueOf(order.origin_add));
        data.put("create_time", order.create_time);
        return BackendServer.ok("获取成功", data);
    }
}
