// Stand-in for the app's server: friends, notices, chat groups, follows, blacklist, reports, home pages and wallets, written for this project's tests and start command.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.*;
import java.util.stream.Collectors;

import static backend.BackendServer.*;

class SocialApi {
    static void routes(Map<String, Api> m) {
        m.put("/common/friendList.do", SocialApi::friendList);
        m.put("/common/addFriend.do", SocialApi::addFriend);
        m.put("/common/upFooting.do", SocialApi::answerRequest);
        m.put("/common/delFriend.do", SocialApi::delFriend);
        m.put("/common/searchSysUser.do", SocialApi::searchUsers);
        m.put("/common/activityNotify.do", SocialApi::notices);
        m.put("/common/recommendUser.do", SocialApi::recommend);
        m.put("/activity/friendJoinActivity.do", SocialApi::friendCircle);
        m.put("/common/createJoin.do", SocialApi::createGroup);
        m.put("/common/getGroupList.do", SocialApi::myGroups);
        m.put("/common/inviteJoin.do", SocialApi::invite);
        m.put("/common/delGroup.do", SocialApi::quitGroup);
        m.put("/activity/addAttention.do", SocialApi::follow);
        m.put("/activity/cancelAttetnion.do", SocialApi::unfollow);
        m.put("/common/attentionMe.do", SocialApi::followers);
        m.put("/activity/nearbyDR.do", r -> nearby(r, 2, ""));
        m.put("/activity/nearbySJ.do", r -> nearby(r, 3, ""));
        m.put("/activity/searchDR.do", r -> nearby(r, 2, r.s("name", "").trim()));
        m.put("/activity/searchSJ.do", r -> nearby(r, 3, r.s("name", "").trim()));
        m.put("/common/addBlack.do", SocialApi::block);
        m.put("/common/getBlacks.do", SocialApi::blocks);
        m.put("/common/cancelBlack.do", SocialApi::unblock);
        m.put("/common/addComplaint.do", SocialApi::report);
        m.put("/activity/homePgae.do", SocialApi::homePage);
        m.put("/app/getWallet.do", SocialApi::wallet);
    }

    static String fileUrl(String name) {
        return name == null || name.isEmpty() ? "" : System.getProperty("wellevex.httpHome", "") + APP + "/getFile/" + name;
    }

    static Object friendList(Req r) {
        Store s = store();
        int me = r.uid();
        JsonArray a = new JsonArray();
        for (int f : page(new ArrayList<>(s.friends.getOrDefault(me, Collections.emptySet())), r)) {
            Store.User u = s.user(f);
            if (u == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", f); o.addProperty("fid", f); o.addProperty("uid", me); o.addProperty("username", u.username);
            o.addProperty("avatar", u.avatar); o.addProperty("status", 2); o.addProperty("type", u.type);
            a.add(o);
        }
        return ok(a);
    }

    static Store.Notice notice(Store s, int from, int to, int type, String msg) {
        Store.Notice n = new Store.Notice();
        n.id = s.nextId(); n.uid = from; n.fid = to; n.type = type; n.msg = msg; n.time = Store.now();
        n.avatar = s.user(from) == null ? "" : s.user(from).avatar;
        s.notices.add(n);
        return n;
    }

    static Object addFriend(Req r) {
        Store s = store();
        int me = r.uid(), other = r.i("fid", -1);
        Store.User u = s.user(me), o = s.user(other);
        if (u == null || o == null) return fail("用户不存在");
        if (me == other) return fail("不能添加自己为好友");
        if (s.isFriend(me, other)) return fail("你们已经是好友");
        if (s.blocked(other, me)) return fail("对方拒绝添加好友");
        if (s.friendStatus(me, other) == 1) return ok("已发送好友请求", null);
        notice(s, me, other, 1, u.username + "请求添加你为好友");
        return ok("已发送好友请求", null);
    }

    /** The addressee answers a friend request: status "2" agrees, anything else refuses. */
    static Object answerRequest(Req r) {
        Store s = store();
        int me = r.uid(), other = r.i("fid", -1);
        for (Store.Notice n : s.notices)
            if (n.type == 1 && n.isFriend == 0 && n.uid == other && n.fid == me) {
                boolean agree = "2".equals(r.s("status"));
                n.isFriend = agree ? 1 : 2;
                if (agree) {
                    s.makeFriends(me, other);
                    notice(s, me, other, 2, s.user(me).username + "同意了你的好友请求");
                }
                return ok(agree ? "已添加" : "已拒绝", null);
            }
        return fail("没有这条好友请求");
    }

    static Object delFriend(Req r) {
        Store s = store();
        int me = r.uid(), other = r.i("fid", -1);
        if (!s.isFriend(me, other)) return fail("你们还不是好友");
        s.friends.get(me).remove(other);
        s.friends.get(other).remove(me);
        return ok("删除成功", null);
    }

    static Object searchUsers(Req r) {
        Store s = store();
        int me = r.uid();
        String key = r.s("name", "").trim();
        List<Store.User> l = s.users.values().stream().filter(u -> u.uid != me && !s.blocked(me, u.uid) && !key.isEmpty()
                && (u.username.contains(key) || key.equals(u.mobile))).collect(Collectors.toList());
        JsonArray a = new JsonArray();
        for (Store.User u : page(l, r)) {
            JsonObject o = new JsonObject();
            o.addProperty("uid", u.uid); o.addProperty("username", u.username); o.addProperty("avatar", fileUrl(u.avatar));
            o.addProperty("isFriend", s.friendStatus(me, u.uid)); o.addProperty("type", u.type);
            a.add(o);
        }
        return ok(a);
    }

    static Object notices(Req r) {
        List<Store.Notice> l = new ArrayList<>();
        for (Store.Notice n : store().notices) if (n.fid == r.uid()) l.add(0, n);
        return ok(page(l, r));
    }

    /** Users near the point sent (else near the caller), not yet friends, nearest first. */
    static Object recommend(Req r) {
        Store s = store();
        int me = r.uid();
        double[] at = ActivityApi.from(r);
        List<Store.User> l = s.users.values().stream().filter(u -> u.uid != me && !s.isFriend(me, u.uid) && !s.blocked(me, u.uid))
                .sorted(Comparator.comparingDouble(u -> Store.dist(at, s.pos(u)))).limit(20).collect(Collectors.toList());
        JsonArray a = new JsonArray();
        for (Store.User u : l) {
            JsonObject o = new JsonObject();
            o.addProperty("uid", u.uid); o.addProperty("username", u.username); o.addProperty("avatar", u.avatar);
            o.addProperty("friendStatus", s.friendStatus(me, u.uid));
            a.add(o);
        }
        return ok(a);
    }

    /** Activities my friends published (isPublish 1) or signed up for (isPublish 0). */
    static Object friendCircle(Req r) {
        Store s = store();
        int me = r.uid();
        Set<Integer> fs = s.friends.getOrDefault(me, Collections.emptySet());
        List<Store.Act> l = ActivityApi.visible(me, a -> fs.contains(a.uid)
                || !Collections.disjoint(fs, s.signups.getOrDefault(a.id, Collections.emptyMap()).keySet()));
        double[] at = ActivityApi.from(r);
        JsonArray out = new JsonArray();
        for (Store.Act a : page(l, r)) {
            JsonObject o = s.actJson(a, me, at);
            o.getAsJsonObject("map").addProperty("isPublish", fs.contains(a.uid) ? 1 : 0);
            out.add(o);
        }
        return ok(out);
    }

    static List<Integer> ids(String csv) {
        List<Integer> l = new ArrayList<>();
        for (String x : (csv == null ? "" : csv).split(",")) if (x.trim().matches("\\d+")) l.add(Integer.parseInt(x.trim()));
        return l;
    }

    static Object createGroup(Req r) {
        Store s = store();
        if (s.user(r.uid()) == null) return fail("用户不存在");
        Store.Group g = new Store.Group();
        g.id = s.nextId();
        g.groupid = String.valueOf(100000 + g.id);
        g.owner = r.uid();
        g.name = r.s("groupname", "群聊");
        g.desc = r.s("desc", "");
        g.createTime = Store.now();
        for (int id : ids(r.s("uids"))) if (id != g.owner && s.user(id) != null && !g.members.contains(id)) g.members.add(id);
        s.groups.put(g.id, g);
        JsonObject o = ok("创建成功", s.groupJson(g));
        o.addProperty("groupId", g.groupid);
        return o;
    }

    static Object myGroups(Req r) {
        Store s = store();
        List<Store.Group> l = s.groups.values().stream().filter(g -> s.inGroup(g, r.uid())).collect(Collectors.toList());
        Collections.reverse(l);
        JsonArray a = new JsonArray();
        for (Store.Group g : page(l, r)) a.add(s.groupJson(g));
        return ok(a);
    }

    static Object invite(Req r) {
        Store s = store();
        Store.Group g = s.groupByGid(r.s("groupId", ""));
        if (g == null) return fail("该群组不存在");
        if (!s.inGroup(g, r.uid())) return fail("您不在该群组中");
        int n = 0;
        for (int id : ids(r.s("uids"))) if (s.user(id) != null && !s.inGroup(g, id)) { g.members.add(id); n++; }
        return ok("已邀请" + n + "人加入群组", null);
    }

    /** "Quit": a member leaves; the owner dissolves the group. */
    static Object quitGroup(Req r) {
        Store s = store();
        Store.Group g = s.groupByGid(r.s("groupId", ""));
        if (g == null) return fail("该群组不存在");
        if (g.owner == r.uid()) {
            s.groups.remove(g.id);
            Store.Act a = s.activities.get(g.aid);
            if (a != null && a.group == g.id) { a.group = 0; a.isGroupCreate = 0; }
        } else if (!g.members.remove((Integer) r.uid())) return fail("您不在该群组中");
        return ok("删除成功", null);
    }

    static JsonObject userWithFollows(Store s, int me, String msg) {
        JsonObject o = ok(msg, s.userJson(s.user(me), 0));
        o.add("attlist", s.attlist(me));
        return o;
    }

    static Object follow(Req r) {
        Store s = store();
        int me = r.uid(), other = r.i("userid", -1);
        Store.User o = s.user(other);
        if (s.user(me) == null || o == null) return fail("用户不存在");
        if (o.type != 2 && o.type != 3) return fail("只能关注达人和商家");
        if (s.follows(me, other)) return fail("已经关注过了");
        s.follow(me, other);
        return userWithFollows(s, me, "关注成功");
    }

    static Object unfollow(Req r) {
        Store s = store();
        int me = r.uid(), other = r.i("userid", -1);
        if (s.user(me) == null) return fail("用户不存在");
        if (!s.follows(me, other)) return fail("还没有关注");
        s.follows.get(me).remove(other);
        return userWithFollows(s, me, "已取消关注");
    }

    static Object followers(Req r) {
        Store s = store();
        List<JsonObject> l = new ArrayList<>();
        for (Map.Entry<Integer, Map<Integer, String>> e : s.follows.entrySet()) {
            Store.User u = s.user(e.getKey());
            String at = e.getValue().get(r.uid());
            if (u == null || at == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("uid", u.uid); o.addProperty("username", u.username); o.addProperty("avatar", u.avatar);
            o.addProperty("type", u.type); o.addProperty("attention_time", at);
            l.add(o);
        }
        l.sort((a, b) -> b.get("attention_time").getAsString().compareTo(a.get("attention_time").getAsString()));
        return ok(page(l, r));
    }

    /** Experts (type 2) or shops (type 3), nearest to the point first; the search ones match "name". */
    static Object nearby(Req r, int type, String key) {
        Store s = store();
        int me = r.uid();
        double[] at = ActivityApi.from(r);
        List<Store.User> l = s.users.values().stream().filter(u -> u.type == type && u.uid != me && !s.blocked(me, u.uid)
                && (u.username.contains(key) || u.name != null && u.name.contains(key)))
                .sorted(Comparator.comparingDouble(u -> Store.dist(at, s.pos(u)))).collect(Collectors.toList());
        JsonArray a = new JsonArray();
        for (Store.User u : page(l, r)) a.add(s.masterJson(u, me, at));
        return ok(a);
    }

    static Object block(Req r) {
        Store s = store();
        int me = r.uid(), other = r.i("blackId", -1);
        if (s.user(me) == null || s.user(other) == null) return fail("用户不存在");
        if (me == other) return fail("不能屏蔽自己");
        s.blacklist.computeIfAbsent(me, k -> new LinkedHashSet<>()).add(other);
        return ok("屏蔽成功", null);
    }

    static Object blocks(Req r) {
        Store s = store();
        JsonArray a = new JsonArray();
        for (int id : page(new ArrayList<>(s.blacklist.getOrDefault(r.uid(), Collections.emptySet())), r))
            if (s.user(id) != null) a.add(s.userJson(s.user(id), 0));
        return ok(a);
    }

    static Object unblock(Req r) {
        Set<Integer> b = store().blacklist.get(r.uid());
        if (b == null || !b.remove(r.i("blackId", -1))) return fail("该用户不在黑名单中");
        return ok("已取消屏蔽", null);
    }

    static Object report(Req r) {
        Store s = store();
        if (s.user(r.i("userid", -1)) == null) return fail("用户不存在");
        s.reports.add(AccountApi.record(s, r, "complaint"));
        return ok("举报成功", null);
    }

    /** Another user's page (OtherHomeBean) as the viewer "uid" sees user "userid". */
    static Object homePage(Req r) {
        Store s = store();
        int me = r.uid();
        Store.User u = s.user(r.i("userid", -1));
        if (u == null) return fail("用户不存在");
        JsonObject o = s.userJson(u, me);
        o.addProperty("name", u.name == null || u.name.isEmpty() ? u.username : u.name);
        o.addProperty("isAttention", s.follows(me, u.uid) ? 2 : 1);
        o.addProperty("isFriend", s.friendStatus(me, u.uid));
        JsonArray imgs = new JsonArray();
        List<Store.Act> mine = ActivityApi.visible(-1, a -> a.uid == u.uid);
        for (Store.Act a : mine) if (!a.imgs.isEmpty()) imgs.add(a.imgs);
        o.add("imgList", imgs);
        if (!mine.isEmpty()) o.add("activity", s.actJson(mine.get(0), me, ActivityApi.from(r)));
        return ok(o);
    }

    /** Coupons in a user's wallet, latest first. */
    static Object wallet(Req r) {
        if (store().user(r.uid()) == null) return fail("用户不存在");
        List<Store.Coupon> l = new ArrayList<>(store().wallets.getOrDefault(r.uid(), Collections.emptyList()));
        Collections.reverse(l);
        JsonArray a = new JsonArray();
        for (Store.Coupon c : page(l, r)) {
            JsonObject coupon = new JsonObject(), o = new JsonObject();
            coupon.addProperty("id", c.id); coupon.addProperty("price", c.price % 1 == 0 ? (Number) (long) c.price : c.price); coupon.addProperty("aid", c.aid);
            o.addProperty("id", c.id); o.add("coupon", coupon); o.addProperty("overdueDate", c.overdueDate);
            a.add(o);
        }
        return ok(a);
    }
}
