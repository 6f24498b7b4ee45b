/*
 * Kotlin Function1 over an AnkoAsyncContext of the fragment. Each invoke starts a new doAsync task
 * on the fragment, which runs a SeriesPageParser created around this object. This object keeps the
 * fragment and SwipeRefreshLayout for that parser to reach.
 */
package com.brinovex.vieewapp;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

public final class RefreshSetup extends Lambda<Unit> implements Function1<AnkoAsyncContext<SeriesFragment>, Unit> {
   final SeriesFragment fragment;
   final SwipeRefreshLayout layout;

   @Override
   public Unit invoke(AnkoAsyncContext<SeriesFragment> receiver) {
      this.loadData(receiver);
      return Unit.INSTANCE;
   }

   public final void loadData(AnkoAsyncContext<SeriesFragment> receiver) {
      Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");
      AsyncKt.doAsync(this.fragment, (Function1)(new SeriesPageParser(this)));
   }

   RefreshSetup(SeriesFragment fragment, SwipeRefreshLayout layout) {
      // Arity 1 matches Function1; the receiver is only null-checked, never otherwise used.
      super(1);
      this.fragment = fragment;
      this.layout = layout;
   }
}
