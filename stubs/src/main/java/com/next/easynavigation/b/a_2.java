/*
 * Stand-in for EasyNavigation 1.x (com.github.Vincent7Wong:EasyNavigation, JitPack only, not
 * served): the tab-click animation type (com.next.easynavigation.constant.Anim), under the
 * shortened name the app's MainActivity passes it by. The app only ever passes null (no
 * animation), so no animation values are defined.
 */
package com.next.easynavigation.b;

public enum a_2 {
}
