import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import org.junit.Test;

public class RushTest {
  
  // the cells each card covers, a letter a card in the order the cards stand
  static String grid(rush r){
    char[] g = new char[36];
    for(int s=0;s<36;s++){
      g[s] = '.';
      int x = 8 + 40 * (s % 6), y = 15 + 40 * (s / 6);
      for(int k=0;k<r.cards.length;k++){
        Card c = r.cards[k];
        if(x >= c.getX() && x < c.getRight() && y >= c.getY() && y < c.getBottom()) g[s] = (char)('a' + k);
      }
    }
    return new String(g);
  }
  
  // the puzzle with its letters renamed in the order they first stand
  static String canon(String p){
    StringBuilder b = new StringBuilder(), seen = new StringBuilder();
    for(char c : p.toCharArray()){
      if(c != '.' && seen.indexOf("" + c) < 0) seen.append(c);
      b.append(c == '.' ? '.' : (char)('a' + seen.indexOf("" + c)));
    }
    return b.toString();
  }
  
  static void mouse(Component c, int id, int x, int y){
    c.dispatchEvent(new MouseEvent(c, id, 0, 0, x, y, 1, false));
  }
  
  static void press(Component c){ mouse(c, MouseEvent.MOUSE_PRESSED, 5, 5); }
  
  @Test public void mainOpensWindowWithPuzzleOne(){
    rush.main(new String[0]);
    for(Frame f : Frame.getFrames()){
      if(!f.getTitle().equals("rush") || !f.isVisible()) continue;
      rush r = (rush)f.getComponent(0);
      assertEquals(canon(rush.PUZZLES[0]), grid(r));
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
    r.selectionChoice.dispatchEvent(new ItemEvent(r.selectionChoice, ItemEvent.ITEM_STATE_CHANGED, "3", ItemEvent.SELECTED));
    assertEquals(canon(rush.PUZZLES[2]), grid(r));
    assertEquals(3, r.timer.getIndex());
  }
  
  @Test public void nextAndPreviousStopAtTheEnds(){
    rush r = new rush();
    press(r.tertiaryButton);
    assertEquals(1, r.timer.getIndex());
    press(r.secondaryButton);
    press(r.secondaryButton);
    press(r.secondaryButton);
    assertEquals(3, r.timer.getIndex());
    assertEquals("3", r.selectionChoice.getSelectedItem());
    assertEquals(canon(rush.PUZZLES[2]), grid(r));
    press(r.tertiaryButton);
    assertEquals(canon(rush.PUZZLES[1]), grid(r));
    assertEquals("2", r.selectionChoice.getSelectedItem());
  }
  
  @Test public void hoverShowsOnlyOnUnselectedButton(){
    rush r = new rush();
    mouse(r.secondaryButton, MouseEvent.MOUSE_ENTERED, 5, 5);
    assertEquals(ImageButton.STATE_HOVER, r.secondaryButton.getState());
    mouse(r.secondaryButton, MouseEvent.MOUSE_EXITED, 5, 5);
    assertEquals(ImageButton.STATE_NORMAL, r.secondaryButton.getState());
    mouse(r.tertiaryButton, MouseEvent.MOUSE_ENTERED, 5, 5);
    assertEquals(ImageButton.STATE_PRESSED, r.tertiaryButton.getState());
  }
  
  @Test public void labelCountsSecondsAndRestartResetsIt() throws InterruptedException {
    rush r = new rush();
    Thread.sleep(1500);
    assertEquals("01", r.timeLabel.getText());
    ElapsedTimer before = r.timer;
    press(r.primaryButton);
    assertFalse(before.isRunning());
    assertEquals(1, r.timer.getIndex());
    assertEquals("00", r.timeLabel.getText());
  }
}
