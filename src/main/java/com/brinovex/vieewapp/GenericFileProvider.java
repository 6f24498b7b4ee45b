package com.brinovex.vieewapp;

/**
 * Declares no members; all behavior comes from b.h.a.b_2.
 */
public final class GenericFileProvider extends b.h.a.b_2 {}
