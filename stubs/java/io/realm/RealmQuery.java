/*
 * Stand-in for io.realm.RealmQuery: filters the in-memory store by field values (see Realm).
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, long value) {
        return matching(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return matching(fieldName, value);
    }

    /** A long and an int of the same value are equal, as numbers in Realm are. */
    private RealmQuery<E> matching(String fieldName, Object value) {
        Field field;
        try {
            field = clazz.getDeclaredField(fieldName);
        } catch (NoSuchFieldException e) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '" + clazz.getSimpleName() + "'.");
        }
        field.setAccessible(true);
        conditions.add(object -> {
            try {
                Object stored = field.get(object);
                return stored instanceof Number && value instanceof Number
                        ? ((Number) stored).longValue() == ((Number) value).longValue()
                        : value.equals(stored);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
        return this;
    }

    public RealmResults<E> findAll() {
        // This stub copies the matches into a plain list when called, unlike Realm, whose results
        // are live and follow later changes to the data.
        RealmResults<E> results = new RealmResults<>();
        for (RealmObject object : Realm.objects) {
            if (clazz.isInstance(object) && conditions.stream().allMatch(c -> c.test(object))) {
                results.add(clazz.cast(object));
            }
        }
        return results;
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }
}
