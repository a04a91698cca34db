/*
 * Forwards a button action to rush.onPrevious for the game it was built with.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PreviousListener implements ActionListener {
  
  private final rush game;
  
  PreviousListener(rush r){
    game=r;
  }
  
  public void actionPerformed(ActionEvent ae){
    rush.onPrevious(game);
  }
  
}
