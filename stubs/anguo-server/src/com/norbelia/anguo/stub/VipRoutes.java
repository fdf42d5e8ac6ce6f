/*
 * Stand-in server's VIP routes (see AnGuoServer): the SDK's remote parameters, spending points on
 * one use of a feature, and the official account's one free unlock.
 */
package com.norbelia.anguo.stub;

import java.util.List;
import java.util.Map;

final class VipRoutes {
    private VipRoutes() {
    }

    static void register(AnGuoServer s, ShopRoutes shop) {
        s.route("/v2/app/params", call -> Map.of("vip_membership_privileges",
                List.of("Every premium feature, as often as you like", "No points spent", "No ads")));

        // Points are the shop's: the spend is one of the user's points records.
        s.route("/v2/integral/unlock", call -> {
            User user = call.user();
            int cost = call.integer("integral", 0);
            if (cost <= 0) throw new AnGuoServer.ApiError(400, "Points to spend must be positive");
            shop.spend(user, "Unlock: " + call.str("desc"), cost, null, false);
            return user.integral;
        });

        s.route("/v2/user/wechat-mp/free-unlock", call -> {
            User user = call.user();
            if (!user.can_wechat_mp_free_unlock) throw new AnGuoServer.ApiError(400, "The free unlock has been used");
            user.can_wechat_mp_free_unlock = false;
            s.log("user " + user.user_id + " used the official-account free unlock");
            return null;
        });
    }
}
