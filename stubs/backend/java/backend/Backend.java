package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.*;
import javax.crypto.Cipher;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * 后台替身: POST /appset/json.do 按 busi_type/api_name 作答, 数据来自 stubs/backend/data.json;
 * GET /img/名字.png 是自绘的纯色图. 只监听 127.0.0.1.
 * reset 和 smsCode 也走 HTTP, 所以同一 JVM 里别的类加载器(Robolectric 沙箱)看到的是同一份状态.
 */
public class Backend {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Random RND = new Random();
    private static HttpServer server;
    private static String base;
    private static Map<String, Object> data;
    /** "手机号 smsType" -> {验证码, 发出时间[, 已用]} */
    private static final Map<String, String[]> sms = new HashMap<>();
    /** 待支付的 tradeNo -> 金额 */
    private static final Map<String, String> orders = new HashMap<>();
    private static int seq;

    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static synchronized String start() {
        if (server == null) {
            try {
                String url = System.getProperty("cinema.url");
                System.setProperty("java.awt.headless", "true");
                HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1",
                        url == null ? 0 : Math.max(0, URI.create(url).getPort())), 0);
                base = "http://127.0.0.1:" + s.getAddress().getPort();
                load();
                s.createContext("/", Backend::handle);
                s.start();
                server = s;
                System.setProperty("cinema.url", base);
            } catch (BindException e) {
                // 端口已由本 JVM 另一个类加载器里的替身占用
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return System.getProperty("cinema.url");
    }

    public static synchronized void reset() {
        call("/reset");
    }

    public static String smsCode(String mobile, String smsType) {
        String code = call("/sms/" + mobile + "/" + smsType);
        return code.isEmpty() ? null : code;
    }

    public static void main(String[] args) {
        System.out.println("backend stand-in: " + start());
        if (server == null) {
            System.exit(1);
        }
    }

    private static String call(String path) {
        try {
            return new String(URI.create(start() + path).toURL().openStream().readAllBytes(), UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void load() throws IOException {
        data = GSON.fromJson(Files.readString(Path.of(System.getProperty("backend.data", "stubs/backend/data.json"))),
                new TypeToken<Map<String, Object>>() {
                }.getType());
        list("plans").sort(Comparator.comparing(p -> s(p, "day") + s(p, "time")));
        sms.clear();
        orders.clear();
    }

    private static void handle(HttpExchange x) throws IOException {
        String p = x.getRequestURI().getPath(), type = "application/json; charset=utf-8";
        byte[] out = new byte[0];
        if (p.equals("/appset/json.do")) {
            out = GSON.toJson(answer(new String(x.getRequestBody().readAllBytes(), UTF_8))).getBytes(UTF_8);
        } else if (p.matches("/img/\\w+\\.png")) {
            // 颜色随名字而定: 深色边框里一块纯色, 模糊后的背景上也看得出图
            BufferedImage img = new BufferedImage(240, 320, BufferedImage.TYPE_INT_RGB);
            float hue = (p.hashCode() & 0xffff) / 65536f;
            Graphics g = img.getGraphics();
            g.setColor(Color.getHSBColor(hue, 0.7f, 0.45f));
            g.fillRect(0, 0, 240, 320);
            g.setColor(Color.getHSBColor(hue, 0.55f, 0.85f));
            g.fillRect(12, 12, 216, 296);
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            ImageIO.write(img, "png", o);
            out = o.toByteArray();
            type = "image/png";
        } else if (p.equals("/reset")) {
            load();
        } else if (p.startsWith("/sms/")) {
            out = sms.getOrDefault(p.substring(5).replace('/', ' '), new String[]{""})[0].getBytes(UTF_8);
        } else {
            type = null;
        }
        if (type != null) {
            x.getResponseHeaders().set("Content-Type", type);
        }
        x.sendResponseHeaders(type == null ? 404 : 200, out.length == 0 ? -1 : out.length);
        x.getResponseBody().write(out);
        x.close();
    }

    private static Map<String, Object> answer(String body) {
        Map<String, Object> r = new LinkedHashMap<>();
        try {
            Map<String, String> req = GSON.fromJson(body, new TypeToken<Map<String, String>>() {
            }.getType());
            r.putAll(m("api_name", req.get("api_name"), "busi_type", req.get("busi_type"), "code", "10000", "error_msg", ""));
            Map<String, String> b = GSON.fromJson(req.get("biz_data"), new TypeToken<Map<String, String>>() {
            }.getType());
            serve(req.get("busi_type") + "/" + req.get("api_name"), b == null ? new HashMap<>() : b, r);
        } catch (Fail f) {
            r.putAll(m("code", f.code, "error_msg", f.getMessage()));
        } catch (Exception e) {
            r.putAll(m("code", "20001", "error_msg", "请求有误: " + e));
        }
        return r;
    }

    private static void serve(String api, Map<String, String> b, Map<String, Object> r) {
        switch (api) {
            case "cinema/home" -> {
                cinema(b);
                List<Object> banners = new ArrayList<>();
                for (Map<String, Object> m : list("banners")) {
                    banners.add(m("bannerImg", base + m.get("bannerImg")));
                }
                r.putAll(m("hotspots", films("0"), "wills", films("1"), "banners", banners));
            }
            case "cinema/list" -> {
                List<Object> cinemas = new ArrayList<>();
                for (Map<String, Object> c : list("cinemas")) {
                    if (c.get("region01").equals(need(b, "region01"))) {
                        cinemas.add(c);
                    }
                }
                check(!cinemas.isEmpty(), "该地区暂无影院");
                r.put("cinemas", cinemas);
            }
            case "film/willPlan" -> {
                cinema(b);
                r.put("wills", films("1"));
            }
            case "film/info" -> r.put("filmInfo", film(get("films", "filmId", need(b, "filmId"), "影片不存在")));
            case "film/listPlan" -> {
                get("films", "filmId", need(b, "filmId"), "影片不存在");
                Map<String, List<Object>> byDate = new LinkedHashMap<>();
                for (Map<String, Object> p : list("plans")) {
                    if (p.get("film").equals(b.get("filmId"))) {
                        byDate.computeIfAbsent(date(p), k -> new ArrayList<>()).add(plan(p));
                    }
                }
                r.put("filmPlans", byDate);
            }
            case "film/planHall" -> planHall(b, r);
            case "films/plandate" -> {
                String c = cinema(b);
                Set<String> dates = new TreeSet<>();
                for (Map<String, Object> p : list("plans")) {
                    if (hall(p).get("cinemaId").equals(c)) {
                        dates.add(date(p));
                    }
                }
                r.put("pdates", dates);
            }
            case "films/plans", "films/discountplans" -> {
                // 特价场次是 recommand 为 "99" 的场次
                String c = cinema(b), d = need(b, "pdate");
                boolean discount = api.endsWith("discountplans");
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> f : list("films")) {
                    List<Object> ps = new ArrayList<>();
                    for (Map<String, Object> p : list("plans")) {
                        if (p.get("film").equals(f.get("filmId")) && hall(p).get("cinemaId").equals(c)
                                && date(p).equals(d) && (!discount || "99".equals(p.get("rec")))) {
                            ps.add(plan(p));
                        }
                    }
                    if (!ps.isEmpty()) {
                        Map<String, Object> o = film(f);
                        o.put("plans", ps);
                        out.add(o);
                    }
                }
                check(!discount || !out.isEmpty(), "当天暂无特价场次");
                r.put("filmsPlans", out);
            }
            case "sms/mobileRegister", "sms/mobileLogon", "sms/userCheck" -> {
                String mobile = need(b, "mobile"), k = mobile + " " + need(b, "smsType");
                check(k.equals(rsa(b.get("code"))), "校验码错误");
                boolean known = find("users", "mobile", mobile) != null;
                check(api.endsWith("Register") != known, known ? "该手机号已注册" : "用户不存在");
                long interval = Long.parseLong(s(data, "interval")), now = Instant.now().toEpochMilli();
                long left = sms.containsKey(k) ? Long.parseLong(sms.get(k)[1]) + interval - now : 0;
                r.put("interval", left > 0 ? left : interval);
                check(left <= 0, "SMS_INTERVAL_IS_ERROR", "请" + (left / 1000 + 1) + "秒后再获取验证码");
                String code = String.format("%06d", RND.nextInt(1000000));
                sms.put(k, new String[]{code, String.valueOf(now)});
                System.out.println("SMS " + k + ": " + code);
            }
            case "user/register", "user/logon", "user/mobileLogon", "user/forgetPwd" -> {
                String mobile = b.getOrDefault("mobile", b.get("username"));
                Map<String, Object> u = find("users", "mobile", mobile);
                check(api.endsWith("register") == (u == null), u == null ? "用户不存在" : "该手机号已注册");
                if (api.endsWith("register")) {
                    code(b, "0");
                    u = m("userId", String.valueOf(101 + list("users").size()), "mobile", mobile, "password", need(b, "password"));
                    list("users").add(u);
                } else if (api.endsWith("logon")) {
                    check(s(u, "password").equalsIgnoreCase(b.get("password")), "手机号或密码错误");
                } else if (api.endsWith("mobileLogon")) {
                    code(b, need(b, "smsType"));
                } else {
                    code(b, "2");
                    u.put("password", need(b, "newpassword"));
                }
                r.putAll(m("userId", u.get("userId"), "mobile", mobile));
            }
            case "user/cardInfo" -> {
                int score = 0;
                BigDecimal balance = new BigDecimal("0.00");
                for (Map<String, Object> c : cards(b)) {
                    score += Integer.parseInt(s(c, "score"));
                    balance = balance.add(new BigDecimal(s(c, "balance")));
                }
                r.putAll(m("score", String.valueOf(score), "balance", balance.toString()));
            }
            case "mcard/list" -> {
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> c : cards(b)) {
                    out.add(m("cardId", c.get("cardId"), "channel", c.get("channel")));
                }
                r.put("cardList", out);
            }
            case "mcard/login" -> {
                Object user = get("users", "userId", b.get("userId"), "请先登录").get("userId");
                Map<String, Object> c = find("cards", "cardId", need(b, "cardId"));
                check(c != null && c.get("cardPwd").equals(b.get("cardPwd")), "卡号或密码错误");
                check(c.get("userId").equals("") || c.get("userId").equals(user), "该卡已被其他用户绑定");
                c.put("userId", user);
            }
            case "mcard/deposit" -> {
                check(cards(b).contains(find("cards", "cardId", need(b, "cardId"))), "会员卡未绑定");
                BigDecimal amount = new BigDecimal(need(b, "amount"));
                check(amount.signum() > 0, "充值金额有误");
                pay(b, r, amount.setScale(2).toString());
            }
            case "ticket/buy" -> buy(b, r);
            case "ticket/paybuy" -> {
                get("users", "userId", b.get("userId"), "请先登录");
                check(orders.containsKey(need(b, "tradeNo")), "订单不存在");
                pay(b, r, orders.get(b.get("tradeNo")));
            }
            default -> throw new Fail("20001", "未知接口 " + api);
        }
    }

    private static void planHall(Map<String, String> b, Map<String, Object> r) {
        Map<String, Object> p = get("plans", "id", need(b, "filmPlanId"), "场次不存在"), h = hall(p), o = plan(p);
        check(p.get("film").equals(b.get("filmId")), "场次不存在");
        o.putAll(h);
        o.put("pdatetime", date(p) + " " + p.get("time"));
        // 已售座位按格子记, 从右往左编号的影厅按从右数的列报出
        List<String> sold = new ArrayList<>();
        for (String seat : sold(p)) {
            int c = Integer.parseInt(seat.split("\\*")[1]);
            sold.add(seat.split("\\*")[0] + "*" + ("1".equals(h.get("arrange")) ? n(h, "hallCol") - c + 1 : c));
        }
        o.put("sold", String.join(",", sold));
        // 同一影片在同一影院的前后场次
        List<Map<String, Object>> same = new ArrayList<>();
        for (Map<String, Object> q : list("plans")) {
            if (q.get("film").equals(p.get("film")) && hall(q).get("cinemaId").equals(h.get("cinemaId"))) {
                same.add(q);
            }
        }
        List<Object> near = new ArrayList<>();
        int i = same.indexOf(p);
        for (int j : new int[]{i - 1, i + 1}) {
            if (j >= 0 && j < same.size()) {
                Map<String, Object> q = plan(same.get(j));
                q.put("optype", j < i ? "pre" : "next");
                q.put("pdatetime", q.get("pdate") + " " + q.get("pdatetime"));
                near.add(q);
            }
        }
        r.putAll(m("filmPlanHall", o, "nearPlans", near, "maxSelect", 4));
    }

    /** 座位号按影厅的编号方向(arrange "0" 从左, "1" 从右)数, 不可选的座位不占号 */
    private static void buy(Map<String, String> b, Map<String, Object> r) {
        Map<String, Object> p = find("plans", "id", need(b, "filmPlanId"));
        check(p != null && hall(p).get("hallId").equals(b.get("hallId")), "10001", "场次不存在");
        Map<String, Object> h = hall(p);
        Set<String> debar = Set.of(s(h, "debar").split(",")), sold = new LinkedHashSet<>(sold(p)), seats = new LinkedHashSet<>();
        int cols = n(h, "hallCol");
        boolean ltr = "0".equals(h.get("arrange"));
        for (String seat : need(b, "seatInfo").split(",")) {
            int row = Integer.parseInt(seat.split("\\*")[0]), no = Integer.parseInt(seat.split("\\*")[1]), col = 0;
            for (int c = 1; row >= 1 && row <= n(h, "hallRow") && c <= cols && col == 0; c++) {
                int skipped = 0;
                for (int e = 1; e <= cols; e++) {
                    skipped += debar.contains(row + "*" + e) && (ltr ? e < c : e > c) ? 1 : 0;
                }
                col = !debar.contains(row + "*" + c) && (ltr ? c : cols - c + 1) - skipped == no ? c : 0;
            }
            check(col > 0, "10001", "座位 " + seat + " 不存在");
            check(!sold.contains(row + "*" + col) && seats.add(row + "*" + col), "10001", "座位 " + seat + " 已售出, 请重新选座");
        }
        List<Map<String, Object>> cards = cards(b);
        check(!cards.isEmpty(), "10002", "请先绑定会员卡");
        BigDecimal money = new BigDecimal(s(p, "price")).multiply(BigDecimal.valueOf(seats.size()));
        String tradeNo = "T" + Instant.now().toEpochMilli() + ++seq;
        r.putAll(m("tradeMoney", money.toString(), "tradeNo", tradeNo));
        for (Map<String, Object> c : cards) {
            BigDecimal balance = new BigDecimal(s(c, "balance"));
            if (balance.compareTo(money) >= 0) {
                c.put("balance", balance.subtract(money).toString());
                sold.addAll(seats);
                p.put("sold", String.join(",", sold));
                return;
            }
        }
        orders.put(tradeNo, money.toString());
        throw new Fail("10003", "会员卡余额不足, 请支付 " + money + " 元");
    }

    /** 支付单: 04 支付宝 orderInfo, 05 微信 PayReq 各字段; 始终待支付 */
    private static void pay(Map<String, String> b, Map<String, Object> r, String money) {
        String no = "P" + Instant.now().toEpochMilli() + ++seq;
        switch (need(b, "payChannel")) {
            case "04" -> r.putAll(m("orderInfo", "app_id=2021000000000000&out_trade_no=" + no + "&total_amount=" + money
                    + "&subject=cinema", "paySerial", no, "title", "影票支付"));
            case "05" -> r.putAll(m("appid", "wx0000000000000000", "partnerid", "1900000109", "prepayid", "wx" + no,
                    "noncestr", Integer.toHexString(RND.nextInt()), "timestamp", String.valueOf(Instant.now().getEpochSecond()),
                    "packageStr", "Sign=WXPay", "sign", Integer.toHexString(no.hashCode()).toUpperCase()));
            default -> throw new Fail("20001", "不支持的支付方式");
        }
    }

    /** 核对并用掉验证码, 五分钟内有效 */
    private static void code(Map<String, String> b, String smsType) {
        String k = b.get("mobile") + " " + smsType;
        String[] c = sms.get(k);
        check(c != null && c[0].equals(b.get("msgCode")), "验证码错误");
        check(c.length == 2 && Instant.now().toEpochMilli() - Long.parseLong(c[1]) < 300000, "验证码已失效, 请重新获取");
        sms.put(k, new String[]{c[0], c[1], "used"});
    }

    private static String rsa(String code) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(s(data, "rsa")))));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(code)), UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static String cinema(Map<String, String> b) {
        return s(get("cinemas", "cid", need(b, "cinemaId"), "影院不存在"), "cid");
    }

    private static List<Map<String, Object>> cards(Map<String, String> b) {
        Object user = get("users", "userId", b.get("userId"), "请先登录").get("userId");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : list("cards")) {
            if (c.get("userId").equals(user)) {
                out.add(c);
            }
        }
        return out;
    }

    /** 影片, 图片路径换成本服务的绝对地址 */
    private static Map<String, Object> film(Map<String, Object> f) {
        Map<String, Object> o = new LinkedHashMap<>(f);
        List<Object> photos = new ArrayList<>();
        for (Object url : (List<?>) f.get("photos")) {
            photos.add(m("photoUrl", base + url));
        }
        o.putAll(m("fphoto", base + f.get("fphoto"), "fbphoto", base + f.get("fbphoto"), "photos", photos));
        return o;
    }

    private static List<Object> films(String runStatus) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> f : list("films")) {
            if (f.get("runStatus").equals(runStatus)) {
                out.add(film(f));
            }
        }
        return out;
    }

    private static Map<String, Object> plan(Map<String, Object> p) {
        Map<String, Object> f = find("films", "filmId", s(p, "film")), h = hall(p);
        return m("filmPlanId", p.get("id"), "filmId", p.get("film"), "cinemaId", h.get("cinemaId"), "hallId", h.get("hallId"),
                "hallName", h.get("fullName"), "pdate", date(p), "pdatetime", p.get("time"),
                "pendtime", LocalTime.parse(s(p, "time")).plusMinutes(n(f, "flong")).toString(),
                "filmPlanPrice", p.get("price"), "price", p.get("price"), "originalPrice", p.get("orig"),
                "fplanguage", f.get("flanguage"), "fpvision", f.get("vision"), "recommand", p.get("rec"), "score", f.get("score"));
    }

    private static List<String> sold(Map<String, Object> p) {
        String sold = (String) p.getOrDefault("sold", "");
        return sold.isEmpty() ? List.of() : List.of(sold.split(","));
    }

    private static Map<String, Object> hall(Map<String, Object> p) {
        return find("halls", "hallId", s(p, "hall"));
    }

    private static String date(Map<String, Object> p) {
        return LocalDate.now().plusDays(n(p, "day")).toString();
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(String key) {
        return (List<Map<String, Object>>) data.get(key);
    }

    private static Map<String, Object> find(String key, String field, String value) {
        for (Map<String, Object> m : list(key)) {
            if (m.get(field).equals(value)) {
                return m;
            }
        }
        return null;
    }

    private static Map<String, Object> get(String key, String field, String value, String msg) {
        Map<String, Object> m = find(key, field, value);
        check(m != null, msg);
        return m;
    }

    private static String need(Map<String, String> b, String key) {
        check(b.get(key) != null && !b.get(key).isEmpty(), "缺少参数 " + key);
        return b.get(key);
    }

    private static void check(boolean ok, String msg) {
        check(ok, "20001", msg);
    }

    private static void check(boolean ok, String code, String msg) {
        if (!ok) {
            throw new Fail(code, msg);
        }
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> o = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    private static String s(Map<String, Object> m, String key) {
        return (String) m.get(key);
    }

    private static int n(Map<String, Object> m, String key) {
        return Integer.parseInt(s(m, key));
    }
}
