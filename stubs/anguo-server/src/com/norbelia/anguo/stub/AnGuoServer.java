/*
 * Stand-in for the AnGuo SDK's server (the maker's, which cannot be had): a small HTTP server on
 * this machine holding its state in memory. Every route takes a POST of a JSON object (query
 * parameters are read too) and answers {code, message, data}: 200 success, 401 not logged in.
 * Paths under /stub/ are stub-only requests a test or tester sends in place of WeChat and of the
 * user's inbox. Each area registers its routes in its own file with one line in start().
 */
package com.norbelia.anguo.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class AnGuoServer {

    /** The setting the app reads its base URL from (system property or manifest meta-data). */
    public static final String SERVER_URL_KEY = "anguo.server.url";

    public interface Route {
        /** Returns the data of a success answer; throws ApiError for any other code. */
        Object handle(Call call) throws Exception;
    }

    public static final class ApiError extends RuntimeException {
        public final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its JSON body merged with its query parameters, and its token. */
    public final class Call {
        public final String path;
        public final JsonObject body;
        public final String token;

        Call(String path, JsonObject body, String token) {
            this.path = path;
            this.body = body;
            this.token = token;
        }

        public String str(String name) {
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        public int integer(String name, int defaultValue) {
            String s = str(name);
            return s.isEmpty() ? defaultValue : Integer.parseInt(s);
        }

        public boolean bool(String name) {
            return Boolean.parseBoolean(str(name));
        }

        /** The user the token belongs to; a missing or unknown token answers 401. */
        public User user() {
            User user = token.isEmpty() ? null : users.byToken(token);
            if (user == null) throw new ApiError(401, "not logged in");
            return user;
        }
    }

    public final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    public final Users users = new Users(this);
    /** Every path requested, in order, so a test can see what the app asked for. */
    public final List<String> requestLog = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final HttpServer http;

    private AnGuoServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::serve);
    }

    /** Starts the server with every area's routes; port 0 takes a free one. */
    public static AnGuoServer start(int port) throws IOException {
        AnGuoServer server = new AnGuoServer(port);
        UserRoutes.register(server);
        ShopRoutes shop = ShopRoutes.register(server);
        AiRoutes.register(server, shop);
        AccountRoutes.register(server);
        ToolRoutes.register(server);
        VipRoutes.register(server, shop);
        server.http.start();
        server.log("listening on " + server.url());
        return server;
    }

    /** Starts on a free port and points the app at it, as the tests and the start command do. */
    public static AnGuoServer startForApp() throws IOException {
        AnGuoServer server = start(0);
        System.setProperty(SERVER_URL_KEY, server.url());
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8787);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The underlying server, for a route that writes its own answer (a stream). */
    public HttpServer http() {
        return http;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        if (url().equals(System.getProperty(SERVER_URL_KEY))) System.clearProperty(SERVER_URL_KEY);
    }

    public void log(String message) {
        System.out.println("[anguo-server] " + message);
    }

    public void send(HttpExchange exchange, int code, String message, Object data) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", code);
        envelope.put("message", message);
        envelope.put("data", data);
        byte[] bytes = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requestLog.add(path);
        Route route = routes.get(path);
        if (route == null) {
            send(exchange, 404, "no route " + path, null);
            return;
        }
        try {
            Call call = new Call(path, readBody(exchange), bearer(exchange));
            Object data;
            synchronized (this) {
                data = route.handle(call);
            }
            send(exchange, 200, "ok", data);
        } catch (ApiError e) {
            send(exchange, e.code, e.getMessage(), null);
        } catch (Exception e) {
            log(path + " failed: " + e);
            send(exchange, 500, String.valueOf(e.getMessage()), null);
        }
    }

    private static String bearer(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : "";
    }

    public static JsonObject readBody(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        JsonObject body = text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    body.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return body;
    }
}
