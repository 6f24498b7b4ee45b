package com.brinovex.vieewapp;

/**
 * Fetches the published version string and reports the outcome through runOnUiThread: one message
 * for a newer version, another for up to date.
 */
final class CheckVersionLambda extends e.e.b.k implements e.e.a.l {
   final DrawerItemClickListener parent;

   public final void checkVersion(h.a.a.a_2<MainActivity> receiver) {
      e.e.b.j.b(receiver, "receiver$0");

      try {
         f.I client = this.parent.activity.getStore();
         f.M.Builder builder = new f.M.Builder();
         builder.b("http://version-api.example/apps/version?name=android");
         f.S body = client.a(builder.a()).execute().a();
         if (body != null) {
            // Compared with the literal 2.2.2, which AboutUsActivity also displays; both must
            // change together.
            String response = body.e();
            // A non-empty answer that differs from this build's version and is no error text means an update exists
            if (((CharSequence)response).length() != 0 && !e.e.b.j.a((Object)response, (Object)"2.2.2") && !e.i.s.a((CharSequence)response, (CharSequence)"rror", false, 2, null)) {
               MainActivity activity = this.parent.activity;
               h.a.a.a.a_2 companion = h.a.a.a.a_2.a;
               h.a.a.b_2 uiContext = (h.a.a.b_2)new h.a.a.c_2<>(activity, activity, false);
               this.parent.activity.runOnUiThread((Runnable)(new NewVersionRunnable(this, response)));
               return;
            }

            MainActivity activity = this.parent.activity;
            h.a.a.a.a_2 companion = h.a.a.a.a_2.a;
            h.a.a.b_2 uiContext = (h.a.a.b_2)new h.a.a.c_2<>(activity, activity, false);
            // An empty answer, exactly 2.2.2, or text containing "rror" all count as up to date.
            this.parent.activity.runOnUiThread((Runnable)(new LatestVersionRunnable(this)));
            return;
         }

         e.e.b.j.a();
      } catch (Exception exception) {
         // A network or read failure is only logged; no message is posted.
         exception.printStackTrace();
         return;
      }

      throw null;
   }

   CheckVersionLambda(DrawerItemClickListener parent) {
      super(1);
      this.parent = parent;
   }

   @Override
   public Object a(Object receiver) {
      this.checkVersion((h.a.a.a_2)receiver);
      return e.l.a;
   }
}
