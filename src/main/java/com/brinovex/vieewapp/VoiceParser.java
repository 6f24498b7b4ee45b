/*
 * Parses the voice text given to VoiceSelectActivity in the background through doAsync into two
 * parallel lists: display names and the values returned on selection. Both lists go to
 * VoiceListRunnable on the UI thread, which shows the names and maps a tapped row back to its
 * value.
 */
package com.brinovex.vieewapp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;
import org.jetbrains.anko.internals.AnkoInternals;

final class VoiceParser extends Lambda implements Function1 {
    final VoiceSelectActivity activity;
    final String text;

    public final void parseVoices(AnkoAsyncContext<VoiceSelectActivity> receiver) {
        VoiceSelectActivity ctx = this.activity;
        AnkoInternals ctxWrapper = AnkoInternals.INSTANCE;
        AnkoContext r = (AnkoContext) new AnkoContextImpl(this.activity, ctx, false);
        ArrayList names = new ArrayList();
        ArrayList values = new ArrayList();
        // Each line is "name-value".
        Iterator iterator = StringsKt.split((CharSequence) this.text, new String[]{"\n"}, false, 0).iterator();

        // Each line is split on every "-". "a-b-c" gives name "a" and value "b"; a line without
        // "-", such as the empty one after a trailing newline, is skipped.
        while (iterator.hasNext()) {
            String voice = (String) iterator.next();
            List parts = StringsKt.split((CharSequence) voice, new String[]{"-"}, false, 0);
            if (parts.size() < 2) {
                continue;
            }
            // Both lists gain exactly one entry per accepted line, which keeps names and values
            // aligned by index. For example, "A-1\nB-2\n" gives names A and B and values 1 and 2.
            // Names are wrapped as SeasonItem objects with a first argument of -1.
            names.add(new SeasonItem(-1, (String) parts.get(0)));
            values.add(parts.get(1));
        }

        // Posted even when no line matched, so the list view is still given an adapter, just an
        // empty one.
        ctx.runOnUiThread((Runnable) (new VoiceListRunnable(names, values, this)));
    }

    @Override
    public Object invoke(Object receiver) {
        this.parseVoices((AnkoAsyncContext) receiver);
        return Unit.INSTANCE;
    }

    VoiceParser(VoiceSelectActivity activity, String text) {
        // super(1) records that the lambda takes one argument, the Anko async context.
        super(1);
        this.activity = activity;
        this.text = text;
    }
}
