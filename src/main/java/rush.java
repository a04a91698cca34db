/*
 * Runs a sliding puzzle on a 6×6 grid of 40 px cells. applySelection builds cards from a puzzle
 * string, drags move a card along its axis one cell per step call, and undo pops those single-cell
 * steps. The ElapsedTimer holds the current puzzle number that restart, next and previous read.
 * Once the timer stops at a solve, no card moves.
 */
import java.awt.Choice;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayDeque;
import java.util.ArrayList;

public class rush extends Panel {
  
  // one string a puzzle, row by row from slot 1: '.' empty, 'A' the target car, any other letter one vehicle
  static final String[] PUZZLES = {
    "...BBB....C.AA.DC..E.DFF.E.GGG.HH...",
    ".B.CC..BDDEEAA.FGH...FGHII.FJ..KK.J.",
    "B.C...B.CDE.AA.DEF.GGDEF.H.II..H...."
  };
  private static final Image CAR = image("car"), VEHICLE = image("vehicle");
  
  final Choice selectionChoice = new Choice();
  final Label timeLabel = new Label();
  final ImageButton restartButton, previousButton, nextButton, undoButton;
  ElapsedTimer timer;
  Card[] cards;
  private final ArrayDeque<int[]> history = new ArrayDeque<>(); // {card, slot it left}, last step first
  /**
   * grabbed is the pressed card's index or -1; anchor is the press coordinate along that card's
   * axis, shifted 40 px for each cell moved.
   */
  private int grabbed, anchor;
  
  rush(){
    setLayout(null);
    for(int i=1;i<=PUZZLES.length;i++) selectionChoice.add(String.valueOf(i));
    selectionChoice.addItemListener(new ChoiceChangeListener(this));
    add(selectionChoice).setBounds(8, 262, 56, 24);
    add(timeLabel).setBounds(72, 262, 60, 24);
    restartButton = button("restart", new RestartListener(this), 0);
    previousButton = button("previous", new PreviousListener(this), 1);
    nextButton = button("next", new NextListener(this), 2);
    undoButton = button("undo", new UndoListener(this), 3);
    MouseAdapter drag = new MouseAdapter(){
      public void mousePressed(MouseEvent e){
        // With no break in the loop, the last card containing the point wins.
        grabbed = -1;
        for(int i=0;i<cards.length;i++){
          Card c = cards[i];
          if(e.getX() >= c.getX() && e.getX() <= c.getRight() && e.getY() >= c.getY() && e.getY() <= c.getBottom()) grabbed = i;
        }
        if(grabbed >= 0) anchor = cards[grabbed].isVertical() ? e.getY() : e.getX();
      }
      public void mouseDragged(MouseEvent e){
        if(grabbed < 0) return;
        // Each pass of the loop needs more than half a cell of travel and a free cell, so one
        // event can move several cells: press at x 150 and drag to 70 gives -80, a step and anchor
        // 110, then -40, another step and anchor 70, then 0, which stops.
        int at = cards[grabbed].isVertical() ? e.getY() : e.getX();
        while(Math.abs(at - anchor) > 20 && step(grabbed, Integer.signum(at - anchor))) anchor += 40 * Integer.signum(at - anchor);
        repaint();
      }
    };
    addMouseListener(drag);
    addMouseMotionListener(drag);
    applySelection(this, 1);
  }
  
  private ImageButton button(String name, ActionListener listener, int i){
    ImageButton b = new ImageButton(image(name), image(name + "-hover"), 56, 24);
    b.addActionListener(listener);
    add(b).setBounds(8 + 60 * i, 294, 56, 24);
    return b;
  }
  
  private static Image image(String name){
    return Toolkit.getDefaultToolkit().getImage(rush.class.getResource(name + ".png"));
  }
  
  /**
   * n is 1-based; cards are built in order of each letter's first appearance, which RushTest.grid
   * relies on.
   */
  static void applySelection(rush r, int n){
    if(r.timer != null) r.timer.stopTimer();
    String p = PUZZLES[n - 1];
    ArrayList<Card> list = new ArrayList<>();
    for(int i=0;i<36;i++){
      char c = p.charAt(i);
      if(c == '.' || p.indexOf(c) < i) continue;
      // A letter repeating exactly six on, in the cell below, marks a vertical vehicle.
      boolean up = p.indexOf(c, i + 1) == i + 6;
      // 40 px per cell spanned, less a 4 px gap: BBB at indices 3 to 5 gives 116, and C at 10 and
      // 16 gives 76.
      int length = 40 * ((p.lastIndexOf(c) - i) / (up ? 6 : 1) + 1) - 4;
      Card card = new Card(0, 0, up, c == 'A' ? CAR : VEHICLE, up ? length : 36, up ? 36 : length);
      card.arrange((byte)(i + 1));
      list.add(card);
    }
    r.cards = list.toArray(new Card[0]);
    // Cleared so undo cannot act on the previous board.
    r.history.clear();
    r.selectionChoice.select(n - 1);
    r.nextButton.setSelected(n == PUZZLES.length);
    r.previousButton.setSelected(n == 1);
    // The timer keeps n as the current puzzle for onRestart, onNext and onPrevious.
    r.timer = new ElapsedTimer(r.timeLabel, n);
    r.repaint();
  }
  
  static void onRestart(rush r){ applySelection(r, r.timer.getIndex()); }
  static void onNext(rush r){ applySelection(r, r.timer.getIndex() + 1); }
  static void onPrevious(rush r){ applySelection(r, r.timer.getIndex() - 1); }
  
  // moves card i one cell, d = 1 right or down, -1 left or up, when that cell is on the board and free
  private boolean step(int i, int d){
    Card c = cards[i];
    // Cell from pixels: cells start at x 8 and y 15, 40 px apart; slot is 1-based, row by row.
    int col = (c.getX() - 8) / 40, row = (c.getY() - 15) / 40, slot = row * 6 + col + 1;
    // Offset of the cell to enter: past the far end for d = 1 (a 116 px card gives 116/40+1 = 3
    // cells on), before the near end for -1.
    int ahead = d > 0 ? (c.isVertical() ? c.getHeight() : c.getWidth()) / 40 + 1 : -1;
    if(c.isVertical()) row += ahead; else col += ahead;
    if(!timer.isRunning() || col < 0 || col > 5 || row < 0 || row > 5) return false;
    int x = 8 + 40 * col, y = 15 + 40 * row;
    // Testing the cell's top-left pixel suffices because every card starts on a cell corner.
    for(Card o : cards) if(x >= o.getX() && x < o.getRight() && y >= o.getY() && y < o.getBottom()) return false;
    // The old slot is saved before moving, one entry per cell, so undo restores it exactly.
    history.push(new int[]{i, slot});
    slot += c.isVertical() ? 6 * d : d;
    c.arrange((byte)slot);
    // Slot 17 is the third row's fifth cell, which puts a two-cell car at the exit; the time is
    // read before stopping and kept on the label.
    if(c.getImage() == CAR && slot == 17){
      String time = timer.formatElapsed();
      timer.stopTimer();
      timeLabel.setText(time);
    }
    return true;
  }
  
  void undo(ActionEvent e){
    // Nothing is undone after a solve, since the timer has stopped, or when the history is empty.
    if(!timer.isRunning() || history.isEmpty()) return;
    int[] last = history.pop();
    cards[last[0]].arrange((byte)last[1]);
    repaint();
  }
  
  public Dimension getPreferredSize(){ return new Dimension(256, 326); }
  
  public void paint(Graphics g){
    g.drawRect(4, 11, 244, 244);
    g.clearRect(248, 95, 1, 36); // the exit, right of the third row
    for(Card c : cards) g.drawImage(c.getImage(), c.getX(), c.getY(), c.getWidth(), c.getHeight(), this);
  }
  
  public static void main(String[] args){
    Frame frame = new Frame("rush");
    frame.add(new rush());
    frame.addWindowListener(new WindowAdapter(){
      public void windowClosing(WindowEvent e){ System.exit(0); }
    });
    frame.pack();
    frame.setVisible(true);
  }
}
