/*
 * Does the same setup as the customer listener, but through the guest dashboard's tts field. On
 * success it requests UK English, and any failure is only logged.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.util.Log;

import com.oblanor.niloyhero.activity.GuestDashboardActivity;

import java.util.Locale;

public class GuestTtsInitListener implements TextToSpeech.OnInitListener {

    public final GuestDashboardActivity activity;

    public GuestTtsInitListener(GuestDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // setLanguage reports problems through its return code rather than by throwing, hence
            // the explicit check below.
            int result = activity.tts.setLanguage(Locale.UK);

            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Language not supported");
            }
        } else {
            Log.e("TTS", "Initialization failed");
        }
    }
}
