/*
 * Forwards a choice selection to the game as a one-based index. It ignores the entry whose text
 * equals a string decoded once in the static initializer.
 */
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ChoiceChangeListener implements ItemListener {
  
  private final rush game;
 
  private static String ignoredItem = "";
  
  static {
    ignoredItem = ChoiceChangeListener.xorDecode(ignoredItem);
  }
  
  ChoiceChangeListener(rush r){
    game = r;
  }
  
  public void itemStateChanged(ItemEvent evt){
    if(game.selectionChoice.getSelectedItem().compareTo(ignoredItem) != 0) {
      // getSelectedIndex is zero-based, so the first entry is passed as 1.
      rush.applySelection(game,game.selectionChoice.getSelectedIndex() + 1);  
    }
  }
  
  private static String xorDecode(String s) {
    int len = s.length();
    char[] buffer = new char[len];
    for (int i = 0; i < len; i++) {
      buffer[i] = (char) (s.charAt(i) ^ 0xfc76);
    }
    return new String(buffer);
  } 
}
