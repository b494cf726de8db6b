package com.teldelix.app.callback;

/**
 * Gets item lists that were added, removed, changed or selected, plus text changes and on/off text
 * toggles.
 */
public interface MultiActionListener {
    void onItemsAdded(String... addedItems);

    void onItemsRemoved(String... removedItems);

    void onItemsChanged(String... changedItems);

    void onTextChanged(String text);

    void onItemsSelected(String... selectedItems);

    void onTextToggled(String text, boolean on);
}
