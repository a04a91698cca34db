/*
 * Runs a daemon thread that rewrites a label with the minutes and seconds elapsed since
 * construction, once per second, until stopTimer clears it. The constructor shows the first value
 * and starts the thread itself. updateLabel and stopTimer share the instance lock, so a tick
 * cannot overwrite the label after it has been cleared.
 */
import java.awt.Label;

class ElapsedTimer extends Thread {

    private Label label;
    private volatile boolean running;
    private int index;
    private double startTime;

    private static String emptyText = "";
    private static String singleDigitSeparator = "";
    private static String separator = "";

    static {
        emptyText = ElapsedTimer.xorDecode(emptyText);
        singleDigitSeparator = ElapsedTimer.xorDecode(singleDigitSeparator);
        separator = ElapsedTimer.xorDecode(separator);
    }

    ElapsedTimer(Label label, int i) {

        index = i;
        this.label = label;
        setDaemon(true);
        running = true;
        startTime = System.currentTimeMillis();
        updateLabel();

        start();
    }

    public int getIndex() {
        return index;
    }

    public synchronized void stopTimer() {
        running = false;
        label.setText(emptyText);
    }

    public void run() {
        // A stop is noticed on the next wake-up, up to a second later, and an interrupt only logs
        // and keeps looping.
        while (running && isAlive()) {
            updateLabel();
            try {
                sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isRunning() {
        return running;
    }

    public int elapsedSeconds() {
        // The cast applies to the millisecond difference before the integer division, so 2999 ms
        // gives 2.
        return (int) (System.currentTimeMillis() - startTime) / 1000;
    }

    public String formatElapsed() {
        String s = emptyText;
        // startTime is a double, so d keeps a fraction: 125.4 gives sec 5 and min 2, and seconds
        // below ten use their own separator string.
        double d = (System.currentTimeMillis() - startTime) / 1000;
        int sec = (int) d % 60;
        int min = (int) d / 60;

        if (sec < 10) {
            s = min + singleDigitSeparator + sec;
        } else {
            s = min + separator + sec;
        }
        return s;
    }

    private synchronized void updateLabel() {
        if (running) {
            label.setText(formatElapsed());
        }
    }

    private static String xorDecode(String s) {
        int len = s.length();
        char[] buffer = new char[len];
        for (int i = 0; i < len; i++) {
            buffer[i] = (char) (s.charAt(i) ^ 0xd459);
        }
        return new String(buffer);
    }
}
