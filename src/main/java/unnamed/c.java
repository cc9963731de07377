/*
 * Shows a white screen with the midlet's frame count, advancing it on each unpaused a() call; any
 * key press clears the pause flag and e() clears the midlet's running flag.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import com.renbetro.micromachines.MicroMachines;

public class c extends Canvas {
    private MicroMachines midlet;
    private boolean paused;

    public c(MicroMachines midlet) {
       this.midlet = midlet;
    }

    public void c() {
       new Thread(this.midlet).start();
    }

    /**
     * While paused neither the count nor the screen changes, so the shown number freezes until a
     * key is pressed.
     */
    public void a() {
       if (!this.paused) {
          ++this.midlet.frames;
          this.repaint();
       }
    }

    public void a(boolean paused) {
       this.paused = paused;
    }

    public void e() {
       this.midlet.running = false;
    }

    protected void keyPressed(int keyCode) {
       this.a(false);
    }

    protected void paint(Graphics g) {
       g.setColor(0xFFFFFF);
       g.fillRect(0, 0, this.getWidth(), this.getHeight());
       g.setColor(0);
       g.drawString("Frames: " + this.midlet.frames, 0, 0, Graphics.TOP | Graphics.LEFT);
    }
}
