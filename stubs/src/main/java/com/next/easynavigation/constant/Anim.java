/*
 * Stand-in for EasyNavigation 1.x (com.github.Vincent7Wong:EasyNavigation, JitPack only, not
 * served): Anim, the tab-click animation type. The app only ever passes null (no animation),
 * so no animation values are defined.
 */
package com.next.easynavigation.constant;

public enum Anim {
}
