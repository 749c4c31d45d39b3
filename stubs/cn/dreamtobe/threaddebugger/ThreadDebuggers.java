package cn.dreamtobe.threaddebugger;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for ThreadDebugger's ThreadDebuggers (cn.dreamtobe.threaddebugger), written from the
 * app's calls: the thread-name prefixes to watch, each counted under a tag.
 */
public class ThreadDebuggers {
    final Map<String, String> tagsByPrefix = new LinkedHashMap<>();
    final Map<String, Integer> counts = new LinkedHashMap<>();

    public static ThreadDebuggers create() {
        return new ThreadDebuggers();
    }

    /** Counts the threads whose name starts with prefix, under the prefix itself. */
    public ThreadDebuggers add(String prefix) {
        return add(prefix, prefix);
    }

    public ThreadDebuggers add(String prefix, String tag) {
        tagsByPrefix.put(prefix, tag);
        return this;
    }

    /** Counts the live threads per tag; true when a count differs from the last one. */
    synchronized boolean update() {
        Map<String, Integer> now = new LinkedHashMap<>();
        for (String tag : tagsByPrefix.values()) now.put(tag, 0);
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            for (Map.Entry<String, String> entry : tagsByPrefix.entrySet()) {
                if (thread.getName().startsWith(entry.getKey())) {
                    now.put(entry.getValue(), now.get(entry.getValue()) + 1);
                    break;
                }
            }
        }
        boolean changed = !now.equals(counts);
        counts.clear();
        counts.putAll(now);
        return changed;
    }

    @Override
    public synchronized String toString() {
        return "threads " + counts;
    }
}
