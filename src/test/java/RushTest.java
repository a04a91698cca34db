/*
 * Exercises rush through its AWT components. Tests dispatch mouse and item events straight to
 * them, read the board back as a puzzle string with grid, and compare it to expected strings.
 * Drags traced on puzzle 1 check axis-bound movement, blocking, the freeze after a solve and
 * one-cell undo.
 */
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import org.junit.Test;

public class RushTest {
  
  static final String P1 = rush.PUZZLES[0];
  
  // the board as a puzzle string, each card under its letter in the puzzle it was loaded from
  static String grid(rush r, String puzzle){
    String letters = "";
    for(char c : puzzle.toCharArray()) if(c != '.' && letters.indexOf(c) < 0) letters += c;
    char[] g = new char[36];
    for(int s=0;s<36;s++){
      g[s] = '.';
      int x = 8 + 40 * (s % 6), y = 15 + 40 * (s / 6);
      for(int k=0;k<r.cards.length;k++){
        Card c = r.cards[k];
        if(x >= c.getX() && x < c.getRight() && y >= c.getY() && y < c.getBottom()) g[s] = letters.charAt(k);
      }
    }
    return new String(g);
  }
  
  static void mouse(Component c, int id, int x, int y){
    // Click count 1 and no popup trigger; dispatchEvent delivers the event to the component's
    // listeners on the calling thread.
    c.dispatchEvent(new MouseEvent(c, id, 0, 0, x, y, 1, false));
  }
  
  static void press(Component c){ mouse(c, MouseEvent.MOUSE_PRESSED, 5, 5); }
  
  /**
   * One drag event suffices, since the panel moves as many cells as the distance allows.
   */
  static void drag(rush r, int x, int y, int toX, int toY){
    mouse(r, MouseEvent.MOUSE_PRESSED, x, y);
    mouse(r, MouseEvent.MOUSE_DRAGGED, toX, toY);
  }
  
  @Test public void mainOpensWindowWithPuzzleOne(){
    rush.main(new String[0]);
    for(Frame f : Frame.getFrames()){
      if(!f.getTitle().equals("rush") || !f.isVisible()) continue;
      rush r = (rush)f.getComponent(0);
      assertEquals(P1, grid(r, P1));
      assertEquals("1", r.selectionChoice.getSelectedItem());
      assertTrue(r.timer.isRunning());
      f.dispose();
      return;
    }
    fail("no window titled rush");
  }
  
  @Test public void choosingPuzzleLoadsIt(){
    rush r = new rush();
    r.selectionChoice.select(2);
    // Choice.select fires no item event, so one is dispatched by hand.
    r.selectionChoice.dispatchEvent(new ItemEvent(r.selectionChoice, ItemEvent.ITEM_STATE_CHANGED, "3", ItemEvent.SELECTED));
    assertEquals(rush.PUZZLES[2], grid(r, rush.PUZZLES[2]));
    assertEquals(3, r.timer.getIndex());
  }
  
  @Test public void nextAndPreviousStopAtTheEnds(){
    rush r = new rush();
    // Previous on puzzle 1 and next on puzzle 3 are selected, so those presses change nothing.
    press(r.previousButton);
    assertEquals(1, r.timer.getIndex());
    press(r.nextButton);
    press(r.nextButton);
    press(r.nextButton);
    assertEquals(3, r.timer.getIndex());
    assertEquals("3", r.selectionChoice.getSelectedItem());
    press(r.previousButton);
    assertEquals(rush.PUZZLES[1], grid(r, rush.PUZZLES[1]));
    assertEquals("2", r.selectionChoice.getSelectedItem());
  }
  
  @Test public void hoverShowsOnlyOnUnselectedButton(){
    rush r = new rush();
    mouse(r.nextButton, MouseEvent.MOUSE_ENTERED, 5, 5);
    assertEquals(ImageButton.STATE_HOVER, r.nextButton.getState());
    mouse(r.nextButton, MouseEvent.MOUSE_EXITED, 5, 5);
    assertEquals(ImageButton.STATE_NORMAL, r.nextButton.getState());
    mouse(r.previousButton, MouseEvent.MOUSE_ENTERED, 5, 5);
    // A selected button shows its pressed state even on hover.
    assertEquals(ImageButton.STATE_PRESSED, r.previousButton.getState());
  }
  
  @Test public void labelCountsSeconds() throws InterruptedException {
    rush r = new rush();
    Thread.sleep(1500);
    // Expects the seconds as two digits.
    assertEquals("01", r.timeLabel.getText());
  }
  
  @Test public void restartLoadsThePuzzleFromItsStartWithNoUndo(){
    rush r = new rush();
    drag(r, 150, 30, 70, 30);
    ElapsedTimer before = r.timer;
    press(r.restartButton);
    // Restart replaces the timer, stopping the old one, and clears history, so the undo below
    // leaves the start position.
    assertFalse(before.isRunning());
    assertEquals(1, r.timer.getIndex());
    press(r.undoButton);
    assertEquals(P1, grid(r, P1));
  }
  
  @Test public void dragMovesAlongTheAxisIntoFreeCellsOnly(){
    rush r = new rush();
    drag(r, 150, 30, 70, 30);   // B two cells left
    drag(r, 66, 150, 150, 150); // E stands: no sideways move
    drag(r, 66, 150, 66, 60);   // E up: A stops it
    drag(r, 200, 190, 60, 190); // G left: one cell, then E stops it
    drag(r, 70, 30, -100, 30);  // B left: one cell, then the edge stops it
    // B went two cells left, then one more, to indices 0-2; G went one cell left, to 26-28.
    assertEquals("BBB.......C.AA.DC..E.DFF.EGGG..HH...", grid(r, P1));
  }
  
  @Test public void solvingKeepsTheTimeAndStopsTheBoard(){
    rush r = new rush();
    drag(r, 150, 30, 30, 30);   // B three left
    drag(r, 146, 120, 146, 40); // D two up
    drag(r, 186, 100, 186, 60); // C one up
    drag(r, 30, 112, 190, 112); // A four right, to the exit
    String solved = "BBBDC....DC.....AA.E..FF.E.GGG.HH...";
    assertEquals(solved, grid(r, P1));
    assertFalse(r.timer.isRunning());
    // Solved within the first second, so the kept text is 00.
    assertEquals("00", r.timeLabel.getText());
    drag(r, 200, 190, 150, 190); // G left would be free
    press(r.undoButton);
    // The frozen board ignores both the drag and the undo.
    assertEquals(solved, grid(r, P1));
  }
  
  @Test public void undoStepsBackOneCellAtATime(){
    rush r = new rush();
    press(r.undoButton);
    assertEquals(P1, grid(r, P1));
    drag(r, 150, 30, 70, 30);
    press(r.undoButton);
    // Two cells dragged give two history entries, so one undo brings B back one cell.
    assertEquals("..BBB." + P1.substring(6), grid(r, P1));
    press(r.undoButton);
    // The third undo finds the history empty and changes nothing.
    press(r.undoButton);
    assertEquals(P1, grid(r, P1));
  }
}
