// Stand-in for the app's API server (the real one can't be had here).
// All state is kept in memory; seed content is read from stubs/server/seed.txt
// (relative to the working directory, the project root).
// Run alone: java stubs/server/ApiServer.java [port]
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ApiServer {
    static final Path SEED = Path.of("stubs", "server", "seed.txt");
    static final Pattern OBJECT = Pattern.compile("\\{[^{}]*\\}");
    static final Pattern FIELD = Pattern.compile("\"(id|ans)\"\\s*:\\s*\"?([^\",}]*)");
    static final Pattern IMG = Pattern.compile("/img/([A-Za-z0-9_-]+)\\.png");

    record Reply(int status, String type, byte[] body) {}
    record Question(String id, String exam, String text, String[] opts, String answer, String aciklama) {}
    record Notif(String id, String title, String message, String icon, String date) {}
    record Bolum(String id, String name, String price, String code, String html) {}
    record Purchase(String id, String bolumId, String date) {}

    static final class User {
        final String email, username, apicode, avatar;
        final boolean banned;
        int examcount, examtrue, examfalse;
        final Set<String> favs = new LinkedHashSet<>();
        final List<Purchase> purchases = new ArrayList<>();
        final List<String[]> answers = new ArrayList<>(); // {examid, question id, answer}

        User(String email, String username, String apicode, String avatar, boolean banned) {
            this.email = email;
            this.username = username;
            this.apicode = apicode;
            this.avatar = avatar;
            this.banned = banned;
        }

        boolean owns(String bolumId) {
            return purchases.stream().anyMatch(p -> p.bolumId.equals(bolumId));
        }
    }

    // A node of the exam tree (type cat/exam) or of the topic tree (type cat/konu).
    record Node(String id, String parent, String type, String title, String img, String background,
            String optnum, String questime, String label, String html) {}

    private final Object lock = new Object();
    private final Random random = new Random();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Node> cats = new LinkedHashMap<>();
    private final Map<String, Node> konus = new LinkedHashMap<>();
    private final Map<String, Question> questions = new LinkedHashMap<>();
    private final List<Notif> notifs = new ArrayList<>();
    private final Map<String, Bolum> bolums = new LinkedHashMap<>();
    private final List<String[]> reports = new ArrayList<>();
    private final List<String[]> submitted = new ArrayList<>();
    private final Map<String, Integer> views = new HashMap<>();
    private String about = "", wpcontact = "", bolumText = "";
    private int purchaseSeq;
    private HttpServer http;
    private ExecutorService pool;

    private ApiServer() {}

    public static ApiServer start(int port) throws IOException {
        System.setProperty("java.awt.headless", System.getProperty("java.awt.headless", "true"));
        ApiServer s = new ApiServer();
        s.load(SEED);
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        s.http.setExecutor(s.pool = Executors.newFixedThreadPool(4));
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.url());
        Thread.currentThread().join();
    }

    private void load(Path file) throws IOException {
        List<String> lines = Files.readAllLines(file, UTF_8);
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i).strip();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split("\\|", -1);
            int want = switch (f[0]) {
                case "user", "notif", "bolum" -> 6;
                case "node" -> 10;
                case "konu" -> 9;
                case "q" -> 11;
                case "about", "wpcontact", "bolumtext" -> 2;
                default -> -1;
            };
            if (f.length != want) throw new IOException(file + ":" + (i + 1) + ": bad record");
            switch (f[0]) {
                case "user" -> users.put(f[3], new User(f[1], f[2], f[3], f[4], f[5].equals("1")));
                case "node" -> cats.put(f[1], new Node(f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], f[9], ""));
                case "konu" -> konus.put(f[1], new Node(f[1], f[2], f[3], f[4], f[5], f[6], "", "", f[7], f[8]));
                case "q" -> questions.put(f[1], new Question(f[1], f[2], f[3], Arrays.copyOfRange(f, 4, 9), f[9], f[10]));
                case "notif" -> notifs.add(new Notif(f[1], f[2], f[3], f[4], f[5]));
                case "bolum" -> bolums.put(f[1], new Bolum(f[1], f[2], f[3], f[4], f[5]));
                case "about" -> about = f[1];
                case "wpcontact" -> wpcontact = f[1];
                default -> bolumText = f[1];
            }
        }
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            String path = ex.getRequestURI().getRawPath();
            Map<String, String> q = parseQuery(ex.getRequestURI().getRawQuery());
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host == null || host.isBlank() ? url() : "http://" + host + "/";
            Matcher img = IMG.matcher(path);
            if (img.matches()) {
                r = new Reply(200, "image/png", png(img.group(1)));
            } else {
                synchronized (lock) {
                    r = route(path.substring(1), q, base);
                }
            }
        } catch (RuntimeException | IOException e) {
            r = new Reply(500, "text/plain; charset=utf-8", e.toString().getBytes(UTF_8));
        }
        try {
            ex.getResponseHeaders().set("Content-Type", r.type);
            ex.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(r.body);
            }
        } finally {
            ex.close();
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int i = part.indexOf('=');
            m.put(decode(i < 0 ? part : part.substring(0, i)), i < 0 ? "" : decode(part.substring(i + 1)));
        }
        return m;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, UTF_8);
        } catch (IllegalArgumentException e) {
            return s; // malformed % escape
        }
    }

    static byte[] png(String name) throws IOException {
        int rgb = (name.hashCode() * 0x9E3779B1) >>> 8 | 0x404040; // spread the hash, avoid very dark colours
        BufferedImage im = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int[] px = new int[48 * 48];
        Arrays.fill(px, rgb);
        im.setRGB(0, 0, 48, 48, px, 0, 48);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(im, "png", out);
        return out.toByteArray();
    }

    static Reply json(Object o) {
        StringBuilder sb = new StringBuilder();
        write(sb, o);
        return new Reply(200, "application/json; charset=utf-8", sb.toString().getBytes(UTF_8));
    }

    static void write(StringBuilder sb, Object o) {
        if (o instanceof Map<?, ?> m) {
            sb.append('{');
            for (Map.Entry<?, ?> e : m.entrySet()) {
                if (sb.charAt(sb.length() - 1) != '{') sb.append(',');
                write(sb, String.valueOf(e.getKey()));
                sb.append(':');
                write(sb, e.getValue());
            }
            sb.append('}');
        } else if (o instanceof Collection<?> c) {
            sb.append('[');
            for (Object v : c) {
                if (sb.charAt(sb.length() - 1) != '[') sb.append(',');
                write(sb, v);
            }
            sb.append(']');
        } else {
            sb.append('"');
            for (char ch : String.valueOf(o).toCharArray()) {
                if (ch == '"' || ch == '\\') sb.append('\\').append(ch);
                else if (ch < 0x20) sb.append(String.format("\\u%04x", (int) ch));
                else sb.append(ch);
            }
            sb.append('"');
        }
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Reply page(String title, String body) {
        String t = title.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        String doc = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width, initial-scale=1\"><title>" + t + "</title></head><body>"
                + body + "</body></html>";
        return new Reply(200, "text/html; charset=utf-8", doc.getBytes(UTF_8));
    }

    static final Reply NOT_FOUND = new Reply(404, "text/plain; charset=utf-8", "not found".getBytes(UTF_8));

    static Reply msg(String m) {
        return json(obj("msg", m));
    }

    static String param(Map<String, String> q, String key) {
        return q.getOrDefault(key, "");
    }

    // ---- endpoints ----

    private Reply route(String ep, Map<String, String> q, String base) {
        User u = users.get(param(q, "apicode"));
        if (u == null && !ep.equals("loginviagoogle") && !ep.equals("config")) {
            return switch (ep) {
                case "categories", "catquestions", "konucategories", "rndcategories", "rndquestions",
                        "favquestions", "notifications", "bolumsatinal", "urunlerim" -> json(obj(ep, List.of()));
                case "sendans", "favques", "wrongques", "sendquestion", "buyitem" -> msg("0");
                default -> NOT_FOUND;
            };
        }
        String id = param(q, "id");
        switch (ep) {
            case "loginviagoogle": return login(q);
            case "config": return config(u, base);
            case "categories":
                return json(obj("categories", children(cats, id).stream().map(n -> obj("type", n.type, "id", n.id,
                        "background", n.background, "title", n.title, "img", img(base, n.img), "optnum", n.optnum,
                        "questime", n.questime, "ques", (n.type.equals("exam") ? examQuestions(n.id) : children(cats, n.id)).size(),
                        "cat", n.label)).toList(), "0", back(cats, id)));
            case "catquestions":
                return json(obj("catquestions", questionList(u, examQuestions(id))));
            case "sendans": return sendans(u, q);
            case "konucategories":
                return json(obj("konucategories", children(konus, id).stream().map(n -> obj("type", n.type, "id", n.id,
                        "title", n.title, "img", img(base, n.img), "cat", n.label, "view", views.getOrDefault(n.id, 0),
                        "background", n.background)).toList(), "0", back(konus, id)));
            case "konudetails": {
                Node n = konus.get(id);
                if (n == null || !n.type.equals("konu")) return NOT_FOUND;
                views.merge(id, 1, Integer::sum);
                return page(n.title, n.html);
            }
            case "rndcategories":
                return json(obj("rndcategories", cats.values().stream()
                        .filter(n -> children(cats, n.id).stream().anyMatch(c -> c.type.equals("exam")))
                        .map(n -> obj("id", n.id, "img", img(base, n.img), "title", n.title)).toList()));
            case "rndquestions": {
                Set<String> exams = new LinkedHashSet<>();
                for (String cid : param(q, "id").split(",")) collectExams(cid.trim(), exams);
                List<Question> pool = new ArrayList<>();
                for (String e : exams) pool.addAll(examQuestions(e));
                Collections.shuffle(pool, random);
                int limit = Math.min(num(param(q, "limit"), Integer.MAX_VALUE), pool.size());
                return json(obj("rndquestions", questionList(u, pool.subList(0, limit))));
            }
            case "favquestions":
                return json(obj("favquestions", u.favs.stream().map(questions::get).map(x -> obj("id", x.id,
                        "question", x.text, "answer", x.answer, "opt1", x.opts[0], "opt2", x.opts[1], "opt3", x.opts[2],
                        "opt4", x.opts[3], "opt5", x.opts[4], "aciklama", x.aciklama)).toList()));
            case "favques":
                if (!questions.containsKey(id)) return msg("0");
                if (!u.favs.remove(id)) u.favs.add(id);
                return msg("1");
            case "wrongques":
                reports.add(new String[] {u.apicode, param(q, "question"), param(q, "umsg")});
                return msg("1");
            case "sendquestion": {
                String[] f = {param(q, "question"), param(q, "opt1"), param(q, "opt2"), param(q, "opt3"), param(q, "opt4"), param(q, "opt5"),
                        param(q, "chk1"), param(q, "answer"), u.apicode};
                if (Arrays.stream(f, 0, 4).anyMatch(String::isBlank)) return msg("0");
                submitted.add(f);
                return msg("1");
            }
            case "notifications":
                return json(obj("notifications", newestFirst().stream().map(n -> obj("id", n.id, "message", n.message,
                        "nicon", img(base, n.icon), "notifidate", n.date, "title", n.title)).toList()));
            case "bolumsatinal":
                return json(obj("bolumsatinal", bolums.values().stream().map(b -> obj("id", b.id, "bolumadi", b.name,
                        "fiyat", b.price, "googlekodu", b.code, "durum", u.owns(b.id) ? "1" : "0")).toList()));
            case "buyitem":
                if (!bolums.containsKey(id)) return msg("0");
                if (!u.owns(id)) u.purchases.add(new Purchase(String.valueOf(++purchaseSeq), id, LocalDate.now().toString()));
                return msg("1");
            case "urunlerim":
                return json(obj("urunlerim", u.purchases.stream().map(pu -> obj("id", pu.id, "bolumadi",
                        bolums.get(pu.bolumId).name, "bolumid", pu.bolumId, "tarih", pu.date, "durum", "Aktif",
                        "durumid", "1")).toList()));
            case "urunbilgi": {
                Bolum b = bolums.get(id);
                return b == null ? NOT_FOUND : page(b.name, b.html);
            }
            case "hakkimizda": return page("Hakkımızda", about);
            default: return NOT_FOUND;
        }
    }

    private Reply login(Map<String, String> q) {
        String email = param(q, "email").trim();
        if (email.isEmpty() || param(q, "password").isEmpty()) return msg("2");
        User u = users.values().stream().filter(x -> x.email.equalsIgnoreCase(email)).findFirst().orElse(null);
        if (u == null) {
            String name = param(q, "username").isBlank() ? email.replaceAll("@.*", "") : param(q, "username");
            u = new User(email, name, UUID.randomUUID().toString().replace("-", ""), param(q, "avatar"), false);
            users.put(u.apicode, u);
        }
        return json(obj("msg", "1", "apicode", u.apicode));
    }

    private Reply config(User u, String base) {
        if (u == null || u.banned) return json(obj("banstatus", "1"));
        List<Notif> ns = newestFirst();
        Set<String> bought = new LinkedHashSet<>();
        for (Purchase pu : u.purchases) bought.add(pu.bolumId);
        String avatar = u.avatar.isEmpty() || u.avatar.contains("://") ? u.avatar : img(base, u.avatar);
        return json(obj("banstatus", "0", "avatar", avatar, "email", u.email, "username", u.username,
                "examcount", u.examcount, "examtrue", u.examtrue, "examfalse", u.examfalse,
                "notifitxt", ns.isEmpty() ? "" : ns.get(0).message, "bolum", bolumText, "wpcontact", wpcontact,
                "satinalma", bought.isEmpty() ? "0" : "1", "fav", u.favs.isEmpty() ? "0" : "1", "0", bought));
    }

    private Reply sendans(User u, Map<String, String> q) {
        int ds = num(param(q, "ds"), -1), ys = num(param(q, "ys"), -1);
        String decoded;
        try {
            // a raw '+' would have been decoded to a space; spaces are never Base64
            decoded = new String(Base64.getMimeDecoder().decode(param(q, "ans").replace(' ', '+')), UTF_8);
        } catch (IllegalArgumentException e) {
            return msg("0");
        }
        if (ds < 0 || ys < 0) return msg("0");
        Matcher m = OBJECT.matcher(decoded);
        while (m.find()) {
            String qid = null, ans = "";
            Matcher f = FIELD.matcher(m.group());
            while (f.find()) {
                if (f.group(1).equals("id")) qid = f.group(2).trim();
                else ans = f.group(2).trim();
            }
            if (qid != null) u.answers.add(new String[] {param(q, "examid"), qid, ans});
        }
        u.examcount++;
        u.examtrue += ds;
        u.examfalse += ys;
        return json(obj("msg", "1", "examcount", u.examcount, "examtrue", u.examtrue, "examfalse", u.examfalse,
                "fav", u.favs.isEmpty() ? "0" : "1"));
    }

    static int num(String s, int fallback) {
        try {
            int n = Integer.parseInt(s.trim());
            return n < 0 ? fallback : n;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // ---- helpers over the state ----

    static String img(String base, String name) {
        return base + "img/" + name + ".png";
    }

    static List<Node> children(Map<String, Node> tree, String id) {
        return tree.values().stream().filter(n -> n.parent.equals(id)).toList();
    }

    // Where the screen's back button goes from list id.
    static Map<String, Object> back(Map<String, Node> tree, String id) {
        if (id.equals("0") || id.isEmpty()) return obj("pid", "0", "ptitle", "", "anamenu", "cat");
        Node n = tree.get(id);
        Node parent = n == null ? null : tree.get(n.parent);
        if (parent == null) return obj("pid", "0", "ptitle", "", "anamenu", "1");
        return obj("pid", parent.id, "ptitle", parent.title, "anamenu", "0");
    }

    private void collectExams(String id, Set<String> out) {
        Node n = cats.get(id);
        if (n != null && n.type.equals("exam")) out.add(id);
        for (Node c : children(cats, id)) collectExams(c.id, out);
    }

    private List<Question> examQuestions(String examId) {
        return questions.values().stream().filter(x -> x.exam.equals(examId)).toList();
    }

    private static List<Object> questionList(User u, List<Question> qs) {
        return qs.stream().map(x -> (Object) obj("id", x.id, "question", x.text, "opt1", x.opts[0], "opt2", x.opts[1],
                "opt3", x.opts[2], "opt4", x.opts[3], "opt5", x.opts[4], "answer", x.answer,
                "fav", u.favs.contains(x.id) ? "1" : "0", "aciklama", x.aciklama)).toList();
    }

    private List<Notif> newestFirst() {
        return notifs.stream().sorted(Comparator.comparing(Notif::date).thenComparing(n -> n.id.length())
                .thenComparing(Notif::id).reversed()).toList();
    }
}
