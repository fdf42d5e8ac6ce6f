/*
 * Stand-in server's account routes (see AnGuoServer): phone and email changes, passwords, WeChat
 * unbinding, real name and account deletion. Codes are issued and checked by Users, so each shows
 * in the server's log and at /stub/codes.
 */
package com.norbelia.anguo.stub;

import java.util.Map;

final class AccountRoutes {
    static final int MIN_PASSWORD = 6;

    private AccountRoutes() {
    }

    private static AnGuoServer.ApiError error(String message) {
        return new AnGuoServer.ApiError(400, message);
    }

    private static void checkPassword(String password) {
        if (password.length() < MIN_PASSWORD) throw error("the password needs at least " + MIN_PASSWORD + " characters");
    }

    static void register(AnGuoServer s) {
        Users users = s.users;

        // The official account carries the code when the phone's account follows it, else SMS.
        s.route("/v2/code/send-priority-wechat", call -> {
            String phone = call.str("to");
            User owner = users.byPhone(phone);
            if (owner == null) throw error("no account uses this phone number");
            users.issueCode(phone, call.str("purpose"));
            return Map.of("channel", owner.isWechatMPBound ? "wechat_mp" : "sms");
        });

        s.route("/v2/user/phone/modify", call -> {
            User user = call.user();
            String phone = call.str("phone");
            users.checkCode(phone, "modify_phone", call.str("code"));
            User owner = users.byPhone(phone);
            if (owner != null && owner != user) throw error("this phone number belongs to another account");
            user.phone_number = phone;
            return users.info(user);
        });

        s.route("/v2/user/email/modify", call -> {
            User user = call.user();
            String email = call.str("email");
            users.checkCode(email, "modify_email", call.str("code"));
            user.email = email;
            return users.info(user);
        });

        s.route("/v2/user/password/reset", call -> {
            String phone = call.str("phone");
            users.checkCode(phone, "reset", call.str("code"));
            User user = users.byPhone(phone);
            if (user == null) throw error("no account uses this phone number");
            checkPassword(call.str("password"));
            user.pwd = call.str("password");
            return null;
        });

        s.route("/v2/user/password/set", call -> {
            User user = call.user();
            if (!call.str("password").equals(call.str("confirm"))) throw error("the passwords do not match");
            checkPassword(call.str("password"));
            user.pwd = call.str("password");
            return null;
        });

        s.route("/v2/user/password/change", call -> {
            User user = call.user();
            checkPassword(call.str("password"));
            user.pwd = call.str("password");
            return null;
        });

        // WeChat may not be taken away when it is the only way left to log in.
        s.route("/v2/user/wechat/unbind", call -> {
            User user = call.user();
            if (!user.isWechatBound) throw error("WeChat is not bound");
            if (user.phone_number.isEmpty() && (user.email == null || user.email.isEmpty())) {
                throw error("WeChat is the only way to log in to this account");
            }
            user.isWechatBound = false;
            user.openid = "";
            user.unionid = "";
            return users.info(user);
        });

        s.route("/v2/user/realname", call -> {
            User user = call.user();
            String name = call.str("name").trim();
            if (name.isEmpty() || call.str("id_number").trim().length() < 15) throw error("enter your name and ID number");
            user.real_name_masked = name.charAt(0) + "*".repeat(name.length() - 1);
            return users.info(user);
        });

        s.route("/v2/user/delete", call -> {
            users.delete(call.user());
            return null;
        });
    }
}
