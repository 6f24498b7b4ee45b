package com.brinovex.vieewapp;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

final class RefreshSetup extends e.e.b.k implements e.e.a.l {
   final SeriesFragment fragment;
   final SwipeRefreshLayout layout;

   @Override
   public Object a(Object receiver) {
      this.loadData((h.a.a.a_2)receiver);
      return e.l.a;
   }

   /**
    * Wraps this object in a SeriesPageParser. That parser reaches the fragment and the layout back
    * through it.
    */
   public final void loadData(h.a.a.a_2<SeriesFragment> receiver) {
      e.e.b.j.b(receiver, "receiver$0");
      h.a.a.c.a.a_2.a(this.fragment, (e.e.a.l)(new SeriesPageParser(this)));
   }

   RefreshSetup(SeriesFragment fragment, SwipeRefreshLayout layout) {
      super(1);
      this.fragment = fragment;
      this.layout = layout;
   }
}
