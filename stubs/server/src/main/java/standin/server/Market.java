/*
 * Stand-in for the app's own backend (stubs/server): the market model. Every price, bar, rating
 * and figure is computed here, deterministically, from the few parameters per security that
 * data/market.json holds; nothing is stored as a series.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Simulates a stock market from a few parameters per security. The constructor reads stocks,
 * industries and indexes from the JSON; build() generates daily open, close and volume series up
 * to the current trading day; price() interpolates values inside a session. clock() sets today and
 * frac from New York time, and snap() and bars() call it before they read any series. snap()
 * computes live figures for every security against the first index, then percentile ratings, group
 * ranks and a score, and reuses the result for 500 ms. bars() and patterns() turn the series into
 * chart bars and bases, and the static helpers format numbers as text.
 */
final class Market {
    static final ZoneId NY = ZoneId.of("America/New_York");
    /**
     * Indexed by the one-digit code that period() accepts; codes 0 and 3 both give Daily.
     */
    static final String[] PERIODS = {"Daily", "Weekly", "Monthly", "Daily", "Minute1Days5", "Minute1Days10",
            "Minute5Days5", "Minute5Days10", "Minute30Days10", "Minute60Days20"};
    final JsonObject data;
    final LocalDate anchor;
    /**
     * The quarter number of a fixed reference date; eps() and sales() scale their base figures
     * from it.
     */
    final int refQuarter;
    final List<Sec> stocks = new ArrayList<>(), indexes = new ArrayList<>(), industries = new ArrayList<>();
    /**
     * Iteration order is stocks, then indexes, then industries, as the constructor puts them;
     * snap() builds and fills its figures in this order.
     */
    final Map<Integer, Sec> byId = new LinkedHashMap<>();
    final Map<String, Sec> bySymbol = new HashMap<>();
    final Map<String, Sec> byIndustry = new HashMap<>();
    /**
     * The first index in the JSON; it is the benchmark for beta, alpha and the last column of
     * bars.
     */
    Sec composite;
    /**
     * Trading-day index of the running session, or of the last complete one while the market is
     * closed; set by clock().
     */
    int today;
    /**
     * Elapsed fraction of today's session, from 0 to 1; exactly 1 while closed.
     */
    double frac;
    /**
     * The last snapshot and its wall-clock time in ms; snap() reuses it for 500 ms.
     */
    private Map<Integer, M> snap;
    private long snapAt;

    /** A stock, an index or an industry (an equal-weighted index of its stocks). */
    static final class Sec {
        int id;
        String symbol, name, industry = "", exchange = "", city = "", state = "", listDate = "", sector = "";
        boolean index, adr;
        /**
         * p0 is a stock's base price or an index's day-0 level; amp, period and phase shape a slow
         * sine cycle in trading days, and vol scales the daily noise.
         */
        double p0, vol, shares, eps0, growth, sales0, bvps, div, amp, period, phase;
        final List<Sec> members = new ArrayList<>();
        /**
         * w holds member weights, set on an index's first build; close, open and volume have one
         * entry per trading day from 0 to today.
         */
        double[] w, close, open;
        long[] volume;
        /**
         * The today for which the series were built; -1 forces the first build.
         */
        int builtFor = -1;
        /**
         * High and low of finished days, keyed by day index.
         */
        final Map<Integer, double[]> hl = new HashMap<>();
    }

    /** The live figures of one security, taken together for all of them. */
    static final class M {
        double price, prev, open, high, low, change, pct, chgW, chgM, avgVol, volChg, high52, low52, offHigh;
        double cap, pe, pb, roe, beta, alpha, rsRaw, rsRaw5, epsRaw, ttm, score;
        long volume;
        int rs, rs5, eps, dg, groupRank;
        String accdis = "C";
        boolean breakout;
    }

    Market(JsonObject data) {
        this.data = data;
        // dayOf and dateOf count whole weeks from this date, so it has to be a Monday.
        anchor = LocalDate.parse(data.get("anchor").getAsString());
        refQuarter = quarterOf(LocalDate.parse("2025-12-31"));
        // Each stock is a positional array: id, symbol, name, industry, exchange, city, state, ADR
        // flag, list date, then the numeric parameters in the order read below.
        for (JsonElement e : data.getAsJsonArray("stocks")) {
            JsonArray a = e.getAsJsonArray();
            Sec s = new Sec();
            s.id = a.get(0).getAsInt();
            s.symbol = a.get(1).getAsString();
            s.name = a.get(2).getAsString();
            s.industry = a.get(3).getAsString();
            s.exchange = a.get(4).getAsString();
            s.city = a.get(5).getAsString();
            s.state = a.get(6).getAsString();
            s.adr = a.get(7).getAsBoolean();
            s.listDate = a.get(8).getAsString();
            s.p0 = a.get(9).getAsDouble();
            s.vol = a.get(10).getAsDouble();
            s.shares = a.get(11).getAsDouble();
            s.eps0 = a.get(12).getAsDouble();
            s.growth = a.get(13).getAsDouble();
            s.sales0 = a.get(14).getAsDouble();
            s.bvps = a.get(15).getAsDouble();
            s.div = a.get(16).getAsDouble();
            // Cycle parameters depend only on the id: amplitude 0.15 to 0.35 in log price, period
            // 250 to 650 trading days, phase anywhere in the cycle.
            s.amp = 0.15 + 0.2 * u(s.id, 1);
            s.period = 250 + 400 * u(s.id, 2);
            s.phase = 2 * Math.PI * u(s.id, 3);
            stocks.add(s);
        }
        // Industries are read before indexes because this loop sets each stock's sector, which the
        // index filter below compares.
        for (JsonElement e : data.getAsJsonArray("industries")) {
            JsonObject o = e.getAsJsonObject();
            Sec s = composite(o.get("id").getAsInt(), o.get("code").getAsString(), o.get("name").getAsString(), 100);
            // An industry's industry field equal to its own symbol is how build() recognises it
            // and weights its members equally.
            s.industry = s.symbol;
            s.sector = o.get("sector").getAsString();
            for (Sec m : stocks) {
                if (m.industry.equals(s.symbol)) {
                    m.sector = s.sector;
                    s.members.add(m);
                }
            }
            industries.add(s);
            byIndustry.put(s.symbol, s);
        }
        for (JsonElement e : data.getAsJsonArray("indexes")) {
            JsonObject o = e.getAsJsonObject();
            Sec s = composite(o.get("id").getAsInt(), o.get("symbol").getAsString(), o.get("name").getAsString(),
                    o.get("base").getAsDouble());
            for (Sec m : stocks) {
                // An index takes every stock that matches its optional exchange and sector; with
                // neither key it takes all stocks.
                if ((!o.has("exchange") || m.exchange.equals(o.get("exchange").getAsString()))
                        && (!o.has("sector") || m.sector.equals(o.get("sector").getAsString()))) {
                    s.members.add(m);
                }
            }
            indexes.add(s);
        }
        // The JSON must list at least one index.
        composite = indexes.get(0);
        // If two securities share an id or symbol, the later put wins, so industries override
        // indexes and indexes override stocks.
        for (Sec s : stocks) put(s);
        for (Sec s : indexes) put(s);
        for (Sec s : industries) put(s);
    }

    private Sec composite(int id, String symbol, String name, double base) {
        Sec s = new Sec();
        s.id = id;
        s.symbol = symbol;
        s.name = name;
        s.index = true;
        s.p0 = base;
        return s;
    }

    private void put(Sec s) {
        byId.put(s.id, s);
        bySymbol.put(s.symbol, s);
    }

    // ---- deterministic noise -------------------------------------------------------------

    static long mix(long x) {
        x += 0x9E3779B97F4A7C15L;
        x = (x ^ (x >>> 30)) * 0xBF58476D1CE4E5B9L;
        x = (x ^ (x >>> 27)) * 0x94D049BB133111EBL;
        return x ^ (x >>> 31);
    }

    static double u(long... keys) {
        // Folds the keys into the hash one after another, so the same keys in the same order
        // always give the same value; the top 53 bits plus one half give a double strictly between
        // 0 and 1, never 0, which the logarithm in z needs.
        long h = 0x5DEECE66DL;
        for (long k : keys) h = mix(h ^ k);
        return ((h >>> 11) + 0.5) * 0x1.0p-53;
    }

    static double z(long a, long b, long c) {
        // Box–Muller transform: a standard normal value, fixed for each (a, b, c).
        return Math.sqrt(-2 * Math.log(u(a, b, c, 1))) * Math.cos(2 * Math.PI * u(a, b, c, 2));
    }

    // ---- calendar: trading days are the weekdays since the anchor (a Monday) -----------------

    int dayOf(LocalDate x) {
        long n = ChronoUnit.DAYS.between(anchor, x);
        // Five trading days per full week plus at most five of a partial week; a Saturday (n=5)
        // and a Sunday (n=6) both map to 5, the next Monday's index.
        return (int) (n / 7 * 5 + Math.min(n % 7, 5));
    }

    LocalDate dateOf(int d) {
        // The inverse on trading days: d=4 is the first Friday, d=5 the anchor plus 7 days, the
        // next Monday.
        return anchor.plusDays(d / 5 * 7L + d % 5);
    }

    /**
     * The session runs from 09:30 to 16:00 New York time on weekdays; outside it the last one is complete.
     * The setting standin.marketTime (an ISO instant) holds the market's clock at that moment.
     */
    synchronized void clock() {
        String held = System.getProperty("standin.marketTime");
        ZonedDateTime t = (held == null ? Instant.now() : Instant.parse(held)).atZone(NY);
        // Seconds since 09:30 (34200) over the 6.5-hour session (23400 s); for example 12:45 gives
        // 11700/23400 = 0.5.
        double f = (t.toLocalTime().toSecondOfDay() - 34200) / 23400.0;
        DayOfWeek w = t.getDayOfWeek();
        // Weekends and times before the open count as the previous trading day, fully complete;
        // dayOf of a weekend already gives the next Monday, so minus one lands on Friday.
        if (w == DayOfWeek.SATURDAY || w == DayOfWeek.SUNDAY || f <= 0) {
            today = dayOf(t.toLocalDate()) - 1;
            frac = 1;
        } else {
            today = dayOf(t.toLocalDate());
            // After 16:00 f exceeds 1 and is clamped to a finished session.
            frac = Math.min(1, f);
        }
    }

    static long millis(LocalDate date) {
        return date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
    }

    // ---- series --------------------------------------------------------------------------

    synchronized void build(Sec s) {
        // Series are rebuilt from day 0 each time today moves on; every draw comes from u and z,
        // so earlier days come out unchanged.
        if (s.builtFor == today) return;
        int n = today + 1;
        s.close = new double[n];
        s.open = new double[n];
        s.volume = new long[n];
        if (s.index) {
            // Members are built first, because the weights and the sums read their series.
            for (Sec m : s.members) build(m);
            if (s.w == null) {
                double sum = 0;
                // Industries weight members equally and other indexes by shares times day-0 close;
                // either way day 0 comes to p0. An industry of closes 50 and 200 gets weights 1
                // and 0.25: 50 + 50 = 100.
                for (Sec m : s.members) sum += (s.symbol.equals(s.industry) ? 1 : m.shares * m.close[0]);
                s.w = new double[s.members.size()];
                for (int i = 0; i < s.w.length; i++) {
                    Sec m = s.members.get(i);
                    s.w[i] = s.p0 * (s.symbol.equals(s.industry) ? 1 / m.close[0] : m.shares) / sum;
                }
            }
            for (int i = 0; i < s.w.length; i++) {
                Sec m = s.members.get(i);
                for (int d = 0; d < n; d++) {
                    s.close[d] += s.w[i] * m.close[d];
                    s.open[d] += s.w[i] * m.open[d];
                    s.volume[d] += m.volume[d];
                }
            }
        } else {
            double x = 0, prev = s.p0;
            for (int d = 0; d < n; d++) {
                // Noise that decays by 1.5 % a day, so shocks last for weeks; it is added in log
                // space to the sine cycle around p0.
                x = x * 0.985 + s.vol * z(s.id, d, 0);
                double c = s.p0 * Math.exp(s.amp * Math.sin(2 * Math.PI * d / s.period + s.phase) + x);
                // The open gaps from the previous close by a quarter of the day's noise scale.
                s.open[d] = prev * Math.exp(0.25 * s.vol * z(s.id, d, 1));
                s.close[d] = c;
                // Volume grows with the size of the day's move: a log move of 0.1 doubles the base
                // of shares times 4000, before its own noise.
                s.volume[d] = (long) (s.shares * 4000 * Math.exp(0.3 * z(s.id, d, 2)) * (1 + 10 * Math.abs(Math.log(c / prev))));
                prev = c;
            }
        }
        s.builtFor = today;
    }

    /** The price at fraction f of day d's session: a bridge from the open to the close. */
    double price(Sec s, int d, double f) {
        if (s.index) {
            double p = 0;
            // An index sums its members' prices at the same moment, so build() must already have
            // set its weights.
            for (int i = 0; i < s.w.length; i++) p += s.w[i] * price(s.members.get(i), d, f);
            return p;
        }
        if (f >= 1) return s.close[d];
        if (f <= 0) return s.open[d];
        // A log-linear path from open to close plus a five-term sine series that is zero at both
        // ends.
        double lo = Math.log(s.open[d]), lc = Math.log(s.close[d]), b = 0;
        for (int k = 1; k <= 5; k++) b += z(s.id, d, 10 + k) / k * Math.sin(Math.PI * k * f);
        // plus a tick of its own for every second, so that live quotes move between frames
        return Math.exp(lo + f * (lc - lo) + 0.5 * s.vol * b + 0.08 * s.vol * z(s.id, d, 100 + (long) (f * 23400)));
    }

    double last(Sec s, int d) {
        // Only today is priced within the session; past days give their close.
        return d == today ? price(s, d, frac) : s.close[d];
    }

    /** High and low of day d up to fraction to. */
    double[] hl(Sec s, int d, double to) {
        // Only finished days are cached; today's range grows with to, so it is recomputed on every
        // call.
        boolean whole = d < today || to >= 1;
        double[] r = whole ? s.hl.get(d) : null;
        if (r != null) return r;
        double a = price(s, d, 0), b = price(s, d, to);
        r = new double[]{Math.max(a, b), Math.min(a, b)};
        // Samples every 1/26 of the session (15 of its 390 minutes) strictly before to, besides
        // both ends.
        for (int i = 1; i < 26 && i / 26.0 < to; i++) {
            double p = price(s, d, i / 26.0);
            r[0] = Math.max(r[0], p);
            r[1] = Math.min(r[1], p);
        }
        if (whole) s.hl.put(d, r);
        return r;
    }

    // ---- earnings ------------------------------------------------------------------------

    int quarterOf(LocalDate x) {
        // Quarter 0 is January to March of the anchor's year; a date in May of the next year gives
        // 4 + 1 = 5.
        return (x.getYear() - anchor.getYear()) * 4 + (x.getMonthValue() - 1) / 3;
    }

    LocalDate quarterEnd(int q) {
        // The last day of quarter q: the first day of its last month, plus a month, minus a day;
        // q=5 gives the end of June in the year after the anchor's.
        return LocalDate.of(anchor.getYear() + q / 4, q % 4 * 3 + 3, 1).plusMonths(1).minusDays(1);
    }

    LocalDate reportDate(Sec s, int q) {
        // A stock reports 25 to 39 days after the quarter ends, varying by quarter.
        return quarterEnd(q).plusDays(25 + (int) (u(s.id, q, 9) * 15));
    }

    int lastReported(Sec s) {
        LocalDate now = dateOf(today);
        int q = quarterOf(now);
        while (reportDate(s, q).isAfter(now)) q--;
        return q;
    }

    double eps(Sec s, int q) {
        // EPS compounds by growth per year from the reference quarter, with 8 % noise per quarter.
        return s.eps0 * Math.pow(1 + s.growth, (q - refQuarter) / 4.0) * (1 + 0.08 * z(s.id, q, 3));
    }

    double sales(Sec s, int q) {
        return s.sales0 * Math.pow(1 + s.growth * 0.6, (q - refQuarter) / 4.0) * (1 + 0.04 * z(s.id, q, 4));
    }

    double ttm(Sec s) {
        int q = lastReported(s);
        return eps(s, q) + eps(s, q - 1) + eps(s, q - 2) + eps(s, q - 3);
    }

    // ---- the snapshot of live figures and ratings ----------------------------------------

    synchronized Map<Integer, M> snap() {
        // The clock is read on every call, even when the cached snapshot is returned.
        clock();
        long t = System.currentTimeMillis();
        if (snap != null && t - snapAt < 500) return snap;
        Map<Integer, M> r = new LinkedHashMap<>();
        for (Sec s : byId.values()) build(s);
        for (Sec s : byId.values()) r.put(s.id, figures(s, composite));
        rank(stocks, r, true);
        // Industries get no EPS rating; rank puts their RS rating in that slot.
        rank(industries, r, false);
        List<Sec> groups = new ArrayList<>(industries);
        // Highest RS first, so group rank 1 is the strongest industry; each stock then takes its
        // industry's rank.
        groups.sort((a, b) -> Double.compare(r.get(b.id).rsRaw, r.get(a.id).rsRaw));
        for (int i = 0; i < groups.size(); i++) r.get(groups.get(i).id).groupRank = i + 1;
        for (Sec s : stocks) r.get(s.id).groupRank = r.get(byIndustry.get(s.industry).id).groupRank;
        for (Sec s : stocks) {
            M m = r.get(s.id);
            // EPS and RS ratings count double, group rank adds up to 100, accdis adds from 80 for
            // A down to 0 for E, and nearness to the 52-week high adds up to 100, less 2 for each
            // percent below it.
            m.score = 2 * m.eps + 2 * m.rs + 100.0 * (groups.size() - m.groupRank) / groups.size()
                    + 20 * ("EDCBA".indexOf(m.accdis)) + Math.max(0, 100 - 2 * m.offHigh);
        }
        int[] dg = ratings(stocks, s -> r.get(s.id).score);
        for (int i = 0; i < stocks.size(); i++) r.get(stocks.get(i).id).dg = dg[i];
        for (Sec s : industries) {
            double sum = 0;
            for (Sec m : s.members) sum += r.get(m.id).dg;
            // An industry's DG is the rounded mean of its members' DG ratings, 0 when it has none.
            r.get(s.id).dg = (int) Math.round(sum / Math.max(1, s.members.size()));
        }
        snap = r;
        snapAt = t;
        return r;
    }

    private M figures(Sec s, Sec bench) {
        M m = new M();
        int d = today;
        m.price = last(s, d);
        // Needs today of at least 252: the look-backs below reach that many trading days into the
        // series.
        m.prev = s.close[d - 1];
        m.open = s.open[d];
        double[] h = hl(s, d, frac);
        m.high = h[0];
        m.low = h[1];
        m.change = m.price - m.prev;
        m.pct = 100 * m.change / m.prev;
        m.volume = (long) (s.volume[d] * frac);
        double sum = 0;
        for (int i = d - 50; i < d; i++) sum += s.volume[i];
        m.avgVol = sum / 50;
        // Compares with the average scaled to the same elapsed fraction, floored at 2 % for the
        // first minutes; 600k at half-session against a 1M average gives +20 %.
        m.volChg = 100 * (m.volume / (m.avgVol * Math.max(frac, 0.02)) - 1);
        m.chgW = 100 * (m.price / s.close[d - 5] - 1);
        m.chgM = 100 * (m.price / s.close[d - 21] - 1);
        m.high52 = m.high;
        m.low52 = m.low;
        double top50 = 0;
        // The 52-week range covers the 251 finished days before today plus today's range so far;
        // top50, the highest close of the last 50 days, is what a breakout has to reach.
        for (int i = d - 251; i < d; i++) {
            double[] x = hl(s, i, 1);
            m.high52 = Math.max(m.high52, x[0]);
            m.low52 = Math.min(m.low52, x[1]);
            if (i >= d - 50) top50 = Math.max(top50, s.close[i]);
        }
        m.offHigh = 100 * (m.high52 - m.price) / m.high52;
        m.breakout = m.price >= top50;
        m.rsRaw = strength(s, d, m.price);
        m.rsRaw5 = strength(s, d - 5, s.close[d - 5]);
        double cov = 0, var = 0, mean = 0, meanB = 0;
        // Beta from 250 daily log returns against the benchmark; alpha is the one-year return
        // above beta times the benchmark's, in percent.
        for (int i = d - 249; i <= d; i++) {
            mean += Math.log(s.close[i] / s.close[i - 1]) / 250;
            meanB += Math.log(bench.close[i] / bench.close[i - 1]) / 250;
        }
        for (int i = d - 249; i <= d; i++) {
            double a = Math.log(s.close[i] / s.close[i - 1]) - mean, b = Math.log(bench.close[i] / bench.close[i - 1]) - meanB;
            cov += a * b;
            var += b * b;
        }
        m.beta = cov / var;
        m.alpha = 100 * ((m.price / s.close[d - 250] - 1) - m.beta * (bench.close[d] / bench.close[d - 250] - 1));
        double up = 0, all = 0;
        // Over 65 days, the volume share of up days minus that of down days, graded from A above
        // 0.12 to E below -0.12.
        for (int i = d - 64; i <= d; i++) {
            up += Math.signum(s.close[i] - s.close[i - 1]) * s.volume[i];
            all += s.volume[i];
        }
        double ad = up / all;
        m.accdis = ad > 0.12 ? "A" : ad > 0.04 ? "B" : ad > -0.04 ? "C" : ad > -0.12 ? "D" : "E";
        if (!s.index) {
            int q = lastReported(s);
            m.ttm = ttm(s);
            m.cap = m.price * s.shares / 1000;
            // P/E is 0 when trailing EPS is not positive.
            m.pe = m.ttm > 0 ? m.price / m.ttm : 0;
            m.pb = m.price / s.bvps;
            m.roe = 100 * m.ttm / s.bvps;
            // Year-over-year growth of the last quarter plus a third of the growth of trailing EPS
            // against the four quarters three years earlier, both in percent.
            m.epsRaw = 100 * (eps(s, q) / eps(s, q - 4) - 1) + 100 * (m.ttm / (eps(s, q - 12) + eps(s, q - 13) + eps(s, q - 14) + eps(s, q - 15)) - 1) / 3;
        } else {
            // An index's cap sums its members' caps; its other valuation figures stay 0.
            for (Sec x : s.members) m.cap += last(x, d) * x.shares / 1000;
        }
        return m;
    }

    private double strength(Sec s, int d, double p) {
        // Price against the closes one to four quarters back, 63 trading days apiece, with 40 %
        // weight on the latest quarter and 20 % on each of the others.
        return 0.4 * (p / s.close[d - 63]) + 0.2 * (p / s.close[d - 126]) + 0.2 * (p / s.close[d - 189]) + 0.2 * (p / s.close[d - 252]);
    }

    private void rank(List<Sec> group, Map<Integer, M> r, boolean withEps) {
        int[] rs = ratings(group, s -> r.get(s.id).rsRaw), rs5 = ratings(group, s -> r.get(s.id).rsRaw5);
        int[] eps = withEps ? ratings(group, s -> r.get(s.id).epsRaw) : rs;
        for (int i = 0; i < group.size(); i++) {
            M m = r.get(group.get(i).id);
            m.rs = rs[i];
            m.rs5 = rs5[i];
            m.eps = eps[i];
        }
    }

    /** Percentile ratings from 1 to 99 in the order of the group. */
    static int[] ratings(List<Sec> group, java.util.function.ToDoubleFunction<Sec> raw) {
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < group.size(); i++) order.add(i);
        // Ascending, so the weakest gets 1 and the strongest 99; the sort is stable, so ties keep
        // group order and still get different ratings.
        order.sort((a, b) -> Double.compare(raw.applyAsDouble(group.get(a)), raw.applyAsDouble(group.get(b))));
        int[] r = new int[group.size()];
        // Rank k of n maps to 1 + round(98k/(n-1)); n=5 gives 1, 26, 50, 75, 99, and a lone member
        // gets 1.
        for (int k = 0; k < order.size(); k++) r[order.get(k)] = 1 + (int) Math.round(98.0 * k / Math.max(1, order.size() - 1));
        return r;
    }

    /** A figure by its field name, as filters, sorts and master checks name them. */
    Object field(Sec s, M m, String f) {
        // Numbers come back as Double, breakout as Boolean and the text figures as String; an
        // unknown name gives null.
        switch (f) {
            case "price": return m.price;
            case "changePct": case "change": return m.pct;
            case "changeWPct": return m.chgW;
            case "changeM": case "changeMPct": return m.chgM;
            case "avgVol": return m.avgVol / 1000;
            case "volume": return (double) m.volume;
            case "volChg": return m.volChg;
            case "offHigh": return m.offHigh;
            case "breakout": return m.breakout;
            case "dgRating": return (double) m.dg;
            case "epsRating": case "epsRnk": return (double) m.eps;
            case "rsRating": return (double) m.rs;
            case "accdis": return m.accdis;
            case "groupRank": case "groupRnk": return (double) m.groupRank;
            case "marketCap": return m.cap;
            case "roe": return m.roe;
            case "pe": return m.pe;
            case "beta": return m.beta;
            case "divYield": return s.div;
            case "listDate": return s.listDate;
            case "exchange": case "MIC": return s.exchange;
            case "industry": return s.industry;
            case "city": return s.city;
            case "state": return s.state;
            case "symbol": return s.symbol;
            case "name": return s.name;
            default: return null;
        }
    }

    // ---- chart bars ----------------------------------------------------------------------

    static String period(String p) {
        // A single digit picks from PERIODS, so "4" gives Minute1Days5; null or empty means Daily,
        // and any other string passes through unchanged.
        if (p != null && p.matches("\\d")) return PERIODS[Integer.parseInt(p)];
        return p == null || p.isEmpty() ? "Daily" : p;
    }

    /** Bars oldest first: {time, open, high, low, close, volume, benchmark}. */
    synchronized List<double[]> bars(Sec s, String periodicity, LocalDate start) {
        clock();
        build(s);
        build(composite);
        List<double[]> out = new ArrayList<>();
        // Minute periodicities give n-minute bars over the last few trading days; anything else
        // returns daily, weekly or monthly bars below.
        Matcher mm = Pattern.compile("Minute(\\d+)Days(\\d+)").matcher(periodicity);
        if (mm.matches()) {
            int n = Integer.parseInt(mm.group(1)), days = Integer.parseInt(mm.group(2));
            for (int d = Math.max(1, today - days + 1); d <= today; d++) {
                long open = dateOf(d).atTime(LocalTime.of(9, 30)).atZone(NY).toInstant().toEpochMilli();
                // 390 minutes per session, so Minute5 gives 78 bars per full day; today's bars
                // stop at the current fraction, the last one cut short.
                for (int j = 0; j * n < 390; j++) {
                    double f0 = j * n / 390.0, f1 = Math.min(1, (j + 1) * n / 390.0);
                    if (d == today) {
                        if (f0 >= frac) break;
                        f1 = Math.min(f1, frac);
                    }
                    double o = price(s, d, f0), c = price(s, d, f1), h = Math.max(o, c), l = Math.min(o, c);
                    // High and low come from both ends plus at most nine inner samples.
                    for (int k = 1; k < Math.min(n, 10); k++) {
                        double p = price(s, d, f0 + (f1 - f0) * k / Math.min(n, 10));
                        h = Math.max(h, p);
                        l = Math.min(l, p);
                    }
                    // The time is the bar's start in epoch ms, the volume is the bar's share of
                    // the day's volume, and the last column is the composite at the bar's end.
                    out.add(new double[]{open + j * n * 60000L, o, h, l, c, s.volume[d] * (f1 - f0), price(composite, d, f1)});
                }
            }
            return out;
        }
        // Without start this goes about 260 trading days back; a start after today still yields
        // today's bar.
        int from = Math.max(1, start == null ? today - 260 : Math.min(today, dayOf(start)));
        double[] bar = null;
        int key = -1;
        for (int d = from; d <= today; d++) {
            double f = d == today ? frac : 1;
            double[] x = hl(s, d, f);
            double[] day = {millis(dateOf(d)), s.open[d], x[0], x[1], last(s, d), s.volume[d] * f, last(composite, d)};
            // Weekly groups five trading days from the Monday anchor, Monthly groups by calendar
            // month, and any other name makes every day its own bar.
            int k = periodicity.equals("Weekly") ? d / 5 : periodicity.equals("Monthly")
                    ? dateOf(d).getYear() * 12 + dateOf(d).getMonthValue() : d;
            // bar is the same array already added to out, so merging changes the listed bar: it
            // keeps the first open, widens high and low, and takes the latest day's time, close
            // and benchmark.
            if (bar != null && k == key) {
                bar[0] = day[0];
                bar[2] = Math.max(bar[2], day[2]);
                bar[3] = Math.min(bar[3], day[3]);
                bar[4] = day[4];
                bar[5] += day[5];
                bar[6] = day[6];
            } else {
                bar = day;
                key = k;
                out.add(bar);
            }
        }
        return out;
    }

    /** Bases: stretches of 35 bars whose range stays under 15 %, newest first. */
    static List<Map<String, Object>> patterns(List<double[]> bars) {
        List<Map<String, Object>> out = new ArrayList<>();
        // Slides a 35-bar window back from the newest bar: after a base it jumps past the base's
        // window so bases don't overlap, otherwise it steps back 5; it stops at 5 bases.
        for (int e = bars.size() - 1; e >= 34 && out.size() < 5; ) {
            double hi = 0, lo = Double.MAX_VALUE;
            for (int i = e - 34; i <= e; i++) {
                hi = Math.max(hi, bars.get(i)[2]);
                lo = Math.min(lo, bars.get(i)[3]);
            }
            double depth = (hi - lo) / hi;
            if (depth < 0.15) {
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("type", depth < 0.08 ? "Tight area" : "Flat base");
                p.put("startDate", (long) bars.get(e - 34)[0]);
                p.put("endDate", (long) bars.get(e)[0]);
                // The pivot sits 0.1 % above the base high.
                p.put("pivotPrice", f2(hi * 1.001));
                p.put("baseDepth", String.format(Locale.US, "%.1f%%", depth * 100));
                p.put("baseLength", "35");
                out.add(p);
                e -= 35;
            } else {
                e -= 5;
            }
        }
        Collections.reverse(out);
        // Stages count up from the oldest base while the list stays newest first; three bases
        // carry stages 3, 2, 1 in list order.
        for (int i = 0; i < out.size(); i++) out.get(i).put("baseStage", String.valueOf(i + 1));
        Collections.reverse(out);
        return out;
    }

    // ---- text forms ----------------------------------------------------------------------

    static String f2(double x) {
        return String.format(Locale.US, "%.2f", x);
    }

    static String signed(double x) {
        String s = f2(x);
        // A plus sign only when the value rounds to at least 0.01; a small negative such as -0.003
        // prints as -0.00 and becomes 0.00.
        return x >= 0.005 ? "+" + s : s.equals("-0.00") ? "0.00" : s;
    }

    static String pct(double x) {
        return signed(x) + "%";
    }

    static String big(double x) {
        double a = Math.abs(x);
        // 1234567 gives 1.23M; a negative value picks its suffix by magnitude and keeps its sign.
        return a >= 1e9 ? f2(x / 1e9) + "B" : a >= 1e6 ? f2(x / 1e6) + "M" : a >= 1e3 ? f2(x / 1e3) + "K" : f2(x);
    }

    static String direct(double change) {
        // 1 for up, 2 for down, 0 when the change is smaller than 0.005 either way.
        return change >= 0.005 ? "1" : change <= -0.005 ? "2" : "0";
    }
}
