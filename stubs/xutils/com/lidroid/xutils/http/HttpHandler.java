// Stand-in for xUtils 2 (com.lidroid.xutils), written for this project from its callers.
package com.lidroid.xutils.http;

/** A sent request; once cancelled, none of its callbacks run. */
public class HttpHandler<T> {
    private volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
