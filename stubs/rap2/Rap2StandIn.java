/*
 * A stand-in for a RAP2 server, for the tests and for trying the tool on this machine: it keeps
 * repositories, modules, interfaces and their properties in memory and answers only the calls the
 * tool makes. Sign-in is not rebuilt: any Cookie header passes, a request without one gets no data.
 */
package rap2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Rap2StandIn {
    private final Map<String, JSONObject> repositories = new HashMap<>();
    private final Map<String, JSONObject> modules = new HashMap<>();
    private final Map<String, JSONObject> interfaces = new HashMap<>();
    private int nextId = 1;
    private final HttpServer server;

    public Rap2StandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        Rap2StandIn standIn = new Rap2StandIn(Integer.parseInt(args[0]));
        System.out.println("RAP2 stand-in on http://127.0.0.1:" + standIn.getPort());
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        JSONObject answer = new JSONObject();
        if (exchange.getRequestHeaders().containsKey("Cookie")) {
            JSONObject body = JSON.parseObject(read(exchange.getRequestBody()));
            Object data = answer(exchange.getRequestURI().getPath(), query(exchange.getRequestURI().getRawQuery()),
                    body == null ? new JSONObject() : body);
            if (data != null) {
                answer.put("data", data);
            }
        }
        byte[] bytes = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private Object answer(String path, Map<String, String> query, JSONObject body) {
        switch (path) {
            case "/repository/get":
                return repository(query.get("id"));
            case "/module/create": {
                JSONObject repository = repository(body.getString("repositoryId"));
                if (repository == null) {
                    return null;
                }
                JSONObject module = create(body, modules, "interfaces");
                repository.getJSONArray("modules").add(module);
                return module;
            }
            case "/interface/create": {
                JSONObject module = modules.get(body.getString("moduleId"));
                if (module == null) {
                    return null;
                }
                JSONObject itf = create(body, interfaces, "properties");
                itf.put("locked", false);
                module.getJSONArray("interfaces").add(itf);
                return itf;
            }
            case "/interface/lock":
                return setLocked(interfaces.get(body.getString("id")), true);
            case "/properties/update": {
                JSONObject itf = interfaces.get(query.get("itf"));
                if (itf == null || !itf.getBooleanValue("locked")) {
                    return null;
                }
                itf.put("properties", body.getJSONArray("properties"));
                return itf.getJSONArray("properties");
            }
            case "/interface/unlock": {
                if (setLocked(interfaces.get(body.getString("id")), false) == null) {
                    return null;
                }
                JSONObject ok = new JSONObject();
                ok.put("isOK", true);
                return ok;
            }
            default:
                return null;
        }
    }

    private JSONObject repository(String id) {
        if (id == null) {
            return null;
        }
        JSONObject repository = repositories.get(id);
        if (repository == null) {
            repository = new JSONObject();
            repository.put("id", Integer.valueOf(id));
            repository.put("modules", new JSONArray());
            repositories.put(id, repository);
        }
        return repository;
    }

    private JSONObject create(JSONObject body, Map<String, JSONObject> store, String children) {
        JSONObject item = new JSONObject(body);
        int id = nextId++;
        item.put("id", id);
        item.put(children, new JSONArray());
        store.put(String.valueOf(id), item);
        return item;
    }

    private JSONObject setLocked(JSONObject itf, boolean locked) {
        if (itf != null) {
            itf.put("locked", locked);
        }
        return itf;
    }

    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return query;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        return new String(body.toByteArray(), StandardCharsets.UTF_8);
    }
}
