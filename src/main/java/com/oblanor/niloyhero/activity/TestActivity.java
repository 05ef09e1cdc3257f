package com.oblanor.niloyhero.activity;

import android.os.Bundle;

import com.oblanor.niloyhero.R;

/**
 * Only shows activity_test. It has no extras or other setup.
 */
public class TestActivity extends h.h_2 {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        h.a_2 f = x();
        f.c();
    }
}
