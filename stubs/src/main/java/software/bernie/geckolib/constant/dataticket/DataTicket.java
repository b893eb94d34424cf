// Stand-in for GeckoLib's DataTicket: a named, typed key.
package software.bernie.geckolib.constant.dataticket;

public final class DataTicket<D> {
    private final String id;
    private final Class<? extends D> type;

    private DataTicket(String id, Class<? extends D> type) {
        this.id = id;
        this.type = type;
    }

    public static <D> DataTicket<D> create(String id, Class<? extends D> type) {
        return new DataTicket<>(id, type);
    }

    public String id() {
        return id;
    }

    @Override
    public String toString() {
        return id;
    }
}
