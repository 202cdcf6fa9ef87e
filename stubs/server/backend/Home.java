package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: the home tab's feed (HOME, ITEM_HOME, YESTERDAY_RANKING) and the
 * web pages its screens open. It starts from the seed file home.json beside it: banners, news,
 * activity tiles, the plain pages they link to, the shops of a food street, which join the shops
 * of Shops, and the DKE the users hold at the start (user ids count the users of shops.json from 1
 * as that file does; those are the server's first accounts).
 */
class Home {
    static final String SEED = "stubs/server/backend/home.json";

    public static class Banner {
        public String img;
        public int is_jump;
        public String jump_url;
    }

    public static class Activity {
        public String images;
        public int is_jump;
        public String jump_url;
    }

    public static class Seed {
        public Map<String, Double> dke;
        public List<Banner> banners;
        public List<String> news;
        public List<Activity> activities;
        public Map<String, List<String>> pages;
        public List<Shops.Shop> shops;
    }

    private final BackendServer server;
    private final Seed seed;

    Home(BackendServer server) {
        this.server = server;
        try {
            seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8), Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (Map.Entry<String, Double> balance : seed.dke.entrySet()) {
            server.orders.reward(balance.getKey(), balance.getValue(), "opening balance");
        }
        for (Shops.Shop shop : seed.shops) {
            shop.id = server.shops.shops.size() + 1;
            server.shops.shops.add(shop);
        }
    }

    void addTo(Map<String, BackendServer.Endpoint> endpoints, Map<String, BackendServer.Endpoint> webPages) {
        endpoints.put("home", this::home);
        endpoints.put("item_home", this::itemHome);
        endpoints.put("yesterday_ranking", this::yesterdayRanking);
        for (Map.Entry<String, List<String>> page : seed.pages.entrySet()) {
            server.page(page.getKey(), page.getValue().get(0), page.getValue().get(1));
        }
        webPages.put("/web/dkelog/wxshare.html", this::sharePage);
        webPages.put("/web/dkelog/map.html", this::mapPage);
    }

    /**
     * The newest news first.
     */
    void news(String line) {
        seed.news.add(0, line);
    }

    private String home(Map<String, String> form) {
        JSONObject data = new JSONObject(true);
        List<JSONObject> banners = new ArrayList<>();
        for (Banner banner : seed.banners) {
            banners.add(link("img", banner.img, banner.is_jump, banner.jump_url));
        }
        data.put("banner_list", banners);
        List<JSONObject> news = new ArrayList<>();
        for (String line : seed.news) {
            JSONObject row = new JSONObject();
            row.put("description", line);
            news.add(row);
        }
        data.put("news_list", news);
        List<JSONObject> activities = new ArrayList<>();
        for (Activity activity : seed.activities) {
            activities.add(link("images", activity.images, activity.is_jump, activity.jump_url));
        }
        data.put("activity_list", activities);
        data.put("cate_list", server.shops.categories);
        List<JSONObject> rows = rows(form, String.valueOf(form.get("city_name")), null);
        rows.sort(Comparator.comparingInt((JSONObject row) -> -row.getIntValue("popularity"))
                .thenComparingInt(row -> row.getIntValue("distance")));
        Map<String, String> paging = new HashMap<>(form);
        paging.put("limit", form.get("limits"));
        data.put("banking_list", Shops.page(paging, rows));
        data.put("shop_address", server.baseUrl() + "/web/dkelog/mall.html");
        return BackendServer.ok("获取成功", data);
    }

    private JSONObject link(String imageKey, String image, int isJump, String jumpUrl) {
        JSONObject row = new JSONObject(true);
        row.put(imageKey, server.shops.url(image));
        row.put("is_jump", isJump);
        row.put("jump_url", jumpUrl.isEmpty() ? "" : server.shops.url(jumpUrl));
        return row;
    }

    /**
     * Sort "0" smart (popularity per kilometre), "1" nearest, "2" most popular, "3" highest
     * cashback; content is a part of the name.
     */
    private String itemHome(Map<String, String> form) {
        List<JSONObject> rows = rows(form, "", form.get("cate_id"));
        rows.removeIf(row -> !row.getString("name").contains(String.valueOf(form.getOrDefault("content", ""))));
        Comparator<JSONObject> order;
        switch (String.valueOf(form.get("sort"))) {
            case "1":
                order = Comparator.comparingInt(row -> row.getIntValue("distance"));
                break;
            case "2":
                order = Comparator.comparingInt(row -> -row.getIntValue("popularity"));
                break;
            case "3":
                order = Comparator.comparingInt(row -> -row.getIntValue("rate"));
                break;
            default:
                order = Comparator.comparingDouble(row -> -row.getIntValue("popularity") / (1 + row.getIntValue("distance") / 1000.0));
        }
        rows.sort(order.thenComparingInt(row -> row.getIntValue("merchant_id")));
        return BackendServer.ok("获取成功", Shops.page(form, rows));
    }

    /**
     * Ranked by yesterday's paid turnover, then popularity.
     */
    private String yesterdayRanking(Map<String, String> form) {
        List<JSONObject> rows = rows(form, String.valueOf(form.get("city_name")), null);
        rows.sort(Comparator.comparingDouble((JSONObject row) -> -server.orders.yesterdayTurnover(row.getIntValue("merchant_id")))
                .thenComparingInt(row -> -row.getIntValue("popularity")));
        return BackendServer.ok("获取成功", Shops.page(form, rows));
    }

    /**
     * One row per approved shop in the city ("" any) and category (null any).
     */
    private List<JSONObject> rows(Map<String, String> form, String city, String category) {
        List<JSONObject> rows = new ArrayList<>();
        for (Shops.Shop shop : server.shops.shops) {
            if (shop.status == 1 && shop.address.contains(city) && (category == null || category.equals(String.valueOf(shop.category_id)))) {
                JSONObject row = new JSONObject(true);
                row.put("merchant_id", shop.id);
                row.put("logo", server.shops.url(shop.logo));
                row.put("name", shop.name);
                row.put("popularity", server.shops.popularity(shop));
                row.put("commission_rate", shop.platform_rate + "%");
                row.put("rate", shop.platform_rate);
                row.put("address", shop.address);
                row.put("distance", Shops.distance(form, shop));
                rows.add(row);
            }
        }
        return rows;
    }

    private String sharePage(Map<String, String> query) {
        String code = query.get("vipcode");
        return BackendServer.html("邀请您加入折叠城市", "全场景的本地化O2O生活服务平台：附近好店、扫码付款、消费直返。"
                + ("null".equals(code) || code == null ? "" : "</p><p>邀请码：" + code));
    }

    /**
     * The shops nearest the point lat, lng first.
     */
    private String mapPage(Map<String, String> query) {
        List<JSONObject> rows = rows(query, "", null);
        rows.sort(Comparator.comparingInt(row -> row.getIntValue("distance")));
        StringBuilder body = new StringBuilder("附近的商家：");
        for (JSONObject row : rows) {
            body.append("</p><p>").append(row.getString("name")).append(" · ").append(row.getIntValue("distance")).append(" 米");
        }
        return BackendServer.html("附近地图", body.toString());
    }
}
