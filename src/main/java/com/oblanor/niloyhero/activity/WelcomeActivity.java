/*
 * Shows a five-page intro carousel once, before the splash screen. A stored preference value other
 * than the default "null" marks the intro as seen and sends the user straight to
 * SplashScreenActivity. Otherwise a ViewPager shows the slide layouts, a row of dots tracks the
 * current page, and the buttons advance or skip. Finishing the last page or skipping stores
 * "INIT_OK" under the preference key and opens the splash screen.
 */
package com.oblanor.niloyhero.activity;

import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.oblanor.niloyhero.R;

import app.emi.LayoutPagerAdapter;

import java.util.ArrayList;

public class WelcomeActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int initialPage = 0;
    /**
     * Array order is page order; its length sets the dot count and the index of the last page,
     * where Next becomes Start.
     */
    public int[] layouts = {
            R.layout.layout_slider_product_free_booking,
            R.layout.layout_slider_tracking,
            R.layout.layout_slider_service_booking,
            R.layout.layout_slider_assistant,
            R.layout.layout_slider_amaar_hero,

    };
    public Button nextButton;
    public Button skipButton;
    public ViewPager viewPager;
    public LinearLayout dotsLayout;
    public ImageView[] dots;
    public LayoutPagerAdapter pagerAdapter;

    public WelcomeActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();

        SharedPreferences prefs = getSharedPreferences(getString(R.string.my_preference), Context.MODE_PRIVATE);
        // The string "null" is the default for a missing key, so only a stored value counts as the
        // intro having been seen.
        String introState = prefs.getString(getString(R.string.my_preference__key), "null");
        if (!introState.equals("null")) {
            // openSplashScreen calls finish, but onCreate continues to its end, so the views below
            // are still built for the leaving activity.
            openSplashScreen();
        }

        setContentView(R.layout.activity_welcome);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        //Buttons
        nextButton = findViewById(R.id.btn_next);
        nextButton.setOnClickListener(this);
        skipButton = findViewById(R.id.btn_skip);
        skipButton.setOnClickListener(this);
        //ViewPager and its adapters
        pagerAdapter = new LayoutPagerAdapter(layouts, this);
        viewPager = findViewById(R.id.View_Pager_new);
        viewPager.setAdapter(pagerAdapter);
        dotsLayout = findViewById(R.id.dotsLayout);
        // This first call must follow the dotsLayout lookup, since updateDots does nothing while
        // dotsLayout is null.
        updateDots(initialPage);

        //ViewPager Listener
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots(position);
                // Example: with five layouts, position 4 is last, so Next reads Start and Skip is
                // hidden; going back to position 3 restores both.
                if (position == layouts.length - 1) {
                    nextButton.setText("Start");
                    skipButton.setVisibility(View.INVISIBLE);
                } else {
                    nextButton.setText("Next");
                    skipButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    //Update the dots as the user is scrolling
    public final void updateDots(int current) {
        if (dotsLayout != null) {
            dotsLayout.removeAllViews();
            dots = new ImageView[layouts.length];
            for (int i = 0; i < layouts.length; i++) {
                dots[i] = new ImageView(this);
                if (i == current) {
                    dots[i].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.active_dots));

                } else {
                    dots[i].setImageDrawable(
                            ContextCompat.getDrawable(this, R.drawable.default_dots));

                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                );
                params.setMargins(4, 0, 4, 0);
                dotsLayout.addView(dots[i], params);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Example: on the last of five pages the current item is 4, so nextPage is 5,
                // which is not below layouts.length, and the intro ends instead of paging.
                int nextPage = viewPager.getCurrentItem() + 1;
                if (nextPage < layouts.length) {
                    viewPager.setCurrentItem(nextPage);
                } else {
                    openSplashScreen();
                    SharedPreferences prefs = getSharedPreferences(getString(R.string.my_preference), Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    // commit writes synchronously, and the write still runs although
                    // openSplashScreen already called finish, since finish does not end this
                    // method.
                    editor.putString(getString(R.string.my_preference__key), "INIT_OK");
                    editor.commit();
                }
                break;
            case R.id.btn_skip:
                openSplashScreen();
                //SharePreferences
                SharedPreferences prefs = getSharedPreferences(getString(R.string.my_preference), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(getString(R.string.my_preference__key), "INIT_OK");
                editor.commit();
                break;

            default:
                break;
        }
    }

    /**
     * Starts the splash screen and finishes this activity, so Back does not return to the intro.
     */
    public final void openSplashScreen() {
        Intent intent = new Intent(this, SplashScreenActivity.class);
        startActivity(intent);
        finish();
    }
}
