/*
 * Forwards a button action to rush.onRestart, reloading the current puzzle of its game.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RestartListener implements ActionListener {
  
  private final rush game;
  
  RestartListener(rush r){
    game=r;
  }
  public void actionPerformed(ActionEvent ae){
    rush.onRestart(game);
  }  
  
}
