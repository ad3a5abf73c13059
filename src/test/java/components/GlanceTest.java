/*
 * Tests draw the crowd panel, single eyes and persons into black images the size of the screen,
 * then compare whole pixel arrays or the mean position of coloured pixels. Every test goes through
 * the helpers: draw makes the image, paint sizes the panel to the screen before drawing so images
 * compare at equal size, and pupilCentre locates pupils. A display is needed, because the screen
 * size comes from the default toolkit and one test opens a frame.
 */
package components;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.Random;
import java.util.function.Consumer;

import org.junit.Test;

import sprites.Eye;
import sprites.Person;

/**
 * Tests of Glance's jobs: the crowd, its keys, the eyes following the pointer,
 * the frame covering the screen, and the Eye and Person looking.
 */
public class GlanceTest {
  private final Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();

  /** Draws onto a black image as large as the screen. */
  private BufferedImage draw(Consumer<Graphics2D> drawing) {
    BufferedImage image = new BufferedImage(screen.width, screen.height,
        BufferedImage.TYPE_INT_RGB);
    Graphics2D g2 = image.createGraphics();
    drawing.accept(g2);
    g2.dispose();
    return image;
  }

  /** Paints the panel, sized to the screen, into an image. */
  private BufferedImage paint(GlancePanel panel) {
    panel.setSize(screen);
    return draw(panel::paint);
  }

  private int[] pixels(BufferedImage image) {
    return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0,
        image.getWidth());
  }

  /** Mean position of the coloured (pupil) pixels, leaving out greys. */
  private Point2D.Double pupilCentre(BufferedImage image) {
    double x = 0, y = 0;
    int n = 0;
    for (int j = 0; j < image.getHeight(); j++) {
      for (int i = 0; i < image.getWidth(); i++) {
        Color c = new Color(image.getRGB(i, j));
        // Pixels with equal red, green and blue (the black background, greys, white) are skipped,
        // so Color.BLUE (0, 0, 255) counts but (128, 128, 128) does not.
        if (c.getRed() != c.getGreen() || c.getGreen() != c.getBlue()) {
          x += i;
          y += j;
          n++;
        }
      }
    }
    // With no coloured pixel n stays 0, and both coordinates become NaN from 0.0 / 0.
    return new Point2D.Double(x / n, y / n);
  }

  @Test
  public void sameSeedPaintsSameCrowdAndAnotherSeedAnother() {
    GlancePanel panel = new GlancePanel();
    panel.generateCrowd(1L);
    int[] first = pixels(paint(panel));
    panel.generateCrowd(2L);
    int[] other = pixels(paint(panel));
    // Going back to seed 1 after seed 2 shows that the painted crowd depends only on the seed and
    // not on the crowd before it.
    panel.generateCrowd(1L);
    assertArrayEquals(first, pixels(paint(panel)));
    assertFalse(Arrays.equals(first, other));
  }

  @Test
  public void spaceMakesNewCrowd() {
    GlancePanel panel = new GlancePanel();
    panel.generateCrowd(1L);
    int[] before = pixels(paint(panel));
    // The first key listener is called directly, so no focus or event queue is involved.
    panel.getKeyListeners()[0].keyPressed(new KeyEvent(panel,
        KeyEvent.KEY_PRESSED, 0L, 0, KeyEvent.VK_SPACE, ' '));
    assertFalse(Arrays.equals(before, pixels(paint(panel))));
  }

  @Test
  public void pupilsFollowPointAndNullKeepsLast() {
    GlancePanel panel = new GlancePanel();
    panel.generateCrowd(1L);
    Point2D.Double ahead = pupilCentre(paint(panel));
    panel.setPoint(new Point(0, 0));
    BufferedImage towards = paint(panel);
    Point2D.Double moved = pupilCentre(towards);
    // A pointer at the top-left corner must pull the mean pupil position up and to the left of
    // where it was with no point set.
    assertTrue(moved.x < ahead.x && moved.y < ahead.y);
    panel.setPoint(null);
    // Setting null must leave the picture exactly as it was when painted towards (0, 0).
    assertArrayEquals(pixels(towards), pixels(paint(panel)));
  }

  @Test
  public void frameCoversScreen() {
    GlanceFrame frame = new GlanceFrame();
    try {
      assertEquals(screen, frame.getSize());
    } finally {
      frame.dispose();
    }
  }

  @Test
  public void eyeMovesPupilAsFarAsPointInsideAndFurthestOutside() {
    Eye eye = new Eye(100, 100, Color.BLUE);
    eye.lookAt(new Point2D.Double(108, 100), false);
    // For an eye at (100, 100), a point 8 to the right puts the pupil centre at 106, and a point
    // 200 to the right only reaches 111.25. The 0.5 tolerance absorbs pixel rounding.
    assertEquals(106, pupilCentre(draw(eye::drawEye)).x, 0.5);
    eye.lookAt(new Point2D.Double(300, 100), false);
    assertEquals(111.25, pupilCentre(draw(eye::drawEye)).x, 0.5);
  }

  @Test
  public void personLooksAheadAtItselfAndTowardsAnother() {
    // Height is passed before width, and a fixed Random seed makes each person repeatable.
    Person person = new Person(screen.height, screen.width, new Random(1));
    Person other = new Person(screen.height, screen.width, new Random(2));
    Point2D.Double at = person.getPosition();
    Point2D.Double to = other.getPosition();
    person.lookAt(other);
    Point2D.Double turned = pupilCentre(draw(person::drawPerson));
    // Looking at the other person must bring the pupils more than 10 pixels nearer that person's
    // position.
    assertTrue(at.distance(to) - turned.distance(to) > 10);
    person.lookAt(person);
    Point2D.Double ahead = pupilCentre(draw(person::drawPerson));
    // Looking at itself must leave the pupils centred on the person's own position, within half a
    // pixel.
    assertEquals(at.x, ahead.x, 0.5);
    assertEquals(at.y, ahead.y, 0.5);
  }
}
