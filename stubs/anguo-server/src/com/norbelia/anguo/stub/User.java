/*
 * Stand-in server's account record (see AnGuoServer). Its non-transient fields are sent as the
 * app's AGV2UserInfo by /v2/user/info, so an area adds a field here to have it reach the app;
 * transient fields stay on the server.
 */
package com.norbelia.anguo.stub;

public final class User {
    public long user_id;
    public String nickname = "";
    public String avatar = "";
    public String phone_number = "";
    public String area_code = "86";
    public String email;
    /** A mask when a password is set; the password itself is pwd. */
    public String password = "";
    public String real_name_masked;
    public boolean isWechatBound;
    public boolean isWechatMPBound;
    public boolean can_wechat_mp_free_unlock;
    public boolean isVip;

    public transient String pwd = "";
    public transient String openid = "";
    public transient String unionid = "";
    /** Whether binding the official account has already granted its one free unlock. */
    public transient boolean mpFreeUnlockGranted;
    /** The points balance. */
    public transient long integral;
}
