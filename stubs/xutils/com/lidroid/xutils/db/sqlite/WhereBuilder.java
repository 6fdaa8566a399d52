// Stand-in for xUtils 2 (com.lidroid.xutils), written for this project from its callers.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

/** A flat condition: terms joined by AND / OR in the order given, no parentheses; values bound as parameters. */
public class WhereBuilder {
    private final StringBuilder sql = new StringBuilder();
    private final List<String> args = new ArrayList<String>();

    private WhereBuilder() {
    }

    public static WhereBuilder b(String column, String op, Object value) {
        return new WhereBuilder().add("", column, op, value);
    }

    public WhereBuilder and(String column, String op, Object value) {
        return add(" AND ", column, op, value);
    }

    public WhereBuilder or(String column, String op, Object value) {
        return add(" OR ", column, op, value);
    }

    private WhereBuilder add(String join, String column, String op, Object value) {
        sql.append(join).append('"').append(column).append("\" ");
        if (value == null) {
            sql.append("=".equals(op) ? "IS NULL" : "IS NOT NULL");
        } else {
            sql.append(op).append(" ?");
            args.add(value instanceof Boolean ? ((Boolean) value ? "1" : "0") : value.toString());
        }
        return this;
    }

    String sql() {
        return sql.toString();
    }

    List<String> args() {
        return args;
    }
}
