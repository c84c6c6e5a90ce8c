/*
 * Checks with Robolectric that a freshly created MainActivity's engine shows its loadingScene
 * first.
 */
package com.privanex.pistol;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsOnTheLoadingScene() {
        // setup() takes the activity through create, start and resume before the scene is read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(activity.loadingScene, activity.getEngine().getScene());
    }
}
