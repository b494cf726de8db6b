/*
 * Empty package-private class with no members or behavior.
 */
package com.teldelix.app.slide_delete;

class SlideDeleteStub {
}
