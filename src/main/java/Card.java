/*
 * Holds a card image with its position and size, and caches its right and bottom edges, which the
 * setters and arrange recompute on each move. arrange places a card on a six-by-six grid from a
 * slot number.
 */
import java.awt.Image;

public final class Card {
  
  public Card(int x,int y,boolean up,Image i,int h,int w){
    
    vertical=up;
    this.x=x;
    this.y=y;
    image=i;
    height=h;
    width=w;
    
    right=x+width;
    bottom=y+height;
  }
  
  public int getX(){ return x;}
  public int getY(){ return y;}
  public int getRight(){return right;}
  public int getBottom(){return bottom;}
  public Image getImage(){return image;}
  public boolean isVertical(){return vertical;}
  public int getHeight(){return height;}
  public int getWidth(){return width;}
  
  public void setX(int x){ 
    this.x = x;
    right = x+width;
  }
  public void setY(int y){ 
    this.y = y;
    bottom = y+height;
  }
  
  /**
   * Slots count from 1 across rows of six. For example, slot 9 sets y to 55, and counting down
   * reaches 7 on the third pass, so x is 88.
   */
  public void arrange(byte slot){
    
    // row from the slot number, six slots per row
    if(slot<7) y = 15;
    else if(slot<13) y = 55;
    else if(slot<19) y = 95;
    else if(slot<25) y = 135;
    else if(slot<31) y = 175;
    else y = 215;
    
    bottom = y+height;
    
    // column from the slot's position within its row
    for(int i=8;i<209;i += 40) {
        
      switch(slot) {
        case 1:
        case 7:
        case 13:
        case 19:
        case 25:
        case 31:
          x = i;
          right = x+width;
        i = 210;
      }
      
      slot--;
    }
  }
  
  private int x,y,right,bottom,height,width;
  private final boolean vertical;
  private Image image;  
}
