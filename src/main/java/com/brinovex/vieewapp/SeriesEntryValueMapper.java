/*
 * Turns a regex match into the full text it matched, serving as a Kotlin MatchResult-to-String
 * function, so a sequence of matches can be mapped to plain strings.
 */
package com.brinovex.vieewapp;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.MatchResult;

final class SeriesEntryValueMapper extends Lambda<String> implements Function1<MatchResult, String> {
   public static final SeriesEntryValueMapper INSTANCE = new SeriesEntryValueMapper();

   @Override
   public final String invoke(MatchResult it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return it.getValue();
   }

   SeriesEntryValueMapper() {
      super(1);
   }
}
