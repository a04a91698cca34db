import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrimaryActionListener implements ActionListener {
  
  private final rush game;
  
  PrimaryActionListener(rush r){
    game=r;
  }
  public void actionPerformed(ActionEvent ae){
    rush.onPrimaryAction(game);
  }  
  
}
