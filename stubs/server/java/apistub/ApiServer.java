// A stand-in for the app's API server (the one behind retrofit/ApiService.java), which can't be had.
// It answers every path ApiService declares, in the shapes the app reads, from the seed data in
// apistub/data.json, and keeps what users send in memory while it runs. The SMS service is not
// rebuilt either: a code "sent" by SMS is printed, and smsCode(phone) hands it to tests.
package apistub;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ApiServer {
    /** The paths ApiService declares as GETs; every other path takes a form-urlencoded POST. */
    private static final Set<String> GETS = Set.of("getNews", "getFaq", "getTamas", "getReminder");
    /** The Maliat fields sendJarayem fills, in the order of an item's rates. */
    private static final String[] RESULTS = {"sod", "maliat", "sod2", "maliat2"};
    private static final String TEXT = "text/plain; charset=utf-8";

    private final HttpServer http;
    private final String url;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Handler> api = new HashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private final JsonObject data;
    private final Map<String, List<Map<String, String>>> tables;

    /** One endpoint: its answer to a request's form fields, a String (sent as text) or JSON. */
    private interface Handler {
        Object answer(Form f);
    }

    /** A request's form fields; one that an endpoint needs but the request lacks is an error. */
    private static final class Form {
        final Map<String, String> fields = new HashMap<>();

        String get(String name) {
            String value = fields.get(name);
            if (value == null) {
                throw new Fail(400, "missing field " + name);
            }
            return value;
        }
    }

    /** An answer other than 200: its status and text. */
    private static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String text) {
            super(text);
            this.status = status;
        }
    }

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        url = "http://localhost:" + http.getAddress().getPort() + "/";
        String text;
        try (InputStream in = ApiServer.class.getResourceAsStream("data.json")) {
            text = new String(in.readAllBytes(), UTF_8);
        }
        // The data's pictures and downloads are "files/NAME": make them links to this server.
        data = gson.fromJson(text.replace("\"files/", "\"" + url + "files/"), JsonObject.class);
        tables = gson.fromJson(data.get("tables"), new TypeToken<Map<String, List<Map<String, String>>>>() { }.getType());
        routes();
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on localhost; port 0 takes a free one. */
    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public String url() {
        return url;
    }

    /** The last code "sent" to that phone and not yet used, or null. */
    public String smsCode(String phone) {
        return codes.get(phone);
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] a) throws IOException {
        System.out.println("API stand-in at " + start(a.length > 0 ? Integer.parseInt(a[0]) : 8080).url());
    }

    private void routes() {
        api.put("getUserRegister", f -> {
            String phone = f.get("to");
            if (first("users", "mobile", phone) != null) {
                return "210";
            }
            String code = String.valueOf(1000 + random.nextInt(99000));
            codes.put(phone, code);
            System.out.println("SMS to " + phone + ": " + code);
            return "sent";
        });
        api.put("checkVerifyRegister", f -> {
            String phone = f.get("phone_number");
            if (!f.get("code").trim().equals(codes.get(phone))) {
                return "validation faild";
            }
            codes.remove(phone);
            return add("users", row("name", f.get("userNameUser"), "pass", f.get("userPass"),
                    "mobile", phone, "userName", phone)).get("id");
        });
        api.put("checkRegister", f -> {
            Map<String, String> user = first("users", "mobile", f.get("to"));
            if (user == null) {
                return "dont exist";
            }
            return user.get("pass").equals(f.get("pass")) ? user.get("id") : "login faild";
        });
        api.put("userDetail", f -> user(f.get("user")));
        api.put("getUserName", f -> user(f.get("user")).get("name"));
        api.put("getNoteNum", f -> user(f.get("user")).get("notenum"));
        api.put("getArchiveNum", f -> user(f.get("user")).get("archivenum"));
        api.put("getTicketNum", f -> user(f.get("user")).get("ticketnum"));

        api.put("sendMaliat", f -> {
            BigDecimal forosh = number(f.get("forosh"));
            BigDecimal hazine = number(f.get("hazine"));
            BigDecimal sod = forosh.subtract(hazine);
            return row("forosh", forosh.toPlainString(), "hazine", hazine.toPlainString(), "sod", sod.toPlainString(),
                    "maliat", percent(sod.max(BigDecimal.ZERO), data.get("maliatRate").getAsBigDecimal()));
        });
        api.put("sendJarayem", f -> {
            JsonObject item = data.getAsJsonObject("jarayem").getAsJsonObject(f.get("id"));
            if (item == null) {
                throw new Fail(404, "no calculation for item " + f.get("id"));
            }
            BigDecimal forosh = number(f.get("forosh"));
            BigDecimal hazine = number(f.get("hazine"));
            // Base "d" is the inputs' difference, "m" their product (a one-input item sends "1").
            BigDecimal base = item.get("base").getAsString().equals("d") ? forosh.subtract(hazine) : forosh.multiply(hazine);
            Map<String, String> answer = row("forosh", forosh.toPlainString(), "hazine", hazine.toPlainString());
            JsonArray rates = item.getAsJsonArray("rates");
            for (int i = 0; i < rates.size(); i++) {
                answer.put(RESULTS[i], percent(base.max(BigDecimal.ZERO), rates.get(i).getAsBigDecimal()));
            }
            return answer;
        });

        list("getArvchiveCat", "archcats", "kind", "kind");
        list("getArvchiveSubCat", "archsubs", "kind", "kind");
        list("getArFiles", "archfiles", "userid", "user", "kind", "kind");
        list("getMapCat", "mapkinds", "kind", "kind");
        list("sendMap", "maps", "kind", "kind");
        list("sendCalSub", "calcats", "parent", "id");
        list("sendSecondCalSub", "calitems", "parent", "id");
        list("getBooks", "books", "parent", "parent");
        list("getBooksList", "bookslist", "parent", "parent");
        list("getSupports", "supports", "userid", "user");
        list("getReservs", "reservs", "userid", "user");
        list("getTickets", "tickets", "userid", "user");
        list("getTicketsDetail", "messages", "ticket", "id");
        list("getNotes", "notes", "userid", "user");
        list("getChat", "chats", "userid", "user");
        list("getNews", "news");
        list("getFaq", "faq");
        list("getTamas", "tamas");
        list("getReminder", "reminders");

        api.put("sendSupport", f -> rows("supports", "userid", store("supports", f, "userid", "name", "des", "sub=mobile").get("userid")));
        api.put("sendReserv", f -> rows("reservs", "userid", store("reservs", f, "userid", "name", "des", "fromdate", "kind").get("userid")));
        api.put("sendNotesUser", f -> rows("notes", "userid", store("notes", f, "userid=user", "name", "des").get("userid")));
        api.put("sendTicketMain", f -> {
            Map<String, String> ticket = store("tickets", f, "userid", "name", "sub", "des");
            store("messages", f, "userid", "name", "des").putAll(Map.of("ticket", ticket.get("id"), "adminans", "0"));
            return rows("tickets", "userid", ticket.get("userid"));
        });
        api.put("sendTicketUser", f -> {
            if (first("tickets", "id", f.get("ticketid")) == null) {
                throw new Fail(404, "no such ticket: " + f.get("ticketid"));
            }
            store("messages", f, "userid", "name", "des", "ticket=ticketid").put("adminans", "0");
            return rows("messages", "ticket", f.get("ticketid"));
        });
        api.put("deleteNotesUser", f -> {
            Map<String, String> note = first("notes", "id", f.get("id"));
            if (note == null) {
                throw new Fail(404, "no such note: " + f.get("id"));
            }
            table("notes").remove(note);
            return rows("notes", "userid", note.get("userid"));
        });
        api.put("sendChat", f -> {
            Map<String, String> message = store("chats", f, "userid=user", "text");
            message.put("karbar", "1");
            return List.of(message);
        });
    }

    /** A list endpoint: the table's rows whose columns equal the form fields paired with them. */
    private void list(String path, String table, String... columnField) {
        api.put(path, f -> {
            String[] match = columnField.clone();
            for (int i = 1; i < match.length; i += 2) {
                match[i] = f.get(match[i]);
            }
            return rows(table, match);
        });
    }

    private List<Map<String, String>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The table's rows whose columns equal the values: rows(table, column, value, ...). */
    private List<Map<String, String>> rows(String table, String... columnValue) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> row : table(table)) {
            boolean fits = true;
            for (int i = 0; i < columnValue.length; i += 2) {
                fits &= columnValue[i + 1].equals(row.get(columnValue[i]));
            }
            if (fits) {
                found.add(row);
            }
        }
        return found;
    }

    private Map<String, String> first(String table, String column, String value) {
        List<Map<String, String>> found = rows(table, column, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Adds the row to the table under the next free id, and returns it. */
    private Map<String, String> add(String table, Map<String, String> row) {
        int last = 0;
        for (Map<String, String> old : table(table)) {
            last = Math.max(last, Integer.parseInt(old.get("id")));
        }
        row.put("id", String.valueOf(last + 1));
        table(table).add(row);
        return row;
    }

    /** Adds a row of the form's fields ("column" or "column=field"), status "0" and today's date. */
    private Map<String, String> store(String table, Form f, String... columns) {
        Map<String, String> row = row("status", "0", "date", today());
        for (String column : columns) {
            String[] names = column.split("=");
            row.put(names[0], f.get(names[names.length - 1]));
        }
        return add(table, row);
    }

    private static Map<String, String> row(String... keyValue) {
        Map<String, String> row = new LinkedHashMap<>();
        for (int i = 0; i < keyValue.length; i += 2) {
            row.put(keyValue[i], keyValue[i + 1]);
        }
        return row;
    }

    /** The user's fields, without the password, with the counts of their notes, archive files and tickets. */
    private Map<String, String> user(String id) {
        Map<String, String> user = first("users", "id", id);
        if (user == null) {
            throw new Fail(404, "no such user: " + id);
        }
        Map<String, String> detail = new LinkedHashMap<>(user);
        detail.remove("pass");
        detail.put("notenum", String.valueOf(rows("notes", "userid", id).size()));
        detail.put("archivenum", String.valueOf(rows("archfiles", "userid", id).size()));
        detail.put("ticketnum", String.valueOf(rows("tickets", "userid", id).size()));
        return detail;
    }

    /** An amount as typed: digits of any script, separators and spaces allowed. */
    private static BigDecimal number(String text) {
        try {
            return new BigDecimal(text.replaceAll("[\\s,\u066c]", ""));
        } catch (NumberFormatException e) {
            throw new Fail(400, "not a number: " + text);
        }
    }

    /** rate percent of the amount, rounded to a whole rial. */
    private static String percent(BigDecimal amount, BigDecimal rate) {
        return amount.multiply(rate).movePointLeft(2).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    /** Today in the Persian (solar Hijri) calendar, as the app's dates are: "1403/02/15". */
    private static String today() {
        long d = LocalDate.now().toEpochDay() + 1075195;
        long y = -1595 + 33 * (d / 12053);
        d %= 12053;
        y += 4 * (d / 1461);
        d %= 1461;
        if (d > 365) {
            y += (d - 1) / 365;
            d = (d - 1) % 365;
        }
        long m = d < 186 ? 1 + d / 31 : 7 + (d - 186) / 30;
        return String.format("%d/%02d/%02d", y, m, 1 + (d < 186 ? d % 31 : (d - 186) % 30));
    }

    private void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath().substring(1);
        int status = 200;
        String type = TEXT;
        byte[] body;
        try {
            if (path.startsWith("files/")) {
                String name = path.substring(6);
                InputStream in = name.matches("[a-z0-9]+\\.(png|txt)") ? ApiServer.class.getResourceAsStream(name) : null;
                if (in == null) {
                    throw new Fail(404, "no such file: " + name);
                }
                try (in) {
                    body = in.readAllBytes();
                }
                type = name.endsWith(".png") ? "image/png" : TEXT;
            } else {
                Handler handler = api.get(path);
                if (handler == null) {
                    throw new Fail(404, "no such path: " + path);
                }
                if (GETS.contains(path) != x.getRequestMethod().equals("GET")) {
                    throw new Fail(405, "wrong method for " + path);
                }
                Object answer = handler.answer(form(x));
                if (!(answer instanceof String)) {
                    answer = gson.toJson(answer);
                    type = "application/json; charset=utf-8";
                }
                body = ((String) answer).getBytes(UTF_8);
            }
        } catch (Fail e) {
            status = e.status;
            body = e.getMessage().getBytes(UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = String.valueOf(e).getBytes(UTF_8);
        }
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        x.getResponseBody().write(body);
        x.close();
    }

    /** The form fields of a POST's body, or of a GET's query. */
    private static Form form(HttpExchange x) throws IOException {
        String query = x.getRequestMethod().equals("POST")
                ? new String(x.getRequestBody().readAllBytes(), UTF_8) : x.getRequestURI().getRawQuery();
        Form f = new Form();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                f.fields.put(URLDecoder.decode(pair.substring(0, i), UTF_8), URLDecoder.decode(pair.substring(i + 1), UTF_8));
            }
        }
        return f;
    }
}
