package com.brinovex.vieewapp;

/**
 * A stateless mapper that returns each entry's value. INSTANCE is shared.
 */
final class SeasonEntryValueMapper extends e.e.b.k<String> implements e.e.a.l<e.i.j, String> {
   public static final SeasonEntryValueMapper INSTANCE = new SeasonEntryValueMapper();

   @Override
   public final String a(e.i.j it) {
      e.e.b.j.b(it, "it");
      return it.getValue();
   }

   SeasonEntryValueMapper() {
      super(1);
   }
}
