/*
 * Supplies EventBus with a prebuilt table of subscriber methods, so registering a listed class
 * avoids reflective scanning. The static block fills a HashMap once when the class loads, keyed by
 * subscriber class, and getSubscriberInfo only looks a class up. MyApplication passes an instance
 * to the EventBus builder before the default bus is installed.
 */
package com.teldelix.app;

import com.teldelix.app.event.MessageEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * Subscriber index for EventBus. Every class here subscribes to MessageEvent through a method named
 * onMyEvent on the main thread. If that method is renamed, or its parameter type changed, the
 * matching entry must be updated to match.
 */
public class MyEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact subscriber class; it is written only in the static block and only read
     * afterwards.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // Fifteen classes are listed below, and each has exactly one entry naming one method.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The true argument tells EventBus to also check the superclass for subscriber methods.
        // Each SubscriberMethodInfo gives the method name, its event type and the delivery thread,
        // and these have to match the real method in the class.
        putIndex(new SimpleSubscriberInfo(com.teldelix.app.ui.login.RegisterActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onMyEvent", MessageEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldelix.app.fragment.found.NewFoundFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onMyEvent", MessageEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldelix.app.ui.mine.couponOffers.OffersDetailsActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onMyEvent", MessageEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldelix.app.fragment.home.recommend.HRecommendFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onMyEvent", MessageEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldelix.app.ui.comment.CommentDialog.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onMyEvent", MessageEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldelix.app.ui.login.LoginActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onMyEvent", MessageEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldelix.app.fragment.mine.MWorksFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onMyEvent", MessageEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldelix.app.ui.mine.couponOffers.OffersActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onMyEvent", MessageEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldelix.app.fragment.found.FoundContentFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onMyEvent", MessageEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldelix.app.ui.activities.ActDetailsActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onMyEvent", MessageEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldelix.app.ui.main.MainActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onMyEvent", MessageEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldelix.app.fragment.mine.OtherWorksFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onMyEvent", MessageEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldelix.app.ui.login.SetNewPwdActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onMyEvent", MessageEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldelix.app.fragment.mine.MineFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onMyEvent", MessageEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldelix.app.ui.contacts.BindMobileActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onMyEvent", MessageEvent.class, ThreadMode.MAIN),
        }));

    }

    private static void putIndex(SubscriberInfo info) {
        // Adding the same class twice would replace the earlier entry, because the class is the
        // map key.
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // The lookup is by exact class, so a subclass that is not listed gets null. EventBus then
        // finds that class's subscriber methods by reflection instead.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
