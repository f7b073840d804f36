package util;

public final class ListenerRegistry {
    public interface Event {
        void invoke(Object listener);
    }
}
