/*
 * Stand-in server's user, login and binding routes (see AnGuoServer). WeChat is a plain stand-in:
 * a QR session is marked scanned or authorised, as some WeChat user, by the stub-only request
 * /stub/wechat/scan; the official-account QR by /stub/wechat-mp/scan; another device confirming
 * an app scan login by /stub/app-scan (or by the real /v2/login/app/scan/confirm with its token).
 */
package com.norbelia.anguo.stub;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps its three session maps local to register, so they live only inside the route lambdas, and
 * no route ever removes an entry. A scene or ticket holds whatever action string the stub routes
 * write. The check routes issue a token on the first authorized poll and return the same token on
 * every later poll.
 */
final class UserRoutes {
    /** How long a QR session stays open. */
    static final long SESSION_MILLIS = 5 * 60 * 1000;

    /** A QR session: a WeChat login scene or an app scan-login ticket. */
    static final class Session {
        final long created = System.currentTimeMillis();
        String status = "waiting";
        String openid = "";
        String nickname = "";
        boolean bindPhone;
        long userId;
        String token;

        String status() {
            // Expiry is applied only here, when status() is called. Any session older than five
            // minutes becomes "expired" unless it is already "authorized".
            if (System.currentTimeMillis() - created > SESSION_MILLIS && !status.equals("authorized")) status = "expired";
            return status;
        }
    }

    private UserRoutes() {
    }

    static void register(AnGuoServer s) {
        Users users = s.users;
        Map<String, Session> wechatScenes = new LinkedHashMap<>();
        Map<String, Session> appTickets = new LinkedHashMap<>();
        Map<String, Long> mpScenes = new LinkedHashMap<>();

        s.route("/v2/user/info", call -> users.info(call.user()));

        s.route("/v2/code/send", call -> {
            String to = call.str("to");
            if (to.isEmpty()) throw new AnGuoServer.ApiError(400, "phone or email is required");
            users.issueCode(to, call.str("purpose"));
            return Map.of("channel", to.contains("@") ? "email" : "sms");
        });

        // WeChat QR login
        s.route("/v2/login/wechat/scan/create", call -> {
            String id = UUID.randomUUID().toString().replace("-", "");
            wechatScenes.put(id, new Session());
            s.log("WeChat login session opened: scene_id " + id);
            return Map.of("scene_id", id, "qr_url", s.url() + "/wechat/qr?scene_id=" + id);
        });
        s.route("/v2/login/wechat/scan/check", call -> {
            Session session = wechatScenes.get(call.str("scene_id"));
            if (session == null) throw new AnGuoServer.ApiError(404, "no such session");
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("status", session.status());
            if (session.status.equals("authorized")) {
                Map<String, Object> third = new LinkedHashMap<>();
                third.put("nickname", session.nickname);
                third.put("openid", session.openid);
                third.put("unionid", "u_" + session.openid);
                third.put("headimgurl", "");
                third.put("loginType", "wechat");
                out.put("third_party", third);
                out.put("nickname", session.nickname);
                out.put("openid", session.openid);
                out.put("unionid", "u_" + session.openid);
                out.put("avatar", "");
                User owner = users.byOpenid(session.openid);
                // A new WeChat user logging in gets an account, unless the server asks for a phone
                // first; a logged-in caller is binding, so the identity stays free for it.
                if (owner == null && !session.bindPhone && call.token.isEmpty()) {
                    owner = users.create();
                    owner.openid = session.openid;
                    owner.unionid = "u_" + session.openid;
                    owner.nickname = session.nickname;
                    owner.isWechatBound = true;
                }
                out.put("is_bound", owner != null);
                if (owner != null) {
                    if (session.token == null) session.token = users.issueToken(owner);
                    out.put("user_id", owner.user_id);
                    out.put("token", session.token);
                }
            }
            return out;
        });
        s.route("/v2/user/third/bind", call -> {
            User user = call.user();
            User owner = users.byOpenid(call.str("openid"));
            if (owner != null && owner != user) throw new AnGuoServer.ApiError(409, "this WeChat is bound to another account");
            user.openid = call.str("openid");
            user.unionid = call.str("unionid");
            user.isWechatBound = true;
            if (user.avatar.isEmpty()) user.avatar = call.str("headimgurl");
            return Map.of("token", call.token);
        });
        s.route("/v2/login/wechat/bind-phone", call -> {
            String phone = call.str("phone");
            String openid = call.str("openid");
            users.checkCode(phone, "bind", call.str("code"));
            if (openid.isEmpty() || users.byOpenid(openid) != null) throw new AnGuoServer.ApiError(409, "this WeChat is bound to another account");
            User user = users.byPhone(phone);
            if (user == null) {
                user = users.create();
                user.phone_number = phone;
                if (!call.str("nickname").isEmpty()) user.nickname = call.str("nickname");
            } else if (!user.openid.isEmpty()) {
                throw new AnGuoServer.ApiError(409, "this phone is bound to another WeChat");
            }
            user.openid = openid;
            user.unionid = call.str("unionid");
            user.isWechatBound = true;
            user.avatar = call.str("headimgurl");
            return Map.of("token", users.issueToken(user));
        });

        // App scan login: this device shows a ticket, a logged-in device confirms it
        s.route("/v2/login/app/scan/create", call -> {
            String ticket = UUID.randomUUID().toString().replace("-", "");
            appTickets.put(ticket, new Session());
            s.log("app scan-login ticket opened: " + ticket);
            return Map.of("ticket", ticket, "qrUrl", s.url() + "/app-scan?ticket=" + ticket);
        });
        s.route("/v2/login/app/scan/check", call -> {
            Session session = appTickets.get(call.str("ticket"));
            if (session == null) throw new AnGuoServer.ApiError(404, "no such ticket");
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("status", session.status());
            if (session.status.equals("authorized")) {
                User user = users.byId(session.userId);
                if (session.token == null) session.token = users.issueToken(user);
                out.put("token", session.token);
                out.put("user", users.info(user));
            }
            return out;
        });
        s.route("/v2/login/app/scan/confirm", call -> {
            markTicket(appTickets, call.str("ticket"), call.str("action"), call.user());
            return null;
        });

        // Official account binding
        s.route("/v2/user/wechat-mp/qrcode", call -> {
            User user = call.user();
            String scene = null;
            for (Map.Entry<String, Long> e : mpScenes.entrySet()) if (e.getValue() == user.user_id) scene = e.getKey();
            if (scene == null) {
                scene = UUID.randomUUID().toString().replace("-", "");
                mpScenes.put(scene, user.user_id);
                s.log("official-account QR for user " + user.user_id + ": scene " + scene);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("is_bound", user.isWechatMPBound);
            out.put("qr_url", s.url() + "/wechat-mp/qr?scene=" + scene);
            out.put("show_url", s.url() + "/wechat-mp/qr?scene=" + scene);
            out.put("mp_account_name", null);
            out.put("phone_number", user.phone_number);
            return out;
        });
        s.route("/v2/user/wechat-mp/status", call -> {
            User user = call.user();
            return Map.of("is_bound", user.isWechatMPBound, "can_free_unlock", user.can_wechat_mp_free_unlock);
        });
        s.route("/v2/user/wechat-mp/unbind", call -> {
            call.user().isWechatMPBound = false;
            return null;
        });

        // Stub-only: what WeChat, another device and the user's inbox would do
        s.route("/stub/wechat/scan", call -> {
            String id = call.str("scene_id").isEmpty() ? latest(wechatScenes) : call.str("scene_id");
            Session session = wechatScenes.get(id);
            if (session == null) throw new AnGuoServer.ApiError(404, "no such session");
            session.status = call.str("action");
            session.bindPhone = call.bool("bind_phone");
            session.openid = call.str("openid").isEmpty() ? "wx_" + id : call.str("openid");
            session.nickname = call.str("nickname").isEmpty() ? "WeChat user" : call.str("nickname");
            s.log("WeChat session " + id + " " + session.status + " by " + session.openid);
            return null;
        });
        s.route("/stub/app-scan", call -> {
            String phone = call.str("phone");
            User user = users.byPhone(phone);
            if (user == null) {
                user = users.create();
                user.phone_number = phone;
            }
            markTicket(appTickets, call.str("ticket").isEmpty() ? latest(appTickets) : call.str("ticket"), call.str("action"), user);
            return null;
        });
        s.route("/stub/wechat-mp/scan", call -> {
            String scene = call.str("scene");
            // With no scene given, the loop ends on the most recently added scene.
            if (scene.isEmpty()) for (String key : mpScenes.keySet()) scene = key;
            Long id = mpScenes.get(scene);
            if (id == null) throw new AnGuoServer.ApiError(404, "no such scene");
            User user = users.byId(id);
            user.isWechatMPBound = true;
            if (!user.mpFreeUnlockGranted) {
                user.mpFreeUnlockGranted = true;
                user.can_wechat_mp_free_unlock = true;
            }
            s.log("official account bound for user " + id);
            return null;
        });
        s.route("/stub/codes", call -> {
            String code = users.latestCode(call.str("to"));
            if (code == null) throw new AnGuoServer.ApiError(404, "no code for " + call.str("to"));
            return Map.of("code", code);
        });
    }

    /** The session opened last. */
    private static String latest(Map<String, Session> sessions) {
        String found = "";
        long created = -1;
        for (Map.Entry<String, Session> e : sessions.entrySet()) {
            // Using >= makes the last-inserted entry win a tie on the same millisecond. An empty
            // map returns "", which finds no session and leads to a 404.
            if (e.getValue().created >= created) {
                created = e.getValue().created;
                found = e.getKey();
            }
        }
        return found;
    }

    private static void markTicket(Map<String, Session> tickets, String ticket, String action, User user) {
        Session session = tickets.get(ticket);
        if (session == null) throw new AnGuoServer.ApiError(404, "no such ticket");
        // Calling status() first lets a stale ticket expire before this check. An authorized or
        // expired ticket gives 410, for example "ticket is expired".
        if (!session.status().equals("waiting") && !session.status.equals("scanned")) {
            throw new AnGuoServer.ApiError(410, "ticket is " + session.status);
        }
        session.status = action;
        session.userId = user.user_id;
    }
}
