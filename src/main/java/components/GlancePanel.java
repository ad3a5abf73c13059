package components;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import sprites.Person;

/**
 * This is the specific panel class that creates and displays the Person
 * characters and will track all other inputs.
 * 
 */
public class GlancePanel extends JPanel {
  private static final long serialVersionUID = 1L;

  // ------FIELDS-------
  final Color BACKGROUND_COLOR = Color.BLACK;
  final int PERSON_NUM_MIN = 2;
  final int PERSON_NUM_MAX = 15;

  // -------CLASS VARIABLES--------
  private ArrayList<Person> personList;
  private Graphics2D g2;
  private Point2D.Double pointDouble;
  private Timer timer;
  private GraphicsDevice gd;

  private int screenHeight;
  private int screenWidth;

  public GlancePanel() {

    // intialize panel and defaults
    super();
    this.setBackground(BACKGROUND_COLOR);

    // get device dimensions
    gd = GraphicsEnvironment.getLocalGraphicsEnvironment()
        .getDefaultScreenDevice();
    // The full display size of the default screen bounds every person's random position.
    screenHeight = gd.getDisplayMode().getHeight();
    screenWidth = gd.getDisplayMode().getWidth();
    
    // create list, key listener and generate initial crowd
    personList = new ArrayList<Person>();
    this.addKeyListener(new MyKeyListener());
    generateCrowd();

    // create a timer that will fire approx 60 times a second to check the mouse
    // position and repaint the window according to the new position
    timer = new Timer();
    // This timer runs on its own background thread, not the event thread. A 16 ms period is about
    // 62 ticks per second.
    timer.scheduleAtFixedRate(new TimerTask() {
      @Override
      public void run() {
        // The mouse position is null whenever the cursor is outside the panel. setPoint ignores
        // that, so the eyes keep the last seen point.
        setPoint(GlancePanel.this.getMousePosition());
        GlancePanel.this.repaint();
      }
    }, 0L, 16L);
  }

  /**
   * This method override is where all of the characters will be painted on the
   * screen with the respect to the mouse's location.
   */
  public void paintComponent(Graphics g) {
    super.paintComponent(g);
    g2 = (Graphics2D) g;

    // activate anti-aliasing so graphics look better
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
        RenderingHints.VALUE_ANTIALIAS_ON);
    
    // each person looks at the position, then all characters are drawn to this
    // panel
    for (Person person : personList) {
      // Until the cursor first enters the panel there is no point, and the eyes keep their
      // forward-looking start.
      if (pointDouble != null) {
        person.lookAt(pointDouble);
      }
      person.drawPerson(g2);
    }      
  }

  /**
   * A method that creates a person ArrayList using random number generators and
   * assigns random positions and attributes to the persons.
   */
  public void generateCrowd() {
    // Drawing a single long first means the whole crowd follows from that seed alone.
    long seed = (long) (Math.random() * Long.MAX_VALUE + 1.0);
    generateCrowd(seed);
  }

  public void generateCrowd(long seed) {
    // clear list in case regenerating
    personList.clear();

    // set random seed to the given seed, enabling random seeds to be preserved
    Random rand = new Random();
    // The same Random feeds every Person, so a seed reproduces positions and colors only while the
    // order of draws stays the same.
    rand.setSeed(seed);

    // generate person numbers
    int max = PERSON_NUM_MIN + rand.nextInt(PERSON_NUM_MAX - PERSON_NUM_MIN + 1);

    // create persons
    for (int i = 0; i < max; i++) {
      Person person = new Person(screenHeight, screenWidth, rand);
      personList.add(person);
    }
  }

  /**
   * Stores the given cursor position within private fields of the class. A
   * null position is ignored.
   */
  public void setPoint(Point point) {
    if (point != null) {
      pointDouble = new Point2D.Double(point.getX(), point.getY());
    }
  }

  /**
   * @class MyKeyListener
   * 
   * This is the inner class KeyListener that'll be responsible for keeping
   * track of keyboard functions and preparing the corresponding commands.
   */
  private class MyKeyListener implements KeyListener {

    /**
     * Generates a new crowd on space, asks for a seed on S and quits on Q.
     */
    public void keyPressed(KeyEvent event) {
      int keyCode = event.getKeyCode();
      if (keyCode == KeyEvent.VK_SPACE) {
        generateCrowd();
      } else if (keyCode == KeyEvent.VK_S) {
        // Returns null when the dialog is cancelled, which leaves the current crowd unchanged.
        String seed = JOptionPane.showInputDialog("Input Seed");
        if (seed != null) {
          // The text's hash becomes the seed, so typing the same text always rebuilds the same
          // crowd.
          generateCrowd(seed.hashCode());
        }
      } else if (keyCode == KeyEvent.VK_Q) {
        System.exit(0);
      } 
    }

    /** Empty method */
    public void keyReleased(KeyEvent event) {
    }

    /** Empty method */
    public void keyTyped(KeyEvent event) {
    }

  }
}
