// Stand-in for the app's server: accounts, SMS codes, profiles, communities, applications and static pages, written for this project's tests and start command.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.*;

import static backend.BackendServer.*;

class AccountApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void routes(Map<String, Api> m) {
        m.put("/user/captcha.do", AccountApi::captcha);
        m.put("/user/register.do", AccountApi::register);
        m.put("/user/login.do", AccountApi::login);
        m.put("/user/resetPwd.do", AccountApi::resetPwd);
        m.put("/user/editPWD.do", AccountApi::editPwd);
        m.put("/user/edit.do", AccountApi::edit);
        m.put("/user/getInfo.do", AccountApi::getInfo);
        m.put("/common/newVersion.do", r -> store().newVersion == null ? ok("已是最新版本", null) : ok(store().newVersion));
        m.put("/village/getVicinity.do", AccountApi::vicinity);
        m.put("/village/searchVillage.do", AccountApi::searchVillage);
        m.put("/apply/daren.do", r -> apply(r, "daren"));
        m.put("/activity/editDR.do", AccountApi::editDaren);
        m.put("/apply/shangjia.do", r -> apply(r, "shangjia"));
        m.put("/apply/youeryuan.do", r -> apply(r, "youeryuan"));
    }

    /** One URL for three jobs: with "captcha" it checks the code, else sends one (type 3: reset, none: register). */
    static Object captcha(Req r) {
        Store s = store();
        String mobile = r.s("mobile", "").trim();
        if (mobile.isEmpty()) return fail("请填写手机号码");
        if (r.has("captcha")) return codeOk(s, mobile, r.s("captcha")) ? ok("验证成功", null) : fail("验证码错误");
        boolean known = s.userByMobile(mobile) != null;
        if (r.i("type", 0) == 3 && !known) return fail("该手机号未注册");
        if (r.i("type", 0) != 3 && known) return fail("该手机号已注册");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        s.smsCodes.put(mobile, code);
        // The code is only printed to the server's console, not sent to the phone by SMS, so a
        // tester reads it from there.
        System.out.println("SMS to " + mobile + ": " + code);
        return ok("验证码已发送", null);
    }

    private static boolean codeOk(Store s, String mobile, String code) {
        return code != null && code.trim().equals(s.smsCodes.get(mobile));
    }

    static Object register(Req r) {
        Store s = store();
        String mobile = r.s("mobile", "").trim();
        if (!codeOk(s, mobile, r.s("captcha"))) return fail("验证码错误");
        if (s.userByMobile(mobile) != null) return fail("该手机号已注册");
        String name = r.s("username", "").trim();
        if (name.isEmpty()) return fail("请输入用户名");
        Store.User u = new Store.User();
        u.uid = s.nextId();
        u.mobile = mobile;
        u.pwd = r.s("pwd", "");
        u.username = name;
        u.babyAge = r.s("babyAge", "");
        u.vid = r.i("vid", 0);
        u.inviteCode = r.s("inviteCode");
        u.intitime = Store.now();
        String head = r.file("file");
        if (head != null) u.avatar = head;
        s.users.put(u.uid, u);
        s.smsCodes.remove(mobile);
        return ok("注册成功", null);
    }

    static Object login(Req r) {
        Store s = store();
        Store.User u = s.userByMobile(r.s("mobile", "").trim());
        if (u == null) return fail("用户不存在");
        if (!u.pwd.equalsIgnoreCase(r.s("pwd", ""))) return fail("密码错误");
        if (u.isStop == 1) return fail("账号已停用");
        JsonObject o = ok("登录成功", s.userJson(u, 0));
        o.add("attlist", s.attlist(u.uid));
        return o;
    }

    static Object resetPwd(Req r) {
        Store s = store();
        String mobile = r.s("mobile", "").trim();
        Store.User u = s.userByMobile(mobile);
        if (u == null) return fail("该手机号未注册");
        if (!codeOk(s, mobile, r.s("captcha"))) return fail("验证码错误");
        u.pwd = r.s("pwd", "");
        s.smsCodes.remove(mobile);
        return ok("重置成功", null);
    }

    static Object editPwd(Req r) {
        Store.User u = store().user(r.uid());
        if (u == null) return fail("用户不存在");
        if (!u.pwd.equalsIgnoreCase(r.s("oldPwd", ""))) return fail("原密码错误");
        u.pwd = r.s("pwd", "");
        return ok("修改成功", null);
    }

    /** Edits the keys sent (username, sign, sex, babyAge, vid) and/or the head picture (part "file" or "avatar"). */
    static Object edit(Req r) {
        Store s = store();
        Store.User u = s.user(r.uid());
        if (u == null) return fail("用户不存在");
        if (r.has("vid")) {
            if (s.community(r.i("vid", -1)) == null) return fail("小区不存在");
            u.vid = r.i("vid", 0);
        }
        if (r.has("username")) u.username = r.s("username");
        if (r.has("sign")) u.sign = r.s("sign");
        if (r.has("sex")) u.sex = r.s("sex");
        if (r.has("babyAge")) u.babyAge = r.s("babyAge");
        String head = r.file("file") != null ? r.file("file") : r.file("avatar");
        if (head != null) u.avatar = head;
        JsonObject o = ok("修改成功", s.userJson(u, 0));
        o.addProperty("avatar", u.avatar);
        return o;
    }

    static Object getInfo(Req r) {
        Store s = store();
        Store.User u = s.user(r.i("uid", -1));
        return u == null ? fail("用户不存在") : ok(s.userJson(u, r.authUid()));
    }

    static Object vicinity(Req r) {
        Store s = store();
        double[] at = r.point();
        List<JsonObject> l = new ArrayList<>(s.communities);
        l.sort(Comparator.comparingDouble(c -> Store.dist(at, pt(c))));
        return ok(communities(page(l, r), at));
    }

    static Object searchVillage(Req r) {
        String key = r.s("name", "").trim();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : store().communities)
            if (c.get("name").getAsString().contains(key) || c.get("address").getAsString().contains(key)) l.add(c);
        return ok(communities(page(l, r), null));
    }

    private static double[] pt(JsonObject o) { return new double[]{o.get("lat").getAsDouble(), o.get("lng").getAsDouble()}; }

    private static JsonArray communities(List<JsonObject> l, double[] at) {
        JsonArray a = new JsonArray();
        for (JsonObject c : l) {
            JsonObject o = c.deepCopy();
            if (at != null) o.addProperty("distance", Store.km(at, pt(c)));
            a.add(o);
        }
        return a;
    }

    /** Expert / shop / kindergarten applications: kept as records with their files, for review. */
    static Object apply(Req r, String kind) {
        Store s = store();
        if (s.user(r.uid()) == null) return fail("用户不存在");
        s.applications.add(record(s, r, kind));
        return ok("申请已提交", null);
    }

    static Store.Record record(Store s, Req r, String kind) {
        Store.Record a = new Store.Record();
        a.id = s.nextId();
        a.uid = r.uid();
        a.kind = kind;
        a.time = Store.now();
        a.info = r.info.deepCopy();
        for (List<String> l : r.files.values()) a.files.addAll(l);
        return a;
    }

    /** An expert edits the data shown on the expert's page. */
    static Object editDaren(Req r) {
        Store s = store();
        Store.User u = s.user(r.uid());
        if (u == null) return fail("用户不存在");
        if (u.type != 2) return fail("您还不是达人");
        if (r.has("realname")) u.realname = r.s("realname");
        if (r.has("idcard")) u.idcard = r.s("idcard");
        if (r.has("description")) u.jieshao = r.s("description");
        if (r.has("contractPhone")) u.phone = r.s("contractPhone");
        if (r.has("address")) u.address = r.s("address");
        if (r.has("lat") && r.has("lng")) { u.lat = r.d("lat", 0); u.lng = r.d("lng", 0); }
        String img = r.file("cardImgs");
        if (img != null) u.img = img;
        s.applications.add(record(s, r, "daren_edit"));
        return ok("修改成功", null);
    }

    private static final Map<String, String> PAGES = new HashMap<>();
    static {
        PAGES.put("darenxieyi", "达人入驻协议|达人须如实填写资料，所发布活动须真实、安全、适合儿童。");
        PAGES.put("shangjiaxieyi", "商家入驻协议|商家须持有效营业执照，所发布的优惠与活动须真实有效。");
        PAGES.put("yonghuxieyi", "服务条款|用户须遵守法律法规，文明发布内容，保护儿童隐私与安全。");
        PAGES.put("yinsizhengce", "隐私协议|我们只为提供服务而收集手机号、位置与头像，不向第三方出售。");
        PAGES.put("install", "下载应用|请在应用商店搜索本应用安装。");
    }

    /** The small HTML pages under /app/NAME.htm, or null. */
    static String htmlPage(String name) {
        String p = PAGES.get(name);
        if (p == null) return null;
        String[] t = p.split("\\|");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + t[0] + "</title></head><body><h1>" + t[0]
                + "</h1><p>" + t[1] + "</p></body></html>";
    }
}
