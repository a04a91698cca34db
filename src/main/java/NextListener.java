/*
 * Forwards a button action to rush.onNext for the game given at construction.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NextListener implements ActionListener {
  
  private final rush game;
  
  NextListener(rush r){
    game=r;
  }
  public void actionPerformed(ActionEvent ae){
    rush.onNext(game);
  }
}
