// Replacement for the AndroidEventBus library, which no registry serves: delivers a posted event, on the main thread, to every registered @Subscriber method of the same tag whose parameter accepts it.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final Map<Object, List<Method>> subscribers = new IdentityHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /** Finds the subscriber's @Subscriber methods, its superclasses' included. */
    public synchronized void register(Object subscriber) {
        if (subscribers.containsKey(subscriber)) return;
        List<Method> methods = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Class<?> c = subscriber.getClass(); c != null && !c.getName().startsWith("android.")
                && !c.getName().startsWith("java."); c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                // An overridden method is kept once, from the subclass.
                String signature = m.getName() + Arrays.toString(m.getParameterTypes());
                if (m.isAnnotationPresent(Subscriber.class) && m.getParameterTypes().length == 1 && !seen.contains(signature)) {
                    seen.add(signature);
                    m.setAccessible(true);
                    methods.add(m);
                }
            }
        }
        subscribers.put(subscriber, methods);
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    private synchronized boolean isRegistered(Object subscriber) {
        return subscribers.containsKey(subscriber);
    }

    public void post(Object event, String tag) {
        List<Object[]> targets = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<Object, List<Method>> e : subscribers.entrySet()) {
                for (Method m : e.getValue()) {
                    if (m.getAnnotation(Subscriber.class).tag().equals(tag) && accepts(m.getParameterTypes()[0], event)) {
                        targets.add(new Object[]{e.getKey(), m});
                    }
                }
            }
        }
        for (final Object[] t : targets) {
            Runnable deliver = new Runnable() {
                @Override
                public void run() {
                    if (isRegistered(t[0])) invoke(t[0], (Method) t[1], event);
                }
            };
            if (Looper.myLooper() == Looper.getMainLooper()) deliver.run();
            else mainHandler.post(deliver);
        }
    }

    private static boolean accepts(Class<?> type, Object event) {
        if (event == null) return !type.isPrimitive();
        // A primitive parameter takes its boxed class: the class of the default held in a one-slot array.
        if (type.isPrimitive()) type = Array.get(Array.newInstance(type, 1), 0).getClass();
        return type.isInstance(event);
    }

    private static void invoke(Object subscriber, Method m, Object event) {
        try {
            m.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            // A subscriber's exception is rethrown to the poster or the main thread, unlike
            // AndroidEventBus, whose default handler prints the stack trace and goes on.
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
