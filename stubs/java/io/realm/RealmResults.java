// Stand-in for the Realm SDK (io.realm), which the Maven registry does not serve and whose storage
// runs only on Android devices. The rows a query found, in insertion order.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RealmResults<E> extends AbstractList<E> {
    private final List<E> rows;

    RealmResults(List<E> rows) {
        this.rows = rows;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /** Keeps the first row of each value of the field. */
    public RealmResults<E> distinct(String fieldName) {
        Set<Object> seen = new HashSet<>();
        List<E> kept = new ArrayList<>();
        for (E row : rows) {
            if (seen.add(RealmQuery.fieldValue(row, fieldName))) {
                kept.add(row);
            }
        }
        return new RealmResults<>(kept);
    }
}
