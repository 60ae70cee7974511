// Stand-in for the recipe API (FoodApi) and the social/projects API (SociallifeApi), which can't be had.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Answers both APIs as an HTTP proxy on 127.0.0.1 (requests come in absolute form), routing on the
 * path. Accounts, likes, favorites and support messages are kept in memory; the rest comes from the
 * seed file (system property stub.seed, default stubs/stubserver/seed.json). A plain socket loop:
 * the app's query strings hold a raw '{', which com.sun's HttpServer refuses with 400. An https
 * request comes as CONNECT; its tunnel ends here under the JVM's key store (javax.net.ssl.keyStore).
 */
public class StubServer {
    private final ServerSocket server;
    private final ExecutorService executor;
    private JsonObject seed;
    private final Map<String, Integer> accounts = new HashMap<>();
    private final Map<Integer, Set<Integer>> likes = new HashMap<>();
    private final Map<Integer, Set<Integer>> favorites = new HashMap<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();

    private StubServer(int port) throws IOException {
        reset();
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        executor.execute(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    executor.execute(() -> handle(socket, ""));
                } catch (IOException e) {
                    // a failed accept: wait for the next connection
                }
            }
        });
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Reloads the seed and forgets all state. */
    public synchronized void reset() {
        try (Reader r = new InputStreamReader(Files.newInputStream(
                Paths.get(System.getProperty("stub.seed", "stubs/stubserver/seed.json"))), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(r).getAsJsonObject();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        accounts.clear();
        likes.clear();
        favorites.clear();
        messages.clear();
        requests.clear();
    }

    /** The URIs asked since the last reset, in order. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port);
        System.out.println("stub server on 127.0.0.1:" + port);
    }

    /** One request per connection: request line and headers, a body skipped, then the answer. */
    private void handle(Socket socket, String origin) {
        try (Socket sk = socket) {
            InputStream in = sk.getInputStream();
            String[] line = readLine(in).split(" ");
            int length = 0;
            for (String h = readLine(in); !h.isEmpty(); h = readLine(in)) {
                if (h.toLowerCase().startsWith("content-length:")) length = Integer.parseInt(h.substring(15).trim());
            }
            for (int i = 0; i < length; i++) in.read();
            if (line[0].equals("CONNECT")) {
                sk.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                SSLSocket tls = (SSLSocket) ((SSLSocketFactory) SSLSocketFactory.getDefault()).createSocket(sk, null, 0, false);
                tls.setUseClientMode(false);
                handle(tls, "https://" + line[1].replaceFirst(":443$", ""));
                return;
            }
            String target = line[1].replaceFirst("^https?://[^/]*", "");
            int mark = target.indexOf('?');
            Map<String, String> q = new HashMap<>();
            if (mark >= 0) {
                for (String p : target.substring(mark + 1).split("&")) {
                    int i = p.indexOf('=');
                    q.put(decode(i < 0 ? p : p.substring(0, i)), i < 0 ? "" : decode(p.substring(i + 1)));
                }
            }
            JsonObject answer;
            synchronized (this) {
                requests.add(origin + line[1]);
                answer = route(mark < 0 ? target : target.substring(0, mark), q);
            }
            byte[] body = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
            OutputStream out = sk.getOutputStream();
            out.write(((answer == null ? "HTTP/1.1 404 Not Found" : "HTTP/1.1 200 OK")
                    + "\r\nContent-Type: application/json; charset=utf-8\r\nContent-Length: " + body.length
                    + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.write(body);
            out.flush();
        } catch (IOException | RuntimeException e) {
            // the client went away or sent no request line
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder b = new StringBuilder();
        for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
            if (c != '\r') b.append((char) c);
        }
        return b.toString();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private JsonObject route(String path, Map<String, String> q) {
        String action = q.get("action");
        switch (String.valueOf(path)) {
            case "/api/settings.php":
                JsonArray app = new JsonArray();
                app.add(seed.get("settings"));
                return put(obj("success", 1), "app_android", app);
            case "/api/dev.php":
                if ("get_list".equals(action)) return put(obj("success", 1), "projects", seed.get("projects"));
                if ("get_status".equals(action)) return put(obj("success", 1), "status", seed.get("status"));
                return obj("success", 0);
            case "/api/auth.php":
                return login(q.get("name"));
            case "/api/an/app_recipe_sync.php":
                return recipeAfter(num(q.get("recipe_id")));
            case "/api/an/like.php":
                return like(num(q.get("a_id")), num(q.get("recipe_id")), "update".equals(action));
            case "/api/an/synchronization.php":
                if ("update_favorites".equals(action)) return updateFavorites(q.get("favorites"));
                return getFavorites(num(q.get("a_id")));
            case "/api/an/support.php":
                return support(action, num(q.get("a_id")), q);
            default:
                return null;
        }
    }

    private JsonObject login(String name) {
        if (name == null || name.isEmpty()) return put(obj("success", 0), "message", "no account name");
        Integer id = accounts.get(name);
        if (id == null) accounts.put(name, id = accounts.size() + 1);
        return put(put(obj("success", 1), "account", obj("a_id", id)), "message", "ok");
    }

    private JsonObject recipeAfter(int after) {
        JsonObject next = null;
        for (JsonElement e : seed.getAsJsonArray("recipes")) {
            int id = e.getAsJsonObject().get("id").getAsInt();
            if (id > after && (next == null || id < next.get("id").getAsInt())) next = e.getAsJsonObject();
        }
        JsonArray recipe = new JsonArray(), itr = new JsonArray(), steps = new JsonArray(), rtc = new JsonArray();
        if (next != null) {
            int id = next.get("id").getAsInt();
            JsonObject r = new JsonObject();
            for (Map.Entry<String, JsonElement> e : next.entrySet()) {
                if (e.getValue().isJsonPrimitive()) r.add(e.getKey(), e.getValue());
            }
            r.addProperty("r_like", likers(id).size());
            r.addProperty("r_vision", 0);
            recipe.add(r);
            for (JsonElement e : next.getAsJsonArray("ingredients")) itr.add(put(copy(e), "recipe_id", id));
            for (JsonElement e : next.getAsJsonArray("steps")) steps.add(put(copy(e), "recipe_id", id));
            for (JsonElement e : next.getAsJsonArray("categories")) rtc.add(put(obj("recipe_id", id), "category_id", e));
        }
        JsonObject a = new JsonObject();
        a.addProperty("success", next != null);
        a.add("recipe", recipe);
        a.add("ingredients_to_recipe", itr);
        a.add("steps_to_recipe", steps);
        a.add("recipe_to_category", rtc);
        return a;
    }

    private static JsonObject copy(JsonElement e) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), x.getValue());
        return o;
    }

    private Set<Integer> likers(int recipe) {
        Set<Integer> s = likes.get(recipe);
        if (s == null) likes.put(recipe, s = new LinkedHashSet<>());
        return s;
    }

    private JsonObject like(int account, int recipe, boolean update) {
        if (!accounts.containsValue(account)) return put(obj("status", 0), "message", "unknown account");
        Set<Integer> s = likers(recipe);
        if (update && !s.remove(account)) s.add(account);
        JsonObject like = put(obj("count", s.size()), "vision", s.contains(account) ? 1 : 0);
        JsonArray list = new JsonArray();
        list.add(like);
        return put(obj("status", 1), "answer", put(new JsonObject(), "recipe_like", list));
    }

    private JsonObject getFavorites(int account) {
        if (!accounts.containsValue(account)) return put(obj("status", 0), "message", "unknown account");
        JsonArray list = new JsonArray();
        Set<Integer> s = favorites.get(account);
        if (s != null) for (int id : s) list.add(obj("recipe_id", id));
        return put(obj("status", 1), "answer", put(new JsonObject(), "favorites", list));
    }

    /** favorites: the app's list of {"a_id","recipe_id","app","f_status"} items, values as strings. */
    private JsonObject updateFavorites(String text) {
        JsonObject a = new JsonObject();
        try {
            JsonArray items = new JsonParser().parse(String.valueOf(text)).getAsJsonArray();
            for (JsonElement e : items) {
                if (!accounts.containsValue(e.getAsJsonObject().get("a_id").getAsInt())) throw new IllegalStateException();
            }
            for (JsonElement e : items) {
                JsonObject f = e.getAsJsonObject();
                int account = f.get("a_id").getAsInt();
                Set<Integer> s = favorites.get(account);
                if (s == null) favorites.put(account, s = new LinkedHashSet<>());
                if (f.get("f_status").getAsInt() == 1) {
                    s.add(f.get("recipe_id").getAsInt());
                } else {
                    s.remove(f.get("recipe_id").getAsInt());
                }
            }
            a.addProperty("success", true);
        } catch (RuntimeException e) {
            a.addProperty("success", false);
        }
        return a;
    }

    private JsonObject support(String action, int account, Map<String, String> q) {
        if (!accounts.containsValue(account)) return put(obj("status", 0), "message", "unknown account");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject m : messages) {
            if (m.get("a_id").getAsInt() == account) mine.add(m);
        }
        if ("send".equals(action)) {
            String email = q.get("email"), recall = q.get("recall");
            if (email == null || email.trim().isEmpty() || recall == null || recall.trim().isEmpty()) {
                return put(obj("status", 2), "message", "empty email or message");
            }
            JsonArray answers = seed.getAsJsonArray("support_answers");
            JsonObject m = put(obj("id", messages.size() + 1), "recall", recall);
            put(m, "answer", answers.get(mine.size() % answers.size()));
            put(m, "status", 1);
            put(m, "time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            for (String k : new String[]{"email", "name", "lang", "category"}) put(m, k, q.get(k));
            messages.add(put(m, "a_id", account));
            return put(obj("status", 1), "message", "sent");
        }
        if ("get_list".equals(action)) {
            if (mine.isEmpty()) return obj("status", 0);
            JsonArray list = new JsonArray();
            for (JsonObject m : mine) {
                JsonObject item = new JsonObject();
                for (String k : new String[]{"id", "recall", "answer", "status", "time"}) item.add(k, m.get(k));
                list.add(item);
            }
            return put(obj("status", 1), "answer", put(new JsonObject(), "answer_list", list));
        }
        if ("get_status".equals(action)) {
            boolean answered = false;
            for (JsonObject m : mine) answered |= m.get("status").getAsInt() == 1;
            return put(obj("status", 1), "message", answered ? "new_answer" : "no_answer");
        }
        return obj("status", 0);
    }

    private static JsonObject obj(String key, Object value) {
        return put(new JsonObject(), key, value);
    }

    private static JsonObject put(JsonObject o, String key, Object value) {
        if (value instanceof JsonElement) {
            o.add(key, (JsonElement) value);
        } else if (value instanceof Number) {
            o.addProperty(key, (Number) value);
        } else {
            o.addProperty(key, value == null ? null : value.toString());
        }
        return o;
    }
}
