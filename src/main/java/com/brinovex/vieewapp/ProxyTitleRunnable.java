package com.brinovex.vieewapp;

final class ProxyTitleRunnable implements Runnable {
    final KeyFailureRunnable owner;

    ProxyTitleRunnable(KeyFailureRunnable keyFailureRunnable) {
        this.owner = keyFailureRunnable;
    }

    @Override
    public final void run() {
        // Restores the R.string.proxy title once KeyFailureRunnable's 5000 ms delay has
        // passed.
        this.owner.owner.holder.activity.setTitle((CharSequence) this.owner.owner.holder.activity.getString(R.string.proxy));
    }
}
