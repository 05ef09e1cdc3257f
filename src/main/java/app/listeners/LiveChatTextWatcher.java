/*
 * Watches the chat input and swaps the send and record buttons depending on whether the box holds
 * any text. Only onTextChanged acts; the other two callbacks do nothing. Typing also stops and
 * shuts down the text-to-speech engine whenever one is held.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.oblanor.niloyhero.activity.LiveChatNewActivity;

public class LiveChatTextWatcher implements TextWatcher {
    public final LiveChatNewActivity activity;

    public LiveChatTextWatcher(LiveChatNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The send button shows while the box holds text, the record button once it is empty.
        if (charSequence.length() > 0) {

            // The null check skips this when no engine exists. tts is left set afterwards, so each
            // later keystroke repeats both calls on the same engine.
            if (activity.tts != null) {
                activity.tts.stop();
                activity.tts.shutdown();
            }

            activity.sendButton.setVisibility(View.VISIBLE);
            activity.recordButton.setVisibility(View.GONE);
        } else {
            activity.sendButton.setVisibility(View.GONE);
            activity.recordButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
