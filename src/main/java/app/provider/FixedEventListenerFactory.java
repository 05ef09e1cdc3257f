/*
 * Gives OkHttp one shared EventListener for every call: create ignores the call it is given and
 * always returns the listener passed to the constructor.
 */
package app.provider;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * Ignores the call and returns the same EventListener every time.
 */
public final class FixedEventListenerFactory implements EventListener.Factory {
    public final EventListener eventListener;

    public FixedEventListenerFactory(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public EventListener create(Call call) {
        return eventListener;
    }
}
