// Stand-in for xUtils 2 (com.lidroid.xutils), written for this project from its callers.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Beans in SQLite: one table per class (its name with '.' as '_'), one column per non-static,
 * non-transient field of a plain type; the key is the @Id field, else "id" / "_id". An int or long
 * key is given by SQLite when it is 0.
 */
public class DbUtils {
    private static final Map<String, DbUtils> OPEN = new HashMap<String, DbUtils>();
    /**
     * Fields of any type outside this set, such as java.util.Date or byte[], get no column and are
     * silently skipped in this stub, while xUtils 2 stores such types through its column
     * converters.
     */
    private static final Set<Class<?>> PLAIN = new HashSet<Class<?>>(Arrays.<Class<?>>asList(
            int.class, Integer.class, long.class, Long.class, short.class, Short.class, boolean.class, Boolean.class,
            float.class, Float.class, double.class, Double.class, String.class));
    private static final Map<Class<?>, Table> TABLES = new HashMap<Class<?>, Table>();

    private final SQLiteDatabase db;
    private final Set<Class<?>> created = new HashSet<Class<?>>();

    private DbUtils(SQLiteDatabase db) {
        this.db = db;
    }

    public static synchronized DbUtils create(Context context, String dbName) {
        String path = context.getDatabasePath(dbName).getPath();
        DbUtils utils = OPEN.get(path);
        if (utils == null || !utils.db.isOpen()) {
            utils = new DbUtils(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
            OPEN.put(path, utils);
        }
        return utils;
    }

    public synchronized void save(Object entity) throws DbException {
        try {
            Table t = table(entity.getClass());
            Object id = t.id.get(entity);
            boolean auto = t.auto && (id == null || ((Number) id).longValue() == 0);
            long row = db.insertOrThrow(t.name, null, values(t, entity, !auto));
            // This stub inserts a non-zero int or long key as given and writes a generated key
            // back into the entity; xUtils 2 leaves an auto-increment key out of the insert, and
            // its save() does not set the key on the entity, which is what its saveBindingId is
            // for.
            if (!auto) return;
            if (t.id.getType() == int.class || t.id.getType() == Integer.class) t.id.set(entity, (int) row);
            else t.id.set(entity, row);
        } catch (Exception e) {
            throw wrap(e);
        }
    }

    public synchronized void update(Object entity) throws DbException {
        try {
            Table t = table(entity.getClass());
            db.update(t.name, values(t, entity, false), q(t.id.getName()) + " = ?",
                    new String[]{String.valueOf(t.id.get(entity))});
        } catch (Exception e) {
            throw wrap(e);
        }
    }

    public synchronized void deleteById(Class<?> entityType, Object idValue) throws DbException {
        try {
            Table t = table(entityType);
            db.delete(t.name, q(t.id.getName()) + " = ?", new String[]{String.valueOf(idValue)});
        } catch (Exception e) {
            throw wrap(e);
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> List<T> findAll(Selector selector) throws DbException {
        try {
            // This stub creates a missing table and so returns an empty list, where xUtils 2's
            // findAll returns null when the class's table does not exist yet.
            Table t = table(selector.getEntityType());
            List<T> list = new ArrayList<T>();
            Cursor c = db.rawQuery("SELECT * FROM " + t.name + selector.getClause(), selector.getArgs());
            try {
                while (c.moveToNext()) list.add((T) read(t, c));
            } finally {
                c.close();
            }
            return list;
        } catch (Exception e) {
            throw wrap(e);
        }
    }

    public synchronized <T> T findFirst(Selector selector) throws DbException {
        List<T> list = findAll(selector.limit(1));
        return list.isEmpty() ? null : list.get(0);
    }

    public synchronized long count(Selector selector) throws DbException {
        try {
            Table t = table(selector.getEntityType());
            Cursor c = db.rawQuery("SELECT COUNT(*) FROM " + t.name + selector.getClause(), selector.getArgs());
            try {
                return c.moveToFirst() ? c.getLong(0) : 0;
            } finally {
                c.close();
            }
        } catch (Exception e) {
            throw wrap(e);
        }
    }

    private static DbException wrap(Exception e) {
        return e instanceof DbException ? (DbException) e : new DbException(e);
    }

    private static String q(String name) {
        return "\"" + name + "\"";
    }

    /** The class's table, created in this database on first use. */
    private Table table(Class<?> type) throws DbException {
        Table t = meta(type);
        if (created.add(type)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(t.name).append(" (")
                    .append(q(t.id.getName())).append(t.auto ? " INTEGER PRIMARY KEY AUTOINCREMENT"
                            : " " + sqlType(t.id.getType()) + " PRIMARY KEY");
            for (Field f : t.columns) {
                if (f != t.id) sql.append(", ").append(q(f.getName())).append(' ').append(sqlType(f.getType()));
            }
            try {
                db.execSQL(sql.append(')').toString());
            } catch (RuntimeException e) {
                created.remove(type);
                throw new DbException(e);
            }
        }
        return t;
    }

    private static synchronized Table meta(Class<?> type) throws DbException {
        Table t = TABLES.get(type);
        if (t != null) return t;
        t = new Table();
        t.type = type;
        t.name = q(type.getName().replace('.', '_'));
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || !PLAIN.contains(f.getType())) continue;
                f.setAccessible(true);
                t.columns.add(f);
                if (f.isAnnotationPresent(Id.class) || t.id == null && ("id".equals(f.getName()) || "_id".equals(f.getName()))) t.id = f;
            }
        }
        if (t.id == null) throw new DbException("no id field in " + type.getName());
        Class<?> k = t.id.getType();
        t.auto = k == int.class || k == Integer.class || k == long.class || k == Long.class;
        TABLES.put(type, t);
        return t;
    }

    private static String sqlType(Class<?> k) {
        if (k == String.class) return "TEXT";
        if (k == float.class || k == Float.class || k == double.class || k == Double.class) return "REAL";
        return "INTEGER";
    }

    private static ContentValues values(Table t, Object entity, boolean withId) throws IllegalAccessException {
        ContentValues cv = new ContentValues();
        for (Field f : t.columns) {
            if (f == t.id && !withId) continue;
            Object v = f.get(entity);
            // Column names here are always the field names; xUtils 2 takes the name from a @Column
            // annotation when one is present.
            String k = f.getName();
            if (v == null) cv.putNull(k);
            else if (v instanceof Boolean) cv.put(k, (Boolean) v ? 1L : 0L);
            else if (v instanceof Float || v instanceof Double) cv.put(k, ((Number) v).doubleValue());
            else if (v instanceof Number) cv.put(k, ((Number) v).longValue());
            else cv.put(k, v.toString());
        }
        return cv;
    }

    private static Object read(Table t, Cursor c) throws Exception {
        Constructor<?> ctor = t.type.getDeclaredConstructor();
        ctor.setAccessible(true);
        Object o = ctor.newInstance();
        for (Field f : t.columns) {
            int i = c.getColumnIndex(f.getName());
            if (i < 0 || c.isNull(i)) continue;
            Class<?> k = f.getType();
            Object v;
            if (k == String.class) v = c.getString(i);
            else if (k == boolean.class || k == Boolean.class) v = c.getLong(i) != 0;
            else if (k == int.class || k == Integer.class) v = c.getInt(i);
            else if (k == long.class || k == Long.class) v = c.getLong(i);
            else if (k == short.class || k == Short.class) v = c.getShort(i);
            else if (k == float.class || k == Float.class) v = c.getFloat(i);
            else v = c.getDouble(i);
            f.set(o, v);
        }
        return o;
    }

    private static final class Table {
        Class<?> type;
        String name;
        Field id;
        boolean auto;
        final List<Field> columns = new ArrayList<Field>();

    }
}
