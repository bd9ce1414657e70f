/*
 * Starts one HelloMIDlet in a headless MicroEmulator and checks the ChessUI canvas it shows by
 * calling the canvas's key, pointer, paint and board methods directly. The MIDlet is launched once
 * for the whole class. Before each test the current screen is fetched and its selection and cursor
 * are reset, so all tests share one canvas and each rewrites its board with place, fill or
 * generate. Helpers turn a row and column into the pixel centre of a cell, count pieces, and
 * render the canvas off screen for pixel checks. settle lets screen changes queued by the MIDlet
 * take effect before a test reads them.
 */
package hello;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.launcher.Launcher;

/**
 * Runs the real HelloMIDlet in MicroEmulator with no window and plays ChessUI as the host shows it.
 */
public class ChessUITest {
    /**
     * Static because the MIDlet outlives each test; the exit test relaunches it and replaces this
     * reference.
     */
    private static HelloMIDlet midlet;
    private ChessUI ui;
    /**
     * Cell edge in pixels, read from the canvas so taps and pixel positions follow its scaling.
     */
    private int ps;

    @BeforeClass
    public static void start() throws InterruptedException {
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "hello.HelloMIDlet"});
        midlet = (HelloMIDlet) MIDletBridge.getCurrentMIDlet();
        settle();
    }

    /** Returns once the host's event thread has run what was queued before, such as a new screen. */
    private static void settle() throws InterruptedException {
        // Taking the lock before queueing the callback means its notify cannot run until wait has
        // released the lock, so the signal is never lost.
        Object done = new Object();
        synchronized (done) {
            Display.getDisplay(midlet).callSerially(() -> {
                synchronized (done) {
                    done.notify();
                }
            });
            // The 5000 ms limit keeps a stalled event thread from hanging the run.
            done.wait(5000);
        }
    }

    @Before
    public void screen() {
        // Assumes the displayed screen is the ChessUI; any other screen fails here with a
        // ClassCastException.
        ui = (ChessUI) Display.getDisplay(midlet).getCurrent();
        ps = ui.pieceSize;
        ui.isSelected = false;
        ui.x = 0;
        ui.y = 0;
    }

    private void tap(int row, int col) {
        // Column gives x and row gives y, so with ps = 40, tap(1, 2) presses (100, 60).
        ui.pointerPressed(col * ps + ps / 2, row * ps + ps / 2);
    }

    private void press(int gameAction) {
        // getKeyCode turns the game action into a key code, which keyPressed receives the way a
        // real key press would arrive.
        ui.keyPressed(ui.getKeyCode(gameAction));
    }

    /** Clears the board and places {row, col, code} triples. */
    private void place(int[]... pieces) {
        // A fresh array, so place() with no arguments leaves an empty board.
        ui.board = new byte[4][4];
        for (int[] p : pieces) {
            ui.board[p[0]][p[1]] = (byte) p[2];
        }
    }

    private int pieces() {
        int n = 0;
        // Index i walks the board row by row: i = 6 is row 1, column 2.
        for (int i = 0; i < 16; i++) {
            if (ui.board[i / 4][i % 4] != 0) {
                n++;
            }
        }
        return n;
    }

    /** Fills all 16 cells, so a board that is not cleared shows. */
    private void fill() {
        for (int i = 0; i < 16; i++) {
            ui.board[i / 4][i % 4] = 21;
        }
    }

    private int[] paint() {
        Image img = Image.createImage(ui.sw, ui.sh);
        ui.paint(img.getGraphics());
        int[] rgb = new int[ui.sw * ui.sh];
        // A scan length of sw puts pixel (px, py) at py * sw + px, which pixel relies on.
        img.getRGB(rgb, 0, ui.sw, 0, 0, ui.sw, ui.sh);
        return rgb;
    }

    private int pixel(int[] rgb, int px, int py) {
        // Masking drops the alpha byte, so comparisons see only RGB.
        return rgb[py * ui.sw + px] & 0xFFFFFF;
    }

    private int count(int[] rgb, int colour) {
        int n = 0;
        for (int p : rgb) {
            n += (p & 0xFFFFFF) == colour ? 1 : 0;
        }
        return n;
    }

    /**
     * The layout that puzzle 12 must produce, both from generate(12) and from a replay.
     */
    private void assertPuzzle12() {
        assertEquals(3, pieces());
        assertEquals(22, ui.board[0][0]);
        assertEquals(23, ui.board[1][1]);
        assertEquals(21, ui.board[2][0]);
    }

    @Test
    public void startShowsARandomPuzzleWithScaledImages() {
        assertTrue(ui.currentGame >= 1 && ui.currentGame <= 30);
        assertTrue(pieces() > 0);
        // Piece images are scaled to the cell size.
        assertEquals(ps, ui.BlackPieceImage[1][0].getWidth());
        assertNotNull(ui.BlackPieceImage[6][1]);
    }

    @Test
    public void pauseAndResumeKeepScreenAndBoard() throws Exception {
        // Keeping the array itself lets assertSame show that it was not replaced, and the cloned
        // row shows that its contents did not change.
        byte[][] board = ui.board;
        byte[] row = board[0].clone();
        MIDletBridge.getMIDletAccess(midlet).pauseApp();
        MIDletBridge.getMIDletAccess(midlet).startApp();
        settle();
        assertSame(ui, Display.getDisplay(midlet).getCurrent());
        assertSame(board, ui.board);
        assertArrayEquals(row, ui.board[0]);
    }

    @Test
    public void exitEndsTheMidletInItsHost() throws Exception {
        try {
            // After destroyApp the host reports no current MIDlet, and notifyDestroyed2 then hands
            // control back to the launcher.
            MIDletBridge.getMIDletAccess(midlet).destroyApp(true);
            assertNull(MIDletBridge.getCurrentMIDlet());
            midlet.notifyDestroyed2();
            assertTrue(MIDletBridge.getCurrentMIDlet() instanceof Launcher);
        } finally {
            // Relaunching in finally, even after a failure, lets the next @Before still find a
            // ChessUI.
            start();
        }
    }

    @Test
    public void paintDrawsSquaresPiecesAndFrames() {
        place(new int[] {1, 1, 23}, new int[] {3, 0, 21});
        // Selects (1,1) and puts the cursor on (3,3), so both frames are drawn.
        tap(1, 1);
        ui.x = 3;
        ui.y = 3;
        int[] rgb = paint();
        int[] piece = new int[1];
        ui.BlackPieceImage[3][0].getRGB(piece, 0, 1, ps / 2, ps / 2, 1, 1);
        assertEquals(0xFFFFFF, pixel(rgb, 2 * ps + ps / 2, 2 * ps + ps / 2));
        assertEquals(0x46C85A, pixel(rgb, ps + ps / 2, ps / 2));
        assertEquals(piece[0] & 0xFFFFFF, pixel(rgb, ps + ps / 2, ps + ps / 2));
        // One pixel inside the selected cell's corner is the selection frame colour, and the
        // cursor frame is checked at (3,3)'s corner.
        assertEquals(0xC80000, pixel(rgb, ps + 1, ps + 1));
        assertEquals(0x4632C8, pixel(rgb, 3 * ps, 3 * ps));
        assertEquals(0x4632C8, pixel(rgb, 3 * ps + 1, 3 * ps + 1));
        assertTrue(count(rgb, 0x141414) > 0);
        // This colour is absent while pieces can still be captured; lastCaptureSolvesThePuzzle
        // expects it once the puzzle is solved.
        assertEquals(0, count(rgb, 0x1E1E1E));
    }

    @Test
    public void arrowKeysMoveTheCursorInsideTheBoard() {
        // From (0,0), UP and LEFT leave the cursor at 0, and four RIGHT/DOWN presses stop at 3, so
        // the cursor stays inside 0..3.
        press(Canvas.UP);
        press(Canvas.LEFT);
        assertEquals(0, ui.x);
        assertEquals(0, ui.y);
        for (int i = 0; i < 4; i++) {
            press(Canvas.RIGHT);
            press(Canvas.DOWN);
        }
        assertEquals(3, ui.x);
        assertEquals(3, ui.y);
        press(Canvas.LEFT);
        press(Canvas.UP);
        assertEquals(2, ui.x);
        assertEquals(2, ui.y);
    }

    @Test
    public void fireAndTapSelectAndCapture() {
        place();
        ui.generate(12);
        // With x = 0 and y = 2, the cursor is on code 21 at row 2, column 0. RIGHT and UP then
        // bring it to (1,1), where code 23 stands.
        ui.y = 2;
        press(Canvas.FIRE);
        assertTrue(ui.isSelected);
        press(Canvas.RIGHT);
        press(Canvas.UP);
        press(Canvas.FIRE);
        assertFalse(ui.isSelected);
        assertEquals(21, ui.board[1][1]);
        assertEquals(0, ui.board[2][0]);
        tap(1, 1);
        assertTrue(ui.isSelected);
        tap(0, 0);
        assertEquals(21, ui.board[0][0]);
        assertEquals(1, pieces());
    }

    @Test
    public void newGameBySoftKeyAndBottomLeftStrip() {
        fill();
        // 0 lies outside 1..30, so the range check proves a new puzzle was picked, and the
        // prefilled board proves it was rebuilt.
        ui.currentGame = 0;
        ui.keyPressed(-6);
        assertTrue(ui.currentGame >= 1 && ui.currentGame <= 30);
        assertTrue(pieces() > 0 && pieces() < 16);
        fill();
        ui.currentGame = 0;
        // 10 px in from the left and bottom edges falls in the bottom-left strip.
        ui.pointerPressed(10, ui.sh - 10);
        assertTrue(ui.currentGame >= 1 && ui.currentGame <= 30);
        assertTrue(pieces() > 0 && pieces() < 16);
    }

    @Test
    public void replayBySoftKeyAndBottomRightStrip() {
        ui.currentGame = 12;
        fill();
        ui.keyPressed(-7);
        assertPuzzle12();
        fill();
        ui.pointerPressed(ui.sw - 10, ui.sh - 10);
        assertPuzzle12();
    }

    @Test
    public void lastCaptureSolvesThePuzzle() {
        // Two pieces where one capture leaves a single piece, which checkWin counts as solved.
        place(new int[] {3, 0, 24}, new int[] {0, 0, 26});
        assertFalse(ui.checkWin());
        tap(3, 0);
        tap(0, 0);
        assertTrue(ui.checkWin());
        assertTrue(count(paint(), 0x1E1E1E) > 0);
    }

    /** {code, from row, from col, to row, to col, code on the target, blocker row (-1 for none), blocker col, captures}. */
    private static final int[][] MOVES = {
        {21, 2, 1, 1, 2, 22, -1, 0, 1}, {21, 2, 1, 3, 0, 22, -1, 0, 0},
        {22, 3, 0, 1, 1, 21, 2, 0, 1}, {22, 3, 0, 1, 1, 0, -1, 0, 0},
        {23, 3, 0, 0, 3, 21, -1, 0, 1}, {23, 3, 0, 0, 3, 21, 2, 1, 0},
        {24, 3, 1, 0, 1, 21, -1, 0, 1}, {24, 3, 1, 3, 3, 21, 3, 2, 0},
        {25, 0, 3, 3, 0, 21, -1, 0, 1}, {25, 3, 0, 1, 1, 21, -1, 0, 0},
        {26, 1, 1, 2, 2, 21, -1, 0, 1}, {26, 1, 1, 3, 1, 21, -1, 0, 0},
    };

    @Test
    public void pieceRules() {
        for (int[] m : MOVES) {
            String move = m[0] + " from " + m[1] + "," + m[2] + " to " + m[3] + "," + m[4];
            place(new int[] {m[1], m[2], m[0]}, new int[] {m[3], m[4], m[5]});
            if (m[6] >= 0) {
                ui.board[m[6]][m[7]] = 24;
            }
            tap(m[1], m[2]);
            tap(m[3], m[4]);
            // A capture empties the source and puts the mover on the target; otherwise both cells
            // keep their codes. For the first entry, 21 goes from (2,1) onto the 22 at (1,2),
            // leaving 0 at [2][1] and 21 at [1][2].
            assertEquals(move, m[8] == 1 ? 0 : m[0], ui.board[m[1]][m[2]]);
            assertEquals(move, m[8] == 1 ? m[0] : m[5], ui.board[m[3]][m[4]]);
        }
    }

    @Test
    public void cancelEmptyTapAndEmptyBoard() {
        place(new int[] {0, 0, 21}, new int[] {1, 0, 24});
        tap(2, 2);
        assertFalse(ui.isSelected);
        // Tapping the same piece twice cancels the selection, so the later tap on (0,0) moves
        // nothing and both pieces stay.
        tap(1, 0);
        tap(1, 0);
        assertFalse(ui.isSelected);
        tap(0, 0);
        assertEquals(24, ui.board[1][0]);
        assertEquals(21, ui.board[0][0]);
        place();
        // An empty board does not count as solved.
        assertFalse(ui.checkWin());
    }

    @Test
    public void scalePicksTheNearestSourcePixel() {
        // Each pixel has a distinct value, so every output pixel shows its source. Doubling 2x2 to
        // 4x4 maps output (row 0, column 2) to source column 1, which holds value 2.
        int[] src = {0xFF000001, 0xFF000002, 0xFF000003, 0xFF000004};
        int[] out = new int[16];
        ChessUI.scale(Image.createRGBImage(src, 2, 2, true), 4, 4).getRGB(out, 0, 4, 0, 0, 4, 4);
        assertEquals(0xFF000002, out[1 * 4 + 2]);
        assertEquals(0xFF000003, out[2 * 4 + 1]);
        assertEquals(0xFF000004, out[3 * 4 + 3]);
    }
}
