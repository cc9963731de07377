/*
 * Boots the midlet in a headless emulator and follows its frame counter through the lifecycle: it
 * advances while running, stops on pause, resumes after a key press, slows after setCounter(5),
 * and stops after destroy.
 */
package com.renbetro.micromachines;

import static org.junit.Assert.*;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import unnamed.c;

public class MicroMachinesTest {

    /**
     * Polls every 10 ms with no limit of its own, so a wait that never succeeds is ended by the
     * test's 30 second timeout.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
       while (!done.getAsBoolean()) {
          Thread.sleep(10);
       }
    }

    @Test(timeout = 30000)
    public void runsPausesContinuesDelaysAndQuits() throws Exception {
       System.setProperty("java.awt.headless", "true");
       Headless.main(new String[] {"--appclassloader", "system", MicroMachines.class.getName()});
       waitFor(() -> MIDletBridge.getCurrentMIDlet() instanceof MicroMachines);
       MicroMachines midlet = (MicroMachines) MIDletBridge.getCurrentMIDlet();
       MIDletAccess host = MIDletBridge.getMIDletAccess(midlet);
       waitFor(() -> midlet.frames > 2);
       Object canvas = host.getDisplayAccess().getCurrent();
       assertTrue(canvas instanceof c);

       // The 100 ms settle lets a frame already in progress land before the baseline is read.
       host.pauseApp();
       Thread.sleep(100);
       int paused = midlet.frames;
       Thread.sleep(200);
       assertEquals(paused, midlet.frames);

       host.startApp();
       assertSame(canvas, host.getDisplayAccess().getCurrent());
       host.getDisplayAccess().keyPressed(Canvas.KEY_NUM5);
       waitFor(() -> midlet.frames > paused);

       // After setCounter(5), at most one more frame may appear within 150 ms, yet frames must
       // still grow after that.
       midlet.setCounter(5);
       int held = midlet.frames;
       Thread.sleep(150);
       assertTrue(midlet.frames <= held + 1);
       waitFor(() -> midlet.frames > held + 1);

       host.destroyApp(true);
       Thread.sleep(100);
       // This samples frameCounter, not frames, and it must stay unchanged for 200 ms after
       // destroy.
       int ended = midlet.frameCounter;
       Thread.sleep(200);
       assertEquals(ended, midlet.frameCounter);
    }
}
