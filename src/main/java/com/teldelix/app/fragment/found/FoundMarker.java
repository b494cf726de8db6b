/*
 * Empty interface with no methods, so implementing it adds no behaviour.
 */
package com.teldelix.app.fragment.found;

public interface FoundMarker {
}
