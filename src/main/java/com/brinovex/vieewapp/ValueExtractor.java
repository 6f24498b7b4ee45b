package com.brinovex.vieewapp;

final class ValueExtractor extends e.e.b.k<String> implements e.e.a.l<e.i.j, String> {
   /**
    * Stateless, so the one shared instance can be reused anywhere.
    */
   public static final ValueExtractor instance = new ValueExtractor();

   @Override
   public final String a(e.i.j match) {
      e.e.b.j.b(match, "it");
      return match.getValue();
   }

   ValueExtractor() {
      super(1);
   }
}
