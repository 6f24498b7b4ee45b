/*
 * Stand-in for Anko's AnkoInternals object (org.jetbrains.anko.internals, not served by any
 * registry). The project's Java callers only read its instance (AnkoInternals.INSTANCE) before
 * building an AnkoContextImpl; nothing of it is called.
 */
package org.jetbrains.anko.internals

/**
 * Empty here, unlike Anko's, which holds helper functions.
 */
object AnkoInternals
