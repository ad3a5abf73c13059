package components;

import javax.swing.SwingUtilities;

/**
 * This is the main class of the program Glance. It provides a static method in
 * order to launch the program.
 * 
 */
public class Glance {
  /**
   * Starts Glance from the command line.
   */
  public static void main(String[] args) {
    start(args);
  }

  /**
   * Launches Glance.
   */
  public static void start(String[] args) {
    // Swing components must be created on the event dispatch thread, so the first window is built
    // there rather than on the main thread.
    SwingUtilities.invokeLater(new Runnable() {
      @Override
      public void run() {
        new Glance();
      }
    });
  }

  /**
   * Constructor for Glance which brings up the first window.
   */
  public Glance() {
    new GlanceFrame();
  }
}
