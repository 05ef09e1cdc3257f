/*
 * Fans one FontResult out to every consumer queued under its key. Under FontRequestLoader.lock it
 * takes the list and removes the key, then calls each consumer in queue order outside the lock. A
 * later call for the same key finds nothing and returns.
 */
package app.fonts;

import java.util.ArrayList;

import app.fonts.FontRequestLoader.FontResult;
import androidx.core.util.Consumer;

public class PendingRequestCallback implements Consumer<FontResult> {
    public final String key;

    public PendingRequestCallback(String key) {
        this.key = key;
    }

    @Override
    public void accept(FontResult result) {
        ArrayList<Consumer<FontResult>> pendingReplies;
        synchronized (FontRequestLoader.lock) {
            pendingReplies = FontRequestLoader.pendingRequests.get(key);
            if (pendingReplies == null) {
                return;
            }
            FontRequestLoader.pendingRequests.remove(key);
        }

        for (int i = 0; i < pendingReplies.size(); ++i) {
            pendingReplies.get(i).accept(result);
        }
    }
}
