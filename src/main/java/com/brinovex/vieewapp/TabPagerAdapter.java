package com.brinovex.vieewapp;

import java.util.ArrayList;

/**
 * Fragment pager that keeps fragments and titles in two parallel lists.
 */
public final class TabPagerAdapter extends androidx.fragment.app.B {
    private final ArrayList<androidx.fragment.app.h_2> fragments;
    private final ArrayList<String> titles;

    public TabPagerAdapter(androidx.fragment.app.o manager) {
        super(manager);
        this.fragments = new ArrayList<>();
        this.titles = new ArrayList<>();
    }

    @Override
    public int a() {
        // The page count is the number of fragments added.
        return this.fragments.size();
    }

    /**
     * Position must be below the count, or the list throws.
     */
    @Override
    public androidx.fragment.app.h_2 c(int position) {
        return this.fragments.get(position);
    }

    /**
     * Adds to both lists together, so a page's title keeps the same index as its fragment.
     */
    public final void addFragment(androidx.fragment.app.h_2 fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    @Override
    public CharSequence a(int position) {
        return (CharSequence) this.titles.get(position);
    }
}
