/*
 * Stand-in server's accounts, tokens and verification codes (see AnGuoServer). A code is
 * delivered to the server's log and to the stub-only request /stub/codes, in place of SMS, email
 * and the official account.
 */
package com.norbelia.anguo.stub;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class Users {
    private final AnGuoServer server;
    private final Map<Long, User> byId = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new LinkedHashMap<>();
    /** Latest code per "to|purpose". */
    private final Map<String, String> codes = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 10001;

    Users(AnGuoServer server) {
        this.server = server;
    }

    public User create() {
        User user = new User();
        user.user_id = nextId++;
        user.nickname = "User" + user.user_id;
        byId.put(user.user_id, user);
        return user;
    }

    public User byId(long id) {
        return byId.get(id);
    }

    public User byToken(String token) {
        Long id = tokens.get(token);
        return id == null ? null : byId.get(id);
    }

    public User byPhone(String phone) {
        for (User user : byId.values()) if (user.phone_number.equals(phone)) return user;
        return null;
    }

    public User byOpenid(String openid) {
        for (User user : byId.values()) if (user.openid.equals(openid)) return user;
        return null;
    }

    public void delete(User user) {
        byId.remove(user.user_id);
        tokens.values().removeIf(id -> id == user.user_id);
    }

    public String issueToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.user_id);
        return token;
    }

    /** Makes a code for to (a phone or an email) and delivers it to the log and /stub/codes. */
    public String issueCode(String to, String purpose) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(to + "|" + purpose, code);
        server.log("verification code for " + to + " (" + purpose + "): " + code);
        return code;
    }

    /** Checks and spends a code; a wrong or spent code answers an error. */
    public void checkCode(String to, String purpose, String code) {
        if (code.isEmpty() || !code.equals(codes.get(to + "|" + purpose))) {
            throw new AnGuoServer.ApiError(400, "wrong verification code");
        }
        codes.remove(to + "|" + purpose);
    }

    public String latestCode(String to) {
        String found = null;
        for (Map.Entry<String, String> e : codes.entrySet()) {
            if (e.getKey().startsWith(to + "|")) found = e.getValue();
        }
        return found;
    }

    /** The user as the app's AGV2UserInfo. */
    public Object info(User user) {
        user.password = user.pwd.isEmpty() ? "" : "******";
        return user;
    }
}
