/*
 * Runs a 4x4 capture puzzle on a full-screen canvas. Every move must land on an occupied cell and
 * replaces the piece there, and the puzzle counts as solved when exactly one piece is left. The
 * constructor sizes cells from the screen and loads the scaled piece images, then calls newgame,
 * which clears the board and has generate place one of thirty fixed layouts. Taps go to
 * pointerPressed, and the keys move a cursor whose FIRE action feeds the cursor cell back into
 * pointerPressed, so both inputs share one two-tap select-then-capture flow held in isSelected, x1
 * and y1. paint redraws everything from board and these fields on each repaint.
 */
package hello;

import java.util.Random;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class ChessUI extends Canvas{

    HelloMIDlet midlet;
    /**
     * Used only to show the alert when image loading fails.
     */
    Display display;
    /**
     * sw and sh are the canvas size in pixels; pieceSize is the edge of one cell, a quarter of the
     * smaller of the two.
     */
    int sw, sh, startx, starty, pieceSize;
    /**
     * Indexed board[row][column]. 0 is empty; otherwise the tens digit is the colour (1 or 2) and
     * the units digit is the piece type 1..6, which picks both the image row and the move rule in
     * pointerPressed.
     */
    byte [][] board;
    /**
     * Indexed [type][shade]: type 0 is never filled, shade 0 is for cells where row+column is even
     * (white in paint), shade 1 for the others.
     */
    Image[][] WhitePieceImage;
    Image[][] BlackPieceImage;
    /**
     * Layout number 1..30 handed to generate; replay reuses it, newgame replaces it.
     */
    int currentGame = 1;
    /**
     * Cursor column (x) and row (y). Keys keep them in 0..3, but a tap sets them from any pixel,
     * including ones outside the board.
     */
    int x, y;
    /**
     * True between the first tap on a piece and the next tap on the board; x1, y1 then hold that
     * piece's column and row.
     */
    boolean isSelected;
    int x1, y1;
    ChessUI(Display display, HelloMIDlet main){
        // Set before getWidth and getHeight are read, so pieceSize comes from the full-screen
        // canvas size.
        setFullScreenMode(true);
        this.display = display;
        this.midlet = main;
        board = new byte[4][4];
        WhitePieceImage = new Image[7][2];
        BlackPieceImage = new Image[7][2];
        sw = getWidth();
        sh = getHeight();
        // Example: a 240x320 screen gives pieceSize 60, so the board fills a 240x240 square at the
        // top left and the rest stays background.
        if (sw > sh){
            pieceSize = sh/4;
        }else{
            pieceSize = sw/4;
        }
        try{
            // Each image is resampled to a pieceSize square. The first load that throws jumps to
            // the catch, and every slot after it stays null.
            WhitePieceImage[1][0] = scale(Image.createImage("/wpw.png"), pieceSize, pieceSize);
            WhitePieceImage[2][0] = scale(Image.createImage("/wnw.png"), pieceSize, pieceSize);
            WhitePieceImage[3][0] = scale(Image.createImage("/wbw.png"), pieceSize, pieceSize);
            WhitePieceImage[4][0] = scale(Image.createImage("/wrw.png"), pieceSize, pieceSize);
            WhitePieceImage[5][0] = scale(Image.createImage("/wqw.png"), pieceSize, pieceSize);
            WhitePieceImage[6][0] = scale(Image.createImage("/wkw.png"), pieceSize, pieceSize);
            BlackPieceImage[1][0] = scale(Image.createImage("/bpw.png"), pieceSize, pieceSize);
            BlackPieceImage[2][0] = scale(Image.createImage("/bnw.png"), pieceSize, pieceSize);
            BlackPieceImage[3][0] = scale(Image.createImage("/bbw.png"), pieceSize, pieceSize);
            BlackPieceImage[4][0] = scale(Image.createImage("/brw.png"), pieceSize, pieceSize);
            BlackPieceImage[5][0] = scale(Image.createImage("/bqw.png"), pieceSize, pieceSize);
            BlackPieceImage[6][0] = scale(Image.createImage("/bkw.png"), pieceSize, pieceSize);

            // Second set, for the shade-1 cells.
            WhitePieceImage[1][1] = scale(Image.createImage("/wpb.PNG"), pieceSize, pieceSize);
            WhitePieceImage[2][1] = scale(Image.createImage("/wnb.PNG"), pieceSize, pieceSize);
            WhitePieceImage[3][1] = scale(Image.createImage("/wbb.PNG"), pieceSize, pieceSize);
            WhitePieceImage[4][1] = scale(Image.createImage("/wrb.PNG"), pieceSize, pieceSize);
            WhitePieceImage[5][1] = scale(Image.createImage("/wqb.PNG"), pieceSize, pieceSize);
            WhitePieceImage[6][1] = scale(Image.createImage("/wkb.PNG"), pieceSize, pieceSize);
            BlackPieceImage[1][1] = scale(Image.createImage("/bpb.PNG"), pieceSize, pieceSize);
            BlackPieceImage[2][1] = scale(Image.createImage("/bnb.PNG"), pieceSize, pieceSize);
            BlackPieceImage[3][1] = scale(Image.createImage("/bbb.PNG"), pieceSize, pieceSize);
            BlackPieceImage[4][1] = scale(Image.createImage("/brb.PNG"), pieceSize, pieceSize);
            BlackPieceImage[5][1] = scale(Image.createImage("/bqb.PNG"), pieceSize, pieceSize);
            BlackPieceImage[6][1] = scale(Image.createImage("/bkb.PNG"), pieceSize, pieceSize);
            
        }catch(Exception e){
            // The alert shows for 5000 ms; construction then goes on and starts a game anyway.
            Alert alert = new Alert("Error");
            alert.setTimeout(5000);
            alert.setType(AlertType.ERROR);
            alert.setString("Error Loading Images");
            display.setCurrent(alert);
        }
        newgame();
    }
    /**
     * Restarts the same layout. The whole board is cleared first because generate writes only
     * occupied cells, so pieces left from the last attempt would otherwise remain.
     */
    private void replay(){
        for (int i=0; i<4; i++){
            for (int j=0; j<4; j++){
                board[i][j] = 0;
            }
        }
        isSelected = false;
        generate(currentGame);
    }
    /**
     * Picks a random layout and sets it up on a cleared board with nothing selected.
     */
    private void newgame(){
        for (int i=0; i<4; i++){
            for (int j=0; j<4; j++){
                board[i][j] = 0;
            }
        }
        isSelected = false;
        Random rnd = new Random();
        // nextInt(30) yields 0..29, so currentGame is 1..30, one value per branch of generate; the
        // same layout can come up twice in a row.
        currentGame = rnd.nextInt(30) + 1;
        generate(currentGame);
    }
    /**
     * Nearest-neighbour resize: each target pixel copies the source pixel at the proportional
     * position, with no blending.
     */
    public static Image scale ( Image src, int width, int height ) {
        int scanline = src.getWidth();
        int srcw = src.getWidth();
        int srch = src.getHeight();
        // Holds all srcw*srch ARGB pixels row by row, with scanline equal to srcw as the row
        // stride.
        int buf[] = new int[srcw*srch];
        src.getRGB(buf, 0, scanline, 0, 0, srcw, srch);
        int buf2[] = new int[width*height];
        for ( int y =  0 ; y<height; y++) {
           int c1 =  y*width;
           // Start of the source row for target row y. Example: srch 120, height 60, y 10 gives
           // source row 10*120/60 = 20.
           int c2 =  (y * srch/height) * scanline;
           for ( int x =  0 ; x<width; x++) {
                // Evaluated as (x*srcw)/width, so with srcw 120 and width 60, target column 7
                // reads source column 14.
                buf2[c1+x] = buf[ c2 + x * srcw/width ];
           }
        }
        // The true flag keeps the alpha channel, so transparent pixels let the cell colour show
        // through.
        return Image.createRGBImage( buf2, width, height, true );
     }

    /**
     * Places the pieces of layout i on a board the caller has already cleared. Every value written
     * is in the 20s, so all pieces share colour 2; an i outside 1..30 places nothing.
     */
    public void generate(int i){
        if (i == 1){
            // Example: layout 1 puts type 4 at row 2, column 0, which paint draws at pixel (0,
            // 2*pieceSize).
            board[2][0] = 24;
            board[2][1] = 21;
            board[1][1] = 23;
            board[3][3] = 22;
        }
        else if (i == 2){
            board[0][0] = 26;
            board[3][0] = 21;
            board[0][1] = 23;
            board[1][1] = 22;
            board[1][2] = 21;
            board[2][2] = 22;
            board[3][2] = 23;
            board[3][3] = 25;
            board[2][3] = 23;
        }
        else if (i==3){
            board[0][0] = 24;
            board[0][2] = 25;
            board[2][1] = 22;
            board[3][2] = 21;
        }
        else if (i==4){
            board[0][1] = 26;
            board[0][3] = 24;
            board[1][1] = 21;
            board[2][0] = 25;
            board[2][2] = 22;
            board[3][0] = 23;
        }
        else if (i==5){
            board[0][0] = 26;
            board[1][2] = 25;
            board[1][3] = 24;
            board[2][0] = 22;
            board[2][1] = 23;
            board[3][3] = 21;
        }
        else if (i==6){
            board[0][1] = 21;
            board[0][3] = 22;
            board[1][0] = 22;
            board[1][2] = 23;
            board[2][1] = 21;
            board[3][2] = 24;
        }
        else if (i==7){
            board[0][1] = 23;
            board[0][3] = 24;
            board[2][0] = 21;
            board[2][1] = 22;
        }
        else if (i==8){
            board[0][1] = 22;
            board[0][2] = 24;
            board[0][3] = 22;
            board[2][1] = 23;
            board[2][3] = 21;
            board[3][0] = 24;
        }
        else if (i==9){
            board[0][1] = 24;
            board[1][0] = 24;
            board[1][3] = 21;
            board[2][0] = 23;
            board[2][2] = 23;
            board[2][3] = 22;
            board[3][0] = 21;
            board[3][2] = 22;
        }
        else if (i==10){
            board[0][1] = 21;
            board[2][0] = 24;
            board[2][2] = 25;
            board[3][1] = 23;
        }
        else if (i==11){
            board[1][1] = 24;
            board[1][3] = 22;
            board[2][1] = 25;
            board[2][2] = 22;
            board[3][0] = 24;
        }
        else if (i==12){
            board[0][0] = 22;
            board[1][1] = 23;
            board[2][0] = 21;
        }
        else if (i==13){
            board[0][3] = 24;
            board[1][0] = 22;
            board[1][2] = 21;
            board[3][0] = 22;
            board[3][3] = 21;
        }
        else if (i==14){
            board[1][1] = 23;
            board[2][0] = 21;
            board[2][2] = 24;
            board[3][0] = 22;
        }
        else if (i==15){
            board[0][2] = 22;
            board[0][3] = 24;
            board[1][1] = 22;
            board[1][2] = 21;
            board[1][3] = 23;
            board[3][0] = 21;
            board[3][2] = 23;
            board[3][3] = 26;
        }
        else if (i==16){
            board[0][0] = 24;
            board[0][2] = 26;
            board[1][3] = 21;
            board[2][1] = 24;
            board[3][2] = 22;
        }
        else if (i==17){
            board[0][1] = 24;
            board[1][3] = 23;
            board[2][0] = 26;
            board[2][2] = 21;
            board[2][3] = 23;
            board[3][1] = 22;
            board[3][3] = 22;
        }
        else if (i==18){
            board[0][1] = 23;
            board[1][0] = 22;
            board[1][3] = 23;
            board[2][1] = 21;
            board[3][2] = 22;
        }
        else if (i==19){
            board[0][1] = 25;
            board[0][2] = 22;
            board[1][3] = 24;
            board[2][1] = 23;
            board[3][1] = 21;
            board[3][3] = 22;
        }
        else if (i==20){
            board[0][1] = 24;
            board[0][3] = 23;
            board[1][2] = 21;
            board[2][2] = 22;
            board[3][0] = 23;
            board[3][3] = 24;
        }
        else if (i==21){
            board[0][0] = 23;
            board[0][3] = 26;
            board[1][0] = 24;
            board[1][2] = 21;
            board[1][3] = 23;
            board[2][1] = 22;
            board[2][3] = 24;
            board[3][0] = 25;
            board[3][2] = 21;
        }
        else if (i==22){
            board[0][0] = 26;
            board[0][3] = 22;
            board[1][1] = 24;
            board[2][1] = 24;
            board[2][2] = 21;
            board[3][0] = 23;
        }
        else if (i==23){
            board[0][0] = 24;
            board[0][2] = 23;
            board[1][3] = 21;
            board[2][1] = 26;
            board[2][2] = 21;
            board[2][3] = 23;
            board[3][0] = 22;
            board[3][3] = 22;
        }
        else if (i==24){
            board[0][3] = 23;
            board[1][2] = 23;
            board[2][0] = 21;
            board[2][3] = 22;
            board[3][2] = 22;
        }
        else if (i==25){
            board[0][1] = 23;
            board[0][3] = 26;
            board[1][3] = 21;
            board[2][2] = 24;
            board[3][0] = 22;
        }
        else if (i==26){
            board[0][0] = 25;
            board[0][3] = 24;
            board[1][2] = 21;
            board[3][1] = 22;
            board[3][3] = 23;
        }
        else if (i==27){
            board[0][1] = 22;
            board[0][2] = 23;
            board[1][3] = 21;
            board[2][0] = 24;
            board[2][3] = 21;
            board[3][2] = 21;
        }
        else if (i==28){
            board[0][3] = 25;
            board[1][1] = 22;
            board[1][3] = 21;
            board[3][0] = 23;
            board[3][2] = 25;
        }
        else if (i==29){
            board[0][2] = 24;
            board[1][0] = 24;
            board[1][3] = 26;
            board[3][1] = 21;
            board[3][2] = 22;
            board[3][3] = 23;
        }
        else if (i==30){
            board[0][3] = 21;
            board[1][0] = 21;
            board[1][3] = 24;
            board[2][0] = 22;
            board[2][3] = 24;
            board[3][2] = 23;
        }
    }
    /**
     * Counts occupied cells and reports true only for exactly one; an empty board gives false.
     */
    public boolean checkWin(){
        int counter = 0;
        for (int i = 0; i<4; i++){
            for (int j = 0; j<4; j++){
                if (board[i][j] != 0){
                    counter++;
                }
            }
        }
        if (counter == 1){
            return true;
        }
        return false;
    }
    protected void paint(Graphics g){
        // Fills the whole canvas first, covering the space beside or below the board and the label
        // row.
        g.setColor(80, 90, 255);
        g.fillRect(0, 0, sw, sh);
        for (int i = 0; i<4; i++){
            for (int j = 0 ;j<4; j++){
                // Even row+column gives white, matching the shade-0 images drawn on those cells
                // below.
                if ((i+j)%2 == 0){
                    g.setColor(255, 255, 255);
                }
                else{
                    g.setColor(70, 200, 90);
                }
                g.fillRect(j*pieceSize, i*pieceSize, pieceSize, pieceSize);
            }
        }
        for (int i = 0; i<4; i++){
            for (int j = 0 ;j<4; j++){
                // tens digit is the colour, units digit the piece type
                int piece = board[i][j]%10;
                // Example: 23 gives 23/10 = 2, drawn from BlackPieceImage, and 23%10 = 3 as the
                // type row; an empty cell gives 0 and draws nothing.
                if (board[i][j]/10 == 1){
                    if ((i+j)%2==0){
                        g.drawImage(WhitePieceImage[piece][0], j*pieceSize, i*pieceSize, 0);
                    }else{
                        g.drawImage(WhitePieceImage[piece][1], j*pieceSize, i*pieceSize, 0);
                    }
                }
                else if (board[i][j]/10 == 2){
                    if ((i+j)%2==0){
                        g.drawImage(BlackPieceImage[piece][0], j*pieceSize, i*pieceSize, 0);
                    }else{
                        g.drawImage(BlackPieceImage[piece][1], j*pieceSize, i*pieceSize, 0);
                    }
                }
            }
        }
        g.setColor(70, 50, 200);
        // Two nested rectangles make a 2-pixel cursor frame; x is the column, so it scales the
        // horizontal position.
        g.drawRect(x*pieceSize, y*pieceSize, pieceSize, pieceSize);
        g.drawRect(x*pieceSize+1, y*pieceSize+1, pieceSize-2, pieceSize-2);
        // Drawn after the cursor, so the red frame shows on top when both mark the same cell.
        if (isSelected){
            g.setColor(200, 0, 0);
            g.drawRect(x1*pieceSize, y1*pieceSize, pieceSize, pieceSize);
            g.drawRect(x1*pieceSize+1, y1*pieceSize+1, pieceSize-2, pieceSize-2);

        }

        g.setColor(20, 20, 20);
        // These labels mark the bottom strips that pointerPressed checks, 50 pixels wide and 20
        // high at each side.
        g.drawString("New game", sw/20, sh-20, 0);
        g.drawString("Replay", sw-50, sh-20, 0);

        // Checked on every paint, so the message appears as soon as the last capture leaves one
        // piece.
        if (checkWin()){
            g.setColor(30, 30, 30);
            g.drawString("SOLVED!", sw/2, sh/2, 0);
        }
    }
    public void keyPressed(int keyCode){
           // Game actions map device keys to directions and FIRE; the raw key code is kept for the
           // two codes tested below.
           int action =getGameAction( keyCode );
	        System.out.println(keyCode);
            // Key code -6 starts a new game and -7 replays the layout; the direction and FIRE
            // checks below still run for the same key.
            if (keyCode == -6){
                newgame();
            }
            else if (keyCode == -7){
                replay();
            }
            // Each step is clamped so the cursor stays on the 4x4 board.
            if (action == Canvas.DOWN){
                if (y < 3){
                    y++;
                }
            }
            else if (action == Canvas.UP){
                if (y > 0){
                    y--;
                }
            }
            else if (action == Canvas.LEFT){
                if (x > 0){
                    x--;
                }
            }
            else if (action == Canvas.RIGHT){
                if (x < 3){
                    x++;
                }
            }
            if (action == Canvas.FIRE){
                // Passes the top-left pixel of the cursor cell, which divides back to the same x
                // and y, so keys reuse the tap logic.
                pointerPressed(x*pieceSize, y*pieceSize);
            }
        repaint();
    }
    /**
     * Handles a tap, or a FIRE key sent as one. A first tap on an occupied cell selects it. A
     * second tap tries one move from the selected cell to the tapped cell, and the move happens
     * only if the target holds a piece. A move writes the mover's value into the target and clears
     * the source.
     */
    public void pointerPressed(int xC, int yC){
        // Bottom-left strip, 50 pixels wide and 20 high: new game. A strip tap ends here, so it
        // never also acts on the board.
        if (xC>0 && xC<50 && yC>sh-20 && yC<sh){
            newgame();
            repaint();
            return;
        }
        // Bottom-right strip of the same size: replay.
        if (xC>sw-50 && xC<sw && yC>sh-20 && yC<sh){
            replay();
            repaint();
            return;
        }
        // Pixel to cell. The cursor follows any other tap even when it is off the board.
        x = xC/pieceSize;
        y = yC/pieceSize;
        // Taps with row or column 4 or more, such as below a square board on a tall screen, move
        // the cursor but act on no cell.
        if (y<4 && x<4){
            // First tap: the cell is remembered even when empty, but only an occupied cell turns
            // selection on.
            if (!isSelected){
                x1 = x;
                y1 = y;
                if (board[y][x] == 0){
                    return;
                }
                else{
                    isSelected = true;
                }
            }
            else{
                // Any second tap on the board ends the selection, whether or not a move follows.
                isSelected = false;
                // Tapping the selected cell again just cancels the selection.
                if (x1 == x && y1 == y){
                    repaint();
                    return;
                }
                // Type 24 moves along its column. The cells strictly between are summed; every
                // value is 0 or positive, so a zero sum means the path is clear. Example: from row
                // 0 to row 3, rows 1 and 2 holding 0 and 21 sum to 21 and block the move.
                if (x == x1 && y != y1 && board[y1][x1] == 24 && board[y][x] != 0){
                    int count1 = 0;
                    if (y > y1){
                        for (int i = y1 + 1; i < y; i++) {
                            count1 += board[i][x];
                        }
                        if (count1 == 0) {
                            board[y][x] = 24;
                            board[y1][x1] = 0;
                            repaint();
                        }
                    }
                    else if (y<y1) {
                        for (int i = y1 - 1; i > y; i--) {
                            count1 += board[i][x];
                        }
                        if (count1 == 0) {
                            board[y][x] = 24;
                            board[y1][x1] = 0;
                            repaint();
                        }
                    }
                }
                else if (y == y1 && x != x1 && board[y1][x1] == 24 && board[y][x] != 0){
                    int count2 = 0;
                    if (x>x1){
                        for(int i=x1+1; i<x ; i++){
                            count2+=board[y][i];
                        }
                        if (count2==0){
                            board[y][x] = 24;
                            board[y1][x1] = 0;
                            repaint();
                        }
                    }
                    else if (x<x1){
                        for(int i=x1-1; i>x ; i--){
                            count2+=board[y][i];
                        }
                        if (count2==0){
                            board[y][x] = 24;
                            board[y1][x1] = 0;
                            repaint();
                        }
                    }

                }
                // Type 21 captures only one step diagonally toward row 0, to either side. Each
                // capture clears board[y1][x1], so the later checks on the source value all fail
                // and at most one move happens per tap.
                if (x == x1-1 && y == y1-1 && board[y1][x1] == 21 && board[y][x] != 0){
                    board[y][x] = 21;
                    board[y1][x1] = 0;
                    repaint();
                }
                else if (x == x1+1 && y == y1-1 && board[y1][x1] == 21 && board[y][x] != 0){
                    board[y][x] = 21;
                    board[y1][x1] = 0;
                    repaint();
                }
                // Type 26 captures on any of the eight neighbouring cells.
                if (x == x1-1 && y == y1-1 && board[y1][x1] == 26 && board[y][x] != 0){
                    board[y][x] = 26;
                    board[y1][x1] = 0;
                    repaint();
                }
                else if (x == x1+1 && y == y1-1 && board[y1][x1] == 26 && board[y][x] != 0){
                    board[y][x] = 26;
                    board[y1][x1] = 0;
                    repaint();
                }
                else if (x == x1-1 && y == y1+1 && board[y1][x1] == 26 && board[y][x] != 0){
                    board[y][x] = 26;
                    board[y1][x1] = 0;
                    repaint();
                }
                else if (x == x1+1 && y == y1+1 && board[y1][x1] == 26 && board[y][x] != 0){
                    board[y][x] = 26;
                    board[y1][x1] = 0;
                    repaint();
                }
                else if (x == x1 && y == y1-1 && board[y1][x1] == 26 && board[y][x] != 0){
                    board[y][x] = 26;
                    board[y1][x1] = 0;
                    repaint();
                }
                else if (x == x1 && y == y1+1 && board[y1][x1] == 26 && board[y][x] != 0){
                    board[y][x] = 26;
                    board[y1][x1] = 0;
                    repaint();
                }
                else if (x == x1-1 && y == y1 && board[y1][x1] == 26 && board[y][x] != 0){
                    board[y][x] = 26;
                    board[y1][x1] = 0;
                    repaint();
                }
                else if (x == x1+1 && y == y1 && board[y1][x1] == 26 && board[y][x] != 0){
                    board[y][x] = 26;
                    board[y1][x1] = 0;
                    repaint();
                }
                // Type 23 moves along either diagonal with every cell between empty.
                if (board[y1][x1] == 23 && board[y][x] != 0){
                    // Equal column and row offsets mean the up-left/down-right diagonal. Example:
                    // from (column 3, row 3) to (column 1, row 1) the loop runs once for i=1 and
                    // checks board[2][2].
                    if ((x - x1) == (y - y1)){
                        if (x < x1){
                            int count3=0;
                            for(int i=1; i<(x1-x); i++){
                                count3+=board[y1-i][x1-i];
                            }
                            if (count3==0){
                                board[y][x] = 23;
                                board[y1][x1] = 0;
                                repaint();
                            }
                        }
                        else if (x > x1){
                            int count4=0;
                            for(int i=1; i < (x-x1); i++){
                                count4+=board[y1+i][x1+i];
                            }
                            if (count4==0){
                                board[y][x] = 23;
                                board[y1][x1] = 0;
                                repaint();
                            }
                        }
                    }
                    else if ((x1 - x) == (y - y1)){
                        if (x > x1){
                            int count6=0;
                            for(int i=1; i<(x-x1); i++){
                                count6+=board[y1-i][x1+i];
                            }
                            if (count6==0){
                                board[y][x] = 23;
                                board[y1][x1] = 0;
                                repaint();
                            }
                        }
                        else if (x < x1){
                            int count5 = 0;
                            for(int i=1; i<(x1-x); i++){
                                count5+=board[y1+i][x1-i];
                            }
                            if (count5 ==0){
                                board[y][x] = 23;
                                board[y1][x1] = 0;
                                repaint();
                            }
                        }
                    }
                }
                // Type 25 combines the diagonal checks with the row and column checks. A diagonal
                // target always differs in both row and column, so the straight branches below
                // cannot also fire on the same tap.
                if (board[y1][x1] == 25 && board[y][x] != 0){
                    if ((x - x1) == (y - y1)){
                        if (x < x1){
                            int count3=0;
                            for(int i=1; i<(x1-x); i++){
                                count3+=board[y1-i][x1-i];
                            }
                            if (count3==0){
                                board[y][x] = 25;
                                board[y1][x1] = 0;
                                repaint();
                            }
                        }
                        else if (x > x1){
                            int count4=0;
                            for(int i=1; i < (x-x1); i++){
                                count4+=board[y1+i][x1+i];
                            }
                            if (count4==0){
                                board[y][x] = 25;
                                board[y1][x1] = 0;
                                repaint();
                            }
                        }
                    }
                    else if ((x1 - x) == (y - y1)){
                        if (x > x1){
                            int count6=0;
                            for(int i=1; i<(x-x1); i++){
                                count6+=board[y1-i][x1+i];
                            }
                            if (count6==0){
                                board[y][x] = 25;
                                board[y1][x1] = 0;
                                repaint();
                            }
                        }
                        else if (x < x1){
                            int count5 = 0;
                            for(int i=1; i<(x1-x); i++){
                                count5+=board[y1+i][x1-i];
                            }
                            if (count5==0){
                                board[y][x] = 25;
                                board[y1][x1] = 0;
                                repaint();
                            }
                        }
                    }
                    if (x == x1 && y != y1){
                        int count1 = 0;
                        if (y > y1){
                            for (int i = y1 + 1; i < y; i++) {
                                count1 += board[i][x];
                            }
                            if (count1 == 0) {
                                board[y][x] = 25;
                                board[y1][x1] = 0;
                                repaint();
                            }
                        }
                        else if (y<y1) {
                            for (int i = y1 - 1; i > y; i--) {
                                count1 += board[i][x];
                            }
                            if (count1 == 0) {
                                board[y][x] = 25;
                                board[y1][x1] = 0;
                                repaint();
                            }
                        }
                    }
                    else if (y == y1 && x != x1){
                        int count2 = 0;
                        if (x>x1){
                            for(int i=x1+1; i<x ; i++){
                                count2+=board[y][i];
                            }
                            if (count2==0){
                                board[y][x] = 25;
                                board[y1][x1] = 0;
                                repaint();
                            }
                        }
                        else if (x<x1){
                            for(int i=x1-1; i>x ; i--){
                                count2+=board[y][i];
                            }
                            if (count2==0){
                                board[y][x] = 25;
                                board[y1][x1] = 0;
                                repaint();
                            }
                        }

                    }
                }
                // Type 22 captures on the eight cells two steps one way and one step the other,
                // with no path check. Example: from row 3, column 1, y1-y == 2 and x-x1 == 1
                // select row 1, column 2.
                if (board[y1][x1] == 22 && board[y][x] != 0){
                    if (y1-y == 1 && x1-x == 2){
                        board[y][x] = 22;
                        board[y1][x1] = 0;
                        repaint();
                    }
                    else if (y1-y == 1 && x-x1 ==2){
                        board[y][x] = 22;
                        board[y1][x1] = 0;
                        repaint();
                    }
                    else if (y1-y == 2 && x1-x == 1){
                        board[y][x] = 22;
                        board[y1][x1] = 0;
                        repaint();
                    }
                    else if (y1-y == 2 && x-x1 == 1){
                        board[y][x] = 22;
                        board[y1][x1] = 0;
                        repaint();
                    }
                    else if (y-y1 == 2 && x1-x == 1){
                        board[y][x] = 22;
                        board[y1][x1] = 0;
                        repaint();
                    }
                    else if (y-y1 == 2 && x-x1 == 1){
                        board[y][x] = 22;
                        board[y1][x1] = 0;
                        repaint();
                    }
                    else if (y-y1 == 1 && x1-x == 2){
                        board[y][x] = 22;
                        board[y1][x1] = 0;
                        repaint();
                    }
                    else if (y-y1 == 1 && x-x1 == 2){
                        board[y][x] = 22;
                        board[y1][x1] = 0;
                        repaint();
                    }
                }
            }
        }
        // Redraws for the selection change or cursor move even when no capture happened.
        repaint();
    }
}
