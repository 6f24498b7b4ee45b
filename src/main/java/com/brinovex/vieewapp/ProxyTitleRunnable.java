package com.brinovex.vieewapp;

final class ProxyTitleRunnable implements Runnable {
    final HistoryRefreshRunnable owner;

    ProxyTitleRunnable(HistoryRefreshRunnable historyRefreshRunnable) {
        this.owner = historyRefreshRunnable;
    }

    @Override
    public final void run() {
        // Restores the R.string.proxy title once HistoryRefreshRunnable's 5000 ms delay has
        // passed.
        this.owner.owner.holder.activity.setTitle((CharSequence) this.owner.owner.holder.activity.getString(R.string.proxy));
    }
}
