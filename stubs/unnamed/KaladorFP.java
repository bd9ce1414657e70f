/*
 * Stand-in for outside code: the lifecycle framework that wraps the MIDlet's start, destroy and
 * exit cannot be had, so this plain replacement only answers the three calls HelloMIDlet makes.
 */
package unnamed;

import javax.microedition.midlet.MIDlet;

public class KaladorFP {
    private static MIDlet started;

    /**
     * 0 on the first start of a MIDlet, so it builds its screen; 2 when the same MIDlet is started
     * again after a pause, so its screen stays.
     */
    public static int fp_startApp(MIDlet midlet) {
        if (started == midlet) {
            return 2;
        }
        started = midlet;
        return 0;
    }

    /**
     * Never refuses the destruction.
     */
    public static boolean fp_destroyApp(boolean unconditional) {
        return false;
    }

    /**
     * Never holds the exit back.
     */
    public static boolean fp_notifyDestroyed() {
        return false;
    }
}
