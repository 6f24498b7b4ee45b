/*
 * Stand-in for Anko's AnkoContext and AnkoContextImpl (org.jetbrains.anko, not served by any
 * registry): a UI context naming the Context views are built in and the owner they belong to.
 * The project's callers only construct it, as AnkoContextImpl(ctx, owner, false).
 */
package org.jetbrains.anko

import android.content.Context

/**
 * Unlike Anko's, no ViewManager and no view property here.
 */
interface AnkoContext<out T> {
    val ctx: Context
    val owner: T
}

/** [setContentView] tells whether a view built in this context becomes the owner activity's content. */
open class AnkoContextImpl<T>(
    override val ctx: Context,
    override val owner: T,
    val setContentView: Boolean
) : AnkoContext<T>
