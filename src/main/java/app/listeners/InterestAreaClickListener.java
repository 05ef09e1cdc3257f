package app.listeners;

import app.util.ActivityHelper;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.oblanor.niloyhero.activity.InterestedAreaActivity;

public class InterestAreaClickListener implements View.OnClickListener {

    public final InterestedAreaActivity activity;

    public InterestAreaClickListener(InterestedAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityHelper.hideKeyboard(activity);
        activity.nameLayout.setVisibility(View.GONE);
        // The name is used untrimmed; an empty name gives "Hello Mr. . Please select your interest
        // area." A new engine is created on every tap, once the previous one is shut down.
        activity.tts.shutdown();
        String prompt = "Hello Mr. " + activity.nameInput.getEditText().getText().toString() + ". Please select your interest area.";
        activity.tts = new TextToSpeech(activity, new TextToSpeechInitListener(activity, prompt));
        activity.interestAreaLayout.setVisibility(View.VISIBLE);
    }
}
