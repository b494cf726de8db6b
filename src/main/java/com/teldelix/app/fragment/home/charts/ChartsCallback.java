/*
 * Declares a public interface in the charts package with no members.
 */
package com.teldelix.app.fragment.home.charts;

public interface ChartsCallback {
}
