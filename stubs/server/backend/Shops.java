package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: shops, shop categories, follows and comments. It starts from the
 * seed file shops.json beside it: the categories, a few approved shops near the default location,
 * their owners and reviewers (users of Accounts, with a nickname; the seed's user_id counts its own
 * users from 1), follows and comments. Shop photos are paths of the images the server serves (/images/...).
 */
class Shops {
    static final String SEED = "stubs/server/backend/shops.json";
    /**
     * How far from the user the map looks for shops, in metres.
     */
    private static final int NEAR = 10000;

    public static class Category {
        public int id;
        public String name;
    }

    /**
     * status: 1 is an approved shop, the only kind that users see.
     */
    public static class Shop {
        public int id;
        public String user_id;
        public String name;
        public int category_id;
        public String address;
        public String detail_address;
        public String telephone;
        public String recommend;
        public String info;
        public double address_x;
        public double address_y;
        public String logo;
        public String mall_face_img;
        public String mall_in_img;
        public String mall_trade_img;
        public int platform_rate;
        public int status;
    }

    public static class Follow {
        public String user_id;
        public int merchant_id;
        public String create_time;
    }

    public static class Comment {
        public int comment_id;
        public int merchant_id;
        public String user_id;
        public String content;
        public int star;
        public String is_anonymous;
        public String create_time;
        /**
         * 1 once the shop has complained about it; deal_status 1 once that is dealt with.
         */
        public int is_suggestion;
        public int deal_status;
    }

    public static class Seed {
        public List<Category> categories;
        public List<Map<String, String>> users;
        public List<Shop> shops;
        public List<Follow> follows;
        public List<Comment> comments;
    }

    private final BackendServer server;
    final List<Category> categories;
    final List<Shop> shops;
    final List<Follow> follows;
    final List<Comment> comments;

    Shops(BackendServer server) {
        this.server = server;
        Seed seed;
        try {
            seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8), Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        List<String> ids = new ArrayList<>();
        for (Map<String, String> user : seed.users) {
            Accounts.User added = server.accounts.add(user.get("mobile"), Accounts.md5(user.get("password")));
            added.nickName = user.get("nick_name");
            ids.add(added.id);
        }
        categories = seed.categories;
        shops = seed.shops;
        follows = seed.follows;
        comments = seed.comments;
        for (Shop shop : shops) {
            shop.id = shops.indexOf(shop) + 1;
            shop.user_id = ids.get(Integer.parseInt(shop.user_id) - 1);
        }
        for (Follow follow : follows) {
            follow.user_id = ids.get(Integer.parseInt(follow.user_id) - 1);
        }
        for (Comment comment : comments) {
            comment.comment_id = comments.indexOf(comment) + 1;
            comment.user_id = ids.get(Integer.parseInt(comment.user_id) - 1);
        }
    }

    void addTo(Map<String, BackendServer.Endpoint> endpoints) {
        endpoints.put("entered_merchant", this::enteredMerchant);
        endpoints.put("store_information", this::storeInformation);
        endpoints.put("store_comment_list", this::storeCommentList);
        endpoints.put("focus_shop", form -> focus(form, true));
        endpoints.put("unfocus_shop", form -> focus(form, false));
    }

    /**
     * An approved shop by its id (merchant_id or mall_id), else null.
     */
    Shop approved(String id) {
        for (Shop shop : shops) {
            if (String.valueOf(shop.id).equals(id) && shop.status == 1) {
                return shop;
            }
        }
        return null;
    }

    boolean follows(String userId, Shop shop) {
        return follow(userId, shop) != null;
    }

    private Follow follow(String userId, Shop shop) {
        for (Follow follow : follows) {
            if (follow.merchant_id == shop.id && follow.user_id.equals(userId)) {
                return follow;
            }
        }
        return null;
    }

    List<Comment> comments(Shop shop) {
        List<Comment> list = new ArrayList<>();
        for (Comment comment : comments) {
            if (comment.merchant_id == shop.id) {
                list.add(comment);
            }
        }
        return list;
    }

    /**
     * 0 to 100: ten a follower and five a comment.
     */
    int popularity(Shop shop) {
        int followers = 0;
        for (Follow follow : follows) {
            followers += follow.merchant_id == shop.id ? 1 : 0;
        }
        return Math.min(100, 10 * followers + 5 * comments(shop).size());
    }

    /**
     * The share of comments with four stars or more, e.g. "96%".
     */
    String wellCommentRate(Shop shop) {
        List<Comment> list = comments(shop);
        int well = 0;
        for (Comment comment : list) {
            well += comment.star >= 4 ? 1 : 0;
        }
        return (list.isEmpty() ? 0 : Math.round(100f * well / list.size())) + "%";
    }

    /**
     * The average star, rounded.
     */
    int star(Shop shop) {
        List<Comment> list = comments(shop);
        int sum = 0;
        for (Comment comment : list) {
            sum += comment.star;
        }
        return list.isEmpty() ? 0 : Math.round((float) sum / list.size());
    }

    /**
     * Metres from the point the form gives (lat, lng) to the shop; 0 without a point.
     */
    static int distance(Map<String, String> form, Shop shop) {
        try {
            double lat1 = Math.toRadians(Double.parseDouble(form.get("lat")));
            double lat2 = Math.toRadians(shop.address_y);
            double dLat = lat2 - lat1;
            double dLng = Math.toRadians(shop.address_x - Double.parseDouble(form.get("lng")));
            double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
            return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(a)));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * The address of a served image path, or a list of them joined by commas, as the app loads it.
     */
    String url(String paths) {
        List<String> urls = new ArrayList<>();
        for (String path : paths.split(",")) {
            urls.add(path.startsWith("/") ? server.baseUrl() + path : path);
        }
        return String.join(",", urls);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private String enteredMerchant(Map<String, String> form) {
        if (form.get("lat") == null || form.get("lng") == null) {
            return BackendServer.refuse("未获取到您的位置");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Shop shop : shops) {
            int distance = distance(form, shop);
            if (shop.status == 1 && distance <= NEAR) {
                JSONObject row = new JSONObject(true);
                row.put("merchant_id", String.valueOf(shop.id));
                row.put("name", shop.name);
                row.put("logo", url(shop.logo));
                row.put("address", shop.address);
                row.put("distance", String.valueOf(distance));
                row.put("star", String.valueOf(star(shop)));
                row.put("address_x", shop.address_x);
                row.put("address_y", shop.address_y);
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingInt(row -> Integer.parseInt(row.getString("distance"))));
        return BackendServer.ok("获取成功", rows);
    }

    private String storeInformation(Map<String, String> form) {
        Shop shop = approved(form.get("mall_id"));
        if (shop == null) {
            return BackendServer.refuse("商家不存在");
        }
        JSONObject data = new JSONObject(true);
        data.put("name", shop.name);
        data.put("address", shop.address);
        data.put("info", shop.info);
        data.put("telephone", shop.telephone);
        data.put("logo", url(shop.logo));
        data.put("mall_face_img", url(shop.mall_face_img));
        data.put("mall_in_img", url(shop.mall_in_img));
        data.put("mall_trade_img", url(shop.mall_trade_img));
        data.put("popularity", popularity(shop));
        data.put("well_comment_rate", wellCommentRate(shop));
        data.put("commission_rate", shop.platform_rate + "%");
        data.put("is_like", follows(form.get("user_id"), shop) ? "1" : "0");
        data.put("distance", distance(form, shop));
        data.put("address_x", shop.address_x);
        data.put("address_y", shop.address_y);
        return BackendServer.ok("获取成功", data);
    }

    /**
     * order "2" puts the highest stars first, any other the newest.
     */
    private String storeCommentList(Map<String, String> form) {
        Shop shop = approved(form.get("merchant_id"));
        if (shop == null) {
            return BackendServer.refuse("商家不存在");
        }
        List<Comment> list = comments(shop);
        Comparator<Comment> newest = Comparator.comparing((Comment comment) -> comment.create_time)
                .thenComparingInt(comment -> comment.comment_id).reversed();
        list.sort("2".equals(form.get("order")) ? Comparator.comparingInt((Comment comment) -> -comment.star).thenComparing(newest) : newest);
        List<JSONObject> rows = new ArrayList<>();
        for (Comment comment : list) {
            Accounts.User user = server.accounts.byId(comment.user_id);
            JSONObject row = new JSONObject(true);
            row.put("comment_id", String.valueOf(comment.comment_id));
            row.put("avatar", user.avatar);
            row.put("nick_name", MyTab.name(user));
            row.put("user_level", "0");
            row.put("content", comment.content);
            row.put("create_time", comment.create_time);
            row.put("is_anonymous", comment.is_anonymous);
            row.put("star", comment.star);
            row.put("logo", url(shop.logo));
            row.put("mall_name", shop.name);
            row.put("is_suggestion", comment.is_suggestion);
            row.put("deal_status", comment.deal_status);
            rows.add(row);
        }
        return BackendServer.ok("获取成功", page(form, rows));
    }

    /**
     * One page of a list, as {total, per_page, current_page, last_page, data}; form keys page, limit.
     */
    static JSONObject page(Map<String, String> form, List<?> rows) {
        int page = Math.max(1, parse(form.get("page"), 1));
        int limit = Math.max(1, parse(form.get("limit"), 15));
        JSONObject data = new JSONObject(true);
        data.put("total", rows.size());
        data.put("per_page", limit);
        data.put("current_page", page);
        data.put("last_page", Math.max(1, (rows.size() + limit - 1) / limit));
        int from = Math.min(rows.size(), (page - 1) * limit);
        data.put("data", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + limit))));
        return data;
    }

    private static int parse(String number, int otherwise) {
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /**
     * Follows the shop (FOCUS_SHOP) or stops following it (UNFOCUS_SHOP).
     */
    private String focus(Map<String, String> form, boolean focus) {
        Accounts.User user = server.accounts.byId(form.get("user_id"));
        Shop shop = approved(form.get("merchant_id"));
        if (user == null) {
            return Accounts.notLoggedIn();
        }
        if (shop == null) {
            return BackendServer.refuse("商家不存在");
        }
        Follow follow = follow(user.id, shop);
        if (focus == (follow != null)) {
            return BackendServer.refuse(focus ? "您已关注该商家" : "您尚未关注该商家");
        }
        if (focus) {
            follow = new Follow();
            follow.user_id = user.id;
            follow.merchant_id = shop.id;
            follow.create_time = now();
            follows.add(follow);
        } else {
            follows.remove(follow);
        }
        return BackendServer.ok(focus ? "关注成功" : "取消关注成功", null);
    }

    /**
     * The merchant page that sharing a shop hands on: /web/dkelog/merchant.html?mall_id=.
     */
    String merchantPage(Map<String, String> query) {
        Shop shop = approved(query.get("mall_id"));
        if (shop == null) {
            return BackendServer.html("商家不存在", "该商家不存在或尚未通过审核。");
        }
        return BackendServer.html(shop.name, "<img src=\"" + url(shop.logo) + "\" width=\"96\"></p><p>" + shop.info
                + "</p><p>地址：" + shop.address + shop.detail_address + "</p><p>电话：" + shop.telephone
                + "</p><p>人气 " + popularity(shop) + " · 好评率 " + wellCommentRate(shop) + " · 消费直返 " + shop.platform_rate + "%");
    }
}
