import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SecondaryActionListener implements ActionListener {
  
  private final rush game;
  
  SecondaryActionListener(rush r){
    game=r;
  }
  public void actionPerformed(ActionEvent ae){
    rush.onSecondaryAction(game);
  }
}
