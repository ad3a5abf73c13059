package sprites;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;

/**
 * This class represents an eye as part of a person. It is used only as a
 * component of the Person class.
 * 
 */
public class Eye {
  final double EYE_RADIUS = 20;
  final double PUPIL_RADIUS = EYE_RADIUS / 3.0;

  // Fields
  private double x;
  private double y;
  private double pupilDistance;
  private double theta;
  private boolean lookingForward;
  private Color eyeColor;


  /**
   * Constructor for a single Eye.
   * 
   * This method sets the current Eye's starting position.
   */
  public Eye(double x, double y, Color color) {
    this.x = x;
    this.y = y;
    eyeColor = color;
    lookingForward = true;

  }

  /**
   * Method will decide whether or not pupil needs to be re-centered based on
   * position of the point.
   */
  public void lookAt(Point2D.Double point, boolean forward) {
    lookingForward = forward;
    Ellipse2D.Double eyeArea = new Ellipse2D.Double(x - EYE_RADIUS, y
        - EYE_RADIUS, 2 * EYE_RADIUS, 2 * EYE_RADIUS);

    if (eyeArea.contains(point)) {
      // if inside the eye, calculate the pupil distance normally, but cap it
      pupilDistance = point.distance(x, y);
      // The offset is capped at 15 and drawn at three quarters, so at most 11.25. With a pupil
      // radius of about 6.67, the pupil reaches 17.9 and stays inside the 20-radius eye.
      if (pupilDistance > 15.0) {
        pupilDistance = 15.0;
      }
    } else {
      // pupil is at max if point is not inside the eye
      pupilDistance = 15.0;
    }

    // find the point of the pupil relative to the main 'eye' circle
    if (!lookingForward) {
      // atan2 gives the angle from the eye center toward the point. Screen y grows downwards.
      theta = Math.atan2(point.getY() - y, point.getX() - x);
    } else {
      // When looking forward, drawEye ignores the offset, so the pupil sits centered.
      theta = 0;
    }
  }

  /**
   * Paints the white of the eye and the colored pupil, offset towards the
   * looked-at point unless looking forward.
   */
  public void drawEye(Graphics2D g2) {
    // draw white part
    g2.setColor(Color.WHITE);
    g2.fill(new Ellipse2D.Double(x - EYE_RADIUS, y - EYE_RADIUS,
        2 * EYE_RADIUS, 2 * EYE_RADIUS));

    // draw colored part
    g2.setColor(eyeColor);
    g2.fill(new Ellipse2D.Double(x - PUPIL_RADIUS + (lookingForward ? 0 : (pupilDistance
        * 3.0 / 4 * Math.cos(theta))), y - PUPIL_RADIUS
        + (lookingForward ? 0 : (pupilDistance * 3.0 / 4 * Math.sin(theta))),
        2 * PUPIL_RADIUS, 2 * PUPIL_RADIUS));
  }

}
