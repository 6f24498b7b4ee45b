package com.brinovex.vieewapp;

final class ValueMapper extends e.e.b.k<String> implements e.e.a.l<e.i.j, String> {
   /**
    * Stateless, so the one shared instance can be reused anywhere.
    */
   public static final ValueMapper instance = new ValueMapper();

   @Override
   public final String a(e.i.j match) {
      e.e.b.j.b(match, "it");
      return match.getValue();
   }

   ValueMapper() {
      super(1);
   }
}
