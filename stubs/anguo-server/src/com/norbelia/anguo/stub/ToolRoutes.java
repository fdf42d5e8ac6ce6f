/*
 * Stand-in server's routes for the tool pages (see AnGuoServer): currency rates, coupon lists and
 * coupon links, and the TTS voices with their preview addresses, all from the seed data in
 * ToolSeed. A coupon link is made for the asking app (uid) and, for membership and card coupons,
 * needs the user's phone, as the real coupon service does.
 */
package com.norbelia.anguo.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ToolRoutes {

    private ToolRoutes() {
    }

    static void register(AnGuoServer s) {
        s.route("/v2/currency/rates", call -> ToolSeed.CURRENCIES);

        s.route("/v2/jutuike/activities", call -> {
            String code = call.str("code").isEmpty() ? "all" : call.str("code");
            Map<String, Object> entry = ToolSeed.ENTRIES.get(code);
            if (entry == null) throw new AnGuoServer.ApiError(404, "no such category: " + code);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> act : ToolSeed.ACTIVITIES) {
                if (code.equals("all") || code.equals(act.get("category"))) list.add(withoutCategory(act));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("entry", entry);
            data.put("list", list);
            return data;
        });

        s.route("/v2/jutuike/link", call -> {
            int actId = call.integer("act_id", 0);
            Map<String, Object> act = ToolSeed.activity(actId);
            if (act == null) throw new AnGuoServer.ApiError(404, "no such coupon: " + actId);
            if (Boolean.TRUE.equals(act.get("needsPhone")) && call.str("phone").isEmpty()) {
                throw new AnGuoServer.ApiError(400, "a bound phone is required for this coupon");
            }
            String uid = call.str("uid");
            Map<String, Object> link = new LinkedHashMap<>();
            String longH5 = (String) act.get("long_h5");
            link.put("long_h5", longH5.isEmpty() || longH5.startsWith("weixin://") ? longH5 : longH5 + "?uid=" + uid);
            link.put("h5", act.get("h5"));
            link.put("original_id", "");
            link.put("we_app_id", "");
            link.put("we_page_path", "");
            link.put("we_app_info", act.get("we_app_info"));
            s.log("coupon link for act " + actId + " and uid " + uid);
            return link;
        });

        s.route("/v2/tts/voices", call -> ToolSeed.VOICES);
    }

    private static Map<String, Object> withoutCategory(Map<String, Object> act) {
        Map<String, Object> copy = new LinkedHashMap<>();
        for (String key : new String[] {"act_id", "act_name", "desc", "cate_name", "img", "icon", "poster"}) {
            copy.put(key, act.get(key));
        }
        return copy;
    }
}
