package hello;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

import unnamed.KaladorFP;

public class HelloMIDlet extends MIDlet {
    private Display display;

    /**
     * Called after the MIDlet has been started or resumed.
     */
    public void old_sa() {
    }

    public void pauseApp() {
    }

    /**
     * Called when the MIDlet is being destroyed.
     */
    public void old_da(boolean unconditional) throws MIDletStateChangeException {
    }

    /**
     * Creates the user interface and puts it into the current Display.
     */
    public void old_con() {
        display = Display.getDisplay(this);
        ChessUI mainGui = new ChessUI(display, this);
        display.setCurrent(mainGui);
    }

    /**
     * This method initializes the MIDlet
     */
    public final void startApp() throws MIDletStateChangeException {
        // Only 0 builds the UI before old_sa; 2 calls old_sa without rebuilding, so the current
        // screen stays; any other value does nothing.
        int reason = KaladorFP.fp_startApp(this);

        if (reason == 0) {
            old_con();
            old_sa();
        } else if (reason == 2) {
            old_sa();
        }
    }

    /**
     * Calls {@link HelloMIDlet#old_da} and refuses the destruction when
     * the framework asks for it.
     */
    public final void destroyApp(boolean unconditional)
            throws MIDletStateChangeException {
        old_da(unconditional);
        // old_da always runs first, even when the destruction is then refused by the throw.
        if (KaladorFP.fp_destroyApp(unconditional)) {
            throw new MIDletStateChangeException();
        }
    }

    /**
     * Shortcut for {@link HelloMIDlet#old_da} which hides the
     * {@link javax.microedition.midlet.MIDletStateChangeException}
     *
     * @see HelloMIDlet#old_da
     */
    public final void destroyApp2(boolean unconditional) {
        try {
            old_da(unconditional);
        } catch (MIDletStateChangeException e) {
            // Callers get no signal that old_da refused.
            return;
        }
    }

    /**
     * Use this method instead of {@link MIDlet#notifyDestroyed} to manage the MIDlet
     * shutdown.
     */
    public final void notifyDestroyed2() {
        // A true result skips notifyDestroyed, so the MIDlet keeps running.
        if (KaladorFP.fp_notifyDestroyed())
            return;
        notifyDestroyed();
    }
}
