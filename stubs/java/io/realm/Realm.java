/*
 * Stand-in for io.realm.Realm (the Realm mobile database), whose native library runs only on
 * Android: an in-memory store with just the members this app calls.
 */
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Realm {
    /** Every object made by createObject, in the order of creation, shared by all instances. */
    static List<RealmObject> objects = new ArrayList<>();
    private static final Realm INSTANCE = new Realm();
    private boolean inTransaction;

    /** Starts a fresh, empty store. */
    public static void init(Context context) {
        objects = new ArrayList<>();
    }

    public static Realm getDefaultInstance() {
        return INSTANCE;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    public void beginTransaction() {
        inTransaction = true;
    }

    public void commitTransaction() {
        inTransaction = false;
    }

    /** Releases nothing: every instance shares the one in-memory store, kept until the next init. */
    public void close() {
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        try {
            E object = clazz.getDeclaredConstructor().newInstance();
            objects.add(object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName() + " can't be created", e);
        }
    }
}
