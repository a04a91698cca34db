import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TertiaryActionListener implements ActionListener {
  
  private final rush game;
  
  TertiaryActionListener(rush r){
    game=r;
  }
  
  public void actionPerformed(ActionEvent ae){
    rush.onTertiaryAction(game);
  }
  
}
