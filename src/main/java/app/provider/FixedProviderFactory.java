package app.provider;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * Ignores the call and returns the same ProviderHolder every time.
 */
public final class FixedProviderFactory implements EventListener.Factory {
    public final EventListener provider;

    public FixedProviderFactory(EventListener service) {
        this.provider = service;
    }

    @Override
    public EventListener create(Call call) {
        return provider;
    }
}
