package com.wellevex.babyact.ui.message.adapter;

/**
 * Base of the row holders that MyAdapter.initView stores as a row's tag.
 */
public class BaseHolder<T> {
}
