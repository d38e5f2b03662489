/*
 * Drives the app's three background server calls under Robolectric: the upgrade check, the
 * purchase sync and the purchase post. Each test starts a server and prepares the device with
 * AppTestSupport.freshDevice pointed at that server's base URL. It then launches the calculator
 * and waits for the app's worker threads to end. Only then does it check dialogs, the local
 * database or what the server recorded. The server field is shared with the @After hook, so a
 * server a test assigns there is stopped even when an assertion fails.
 */
package com.cymetec.android.coolcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import calcserver.PurchaseServer;

import com.cymetec.android.ext.SyncWithServerThread;
import com.cymetec.android.ext.UpgradeScanner;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.Hashtable;

/** The upgrade check, the purchase sync and the purchase post against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ServerCallsTest {
    /**
     * Assigned by start or directly by a test; stopServer reads it after every test, and it stays
     * null when a test never sets it.
     */
    private PurchaseServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    private Application start(int newestVersion) throws Exception {
        server = new PurchaseServer(0, newestVersion);
        server.start();
        return AppTestSupport.freshDevice("1", server.baseUrl());
    }

    /** Waits (up to 10 s each) for the server threads the app has started to end. */
    private static void awaitServerThreads() throws InterruptedException {
        // Scans every live thread and picks the app's workers by their type, so unrelated threads
        // are ignored; a worker that already ended is simply absent from the map.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof UpgradeScanner || thread instanceof SyncWithServerThread
                    || thread instanceof PostDataToServerThread) {
                // join with a timeout returns quietly on a hung thread, so the isAlive check below
                // turns a stall into a failure that names the thread.
                thread.join(10_000);
                assertFalse(thread.getName() + " still running", thread.isAlive());
            }
        }
        // Idles the main looper so that anything the workers posted to it runs before the caller
        // asserts.
        ShadowLooper.idleMainLooper();
    }

    /** A new process on a new install: the old database is closed and deleted. */
    private static Application freshInstall(String base) throws Exception {
        // The static sdb field of DataBaseHelper holds a database shared by all helpers; it is
        // closed through reflection before the file is deleted.
        Field sdb = DataBaseHelper.class.getDeclaredField("sdb");
        sdb.setAccessible(true);
        ((SQLiteDatabase) sdb.get(null)).close();
        Application app = AppTestSupport.freshDevice("1", base);
        app.deleteDatabase(Constant.DB_NAME);
        return app;
    }

    @Test
    public void newerVersionOnServerShowsTheUpgradeAlertOncePerProcess() throws Exception {
        // Version 2 on the server against "1" on the device: the first launch must show the
        // upgrade alert with the upgrade_alert text.
        start(2);
        Activity screen = AppTestSupport.launch();
        awaitServerThreads();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(alert);
        assertTrue(alert.isShowing());
        TextView message = alert.findViewById(android.R.id.message);
        assertEquals(screen.getString(R.string.upgrade_alert), message.getText().toString());
        // The positive button must start an activity whose data is the store details URI of this
        // package.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("market://details?id=com.cymetec.android.coolcalculator",
                shadowOf(screen).getNextStartedActivity().getDataString());

        // A second launch in the same process: the latest dialog is still the first one, so no new
        // alert was made.
        AppTestSupport.launch();
        awaitServerThreads();
        assertEquals(alert, ShadowAlertDialog.getLatestAlertDialog());

        // A new server advertising version 1, with the dialog record cleared first, must bring no
        // alert at all.
        server.stop();
        ShadowAlertDialog.reset();
        start(1);
        AppTestSupport.launch();
        awaitServerThreads();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void purchasePostedByOneInstallIsSyncedToTheNextWithTheSameImei() throws Exception {
        Application app = start(1);
        // Water is marked purchased locally, so the launch posts it and the server records it
        // under the test IMEI.
        new DataBaseHelper(app).updatePurchasedThemeByType("water");
        AppTestSupport.launch();
        awaitServerThreads();
        assertTrue(server.purchases(AppTestSupport.IMEI).containsKey("water"));

        // freshInstall deletes the local database, so water can only come back as purchased
        // through the sync.
        freshInstall(server.baseUrl());
        AppTestSupport.launch();
        awaitServerThreads();
        DataBaseHelper dbh = new DataBaseHelper(app);
        // Water was bought and so is missing from the non-purchased map, while carbon, never
        // bought, remains; the sync flag is then 1.
        assertFalse(dbh.getNonPurchasedType().containsKey("water"));
        assertTrue(dbh.getNonPurchasedType().containsKey("carbon"));
        assertEquals(1, dbh.getIsSynchronous());

        // With the server stopped the sync cannot succeed, and the flag in the new database stays
        // 0.
        server.stop();
        freshInstall(server.baseUrl());
        AppTestSupport.launch();
        awaitServerThreads();
        assertEquals(0, new DataBaseHelper(app).getIsSynchronous());
    }

    @Test
    public void boughtThemesAreMarkedSavedOnlyWhenTheServerAnswers200() throws Exception {
        // A bare HTTP server on a free loopback port that answers every path with 500 and no body.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        Application app;
        try {
            app = AppTestSupport.freshDevice("1", "http://127.0.0.1:" + failing.getAddress().getPort());
            DataBaseHelper dbh = new DataBaseHelper(app);
            dbh.updatePurchasedThemeByType("water");
            dbh.updatePurchasedThemeByType("gold");
            AppTestSupport.launch();
            awaitServerThreads();
        } finally {
            // Stopped in finally so a failing launch does not leave the port bound; a delay of 0
            // stops it at once.
            failing.stop(0);
        }
        // No 200 came back, so neither purchase counts as saved: both remain in the unsaved table.
        Hashtable unsaved = new DataBaseHelper(app).getNonSavedPurchasedCalc();
        assertEquals(2, unsaved.size());

        // A working server for the same app: the relaunch posts both pending purchases again and
        // clears the unsaved list.
        server = new PurchaseServer(0, 1);
        server.start();
        AppTestSupport.freshDevice("1", server.baseUrl());
        AppTestSupport.launch();
        awaitServerThreads();
        assertTrue(new DataBaseHelper(app).getNonSavedPurchasedCalc().isEmpty());
        assertEquals(2, server.purchases(AppTestSupport.IMEI).size());
        // The value the server stores for a theme begins with the device model and a space.
        assertTrue(server.purchases(AppTestSupport.IMEI).get("gold").startsWith(android.os.Build.MODEL + " "));
    }
}
