/*
 * Seed data for the stand-in server's tool routes (ToolRoutes): currencies with their rates per
 * US dollar, coupon categories and coupons with their links, and TTS voices.
 */
package com.norbelia.anguo.stub;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds every tool answer as fixed lists built when the class loads, so the rates never change and
 * all currencies carry the same createdAt. The coupons' category and needsPhone keys are read by
 * ToolRoutes, and withoutCategory leaves them out of the list it returns.
 */
final class ToolSeed {

    private ToolSeed() {
    }

    static final String RATES_AT = "2026-12-01 08:00";

    static final List<Map<String, Object>> CURRENCIES = List.of(
            currency("US Dollar", "USD", 1.0),
            currency("Chinese Yuan", "CNY", 7.2),
            currency("Euro", "EUR", 0.92),
            currency("Japanese Yen", "JPY", 150.0),
            currency("British Pound", "GBP", 0.8),
            currency("Hong Kong Dollar", "HKD", 7.8));

    static final Map<String, Map<String, Object>> ENTRIES = Map.of(
            "all", entry("All coupons", "all"),
            "food", entry("Food and drink", "food"),
            "vip_card", entry("Membership cards", "vip_card"));

    /** Coupons; "category" is the list they belong to, "needsPhone" whether a link needs the user's phone. */
    static final List<Map<String, Object>> ACTIVITIES = List.of(
            act(12, "Takeaway red packet", "Up to 20 off your next takeaway order", "Food", "food",
                    "https://coupons.example/takeaway", "", null, false),
            act(23, "Coffee voucher", "Second cup half price", "Food", "food",
                    "", "https://coupons.example/coffee", null, false),
            act(31, "Ride-hailing coupon", "5 off rides this week", "Travel", "all",
                    "weixin://dl/business/?t=ride", "", null, false),
            act(44, "Supermarket mini program", "Daily deals in the mini program", "Shopping", "all",
                    "", "", Map.of("original_id", "gh_supermarket", "app_id", "wx0000supermarket", "page_path", "pages/deals"), false),
            act(50, "Video membership card", "Monthly video membership at a discount", "Membership", "vip_card",
                    "https://coupons.example/video-card", "", null, true),
            act(51, "Music membership card", "Three months of music", "Membership", "vip_card",
                    "https://coupons.example/music-card", "", null, true),
            act(98, "Gift card bundle", "Shopping gift cards", "Cards", "vip_card",
                    "https://coupons.example/gift-cards", "", null, true),
            act(61, "Reading membership", "A year of e-books", "会员", "all",
                    "https://coupons.example/reading", "", null, true));

    /** Voices; the last has no preview. */
    static final List<Map<String, Object>> VOICES = List.of(
            voice("Xiaoyun", "standard", "female", "news", "calm,serious", "https://voices.example/preview/xiaoyun.mp3"),
            voice("Xiaogang", "standard", "male", "news", "calm", "https://voices.example/preview/xiaogang.mp3"),
            voice("Ruoxi", "premium", "female", "novel", "happy,sad", "https://voices.example/preview/ruoxi.mp3"),
            voice("Aqiang", "premium", "male", "customer service", "happy", "https://voices.example/preview/aqiang.mp3"),
            voice("Xiaomei", "premium", "female", "customer service", "calm,happy", "https://voices.example/preview/xiaomei.mp3"),
            voice("Laotie", "standard", "male", "novel", "serious", ""));

    static Map<String, Object> activity(int actId) {
        for (Map<String, Object> act : ACTIVITIES) {
            // act_id is stored as a boxed int, so the int argument is boxed for equals. An unknown
            // id gives null, which ToolRoutes answers with a 404.
            if (act.get("act_id").equals(actId)) return act;
        }
        return null;
    }

    private static Map<String, Object> currency(String name, String code, double rate) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", name);
        m.put("code", code);
        m.put("usdExchangeRate", rate);
        m.put("createdAt", RATES_AT);
        return m;
    }

    private static Map<String, Object> entry(String name, String code) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", name);
        m.put("code", code);
        m.put("banner", "");
        return m;
    }

    private static Map<String, Object> act(int id, String name, String desc, String cateName, String category, String longH5,
            String h5, Map<String, String> weAppInfo, boolean needsPhone) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("act_id", id);
        m.put("act_name", name);
        m.put("desc", desc);
        m.put("cate_name", cateName);
        m.put("img", "https://coupons.example/img/" + id + ".png");
        m.put("icon", "");
        m.put("poster", "");
        m.put("category", category);
        m.put("long_h5", longH5);
        m.put("h5", h5);
        m.put("we_app_info", weAppInfo);
        m.put("needsPhone", needsPhone);
        return m;
    }

    private static Map<String, Object> voice(String name, String type, String gender, String scene, String emotions, String previewUrl) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", name);
        m.put("timbreType", type);
        m.put("gender", gender);
        m.put("scene", scene);
        m.put("emotions", emotions);
        m.put("previewUrl", previewUrl);
        return m;
    }
}
