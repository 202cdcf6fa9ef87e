package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: the merchant's side. A user makes one shop (MAKE_MALL; it joins
 * the shops of Shops, status 3 until its qualifications come), hands in the qualifications
 * (MALL_IN) and runs it: dashboard, payment records and receipts from the paid orders of Orders,
 * withdrawals of the income in yuan, complaints about reviews, promotional materials. The review
 * rule: an application is approved once its qualifications are complete, that is three different
 * photos from this server's image store; otherwise it is refused with the reason. Regions,
 * materials and two plain pages come from the data file merchants.json beside it.
 */
class Merchants {
    static final String DATA = "stubs/server/backend/merchants.json";

    public static class Region {
        public String id;
        public String name;
        public List<Region> children = new ArrayList<>();
    }

    public static class Goods {
        public int id;
        public String cate_id;
        public String name;
        public String img;
        public double price;
    }

    public static class Data {
        public List<Region> regions;
        public List<Goods> goods;
        public Map<String, List<String>> pages;
    }

    /**
     * What the merchant side keeps of a shop beside Shops.Shop.
     */
    static class Application {
        String district_id = "";
        String mobile = "";
        String id_front_img = "";
        String id_back_img = "";
        String check_msg = "";
    }

    /**
     * status 1 under review, 2 paid out, 3 refused.
     */
    static class Withdrawal {
        String user_id;
        int mall_id;
        double amount;
        String to_type;
        int status = 1;
        String create_time;
    }

    private final BackendServer server;
    private final Data data;
    private final Map<Integer, Application> applications = new LinkedHashMap<>();
    private final List<Withdrawal> withdrawals = new ArrayList<>();

    Merchants(BackendServer server) {
        this.server = server;
        try {
            data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(DATA)), StandardCharsets.UTF_8), Data.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    void addTo(Map<String, BackendServer.Endpoint> endpoints, Map<String, BackendServer.Endpoint> webPages) {
        endpoints.put("get_province", form -> regions(data.regions));
        endpoints.put("get_city", form -> regions(children(data.regions, form.get("province_id"))));
        endpoints.put("get_town", form -> regions(children(children(data.regions, null), form.get("city_id"))));
        endpoints.put("get_mall_cate", this::categories);
        endpoints.put("make_mall", this::makeMall);
        endpoints.put("make_mall_info", this::makeMallInfo);
        endpoints.put("mall_in", this::mallIn);
        endpoints.put("shop_information", this::shopInformation);
        endpoints.put("paymentrecord", this::paymentRecord);
        endpoints.put("customfind", this::customFind);
        endpoints.put("withdraw_money", this::withdrawMoney);
        endpoints.put("withdrawals", this::withdrawals);
        endpoints.put("shop_sublect", this::complain);
        endpoints.put("goods_home", this::goodsHome);
        for (Map.Entry<String, List<String>> page : data.pages.entrySet()) {
            server.page(page.getKey(), page.getValue().get(0), page.getValue().get(1));
        }
        webPages.put("/web/dkelog/income.html", this::incomePage);
        webPages.put("/web/dkelog/wallet.html", this::walletPage);
    }

    /**
     * The children of the region with this id; with a null id, those of every region.
     */
    private static List<Region> children(List<Region> regions, String id) {
        List<Region> list = new ArrayList<>();
        for (Region region : regions) {
            if (id == null || region.id.equals(id)) {
                list.addAll(region.children);
            }
        }
        return list;
    }

    private static String regions(List<Region> regions) {
        List<JSONObject> rows = new ArrayList<>();
        for (Region region : regions) {
            JSONObject row = new JSONObject(true);
            row.put("id", region.id);
            row.put("name", region.name);
            rows.add(row);
        }
        return BackendServer.ok("获取成功", rows);
    }

    private String categories(Map<String, String> form) {
        List<JSONObject> rows = new ArrayList<>();
        for (Shops.Category category : server.shops.categories) {
            JSONObject row = new JSONObject(true);
            row.put("id", String.valueOf(category.id));
            row.put("name", category.name);
            rows.add(row);
        }
        return BackendServer.ok("获取成功", rows);
    }

    /**
     * The names of the regions that district_id ("province,city,town") names, joined by commas.
     */
    private String districtName(String districtId) {
        List<String> names = new ArrayList<>();
        List<Region> level = data.regions;
        for (String id : districtId.split(",")) {
            for (Region region : level) {
                if (region.id.equals(id)) {
                    names.add(region.name);
                    level = region.children;
                    break;
                }
            }
        }
        return String.join(",", names);
    }

    private Application application(Shops.Shop shop) {
        return applications.computeIfAbsent(shop.id, id -> new Application());
    }

    Shops.Shop shopOf(String userId) {
        for (Shops.Shop shop : server.shops.shops) {
            if (shop.user_id.equals(userId)) {
                return shop;
            }
        }
        return null;
    }

    /**
     * The user's own shop with this id, else null.
     */
    private Shops.Shop owned(Map<String, String> form, String key) {
        Shops.Shop shop = shopOf(String.valueOf(form.get("user_id")));
        return shop != null && String.valueOf(shop.id).equals(form.get(key)) ? shop : null;
    }

    private String makeMall(Map<String, String> form) {
        Accounts.User user = server.accounts.byId(form.get("user_id"));
        if (user == null) {
            return Accounts.notLoggedIn();
        }
        String[][] required = {{"name", "请输入店铺名称"}, {"district_id", "请选择所在区域"}, {"address", "请选择所在地区"},
                {"detail_address", "请输入详细地址"}, {"telephone", "请输入门店电话"}, {"category_id", "请输入经营品类"},
                {"recommend", "请输入推荐语"}, {"info", "请输入店铺描述"}, {"logo", "请选择店铺LOGO"},
                {"mall_face_img", "请选择主页照片"}, {"mall_in_img", "请选择店铺照片"}};
        for (String[] field : required) {
            if (form.get(field[0]) == null || form.get(field[0]).trim().isEmpty()) {
                return BackendServer.refuse(field[1]);
            }
        }
        double x;
        double y;
        try {
            x = Double.parseDouble(form.get("address_x"));
            y = Double.parseDouble(form.get("address_y"));
        } catch (RuntimeException e) {
            return BackendServer.refuse("请在地图上选择店铺位置");
        }
        Shops.Shop shop;
        if (form.get("mall_id") == null) {
            if (shopOf(user.id) != null) {
                return BackendServer.refuse("您已创建过店铺");
            }
            shop = new Shops.Shop();
            shop.id = server.shops.shops.size() + 1;
            shop.user_id = user.id;
            shop.status = 3;
            shop.mall_trade_img = "";
            server.shops.shops.add(shop);
        } else {
            shop = owned(form, "mall_id");
            if (shop == null) {
                return BackendServer.refuse("店铺不存在");
            }
        }
        shop.name = form.get("name");
        shop.address = form.get("address");
        shop.detail_address = form.get("detail_address");
        shop.telephone = form.get("telephone");
        shop.category_id = Integer.parseInt(form.get("category_id"));
        shop.recommend = form.get("recommend");
        shop.info = form.get("info");
        shop.address_x = x;
        shop.address_y = y;
        shop.logo = form.get("logo");
        shop.mall_face_img = form.get("mall_face_img");
        shop.mall_in_img = form.get("mall_in_img");
        application(shop).district_id = form.get("district_id");
        JSONObject reply = new JSONObject();
        reply.put("mall_id", shop.id);
        return BackendServer.ok(form.get("mall_id") == null ? "店铺已创建，请提交资质" : "更新成功", reply);
    }

    private String makeMallInfo(Map<String, String> form) {
        if (server.accounts.byId(form.get("user_id")) == null) {
            return Accounts.notLoggedIn();
        }
        Shops.Shop shop = owned(form, "mall_id");
        if (shop == null) {
            return BackendServer.refuse("店铺不存在");
        }
        String districtId = application(shop).district_id;
        JSONObject reply = new JSONObject(true);
        reply.put("name", shop.name);
        reply.put("district_id", districtId);
        reply.put("district_name", districtName(districtId));
        reply.put("address", shop.address);
        reply.put("detail_address", shop.detail_address);
        reply.put("telephone", shop.telephone);
        reply.put("category_id", String.valueOf(shop.category_id));
        for (Shops.Category category : server.shops.categories) {
            if (category.id == shop.category_id) {
                reply.put("category_name", category.name);
            }
        }
        reply.put("recommend", shop.recommend);
        reply.put("info", shop.info);
        reply.put("address_x", shop.address_x);
        reply.put("address_y", shop.address_y);
        reply.put("logo", server.shops.url(shop.logo));
        reply.put("mall_face_img", server.shops.url(shop.mall_face_img));
        reply.put("mall_in_img", server.shops.url(shop.mall_in_img));
        return BackendServer.ok("获取成功", reply);
    }

    /**
     * Takes the qualifications and reviews them at once by the rule above.
     */
    private String mallIn(Map<String, String> form) {
        Shops.Shop shop = shopById(form.get("mall_id"));
        if (shop == null) {
            return BackendServer.refuse("请先创建店铺");
        }
        int rate;
        try {
            rate = Integer.parseInt(form.get("platform_rate"));
        } catch (RuntimeException e) {
            rate = 0;
        }
        if (rate < 5 || rate > 99) {
            return BackendServer.refuse("返佣比例须在5%到99%之间");
        }
        String[] photos = {form.get("id_front_img"), form.get("id_back_img"), form.get("mall_trade_img")};
        for (String photo : photos) {
            if (photo == null || photo.isEmpty()) {
                return BackendServer.refuse("请上传身份证和营业执照照片");
            }
        }
        if (!server.accounts.useCode(form.get("mobile"), "8", form.get("code"))) {
            return BackendServer.refuse("验证码错误");
        }
        Application application = application(shop);
        application.mobile = form.get("mobile");
        application.id_front_img = photos[0];
        application.id_back_img = photos[1];
        shop.mall_trade_img = photos[2];
        shop.platform_rate = rate;
        boolean complete = !photos[0].equals(photos[1]) && !photos[0].equals(photos[2]) && !photos[1].equals(photos[2]);
        for (String photo : photos) {
            complete &= photo.startsWith(server.baseUrl() + "/uploads/");
        }
        shop.status = complete ? 1 : 2;
        application.check_msg = complete ? "" : "证件照片无效，请重新拍摄上传";
        server.log("Shop " + shop.id + (complete ? " approved" : " refused"));
        return BackendServer.ok("资质已提交，请等待审核", null);
    }

    /**
     * The shop part of USER_INFO that the My tab's profile lacks: the reason of a refusal, the
     * income and the address of the shop's income page.
     */
    void shopState(String userId, JSONObject data) {
        Shops.Shop shop = shopOf(userId);
        data.put("check_msg", shop == null ? "" : application(shop).check_msg);
        data.put("mall_income_value", shop == null ? 0 : income(shop));
        data.put("withdraw_url", shop == null ? "" : server.baseUrl() + "/web/dkelog/wallet.html?mall_id=" + shop.id);
    }

    /**
     * The shop's paid orders, newest first.
     */
    private List<Orders.Order> paid(Shops.Shop shop) {
        List<Orders.Order> list = new ArrayList<>();
        for (Orders.Order order : server.orders.orders) {
            if (order.mall_id == shop.id && "2".equals(order.pay_status)) {
                list.add(order);
            }
        }
        Collections.reverse(list);
        return list;
    }

    /**
     * Yuan the shop was paid, less what it has withdrawn or asked to withdraw.
     */
    double income(Shops.Shop shop) {
        double sum = 0;
        for (Orders.Order order : paid(shop)) {
            sum += order.order_amount;
        }
        for (Withdrawal withdrawal : withdrawals) {
            sum -= withdrawal.mall_id == shop.id && withdrawal.status != 3 ? withdrawal.amount : 0;
        }
        return Math.round(sum * 100) / 100.0;
    }

    private String shopInformation(Map<String, String> form) {
        Shops.Shop shop = shopById(form.get("mall_id"));
        if (shop == null) {
            return BackendServer.refuse("店铺不存在");
        }
        String today = Shops.now().substring(0, 10);
        int todayCount = 0;
        double dke = 0;
        double todayMoney = 0;
        double todayDke = 0;
        List<Orders.Order> orders = paid(shop);
        for (Orders.Order order : orders) {
            dke += order.dke_number;
            if (order.create_time.startsWith(today)) {
                todayCount++;
                todayMoney += order.order_amount;
                todayDke += order.dke_number;
            }
        }
        JSONObject reply = new JSONObject(true);
        reply.put("merchant_name", shop.name);
        reply.put("order_count", orders.size());
        reply.put("income_value", income(shop));
        reply.put("dke", dke);
        reply.put("order_today_count", todayCount);
        reply.put("earning_today", todayMoney);
        reply.put("dke_today", todayDke);
        reply.put("leader_root", "");
        reply.put("mall_log", shop.logo.replace(server.baseUrl(), ""));
        return BackendServer.ok("获取成功", reply);
    }

    private String payer(Orders.Order order) {
        return MyTab.name(server.accounts.byId(order.user_id));
    }

    /**
     * The shop's payments grouped by day, newest day first, paged over the days.
     */
    private String paymentRecord(Map<String, String> form) {
        Shops.Shop shop = owned(form, "merchant_id");
        if (shop == null) {
            return BackendServer.refuse("店铺不存在");
        }
        Map<String, JSONObject> days = new LinkedHashMap<>();
        for (Orders.Order order : paid(shop)) {
            JSONObject day = days.computeIfAbsent(order.create_time.substring(0, 10), dt -> {
                JSONObject total = new JSONObject(true);
                total.put("count", 0);
                total.put("sum_money", 0.0);
                total.put("sum_dke", 0.0);
                total.put("data", new ArrayList<JSONObject>());
                return total;
            });
            day.put("count", day.getIntValue("count") + 1);
            day.put("sum_money", day.getDoubleValue("sum_money") + order.order_amount);
            day.put("sum_dke", day.getDoubleValue("sum_dke") + order.dke_number);
            JSONObject row = new JSONObject(true);
            row.put("nick_name", payer(order));
            row.put("create_time", order.create_time);
            row.put("type_desc", "2".equals(order.pay_method) ? 1 : 2);
            row.put("number", "2".equals(order.pay_method) ? order.dke_number : order.order_amount);
            ((List<JSONObject>) day.get("data")).add(row);
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Map.Entry<String, JSONObject> day : days.entrySet()) {
            JSONObject row = new JSONObject(true);
            row.put("dt", day.getKey());
            row.put("data", day.getValue());
            rows.add(row);
        }
        return BackendServer.ok("获取成功", Shops.page(form, rows));
    }

    /**
     * The shop's payments from start_time to end_time, both days included.
     */
    private String customFind(Map<String, String> form) {
        Shops.Shop shop = owned(form, "merchant_id");
        if (shop == null) {
            return BackendServer.refuse("店铺不存在");
        }
        String start = String.valueOf(form.get("start_time"));
        String end = String.valueOf(form.get("end_time"));
        if (start.compareTo(end) > 0) {
            return BackendServer.refuse("开始时间不能晚于结束时间");
        }
        List<JSONObject> rows = new ArrayList<>();
        double sum = 0;
        for (Orders.Order order : paid(shop)) {
            String day = order.create_time.substring(0, 10);
            if (day.compareTo(start) >= 0 && day.compareTo(end) <= 0) {
                JSONObject row = new JSONObject(true);
                row.put("nick_name", payer(order));
                row.put("create_time", order.create_time);
                row.put("number", order.order_amount);
                rows.add(row);
                sum += order.order_amount;
            }
        }
        JSONObject reply = new JSONObject(true);
        reply.put("count", rows.size());
        reply.put("sum_money", sum);
        reply.put("data", Shops.page(form, rows));
        return BackendServer.ok("查询成功", reply);
    }

    /**
     * A request to pay out part of the shop's income; the payout itself is a stand-in: the request
     * is recorded and stays under review.
     */
    private String withdrawMoney(Map<String, String> form) {
        Accounts.User user = server.accounts.byId(form.get("user_id"));
        if (user == null) {
            return Accounts.notLoggedIn();
        }
        Shops.Shop shop = owned(form, "merchant_id");
        if (shop == null) {
            return BackendServer.refuse("店铺不存在");
        }
        if (user.payPassword == null) {
            return BackendServer.refuse("请先设置支付密码");
        }
        if (!user.payPassword.equalsIgnoreCase(form.get("pay_password"))) {
            return BackendServer.refuse("支付密码错误");
        }
        double value;
        try {
            value = Double.parseDouble(form.get("value"));
        } catch (RuntimeException e) {
            value = 0;
        }
        if (!(value > 0)) {
            return BackendServer.refuse("请输入正确的金额");
        }
        if (value > income(shop)) {
            return BackendServer.refuse("提现金额不能超过可提现收入");
        }
        Withdrawal withdrawal = new Withdrawal();
        withdrawal.user_id = user.id;
        withdrawal.mall_id = shop.id;
        withdrawal.amount = value;
        withdrawal.to_type = "提现到" + form.getOrDefault("to_type", "银行卡");
        withdrawal.create_time = Shops.now();
        withdrawals.add(withdrawal);
        server.log("Withdrawal " + shop.id + " " + value);
        return BackendServer.ok("提现申请已提交", null);
    }

    private String withdrawals(Map<String, String> form) {
        Accounts.User user = server.accounts.byId(form.get("user_id"));
        if (user == null) {
            return Accounts.notLoggedIn();
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Withdrawal withdrawal : withdrawals) {
            if (withdrawal.user_id.equals(user.id)) {
                JSONObject row = new JSONObject(true);
                row.put("to_type", withdrawal.to_type);
                row.put("amount", String.format("%.2f", withdrawal.amount));
                row.put("create_time", withdrawal.create_time);
                row.put("status", withdrawal.status);
                rows.add(0, row);
            }
        }
        return BackendServer.ok("获取成功", Shops.page(form, rows));
    }

    /**
     * A complaint about a review of the user's own shop, once a review.
     */
    private String complain(Map<String, String> form) {
        Accounts.User user = server.accounts.byId(form.get("user_id"));
        if (user == null) {
            return Accounts.notLoggedIn();
        }
        Shops.Shop shop = shopOf(user.id);
        for (Shops.Comment comment : server.shops.comments) {
            if (shop != null && comment.merchant_id == shop.id && String.valueOf(comment.comment_id).equals(form.get("object_id"))) {
                if (comment.is_suggestion == 1) {
                    return BackendServer.refuse("该评价已投诉");
                }
                comment.is_suggestion = 1;
                server.log("Complaint " + comment.comment_id + " cate " + form.get("cate") + ": " + form.get("remark"));
                return BackendServer.ok("投诉已提交，我们会尽快处理", null);
            }
        }
        return BackendServer.refuse("评价不存在");
    }

    private String goodsHome(Map<String, String> form) {
        List<JSONObject> rows = new ArrayList<>();
        for (Goods goods : data.goods) {
            if (goods.cate_id.equals(form.get("cate_id"))) {
                JSONObject row = new JSONObject(true);
                row.put("id", goods.id);
                row.put("name", goods.name);
                row.put("img", server.shops.url(goods.img));
                row.put("price", goods.price);
                rows.add(row);
            }
        }
        JSONObject reply = new JSONObject();
        reply.put("list", Shops.page(form, rows));
        return BackendServer.ok("获取成功", reply);
    }

    Shops.Shop shopById(String id) {
        for (Shops.Shop shop : server.shops.shops) {
            if (String.valueOf(shop.id).equals(id)) {
                return shop;
            }
        }
        return null;
    }

    /**
     * Income statistics: the paid orders of each day.
     */
    String incomePage(Map<String, String> query) {
        Shops.Shop shop = shopById(query.get("mall_id"));
        if (shop == null) {
            return BackendServer.html("收入统计", "店铺不存在。");
        }
        Map<String, double[]> days = new LinkedHashMap<>();
        for (Orders.Order order : paid(shop)) {
            double[] day = days.computeIfAbsent(order.create_time.substring(0, 10), dt -> new double[3]);
            day[0]++;
            day[1] += order.order_amount;
            day[2] += order.dke_number;
        }
        StringBuilder body = new StringBuilder(shop.name + " 收款 " + paid(shop).size() + " 笔");
        for (Map.Entry<String, double[]> day : days.entrySet()) {
            body.append("</p><p>").append(day.getKey()).append("：").append((int) day.getValue()[0]).append(" 笔 · ¥")
                    .append(String.format("%.2f", day.getValue()[1])).append(" · ").append(day.getValue()[2]).append(" DKE");
        }
        return BackendServer.html("收入统计", body.toString());
    }

    /**
     * The shop's income page: withdrawable income and the withdrawals asked for.
     */
    String walletPage(Map<String, String> query) {
        Shops.Shop shop = shopById(query.get("mall_id"));
        if (shop == null) {
            return BackendServer.html("商家收入", "店铺不存在。");
        }
        StringBuilder body = new StringBuilder(shop.name + " 可提现收入 ¥" + String.format("%.2f", income(shop)));
        for (Withdrawal withdrawal : withdrawals) {
            if (withdrawal.mall_id == shop.id) {
                body.append("</p><p>").append(withdrawal.create_time).append(" ").append(withdrawal.to_type)
                        .append(" ¥").append(String.format("%.2f", withdrawal.amount));
            }
        }
        return BackendServer.html("商家收入", body.toString());
    }
}
