/*
 * Runs the game as a MIDlet: the first startApp builds the game object, shows it and calls its
 * c(), pause and destroy pass through to it, and run() is a loop that ticks it about every 40 ms
 * while running is true.
 */
package com.renbetro.micromachines;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.c;

public class MicroMachines extends MIDlet implements Runnable { 
    private c game;

    public boolean running = true;
    /**
     * Starting at 0 means the first 11 passes skip the tick.
     */
    public int frameCounter = 0;
    public int state = 0;

    public int frames = 0;
    public long startTime = System.currentTimeMillis();
    
    public void startApp() {
       // The null check keeps one game instance when startApp runs again after a pause.
       if (this.game == null) {
          this.game = new c(this);
          Display.getDisplay(this).setCurrent(this.game);
          this.game.c();
       }

    }

    public void pauseApp() {
       this.game.a(true);
    }

    public void destroyApp(boolean unconditional) {
       this.game.e();
    }

    public void run() {
       try {
          while(this.running) {
             long t = System.currentTimeMillis();
             // the game is only ticked once the counter has passed 10
             if (this.frameCounter > 10) {
                this.game.a();
             }

             ++this.frameCounter;
             // Only the tick is timed, so a 15 ms tick waits 25 ms.
             long elapsed = System.currentTimeMillis() - t;
             // pace each frame to at least 40 ms
             if (elapsed < 40L) {
                // The wait must hold this object's monitor, so a notify on it can end the wait
                // early.
                synchronized(this) {
                   this.wait(40L - elapsed);
                }
             } else {
                Thread.yield();
             }
          }

       } catch (InterruptedException e) {
          e.printStackTrace();
       }
    }

    // holds game ticks back for counter + 1 frames
    public void setCounter(int counter) {
       // For example, counter 3 sets 7, and ticks resume once it reaches 11.
       this.frameCounter = 10 - counter;
    }
}
