/*
 * Forwards any launch of this entry point to LaunchActivity and closes itself. It keeps the
 * incoming intent, extras included, only when its action matches the resolved key; otherwise
 * LaunchActivity gets a bare intent.
 */
package com.renrilin.stepward.module.lauch;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.renrilin.stepward.R;
import com.book.step.StringResolver;

public class AliasMainActivity extends AppCompatActivity{
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition( -1, -1);
        setContentView(R.layout.activity_alias_main);
        String action = getIntent().getAction();
        // Reuse the incoming intent only for the expected action, then forward to LaunchActivity
        Intent finalIntent = StringResolver.resolve("").equals(action) ? getIntent() : new Intent();
        // setClass retargets even the reused incoming intent, so its extras reach LaunchActivity.
        finalIntent.setClass(this, LaunchActivity.class);
        startActivity(finalIntent);
        // finish() right after startActivity keeps this alias out of the back stack.
        finish();
    }
}
