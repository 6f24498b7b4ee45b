/*
 * Stand-in for adapster 1.0.13 (com.arthurivanets.adapster, a runtime dependency of
 * persistentsearchview 1.1.3, not served by any registry). Only the members persistentsearchview's
 * compiled classes use (found with javap -c); written from those uses.
 */
package com.arthurivanets.adapster.model.markers;

/** An item that can be told apart from others by a key. */
public interface Trackable<KT> {
    KT getTrackKey();
}
