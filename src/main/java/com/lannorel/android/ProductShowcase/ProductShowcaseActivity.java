package com.lannorel.android.ProductShowcase;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Not written yet: no layout, nothing shown.
 */
public class ProductShowcaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
