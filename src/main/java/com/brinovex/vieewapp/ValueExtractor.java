/*
 * Single shared, stateless function that maps a Kotlin regex MatchResult to the whole text it
 * matched, not a capture group; a null match fails Kotlin's parameter check.
 */
package com.brinovex.vieewapp;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.MatchResult;

final class ValueExtractor extends Lambda<String> implements Function1<MatchResult, String> {
   public static final ValueExtractor instance = new ValueExtractor();

   @Override
   public final String invoke(MatchResult match) {
      Intrinsics.checkNotNullParameter(match, "it");
      return match.getValue();
   }

   ValueExtractor() {
      super(1);
   }
}
