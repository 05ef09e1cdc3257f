/*
 * Finishes text-to-speech setup for the customer dashboard. When the engine reports success it
 * asks for UK English; a failed setup or an unsupported language is only logged.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.util.Log;

import com.oblanor.niloyhero.activity.CustomerDashboardActivity;

import java.util.Locale;

public class CustomerTtsInitListener implements TextToSpeech.OnInitListener {

    public final CustomerDashboardActivity activity;

    public CustomerTtsInitListener(CustomerDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // Reads the activity's textToSpeech field, so that field must already hold the engine
            // when onInit runs.
            int result = activity.textToSpeech.setLanguage(Locale.UK);

            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Language not supported");
            }
        } else {
            Log.e("TTS", "Initialization failed");
        }
    }
}
