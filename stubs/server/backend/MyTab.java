package backend;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: what the My tab shows beyond the profile of Accounts (balance,
 * earnings, points, level, own shop), referrals and binding a recommender by invite code, the
 * shops and reviews of the user, the latest app version (settings foldcity.version_code,
 * foldcity.version_name, foldcity.version_content) and the pages the tab opens.
 */
class MyTab {
    private final BackendServer server;

    MyTab(BackendServer server) {
        this.server = server;
    }

    void addTo(Map<String, BackendServer.Endpoint> endpoints) {
        endpoints.put("my_recommend", this::myRecommend);
        endpoints.put("add_code", this::addCode);
        endpoints.put("my_focus_shop", this::myFocusShop);
        endpoints.put("my_comment", this::myComment);
        endpoints.put("get_version", this::getVersion);
        server.page("/web/dkelog/agreement.html", "折叠城市商户服务协议",
                "商户入驻折叠城市，须提交真实的资质信息，按约定的返利比例向付款用户返还DKE，并遵守平台的经营规范。");
        server.page("/web/index/privacy_agreement", "折叠城市隐私政策",
                "我们只为提供服务收集您的手机号、位置和付款记录，不向第三方出售您的个人信息。");
        server.page("/web/index/about_us", "关于我们",
                "折叠城市连接身边的商家与用户：扫码付款，按商家返利比例获得DKE，邀请好友获得熵值。");
        server.page("/web/index/user_level", "会员等级",
                "普通会员：熵值不足100；黄金会员：熵值100起；钻石会员：熵值1000起；至尊会员：熵值10000起。");
    }

    static String name(Accounts.User user) {
        return user.nickName.isEmpty() ? user.mobile.substring(0, 3) + "****" + user.mobile.substring(7) : user.nickName;
    }

    /**
     * Adds the balance, yesterday's earnings, points, level and own shop to a profile.
     */
    void profile(Accounts.User user, JSONObject data) {
        double original = server.points.original(user.id);
        data.put("dke", server.wallets.balance(user.id));
        data.put("my_earning_dke", server.points.yesterdayEarnings(user.id));
        data.put("original", String.valueOf((long) original));
        data.put("user_level", original < 100 ? "0" : original < 1000 ? "1" : original < 10000 ? "2" : "3");
        data.put("mall_level", "");
        data.put("user_leader_level", "");
        Shops.Shop own = server.merchants.shopOf(user.id);
        data.put("is_open", own == null ? 0 : 1);
        data.put("status", own == null ? 0 : own.status);
        data.put("is_pass", 1);
        data.put("mall_id", own == null ? 0 : own.id);
    }

    private List<Accounts.User> referrals(Accounts.User of) {
        List<Accounts.User> list = new ArrayList<>();
        for (Accounts.User user : server.accounts.users()) {
            if (user.recommender == of) {
                list.add(user);
            }
        }
        return list;
    }

    /**
     * A referral's row: the DKE that the user has had as shares of theirs.
     */
    private JSONObject son(Accounts.User of, Accounts.User user, int type) {
        JSONObject row = new JSONObject(true);
        row.put("avatar", user.avatar);
        row.put("nick_name", name(user));
        row.put("dke_number", server.points.sharesFrom(of.id, user.id));
        row.put("recomend_type", type);
        return row;
    }

    /**
     * The recommender, and a page of the users brought in directly, each with theirs.
     */
    private String myRecommend(Map<String, String> form) {
        Accounts.User user = server.accounts.byId(form.get("user_id"));
        if (user == null) {
            return Accounts.notLoggedIn();
        }
        JSONObject data = new JSONObject(true);
        data.put("parent_status", user.recommender == null ? "0" : "1");
        if (user.recommender != null) {
            data.put("parent_avatar", user.recommender.avatar);
            data.put("parent_nick_name", name(user.recommender));
            data.put("add_parent_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(user.bindTime)));
        }
        List<Accounts.User> direct = referrals(user);
        List<JSONObject> groups = new ArrayList<>();
        int indirect = 0;
        for (Accounts.User each : direct) {
            List<JSONObject> sons = new ArrayList<>();
            sons.add(son(user, each, 1));
            double branch = sons.get(0).getDoubleValue("dke_number");
            for (Accounts.User theirs : referrals(each)) {
                sons.add(son(user, theirs, 2));
                branch += sons.get(sons.size() - 1).getDoubleValue("dke_number");
                indirect++;
            }
            JSONObject group = new JSONObject(true);
            group.put("avatar", each.avatar);
            group.put("nick_name", name(each));
            group.put("total_dke", Math.round(branch * 10000) / 10000.0);
            group.put("son_list", sons);
            groups.add(group);
        }
        data.put("direct_drive", direct.size());
        data.put("indirect_drive", indirect);
        data.put("list", Shops.page(form, groups));
        return BackendServer.ok("获取成功", data);
    }

    /**
     * Binds the user, who has none, to the owner of the invite code as recommender.
     */
    private String addCode(Map<String, String> form) {
        Accounts.User user = server.accounts.byId(form.get("user_id"));
        if (user == null) {
            return Accounts.notLoggedIn();
        }
        Accounts.User recommender = null;
        for (Accounts.User each : server.accounts.users()) {
            recommender = each.vipCode.equalsIgnoreCase(String.valueOf(form.get("vipcode")).trim()) ? each : recommender;
        }
        if (recommender == null) {
            return BackendServer.refuse("邀请码不存在");
        }
        if (user.recommender != null) {
            return BackendServer.refuse("您已绑定推荐人");
        }
        for (Accounts.User up = recommender; up != null; up = up.recommender) {
            if (up == user) {
                return BackendServer.refuse(recommender == user ? "不能绑定自己的邀请码" : "不能绑定您推荐的用户");
            }
        }
        user.recommender = recommender;
        user.bindTime = System.currentTimeMillis();
        server.points.invited(user);
        return BackendServer.ok("绑定成功", null);
    }

    private String myFocusShop(Map<String, String> form) {
        Accounts.User user = server.accounts.byId(form.get("user_id"));
        if (user == null) {
            return Accounts.notLoggedIn();
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Shops.Follow follow : server.shops.follows) {
            Shops.Shop shop = server.shops.approved(String.valueOf(follow.merchant_id));
            if (follow.user_id.equals(user.id) && shop != null) {
                JSONObject row = new JSONObject(true);
                row.put("merchant_id", shop.id);
                row.put("logo", server.shops.url(shop.logo));
                row.put("name", shop.name);
                row.put("address", shop.address);
                row.put("popularity", server.shops.popularity(shop));
                row.put("commission_rate", shop.platform_rate + "%");
                rows.add(0, row);
            }
        }
        return BackendServer.ok("获取成功", Shops.page(form, rows));
    }

    private String myComment(Map<String, String> form) {
        Accounts.User user = server.accounts.byId(form.get("user_id"));
        if (user == null) {
            return Accounts.notLoggedIn();
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Shops.Comment comment : server.shops.comments) {
            Shops.Shop shop = server.shops.approved(String.valueOf(comment.merchant_id));
            if (comment.user_id.equals(user.id) && shop != null) {
                JSONObject row = new JSONObject(true);
                row.put("comment_id", String.valueOf(comment.comment_id));
                row.put("content", comment.content);
                row.put("create_time", comment.create_time);
                row.put("star", comment.star);
                row.put("is_anonymous", comment.is_anonymous);
                row.put("logo", server.shops.url(shop.logo));
                row.put("mall_name", shop.name);
                rows.add(row);
            }
        }
        rows.sort((a, b) -> b.getString("create_time").compareTo(a.getString("create_time")));
        return BackendServer.ok("获取成功", Shops.page(form, rows));
    }

    private String getVersion(Map<String, String> form) {
        JSONObject data = new JSONObject(true);
        data.put("version_code", Integer.getInteger("foldcity.version_code", 1));
        data.put("version_name", System.getProperty("foldcity.version_name", "1.0"));
        data.put("content", System.getProperty("foldcity.version_content", ""));
        return BackendServer.ok("获取成功", data);
    }
}
