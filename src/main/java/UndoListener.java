/*
 * Calls the game's undo, but only for actions whose source is its undo button.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UndoListener implements ActionListener {
  
  private final rush game;
  
  UndoListener(rush r){
    game=r;
  }
  
  public void actionPerformed(ActionEvent evt){
    if(evt.getSource()==game.undoButton) game.undo(evt);
  }
}
