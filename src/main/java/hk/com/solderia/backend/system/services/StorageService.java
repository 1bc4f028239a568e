/*
 * Holds one mutable in-memory list of records that subclasses fill through set and that callers
 * query by predicate, by index or in full. load and save are left to subclasses, which pull
 * records for a list of centers and persist them.
 */
package hk.com.solderia.backend.system.services;

import com.annimon.stream.IntPair;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;

import hk.com.solderia.backend.data.AbstractCenterRecord;

import java.util.ArrayList;
import java.util.List;

public abstract class StorageService<T, C extends AbstractCenterRecord> {
    private final java.util.List<T> list;

    protected StorageService() {
        this.list = new ArrayList<>();
    }

    protected void set(List<T> data) {
        this.list.clear();
        this.list.addAll(data);
    }

    public Optional<T> get(Predicate<? super T> predicate) {
        return Stream.ofNullable(this.list)
                .withoutNulls()
                .filter(predicate)
                .withoutNulls()
                .findFirst();
    }

    /**
     * Returns the live internal list, not a copy, so changes made by the caller alter what later
     * queries see.
     */
    public List<T> list() {
        return this.list;
    }

    public List<T> list(Predicate<? super T> predicate) {
        return Stream.ofNullable(this.list)
                .withoutNulls()
                .filter(predicate)
                .toList();
    }

    /**
     * Indices count every position, nulls included; single() throws if no element matches or if
     * more than one element matches.
     */
    public int getIndex(Predicate<? super IntPair<T>> predicate) {
        return Stream.ofNullable(this.list())
                .indexed()
                .filter(predicate)
                .map(IntPair::getFirst)
                .single();
    }

    public void clear() {
        this.list.clear();
    }

    public abstract void load(List<C> records);

    public abstract boolean save(List<T> data);
}
