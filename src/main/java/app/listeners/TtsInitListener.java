/*
 * Text-to-speech init handler for the live chat screen. Once the engine reports success, it sets
 * UK English, normal rate and pitch, and speaks the given text, flushing anything already queued.
 * Otherwise it only logs.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.util.Log;

import com.oblanor.niloyhero.activity.LiveChatNewActivity;

import java.util.Locale;

public class TtsInitListener implements TextToSpeech.OnInitListener {

    public final LiveChatNewActivity activity;
    public final String text;

    /**
     * activity.tts must be assigned by the time onInit runs, since it is read there.
     */
    public TtsInitListener(LiveChatNewActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            activity.tts.setLanguage(Locale.UK);
            activity.tts.setSpeechRate(1.0f);
            activity.tts.setPitch(1.0f);
            activity.tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
        } else {
            Log.e("TTS", "Initialization failed");
        }
    }
}
