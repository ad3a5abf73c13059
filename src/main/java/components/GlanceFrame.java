package components;

import javax.swing.JFrame;

/**
 * This class extends JFrame and makes the appropriate layout changes to make it
 * something we'd want our application to run within. It adds the
 * GlancePanel to the Frame.
 * 
 */
public class GlanceFrame extends JFrame {
  private static final long serialVersionUID = 1L;
  // panel to add components to
  private GlancePanel myPanel;

  /**
   * Constructor for a GlanceFrame
   */
  public GlanceFrame() {
    myPanel = new GlancePanel();
    add(myPanel);

    // Window settings
    setResizable(false);
    setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    setExtendedState(JFrame.MAXIMIZED_BOTH);
    // Undecorating is only allowed before the frame becomes displayable, so this must stay ahead
    // of setVisible.
    setUndecorated(true);
    setSize(getToolkit().getScreenSize());

    setVisible(true);
    // Focus can only be requested once visible; without it the panel's key listener receives
    // nothing.
    myPanel.requestFocusInWindow();
  }
}
