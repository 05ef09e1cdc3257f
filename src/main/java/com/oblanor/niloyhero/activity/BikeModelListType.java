package com.oblanor.niloyhero.activity;

import java.util.List;

import app.model.BikeModel;
import com.google.gson.reflect.TypeToken;

/**
 * The type of the chat reply's list of bike models; this class has no members of its own.
 */
public class BikeModelListType extends TypeToken<List<BikeModel>> {
}
