package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: DKE balances per user, the ledger, bound outside wallets and the
 * wallet settings. Coins from or to an outside wallet (deposit, extract) are a stand-in for the
 * chain: they only change these books. Other parts credit and debit through {@link #credit} and
 * {@link #debit}, which hold the server's lock as its endpoints do.
 */
public class Wallets {
    /**
     * Ledger types, as the app asks for them: fill coin, extract, transfer, expense, income, platform.
     */
    public static final int FILL = 1, EXTRACT = 2, TRANSFER = 3, EXPENSE = 4, INCOME = 5, PLATFORM = 6;
    private static final double MAX_VALUE = 5000;

    double dkePrice = Double.parseDouble(System.getProperty("foldcity.dke_price", "1.0"));
    double exchangeRate = Double.parseDouble(System.getProperty("foldcity.exchange_rate", "7.0"));
    String appAccount = System.getProperty("foldcity.app_account", "0x8a3f5c2e9b1d4076a5e3c8f1b2d9e4a7c6f0b315");
    double extractFee = Double.parseDouble(System.getProperty("foldcity.extract_fee", "0.3"));

    private static class Row {
        final String userId;
        final int type;
        final int source;
        final double number;
        final String title;
        final String desc;
        final String time = Shops.now();
        String typeDesc = "已完成";

        Row(String userId, int type, int source, double number, String title, String desc) {
            this.userId = userId;
            this.type = type;
            this.source = source;
            this.number = number;
            this.title = title;
            this.desc = desc;
        }
    }

    private final BackendServer server;
    private final Map<String, Double> balances = new HashMap<>();
    private final Map<String, String> boundWallets = new HashMap<>();
    private final List<Row> ledger = new ArrayList<>();

    Wallets(BackendServer server) {
        this.server = server;
    }

    void addTo(Map<String, BackendServer.Endpoint> endpoints) {
        endpoints.put("my_assets", this::myAssets);
        endpoints.put("my_wallet_address", this::myWalletAddress);
        endpoints.put("bunind_wallet", form -> withUser(form, user -> BackendServer.ok("查询成功", boundWallets.containsKey(user.id))));
        endpoints.put("bing_wallet", this::bindWallet);
        endpoints.put("trandferin", this::transferIn);
        endpoints.put("extract", this::extract);
        endpoints.put("transfer", this::transfer);
        endpoints.put("asset_break", this::assetBreak);
    }

    public double balance(String userId) {
        synchronized (server) {
            return balances.getOrDefault(userId, 0.0);
        }
    }

    /**
     * Adds coins to a user's balance with a ledger row of the given type and source.
     */
    public void credit(String userId, double amount, int type, int source, String title, String desc) {
        synchronized (server) {
            balances.put(userId, add(balance(userId), amount));
            ledger.add(new Row(userId, type, source, amount, title, desc));
        }
    }

    /**
     * Takes coins from a user's balance with a ledger row; false, and nothing changes, when the
     * balance is smaller than the amount.
     */
    public boolean debit(String userId, double amount, int type, int source, String title, String desc) {
        synchronized (server) {
            if (balance(userId) < amount) {
                return false;
            }
            balances.put(userId, add(balance(userId), -amount));
            ledger.add(new Row(userId, type, source, amount, title, desc));
            return true;
        }
    }

    private static double add(double a, double b) {
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    static String dke(double value) {
        return BigDecimal.valueOf(value).setScale(4, RoundingMode.DOWN).toPlainString();
    }

    private interface UserAction {
        String run(Accounts.User user);
    }

    private String withUser(Map<String, String> form, UserAction action) {
        Accounts.User user = server.accounts.byId(form.get("user_id"));
        return user == null ? Accounts.notLoggedIn() : action.run(user);
    }

    /**
     * The value of the form as a number, or null when it is none.
     */
    private static Double value(Map<String, String> form) {
        try {
            return Double.valueOf(form.get("value"));
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    private static boolean payPasswordMatches(Accounts.User user, String hash) {
        return user.payPassword != null && user.payPassword.equalsIgnoreCase(hash);
    }

    private String myAssets(Map<String, String> form) {
        return withUser(form, user -> {
            double dke = balance(user.id);
            double earned = 0;
            for (Row row : ledger) {
                if (row.userId.equals(user.id) && (row.type == INCOME || row.type == PLATFORM)) {
                    earned = add(earned, row.number);
                }
            }
            int poorer = 0;
            for (Accounts.User other : server.accounts.users()) {
                poorer += balance(other.id) < dke ? 1 : 0;
            }
            JSONObject data = new JSONObject(true);
            data.put("dke", dke);
            data.put("usd", BigDecimal.valueOf(dke).multiply(BigDecimal.valueOf(dkePrice)).doubleValue());
            data.put("user_dke", earned);
            data.put("percentage", String.valueOf(poorer * 100 / server.accounts.users().size()));
            return BackendServer.ok("查询成功", data);
        });
    }

    private String myWalletAddress(Map<String, String> form) {
        return withUser(form, user -> {
            JSONObject data = new JSONObject(true);
            data.put("account", boundWallets.getOrDefault(user.id, ""));
            data.put("app_account", appAccount);
            return BackendServer.ok("查询成功", data);
        });
    }

    /**
     * Binds an outside wallet, checked by a code sent to the user's own phone. The keystore is not
     * checked against any chain.
     */
    private String bindWallet(Map<String, String> form) {
        return withUser(form, user -> {
            String address = form.get("address");
            if (address == null || !address.matches("0x[0-9a-fA-F]{40}")) {
                return BackendServer.refuse("请输入正确的钱包地址");
            }
            if (address.equalsIgnoreCase(appAccount)) {
                return BackendServer.refuse("不能绑定系统钱包地址");
            }
            String keystore = form.get("keystore");
            if (keystore == null || keystore.isEmpty()) {
                return BackendServer.refuse("请输入keystore");
            }
            if (!server.accounts.useCode(user.mobile, "7", form.get("code"))) {
                return BackendServer.refuse("验证码错误");
            }
            boundWallets.put(user.id, address);
            return BackendServer.ok("钱包绑定成功", null);
        });
    }

    /**
     * Moves coins in from the bound wallet. The password arrives as typed.
     */
    private String transferIn(Map<String, String> form) {
        return withUser(form, user -> {
            Double value = value(form);
            if (!boundWallets.containsKey(user.id)) {
                return BackendServer.refuse("请先绑定钱包");
            }
            if (form.get("password") == null || !payPasswordMatches(user, Accounts.md5(form.get("password")))) {
                return BackendServer.refuse("支付密码错误");
            }
            if (value == null || value <= 0 || value > MAX_VALUE) {
                return BackendServer.refuse("请输入正确的充币数量");
            }
            credit(user.id, value, FILL, 98, "充币", "来自 " + boundWallets.get(user.id));
            return BackendServer.ok("充币成功", null);
        });
    }

    /**
     * Sends coins to an outside wallet ("0" = the bound one): the amount leaves the balance, the
     * fee is taken from it on the way.
     */
    private String extract(Map<String, String> form) {
        return withUser(form, user -> {
            String address = "0".equals(form.get("address")) ? boundWallets.get(user.id) : form.get("address");
            Double value = value(form);
            if (address != null && address.length() == 40) {
                address = "0x" + address;
            }
            if (address == null || !address.matches("0x[0-9a-fA-F]{40}")) {
                return BackendServer.refuse("请输入正确的钱包地址");
            }
            if (address.equalsIgnoreCase(appAccount)) {
                return BackendServer.refuse("不能提币到系统钱包地址");
            }
            if (!payPasswordMatches(user, form.get("pay_password"))) {
                return BackendServer.refuse("支付密码错误");
            }
            if (value == null || value < 1 || value > MAX_VALUE) {
                return BackendServer.refuse("提币数量须在1到5000之间");
            }
            if (value > balance(user.id)) {
                return BackendServer.refuse("可用DKE不足");
            }
            if (!server.accounts.useCode(user.mobile, "7", form.get("code"))) {
                return BackendServer.refuse("验证码错误");
            }
            debit(user.id, value, EXTRACT, 95, "提币",
                    "到账 " + dke(add(value, -extractFee)) + "，手续费 " + dke(extractFee) + "，至 " + address);
            ledger.get(ledger.size() - 1).typeDesc = "待到账";
            return BackendServer.ok("提币申请已提交", null);
        });
    }

    private String transfer(Map<String, String> form) {
        return withUser(form, user -> {
            Accounts.User to = server.accounts.byMobile(form.get("mobile"));
            Double value = value(form);
            if (to == null) {
                return BackendServer.refuse("划转账户不存在");
            }
            if (to == user) {
                return BackendServer.refuse("不能划转给自己");
            }
            if (!payPasswordMatches(user, form.get("pay_password"))) {
                return BackendServer.refuse("支付密码错误");
            }
            if (value == null || value <= 0 || value > MAX_VALUE) {
                return BackendServer.refuse("划转数量须大于0且不超过5000");
            }
            if (value > balance(user.id)) {
                return BackendServer.refuse("可用DKE不足");
            }
            if (!server.accounts.useCode(user.mobile, "7", form.get("code"))) {
                return BackendServer.refuse("验证码错误");
            }
            debit(user.id, value, TRANSFER, 99, "划转", "划转给 " + to.mobile);
            credit(to.id, value, TRANSFER, 100, "划转", "来自 " + user.mobile);
            return BackendServer.ok("划转成功", null);
        });
    }

    /**
     * The user's ledger rows of one type ("0" or none: all), newest first, one page of them.
     */
    private String assetBreak(Map<String, String> form) {
        return withUser(form, user -> {
            int type;
            try {
                type = form.get("type") == null ? 0 : Integer.parseInt(form.get("type"));
            } catch (NumberFormatException e) {
                return BackendServer.refuse("参数错误");
            }
            List<Row> rows = new ArrayList<>();
            for (int i = ledger.size() - 1; i >= 0; i--) {
                Row row = ledger.get(i);
                if (row.userId.equals(user.id) && (type == 0 || row.type == type)) {
                    rows.add(row);
                }
            }
            Map<String, String> paging = new HashMap<>(form);
            paging.put("limit", form.get("size"));
            JSONArray data = new JSONArray();
            for (Object each : (List<?>) Shops.page(paging, rows).get("data")) {
                Row row = (Row) each;
                JSONObject item = new JSONObject(true);
                item.put("source", row.source);
                item.put("number", row.number);
                item.put("title", row.title);
                item.put("desc", row.desc);
                item.put("time", row.time);
                item.put("type_desc", row.typeDesc);
                data.add(item);
            }
            return BackendServer.ok("查询成功", data);
        });
    }
}
