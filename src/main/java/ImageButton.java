/*
 * Draws a fixed-size canvas as one of four images chosen by its state, and turns mouse presses
 * into action events for the listeners chained by addActionListener. Hover shows the alternate
 * image, while the normal and selected (pressed) states show the normal image. While selected,
 * presses fire nothing and entering does not switch to hover. setSelected moves between the
 * selected and normal states and repaints.
 */
import java.awt.AWTEventMulticaster;
import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class ImageButton extends Canvas implements MouseListener {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_ALTERNATE = 1;
    public static final int STATE_HOVER = 2;
    public static final int STATE_PRESSED = 3;
    /**
     * Index into images; the mouse and selection handlers change it, and a repaint draws the
     * matching slot.
     */
    private int state = STATE_NORMAL;
    private int width;
    private int height;
    private boolean enabled = false;
    private Image[] images = new Image[4];
    private MediaTracker loader = new MediaTracker(this);
    private ActionListener actionListener;
    private boolean selected = false;
    private static String actionCommand = "";

    static {
        actionCommand = ImageButton.xorDecode(actionCommand);
    }

    public ImageButton(Image normalImage, Image alternateImage, int width, int height) {
        this.width = width;
        this.height = height;
        enabled = true;

        images[STATE_NORMAL] = normalImage;
        images[STATE_ALTERNATE] = alternateImage;
        images[STATE_HOVER] = alternateImage;
        images[STATE_PRESSED] = normalImage;

        // Only two distinct images exist, so tracking the normal and hover entries covers all four
        // slots. waitForAll blocks the constructor until both finish loading.
        loader.addImage(images[STATE_NORMAL], 0);
        loader.addImage(images[STATE_HOVER], 1);

        try {
            loader.waitForAll();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        addMouseListener(this);
    }

    public void paint(Graphics g) {
        update(g);
    }

    public void update(Graphics g) {
        // Draws the current image at the origin without clearing first, and paint routes here too,
        // so both paths look the same.
        g.drawImage(images[state], 0, 0, null);
    }

    /**
     * The size comes only from the constructor arguments, not from the images, so layouts reserve
     * exactly that area.
     */
    public Dimension getMinimumSize() {
        return new Dimension(width, height);
    }

    public Dimension getPreferredSize() {
        return getMinimumSize();
    }

    public int getState() {
        return state;
    }

    private void setState(int state) {
        this.state = state;
    }

    public void mousePressed(MouseEvent mouseevent) {

        // The action fires on press rather than on click, carrying the command string decoded in
        // the static initializer.
        if (!selected)
            fireActionEvent(actionCommand);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;

        if (selected)
            setState(STATE_PRESSED);
        else
            setState(STATE_NORMAL);
        repaint();
    }

    public void mouseReleased(MouseEvent mouseevent) {
    }

    public void mouseClicked(MouseEvent mouseevent) {
    }

    public void mouseEntered(MouseEvent mouseevent) {
        if (!selected && enabled) {
            setState(STATE_HOVER);
            repaint();
        }
    }

    public void mouseExited(MouseEvent mouseevent) {
        if (enabled) {
            setState(STATE_NORMAL);
            repaint();
        }
    }

    public void addActionListener(ActionListener a) {
        // The multicaster chains listeners; actionListener stays null until one is added, which
        // fireActionEvent checks.
        actionListener = AWTEventMulticaster.add(actionListener, a);
    }

    public void removeActionListener(ActionListener a) {
        actionListener = AWTEventMulticaster.remove(actionListener, a);
    }

    protected void fireActionEvent(String s) {
        if (actionListener != null) {
            actionListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, s));
        }
    }

    private static String xorDecode(String s) {
        int len = s.length();
        char[] buffer = new char[len];
        for (int i = 0; i < len; i++) {
            buffer[i] = (char) (s.charAt(i) ^ 0x6de7);
        }
        return new String(buffer);
    }
}
