/*
 * Stand-in for io.realm.RealmResults: the objects a query matched, in the order of creation
 * (see Realm).
 */
package io.realm;

import java.util.ArrayList;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {
}
