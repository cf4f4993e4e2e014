/* Stand-in for the Newton analytics and push SDK (com.mileren.newton, not published): it records
 * the events and timed events it is sent, so that they can be read back. */
package com.mileren.newton;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Newton {
    /** One recorded call: kind is "event", "timedStart" or "timedStop". */
    public static final class Sent {
        public final String kind;
        public final String name;
        public final SimpleObject properties;

        Sent(String kind, String name, SimpleObject properties) {
            this.kind = kind;
            this.name = name;
            this.properties = properties;
        }
    }

    private static Newton shared;
    private final List<Sent> sent = Collections.synchronizedList(new ArrayList<>());
    private final PushManager pushManager = new PushManager();
    private final String userToken;

    private Newton(String secret) {
        userToken = "local-" + Integer.toHexString(secret.hashCode());
    }

    public static synchronized Newton getSharedInstanceWithConfig(Context context, String secret, SimpleObject config) {
        if (shared == null) shared = new Newton(secret);
        return shared;
    }

    public static Newton getSharedInstanceWithConfig(Context context, String secret) {
        return getSharedInstanceWithConfig(context, secret, null);
    }

    /** Throws until an instance was created with a config, as the SDK does. */
    public static synchronized Newton getSharedInstance() {
        if (shared == null) throw new IllegalStateException("Newton was not initialised");
        return shared;
    }

    public PushManager getPushManager() {
        return pushManager;
    }

    public String getUserToken() {
        return userToken;
    }

    public void sendEvent(String name, SimpleObject properties) {
        sent.add(new Sent("event", name, properties));
    }

    public void timedEventStart(String name, SimpleObject properties) {
        sent.add(new Sent("timedStart", name, properties));
    }

    public void timedEventStop(String name, SimpleObject properties) {
        sent.add(new Sent("timedStop", name, properties));
    }

    /** What was sent so far, oldest first. */
    public List<Sent> getSent() {
        synchronized (sent) {
            return new ArrayList<>(sent);
        }
    }

    public static class PushManager {
        public void registerDevice() {
        }
    }
}
