// Stand-in for the app's server: the in-memory state and its seed, written for this project's tests and start command.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.*;

/** Everything the stand-in server holds; tests read and change it through BackendServer.store(). */
public class Store {
    public static class User {
        public int uid, type = 1, vid, hot, isStop;
        public String mobile, pwd, username, avatar = "", babyAge = "", sex = "0", sign = "", inviteCode,
                intitime, name, phone, address, jieshao, img, realname, idcard;
        public double lat, lng;
    }

    public static class Act {
        public int id, uid, isHasAudio, isCustomLocation, address, publishVid, isGroupCreate, isPrivate = 1,
                isCouponed, isFree, activityType, type, hot, group;
        public int restraintPerson = Integer.MAX_VALUE;
        public double startInDays, price;
        public String theme, message, detail = "", imgs = "", audio = "", startTime, postTime, customLocation, fitAge = "";
        public List<Integer> tags = new ArrayList<>(), remindUsers = new ArrayList<>();
        public List<String> chatgroups = new ArrayList<>();
    }

    public static class Group {
        public int id, owner, aid;
        public String groupid, name, desc = "", location = "", image = "", createTime;
        public List<Integer> members = new ArrayList<>();
    }

    public static class Notice { public int id, uid, fid, type, isFriend; public String msg, avatar, time; }

    public static class Remind {
        public int id, uid, aid, joinUid;
        public String publishAvatar, joinAvatar, remindMsg, theme, time;
    }

    public static class Coupon { public int id, uid, aid; public double price; public String overdueDate; }

    public static class Record { public int id, uid; public String kind, time; public JsonObject info; public List<String> files = new ArrayList<>(); }

    /** An app release: what /common/newVersion.do offers (updateType "0" optional, else forced). */
    public static class Version { public String version, realVersion, updateType = "0", url, content; }

    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<Integer, Act> activities = new LinkedHashMap<>();
    public final Map<Integer, Group> groups = new LinkedHashMap<>();
    /** uid -> friends' uids (kept symmetric). */
    public final Map<Integer, Set<Integer>> friends = new HashMap<>();
    /** follower uid -> (followed uid -> time). */
    public final Map<Integer, Map<Integer, String>> follows = new HashMap<>();
    /** uid -> uids that uid has blocked. */
    public final Map<Integer, Set<Integer>> blacklist = new HashMap<>();
    public final List<Notice> notices = new ArrayList<>();
    public final List<Remind> reminders = new ArrayList<>();
    /** activity id -> (uid -> time), in the order made. */
    public final Map<Integer, Map<Integer, String>> likes = new HashMap<>(), signups = new HashMap<>();
    public final Map<Integer, List<Coupon>> wallets = new HashMap<>();
    /** reports (kind "complaint"), applications ("daren", "daren_edit", "shangjia", "youeryuan"). */
    public final List<Record> reports = new ArrayList<>(), applications = new ArrayList<>();
    public final Map<String, byte[]> uploads = new HashMap<>();
    public final Map<String, String> smsCodes = new HashMap<>();
    /** The newest release, or null when the installed one is the newest. */
    public Version newVersion;
    public final List<JsonObject> communities = new ArrayList<>(), placeTypes = new ArrayList<>(), places = new ArrayList<>(),
            tags = new ArrayList<>(), categories = new ArrayList<>(), ads = new ArrayList<>();
    int seq;

    /** Clears everything and loads the seed files again. */
    public synchronized void seed() {
        users.clear(); activities.clear(); groups.clear(); friends.clear(); follows.clear(); blacklist.clear();
        notices.clear(); reminders.clear(); likes.clear(); signups.clear(); wallets.clear(); reports.clear();
        applications.clear(); uploads.clear(); smsCodes.clear(); newVersion = null;
        for (List<JsonObject> l : Arrays.asList(communities, placeTypes, places, tags, categories, ads)) l.clear();
        seq = 1000;
        addAll(communities, load("communities.json"), "communities");
        JsonObject ref = load("reference.json");
        addAll(placeTypes, ref, "placeTypes"); addAll(places, ref, "places"); addAll(tags, ref, "tags");
        addAll(categories, ref, "categories"); addAll(ads, ref, "ads");
        JsonObject s = load("seed.json");
        String today = now().substring(0, 10);
        for (JsonElement e : s.getAsJsonArray("users")) {
            User u = BackendServer.GSON.fromJson(e, User.class);
            u.pwd = md5(u.pwd);
            u.intitime = now();
            users.put(u.uid, u);
        }
        for (JsonElement e : s.getAsJsonArray("friends")) makeFriends(i(e, 0), i(e, 1));
        for (JsonElement e : s.getAsJsonArray("follows")) follow(i(e, 0), i(e, 1));
        int hours = 1;
        for (JsonElement e : s.getAsJsonArray("activities")) {
            Act a = BackendServer.GSON.fromJson(e, Act.class);
            a.startTime = shift(today + " 10:00:00", (long) (a.startInDays * 86400000L));
            a.postTime = shift(now(), -3600000L * hours++);
            activities.put(a.id, a);
            if (a.isGroupCreate == 1) groupFor(a);
        }
        for (JsonElement e : s.getAsJsonArray("signups")) signup(i(e, 1), i(e, 0));
        for (JsonElement e : s.getAsJsonArray("likes")) likes.computeIfAbsent(i(e, 1), k -> new LinkedHashMap<>()).put(i(e, 0), now());
        for (JsonElement e : s.getAsJsonArray("groups")) {
            Group g = BackendServer.GSON.fromJson(e, Group.class);
            g.groupid = String.valueOf(100000 + g.id);
            g.createTime = now();
            groups.put(g.id, g);
        }
        for (JsonElement e : s.getAsJsonArray("coupons")) {
            Coupon c = BackendServer.GSON.fromJson(e, Coupon.class);
            c.id = nextId();
            wallets.computeIfAbsent(c.uid, k -> new ArrayList<>()).add(c);
        }
    }

    private static int i(JsonElement pair, int k) { return pair.getAsJsonArray().get(k).getAsInt(); }

    private static void addAll(List<JsonObject> to, JsonObject from, String key) {
        for (JsonElement e : from.getAsJsonArray(key)) to.add(e.getAsJsonObject());
    }

    private static JsonObject load(String name) {
        try (InputStreamReader r = new InputStreamReader(Store.class.getResourceAsStream(name), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("cannot read seed file " + name, e);
        }
    }

    public int nextId() { return ++seq; }

    // ---- relations ----
    public User user(int uid) { return users.get(uid); }

    public User userByMobile(String mobile) {
        for (User u : users.values()) if (u.mobile != null && u.mobile.equals(mobile)) return u;
        return null;
    }

    public void makeFriends(int a, int b) {
        friends.computeIfAbsent(a, k -> new LinkedHashSet<>()).add(b);
        friends.computeIfAbsent(b, k -> new LinkedHashSet<>()).add(a);
    }

    public boolean isFriend(int a, int b) { return friends.getOrDefault(a, Collections.emptySet()).contains(b); }

    public void follow(int follower, int followed) { follows.computeIfAbsent(follower, k -> new LinkedHashMap<>()).put(followed, now()); }

    public boolean follows(int follower, int followed) { return follows.getOrDefault(follower, Collections.emptyMap()).containsKey(followed); }

    public boolean blocked(int uid, int other) { return blacklist.getOrDefault(uid, Collections.emptySet()).contains(other); }

    /** 2 friends, 1 a request pending either way, 0 none. */
    public int friendStatus(int me, int other) {
        if (isFriend(me, other)) return 2;
        for (Notice n : notices)
            if (n.type == 1 && n.isFriend == 0 && (n.uid == me && n.fid == other || n.uid == other && n.fid == me)) return 1;
        return 0;
    }

    public void signup(int aid, int uid) { signups.computeIfAbsent(aid, k -> new LinkedHashMap<>()).put(uid, now()); }

    public Group groupFor(Act a) {
        Group g = new Group();
        g.id = nextId();
        g.groupid = String.valueOf(100000 + g.id);
        g.owner = a.uid;
        g.aid = a.id;
        g.name = a.theme;
        g.location = place(a);
        g.createTime = now();
        groups.put(g.id, g);
        a.group = g.id;
        return g;
    }

    public Group groupByGid(String gid) {
        for (Group g : groups.values()) if (g.groupid.equals(gid) || String.valueOf(g.id).equals(gid)) return g;
        return null;
    }

    public boolean inGroup(Group g, int uid) { return g.owner == uid || g.members.contains(uid); }

    // ---- reference data ----
    public JsonObject community(int id) { return byId(communities, id); }

    public static JsonObject byId(List<JsonObject> l, int id) {
        for (JsonObject o : l) if (o.get("id").getAsString().equals(String.valueOf(id))) return o;
        return null;
    }

    public JsonObject placeOf(Act a) { return a.isCustomLocation == 1 ? null : byId(places, a.address); }

    public String place(Act a) {
        JsonObject p = placeOf(a);
        if (p != null) return p.get("details").getAsString();
        if (a.customLocation != null) return a.customLocation;
        JsonObject c = community(a.publishVid);
        return c == null ? "" : c.get("name").getAsString();
    }

    /** {lat, lng} of a user: own point (experts, shops) or the community's, else null. */
    public double[] pos(User u) {
        if (u.lat != 0 || u.lng != 0) return new double[]{u.lat, u.lng};
        JsonObject c = community(u.vid);
        return c == null ? null : new double[]{c.get("lat").getAsDouble(), c.get("lng").getAsDouble()};
    }

    public double[] pos(Act a) {
        JsonObject p = placeOf(a);
        if (p == null) p = community(a.publishVid);
        if (p != null) return new double[]{p.get("lat").getAsDouble(), p.get("lng").getAsDouble()};
        User u = user(a.uid);
        return u == null ? null : pos(u);
    }

    public static double km(double[] a, double[] b) {
        double r = Math.PI / 180, dLat = (b[0] - a[0]) * r, dLng = (b[1] - a[1]) * r;
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(a[0] * r) * Math.cos(b[0] * r) * Math.pow(Math.sin(dLng / 2), 2);
        return Math.round(12742 * Math.asin(Math.sqrt(h)) * 100) / 100.0;
    }

    public static double dist(double[] from, double[] to) { return from == null || to == null ? Double.MAX_VALUE : km(from, to); }

    // ---- JSON the app reads ----
    public JsonObject userJson(User u, int viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", u.uid); o.addProperty("id", u.uid); o.addProperty("type", u.type); o.addProperty("vid", u.vid);
        o.addProperty("mobile", u.mobile); o.addProperty("username", u.username); o.addProperty("avatar", u.avatar);
        o.addProperty("babyAge", u.babyAge); o.addProperty("sex", u.sex); o.addProperty("sign", u.sign);
        o.addProperty("contryCode", "+86"); o.addProperty("inviteCode", u.inviteCode); o.addProperty("intitime", u.intitime);
        o.addProperty("name", u.name); o.addProperty("phone", u.phone); o.addProperty("address", u.address);
        o.addProperty("jieshao", u.jieshao); o.addProperty("img", u.img); o.addProperty("hot", u.hot); o.addProperty("isStop", u.isStop);
        JsonObject c = community(u.vid);
        if (c != null) {
            JsonObject v = new JsonObject();
            v.addProperty("id", u.vid); v.add("name", c.get("name")); v.add("address", c.get("address"));
            o.add("village", v);
            o.add("space", c.get("name"));
        }
        if (viewer > 0 && viewer != u.uid) {
            o.addProperty("isAttention", follows(viewer, u.uid) ? 2 : 1);
            o.addProperty("isFriend", friendStatus(viewer, u.uid));
        }
        return o;
    }

    /** MasterBean: an expert or shop as the follow lists show it. */
    public JsonObject masterJson(User u, int viewer, double[] from) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", u.uid); o.addProperty("username", u.username); o.addProperty("avatar", u.avatar);
        o.addProperty("type", u.type); o.addProperty("sign", u.sign);
        o.addProperty("isAttention", follows(viewer, u.uid) ? 2 : 1);
        o.addProperty("friendStatus", friendStatus(viewer, u.uid));
        double d = dist(from, pos(u));
        if (d != Double.MAX_VALUE) o.addProperty("distance", d);
        return o;
    }

    public JsonArray attlist(int uid) {
        JsonArray a = new JsonArray();
        for (int f : follows.getOrDefault(uid, Collections.emptyMap()).keySet()) if (user(f) != null) a.add(masterJson(user(f), uid, null));
        return a;
    }

    public boolean ended(Act a) { return a.startTime.compareTo(now()) < 0; }

    public int followTotal(Act a) { return signups.getOrDefault(a.id, Collections.emptyMap()).size(); }

    /** BabyActivity as the lists and the detail screen read it; flags are for viewer, distance from 'from'. */
    public JsonObject actJson(Act a, int viewer, double[] from) {
        JsonObject o = new JsonObject();
        User pub = user(a.uid);
        o.addProperty("id", a.id); o.addProperty("uid", a.uid);
        if (pub != null) o.add("user", userJson(pub, viewer));
        o.addProperty("theme", a.theme); o.addProperty("message", a.message); o.addProperty("detail", a.detail);
        o.addProperty("imgs", a.imgs); o.addProperty("audio", a.audio); o.addProperty("isHasAudio", a.isHasAudio);
        o.addProperty("startTime", a.startTime); o.addProperty("postTime", a.postTime);
        o.addProperty("isCustomLocation", a.isCustomLocation); o.addProperty("customLocation", a.customLocation);
        o.addProperty("isGroupCreate", a.isGroupCreate); o.addProperty("isPrivate", a.isPrivate); o.addProperty("fitAge", a.fitAge);
        o.addProperty("isCouponed", a.isCouponed); o.addProperty("isFree", a.isFree); o.addProperty("hot", a.hot);
        o.addProperty("restraintPerson", a.restraintPerson); o.addProperty("publishVid", a.publishVid);
        JsonObject addr = new JsonObject();
        double[] p = pos(a);
        addr.addProperty("id", a.address); addr.addProperty("description", place(a));
        if (p != null) { addr.addProperty("lat", p[0]); addr.addProperty("lng", p[1]); }
        o.add("addr", addr);
        double d = dist(from, p);
        if (d != Double.MAX_VALUE) o.addProperty("distance", d);
        Map<Integer, String> su = signups.getOrDefault(a.id, Collections.emptyMap());
        JsonObject map = new JsonObject();
        JsonArray tl = new JsonArray();
        for (int t : a.tags) { JsonObject tag = byId(tags, t); if (tag != null) tl.add(tag); }
        map.add("tags", tl);
        map.addProperty("isFollow", viewer == a.uid ? 3 : su.containsKey(viewer) ? 2 : 1);
        map.addProperty("isAbleJoin", ended(a) ? 1 : su.size() >= a.restraintPerson ? 2 : 0);
        map.addProperty("followTotal", su.size());
        Group g = groups.get(a.group);
        map.addProperty("groupTotal", g == null ? 0 : g.members.size() + 1);
        map.addProperty("isPublish", viewer == a.uid ? 1 : su.containsKey(viewer) ? 0 : -1);
        JsonArray fl = new JsonArray();
        List<Integer> ids = new ArrayList<>(su.keySet());
        Collections.reverse(ids);
        for (int id : ids) if (user(id) != null) fl.add(userJson(user(id), 0));
        map.add("users", fl);
        o.add("map", map);
        return o;
    }

    /** GroupInfo / GroupBean: owner under "user", the other members under "users". */
    public JsonObject groupJson(Group g) {
        JsonObject o = new JsonObject();
        o.addProperty("id", g.id); o.addProperty("groupid", g.groupid); o.addProperty("groupId", g.groupid);
        o.addProperty("name", g.name); o.addProperty("groupname", g.name); o.addProperty("desc", g.desc);
        o.addProperty("location", g.location); o.addProperty("image", g.image); o.addProperty("aid", g.aid);
        if (user(g.owner) != null) o.add("user", userJson(user(g.owner), 0));
        JsonArray us = new JsonArray();
        for (int m : g.members) if (user(m) != null) us.add(userJson(user(m), 0));
        o.add("users", us);
        return o;
    }

    // ---- small helpers ----
    public static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static String shift(String time, long ms) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return f.format(new Date(f.parse(time).getTime() + ms));
        } catch (Exception e) {
            return time;
        }
    }

    public static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
