/*
 * Stand-in server's AI routes (see AnGuoServer), in place of the maker's AI service: the model
 * list, the points balance, and the chat answer. The answer is a plain transformation of the last
 * user message (upper-cased, with a note of an attached picture's size), streamed as server-sent
 * events in small chunks. Points are the shop's: an answer of a paid model costs its output price,
 * rounded up, as one of the user's points records, and is refused when the balance is below it.
 */
package com.norbelia.anguo.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

public final class AiRoutes {
    static final class Price {
        final double output;

        Price(double output) {
            this.output = output;
        }
    }

    static final class Model {
        final String id;
        final boolean isFree;
        final boolean isVision;
        final Price price;

        Model(String id, boolean isFree, boolean isVision, double output) {
            this.id = id;
            this.isFree = isFree;
            this.isVision = isVision;
            this.price = isFree ? null : new Price(output);
        }
    }

    static final List<Model> MODELS = List.of(
            new Model("norbelia/echo-lite", true, false, 0),
            new Model("norbelia/echo-vision", true, true, 0),
            new Model("norbelia/writer-pro", false, true, 8));

    private AiRoutes() {
    }

    static void register(AnGuoServer s, ShopRoutes shop) {
        s.route("/v2/ai/models", call -> MODELS);
        s.route("/v2/ai/integral", call -> shop.balance(call.user()));
        s.http().createContext("/v2/ai/chat", exchange -> chat(s, shop, exchange));
    }

    private static void chat(AnGuoServer s, ShopRoutes shop, HttpExchange exchange) throws IOException {
        s.requestLog.add(exchange.getRequestURI().getPath());
        JsonObject body = AnGuoServer.readBody(exchange);
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        String token = header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : "";
        String answer;
        synchronized (s) {
            User user = token.isEmpty() ? null : s.users.byToken(token);
            if (user == null) {
                s.send(exchange, 401, "not logged in", null);
                return;
            }
            String modelId = body.has("model") ? body.get("model").getAsString() : "";
            Model model = MODELS.stream().filter(m -> m.id.equals(modelId)).findFirst().orElse(null);
            if (model == null) {
                s.send(exchange, 400, "unknown model " + modelId, null);
                return;
            }
            if (!model.isFree) {
                long cost = (long) Math.ceil(model.price.output);
                if (shop.balance(user) < cost) {
                    s.send(exchange, 402, "not enough points for " + model.id, null);
                    return;
                }
                shop.spend(user, "AI answer: " + model.id, cost, null, false);
            }
            answer = answer(body.getAsJsonArray("messages"));
        }
        exchange.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        exchange.sendResponseHeaders(200, 0);
        try (OutputStream out = exchange.getResponseBody()) {
            for (int i = 0; i < answer.length(); i += 6) {
                JsonObject chunk = new JsonObject();
                chunk.addProperty("content", answer.substring(i, Math.min(answer.length(), i + 6)));
                out.write(("data: " + chunk + "\n\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
                Thread.sleep(20);
            }
            out.write("data: [DONE]\n\n".getBytes(StandardCharsets.UTF_8));
        } catch (IOException | InterruptedException e) {
            s.log("chat stream stopped: " + e);
        }
    }

    /** The last user message upper-cased, noting the size of a picture sent with it. */
    private static String answer(JsonArray messages) {
        JsonObject last = null;
        for (JsonElement e : messages) {
            JsonObject m = e.getAsJsonObject();
            if (m.has("role") && "user".equals(m.get("role").getAsString())) last = m;
        }
        if (last == null) return "";
        String text = last.has("content") && !last.get("content").isJsonNull() ? last.get("content").getAsString() : "";
        String answer = text.toUpperCase(Locale.ROOT);
        if (last.has("image") && !last.get("image").isJsonNull()) {
            String image = last.get("image").getAsString();
            int bytes = Base64.getDecoder().decode(image.substring(image.indexOf(',') + 1)).length;
            answer += " [picture received: " + bytes + " bytes]";
        }
        return answer;
    }
}
