/*
 * Two-way table between transport priorities and small integers, filled once in a static block.
 * DEFAULT maps to 0, VERY_LOW to 1 and HIGHEST to 2. The reverse SparseArray is built from the
 * forward map, so both directions agree.
 */
package app.priority;

import android.util.SparseArray;

import com.google.android.datatransport.Priority;

import java.util.HashMap;

public final class PriorityMapping {

    public static HashMap<Priority, Integer> priorityToValue = new HashMap<>();

    public static SparseArray<Priority> valueToPriority = new SparseArray<>();

    static {
        priorityToValue.put(Priority.DEFAULT, 0);
        priorityToValue.put(Priority.VERY_LOW, 1);
        priorityToValue.put(Priority.HIGHEST, 2);

        for (Priority priority: priorityToValue.keySet()) {
            valueToPriority.append(priorityToValue.get(priority), priority);
        }
    }

    public static int toValue(Priority priority) {
        Integer value = priorityToValue.get(priority);

        // Only the three mapped priorities succeed; any other priority, or null, throws.
        if (value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }

        return value;
    }

    public static Priority fromValue(int value) {
        Priority priority = valueToPriority.get(value);

        // For example, fromValue(1) returns VERY_LOW, while 3 or -1 throws.
        if (priority == null) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }

        return priority;
    }

}
