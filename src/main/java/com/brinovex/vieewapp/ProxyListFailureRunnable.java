/*
 * Built with ProxyListLoader, it reports a failure on the activity reached through the loader's
 * holder and then schedules a delayed title reset.
 */
package com.brinovex.vieewapp;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

final class ProxyListFailureRunnable implements Runnable {
    final ProxyListLoader owner;

    ProxyListFailureRunnable(ProxyListLoader loader) {
        this.owner = loader;
    }

    @Override
    public final void run() {
        // Stops the refresh spinner and shows R.string.fgp as the title. SetTitleRunnable runs
        // 5000 ms (5 s) later.
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.owner.holder.activity.findCachedView(ViewIds.swiperefresh);
        // Stops the spinner that the pull-to-refresh started, which would otherwise keep turning
        // after the failure.
        swipeRefreshLayout.setRefreshing(false);
        // The failure text stays as the title until SetTitleRunnable runs; that runnable is given
        // this instance, which is how it reaches the activity.
        this.owner.holder.activity.setTitle((CharSequence) this.owner.holder.activity.getString(R.string.fgp));
        // The no-argument Handler needs a Looper on the current thread.
        new Handler().postDelayed(new SetTitleRunnable(this), 5000);
    }
}
