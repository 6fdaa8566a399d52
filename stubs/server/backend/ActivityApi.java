// Stand-in for the app's server: activities, likes, sign-ups, activity groups, reference lists and reminders, written for this project's tests and start command.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.*;
import java.util.function.Predicate;

import static backend.BackendServer.*;

class ActivityApi {
    static void routes(Map<String, Api> m) {
        m.put("/activity/nearbyActivity.do", ActivityApi::nearby);
        m.put("/activity/hotSpot.do", ActivityApi::hot);
        m.put("/activity/getAllClass.do", r -> ok(plain(store().categories)));
        m.put("/activity/activityByClass.do", ActivityApi::byClass);
        m.put("/activity/myActivity.do", ActivityApi::byUser);
        m.put("/activity/getActivity.do", ActivityApi::detail);
        m.put("/activity/getLikeRecord.do", ActivityApi::likeList);
        m.put("/activity/likeActivity.do", ActivityApi::like);
        m.put("/activity/cancelLikeActivity.do", ActivityApi::unlike);
        m.put("/activity/followActivity.do", ActivityApi::signUp);
        m.put("/activity/cancelFollowActivity.do", ActivityApi::cancelSignUp);
        m.put("/activity/addActivity.do", ActivityApi::publish);
        m.put("/activity/getAllTags.do", r -> ok(store().tags));
        m.put("/activity/getAddressType.do", r -> ok(store().placeTypes));
        m.put("/activity/choosePlace.do", ActivityApi::places);
        m.put("/common/ads.do", r -> ok(store().ads));
        m.put("/activity/groupDetail.do", ActivityApi::groupOfActivity);
        m.put("/activity/groupDetailById.do", ActivityApi::groupById);
        m.put("/common/joinGroup.do", ActivityApi::joinGroup);
        m.put("/common/groupDelUser.do", ActivityApi::removeMember);
        m.put("/activity/groupActivity.do", ActivityApi::groupActivities);
        m.put("/activity/activityImgs.do", ActivityApi::images);
        m.put("/common/activityRemind.do", ActivityApi::reminders);
    }

    /** Categories without their internal tag lists. */
    private static JsonArray plain(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) { JsonObject c = o.deepCopy(); c.remove("tags"); a.add(c); }
        return a;
    }

    /** Where the viewer stands: the lat/lng sent (unless 0,0), else the viewer's community. */
    static double[] from(Req r) {
        double[] p = r.point();
        if (p != null && (p[0] != 0 || p[1] != 0)) return p;
        Store.User u = store().user(r.viewer());
        return u == null ? null : store().pos(u);
    }

    /** Activities kept by 'keep', less those of users the viewer blocked, newest first. */
    static List<Store.Act> visible(int viewer, Predicate<Store.Act> keep) {
        Store s = store();
        List<Store.Act> l = new ArrayList<>();
        for (Store.Act a : s.activities.values())
            if (!s.blocked(viewer, a.uid) && keep.test(a)) l.add(a);
        l.sort((x, y) -> y.id - x.id);
        return l;
    }

    static JsonArray list(List<Store.Act> l, Req r, double[] at) {
        JsonArray out = new JsonArray();
        for (Store.Act a : page(l, r)) out.add(store().actJson(a, r.viewer(), at));
        return out;
    }

    static Object nearby(Req r) {
        double[] at = from(r);
        List<Store.Act> l = visible(r.viewer(), a -> true);
        l.sort(Comparator.comparingDouble(a -> Store.dist(at, store().pos(a))));
        return ok(list(l, r, at));
    }

    static Object hot(Req r) {
        Store s = store();
        List<Store.Act> l = visible(r.viewer(), a -> !s.ended(a));
        l.sort(Comparator.comparingInt(a -> -(a.hot + 2 * s.followTotal(a) + s.likes.getOrDefault(a.id, Collections.emptyMap()).size())));
        return ok(list(l, r, from(r)));
    }

    static Object byClass(Req r) {
        JsonObject c = Store.byId(store().categories, r.i("id", -1));
        Set<Integer> tags = new HashSet<>();
        if (c != null) for (JsonElement t : c.getAsJsonArray("tags")) tags.add(t.getAsInt());
        List<Store.Act> l = visible(r.viewer(), a -> c == null || !Collections.disjoint(tags, a.tags));
        return ok(list(l, r, from(r)));
    }

    /** A user's activities: published by the user (isPublish 1) or signed up for (isPublish 0). */
    static Object byUser(Req r) {
        Store s = store();
        int uid = r.uid();
        List<Store.Act> l = visible(r.viewer(), a -> a.uid == uid || s.signups.getOrDefault(a.id, Collections.emptyMap()).containsKey(uid));
        JsonArray out = list(l, r, from(r));
        for (JsonElement e : out) e.getAsJsonObject().getAsJsonObject("map").addProperty("isPublish", e.getAsJsonObject().get("uid").getAsInt() == uid ? 1 : 0);
        return ok(out);
    }

    static Store.Act act(Req r) {
        return store().activities.get(r.has("aid") ? r.i("aid", -1) : r.i("id", -1));
    }

    static Object detail(Req r) {
        Store.Act a = act(r);
        if (a == null) return fail("活动不存在");
        int viewer = r.authUid() > 0 ? r.authUid() : r.has("userid") ? r.i("userid", -1) : r.i("uid", -1);
        return ok(store().actJson(a, viewer, from(r)));
    }

    static Object likeList(Req r) {
        Store s = store();
        Store.Act a = act(r);
        if (a == null) return fail("活动不存在");
        Map<Integer, String> likes = s.likes.getOrDefault(a.id, Collections.emptyMap());
        List<Integer> ids = new ArrayList<>(likes.keySet());
        Collections.reverse(ids);
        JsonArray list = new JsonArray();
        for (int uid : page(ids, r)) {
            Store.User u = s.user(uid);
            if (u == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("aid", a.id); o.addProperty("uid", uid); o.addProperty("username", u.username);
            o.addProperty("avatar", u.avatar); o.addProperty("likeTime", likes.get(uid));
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("total", likes.size());
        d.addProperty("isLike", likes.containsKey(r.viewer()) ? 2 : 1);
        return ok(d);
    }

    static Object like(Req r) {
        Store s = store();
        Store.Act a = act(r);
        if (a == null) return fail("活动不存在");
        if (s.user(r.uid()) == null) return fail("用户不存在");
        Map<Integer, String> l = s.likes.computeIfAbsent(a.id, k -> new LinkedHashMap<>());
        if (l.containsKey(r.uid())) return fail("已经赞过了");
        l.put(r.uid(), Store.now());
        return ok("点赞成功", null);
    }

    static Object unlike(Req r) {
        Store.Act a = act(r);
        if (a == null) return fail("活动不存在");
        Map<Integer, String> l = store().likes.get(a.id);
        if (l == null || l.remove(r.uid()) == null) return fail("还没有赞过");
        return ok("已取消", null);
    }

    static Object signUp(Req r) {
        Store s = store();
        Store.Act a = s.activities.get(r.i("id", -1));
        Store.User u = s.user(r.uid());
        if (a == null) return fail("活动不存在");
        if (u == null) return fail("用户不存在");
        if (u.type == 3) return fail("特殊身份不能参加");
        if (a.uid == u.uid) return fail("不能报名自己发起的活动");
        Map<Integer, String> su = s.signups.getOrDefault(a.id, Collections.emptyMap());
        if (su.containsKey(u.uid)) return fail("您已报名");
        if (s.ended(a)) return fail("活动已结束");
        if (su.size() >= a.restraintPerson) return fail("人数已满");
        s.signup(a.id, u.uid);
        Store.User pub = s.user(a.uid);
        Store.Remind m = remind(s, a.uid, a, pub);
        m.aid = -1;
        m.joinUid = u.uid;
        m.joinAvatar = u.avatar;
        m.remindMsg = u.username + "报名了你的活动「" + a.theme + "」";
        if (a.isCouponed == 1) {
            Store.Coupon c = new Store.Coupon();
            c.id = s.nextId(); c.uid = u.uid; c.aid = a.id; c.price = 10;
            c.overdueDate = Store.shift(a.startTime, 30L * 86400000L).substring(0, 10);
            s.wallets.computeIfAbsent(u.uid, k -> new ArrayList<>()).add(c);
        }
        return ok("报名成功", null);
    }

    static Object cancelSignUp(Req r) {
        Store s = store();
        Store.Act a = s.activities.get(r.i("id", -1));
        if (a == null) return fail("活动不存在");
        Map<Integer, String> su = s.signups.get(a.id);
        if (su == null || su.remove(r.uid()) == null) return fail("您还没有报名");
        s.wallets.getOrDefault(r.uid(), new ArrayList<>()).removeIf(c -> c.aid == a.id);
        return ok("已取消报名", null);
    }

    static Store.Remind remind(Store s, int to, Store.Act a, Store.User pub) {
        Store.Remind m = new Store.Remind();
        m.id = s.nextId(); m.uid = to; m.aid = a.id; m.theme = a.theme; m.time = Store.now();
        m.publishAvatar = pub == null ? "" : pub.avatar;
        s.reminders.add(m);
        return m;
    }

    /** Publish: info {"activity": "<JSON text>"} in the query string, photos as parts "files", audio as "audio". */
    static Object publish(Req r) {
        Store s = store();
        JsonObject in;
        try {
            in = JsonParser.parseString(r.s("activity", "")).getAsJsonObject();
        } catch (Exception e) {
            return fail("活动数据有误");
        }
        Req q = new Req(r.path);
        q.info = in;
        Store.User u = s.user(q.i("uid", r.authUid()));
        if (u == null) return fail("用户不存在");
        String theme = q.s("theme", "").trim();
        if (theme.isEmpty()) return fail("请添加活动主题");
        if (q.s("startTime", "").isEmpty()) return fail("请选择开始时间");
        Store.Act a = new Store.Act();
        a.id = s.nextId();
        a.uid = u.uid;
        a.theme = theme;
        a.message = q.s("message", "");
        a.detail = q.s("detail", "");
        a.startTime = q.s("startTime");
        a.postTime = Store.now();
        a.fitAge = q.s("fitAge", "");
        a.isCouponed = q.i("isCouponed", 0);
        a.isFree = q.i("isFree", 0);
        a.price = q.d("price", 0);
        a.activityType = q.i("activityType", 0);
        a.type = q.i("type", u.type);
        a.isCustomLocation = q.i("isCustomLocation", 0);
        a.address = q.i("address", -1);
        if (a.isCustomLocation == 1) a.customLocation = q.s("customLocation", "");
        else if (Store.byId(s.places, a.address) == null) return fail("请选择活动地点");
        a.publishVid = q.i("publishVid", u.vid);
        a.restraintPerson = q.i("restraintPerson", Integer.MAX_VALUE);
        a.hot = u.type == 2 || u.type == 3 ? q.i("hot", 0) : 0;
        for (String t : q.s("tags", "").split(",")) if (t.trim().matches("\\d+")) a.tags.add(Integer.parseInt(t.trim()));
        List<String> photos = r.files.get("files");
        a.imgs = photos == null ? "" : String.join(",", photos);
        String audio = r.file("audio");
        if (audio != null) { a.audio = "getFile/" + audio; a.isHasAudio = 1; }
        a.isGroupCreate = q.i("isGroupCreate", 0);
        a.isPrivate = q.i("isPrivate", 1);
        if (q.has("targetType")) {
            Req t = new Req(r.path);
            try { t.info = JsonParser.parseString(q.s("targetType")).getAsJsonObject(); } catch (Exception ignored) { }
            for (String id : t.s("users", "").replaceAll("[\\[\\]]", "").split(","))
                if (id.trim().matches("\\d+")) a.remindUsers.add(Integer.parseInt(id.trim()));
            for (String g : t.s("chatgroups", "").replaceAll("[\\[\\]]", "").split(","))
                if (!g.trim().isEmpty()) a.chatgroups.add(g.trim());
        }
        s.activities.put(a.id, a);
        if (a.isGroupCreate == 1) s.groupFor(a);
        Set<Integer> to = new LinkedHashSet<>(a.remindUsers);
        for (String gid : a.chatgroups) {
            Store.Group g = s.groupByGid(gid);
            if (g != null) { to.add(g.owner); to.addAll(g.members); }
        }
        to.remove(u.uid);
        for (int id : to)
            if (s.user(id) != null) remind(s, id, a, u).remindMsg = u.username + "邀请你参加活动「" + a.theme + "」";
        JsonObject o = ok("发布成功", null);
        o.addProperty("aid", a.id);
        return o;
    }

    static Object places(Req r) {
        int type = r.i("type", -1);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : store().places) if (type < 0 || p.get("type").getAsInt() == type) l.add(p);
        return ok(page(l, r));
    }

    static Object groupOfActivity(Req r) {
        Store.Act a = act(r);
        if (a == null) return fail("活动不存在");
        Store.Group g = store().groups.get(a.group);
        return g == null ? fail("该活动没有讨论组") : ok(store().groupJson(g));
    }

    static Object groupById(Req r) {
        Store.Group g = store().groupByGid(r.s("groupId", ""));
        return g == null ? fail("该群组不存在") : ok(store().groupJson(g));
    }

    static Object joinGroup(Req r) {
        Store s = store();
        Store.Group g = s.groupByGid(r.s("groupId", ""));
        if (g == null) return fail("该群组不存在");
        if (s.user(r.uid()) == null) return fail("用户不存在");
        if (s.inGroup(g, r.uid())) return fail("您已在群组中");
        g.members.add(r.uid());
        return ok("加入成功", null);
    }

    /** Removes "userid" from the group (the caller sends the owner's uid as "uid"). */
    static Object removeMember(Req r) {
        Store.Group g = store().groupByGid(r.s("groupId", ""));
        if (g == null) return fail("该群组不存在");
        int who = r.i("userid", r.uid());
        if (!g.members.remove((Integer) who)) return fail("不在群组中");
        return ok("已退出群组", null);
    }

    /** Activities of a chat group: sent to it when published, and the activity the group belongs to. */
    static Object groupActivities(Req r) {
        Store.Group g = store().groupByGid(r.s("groupId", ""));
        if (g == null) return fail("该群组不存在");
        List<Store.Act> l = visible(r.viewer(), a -> a.id == g.aid || a.chatgroups.contains(g.groupid));
        return ok(list(l, r, from(r)));
    }

    /** The pictures of a user's activities, as one comma-separated string. */
    static Object images(Req r) {
        List<String> names = new ArrayList<>();
        for (Store.Act a : visible(-1, a -> a.uid == r.uid()))
            for (String n : a.imgs.split(",")) if (!n.trim().isEmpty()) names.add(n.trim());
        return ok(names.isEmpty() ? Collections.emptyList() : Collections.singletonList(String.join(",", names)));
    }

    static Object reminders(Req r) {
        List<Store.Remind> l = new ArrayList<>();
        for (Store.Remind m : store().reminders) if (m.uid == r.uid()) l.add(0, m);
        return ok(page(l, r));
    }
}
