package com.lannorel.android.Product;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Not written yet: no layout, nothing shown.
 */
public class ProductCatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
