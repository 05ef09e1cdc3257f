/*
 * Click handler for the chat screen's record button. It puts the activity in voice mode and
 * launches the system speech recogniser for free-form speech in the device's default locale.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.Toast;

import com.oblanor.niloyhero.activity.LiveChatNewActivity;

import java.util.Locale;

/**
 * Starts speech input; the recognised text comes back to the chat screen with request code 1000,
 * and the reply is then read aloud.
 */
public class LiveChatRecordClickListener implements View.OnClickListener {
    public final LiveChatNewActivity activity;

    public LiveChatRecordClickListener(LiveChatNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Set before launching, so it stays voice even when no recogniser is found and the toast
        // is shown.
        activity.inputMode = "voice";
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak to the NiloyHero Assistant");
        try {
            // Throws ActivityNotFoundException when no app handles speech recognition; that case
            // is caught below.
            activity.startActivityForResult(intent, 1000);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "Speech input is not available.", Toast.LENGTH_SHORT).show();
        }
    }
}
