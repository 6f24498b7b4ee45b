/*
 * Built with ProxyListLoader, it reports a failure on the activity reached through the loader's
 * holder and then schedules a delayed title reset.
 */
package com.brinovex.vieewapp;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

final class KeyFailureRunnable implements Runnable {
    final ProxyListLoader owner;

    KeyFailureRunnable(ProxyListLoader loader) {
        this.owner = loader;
    }

    @Override
    public final void run() {
        // Stops the refresh spinner and shows R.string.fgk for 5000 ms (5 s). ProxyTitleRunnable
        // then restores the R.string.proxy title.
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.owner.holder.activity.findCachedView(ViewIds.swiperefresh);
        // Without this, the spinner started by the pull-to-refresh would keep turning after the
        // failure.
        swipeRefreshLayout.setRefreshing(false);
        // The failure text replaces the title until ProxyTitleRunnable runs; that runnable is
        // given this instance, which is how it reaches the activity.
        this.owner.holder.activity.setTitle((CharSequence) this.owner.holder.activity.getString(R.string.fgk));
        // The no-argument Handler needs a Looper on the current thread.
        new Handler().postDelayed(new ProxyTitleRunnable(this), 5000);
    }
}
