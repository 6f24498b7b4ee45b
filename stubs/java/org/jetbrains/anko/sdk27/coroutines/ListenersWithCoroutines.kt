/*
 * Stand-in for Anko's sdk27 coroutine listeners (org.jetbrains.anko.sdk27.coroutines, not served by
 * any registry): each sets the platform listener, and every event launches the suspend handler in
 * a coroutine on [context] (the main thread by default).
 * Java callers: Sdk27CoroutinesListenersWithCoroutinesKt.onClick(view, handler) /
 * onLongClick(view, handler), with handler a Function3<CoroutineScope, View, Continuation, Object>,
 * e.g. a Kotlin class implementing suspend (CoroutineScope, View?) -> Unit.
 */
@file:JvmName("Sdk27CoroutinesListenersWithCoroutinesKt")
@file:OptIn(DelicateCoroutinesApi::class)

package org.jetbrains.anko.sdk27.coroutines

import android.view.View
import android.widget.RadioGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

@JvmOverloads
fun View.onClick(context: CoroutineContext = Dispatchers.Main, handler: suspend CoroutineScope.(v: View?) -> Unit) {
    setOnClickListener { v ->
        GlobalScope.launch(context, CoroutineStart.DEFAULT) { handler(v) }
    }
}

/** The long click is reported as consumed when [returnValue] is true. */
@JvmOverloads
fun View.onLongClick(context: CoroutineContext = Dispatchers.Main, returnValue: Boolean = false, handler: suspend CoroutineScope.(v: View?) -> Unit) {
    setOnLongClickListener { v ->
        GlobalScope.launch(context, CoroutineStart.DEFAULT) { handler(v) }
        returnValue
    }
}

@JvmOverloads
fun RadioGroup.onCheckedChange(context: CoroutineContext = Dispatchers.Main, handler: suspend CoroutineScope.(group: RadioGroup?, checkedId: Int) -> Unit) {
    setOnCheckedChangeListener { group, checkedId ->
        GlobalScope.launch(context, CoroutineStart.DEFAULT) { handler(group, checkedId) }
    }
}
