package com.belveren.wordjumpgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashActivityTest extends AppTestBase {

    @Test
    public void theMenuStartsAfterTheFailedUpdateCheckOnlineAndWithoutItOffline() throws Exception {
        assertTrue(app.isNetworkAvailable());
        assertMenuStarted(Robolectric.buildActivity(SplashActivity.class).setup().get());

        setOffline();
        assertFalse(app.isNetworkAvailable());
        assertMenuStarted(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    private static void assertMenuStarted(SplashActivity splash) throws InterruptedException {
        assertEquals(ActivityMenu.class.getName(), awaitNextActivity(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
