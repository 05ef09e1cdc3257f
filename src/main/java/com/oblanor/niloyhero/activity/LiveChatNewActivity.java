/*
 * Runs a chat screen that sends typed or spoken text to a chat service and shows the user's
 * messages and the replies in a vertical list. Each send adds a "user" entry, issues a Volley GET
 * with the URL-encoded message appended to the chat_url string, and reads the JSON reply key by
 * key. Object values fill dataList with BikeModel items and add a "ddl" entry, and any other value
 * adds a "bot" entry. ChatAdapter holds both messages and dataList by reference, so both are
 * changed in place before notifyDataSetChanged. In "voice" mode each text reply is also spoken,
 * and speech-recognition results arrive in onActivityResult and are sent like typed text.
 */
package com.oblanor.niloyhero.activity;

import com.android.volley.toolbox.Volley;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.VolleyLog;
import com.android.volley.VolleyError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblanor.niloyhero.R;


import app.listeners.TtsInitListener;
import app.listeners.LiveChatTextWatcher;
import app.listeners.LiveChatSendListener;
import app.listeners.LiveChatRecordClickListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;


import app.model.KeyValue;
import app.model.BikeModel;
import app.emi.ChatAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveChatNewActivity extends AppCompatActivity {
    /**
     * Compared case-insensitively with "voice" in sendMessage; while it stays "text", replies are
     * not spoken.
     */
    public String inputMode = "text";
    /**
     * Holds at most the engine made for the latest spoken reply; the previous one is shut down
     * before a new one is created.
     */
    public TextToSpeech tts;
    public static final int defaultIndex = 0;

    public RecyclerView chatList;
    public EditText messageInput;
    public ImageButton sendButton;
    public ImageButton recordButton;
    public ChatAdapter chatAdapter;
    /**
     * Each entry pairs a text with a role, "user", "bot" or "ddl", and the adapter renders them in
     * list order.
     */
    public ArrayList<KeyValue> messages;
    /**
     * Replaced wholesale by each object-valued reply, so it holds only the latest parsed models.
     */
    public List<BikeModel> dataList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_chat);

        // setup toolbar
        setupToolbar();

        // init widget
        init();
    }

    private void setupToolbar() {
        Log.i("LiveChatActivity", "setupToolbar: ");
        ActionBar actionBar = getSupportActionBar();
        String title = getResources().getString(R.string.menu_niloyhero_assistant);
        actionBar.setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void init() {
        Log.i("LiveChatActivity", "intiWidget: ");
        chatList = findViewById(R.id.idRVChats);
        sendButton = findViewById(R.id.idIBSend);
        messageInput = findViewById(R.id.idEdtMessage);
        messageInput.addTextChangedListener(new LiveChatTextWatcher(LiveChatNewActivity.this));

        // clear the request cache
        Volley.newRequestQueue(LiveChatNewActivity.this).getCache().clear();
        VolleyLog.d("Cache cleared.");

        messages = new ArrayList<>();
        sendButton.setOnClickListener(new LiveChatSendListener(LiveChatNewActivity.this));

        // speech to text
        recordButton = findViewById(R.id.idIVRecord);
        recordButton.setOnClickListener(new LiveChatRecordClickListener(LiveChatNewActivity.this));

        // The adapter gets both lists and the activity; sendMessage mutates those same lists and
        // then notifies it.
        chatAdapter = new ChatAdapter(messages, LiveChatNewActivity.this, dataList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        chatList.setLayoutManager(mLayoutManager);
        chatList.setAdapter(chatAdapter);
    }

    public final void sendMessage(String message) {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

        // check connectivity
        if (!isConnected) {
            Toast.makeText(getApplicationContext(), "Please check internet connection.", Toast.LENGTH_LONG).show();
            return;
        }

        // add message in array list
        messages.add(new KeyValue(message,"user"));

        // notify data set changed in adapter
        chatAdapter.notifyDataSetChanged();

        // build the chat service url
        String url = getString(R.string.chat_url) + Uri.encode(message);

        Log.i("LiveChatActivity", "sendMessage: "+ url);

        // GET request to the chat service
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // log the raw response
                Log.i("LiveChatActivity", "onResponse: "+ response);
                // extracting data from response.
                try {
                    // creating a new json object and
                    // initializing our json object with our response data.
                    JSONObject jsonObject = new JSONObject(response);
                    // Every top-level key adds at most one chat entry, in the order JSONObject
                    // returns its keys; the inner try lets one bad key fail without stopping the
                    // rest.
                    Iterator<String> iterator = jsonObject.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        String value = null;
                        try {
                            if (jsonObject.get(key) instanceof JSONObject) {
                                JSONObject jsonObj = jsonObject.getJSONObject(key);
                                Gson gson = new Gson();
                                Type type = new BikeModelListType().getType();
                                // The "data" value is parsed by Gson using the type supplied by
                                // BikeModelListType; a missing "data" key throws here and that key
                                // adds nothing.
                                List<BikeModel> parsedResponse = gson.fromJson(jsonObj.getString("data"), type);
                                // dataList is replaced before "type" is read, so a missing "type"
                                // key leaves the new models in place but adds no "ddl" entry.
                                dataList.clear();
                                // concatenating our array list data to the model array list.
                                dataList.addAll(parsedResponse);
                                messages.add(new KeyValue(jsonObj.getString("type"),"ddl"));
                            } else {
                                value = jsonObject.getString(key);
                                // The reply is spoken before the empty-text fallback is applied,
                                // so the engine receives the server's raw value.
                                if(inputMode.equalsIgnoreCase("voice")){
                                    if (tts != null) tts.shutdown();
                                    tts = new TextToSpeech(LiveChatNewActivity.this, new TtsInitListener(LiveChatNewActivity.this, value));
                                }
                                // An empty reply is replaced with fallback text so the chat never
                                // shows a blank bot bubble.
                                if(value.equalsIgnoreCase("")){
                                    value ="Don't get any response yet.";
                                }
                                // after extracting add data into message modal class.
                                messages.add(new KeyValue(value,"bot"));
                            }
                            // notify data set changed in adapter
                            chatAdapter.notifyDataSetChanged();
                            // messages already holds at least the user's entry, so size() - 1 is
                            // never negative.
                            chatList.scrollToPosition(messages.size() - 1);

                        } catch (Exception e) {
                            Log.i("LiveChatActivity", "onResponse: "+ e.getMessage());
                        }
                    }
                } catch (JSONException e) {
                    // A reply that is not a JSON object adds nothing, leaving the user's message
                    // without an answer.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // log the error response
                Log.d("error", error.toString());
            }
        });

        // A new request queue is created for each message sent.
        Volley.newRequestQueue(this).add(request);
    }

    // send the recognized speech as a chat message
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 1000 that returned RESULT_OK are handled; a cancelled
        // recognition is ignored.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                // Throws if the results extra is missing, and result.get(0) throws if the list is
                // empty; only the first candidate is sent, and only when it is not empty.
                Objects.requireNonNull(result);
                if (!result.get(0).equalsIgnoreCase("")) {
                    sendMessage(result.get(0));
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // The last reply's speech engine is released with the screen.
        if (tts != null) {
            // Releases the engine made for the last spoken reply; earlier ones were already shut
            // down in sendMessage.
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem mMenuItem) {
        // The Up arrow enabled in setupToolbar closes the chat screen.
        if (mMenuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(mMenuItem);
    }
}
