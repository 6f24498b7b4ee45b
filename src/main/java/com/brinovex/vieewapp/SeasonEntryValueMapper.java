/*
 * Maps a regex match to its whole matched text. This fits where a Kotlin function from MatchResult
 * to String is required, so a sequence of matches can become strings.
 */
package com.brinovex.vieewapp;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.MatchResult;

final class SeasonEntryValueMapper extends Lambda<String> implements Function1<MatchResult, String> {
   public static final SeasonEntryValueMapper INSTANCE = new SeasonEntryValueMapper();

   @Override
   public final String invoke(MatchResult it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return it.getValue();
   }

   SeasonEntryValueMapper() {
      super(1);
   }
}
