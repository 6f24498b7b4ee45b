package com.brinovex.vieewapp;

/**
 * Declares no members; all behavior comes from androidx.core.content.FileProvider.
 */
public final class GenericFileProvider extends androidx.core.content.FileProvider {}
