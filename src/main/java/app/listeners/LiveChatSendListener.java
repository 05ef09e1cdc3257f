/*
 * Sends the typed chat text. An empty box gives a short toast and sends nothing; otherwise the
 * input mode is set to "text", the message is sent and the box is cleared.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.oblanor.niloyhero.activity.LiveChatNewActivity;

public class LiveChatSendListener implements View.OnClickListener {
    public final LiveChatNewActivity activity;

    public LiveChatSendListener(LiveChatNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // Only a fully empty string is rejected; whitespace-only text such as " " passes the check
        // and is sent as is.
        if (activity.messageInput.getText().toString().isEmpty()) {
            Toast.makeText(activity, "Please enter your message..", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.inputMode = "text";
        activity.sendMessage(activity.messageInput.getText().toString());

        activity.messageInput.setText("");

    }
}
