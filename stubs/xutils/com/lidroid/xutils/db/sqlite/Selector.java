// Stand-in for xUtils 2 (com.lidroid.xutils), written for this project from its callers.
package com.lidroid.xutils.db.sqlite;

public class Selector {
    private final Class<?> entityType;
    private WhereBuilder where;
    private String orderBy;
    private int limit = -1;
    private int offset;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Selector where(WhereBuilder where) {
        this.where = where;
        return this;
    }

    public Selector where(String column, String op, Object value) {
        where = WhereBuilder.b(column, op, value);
        return this;
    }

    /** Appends to the current condition without parentheses. */
    public Selector and(String column, String op, Object value) {
        where.and(column, op, value);
        return this;
    }

    public Selector orderBy(String column, boolean desc) {
        orderBy = "\"" + column + "\"" + (desc ? " DESC" : "");
        return this;
    }

    public Selector limit(int limit) {
        this.limit = limit;
        return this;
    }

    public Selector offset(int offset) {
        this.offset = offset;
        return this;
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    /** The WHERE / ORDER BY / LIMIT part of the query, with ? for each value. */
    public String getClause() {
        // Values go into the clause as ? placeholders and come back through getArgs, whereas
        // xUtils writes quoted values straight into the SQL text.
        return (where == null ? "" : " WHERE " + where.sql()) + (orderBy == null ? "" : " ORDER BY " + orderBy)
                + (limit < 0 && offset == 0 ? "" : " LIMIT " + limit + " OFFSET " + offset);
    }

    public String[] getArgs() {
        return where == null ? new String[0] : where.args().toArray(new String[0]);
    }
}
