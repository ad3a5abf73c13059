package sprites;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.util.Random;

/**
 * This class represents a single person on the screen. It is actually just
 * made up of two Eye objects, which look towards a given point or another
 * Person.
 * 
 */
public class Person {

  // Class Fields
  private double x;
  private double y;
  private Color eyeColor;
  private Eye leftEye;
  private Eye rightEye;
  final int screenHeight;
  final int screenWidth;
  private Random random;

  /**
   * Constructor for a Person. It assigns a random position and eye color
   * within the given screen dimensions.
   */
  public Person(int screenHeight, int screenWidth) {
    this(screenHeight, screenWidth, new Random());
  }

  public Person(int screenHeight, int screenWidth, Random random) {
    this.random = random;
    this.screenHeight = screenHeight;
    this.screenWidth = screenWidth;

    // create random positions
    this.x = 100 + random.nextInt(screenWidth - 100);
    this.y = 100 + random.nextInt(screenHeight - 100);

    // create random color
    eyeColor = new Color(random.nextInt(256), random.nextInt(256),
        random.nextInt(256));

    // set positions of eyes
    leftEye = new Eye(x - 30.0, y, eyeColor);
    rightEye = new Eye(x + 30.0, y, eyeColor);
  }

  /**
   * Updates internal eye positions. If same person, look straight. Otherwise,
   * look at the other person.
   * 
   */
  public void lookAt(Person other) {
    // Passing this same person makes both eyes look straight ahead.
    leftEye.lookAt(other.getPosition(), this == other);
    rightEye.lookAt(other.getPosition(), this == other);
  }

  /**
   * Updates internal eye positions so both eyes look towards the given point.
   * 
   */
  public void lookAt(Point2D.Double point) {
    leftEye.lookAt(point, false);
    rightEye.lookAt(point, false);
  }

  /**
   * Draws the person and eyes onto the JPanel in their respective positions.
   * Make sure to invoke only after lookAt has been called to position the eyes
   * correctly.
   */
  public void drawPerson(Graphics2D g2) {
    leftEye.drawEye(g2);
    rightEye.drawEye(g2);
  }

  /**
   * Returns the center position of this person.
   */
  public Point2D.Double getPosition() {
    // A new point is returned on every call, so callers cannot move the person through it.
    return new Point2D.Double(this.x, this.y);
  }
  
  public Eye getLeftEye() {
    return leftEye;
  }
  
  public Eye getRightEye() {
    return rightEye;
  }
}
