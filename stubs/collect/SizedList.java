package collect;

import java.util.AbstractList;
import java.util.List;

/** Stand-in (app/util/DispatchHandler.java uses it) for a player-library immutable list that shows its size as a field. */
public final class SizedList<E> extends AbstractList<E> {
    public static final SizedList<Object> EMPTY = new SizedList<>(List.of());

    public final int size;
    private final List<E> items;

    public SizedList(List<E> items) {
        this.items = List.copyOf(items);
        this.size = this.items.size();
    }

    @Override public E get(int index) {
        return items.get(index);
    }

    @Override public int size() {
        return size;
    }
}
