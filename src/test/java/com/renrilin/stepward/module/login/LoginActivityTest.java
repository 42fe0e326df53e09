/*
 * Checks which fragment LoginActivity puts in fl_content for a given intent, and that recreating
 * the activity reuses that fragment instead of adding a second one. start runs the activity up to
 * its resumed state, with any extras from the given intent merged in.
 */
package com.renrilin.stepward.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.renrilin.stepward.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    // Every hidden extra key is "": style and redEnvelopeId share it, so an int 1 sets style 1 (id stays 0).
    private static ActivityController<LoginActivity> start(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        // putExtras copies only the extras of the given intent, which serves here just as a holder
        // for them.
        if (extras != null) intent.putExtras(extras);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup();
    }

    private static Fragment content(LoginActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    @Test
    public void plainIntentHostsLoginFragmentUnderItsTag() {
        LoginActivity activity = start(null).get();
        Fragment fragment = content(activity);
        assertTrue(fragment instanceof LoginFragment);
        // The same fragment must also be registered under the tag the activity uses for it.
        assertSame(fragment, activity.getSupportFragmentManager().findFragmentByTag(""));
    }

    @Test
    public void styleOneHostsRedEnvelopeStyleWithItsId() {
        Fragment red = content(start(new Intent().putExtra("", 1)).get());
        assertTrue(red instanceof LoginFragmentRedEnvelopeStyle);
        // A default of -1 tells a missing argument apart from a stored 0.
        assertEquals(0L, red.requireArguments().getLong(LoginFragmentRedEnvelopeStyle.ARG_RED_ENVELOPE_ID, -1));
    }

    @Test
    public void recreationReusesTheFragmentAlreadyAdded() {
        ActivityController<LoginActivity> controller = start(new Intent().putExtra("", 1));
        // recreate destroys the activity and rebuilds it from its saved state; the restored
        // fragment must be reused, so the count stays at 1.
        controller.recreate();
        LoginActivity activity = controller.get();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        assertTrue(content(activity) instanceof LoginFragmentRedEnvelopeStyle);
    }
}
