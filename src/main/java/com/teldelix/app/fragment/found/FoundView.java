package com.teldelix.app.fragment.found;

/**
 * View side of the old found page (FoundFragment). That page loads nothing itself, so no
 * presenter calls back through it yet.
 */
public interface FoundView {
}
