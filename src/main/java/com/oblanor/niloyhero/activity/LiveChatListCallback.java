package com.oblanor.niloyhero.activity;

import java.util.List;

import app.model.BikeModel;
import x7.a_2;

/**
 * The chat adapter argument is not stored; this class has no members of its own.
 */
public class LiveChatListCallback extends a_2<List<BikeModel>> {


    public LiveChatListCallback(LiveChatNewActivity.ChatAdapter chatAdapter) {
    }
}
