/*
 * Stand-in for the app's own backend (stubs/server): the endpoints and the state they keep in
 * memory (devices and keys, users, lists, screeners, notes, alerts, notices, search history,
 * orders). Every answer is computed from that state and from Market.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import standin.server.Market.M;
import standin.server.Market.Sec;

final class Api {
    static final Logger LOG = Logger.getLogger("standin.server");
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    final Market mk;
    final JsonObject screen;
    final String base;
    final long keyTtl = Long.getLong("standin.keyTtlSeconds", 86400) * 1000;
    private final SecureRandom random = new SecureRandom();
    private int seq = 100;
    final Map<String, Device> byUuid = new HashMap<>();
    final Map<String, Device> byKey = new HashMap<>();
    final List<User> users = new ArrayList<>();
    final Map<Integer, String[]> codes = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<String[]> feedback = new ArrayList<>();
    final Map<Integer, Integer> searched = new HashMap<>();

    /** An error the HTTP layer answers with its status. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code) {
            super(null, null, false, false);
            this.code = code;
        }
    }

    /** One request: verb, path, query and form fields in one map, and the "s" header. */
    static final class Req {
        final String verb, path, key;
        final Map<String, String> p;

        Req(String verb, String path, Map<String, String> p, String key) {
            this.verb = verb;
            this.path = path;
            this.p = p;
            this.key = key;
        }

        String s(String k) {
            String v = p.get(k);
            return v == null || v.isEmpty() ? null : v;
        }

        int i(String k) {
            try {
                return Integer.parseInt(p.get(k).trim());
            } catch (RuntimeException e) {
                throw new Fail(400);
            }
        }

        int i(String k, int def) {
            return s(k) == null ? def : i(k);
        }

        List<Integer> ids(String k) {
            List<Integer> r = new ArrayList<>();
            if (s(k) != null) for (String x : s(k).split("[,\\s\\[\\]\"]+")) if (!x.isEmpty()) r.add(Integer.parseInt(x));
            return r;
        }
    }

    /**
     * Who owns search history, notices, settings and the watch lists a guest reads: the user once
     * logged in, else the device.
     */
    static class Owner {
        final List<Integer> history = new ArrayList<>();
        final List<Coll> lists = new ArrayList<>();
        final List<Notice> notices = new ArrayList<>();
        final Map<String, String> settings = new HashMap<>();
    }

    static final class Device extends Owner {
        String uuid, secret, timestamp;
        long issued, lastFeedback;
        User user;
        final Map<String, String> info = new HashMap<>();
    }

    static final class User extends Owner {
        int id;
        String type, account, salt, hash;
        final List<Coll> screeners = new ArrayList<>();
        final Map<String, Conf> presets = new HashMap<>();
        final Map<String, String> masterSort = new HashMap<>();
        String masterQuery;
        final List<Note> notes = new ArrayList<>();
        final List<Alert> alerts = new ArrayList<>();
    }

    /** The filter, sort and range settings of a list, screener or preset. */
    static final class Conf {
        JsonArray list = new JsonArray(), query = new JsonArray(), sort = new JsonArray();
        boolean enableQuery, enableSort;
        String cols;
    }

    /** A watch list or a screener. */
    static final class Coll {
        int id, isDefault;
        boolean screener;
        String name, description;
        long created, modified;
        final List<Integer> items = new ArrayList<>();
        final Conf conf = new Conf();
    }

    static final class Note {
        int id, securityId;
        String text;
        long time;
    }

    /** One row of an alert group: one kind of limit on one security. */
    static final class Alert {
        int id, group, securityId;
        String type, limit, freq, note;
        boolean enable;
        long triggered;
    }

    static final class Notice {
        int id;
        String type, title, body, condition, name, note, uri;
        long sent;
        boolean read;
    }

    static final class Order {
        int id;
        User user;
        JsonObject product;
        String state = "CREATED";
        long created, expire;
    }

    Api(Market mk, String base) {
        this.mk = mk;
        this.base = base;
        this.screen = mk.data.getAsJsonObject("screenSettings");
    }

    // ---- helpers -------------------------------------------------------------------------

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    static Map<String, Object> ok(Object... kv) {
        Map<String, Object> r = m("_status", 200, "errorCode", "0", "_timestamp", String.valueOf(System.currentTimeMillis()));
        r.putAll(m(kv));
        return r;
    }

    static Map<String, Object> err(String code) {
        return ok("errorCode", code);
    }

    static String gmt(long t) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return t == 0 ? "" : f.format(new Date(t));
    }

    static double r4(double x) {
        return Math.round(x * 1e4) / 1e4;
    }

    static String sha256(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    String token() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    static JsonElement parse(String json) {
        return new JsonParser().parse(json);
    }

    static JsonArray arr(String json) {
        if (json == null) return new JsonArray();
        JsonElement e = parse(json);
        return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    Sec sec(Req r) {
        Sec s = mk.byId.get(r.i("securityId"));
        if (s == null) throw new Fail(404);
        return s;
    }

    Sec stock(Req r) {
        Sec s = sec(r);
        if (s.index) throw new Fail(404);
        return s;
    }

    // ---- identity ------------------------------------------------------------------------

    Device device(Req r) {
        Device d = r.key == null ? null : byKey.get(r.key);
        if (d == null || System.currentTimeMillis() - d.issued > keyTtl) throw new Fail(403);
        return d;
    }

    User user(Req r) {
        Device d = device(r);
        if (d.user == null) throw new Fail(401);
        return d.user;
    }

    User paid(Req r) {
        User u = user(r);
        if (!subscribed(u)) throw new Fail(402);
        return u;
    }

    Owner owner(Req r) {
        Device d = device(r);
        return d.user != null ? d.user : d;
    }

    boolean subscribed(User u) {
        long now = System.currentTimeMillis();
        return orders.stream().anyMatch(o -> o.user == u && o.state.equals("PAID") && o.expire > now);
    }

    private Map<String, Object> issue(Device d) {
        byKey.remove(d.secret);
        d.secret = token();
        d.issued = System.currentTimeMillis();
        d.timestamp = String.valueOf(d.issued);
        byKey.put(d.secret, d);
        return ok("secret", d.secret, "_timestamp", d.timestamp);
    }

    Object register(Req r) {
        String uuid = r.s("uuid");
        if (uuid == null) return err("0007");
        Device d = byUuid.get(uuid);
        if (d == null) {
            d = new Device();
            d.uuid = uuid;
            byUuid.put(uuid, d);
            notice(d, "REGULAR", "Welcome", "Ratings, screens and alerts are ready. Read how to pick growth stocks.", null, null, null,
                    "url=http://docs.example/MSGlobal/static/assets/canslim/index.html");
        }
        d.info.putAll(r.p);
        return issue(d);
    }

    Object security(Req r) {
        String t = r.s("token");
        int dot = t == null ? -1 : t.lastIndexOf('.');
        Device d = dot < 0 ? null : byKey.get(t.substring(dot + 1));
        if (d == null) return err("0003");
        if (!t.substring(0, dot).equals(sha256(d.uuid + d.timestamp))) throw new Fail(406);
        return issue(d);
    }

    Object push(Req r) {
        Device d = device(r);
        if (r.s("channel") == null || r.s("regId") == null) return err("0007");
        d.info.put("channelId", r.s("channel"));
        d.info.put("pushRegId", r.s("regId"));
        return ok();
    }

    // ---- accounts ------------------------------------------------------------------------

    User find(Req r) {
        String type = r.s("accountType"), account = r.s("account");
        for (User u : users) if (u.type.equals(type) && u.account.equals(account == null ? "" : account.trim())) return u;
        return null;
    }

    Object code(Req r) {
        device(r);
        String type = r.s("accountType"), account = r.s("account");
        if (account == null || !("email".equals(type) ? account.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") : account.matches("\\d+,\\d{5,15}"))) return err("0007");
        int id = ++seq;
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(id, new String[]{type, account.trim(), code, String.valueOf(System.currentTimeMillis() + 600000), "0"});
        LOG.info("verification code for " + type + " " + account + ": " + code + " (verificationId " + id + ")");
        return ok("verificationId", id);
    }

    String[] checked(String vid, String code) {
        String[] v = vid == null ? null : codes.get(Integer.valueOf(vid.trim()));
        if (v == null || Long.parseLong(v[3]) < System.currentTimeMillis() || !(v[2].equals(code) || (code == null && v[4].equals("1")))) return null;
        return v;
    }

    Object verify(Req r) {
        String[] v = checked(r.s("verificationId"), r.s("code"));
        String[] made = r.s("verificationId") == null ? null : codes.get(Integer.valueOf(r.s("verificationId").trim()));
        if (v == null) return err(made != null && Long.parseLong(made[3]) < System.currentTimeMillis() ? "0013" : "0014");
        v[4] = "1";
        return ok();
    }

    void setPassword(User u, String pw) {
        u.salt = token();
        u.hash = sha256(u.salt + pw);
    }

    Object signUp(Req r) {
        Device d = device(r);
        String[] v = checked(r.s("verificationId"), r.s("code"));
        if (v == null || !v[0].equals(r.s("accountType")) || !v[1].equals(r.s("account").trim())) return err("0004");
        if (find(r) != null) return err("0002");
        if (r.s("password") == null) return err("0007");
        User u = new User();
        u.id = ++seq;
        u.type = v[0];
        u.account = v[1];
        setPassword(u, r.s("password"));
        users.add(u);
        codes.remove(Integer.valueOf(r.s("verificationId").trim()));
        d.user = u;
        notice(u, "REGULAR", "Welcome", "Your account is ready. Add stocks to your watch list to follow them.", null, null, null,
                "url=http://docs.example/MSGlobal/static/assets/help_canslim/index.html");
        return ok();
    }

    Object login(Req r) {
        Device d = device(r);
        User u = find(r);
        if (u == null || r.s("password") == null || !u.hash.equals(sha256(u.salt + r.s("password")))) return err("0001");
        d.user = u;
        return ok();
    }

    Object reset(Req r) {
        String[] v = checked(r.s("verificationId"), null);
        User u = find(r);
        if (v == null || u == null || !v[1].equals(u.account)) return v == null ? err("0004") : err("0005");
        if (r.s("newPassword") == null) return err("0007");
        setPassword(u, r.s("newPassword"));
        codes.remove(Integer.valueOf(r.s("verificationId").trim()));
        for (Device d : byUuid.values()) if (d.user == u) d.user = null;
        return ok();
    }

    Object password(Req r) {
        User u = user(r);
        if (r.s("oldPassword") == null || !u.hash.equals(sha256(u.salt + r.s("oldPassword")))) return err("0012");
        if (r.s("newPassword") == null) return err("0007");
        setPassword(u, r.s("newPassword"));
        for (Device d : byUuid.values()) if (d.user == u) d.user = null;
        return ok();
    }

    Object feedback(Req r) {
        Device d = device(r);
        String content = r.s("content"), email = r.s("email");
        if (content == null) return err("0007");
        if (content.length() > 500) return err("0034");
        if (email != null && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+|[\\d,+ -]{5,20}")) return err("0032");
        if (System.currentTimeMillis() - d.lastFeedback < 30000) return err("0033");
        d.lastFeedback = System.currentTimeMillis();
        feedback.add(new String[]{d.uuid, d.user == null ? "" : d.user.account, r.s("type"), r.s("title"), content, email});
        LOG.info("feedback from " + d.uuid + ": " + content);
        return ok();
    }

    Object logout(Req r) {
        device(r).user = null;
        return ok();
    }

    Object putSetting(Req r) {
        if (r.s("name") == null || r.s("value") == null) return err("0007");
        owner(r).settings.put(r.s("name"), r.s("value"));
        return ok();
    }

    String setting(Owner o, String name) {
        String v = o.settings.get(name);
        String def = name.equals("ThumbnailType") ? "Daily" : name.equals("ThumbnailColor") ? "DEFAULT" : name.equals("LANGUAGE") ? "zh_CN" : "";
        try {
            return v == null ? def : parse(v).getAsJsonObject().get("code").getAsString();
        } catch (RuntimeException e) {
            return v;
        }
    }

    Object getSettings(Req r) {
        Owner o = owner(r);
        Map<String, Object> values = new LinkedHashMap<>();
        for (String n : (r.s("names") == null ? "ThumbnailType,ThumbnailColor" : r.s("names")).split(",")) values.put(n.trim(), m("code", setting(o, n.trim())));
        return ok("values", values);
    }

    Object account(Req r) {
        Device d = device(r);
        return ok("name", d.user == null ? "" : d.user.account.replace(',', ' '), "isLogin", d.user != null);
    }

    // ---- quotes and pages of one security --------------------------------------------------

    Map<String, Object> price(Sec s) {
        M q = mk.snap().get(s.id);
        double rate = q.avgVol * Math.max(mk.frac, 0.02);
        return ok("prevClose", Market.f2(q.prev), "open", Market.f2(q.open), "high", Market.f2(q.high), "low", Market.f2(q.low),
                "price", Market.f2(q.price), "change", Market.signed(q.change), "changeRatio", Market.pct(q.pct),
                "volume", Market.big(q.volume), "turnover", Market.big(q.volume * q.price), "volToAvgVol50", Market.f2(q.volume / rate),
                "marketCapital", Market.big(q.cap * 1e9), "PE", s.index || q.pe <= 0 ? "--" : Market.f2(q.pe),
                "PB", s.index ? "--" : Market.f2(q.pb), "ROE", s.index ? "--" : Market.f2(q.roe) + "%", "symbol", s.symbol, "name", s.name);
    }

    /** One real-time frame, as the socket client parses it. */
    Map<String, Object> frame(Sec s) {
        Map<String, Object> p = price(s);
        M q = mk.snap().get(s.id);
        return m("symbol", s.symbol, "last", p.get("price"), "change", Math.round(q.change * 100) / 100.0, "changePct", p.get("changeRatio"),
                "high", p.get("high"), "low", p.get("low"), "open", p.get("open"), "marketCapital", p.get("marketCapital"),
                "volume", p.get("volume"), "price", p.get("price"), "changeRatio", p.get("changeRatio"), "volToAvgVol50", p.get("volToAvgVol50"));
    }

    static Map<String, Object> bean(String title, String value, int relative, String rel1, String desc, String longDesc) {
        String flag = relative >= 80 ? "Excellent" : relative >= 60 ? "Good" : relative >= 40 ? "Fair" : "Weak";
        return m("Title", title, "Value", value, "RelativeValue", String.valueOf(relative), "RelativeValue1", rel1, "Flag", flag,
                "Desc", desc, "LongDesc", longDesc, "Wisdom", title + ": " + flag.toLowerCase(Locale.US), "Conclude", flag);
    }

    String[] outlook() {
        Sec c = mk.composite;
        M q = mk.snap().get(c.id);
        double ma20 = 0, ma50 = 0;
        for (int i = mk.today - 50; i < mk.today; i++) {
            ma50 += c.close[i] / 50;
            if (i >= mk.today - 20) ma20 += c.close[i] / 20;
        }
        boolean above = q.price > ma50, rising = ma20 > ma50;
        return above && rising ? new String[]{"U", "Confirmed uptrend"} : above ? new String[]{"R", "Rally attempt"}
                : rising ? new String[]{"A", "Uptrend under pressure"} : new String[]{"C", "Market in correction"};
    }

    Object wisdom(Req r) {
        Sec s = stock(r);
        M q = mk.snap().get(s.id);
        int n = mk.industries.size(), grp = 100 * (n - q.groupRank) / Math.max(1, n - 1), ad = 10 + 20 * "EDCBA".indexOf(q.accdis);
        String[] o = outlook();
        int out = "UARC".indexOf(o[0]);
        return ok("dgRating", bean("Composite rating", String.valueOf(q.dg), q.dg, String.valueOf(q.dg),
                        "Better than " + q.dg + "% of all stocks on earnings, price strength and demand.", "Combines the EPS and RS ratings, the group rank, accumulation and the distance to the 52-week high."),
                "epsRating", bean("EPS rating", String.valueOf(q.eps), q.eps, String.valueOf(q.eps),
                        "Earnings growth beats " + q.eps + "% of all stocks.", "Weighs the latest quarter's growth over a year earlier and three-year growth."),
                "rsRating", bean("RS rating", String.valueOf(q.rs), q.rs, String.valueOf(q.rs),
                        "The price rose more than " + q.rs + "% of all stocks over a year.", "Weighs the last quarter twice as much as each of the three before it."),
                "accDis", bean("Accumulation/distribution", q.accdis, ad, q.accdis,
                        "Volume on up days against down days over 13 weeks: " + q.accdis + ".", "A means heavy buying, E heavy selling."),
                "groupRank", bean("Group rank", q.groupRank + "/" + n, grp, String.valueOf(q.groupRank),
                        mk.byIndustry.get(s.industry).name + " ranks " + q.groupRank + " of " + n + " industries.", "Industries are ranked by their relative price strength."),
                "marketOutlook", bean("Market outlook", o[1], 80 - 20 * Math.max(0, out), o[0], o[1] + ".", "From the composite index against its 20- and 50-day averages."));
    }

    Map<String, Object> industryData(Sec ind) {
        Map<Integer, M> snap = mk.snap();
        M q = snap.get(ind.id);
        int hi = 0, lo = 0;
        double comp = 0, eps = 0, roe = 0, ad = 0;
        for (Sec s : ind.members) {
            M x = snap.get(s.id);
            if (x.price >= x.high52 * 0.98) hi++;
            if (x.price <= x.low52 * 1.02) lo++;
            comp += x.dg;
            eps += x.eps;
            roe += x.roe;
            ad += "EDCBA".indexOf(x.accdis);
        }
        int k = Math.max(1, ind.members.size());
        return m("compRank", String.valueOf(Math.round(comp / k)), "epsRank", String.valueOf(Math.round(eps / k)), "smrRank", Market.f2(roe / k) + "%",
                "industrySecurityId", String.valueOf(ind.id), "adRank", String.valueOf("EDCBA".charAt((int) Math.round(ad / k))),
                "sectorNewHighCnt", String.valueOf(hi), "sectorCode", ind.symbol, "industryId", ind.symbol, "sectorNewLowCnt", String.valueOf(lo),
                "sectorPctChg", Market.pct(q.pct), "sectorStockCnt", String.valueOf(ind.members.size()), "sectorMarketCap", Market.big(q.cap * 1e9),
                "sectorName", ind.name, "groupRank", q.groupRank + "/" + mk.industries.size(), "rsRank", String.valueOf(q.rs), "imageUrl", base + "thumb/" + ind.id + ".png");
    }

    Object industry(Req r) {
        Sec s = sec(r);
        Sec ind = s.index ? s : mk.byIndustry.get(s.industry);
        if (ind == null || !ind.symbol.equals(ind.industry)) throw new Fail(404);
        return ok("header", m("compRank", "Composite", "epsRank", "EPS", "smrRank", "Average ROE", "industrySecurityId", "Index", "adRank", "Acc/Dis",
                "sectorNewHighCnt", "New highs", "sectorCode", "Code", "industryId", "Industry", "sectorNewLowCnt", "New lows", "sectorPctChg", "Change",
                "sectorStockCnt", "Stocks", "sectorMarketCap", "Market cap", "sectorName", "Name", "groupRank", "Group rank", "rsRank", "RS", "imageUrl", "Chart"),
                "data", industryData(ind));
    }

    Object quarterly(Req r) {
        Sec s = stock(r);
        List<Object> rows = new ArrayList<>();
        for (int q = mk.lastReported(s), k = 0; k < 8; k++, q--) {
            rows.add(m("date", mk.quarterEnd(q).toString(), "eps", Market.f2(mk.eps(s, q)), "epsYoY", Market.pct(100 * (mk.eps(s, q) / mk.eps(s, q - 4) - 1)),
                    "sales", Market.big(mk.sales(s, q) * 1e6), "salesYoY", Market.pct(100 * (mk.sales(s, q) / mk.sales(s, q - 4) - 1))));
        }
        return ok("data", rows);
    }

    Object annual(Req r) {
        Sec s = stock(r);
        mk.build(s);
        int last = mk.lastReported(s), year = mk.dateOf(mk.today).getYear();
        List<Object> rows = new ArrayList<>();
        for (int y = year - 3; y <= year + 1; y++) {
            int q0 = (y - mk.anchor.getYear()) * 4;
            double eps = 0;
            for (int q = q0; q < q0 + 4; q++) eps += q <= last ? mk.eps(s, q) : s.eps0 * Math.pow(1 + s.growth, (q - mk.refQuarter) / 4.0);
            double hi = 0, lo = Double.MAX_VALUE;
            for (int d = Math.max(1, mk.dayOf(LocalDate.of(y, 1, 1))); d <= mk.today && mk.dateOf(d).getYear() == y; d++) {
                hi = Math.max(hi, s.close[d]);
                lo = Math.min(lo, s.close[d]);
            }
            rows.add(m("year", y, "eps", Market.f2(eps), "low1Y", hi == 0 ? "--" : Market.f2(lo), "high1Y", hi == 0 ? "--" : Market.f2(hi), "isEst", q0 + 3 > last));
        }
        return ok("header", m("year", "Year", "eps", "EPS", "low1Y", "Low", "high1Y", "High"), "currency", "USD", "data", rows);
    }

    Object ratios(Req r) {
        Sec s = stock(r);
        M q = mk.snap().get(s.id);
        int last = mk.lastReported(s);
        double up = 0, down = 0, pmin = Double.MAX_VALUE, pmax = 0, dev = 0;
        for (int d = mk.today - 50; d < mk.today; d++) {
            if (s.close[d] > s.close[d - 1]) up += s.volume[d];
            else down += s.volume[d];
        }
        for (int y = 1; y <= 5; y++) {
            int d = mk.today - 250 * y;
            double e = mk.ttm(s) / Math.pow(1 + s.growth, y);
            pmin = Math.min(pmin, s.close[d] / e);
            pmax = Math.max(pmax, s.close[d] / e);
        }
        for (int k = 0; k < 12; k++) dev += Math.abs(mk.eps(s, last - k) / mk.eps(s, last - k - 4) - 1 - s.growth);
        LocalDate ex = mk.quarterEnd(mk.quarterOf(mk.dateOf(mk.today))).minusDays(15);
        Map<String, Object> header = m("floatShares", "Float", "totalShares", "Shares", "options", "Options", "shortIndex", "Days to cover",
                "epsGrowth", "EPS growth (3 years)", "peRange5Y", "P/E range (5 years)", "earningsStability", "Earnings stability",
                "cashflowPerShr", "Cash flow per share", "divYield", "Dividend yield", "divExDate", "Ex-dividend date", "inventoryTO", "Inventory turnover",
                "upDownRatio", "Up/down volume", "bookValue", "Book value", "CEOStartDate", "CEO since", "debtRatio", "Debt ratio", "rnD", "R&D / sales",
                "alpha", "Alpha", "beta", "Beta", "ROE", "ROE", "PE", "P/E");
        Map<String, Object> data = m("floatShares", Market.big(s.shares * 1e6 * (0.7 + 0.25 * Market.u(s.id, 5))), "totalShares", Market.big(s.shares * 1e6),
                "options", "Yes", "shortIndex", Market.f2(1 + 6 * Market.u(s.id, 6)),
                "epsGrowth", Market.pct(100 * (Math.pow(q.ttm / (mk.eps(s, last - 12) + mk.eps(s, last - 13) + mk.eps(s, last - 14) + mk.eps(s, last - 15)), 1 / 3.0) - 1)),
                "peRange5Y", Market.f2(pmin) + " - " + Market.f2(pmax), "earningsStability", String.valueOf(Math.round(100 * dev / 12)),
                "cashflowPerShr", Market.f2(q.ttm * 1.3), "divYield", Market.f2(s.div) + "%", "divExDate", s.div > 0 ? ex.toString() : "--",
                "inventoryTO", Market.f2(3 + 8 * Market.u(s.id, 7)), "upDownRatio", Market.f2(up / Math.max(1, down)), "bookValue", Market.f2(s.bvps),
                "CEOStartDate", LocalDate.parse(s.listDate).plusDays((long) (Market.u(s.id, 8) * 3000)).toString(),
                "debtRatio", Market.f2(20 + 40 * Market.u(s.id, 9)) + "%", "rnD", Market.f2(s.sector.equals("TEC") || s.sector.equals("HLT") ? 8 + 15 * Market.u(s.id, 10) : 0) + "%",
                "alpha", Market.f2(q.alpha), "beta", Market.f2(q.beta), "ROE", Market.f2(q.roe) + "%", "PE", q.pe > 0 ? Market.f2(q.pe) : "--");
        return ok("header", header, "data", data);
    }

    Object company(Req r) {
        Sec s = stock(r);
        Sec ind = mk.byIndustry.get(s.industry);
        return ok("description", s.name + (ind.name.matches("(?i)[aeiou].*") ? " is an " : " is a ") + ind.name.toLowerCase(Locale.US) + " company based in " + s.city + ", " + s.state
                        + (s.adr ? "; its depositary shares trade in New York." : "."),
                "listDate", s.listDate, "exchangeName", s.exchange, "companyName", s.name, "companyNameEn", s.name,
                "website", "https://www." + s.symbol.toLowerCase(Locale.US) + ".example");
    }

    Object ownership(Req r) {
        Sec s = stock(r);
        M q = mk.snap().get(s.id);
        double bank = 5 + 10 * Market.u(s.id, 11), ins = 2 + 6 * Market.u(s.id, 12), held = 0.5 + 12 * Market.u(s.id, 13);
        List<Object> funds = new ArrayList<>();
        int qNow = mk.quarterOf(mk.dateOf(mk.today));
        for (int k = 0; k < 8; k++) {
            double fund = 20 + 25 * Market.u(s.id, 14) + 0.1 * (q.rs - 50) * (8 - k) / 8 + 2 * Market.z(s.id, qNow - k, 15);
            funds.add(m("date", mk.quarterEnd(qNow - 1 - k).toString(), "value", Market.f2(fund) + "%"));
        }
        return ok("header", m("PISTSHR", "Institutions", "STOCK-HOLDING", "Management", "FUND-HOLD", "Funds by quarter"),
                "institutionalHeader", m("bank", "Banks", "fund", "Funds", "insurance", "Insurers"),
                "institutional", m("bank", Market.f2(bank) + "%", "fund", ((Map<?, ?>) funds.get(0)).get("value"), "insurance", Market.f2(ins) + "%"),
                "managementHeader", m("heldPct", "Held by management", "totalShares", "Shares"),
                "management", m("heldPct", Market.f2(held) + "%", "totalShares", Market.big(s.shares * 1e6 * held / 100)), "fundHeld", funds);
    }

    /** Headlines made from the security's own events: reports, big moves and new highs. */
    List<String[]> headlines(Sec s) {
        mk.build(s);
        List<String[]> out = new ArrayList<>();
        for (int q = mk.lastReported(s), k = 0; k < 4; k++, q--) {
            double g = 100 * (mk.eps(s, q) / mk.eps(s, q - 4) - 1);
            out.add(new String[]{mk.reportDate(s, q).toString(), s.name + " reports quarterly EPS of " + Market.f2(mk.eps(s, q)) + ", "
                    + Market.pct(g) + " from a year earlier, on sales of " + Market.big(mk.sales(s, q) * 1e6)});
        }
        for (int d = mk.today - 60; d < mk.today; d++) {
            double ret = s.close[d] / s.close[d - 1] - 1, top = 0;
            for (int i = d - 250; i < d; i++) top = Math.max(top, s.close[i]);
            if (Math.abs(ret) > 2.2 * s.vol) {
                out.add(new String[]{mk.dateOf(d).toString(), s.symbol + " shares " + (ret > 0 ? "jump " : "fall ") + Market.f2(Math.abs(ret * 100)) + "% on volume of " + Market.big(s.volume[d])});
            } else if (s.close[d] > top) {
                out.add(new String[]{mk.dateOf(d).toString(), s.symbol + " closes at a new 52-week high of " + Market.f2(s.close[d])});
            }
        }
        out.sort((a, b) -> b[0].compareTo(a[0]));
        return out.subList(0, Math.min(10, out.size()));
    }

    Object news(Req r) {
        Sec s = stock(r);
        List<Object> rows = new ArrayList<>();
        List<String[]> h = headlines(s);
        for (int i = 0; i < h.size(); i++) {
            rows.add(m("title", h.get(i)[1], "date", h.get(i)[0], "source", "http://docs.example/news/" + s.id + "/" + i + ".html"));
        }
        return ok("data", rows);
    }

    // ---- chart ---------------------------------------------------------------------------

    List<double[]> bars(Req r) {
        Sec s = sec(r);
        LocalDate start = null;
        try {
            start = LocalDate.parse(r.s("startDate"));
        } catch (RuntimeException ignored) {
            // no or unreadable start: a year of bars
        }
        return mk.bars(s, Market.period(r.s("periodicity")), start);
    }

    Object chart(Req r) {
        Sec s = sec(r);
        String period = Market.period(r.s("periodicity"));
        List<double[]> bars = bars(r);
        M q = mk.snap().get(s.id);
        List<Object> prices = new ArrayList<>();
        for (int i = bars.size() - 1; i >= 0; i--) {
            double[] b = bars.get(i);
            prices.add(m("open", r4(b[1]), "high", r4(b[2]), "low", r4(b[3]), "close", r4(b[4]), "volume", (long) b[5], "benchmark", r4(b[6]),
                    "priceDate", (long) b[0], "priceDateType", period));
        }
        double[] lastBar = bars.isEmpty() ? new double[7] : bars.get(bars.size() - 1), prev = bars.size() < 2 ? lastBar : bars.get(bars.size() - 2);
        long now = System.currentTimeMillis();
        Map<String, Object> peripheral = m("periodicity", period, "currencySymbol", "$", "theRate", 1.0, "asOfDate", now,
                "prevPrice", r4(prev[4]), "currentPrice", r4(lastBar[4]), "prevVolume", (int) prev[5], "currentVolume", (int) lastBar[5],
                "currentDate", (long) lastBar[0], "flagged", false, "etf", false, "instrumentId", s.id, "name", s.name, "symbol", s.symbol,
                "volumeSource", "Consolidated", "week52Low", r4(q.low52), "week52High", r4(q.high52), "ffo", false, "vol50ma", (int) q.avgVol,
                "instrumentType", s.index ? "Index" : "Stock", "productCode", s.index ? "INDEX" : s.exchange, "rsRating", q.rs);
        return ok("sys_status", 200, "responseHeader", m("asOfDate", now, "error", false), "chart", m("peripheralData", peripheral, "prices", prices));
    }

    Object patterns(Req r) {
        String period = Market.period(r.s("periodicity"));
        return ok("periodicity", period, "patterns", period.startsWith("Minute") ? new ArrayList<>() : Market.patterns(bars(r)));
    }

    // ---- stock tables: lists, screeners, presets, masters ---------------------------------

    JsonObject item(String id) {
        for (JsonElement e : screen.getAsJsonArray("items")) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    static String str(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String text(Object x) {
        return x instanceof Double ? ((Double) x % 1 == 0 ? String.valueOf(((Double) x).longValue()) : Market.f2((Double) x)) : String.valueOf(x);
    }

    static double num(String s) {
        String t = s.replaceAll("[^0-9.\\-]", "");
        try {
            return t.isEmpty() ? Double.NaN : Double.parseDouble(t);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** Whether a security passes one saved filter item {id, values}. */
    boolean passes(Sec s, M q, JsonObject cond) {
        JsonObject def = item(str(cond.get("id")));
        JsonElement ve = cond.get("values");
        if (def == null || ve == null || !ve.isJsonArray()) return true;
        JsonArray v = ve.getAsJsonArray();
        Object x = mk.field(s, q, def.get("field").getAsString());
        switch (def.get("busType").getAsString()) {
            case "RANGE":
                String lo = v.size() > 0 ? str(v.get(0)).trim() : "", hi = v.size() > 1 ? str(v.get(1)).trim() : "";
                if (x instanceof String) return (lo.isEmpty() || ((String) x).compareTo(lo) >= 0) && (hi.isEmpty() || ((String) x).compareTo(hi) <= 0);
                // the bounds are plain numbers (a text such as "Min20" is refused, 400)
                double a = lo.isEmpty() ? Double.NaN : Double.parseDouble(lo), b = hi.isEmpty() ? Double.NaN : Double.parseDouble(hi), d = (Double) x;
                return (Double.isNaN(a) || d >= a) && (Double.isNaN(b) || d <= b);
            case "BOOL":
                return v.size() == 0 || Boolean.parseBoolean(str(v.get(0))) == (Boolean) x;
            case "NAVIGATION_SELECT":
                List<String> in = new ArrayList<>(), out = new ArrayList<>();
                if (v.size() > 0 && v.get(0).isJsonArray()) for (JsonElement e : v.get(0).getAsJsonArray()) in.add(str(e));
                if (v.size() > 1 && v.get(1).isJsonArray()) for (JsonElement e : v.get(1).getAsJsonArray()) out.add(str(e));
                return (in.isEmpty() || in.contains(String.valueOf(x))) && !out.contains(String.valueOf(x));
            default:
                List<String> any = new ArrayList<>();
                for (JsonElement e : v) any.add(str(e));
                return any.isEmpty() || any.contains(String.valueOf(x));
        }
    }

    String sortField(String id) {
        for (JsonElement e : screen.getAsJsonArray("sort")) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject().get("field").getAsString();
        return id;
    }

    /** Members of the preset lists, computed from the current figures. */
    List<Sec> preset(String name) {
        Map<Integer, M> snap = mk.snap();
        List<Sec> all = new ArrayList<>(mk.stocks);
        switch (name) {
            case "IBD50":
                all.sort(Comparator.comparingInt((Sec s) -> -snap.get(s.id).dg));
                return all.subList(0, mk.data.getAsJsonObject("presets").getAsJsonObject("IBD50").get("top").getAsInt());
            case "BREAKOUT":
                all.removeIf(s -> snap.get(s.id).offHigh > 5);
                all.sort(Comparator.comparingDouble((Sec s) -> snap.get(s.id).offHigh));
                return all;
            case "CHINA_ADR":
                all.removeIf(s -> !s.adr);
                break;
            case "NASDAQ_TECH":
                all.removeIf(s -> !s.exchange.equals("NASDAQ") || !s.sector.equals("TEC"));
                break;
            case "ALL":
                break;
            default:
                throw new Fail(404);
        }
        all.sort(Comparator.comparingDouble((Sec s) -> -snap.get(s.id).cap));
        return all;
    }

    String thumbType(Req r) {
        try {
            return setting(owner(r), "ThumbnailType");
        } catch (Fail f) {
            return "Daily";
        }
    }

    Map<String, Object> row(Sec s, M q, String thumb) {
        return m("MIC", s.exchange, "accdis", q.accdis, "change", Market.signed(q.change), "changeMPct", Market.pct(q.chgM),
                "changePct", Market.pct(q.pct), "changeWPct", Market.pct(q.chgW), "dgRating", String.valueOf(q.dg), "epsRnk", String.valueOf(q.eps),
                "groupRnk", String.valueOf(q.groupRank), "name", s.name, "price", Market.f2(q.price), "rsRating", String.valueOf(q.rs),
                "volume", Market.big(q.volume), "securityId", s.id, "symbol", s.symbol, "url", base + "thumb/" + s.id + ".png?type=" + thumb,
                "isSelected", false, "breakout", q.breakout);
    }

    /**
     * A stock table: the universe narrowed by the range lists, filtered by the query, sorted and
     * paged; total counts the universe, total1 the rows that match. search, when sent, is {"list":[..],"query":[..],"sort":[[id,"D"]]} and overrides the
     * saved settings; otherwise the saved ones apply as far as they are enabled.
     */
    Map<String, Object> table(Req r, List<Sec> universe, Conf conf, String description) {
        JsonArray list = conf.enableQuery ? conf.list : new JsonArray(), query = conf.enableQuery ? conf.query : new JsonArray();
        JsonArray sort = conf.enableSort ? conf.sort : new JsonArray();
        if (r.s("search") != null) {
            JsonElement e = parse(r.s("search"));
            JsonObject o = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            list = o.has("list") ? o.getAsJsonArray("list") : new JsonArray();
            query = o.has("query") ? o.getAsJsonArray("query") : new JsonArray();
            sort = o.has("sort") ? o.getAsJsonArray("sort") : new JsonArray();
        }
        Map<Integer, M> snap = mk.snap();
        List<Sec> rows = new ArrayList<>(universe);
        List<String> ranges = new ArrayList<>();
        for (JsonElement e : list) ranges.add(str(e));
        if (!ranges.isEmpty() && !ranges.contains("ALL")) {
            List<Sec> in = new ArrayList<>();
            for (String n : ranges) in.addAll(preset(n));
            rows.retainAll(in);
        }
        for (JsonElement c : query) if (c.isJsonObject()) rows.removeIf(s -> !passes(s, snap.get(s.id), c.getAsJsonObject()));
        List<List<String>> sorts = new ArrayList<>();
        for (JsonElement e : sort) {
            if (e.isJsonArray() && e.getAsJsonArray().size() > 0) {
                JsonArray p = e.getAsJsonArray();
                sorts.add(Arrays.asList(str(p.get(0)), p.size() > 1 ? str(p.get(1)) : "D"));
            }
        }
        Comparator<Sec> cmp = (a, b) -> 0;
        for (List<String> p : sorts) {
            String f = sortField(p.get(0));
            Comparator<Sec> c = (a, b) -> {
                Object x = mk.field(a, snap.get(a.id), f), y = mk.field(b, snap.get(b.id), f);
                return x instanceof Double ? Double.compare((Double) x, (Double) y) : String.valueOf(x).compareTo(String.valueOf(y));
            };
            cmp = cmp.thenComparing("A".equalsIgnoreCase(p.get(1)) ? c : c.reversed());
        }
        rows.sort(cmp);
        int offset = Math.max(0, r.i("offset", 0)), limit = r.i("limit", rows.size());
        String thumb = thumbType(r);
        List<Object> data = new ArrayList<>();
        for (int i = offset; i < Math.min(rows.size(), offset + limit); i++) data.add(row(rows.get(i), snap.get(rows.get(i).id), thumb));
        return ok("description", description, "header", mk.data.get("columns"), "status", "0", "total", String.valueOf(universe.size()),
                "total1", String.valueOf(rows.size()), "data", data, "sort", sorts);
    }

    Map<String, Object> settingsOf(Conf c) {
        return m("list", c.list, "query", c.query, "enableQuery", c.enableQuery, "enableSort", c.enableSort, "sort", c.sort);
    }

    /** Saves the settings fields that the request carries. */
    void save(Req r, Conf c) {
        if (r.p.containsKey("query")) c.query = arr(r.s("query"));
        if (r.p.containsKey("sort")) c.sort = arr(r.s("sort"));
        if (r.p.containsKey("list")) c.list = arr(r.s("list"));
        if (r.p.containsKey("cols")) c.cols = r.s("cols");
        if (r.p.containsKey("enableQuery")) c.enableQuery = Boolean.parseBoolean(r.s("enableQuery"));
        if (r.p.containsKey("enableSort")) c.enableSort = Boolean.parseBoolean(r.s("enableSort"));
    }

    String yieldOf(Coll c) {
        Map<Integer, M> snap = mk.snap();
        double sum = 0;
        for (int id : c.items) sum += snap.get(id).pct;
        return Market.pct(c.items.isEmpty() ? 0 : sum / c.items.size());
    }

    /** A list or screener row; screeners alone carry their dates (the app tells the two apart by createDate). */
    Map<String, Object> entry(Coll c) {
        Map<String, Object> e = m("listId", c.id, "id", c.id, "name", c.name, "yield", yieldOf(c), "isDefault", c.isDefault, "isDelete", false);
        if (c.screener) {
            e.put("createDate", gmt(c.created));
            e.put("modifyDate", gmt(c.modified));
        }
        return e;
    }

    Map<String, Object> colls(List<Coll> cs) {
        return ok("data", cs.stream().map(this::entry).collect(Collectors.toList()));
    }

    /** Watch lists carry no dates: the app tells them from screeners by a missing createDate. */
    Map<String, Object> watchLists(List<Coll> cs) {
        Map<String, Object> r = colls(cs);
        for (Object e : (List<?>) r.get("data")) ((Map<?, ?>) e).keySet().removeAll(Arrays.asList("createDate", "modifyDate"));
        return r;
    }

    Map<String, Object> filterSettings(Coll c) {
        return ok("data", m("isDefault", c.isDefault, "listId", c.id, "name", c.name, "yield", yieldOf(c)), "settings", settingsOf(c.conf));
    }

    List<Coll> lists(Owner u) {
        if (u.lists.isEmpty()) {
            Coll c = newColl("My stocks");
            c.isDefault = 1;
            u.lists.add(c);
        }
        return u.lists;
    }

    Coll newColl(String name) {
        Coll c = new Coll();
        c.id = ++seq;
        c.name = name;
        c.created = c.modified = System.currentTimeMillis();
        return c;
    }

    static Coll coll(List<Coll> cs, int id) {
        for (Coll c : cs) if (c.id == id) return c;
        throw new Fail(404);
    }

    static void reorder(List<Integer> items, List<Integer> first) {
        List<Integer> rest = new ArrayList<>(items);
        rest.removeAll(first);
        items.clear();
        for (int id : first) if (!items.contains(id)) items.add(id);
        items.addAll(rest);
    }

    static void reorderColls(List<Coll> cs, List<Integer> ids) {
        List<Coll> sorted = new ArrayList<>();
        for (int id : ids) sorted.add(coll(cs, id));
        for (Coll c : cs) if (!sorted.contains(c)) sorted.add(c);
        cs.clear();
        cs.addAll(sorted);
    }

    Object lists(Req r) {
        Owner u = owner(r);
        return r.s("id") == null ? watchLists(lists(u)) : filterSettings(coll(lists(u), r.i("id")));
    }

    Object createList(Req r) {
        User u = user(r);
        if (r.s("name") == null) return err("0007");
        Coll c = newColl(r.s("name"));
        c.description = r.s("description");
        save(r, c.conf);
        lists(u).add(c);
        return watchLists(u.lists);
    }

    Object updateList(Req r) {
        User u = user(r);
        Coll c = coll(lists(u), r.i("id"));
        if (r.s("name") != null) c.name = r.s("name");
        if (r.s("description") != null) c.description = r.s("description");
        save(r, c.conf);
        c.modified = System.currentTimeMillis();
        return watchLists(u.lists);
    }

    Object deleteLists(Req r) {
        User u = user(r);
        List<Integer> ids = r.ids("idList");
        lists(u).removeIf(c -> c.isDefault == 0 && ids.contains(c.id));
        return watchLists(u.lists);
    }

    Object stockInList(Req r) {
        User u = user(r);
        Sec s = sec(r);
        return ok("data", lists(u).stream().map(c -> m("listId", c.id, "listName", c.name, "inList", c.items.contains(s.id) ? 1 : 0)).collect(Collectors.toList()));
    }

    Object items(Req r) {
        Owner u = owner(r);
        Coll c = coll(lists(u), r.i("id"));
        List<Sec> secs = c.items.stream().map(mk.byId::get).collect(Collectors.toList());
        return table(r, secs, c.conf, c.description);
    }

    Object editItems(Req r, boolean add) {
        User u = user(r);
        List<Integer> secs = r.ids("securityIdList");
        for (int id : secs) if (!mk.byId.containsKey(id) || mk.byId.get(id).index) throw new Fail(404);
        for (int id : r.ids("idList")) {
            Coll c = coll(lists(u), id);
            if (add) {
                for (int s : secs) if (!c.items.contains(s)) c.items.add(s);
            } else {
                c.items.removeAll(secs);
            }
            c.modified = System.currentTimeMillis();
        }
        return ok();
    }

    Object reorderItems(Req r) {
        Coll c = coll(lists(user(r)), r.i("listId"));
        reorder(c.items, r.ids("securityIdList"));
        return ok();
    }

    Object screeners(Req r) {
        if (r.s("id") == null) {
            Device d = device(r);
            return colls(d.user == null ? new ArrayList<>() : d.user.screeners);
        }
        return filterSettings(coll(user(r).screeners, r.i("id")));
    }

    Object createScreener(Req r) {
        User u = paid(r);
        if (r.s("name") == null) return err("0007");
        Coll c = newColl(r.s("name"));
        c.description = r.s("description");
        c.screener = true;
        c.conf.enableQuery = c.conf.enableSort = true;
        save(r, c.conf);
        u.screeners.add(c);
        return colls(u.screeners);
    }

    Object updateScreener(Req r) {
        User u = user(r);
        Coll c = coll(u.screeners, r.i("id"));
        if (r.s("name") != null) c.name = r.s("name");
        if (r.s("description") != null) c.description = r.s("description");
        save(r, c.conf);
        c.modified = System.currentTimeMillis();
        return r.p.containsKey("list") ? filterSettings(c) : colls(u.screeners);
    }

    Object result(Req r) {
        User u = paid(r);
        Coll c = coll(u.screeners, r.i("id"));
        return table(r, mk.stocks, c.conf, c.description);
    }

    Object screenSettings(Req r) {
        device(r);
        JsonObject o = screen.deepCopy();
        for (JsonElement e : o.getAsJsonArray("category")) e.getAsJsonObject().addProperty("parentId", "");
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject();
            for (String k : new String[]{"longname", "description", "longdescription", "tooltip"}) i.addProperty(k, i.get("name").getAsString());
            i.addProperty("subId", 0);
            i.addProperty("subCategoryId", 0);
            i.addProperty("isExpanded", "false");
            i.addProperty("head", true);
            i.addProperty("isExclude", false);
            i.addProperty("isSelected", false);
            if (!i.has("choice")) i.add("choice", new JsonArray());
        }
        for (JsonElement e : o.getAsJsonArray("list")) e.getAsJsonObject().addProperty("isSelected", false);
        for (JsonElement e : o.getAsJsonArray("sort")) {
            e.getAsJsonObject().addProperty("isSelected", false);
            e.getAsJsonObject().addProperty("sortType", "D");
        }
        o.addProperty("_status", 200);
        o.addProperty("label", r.s("label") == null ? "" : r.s("label"));
        return o;
    }

    Object groups(Req r) {
        device(r);
        Map<Integer, M> snap = mk.snap();
        List<Object> won = new ArrayList<>(), ibd = new ArrayList<>(), city = new ArrayList<>(), state = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : mk.data.getAsJsonObject("sectors").entrySet()) {
            won.add(group(e.getKey(), e.getValue().getAsString(), mk.industries.stream().filter(i -> i.sector.equals(e.getKey()))
                    .map(i -> new String[]{i.symbol, i.name}).collect(Collectors.toList())));
        }
        String[][] tiers = {{"TOP", "Leading groups"}, {"MID", "Middle groups"}, {"LOW", "Lagging groups"}};
        int n = mk.industries.size();
        for (int t = 0; t < 3; t++) {
            int tier = t;
            ibd.add(group(tiers[t][0], tiers[t][1], mk.industries.stream().filter(i -> (snap.get(i.id).groupRank - 1) * 3 / n == tier)
                    .map(i -> new String[]{i.symbol, i.name}).collect(Collectors.toList())));
        }
        Map<String, List<String[]>> cities = new LinkedHashMap<>(), regions = new LinkedHashMap<>();
        for (Sec s : mk.stocks) {
            List<String[]> c = cities.computeIfAbsent(s.state, k -> new ArrayList<>());
            if (c.stream().noneMatch(x -> x[0].equals(s.city))) c.add(new String[]{s.city, s.city});
            List<String[]> g = regions.computeIfAbsent(s.state.equals("CN") || s.state.equals("HK") ? "Greater China" : "United States", k -> new ArrayList<>());
            if (g.stream().noneMatch(x -> x[0].equals(s.state))) g.add(new String[]{s.state, s.state});
        }
        cities.forEach((k, v) -> city.add(group(k, k, v)));
        regions.forEach((k, v) -> state.add(group(k, k, v)));
        return ok("WON", won, "IBD", ibd, "CITY", city, "STATE", state);
    }

    static Map<String, Object> group(String code, String name, List<String[]> children) {
        return m("code", code, "name", name, "isSelected", false, "children",
                children.stream().map(c -> m("code", c[0], "name", c[1], "isSelected", false, "value", c[0])).collect(Collectors.toList()));
    }

    Conf presetConf(User u, String name) {
        preset(name);
        return u.presets.computeIfAbsent(name, k -> new Conf());
    }

    Object presetSettings(Req r, String name) {
        return m("_status", 200, "data", settingsOf(presetConf(user(r), name)));
    }

    Object presetStocks(Req r, String name) {
        User u = paid(r);
        return table(r, preset(name), presetConf(u, name), mk.data.getAsJsonObject("presets").getAsJsonObject(name).get("description").getAsString());
    }

    Object presetUpdate(Req r, String name) {
        save(r, presetConf(paid(r), name));
        return ok("data", mk.data.getAsJsonObject("presets").entrySet().stream().map(e -> m("listId", 0, "id", 0, "name", e.getKey(),
                "yield", "", "isDefault", 1, "isDelete", false)).collect(Collectors.toList()));
    }

    JsonObject master(String id) {
        for (JsonElement e : mk.data.getAsJsonArray("masters")) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        throw new Fail(404);
    }

    /** The checks of one master on one security: {passed, total} and the rows. */
    List<Object> checks(JsonObject master, Sec s, M q, int[] count) {
        List<Object> rows = new ArrayList<>();
        for (JsonElement e : master.getAsJsonArray("checks")) {
            JsonArray c = e.getAsJsonArray();
            Object x = mk.field(s, q, c.get(1).getAsString());
            String op = c.get(2).getAsString();
            boolean pass = op.equals("in") ? c.get(3).getAsString().contains(String.valueOf(x))
                    : op.equals(">=") ? (Double) x >= c.get(3).getAsDouble() : (Double) x <= c.get(3).getAsDouble();
            if (pass) count[0]++;
            count[1]++;
            rows.add(m("indicatorName", c.get(0).getAsString(), "isPassed", pass, "passDesc", text(x)));
        }
        return rows;
    }

    Object masterList(Req r) {
        device(r);
        List<Object> rows = new ArrayList<>();
        for (JsonElement e : mk.data.getAsJsonArray("masters")) {
            JsonObject o = e.getAsJsonObject();
            rows.add(m("id", o.get("id").getAsInt(), "name", o.get("name").getAsString(), "style", o.get("style").getAsString(),
                    "description", o.get("description").getAsString(), "imgUrl", o.get("imgUrl").getAsString()));
        }
        return ok("data", rows);
    }

    Object masterStocks(Req r) {
        User u = paid(r);
        JsonObject master = master(r.s("id"));
        Map<Integer, M> snap = mk.snap();
        Map<Sec, Double> rate = new HashMap<>();
        for (Sec s : mk.stocks) {
            int[] n = new int[2];
            checks(master, s, snap.get(s.id), n);
            if (n[0] * 4 >= n[1] * 3) rate.put(s, (double) n[0] / n[1]);
        }
        List<Sec> secs = new ArrayList<>(rate.keySet());
        secs.sort(Comparator.comparingDouble((Sec s) -> -rate.get(s)).thenComparingInt(s -> -snap.get(s.id).dg));
        Conf c = new Conf();
        c.enableSort = true;
        c.sort = arr(u.masterSort.get(r.s("id")));
        return table(r, secs, c, master.get("description").getAsString());
    }

    Object masterUpdate(Req r) {
        User u = paid(r);
        master(r.s("id"));
        u.masterSort.put(r.s("id"), r.s("sort"));
        return masterList(r);
    }

    Object itemMaster(Req r) {
        Sec s = stock(r);
        Device d = device(r);
        M q = mk.snap().get(s.id);
        boolean pro = d.user != null && subscribed(d.user);
        List<Object> masters = new ArrayList<>();
        for (JsonElement e : mk.data.getAsJsonArray("masters")) {
            JsonObject o = e.getAsJsonObject();
            int[] n = new int[2];
            List<Object> rows = checks(o, s, q, n);
            masters.add(m("isSelected", masters.isEmpty(), "isShowRatio", pro, "masterName", o.get("name").getAsString(), "masterId", o.get("id").getAsInt(),
                    "passResult", n[0] == n[1] ? "Qualified" : "Not qualified", "passRate", n[0] + "/" + n[1], "checkList", rows));
        }
        JsonArray query = d.user == null ? new JsonArray() : arr(d.user.masterQuery);
        if (query.size() > 0) {
            List<Object> rows = new ArrayList<>();
            int pass = 0;
            for (JsonElement c : query) {
                JsonObject def = c.isJsonObject() ? item(str(c.getAsJsonObject().get("id"))) : null;
                if (def == null) continue;
                boolean ok = passes(s, q, c.getAsJsonObject());
                pass += ok ? 1 : 0;
                Object x = mk.field(s, q, def.get("field").getAsString());
                rows.add(m("indicatorName", def.get("name").getAsString(), "isPassed", ok, "passDesc", text(x)));
            }
            masters.add(m("isSelected", false, "isShowRatio", pro, "masterName", "My criteria", "masterId", 0,
                    "passResult", pass == rows.size() ? "Qualified" : "Not qualified", "passRate", pass + "/" + rows.size(), "checkList", rows));
        }
        return ok("masters", masters, "query", query);
    }

    Object masterSettings(Req r) {
        User u = paid(r);
        u.masterQuery = arr(r.s("query")).toString();
        return ok();
    }

    // ---- notes and alerts ----------------------------------------------------------------

    Object notes(Req r) {
        User u = user(r);
        int id = r.i("securityId");
        List<Object> rows = new ArrayList<>();
        for (int i = u.notes.size() - 1; i >= 0; i--) {
            Note n = u.notes.get(i);
            if (n.securityId == id) rows.add(m("noteId", n.id, "note", n.text, "updatetime", gmt(n.time)));
        }
        return ok("data", rows);
    }

    Object addNote(Req r) {
        User u = user(r);
        Sec s = stock(r);
        if (r.s("note") == null) return err("0007");
        Note n = new Note();
        n.id = ++seq;
        n.securityId = s.id;
        n.text = r.s("note");
        n.time = System.currentTimeMillis();
        u.notes.add(n);
        return ok();
    }

    Object editNote(Req r) {
        User u = user(r);
        for (Note n : u.notes) {
            if (n.id == r.i("noteId") && n.securityId == r.i("securityId")) {
                if (r.s("note") == null) return err("0007");
                n.text = r.s("note");
                n.time = System.currentTimeMillis();
                u.notes.remove(n);
                u.notes.add(n);
                return ok();
            }
        }
        throw new Fail(404);
    }

    Object deleteNotes(Req r) {
        List<Integer> ids = r.ids("noteIdList");
        user(r).notes.removeIf(n -> ids.contains(n.id));
        return ok();
    }

    Object noteHeader(Req r) {
        Sec s = sec(r);
        Device d = device(r);
        M q = mk.snap().get(s.id);
        Map<String, Object> o = ok("name", s.name, "symbol", s.symbol, "price", Market.f2(q.price), "change", Market.signed(q.change),
                "changeRatio", Market.pct(q.pct), "direct", Market.direct(q.change));
        if (d.user != null) {
            check(d.user);
            d.user.alerts.stream().filter(a -> a.securityId == s.id).findFirst()
                    .ifPresent(a -> o.putAll(m("alertType", a.type, "alertLimit", a.limit, "enable", a.enable)));
        }
        return o;
    }

    static final String[] KINDS = {"priceUp", "PriceUp", "priceDown", "PriceDown", "upRatio", "UpRatio", "downRatio", "DownRatio"};

    Object alerts(Req r) {
        User u = user(r);
        check(u);
        String sid = r.s("securityId"), gid = r.s("id");
        List<Object> rows = new ArrayList<>();
        for (Alert a : u.alerts) {
            if ((sid == null || String.valueOf(a.securityId).equals(sid.trim())) && (gid == null || String.valueOf(a.group).equals(gid.trim()))) {
                rows.add(m("alertType", a.type, "alertLimit", a.limit, "isTriggered", a.triggered != 0, "alertgroupId", a.group, "alertId", a.id,
                        "note", a.note == null ? "" : a.note, "securityId", a.securityId, "freq", a.freq, "enable", a.enable, "time", gmt(a.triggered)));
            }
        }
        return ok("data", rows);
    }

    Object saveAlert(Req r, boolean create) {
        User u = user(r);
        int group, sid;
        List<Alert> old = new ArrayList<>();
        if (create) {
            group = ++seq;
            sid = stock(r).id;
        } else {
            group = r.i("id");
            for (Alert a : u.alerts) if (a.group == group) old.add(a);
            if (old.isEmpty()) throw new Fail(404);
            sid = old.get(0).securityId;
        }
        List<Alert> rows = new ArrayList<>();
        for (int k = 0; k < KINDS.length; k += 2) {
            String limit = r.s(KINDS[k]);
            if (limit == null) continue;
            if (Double.isNaN(num(limit))) return err("0007");
            Alert a = new Alert();
            String type = KINDS[k + 1];
            a.id = old.stream().filter(x -> x.type.equals(type)).map(x -> x.id).findFirst().orElseGet(() -> ++seq);
            a.group = group;
            a.securityId = sid;
            a.type = type;
            a.limit = limit;
            a.enable = Boolean.parseBoolean(r.s(KINDS[k] + "Enable"));
            a.freq = "Once".equals(r.s("freq")) ? "Once" : "Daily";
            a.note = r.s("note");
            rows.add(a);
        }
        if (rows.isEmpty()) return err("0007");
        u.alerts.removeAll(old);
        u.alerts.addAll(rows);
        check(u);
        return ok();
    }

    Object deleteAlerts(Req r) {
        List<Integer> ids = r.ids("idList");
        user(r).alerts.removeIf(a -> ids.contains(a.id));
        return ok();
    }

    /** Fires the alerts whose limit the current price crosses; each firing leaves a notice. */
    void check(User u) {
        Map<Integer, M> snap = mk.snap();
        long now = System.currentTimeMillis();
        for (Alert a : u.alerts) {
            M q = snap.get(a.securityId);
            double limit = num(a.limit);
            boolean hit = a.type.equals("PriceUp") ? q.price >= limit : a.type.equals("PriceDown") ? q.price <= limit
                    : a.type.equals("UpRatio") ? q.pct >= limit : q.pct <= -Math.abs(limit);
            boolean armed = a.freq.equals("Once") ? a.triggered == 0 : !gmt(a.triggered).startsWith(gmt(now).substring(0, 10));
            if (a.enable && hit && armed) {
                a.triggered = now;
                Sec s = mk.byId.get(a.securityId);
                String cond = (a.type.startsWith("Price") ? "Price " : "Change ") + (a.type.contains("Up") ? "above " : "below ") + a.limit
                        + (a.type.endsWith("Ratio") ? "%" : "");
                notice(u, "ALERT", s.symbol + " alert", s.name + " at " + Market.f2(q.price) + " (" + Market.pct(q.pct) + ")", cond, s.name, a.note,
                        "securityId=" + s.id + "&symbol=" + s.symbol + "&name=" + s.name + "&type=ALERT");
            }
        }
    }

    void check() {
        for (User u : users) check(u);
    }

    // ---- notices -------------------------------------------------------------------------

    void notice(Owner o, String type, String title, String body, String condition, String name, String note, String uri) {
        Notice n = new Notice();
        n.id = ++seq;
        n.type = type;
        n.title = title;
        n.body = body;
        n.condition = condition;
        n.name = name;
        n.note = note;
        n.uri = uri + "&key=" + n.id;
        n.sent = System.currentTimeMillis();
        o.notices.add(n);
    }

    static boolean ofTab(Notice n, String tab) {
        return tab == null || tab.equals(n.type.equals("REGULAR") ? "0" : "1");
    }

    Object notices(Req r) {
        Owner o = owner(r);
        if (o instanceof User) check((User) o);
        String tab = r.s("msg_type");
        List<Notice> list = o.notices.stream().filter(n -> ofTab(n, tab)).sorted((a, b) -> Long.compare(b.sent, a.sent)).collect(Collectors.toList());
        int offset = Math.max(0, r.i("offset", 0)), limit = r.i("limit", list.size());
        List<Object> rows = new ArrayList<>();
        for (int i = offset; i < Math.min(list.size(), offset + limit); i++) {
            Notice n = list.get(i);
            rows.add(m("content", m("body", n.body, "condition", n.condition, "name", n.name, "note", n.note), "action_value", n.type.equals("REGULAR") ? "URL" : "STOCK",
                    "intent_uri", n.uri, "msg_type", n.type, "sent_time", gmt(n.sent), "title", n.title, "has_read", n.read));
        }
        return ok("total", list.size(), "unreadnum", (int) o.notices.stream().filter(n -> !n.read).count(), "data", rows);
    }

    Object deleteNotices(Req r) {
        Owner o = owner(r);
        String id = r.s("messageId"), tab = r.s("msg_type");
        if (id == null && tab == null) return err("0007");
        o.notices.removeIf(n -> id != null ? String.valueOf(n.id).equals(id.trim()) : ofTab(n, tab));
        return ok();
    }

    Object read(Req r) {
        String id = r.s("messageId");
        for (Notice n : owner(r).notices) if (String.valueOf(n.id).equals(id == null ? "" : id.trim())) n.read = true;
        return ok();
    }

    // ---- search --------------------------------------------------------------------------

    static Map<String, Object> hit(Sec s) {
        return m("securityId", s.id, "symbol", s.symbol, "name", s.name);
    }

    Object history(Req r) {
        List<Integer> h = owner(r).history;
        List<Object> rows = new ArrayList<>();
        for (int i = h.size() - 1; i >= 0 && rows.size() < 20; i--) rows.add(hit(mk.byId.get(h.get(i))));
        return ok("data", rows);
    }

    Object addHistory(Req r) {
        Owner o = owner(r);
        Sec s = sec(r);
        o.history.remove(Integer.valueOf(s.id));
        o.history.add(s.id);
        searched.merge(s.id, 1, Integer::sum);
        return ok();
    }

    Object clearHistory(Req r) {
        owner(r).history.clear();
        return ok();
    }

    Object popular(Req r) {
        device(r);
        Map<Integer, M> snap = mk.snap();
        List<Sec> all = new ArrayList<>(mk.stocks);
        all.sort(Comparator.comparingInt((Sec s) -> -searched.getOrDefault(s.id, 0)).thenComparingDouble(s -> -snap.get(s.id).volume * snap.get(s.id).price));
        return ok("data", all.subList(0, 10).stream().map(Api::hit).collect(Collectors.toList()));
    }

    Object search(Req r) {
        device(r);
        String q = r.s("query") == null ? "" : r.s("query").trim().toLowerCase(Locale.US);
        List<Sec> found = new ArrayList<>();
        if (!q.isEmpty()) {
            for (Sec s : mk.stocks) if (s.symbol.toLowerCase(Locale.US).startsWith(q)) found.add(s);
            for (Sec s : mk.stocks) if (!found.contains(s) && s.name.toLowerCase(Locale.US).contains(q)) found.add(s);
        }
        int size = r.i("pageSize", 0), page = r.i("pageNumber", 0);
        if (size > 0) found = found.subList(Math.min(found.size(), page * size), Math.min(found.size(), (page + 1) * size));
        return ok("data", found.stream().map(Api::hit).collect(Collectors.toList()));
    }

    // ---- market overview -----------------------------------------------------------------

    Object trend(Req r) {
        device(r);
        String[] o = outlook();
        Map<Integer, M> snap = mk.snap();
        List<Object> rows = new ArrayList<>();
        for (Sec s : mk.indexes) {
            M q = snap.get(s.id);
            rows.add(m("Name", s.name, "Symbol", s.symbol, "SecurityId", String.valueOf(s.id), "Change", Market.signed(q.change),
                    "ChangeRatio", Market.pct(q.pct), "PriceCurrent", Market.f2(q.price)));
        }
        return ok("trend", m("marketName", "Market", "OutlookDesc", o[1], "outlookId", o[0], "OutlookDesc1", o[1]), "data", rows);
    }

    Map<String, Object> stockRow(Sec s, M q) {
        Sec ind = mk.byIndustry.get(s.industry);
        M iq = mk.snap().get(ind == null ? s.id : ind.id);
        return m("industryName", ind == null ? "" : ind.name, "industryId", s.industry, "industryChangeRatio", Market.pct(iq.pct),
                "symbol", s.symbol, "name", s.name, "RS", String.valueOf(q.rs), "accelerate", q.rs > q.rs5 ? "1" : "0", "securityId", s.id,
                "changeRS", String.valueOf(Math.abs(q.rs - q.rs5)), "direct", Market.direct(q.rs - q.rs5), "priceNow", Market.f2(q.price),
                "ChangeRatio", Market.pct(q.pct), "changeRatio", Market.pct(q.pct), "Volume", Market.big(q.volume), "Change", Market.signed(q.change),
                "change", Market.signed(q.change));
    }

    Map<String, Object> page(Req r, List<Sec> secs, Comparator<Sec> order) {
        secs = new ArrayList<>(secs);
        secs.sort("2".equals(r.s("order")) ? order : order.reversed());
        Map<Integer, M> snap = mk.snap();
        int offset = Math.max(0, r.i("offset", 0)), limit = r.i("limit", secs.size());
        List<Object> rows = new ArrayList<>();
        for (int i = offset; i < Math.min(secs.size(), offset + limit); i++) rows.add(stockRow(secs.get(i), snap.get(secs.get(i).id)));
        return ok("data", rows);
    }

    Object movers(Req r) {
        device(r);
        Map<Integer, M> snap = mk.snap();
        return page(r, mk.stocks, "2".equals(r.s("type")) ? Comparator.comparingLong(s -> snap.get(s.id).volume)
                : Comparator.comparingDouble(s -> snap.get(s.id).pct));
    }

    Object industries(Req r) {
        device(r);
        Map<Integer, M> snap = mk.snap();
        Map<String, Object> o = page(r, mk.industries, Comparator.comparingInt((Sec s) -> snap.get(s.id).rs).thenComparingDouble(s -> snap.get(s.id).pct));
        for (Object row : (List<?>) o.get("data")) {
            @SuppressWarnings("unchecked") Map<String, Object> x = (Map<String, Object>) row;
            x.put("industryName", x.get("name"));
            x.put("industryChangeRatio", x.get("ChangeRatio"));
        }
        return o;
    }

    Object industryStocks(Req r) {
        device(r);
        Sec ind = mk.byIndustry.get(r.s("industryId"));
        if (ind == null) throw new Fail(404);
        Map<Integer, M> snap = mk.snap();
        // type 0 (the industry's stock list) orders by its relative strength column, others by change
        return page(r, ind.members, r.i("type", 0) == 0 ? Comparator.comparingInt((Sec s) -> snap.get(s.id).rs)
                : Comparator.comparingDouble(s -> snap.get(s.id).pct));
    }

    Object components(Req r) {
        device(r);
        Sec s = sec(r);
        if (!s.index) throw new Fail(404);
        Map<Integer, M> snap = mk.snap();
        return page(r, s.members, Comparator.comparingDouble(x -> snap.get(x.id).cap));
    }

    // ---- purchases -----------------------------------------------------------------------

    JsonObject product(String id) {
        for (JsonElement e : mk.data.getAsJsonArray("products")) if (e.getAsJsonObject().get("productId").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    Object products(Req r) {
        device(r);
        List<Object> rows = new ArrayList<>();
        for (JsonElement e : mk.data.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            int months = p.get("durationMonths").getAsInt();
            Map<String, Object> row = GSON.fromJson(p, LinkedHashMap.class);
            row.putAll(m("productId", p.get("productId").getAsInt(), "durationMonths", months, "durationDays", months * 30, "durationYears", months / 12,
                    "account", "", "isAvailable", 1, "internalPaymentId", p.get("productId").getAsInt(), "categoryName", "Pro", "categoryCode", "PRO",
                    "isSelected", false, "productDesc", months + (months == 1 ? " month" : " months") + " of Pro"));
            rows.add(row);
        }
        return ok("data", rows);
    }

    Object purchases(Req r) {
        User u = user(r);
        List<Object> rows = new ArrayList<>();
        for (Order o : orders) {
            if (o.user == u && o.state.equals("PAID")) {
                rows.add(m("categoryCode", "PRO", "productDesc", o.product.get("productName").getAsString(), "categoryName", "Pro",
                        "productId", o.product.get("productId").getAsInt(), "productName", o.product.get("productName").getAsString(),
                        "productCode", o.product.get("productCode").getAsString(), "expireDate", gmt(o.expire), "purchaseDate", gmt(o.created),
                        "isAutoRenew", o.product.get("isAutoRenew").getAsBoolean(), "purchaseId", o.id));
            }
        }
        return ok("data", rows);
    }

    Object createOrder(Req r) {
        User u = user(r);
        JsonObject p = product(r.s("productId"));
        if (p == null || (r.s("paymentType") != null && !p.get("paymentType").getAsString().equals(r.s("paymentType")))) return err("0007");
        Order o = new Order();
        o.id = ++seq;
        o.user = u;
        o.product = p;
        o.created = System.currentTimeMillis();
        orders.add(o);
        return ok("data", m("paymentId", p.get("paymentId").getAsString(), "purchaseId", o.id, "errorCode", "0", "currency", p.get("stdCurrency").getAsString(),
                "price", p.get("stdPrice").getAsString(), "payload", "order-" + o.id, "transactionId", "T" + o.id, "paymentType", p.get("paymentType").getAsString()));
    }

    /**
     * The payment provider's stand-in (store or card processor): it confirms no payment, so an
     * order completed through the API never becomes paid.
     */
    static boolean paymentConfirmed(Order o, Map<String, String> proof) {
        return false;
    }

    Object complete(Req r, boolean recheck) {
        User u = user(r);
        Order order = null;
        for (Order o : orders) {
            if (o.user == u && (recheck ? o.product.get("paymentId").getAsString().equals(r.s("paymentId")) : String.valueOf(o.id).equals(r.s("purchaseId")))) order = o;
        }
        if (order == null) return ok("errorCode", "0007", "data", m("success", false, "errorMsg", "No such order"));
        if (!order.state.equals("PAID")) order.state = paymentConfirmed(order, r.p) ? "PAID" : "UNPAID";
        boolean paid = order.state.equals("PAID");
        return ok("errorCode", paid ? "0" : "0040", "data", m("productType", order.product.get("productCode").getAsString(), "success", paid,
                "errorMsg", paid ? "" : "The payment was not confirmed"));
    }

    /**
     * The card processor's tokens endpoint (Stripe's POST v1/tokens, reached through the HTTPS
     * proxy): the card becomes a token the app hands to complete-order, which still confirms no
     * payment.
     */
    Object cardToken(Req r) {
        String number = r.s("card[number]");
        if (number == null || r.s("card[exp_month]") == null || r.s("card[exp_year]") == null) throw new Fail(400);
        // The brand comes only from the leading digits here. Stripe reports the brand, funding
        // type and country from the card itself, while this code always answers "credit" and "US".
        // livemode is always false here, where Stripe sets it from the key that made the call.
        String brand = number.startsWith("4") ? "Visa" : number.startsWith("5") ? "MasterCard" : number.matches("3[47].*") ? "American Express" : "Unknown";
        Map<String, Object> card = m("id", "card_" + token(), "object", "card", "brand", brand, "funding", "credit", "country", "US",
                "exp_month", r.i("card[exp_month]"), "exp_year", r.i("card[exp_year]"), "last4", number.substring(Math.max(0, number.length() - 4)),
                "name", r.s("card[name]"));
        return m("id", "tok_" + token(), "object", "token", "type", "card", "card", card, "created", System.currentTimeMillis() / 1000,
                "livemode", false, "used", false);
    }

    /** Test hook: makes the account's subscription active for the given months. */
    void grant(String account, int months) {
        for (User u : users) {
            if (u.account.equals(account)) {
                Order o = new Order();
                o.id = ++seq;
                o.user = u;
                o.product = mk.data.getAsJsonArray("products").get(0).getAsJsonObject();
                o.created = System.currentTimeMillis();
                o.expire = o.created + months * 30L * 86400000;
                o.state = "PAID";
                orders.add(o);
                return;
            }
        }
        throw new IllegalArgumentException("no account " + account);
    }

    String lastCode(String account) {
        String code = null;
        for (String[] v : codes.values()) if (v[1].equals(account)) code = v[2];
        return code;
    }

    // ---- the routes ----------------------------------------------------------------------

    Object route(Req r) {
        String p = r.path;
        if (p.startsWith("presetlist/settings/")) return presetSettings(r, p.substring(20));
        if (p.startsWith("presetlist/")) return r.verb.equals("GET") ? presetStocks(r, p.substring(11)) : presetUpdate(r, p.substring(11));
        switch (r.verb + " " + p) {
            case "POST device/register": return register(r);
            case "POST device/security": return security(r);
            case "POST device/push": return push(r);
            case "POST user/login": return login(r);
            case "POST user/register": return signUp(r);
            case "POST user/verification-code": return code(r);
            case "POST user/verify-code": return verify(r);
            case "PUT user/reset-password": return reset(r);
            case "PUT user/password": return password(r);
            case "POST user/feedback": return feedback(r);
            case "POST user/logout": return logout(r);
            case "PUT user/settings": return putSetting(r);
            case "GET user/settings": return getSettings(r);
            case "GET user/account": return account(r);
            case "GET stock/price": case "GET stock/industry/price": device(r); return price(sec(r));
            case "GET stock/wisdom": device(r); return wisdom(r);
            case "GET stock/industry": device(r); return industry(r);
            case "GET stock/masters": return itemMaster(r);
            case "POST stock/masters/settings": return masterSettings(r);
            case "GET stock/earnings/quarterly": device(r); return quarterly(r);
            case "GET stock/earnings/annual": device(r); return annual(r);
            case "GET stock/ratios": device(r); return ratios(r);
            case "GET stock/company": device(r); return company(r);
            case "GET stock/ownership": device(r); return ownership(r);
            case "GET stock/news": device(r); return news(r);
            case "GET stock/note": return notes(r);
            case "POST stock/note": return addNote(r);
            case "PUT stock/note": return editNote(r);
            case "DELETE stock/note": return deleteNotes(r);
            case "GET stock/notesHeader": return noteHeader(r);
            case "GET alert": return alerts(r);
            case "POST alert": return saveAlert(r, true);
            case "PUT alert": return saveAlert(r, false);
            case "DELETE alert": return deleteAlerts(r);
            case "GET chart/details": device(r); return chart(r);
            case "GET chart/patterns": device(r); return patterns(r);
            case "GET list": return lists(r);
            case "POST list": return createList(r);
            case "PUT list": return updateList(r);
            case "DELETE list": return deleteLists(r);
            case "POST list/reorder": reorderColls(lists(user(r)), r.ids("idList")); return watchLists(user(r).lists);
            case "GET list/stock-in-list": return stockInList(r);
            case "GET list/item": return items(r);
            case "POST list/item": return editItems(r, true);
            case "DELETE list/item": return editItems(r, false);
            case "POST list/item/reorder": return reorderItems(r);
            case "GET notify/history": return notices(r);
            case "DELETE notify/history": return deleteNotices(r);
            case "PUT notify/read-notify": return read(r);
            case "GET purchase/product-list": return products(r);
            case "GET purchase/user-purchases": return purchases(r);
            case "POST purchase/create-order": return createOrder(r);
            case "POST purchase/complete-order": return complete(r, false);
            case "POST purchase/recheck-order": return complete(r, true);
            case "POST v1/tokens": return cardToken(r);
            case "GET screener/master-list": return masterList(r);
            case "GET screener/master": return masterStocks(r);
            case "POST screener/master": return masterUpdate(r);
            case "GET screener": return screeners(r);
            case "POST screener": return createScreener(r);
            case "PUT screener": return updateScreener(r);
            case "DELETE screener": {
                User u = user(r);
                List<Integer> ids = r.ids("idList");
                u.screeners.removeIf(c -> ids.contains(c.id));
                return colls(u.screeners);
            }
            case "POST screener/reorder": reorderColls(user(r).screeners, r.ids("idList")); return colls(user(r).screeners);
            case "GET screener/group": return groups(r);
            case "GET screener/settings": return screenSettings(r);
            case "GET screener/result": return result(r);
            case "GET search/history": return history(r);
            case "POST search/history": return addHistory(r);
            case "DELETE search/history": return clearHistory(r);
            case "GET search/popular": return popular(r);
            case "GET search/query": return search(r);
            case "GET trend/analysis": return trend(r);
            case "GET trend/stocks-intraday": return movers(r);
            case "GET trend/industry-intraday": return industries(r);
            case "GET trend/industry-intraday/stock": return industryStocks(r);
            case "GET index/components": return components(r);
            default: throw new Fail(404);
        }
    }

}
