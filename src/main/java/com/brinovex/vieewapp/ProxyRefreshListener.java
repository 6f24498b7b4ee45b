/*
 * Answers a swipe-to-refresh on the proxy screen by running ProxyListLoader through Anko's
 * doAsync, off the main thread. The loader gets this listener and, through it, the activity, list
 * and adapter stored here.
 */
package com.brinovex.vieewapp;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import org.jetbrains.anko.AsyncKt;

final class ProxyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ProxyActivity.CardAdapter adapter;
    final ProxyActivity activity;
    final ArrayList list;

    ProxyRefreshListener(ProxyActivity proxyActivity, ArrayList list, ProxyActivity.CardAdapter cardAdapter) {
        this.activity = proxyActivity;
        this.list = list;
        this.adapter = cardAdapter;
    }

    @Override
    public final void onRefresh() {
        AsyncKt.doAsync(this.activity, null, new ProxyListLoader(this));
    }
}
