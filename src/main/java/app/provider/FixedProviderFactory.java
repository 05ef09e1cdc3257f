package app.provider;

import app.http.Call;
import app.http.ProviderHolder;

/**
 * Ignores the call and returns the same ProviderHolder every time.
 */
public final class FixedProviderFactory implements ProviderHolder.ProviderFactory {
    public final ProviderHolder provider;

    public FixedProviderFactory(ProviderHolder service) {
        this.provider = service;
    }

    @Override
    public ProviderHolder get(Call call) {
        return provider;
    }
}
