package com.belsaro.ui.features.search;

public abstract class SearchDefaults {

    /**
     * Refers to the same object as NavBarListViewFactory.INSTANCE, read once when this class
     * loads.
     */
    public static final NavBarListViewFactory DEFAULT = NavBarListViewFactory.INSTANCE;
}
