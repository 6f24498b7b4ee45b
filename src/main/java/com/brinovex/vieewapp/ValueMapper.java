/*
 * Stateless Function1 with one shared instance, returning the full matched text of a regex
 * MatchResult rather than any group; null input fails the parameter check.
 */
package com.brinovex.vieewapp;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.MatchResult;

final class ValueMapper extends Lambda<String> implements Function1<MatchResult, String> {
   public static final ValueMapper instance = new ValueMapper();

   @Override
   public final String invoke(MatchResult match) {
      Intrinsics.checkNotNullParameter(match, "it");
      return match.getValue();
   }

   ValueMapper() {
      super(1);
   }
}
