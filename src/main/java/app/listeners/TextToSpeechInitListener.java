/*
 * Init listener for the activity's text-to-speech engine. Once the engine reports success, it sets
 * UK English at normal rate and pitch and speaks the text it was given.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.util.Log;

import com.oblanor.niloyhero.activity.InterestedAreaActivity;

import java.util.Locale;

public class TextToSpeechInitListener implements TextToSpeech.OnInitListener {
    public final InterestedAreaActivity activity;
    public final String text;

    public TextToSpeechInitListener(InterestedAreaActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }
    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {

            // All setup waits for SUCCESS, because the engine is not ready until onInit reports
            // it.
            activity.tts.setLanguage(Locale.UK);
            activity.tts.setSpeechRate(1.0f);
            activity.tts.setPitch(1.0f);
            // QUEUE_FLUSH drops anything still queued, so only this text is spoken.
            activity.tts.speak(this.text, TextToSpeech.QUEUE_FLUSH, null, null);
        } else {
            Log.e("TTS", "Initialization failed");
        }
    }
}
