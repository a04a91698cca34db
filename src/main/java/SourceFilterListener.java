import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SourceFilterListener implements ActionListener {
  
  private final rush game;
  
  SourceFilterListener(rush r){
    game=r;
  }
  
  public void actionPerformed(ActionEvent evt){
    if(evt.getSource()==game.sourceButton) game.handleAction(evt);
  }
}
